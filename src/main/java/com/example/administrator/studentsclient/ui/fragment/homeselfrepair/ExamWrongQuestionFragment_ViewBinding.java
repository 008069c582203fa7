/*
 * Binds views of an exam wrong-question layout to fields of an ExamWrongQuestionFragment, and
 * routes clicks on the time text view to the fragment's onViewClicked. The constructor runs on the
 * UI thread. It looks up each view by id under the given root and fails if any view is missing or
 * of the wrong type. unbind later nulls the same fields and detaches the listener. The target
 * reference is the shared state: it is set in the constructor and cleared at the end of unbind, so
 * each binding supports exactly one unbind call.
 */
package com.example.administrator.studentsclient.ui.fragment.homeselfrepair;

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
import com.example.tablayout.lib.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExamWrongQuestionFragment_ViewBinding<T extends ExamWrongQuestionFragment> implements Unbinder {
  protected T target;

  /**
   * Held apart from target.wrongQuestionTimeTv because unbind nulls the target's field before it
   * detaches the listener, so the binding needs its own reference to the view.
   */
  private View wrongQuestionTimeTvView;

  @UiThread
  public ExamWrongQuestionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source. The description string names
    // both the field and the method, so the error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.wrong_question_time_tv, "field 'wrongQuestionTimeTv' and method 'onViewClicked'");
    target.wrongQuestionTimeTv = Utils.castView(view, R.id.wrong_question_time_tv, "field 'wrongQuestionTimeTv'", TextView.class);
    wrongQuestionTimeTvView = view;
    // The debouncing listener suppresses further clicks until the UI thread has moved past the
    // current one, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookups run in order, and the first missing or mistyped view throws. The target is then left
    // with only the fields assigned before it.
    target.wrongQuestionRl = Utils.findRequiredViewAsType(source, R.id.wrong_question_rl, "field 'wrongQuestionRl'", RelativeLayout.class);
    target.wrongQuestionNumTv = Utils.findRequiredViewAsType(source, R.id.wrong_question_num_tv, "field 'wrongQuestionNumTv'", TextView.class);
    target.examListSrl = Utils.findRequiredViewAsType(source, R.id.exam_list_srl, "field 'examListSrl'", SmartRefreshLayout.class);
    target.examListLv = Utils.findRequiredViewAsType(source, R.id.exam_list_lv, "field 'examListLv'", ListView.class);
    target.examNoDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'examNoDataLl'", LinearLayout.class);
    target.wrongQuestionSubjectStl = Utils.findRequiredViewAsType(source, R.id.wrong_question_subject_stl, "field 'wrongQuestionSubjectStl'", SegmentTabLayout.class);
    target.wrongQuestionListSrl = Utils.findRequiredViewAsType(source, R.id.wrong_question_list_srl, "field 'wrongQuestionListSrl'", SmartRefreshLayout.class);
    target.wrongQuestionListLv = Utils.findRequiredViewAsType(source, R.id.wrong_question_list_lv, "field 'wrongQuestionListLv'", ListView.class);
    target.wrongQuestionNoDataLl = Utils.findRequiredViewAsType(source, R.id.wrong_question_no_data_ll, "field 'wrongQuestionNoDataLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, rather than running setOnClickListener
    // on a view reference that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wrongQuestionTimeTv = null;
    target.wrongQuestionRl = null;
    target.wrongQuestionNumTv = null;
    target.examListSrl = null;
    target.examListLv = null;
    target.examNoDataLl = null;
    target.wrongQuestionSubjectStl = null;
    target.wrongQuestionListSrl = null;
    target.wrongQuestionListLv = null;
    target.wrongQuestionNoDataLl = null;

    // Removing the listener drops the anonymous class that captures target, so the view no longer
    // keeps the fragment reachable through it.
    wrongQuestionTimeTvView.setOnClickListener(null);
    wrongQuestionTimeTvView = null;

    this.target = null;
  }
}
