/*
 * Binds the six views of a LearningSituationReportAdapter row to the holder's fields and clears
 * them again. The constructor looks up each id in the source view and casts it to the field's
 * type. unbind nulls every field and the stored target.
 */
package com.example.administrator.studentsclient.adapter.learningsituation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class LearningSituationReportAdapter$ViewHolder_ViewBinding<T extends LearningSituationReportAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LearningSituationReportAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the id is absent or the view has
    // another type.
    target.reportNameTv = Utils.findRequiredViewAsType(source, R.id.report_name_tv, "field 'reportNameTv'", TextView.class);
    target.reportTimeTv = Utils.findRequiredViewAsType(source, R.id.report_time_tv, "field 'reportTimeTv'", TextView.class);
    target.reportScoreTv = Utils.findRequiredViewAsType(source, R.id.report_score_tv, "field 'reportScoreTv'", TextView.class);
    target.testPaperAnalysisLl = Utils.findRequiredViewAsType(source, R.id.test_paper_analysis_ll, "field 'testPaperAnalysisLl'", LinearLayout.class);
    target.originalVolumeLl = Utils.findRequiredViewAsType(source, R.id.view_the_original_volume_ll, "field 'originalVolumeLl'", LinearLayout.class);
    target.itemViewLl = Utils.findRequiredViewAsType(source, R.id.item_view_ll, "field 'itemViewLl'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.reportNameTv = null;
    target.reportTimeTv = null;
    target.reportScoreTv = null;
    target.testPaperAnalysisLl = null;
    target.originalVolumeLl = null;
    target.itemViewLl = null;

    this.target = null;
  }
}
