/*
 * Connects a LearningSituationFragment to the views of its inflated layout under ButterKnife's
 * Unbinder contract. The constructor finds each required view by resource id in source, writes it
 * into the fragment's fields, and hooks eight clickable views to the fragment's single
 * onViewClicked handler through debouncing listeners. unbind later reverses both steps, nulling
 * the fragment's fields and detaching every listener, so it must follow construction and can
 * succeed only once per binding instance.
 */
package com.example.administrator.studentsclient.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * The type parameter lets one binding serve the fragment or a subclass of it; every field written
 * below must be a non-private member reachable from this package, since it is assigned directly.
 */
public class LearningSituationFragment_ViewBinding<T extends LearningSituationFragment> implements Unbinder {

  /**
   * Set first in the constructor and cleared last in unbind; a null value here is how unbind
   * detects a repeated call.
   */
  protected T target;

  /**
   * Clickable views are held here only so unbind can remove their listeners later; five of them
   * are never stored on the fragment, so these fields are the only handle on them.
   */
  private View view2131690578;
  private View view2131690579;
  private View view2131690581;
  private View view2131690594;
  private View view2131690595;
  private View view2131690596;
  private View view2131690598;
  private View view2131690597;

  /**
   * Must run on the UI thread after the layout is inflated. Every lookup is required, so a missing
   * id or a view of the wrong class makes ButterKnife throw IllegalStateException quoting the
   * description string, and any fields bound before that point stay set on the target.
   */
  @UiThread
  public LearningSituationFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This view is both stored and clickable, so the lookup and the cast are split: the uncast
    // view receives the listener and is kept for cleanup, while the cast result goes into the
    // field.
    view = Utils.findRequiredView(source, R.id.learning_situation_career_subject_tv, "field 'mCareerSubjectTv' and method 'onViewClicked'");
    target.mCareerSubjectTv = Utils.castView(view, R.id.learning_situation_career_subject_tv, "field 'mCareerSubjectTv'", TextView.class);
    view2131690578 = view;
    // Every listener here forwards to the same onViewClicked, so the clicked view passed in is the
    // fragment's only way to tell the sources apart; the debouncing base ignores further clicks on
    // any debounced view until a re-enable posted after this click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.knowledge_point_details_subject_tv, "field 'mDetailsSubjectTv' and method 'onViewClicked'");
    target.mDetailsSubjectTv = Utils.castView(view, R.id.knowledge_point_details_subject_tv, "field 'mDetailsSubjectTv'", TextView.class);
    view2131690579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.achievement_look_at_more_tv, "field 'mClassScoringRateBtnTv' and method 'onViewClicked'");
    target.mClassScoringRateBtnTv = Utils.castView(view, R.id.achievement_look_at_more_tv, "field 'mClassScoringRateBtnTv'", TextView.class);
    view2131690581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views the fragment only reads or updates need no listener, so lookup and type check happen
    // in a single call.
    target.mAllScoreRateLl = Utils.findRequiredViewAsType(source, R.id.all_score_rate_ll, "field 'mAllScoreRateLl'", LinearLayout.class);
    target.examinationCareerLl = Utils.findRequiredViewAsType(source, R.id.examination_career_ll, "field 'examinationCareerLl'", LinearLayout.class);
    target.mLineChartNoDataRl = Utils.findRequiredViewAsType(source, R.id.line_chart_no_data_rl, "field 'mLineChartNoDataRl'", RelativeLayout.class);
    target.mTestNameTv = Utils.findRequiredViewAsType(source, R.id.learning_situation_test_name_tv, "field 'mTestNameTv'", TextView.class);
    target.mStandardScoreTv = Utils.findRequiredViewAsType(source, R.id.learning_standard_score_tv, "field 'mStandardScoreTv'", TextView.class);
    target.mClassAverageScoreTv = Utils.findRequiredViewAsType(source, R.id.learning_class_average_tv, "field 'mClassAverageScoreTv'", TextView.class);
    target.mMyScoringRateTv = Utils.findRequiredViewAsType(source, R.id.learning_my_scoring_rate_tv, "field 'mMyScoringRateTv'", TextView.class);
    target.mGradeScoringRateTv = Utils.findRequiredViewAsType(source, R.id.learning_grade_scoring_rate_tv, "field 'mGradeScoringRateTv'", TextView.class);
    target.mClassScoringRateTv = Utils.findRequiredViewAsType(source, R.id.learning_class_scoring_rate_tv, "field 'mClassScoringRateTv'", TextView.class);
    target.mTrendOfAchievementLc = Utils.findRequiredViewAsType(source, R.id.learning_situation_lc, "field 'mTrendOfAchievementLc'", LineChart.class);
    target.mKnowledgePointLv = Utils.findRequiredViewAsType(source, R.id.learning_situation_knowledge_point_lv, "field 'mKnowledgePointLv'", ListView.class);
    target.knowledgePointDetailsLl = Utils.findRequiredViewAsType(source, R.id.knowledge_point_details_ll, "field 'knowledgePointDetailsLl'", LinearLayout.class);
    target.mKnowledgePointNoDataRl = Utils.findRequiredViewAsType(source, R.id.knowledge_point_no_data_rl, "field 'mKnowledgePointNoDataRl'", RelativeLayout.class);
    // These report entries are clickable but are not stored on the fragment; the description names
    // only the method, and the view is kept solely in this binding's field so unbind can detach
    // it.
    view = Utils.findRequiredView(source, R.id.learning_standard_test_presentation_tv, "method 'onViewClicked'");
    view2131690594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.learning_daily_work_presentation_tv, "method 'onViewClicked'");
    view2131690595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.learning_classroom_exam_presentation_tv, "method 'onViewClicked'");
    view2131690596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.learning_self_repair_presentation_tv, "method 'onViewClicked'");
    view2131690598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.learning_interactive_exercise_report_tv, "method 'onViewClicked'");
    view2131690597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A subclass that overrides unbind must call this implementation, or the fragment keeps
   * references to views from a destroyed layout.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails fast here because the final step of this method sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCareerSubjectTv = null;
    target.mDetailsSubjectTv = null;
    target.mClassScoringRateBtnTv = null;
    target.mAllScoreRateLl = null;
    target.examinationCareerLl = null;
    target.mLineChartNoDataRl = null;
    target.mTestNameTv = null;
    target.mStandardScoreTv = null;
    target.mClassAverageScoreTv = null;
    target.mMyScoringRateTv = null;
    target.mGradeScoringRateTv = null;
    target.mClassScoringRateTv = null;
    target.mTrendOfAchievementLc = null;
    target.mKnowledgePointLv = null;
    target.knowledgePointDetailsLl = null;
    target.mKnowledgePointNoDataRl = null;

    // Detaching each listener breaks the reference from the view back to the fragment, since every
    // anonymous listener captures the final target parameter.
    view2131690578.setOnClickListener(null);
    view2131690578 = null;
    view2131690579.setOnClickListener(null);
    view2131690579 = null;
    view2131690581.setOnClickListener(null);
    view2131690581 = null;
    view2131690594.setOnClickListener(null);
    view2131690594 = null;
    view2131690595.setOnClickListener(null);
    view2131690595 = null;
    view2131690596.setOnClickListener(null);
    view2131690596 = null;
    view2131690598.setOnClickListener(null);
    view2131690598 = null;
    view2131690597.setOnClickListener(null);
    view2131690597 = null;

    // Cleared last so the guard above trips only after every binding has been released.
    this.target = null;
  }
}
