/*
 * Connects a NewHomePageFragment to the views of its inflated home page layout under ButterKnife's
 * Unbinder contract. The constructor finds each required view by resource id in source, covering
 * text views, an image, charts, a segment tab bar, a grid, contrast views and the refresh
 * container, and writes each into a fragment field. Four of those views also get debouncing click
 * listeners that all call the fragment's onViewClicked. unbind clears every field and listener in
 * one pass and can succeed only once per binding instance.
 */
package com.example.administrator.studentsclient.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.ui.common.MyCircleImageView;
import com.example.administrator.studentsclient.ui.view.common.CustomContrastView;
import com.example.administrator.studentsclient.ui.view.common.CustomeGridView;
import com.example.tablayout.lib.SegmentTabLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The binding writes straight into the fragment's fields, so each bound field must be non-private
 * and reachable from this package; the type parameter allows a subclass of the fragment to reuse
 * it.
 */
public class NewHomePageFragment_ViewBinding<T extends NewHomePageFragment> implements Unbinder {

  /**
   * Holds the fragment until unbind; null afterwards, which is the signal unbind checks to reject
   * a repeat call.
   */
  protected T target;

  /**
   * Kept only so unbind can detach listeners; unlike the learning situation binding, each of these
   * clickable views is also stored in a fragment field.
   */
  private View view2131690621;
  private View view2131690622;
  private View view2131690623;
  private View view2131690631;

