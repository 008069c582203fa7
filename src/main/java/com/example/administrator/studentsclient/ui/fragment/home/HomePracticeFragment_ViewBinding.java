// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for HomePracticeFragment: fourteen views are looked up into fragment
 * fields, and ten views get click listeners that all forward to onViewClicked; one view,
 * mChoseSubjectTv, is both a field and a click target.
 */
public class HomePracticeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a later unbind call then sees null and throws.
   */
  private HomePracticeFragment target;

  /**
   * Each of these ten fields holds a clickable view only so unbind can remove its listener;
   * nothing else reads them.
   */
  private View view2131692211;

  private View view2131692194;

  private View view2131692198;

  private View view2131692201;

  private View view2131692202;

  private View view2131692203;

  private View view2131692204;

  private View view2131692212;

  private View view2131692214;

  private View view2131692209;

  /**
   * Must run on the UI thread. Views are resolved in the order written, so if an id is missing,
   * the exception leaves the fields before it already assigned and the later ones untouched.
   */
  @UiThread
  public HomePracticeFragment_ViewBinding(final HomePracticeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step and attaches no listener; a missing id
    // or a wrong widget class throws with the quoted field name.
    target.mHomeWorkRv = Utils.findRequiredViewAsType(source, R.id.home_work_list_rv, "field 'mHomeWorkRv'", RecyclerView.class);
    target.mWorkNoDataTv = Utils.findRequiredViewAsType(source, R.id.work_no_data_tv, "field 'mWorkNoDataTv'", TextView.class);
    target.mClassroomTestRv = Utils.findRequiredViewAsType(source, R.id.classroom_test_list_rv, "field 'mClassroomTestRv'", RecyclerView.class);
    target.mClassroomTestNoDataTv = Utils.findRequiredViewAsType(source, R.id.classroom_test_no_data_tv, "field 'mClassroomTestNoDataTv'", TextView.class);
    target.mWorkRankingListTitleTv = Utils.findRequiredViewAsType(source, R.id.work_ranking_list_title_tv, "field 'mWorkRankingListTitleTv'", TextView.class);
    target.mFirstStudentNameTv = Utils.findRequiredViewAsType(source, R.id.work_first_student_name_tv, "field 'mFirstStudentNameTv'", TextView.class);
    target.mSecondStudentNameTv = Utils.findRequiredViewAsType(source, R.id.work_second_student_name_tv, "field 'mSecondStudentNameTv'", TextView.class);
    target.mThirdStudentNameTv = Utils.findRequiredViewAsType(source, R.id.work_third_student_name_tv, "field 'mThirdStudentNameTv'", TextView.class);
    // This view is both stored in a field and made clickable, hence findRequiredView followed by
    // castView instead of the one-step lookup.
    view = Utils.findRequiredView(source, R.id.consolidation_practice_chose_subject_tv, "field 'mChoseSubjectTv' and method 'onViewClicked'");
    target.mChoseSubjectTv = Utils.castView(view, R.id.consolidation_practice_chose_subject_tv, "field 'mChoseSubjectTv'", TextView.class);
    view2131692211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures target, so it keeps the fragment reachable until unbind removes
        // it.
        target.onViewClicked(p0);
      }
    });
    // The practice list must be a ListView, unlike the two RecyclerViews above, or the cast check
    // fails.
    target.mConsolidationPracticeLv = Utils.findRequiredViewAsType(source, R.id.consolidation_practice_lv, "field 'mConsolidationPracticeLv'", ListView.class);
    target.noDoWorkTv = Utils.findRequiredViewAsType(source, R.id.no_do_work_tv, "field 'noDoWorkTv'", TextView.class);
    target.noDoTestTv = Utils.findRequiredViewAsType(source, R.id.no_do_test_tv, "field 'noDoTestTv'", TextView.class);
    // Looked up by the shared-looking id no_data_ll; if source held several views with that id,
    // the lookup would return whichever it finds first.
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noDataLl'", LinearLayout.class);
    target.mExcellentWorkNoDataRl = Utils.findRequiredViewAsType(source, R.id.excellent_work_no_data_rl, "field 'mExcellentWorkNoDataRl'", RelativeLayout.class);
    // From here on, views are bound for clicks only: the fragment has no field for them, and the
    // field set here is the only reference kept.
    view = Utils.findRequiredView(source, R.id.work_look_at_more_ll, "method 'onViewClicked'");
    view2131692194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.test_look_at_more_ll, "method 'onViewClicked'");
    view2131692198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_practice_parent_scrolls_tv, "method 'onViewClicked'");
    view2131692201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rework_of_wrong_questions_tv, "method 'onViewClicked'");
    view2131692202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.development_of_wrong_questions_tv, "method 'onViewClicked'");
    view2131692203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.job_rankings_tv, "method 'onViewClicked'");
    view2131692204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the others, this tap reaches onViewClicked with only the view as argument, so the
    // view's id is the one clue to which control was tapped.
    view = Utils.findRequiredView(source, R.id.refresh_consolidation_practice_iv, "method 'onViewClicked'");
    view2131692212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.practice_start_testing_tv, "method 'onViewClicked'");
    view2131692214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_homework_look_at_more_ll, "method 'onViewClicked'");
    view2131692209 = view;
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
    // The field is copied and cleared before any other work, so a repeated call hits the
    // IllegalStateException instead of clearing the fragment twice.
    HomePracticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fourteen assignments the fragment holds no reference to the bound views; reading
    // them after unbind gives null.
    target.mHomeWorkRv = null;
    target.mWorkNoDataTv = null;
    target.mClassroomTestRv = null;
    target.mClassroomTestNoDataTv = null;
    target.mWorkRankingListTitleTv = null;
    target.mFirstStudentNameTv = null;
    target.mSecondStudentNameTv = null;
    target.mThirdStudentNameTv = null;
    target.mChoseSubjectTv = null;
    target.mConsolidationPracticeLv = null;
    target.noDoWorkTv = null;
    target.noDoTestTv = null;
    target.noDataLl = null;
    target.mExcellentWorkNoDataRl = null;

    // Detaching all ten listeners and then dropping the views removes the references in both
    // directions between the views and the fragment.
    view2131692211.setOnClickListener(null);
    view2131692211 = null;
    view2131692194.setOnClickListener(null);
    view2131692194 = null;
    view2131692198.setOnClickListener(null);
    view2131692198 = null;
    view2131692201.setOnClickListener(null);
    view2131692201 = null;
    view2131692202.setOnClickListener(null);
    view2131692202 = null;
    view2131692203.setOnClickListener(null);
    view2131692203 = null;
    view2131692204.setOnClickListener(null);
    view2131692204 = null;
    view2131692212.setOnClickListener(null);
    view2131692212 = null;
    view2131692214.setOnClickListener(null);
    view2131692214 = null;
    view2131692209.setOnClickListener(null);
    view2131692209 = null;
  }
}
