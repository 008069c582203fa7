/*
 * Binds a ClassReportDetailActivity to its report layout with Butter Knife. The constructor finds
 * twenty-nine views under the given root and assigns them to the activity's fields, including
 * lists, grids, a line chart and score and time labels. Clicks on four views are routed to the
 * activity's one onViewClicked handler. Those four views are also held privately so that unbind
 * can strip their listeners before clearing the fields and the target. Binding happens once;
 * unbind is allowed once and then throws.
 */
package com.example.administrator.studentsclient.activity.homework.synchronousClassroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.ui.view.homework.FullGridView;
import com.example.administrator.studentsclient.ui.view.homework.FullListView;
import com.github.mikephil.charting.charts.LineChart;

/**
 * The bounded type T lets subclasses of the activity reuse this binding. target serves as the
 * marker unbind uses to tell whether the bindings are still live.
 */
public class ClassReportDetailActivity_ViewBinding<T extends ClassReportDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Uncast references kept only so unbind can detach listeners. tv_back and tv_right_text also go
   * to activity fields; the two see_ layouts do not.
   */
  private View tvBackView;

  private View tvRightTextView;

  private View seeTitleAnswerLlView;

  private View seeMyAnswerLlView;

  /**
   * Every lookup is required, so the layout must contain all thirty-one ids used below. A missing
   * one throws with the quoted field or method text in the message.
   */
  @UiThread
  public ClassReportDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // tv_back is fetched once as a View, cast to TextView for tvBack, and the uncast View is kept
    // for unbind.
    View view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debounced listener ignores a repeat tap that comes before its re-enable step runs on the
    // main thread. This keeps one tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four click sources share this handler and differ only in the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The AsType lookups cast to the stated class. If the layout declares a view that is not a
    // FullListView, FullGridView, LineChart and so on, binding fails here.
    target.excellentHomeworkLv = Utils.findRequiredViewAsType(source, R.id.excellent_homework_lv, "field 'excellentHomeworkLv'", FullListView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field names do not always mirror the ids. markGv and markTv come from the
    // excellent_homework_teacher_mark ids, lineChartNoDataRl from excellent_homework_no_data_rl,
    // and subjectiveQuestionTv from subjective_questions_tv. Renaming a layout id therefore means
    // editing the R.id reference here, not the field.
    target.markGv = Utils.findRequiredViewAsType(source, R.id.excellent_homework_teacher_mark_gv, "field 'markGv'", FullGridView.class);
    target.markTv = Utils.findRequiredViewAsType(source, R.id.excellent_homework_teacher_mark_tv, "field 'markTv'", TextView.class);
    // The chart is bound like any other view; only the cast to LineChart ties it to the charting
    // library.
    target.mExcellentHomeworkLc = Utils.findRequiredViewAsType(source, R.id.excellent_homework_lc, "field 'mExcellentHomeworkLc'", LineChart.class);
    target.excellentHomeworkRankGraphLayout = Utils.findRequiredViewAsType(source, R.id.excellent_homework_rank_graph_layout, "field 'excellentHomeworkRankGraphLayout'", LinearLayout.class);
    target.lineChartNoDataRl = Utils.findRequiredViewAsType(source, R.id.excellent_homework_no_data_rl, "field 'lineChartNoDataRl'", RelativeLayout.class);
    target.lineChartDescribeLl = Utils.findRequiredViewAsType(source, R.id.line_chart_describe_ll, "field 'lineChartDescribeLl'", LinearLayout.class);
    target.excellentHomeworkBeatTheNumTv = Utils.findRequiredViewAsType(source, R.id.excellent_homework_beat_the_num_tv, "field 'excellentHomeworkBeatTheNumTv'", TextView.class);
    target.excellentHomeworkBeatTheNumLayout = Utils.findRequiredViewAsType(source, R.id.excellent_homework_beat_the_num_layout, "field 'excellentHomeworkBeatTheNumLayout'", LinearLayout.class);
    target.objectiveQuestionsTv = Utils.findRequiredViewAsType(source, R.id.objective_questions_tv, "field 'objectiveQuestionsTv'", TextView.class);
    target.subjectiveQuestionTv = Utils.findRequiredViewAsType(source, R.id.subjective_questions_tv, "field 'subjectiveQuestionTv'", TextView.class);
    target.totalPointsAndFullMarkTv = Utils.findRequiredViewAsType(source, R.id.total_points_and_full_mark_tv, "field 'totalPointsAndFullMarkTv'", TextView.class);
    target.classTopScoreTv = Utils.findRequiredViewAsType(source, R.id.class_top_score_tv, "field 'classTopScoreTv'", TextView.class);
    target.classAverageScoreTv = Utils.findRequiredViewAsType(source, R.id.class_average_score_tv, "field 'classAverageScoreTv'", TextView.class);
    target.mineTimeTv = Utils.findRequiredViewAsType(source, R.id.mine_time_tv, "field 'mineTimeTv'", TextView.class);
    target.classAverageTimeTv = Utils.findRequiredViewAsType(source, R.id.class_average_time_tv, "field 'classAverageTimeTv'", TextView.class);
    target.qusetionGv = Utils.findRequiredViewAsType(source, R.id.qusetion_gv, "field 'qusetionGv'", FullGridView.class);
    target.excellentHomeworkChildImgLayout = Utils.findRequiredViewAsType(source, R.id.excellent_homework_child_img_layout, "field 'excellentHomeworkChildImgLayout'", LinearLayout.class);
    target.solutionGv = Utils.findRequiredViewAsType(source, R.id.solution_gv, "field 'solutionGv'", FullGridView.class);
    target.excellentHomeworkChildScrollview = Utils.findRequiredViewAsType(source, R.id.excellent_homework_child_scrollview, "field 'excellentHomeworkChildScrollview'", ScrollView.class);
    target.qusetionBankLv = Utils.findRequiredViewAsType(source, R.id.qusetion_bank_lv, "field 'qusetionBankLv'", ListView.class);
    target.answerSheetLayout = Utils.findRequiredViewAsType(source, R.id.answer_sheet_layout, "field 'answerSheetLayout'", LinearLayout.class);
    target.scoreViewRl = Utils.findRequiredViewAsType(source, R.id.score_view_rl, "field 'scoreViewRl'", RelativeLayout.class);
    // The center line is kept as a plain View, with no cast.
    target.excellentHomeworkHeadCenterLine = Utils.findRequiredView(source, R.id.excellent_homework_head_center_line, "field 'excellentHomeworkHeadCenterLine'");
    target.classHighestScoreRl = Utils.findRequiredViewAsType(source, R.id.class_highest_score_rl, "field 'classHighestScoreRl'", RelativeLayout.class);
    target.classAvgScoreRl = Utils.findRequiredViewAsType(source, R.id.class_avg_score_rl, "field 'classAvgScoreRl'", RelativeLayout.class);
    // The two see_ layouts only receive listeners; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.see_title_answer_ll, "method 'onViewClicked'");
    seeTitleAnswerLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_my_answer_ll, "method 'onViewClicked'");
    seeMyAnswerLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // After a full unbind target is null, so a second call throws instead of touching cleared
    // views. For example, the sequence bind, unbind, unbind fails on its third step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every one of the twenty-nine fields set in the constructor is nulled, so the activity keeps
    // no view after unbinding.
    target.tvBack = null;
    target.tvTitle = null;
    target.excellentHomeworkLv = null;
    target.tvRightText = null;
    target.markGv = null;
    target.markTv = null;
    target.mExcellentHomeworkLc = null;
    target.excellentHomeworkRankGraphLayout = null;
    target.lineChartNoDataRl = null;
    target.lineChartDescribeLl = null;
    target.excellentHomeworkBeatTheNumTv = null;
    target.excellentHomeworkBeatTheNumLayout = null;
    target.objectiveQuestionsTv = null;
    target.subjectiveQuestionTv = null;
    target.totalPointsAndFullMarkTv = null;
    target.classTopScoreTv = null;
    target.classAverageScoreTv = null;
    target.mineTimeTv = null;
    target.classAverageTimeTv = null;
    target.qusetionGv = null;
    target.excellentHomeworkChildImgLayout = null;
    target.solutionGv = null;
    target.excellentHomeworkChildScrollview = null;
    target.qusetionBankLv = null;
    target.answerSheetLayout = null;
    target.scoreViewRl = null;
    target.excellentHomeworkHeadCenterLine = null;
    target.classHighestScoreRl = null;
    target.classAvgScoreRl = null;

    // Removing the listeners releases the target captured by each anonymous listener. Without
    // this, the activity could stay reachable through these views.
    tvBackView.setOnClickListener(null);
    tvBackView = null;

    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;

    seeTitleAnswerLlView.setOnClickListener(null);
    seeTitleAnswerLlView = null;

    seeMyAnswerLlView.setOnClickListener(null);
    seeMyAnswerLlView = null;


    // Nulled last, since this is what makes the check at the start of unbind reject a repeat call.
    this.target = null;
  }
}
