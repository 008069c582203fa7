// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.parentstudy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires ParentGrpAnswerListActivity to its layout, using the window's decor view as the source in
 * the one-argument constructor. tv_back and tv_start_answer are bound and given debounced
 * listeners that both call onViewClicked(View), so that method tells them apart by the view passed
 * in. tv_title is assigned to tvTitle, and lv_answer_sheet_list to listView. unbind nulls the four
 * fields, detaches both listeners, and throws IllegalStateException if it is called again.
 */
public class ParentGrpAnswerListActivity_ViewBinding implements Unbinder {
  private ParentGrpAnswerListActivity target;

  private View view2131361993;

  private View view2131362001;

  @UiThread
  public ParentGrpAnswerListActivity_ViewBinding(ParentGrpAnswerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParentGrpAnswerListActivity_ViewBinding(final ParentGrpAnswerListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131361993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_answer, "field 'tvStartAnswer' and method 'onViewClicked'");
    target.tvStartAnswer = Utils.castView(view, R.id.tv_start_answer, "field 'tvStartAnswer'", TextView.class);
    view2131362001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_answer_sheet_list, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentGrpAnswerListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.tvStartAnswer = null;
    target.listView = null;

    view2131361993.setOnClickListener(null);
    view2131361993 = null;
    view2131362001.setOnClickListener(null);
    view2131362001 = null;
  }
}
