/*
 * Connects ExcellentHomeworkActivity to its layout: the constructor looks up each required view,
 * stores it in the matching target field, and attaches debounced click listeners to
 * chose_subject_tv and back_tv, both of which call onViewClicked. unbind reverses this by nulling
 * the fields and removing the two listeners, and it throws if called a second time.
 */
package com.example.administrator.studentsclient.activity.homepractice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExcellentHomeworkActivity_ViewBinding<T extends ExcellentHomeworkActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the chose_subject_tv view so that unbind can remove its click listener.
   */
  private View view2131689789;

  /**
   * Holds the back_tv view for the same purpose.
   */
  private View view2131689654;

  @UiThread
  public ExcellentHomeworkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mHomeworkListLv = Utils.findRequiredViewAsType(source, R.id.homework_list_lv, "field 'mHomeworkListLv'", ListView.class);
    // One lookup serves both the field and the click method, which is why the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.chose_subject_tv, "field 'choseSubjectTv' and method 'onViewClicked'");
    target.choseSubjectTv = Utils.castView(view, R.id.chose_subject_tv, "field 'choseSubjectTv'", TextView.class);
    view2131689789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStudentListGv = Utils.findRequiredViewAsType(source, R.id.homework_student_list_gv, "field 'mStudentListGv'", GridView.class);
    target.refreshExcellentWorkSrl = Utils.findRequiredViewAsType(source, R.id.refresh_excellent_work_srl, "field 'refreshExcellentWorkSrl'", SmartRefreshLayout.class);
    target.noExcellentWorkLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noExcellentWorkLl'", LinearLayout.class);
    target.refreshExcellentStudentSrl = Utils.findRequiredViewAsType(source, R.id.refresh_excellent_student_srl, "field 'refreshExcellentStudentSrl'", SmartRefreshLayout.class);
    target.noExcellentStudentRl = Utils.findRequiredViewAsType(source, R.id.excellent_student_no_data_rl, "field 'noExcellentStudentRl'", RelativeLayout.class);
    // back_tv has no field; it is looked up only to attach its listener.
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
    // Clearing target at the end makes any later call fail here instead of touching views that are
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHomeworkListLv = null;
    target.choseSubjectTv = null;
    target.mStudentListGv = null;
    target.refreshExcellentWorkSrl = null;
    target.noExcellentWorkLl = null;
    target.refreshExcellentStudentSrl = null;
    target.noExcellentStudentRl = null;

    view2131689789.setOnClickListener(null);
    view2131689789 = null;
    view2131689654.setOnClickListener(null);
    view2131689654 = null;

    this.target = null;
  }
}
