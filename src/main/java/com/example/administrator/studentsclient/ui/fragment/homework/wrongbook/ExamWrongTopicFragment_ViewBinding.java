// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.ui.fragment.homework.wrongbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import com.example.tablayout.lib.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Attaches the ExamWrongTopicFragment's view fields to views looked up in the source layout and
 * sends clicks on seven of them to the fragment's onViewClicked; unbind undoes both and can run
 * only once per instance.
 */
public class ExamWrongTopicFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ExamWrongTopicFragment target;

  /**
   * These fields keep each view that was given a click listener so unbind can remove it; nothing
   * else reads them.
   */
  private View view2131362027;

  private View view2131362023;

  private View view2131362024;

  private View view2131362025;

  private View view2131362026;

  private View view2131362028;

  private View view2131362497;

  /**
   * Must run on the UI thread; a required id missing from source, or a view of the wrong type,
   * makes the lookup throw instead of leaving a field null.
   */
  @UiThread
  public ExamWrongTopicFragment_ViewBinding(final ExamWrongTopicFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the fragment field when
    // there is one, and stored in the matching field for unbind.
    View view;
    target.subjectListStl = Utils.findRequiredViewAsType(source, R.id.subject_list_stl, "field 'subjectListStl'", SegmentTabLayout.class);
    target.lossRateStl = Utils.findRequiredViewAsType(source, R.id.loss_rate_list_stl, "field 'lossRateStl'", SegmentTabLayout.class);
    // The time text view is both stored in timeTv and made clickable, so the message names the
    // field and the method, and a lookup error shows which binding broke.
    view = Utils.findRequiredView(source, R.id.class_space_time_tv, "field 'timeTv' and method 'onViewClicked'");
    target.timeTv = Utils.castView(view, R.id.class_space_time_tv, "field 'timeTv'", TextView.class);
    view2131362027 = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks; every bound view calls the
    // same onViewClicked with itself, so the handler receives the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.conditionTakeUpLl = Utils.findRequiredViewAsType(source, R.id.condition_take_up_ll, "field 'conditionTakeUpLl'", LinearLayout.class);
    target.packUpIv = Utils.findRequiredViewAsType(source, R.id.pack_up_iv, "field 'packUpIv'", ImageView.class);
    target.packUpTv = Utils.findRequiredViewAsType(source, R.id.tv_pack_up, "field 'packUpTv'", TextView.class);
    target.rehearsalNumberTv = Utils.findRequiredViewAsType(source, R.id.rehearsal_number_tv, "field 'rehearsalNumberTv'", TextView.class);
    // The refresh layout comes from id refresh_class_courseware_lv here, while the homework and
    // quiz bindings use other ids, so each fragment's layout must contain its own id.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_class_courseware_lv, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.noneLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noneLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.class_space_chapter_tv, "field 'chapterTv' and method 'onViewClicked'");
    target.chapterTv = Utils.castView(view, R.id.class_space_chapter_tv, "field 'chapterTv'", TextView.class);
    view2131362023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_space_clear_chapter_iv, "field 'clearChapterIv' and method 'onViewClicked'");
    target.clearChapterIv = Utils.castView(view, R.id.class_space_clear_chapter_iv, "field 'clearChapterIv'", ImageView.class);
    view2131362024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_space_knowledge_tv, "field 'knowledgeTv' and method 'onViewClicked'");
    target.knowledgeTv = Utils.castView(view, R.id.class_space_knowledge_tv, "field 'knowledgeTv'", TextView.class);
    view2131362025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_space_clear_knowledge_iv, "field 'clearKnowledgeIv' and method 'onViewClicked'");
    target.clearKnowledgeIv = Utils.castView(view, R.id.class_space_clear_knowledge_iv, "field 'clearKnowledgeIv'", ImageView.class);
    view2131362026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_space_clear_time_iv, "field 'clearTimeIv' and method 'onViewClicked'");
    target.clearTimeIv = Utils.castView(view, R.id.class_space_clear_time_iv, "field 'clearTimeIv'", ImageView.class);
    view2131362028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view only gets a click listener; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.tack_up_ll, "method 'onViewClicked'");
    view2131362497 = view;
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
    ExamWrongTopicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a later call fails at once instead of nulling the fields
    // again.
    this.target = null;

    // Nulling the fragment's view fields stops it from holding views after they are released.
    target.subjectListStl = null;
    target.lossRateStl = null;
    target.timeTv = null;
    target.conditionTakeUpLl = null;
    target.packUpIv = null;
    target.packUpTv = null;
    target.rehearsalNumberTv = null;
    target.refreshLayout = null;
    target.listView = null;
    target.noneLl = null;
    target.chapterTv = null;
    target.clearChapterIv = null;
    target.knowledgeTv = null;
    target.clearKnowledgeIv = null;
    target.clearTimeIv = null;

    // Each listener captures target, so it is removed before the reference is dropped; otherwise
    // the view would keep the fragment reachable.
    view2131362027.setOnClickListener(null);
    view2131362027 = null;
    view2131362023.setOnClickListener(null);
    view2131362023 = null;
    view2131362024.setOnClickListener(null);
    view2131362024 = null;
    view2131362025.setOnClickListener(null);
    view2131362025 = null;
    view2131362026.setOnClickListener(null);
    view2131362026 = null;
    view2131362028.setOnClickListener(null);
    view2131362028 = null;
    view2131362497.setOnClickListener(null);
    view2131362497 = null;
  }
}
