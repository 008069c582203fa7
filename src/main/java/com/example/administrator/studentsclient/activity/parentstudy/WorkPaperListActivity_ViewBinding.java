// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.parentstudy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
 * Binds a WorkPaperListActivity's back, step analysis, knowledge point analysis, time and
 * clear-time views, all routed to onViewClicked. It also binds the subject tabs, list, empty-state
 * layout and refresh layout, and unbind undoes every binding and listener.
 */
public class WorkPaperListActivity_ViewBinding implements Unbinder {
  private WorkPaperListActivity target;

  /**
   * Each of the five view fields keeps one clickable view, so unbind can detach its listener after
   * the matching activity field is nulled.
   */
  private View view2131361993;

  private View view2131362420;

  private View view2131362421;

  private View view2131362492;

  private View view2131362493;

  /**
   * Takes the decor view as the root, so call this only after the activity's content view exists.
   */
  @UiThread
  public WorkPaperListActivity_ViewBinding(WorkPaperListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkPaperListActivity_ViewBinding(final WorkPaperListActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View because it is both stored and given a listener; castView then throws
    // IllegalStateException unless it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131361993 = view;
    // Debouncing drops a tap that arrives before the previous click has been processed, so a fast
    // double tap on back runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.step_and_step_analysis_tv, "field 'mStepAndStepAnalysisTv' and method 'onViewClicked'");
    target.mStepAndStepAnalysisTv = Utils.castView(view, R.id.step_and_step_analysis_tv, "field 'mStepAndStepAnalysisTv'", TextView.class);
    view2131362420 = view;
    // Both analysis views share onViewClicked with the back, time and clear-time views, so that
    // method must branch on the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.knowledge_point_analysis_tv, "field 'mKnowledgePointAnalysisTv' and method 'onViewClicked'");
    target.mKnowledgePointAnalysisTv = Utils.castView(view, R.id.knowledge_point_analysis_tv, "field 'mKnowledgePointAnalysisTv'", TextView.class);
    view2131362421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain required lookups throw IllegalStateException with the quoted description when an id is
    // absent or the class differs.
    target.subjectListStl = Utils.findRequiredViewAsType(source, R.id.subject_list_stl, "field 'subjectListStl'", SegmentTabLayout.class);
    view = Utils.findRequiredView(source, R.id.work_paper_time_tv, "field 'timeTv' and method 'onViewClicked'");
    target.timeTv = Utils.castView(view, R.id.work_paper_time_tv, "field 'timeTv'", TextView.class);
    view2131362492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_paper_clear_time_iv, "field 'clearTimeIv' and method 'onViewClicked'");
    target.clearTimeIv = Utils.castView(view, R.id.work_paper_clear_time_iv, "field 'clearTimeIv'", ImageView.class);
    view2131362493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'listView'", ListView.class);
    // noneRl is bound as a RelativeLayout, so the layout's noneRl view must be of that class.
    target.noneRl = Utils.findRequiredViewAsType(source, R.id.noneRl, "field 'noneRl'", RelativeLayout.class);
    // The refresh layout is taken from the daily_homework_report_srl id.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.daily_homework_report_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkPaperListActivity target = this.target;
    // Guards against a second unbind; target is cleared next, before any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.mStepAndStepAnalysisTv = null;
    target.mKnowledgePointAnalysisTv = null;
    target.subjectListStl = null;
    target.timeTv = null;
    target.clearTimeIv = null;
    target.listView = null;
    target.noneRl = null;
    target.refreshLayout = null;

    // Removing the listeners frees the anonymous classes, each of which captured the activity.
    view2131361993.setOnClickListener(null);
    view2131361993 = null;
    view2131362420.setOnClickListener(null);
    view2131362420 = null;
    view2131362421.setOnClickListener(null);
    view2131362421 = null;
    view2131362492.setOnClickListener(null);
    view2131362492 = null;
    view2131362493.setOnClickListener(null);
    view2131362493 = null;
  }
}
