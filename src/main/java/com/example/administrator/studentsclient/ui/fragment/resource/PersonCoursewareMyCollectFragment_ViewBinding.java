// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.ui.fragment.resource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds PersonCoursewareMyCollectFragment's eight view fields to views in source and routes clicks
 * on eight views to onViewClicked: four EditTexts that are also fields and four ImageViews that
 * are only click targets. unbind clears the fields and listeners and can be called once.
 */
public class PersonCoursewareMyCollectFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind detects this and throws.
   */
  private PersonCoursewareMyCollectFragment target;

  /**
   * One field per clickable view, kept only so unbind can detach its listener.
   */
  private View view2131362124;

  private View view2131362686;

  private View view2131362688;

  private View view2131362125;

  private View view2131362685;

  private View view2131362687;

  private View view2131362689;

  private View view2131362690;

  /**
   * UI-thread only; a missing id, or a view of another type in source, makes the required lookup
   * throw.
   */
  @UiThread
  public PersonCoursewareMyCollectFragment_ViewBinding(final PersonCoursewareMyCollectFragment target,
      View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.personCoursewareLv = Utils.findRequiredViewAsType(source, R.id.person_courseware_lv, "field 'personCoursewareLv'", ListView.class);
    // Each of the four EditText filters is both stored and clickable; the lookup message names the
    // field and the method, so a failure shows which binding broke.
    view = Utils.findRequiredView(source, R.id.subject_EditText, "field 'subjectEditText' and method 'onViewClicked'");
    target.subjectEditText = Utils.castView(view, R.id.subject_EditText, "field 'subjectEditText'", EditText.class);
    view2131362124 = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks; all eight listeners call the
    // one onViewClicked and pass the clicked view so it can tell which was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chapter_EditText, "field 'chapterEditText' and method 'onViewClicked'");
    target.chapterEditText = Utils.castView(view, R.id.chapter_EditText, "field 'chapterEditText'", EditText.class);
    view2131362686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.knowledge_EditText, "field 'knowledgeEditText' and method 'onViewClicked'");
    target.knowledgeEditText = Utils.castView(view, R.id.knowledge_EditText, "field 'knowledgeEditText'", EditText.class);
    view2131362688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_EditText, "field 'timeEditText' and method 'onViewClicked'");
    target.timeEditText = Utils.castView(view, R.id.time_EditText, "field 'timeEditText'", EditText.class);
    view2131362125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectView = Utils.findRequiredViewAsType(source, R.id.person_courseware_select_view, "field 'selectView'", HorizontalScrollView.class);
    target.noneRl = Utils.findRequiredViewAsType(source, R.id.noneRl, "field 'noneRl'", RelativeLayout.class);
    // The four ImageView ids are bound for clicks only; the fragment has no fields for them.
    view = Utils.findRequiredView(source, R.id.subject_ImageView, "method 'onViewClicked'");
    view2131362685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chapter_ImageView, "method 'onViewClicked'");
    view2131362687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.knowledge_ImageView, "method 'onViewClicked'");
    view2131362689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_ImageView, "method 'onViewClicked'");
    view2131362690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonCoursewareMyCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any repeated unbind fails.
    this.target = null;

    // Drops the fragment's references to views of the released layout.
    target.refreshLayout = null;
    target.personCoursewareLv = null;
    target.subjectEditText = null;
    target.chapterEditText = null;
    target.knowledgeEditText = null;
    target.timeEditText = null;
    target.selectView = null;
    target.noneRl = null;

    // The listeners capture target, so each is detached before the view reference goes; otherwise
    // the view would keep the fragment reachable.
    view2131362124.setOnClickListener(null);
    view2131362124 = null;
    view2131362686.setOnClickListener(null);
    view2131362686 = null;
    view2131362688.setOnClickListener(null);
    view2131362688 = null;
    view2131362125.setOnClickListener(null);
    view2131362125 = null;
    view2131362685.setOnClickListener(null);
    view2131362685 = null;
    view2131362687.setOnClickListener(null);
    view2131362687 = null;
    view2131362689.setOnClickListener(null);
    view2131362689 = null;
    view2131362690.setOnClickListener(null);
    view2131362690 = null;
  }
}
