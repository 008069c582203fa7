/*
 * Wires StandardReportActivity's view fields and click handler to views in the given layout, and
 * later releases them. The constructor looks up each required view by id and assigns it to the
 * target's field. For the two analysis labels and the back button, it installs a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind reverses this by nulling the
 * fields and removing those listeners, and a second call throws.
 */
package com.example.administrator.studentsclient.activity.learningsituation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StandardReportActivity_ViewBinding<T extends StandardReportActivity> implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * The three view fields keep the clickable views so unbind can detach their listeners, including
   * back_tv, which has no field on the target.
   */
  private View view2131689654;

  private View view2131690154;

  private View view2131690155;

  @UiThread
  public StandardReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout or has another type, the lookup fails with the quoted
    // description.
    target.mReportTitleTv = Utils.findRequiredViewAsType(source, R.id.report_title_tv, "field 'mReportTitleTv'", TextView.class);
    // A single lookup serves both the field assignment and the click binding.
    view = Utils.findRequiredView(source, R.id.step_and_step_analysis_tv, "field 'mStepAndStepAnalysisTv' and method 'onViewClicked'");
    target.mStepAndStepAnalysisTv = Utils.castView(view, R.id.step_and_step_analysis_tv, "field 'mStepAndStepAnalysisTv'", TextView.class);
    view2131690154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.knowledge_point_analysis_tv, "field 'mKnowledgePointAnalysisTv' and method 'onViewClicked'");
    target.mKnowledgePointAnalysisTv = Utils.castView(view, R.id.knowledge_point_analysis_tv, "field 'mKnowledgePointAnalysisTv'", TextView.class);
    view2131690155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mReportListLv = Utils.findRequiredViewAsType(source, R.id.report_list_lv, "field 'mReportListLv'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_class_exam_history_info_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noneRl = Utils.findRequiredViewAsType(source, R.id.noneRl, "field 'noneRl'", RelativeLayout.class);
    // back_tv is bound only for clicks, not to a field.
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
    view2131689654 = view;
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
    T target = this.target;
    // unbind can succeed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mReportTitleTv = null;
    target.mStepAndStepAnalysisTv = null;
    target.mKnowledgePointAnalysisTv = null;
    target.mReportListLv = null;
    target.refreshLayout = null;
    target.noneRl = null;

    // Removing the listeners keeps these views from calling back into the activity after
    // unbinding.
    view2131690154.setOnClickListener(null);
    view2131690154 = null;
    view2131690155.setOnClickListener(null);
    view2131690155 = null;
    view2131689654.setOnClickListener(null);
    view2131689654 = null;

    this.target = null;
  }
}