  /**
   * Must run on the UI thread once source holds the inflated layout. Lookups run in source order
   * and each is required, so the first missing id or mismatched class throws IllegalStateException
   * with the quoted description, leaving earlier fields assigned and later ones null.
   */
  @UiThread
  public NewHomePageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The class passed as the last argument is checked against the found view, so swapping a
    // layout element for a different widget type fails here at bind time instead of at first use.
    target.mHeadPortraitIv = Utils.findRequiredViewAsType(source, R.id.home_page_head_portrait_iv, "field 'mHeadPortraitIv'", MyCircleImageView.class);
    target.mStudentNameTv = Utils.findRequiredViewAsType(source, R.id.home_page_student_name_tv, "field 'mStudentNameTv'", TextView.class);
    target.newestTestTv = Utils.findRequiredViewAsType(source, R.id.newest_test_tv, "field 'newestTestTv'", TextView.class);
    target.testNameTv = Utils.findRequiredViewAsType(source, R.id.test_name_tv, "field 'testNameTv'", TextView.class);
    target.mLatestAchievementTv = Utils.findRequiredViewAsType(source, R.id.the_latest_achievement_tv, "field 'mLatestAchievementTv'", TextView.class);
    target.mTestTrendTv = Utils.findRequiredViewAsType(source, R.id.home_page_trend_tv, "field 'mTestTrendTv'", TextView.class);
    target.mNoExamResultsTv = Utils.findRequiredViewAsType(source, R.id.no_exam_results_tv, "field 'mNoExamResultsTv'", TextView.class);
    target.mRiseDeclineTv = Utils.findRequiredViewAsType(source, R.id.rise_decline_iv, "field 'mRiseDeclineTv'", ImageView.class);
    // Stored and clickable at once: the uncast view gets the listener and is remembered for
    // cleanup, while castView checks and stores the TextView form.
    view = Utils.findRequiredView(source, R.id.explain_tv, "field 'txtSeeGuideTv' and method 'onViewClicked'");
    target.txtSeeGuideTv = Utils.castView(view, R.id.explain_tv, "field 'txtSeeGuideTv'", TextView.class);
    view2131690621 = view;
    // All four listeners in this constructor call the same onViewClicked, which receives the
    // clicked view to tell them apart; the debouncing base drops further clicks on any debounced
    // view until a re-enable posted after this click has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_page_chose_subject_tv, "field 'mChoseSubjectTv' and method 'onViewClicked'");
    target.mChoseSubjectTv = Utils.castView(view, R.id.home_page_chose_subject_tv, "field 'mChoseSubjectTv'", TextView.class);
    view2131690622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A LinearLayout row rather than a text view is made clickable here, so taps anywhere inside
    // the row reach onViewClicked unless a child consumes them first.
    view = Utils.findRequiredView(source, R.id.time_screening_ll, "field 'mTimeScreeningLl' and method 'onViewClicked'");
    target.mTimeScreeningLl = Utils.castView(view, R.id.time_screening_ll, "field 'mTimeScreeningLl'", LinearLayout.class);
    view2131690623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views between the clickable ones need no listener and take the single combined
    // lookup.
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.home_page_time_tv, "field 'mTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.learning_practice_time_screening_tv, "field 'mPracticeTimeScreeningTv' and method 'onViewClicked'");
    target.mPracticeTimeScreeningTv = Utils.castView(view, R.id.learning_practice_time_screening_tv, "field 'mPracticeTimeScreeningTv'", TextView.class);
    view2131690631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDominantDisciplineTv = Utils.findRequiredViewAsType(source, R.id.dominant_discipline_tv, "field 'mDominantDisciplineTv'", TextView.class);
    target.mInferiorDisciplineTv = Utils.findRequiredViewAsType(source, R.id.inferior_discipline_tv, "field 'mInferiorDisciplineTv'", TextView.class);
    target.mPracticeClassLegendTv = Utils.findRequiredViewAsType(source, R.id.practice_class_legend_tv, "field 'mPracticeClassLegendTv'", TextView.class);
    target.mPracticeMyLegendTv = Utils.findRequiredViewAsType(source, R.id.practice_my_legend_tv, "field 'mPracticeMyLegendTv'", TextView.class);
    // Chart, tab and grid widgets come from their own libraries or project classes; the class
    // argument keeps the field type and the layout element in agreement.
    target.mPracticeRc = Utils.findRequiredViewAsType(source, R.id.learning_practice_rt, "field 'mPracticeRc'", RadarChart.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.barchart, "field 'mBarChart'", BarChart.class);
    target.mPracticeScreenStl = Utils.findRequiredViewAsType(source, R.id.practice_screen_stl, "field 'mPracticeScreenStl'", SegmentTabLayout.class);
    target.mDisciplinesScoreSgv = Utils.findRequiredViewAsType(source, R.id.learning_various_disciplines_score_cgv, "field 'mDisciplinesScoreSgv'", CustomeGridView.class);
    target.mSwotSubjectLl = Utils.findRequiredViewAsType(source, R.id.swot_subject_ll, "field 'mSwotSubjectLl'", LinearLayout.class);
    target.mPerformanceFloatLl = Utils.findRequiredViewAsType(source, R.id.performance_float_ll, "field 'mPerformanceFloatLl'", LinearLayout.class);
    target.radarChartExplainLl = Utils.findRequiredViewAsType(source, R.id.radar_chart_explain_ll, "field 'radarChartExplainLl'", LinearLayout.class);
    target.noDataRl = Utils.findRequiredViewAsType(source, R.id.no_data_rl, "field 'noDataRl'", RelativeLayout.class);
    target.classroomPartakeCcv = Utils.findRequiredViewAsType(source, R.id.classroom_partake_ccv, "field 'classroomPartakeCcv'", CustomContrastView.class);
    target.classroomAnswerAccuracyRateCcv = Utils.findRequiredViewAsType(source, R.id.classroom_answer_accuracy_rate_ccv, "field 'classroomAnswerAccuracyRateCcv'", CustomContrastView.class);
    target.workCompletionRateCcv = Utils.findRequiredViewAsType(source, R.id.work_completion_rate_ccv, "field 'workCompletionRateCcv'", CustomContrastView.class);
    target.accuracyRateCcv = Utils.findRequiredViewAsType(source, R.id.accuracy_rate_ccv, "field 'accuracyRateCcv'", CustomContrastView.class);
    target.wrongQuestionsNumCcv = Utils.findRequiredViewAsType(source, R.id.wrong_questions_num_ccv, "field 'wrongQuestionsNumCcv'", CustomContrastView.class);
    target.rehearsalNumCcv = Utils.findRequiredViewAsType(source, R.id.rehearsal_num_ccv, "field 'rehearsalNumCcv'", CustomContrastView.class);
    // The refresh container is bound last, so a failure in any earlier lookup leaves it
    // unassigned.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_content_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * A subclass that overrides unbind must call this implementation, or the fragment keeps views
   * from a layout that is no longer shown.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a repeat call, which would otherwise reach the null listener fields below and fail
    // there instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field lets the old views be collected while the fragment object itself lives
    // on.
    target.mHeadPortraitIv = null;
    target.mStudentNameTv = null;
    target.newestTestTv = null;
    target.testNameTv = null;
    target.mLatestAchievementTv = null;
    target.mTestTrendTv = null;
    target.mNoExamResultsTv = null;
    target.mRiseDeclineTv = null;
    target.txtSeeGuideTv = null;
    target.mChoseSubjectTv = null;
    target.mTimeScreeningLl = null;
    target.mTimeTv = null;
    target.mPracticeTimeScreeningTv = null;
    target.mDominantDisciplineTv = null;
    target.mInferiorDisciplineTv = null;
    target.mPracticeClassLegendTv = null;
    target.mPracticeMyLegendTv = null;
    target.mPracticeRc = null;
    target.mBarChart = null;
    target.mPracticeScreenStl = null;
    target.mDisciplinesScoreSgv = null;
    target.mSwotSubjectLl = null;
    target.mPerformanceFloatLl = null;
    target.radarChartExplainLl = null;
    target.noDataRl = null;
    target.classroomPartakeCcv = null;
    target.classroomAnswerAccuracyRateCcv = null;
    target.workCompletionRateCcv = null;
    target.accuracyRateCcv = null;
    target.wrongQuestionsNumCcv = null;
    target.rehearsalNumCcv = null;
    target.refreshLayout = null;

    // Removing each listener breaks the reference from the view back to the fragment that the
    // anonymous listeners hold through the captured target.
    view2131690621.setOnClickListener(null);
    view2131690621 = null;
    view2131690622.setOnClickListener(null);
    view2131690622 = null;
    view2131690623.setOnClickListener(null);
    view2131690623 = null;
    view2131690631.setOnClickListener(null);
    view2131690631 = null;

    // Cleared last so the guard at the top only passes while bindings are still live.
    this.target = null;
  }
}
