/*
 * Binds the views of an ExcellentHomeworkChildActivity layout to that activity's fields, routes
 * clicks on four of them to its onViewClicked method, and undoes all of it in unbind. The
 * constructor looks up each id under the source view with ButterKnife's Utils helpers, which throw
 * if a required view is missing or has the wrong type, so the layout must contain every id listed
 * here. The four clickable views are also kept in private fields because unbind needs them to
 * detach their listeners. Call unbind once, after construction; a second call throws because the
 * target reference is already cleared.
 */
package com.example.administrator.studentsclient.activity.homework.excellenthomework;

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

public class ExcellentHomeworkChildActivity_ViewBinding<T extends ExcellentHomeworkChildActivity> implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * This and the next three fields each hold one view that was given a click listener; they exist
   * only so unbind can remove those listeners, since the target has no field for two of these
   * views.
   */
  private View view2131689711;

  private View view2131689717;

  private View view2131689822;

  private View view2131689823;

  @UiThread
  public ExcellentHomeworkChildActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failed lookup reports every
    // binding that needed this view.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131689711 = view;
    // All four listeners forward to the same onViewClicked with the clicked view, so the activity
    // has to tell the buttons apart by the view's id; the debouncing base class drops repeated
    // clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, for fields that need no
    // click handling.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.excellentHomeworkLv = Utils.findRequiredViewAsType(source, R.id.excellent_homework_lv, "field 'excellentHomeworkLv'", FullListView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    view2131689717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.markGv = Utils.findRequiredViewAsType(source, R.id.excellent_homework_teacher_mark_gv, "field 'markGv'", FullGridView.class);
    target.markTv = Utils.findRequiredViewAsType(source, R.id.excellent_homework_teacher_mark_tv, "field 'markTv'", TextView.class);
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
    // This lookup has no type argument, so the field receives a plain View rather than a specific
    // widget class.
    target.excellentHomeworkHeadCenterLine = Utils.findRequiredView(source, R.id.excellent_homework_head_center_line, "field 'excellentHomeworkHeadCenterLine'");
    target.classHighestScoreRl = Utils.findRequiredViewAsType(source, R.id.class_highest_score_rl, "field 'classHighestScoreRl'", RelativeLayout.class);
    target.classAvgScoreRl = Utils.findRequiredViewAsType(source, R.id.class_avg_score_rl, "field 'classAvgScoreRl'", RelativeLayout.class);
    // This view and the next one are bound only for clicks, so no field on the target receives
    // them.
    view = Utils.findRequiredView(source, R.id.see_title_answer_ll, "method 'onViewClicked'");
    view2131689822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_my_answer_ll, "method 'onViewClicked'");
    view2131689823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor so the activity no longer references the layout's views and those
   * views no longer hold listeners that point back at the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on view fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here, including the two that were also given
    // click listeners.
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

    // Removing the listener matters because each anonymous listener captures the target activity.
    view2131689711.setOnClickListener(null);
    view2131689711 = null;
    view2131689717.setOnClickListener(null);
    view2131689717 = null;
    view2131689822.setOnClickListener(null);
    view2131689822 = null;
    view2131689823.setOnClickListener(null);
    view2131689823 = null;

    // Clearing target last makes any later unbind fail at the guard above.
    this.target = null;
  }
}
