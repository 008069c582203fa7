// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.homework.wrongbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import com.example.tablayout.lib.SegmentTabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds GetChapterActivity's header labels, search box, tab layout, list and empty-state view, and
 * routes clicks from four views to onViewClicked. unbind nulls the eight fields and detaches the
 * four listeners.
 */
public class GetChapterActivity_ViewBinding implements Unbinder {
  private GetChapterActivity target;

  /**
   * Stored click targets for unbind; the chapter_search_rl view is kept only here.
   */
  private View view2131296417;

  private View view2131296419;

  private View view2131296418;

  private View view2131296421;

  @UiThread
  public GetChapterActivity_ViewBinding(GetChapterActivity target) {
    // Starts the search at the decor view, so ids anywhere in the window resolve after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetChapterActivity_ViewBinding(final GetChapterActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming backTextView if back_TextView is missing or is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.back_TextView, "field 'backTextView' and method 'onViewClicked'");
    target.backTextView = Utils.castView(view, R.id.back_TextView, "field 'backTextView'", TextView.class);
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_TextView, "field 'submitTextView' and method 'onViewClicked'");
    target.submitTextView = Utils.castView(view, R.id.submit_TextView, "field 'submitTextView'", TextView.class);
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back, submit and adjunct all call the same method, so onViewClicked must switch on the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.adjunct_TextView, "field 'adjunctTextView' and method 'onViewClicked'");
    target.adjunctTextView = Utils.castView(view, R.id.adjunct_TextView, "field 'adjunctTextView'", TextView.class);
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // searchImageView and editText are bound with no listener; the only search-related click
    // handler is on chapter_search_rl below.
    target.searchImageView = Utils.findRequiredViewAsType(source, R.id.search_ImageView, "field 'searchImageView'", ImageView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    // teachingMaterialStl must be a SegmentTabLayout, or binding fails here.
    target.teachingMaterialStl = Utils.findRequiredViewAsType(source, R.id.teaching_material_stl, "field 'teachingMaterialStl'", SegmentTabLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noDataLl'", LinearLayout.class);
    // This view has a handler but no field, so the activity cannot reach it except through the id
    // seen by onViewClicked.
    view = Utils.findRequiredView(source, R.id.chapter_search_rl, "method 'onViewClicked'");
    view2131296421 = view;
    // Debouncing drops a second tap that arrives before the first has been processed.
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
    GetChapterActivity target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the eight fields lets the activity drop its views after unbinding.
    target.backTextView = null;
    target.submitTextView = null;
    target.adjunctTextView = null;
    target.searchImageView = null;
    target.editText = null;
    target.teachingMaterialStl = null;
    target.listView = null;
    target.noDataLl = null;

    // The listeners still point at the activity through the captured target, so each is removed.
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
  }
}
