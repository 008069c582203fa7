/*
 * Connects the fragment's annotated fields and click handler to the views of its layout, and
 * undoes this in unbind. The constructor looks up each required view by id and casts the ones the
 * fragment holds in fields. It puts debounced click listeners on the time, chapter and add views,
 * and each listener forwards to onViewClicked. The three clicked views are kept so unbind can
 * remove their listeners; unbind also nulls the fragment's fields and throws if called a second
 * time.
 */
package com.example.administrator.studentsclient.ui.fragment.homeselfrepair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.example.tablayout.lib.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelfCreatedWrongQuestionFragment_ViewBinding<T extends SelfCreatedWrongQuestionFragment> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  private View view2131690472;

  private View view2131690555;

  private View view2131690686;

  @UiThread
  public SelfCreatedWrongQuestionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks this id, and the message names the field and
    // method so the error points to this binding.
    view = Utils.findRequiredView(source, R.id.wrong_question_time_tv, "field 'wrongQuestionTimeTv' and method 'onViewClicked'");
    target.wrongQuestionTimeTv = Utils.castView(view, R.id.wrong_question_time_tv, "field 'wrongQuestionTimeTv'", TextView.class);
    view2131690472 = view;
    // Forwards the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wrongQuestionSubjectStl = Utils.findRequiredViewAsType(source, R.id.wrong_question_subject_stl, "field 'wrongQuestionSubjectStl'", SegmentTabLayout.class);
    target.wrongQuestionListSrl = Utils.findRequiredViewAsType(source, R.id.wrong_question_list_srl, "field 'wrongQuestionListSrl'", SmartRefreshLayout.class);
    target.wrongQuestionListLv = Utils.findRequiredViewAsType(source, R.id.wrong_question_list_lv, "field 'wrongQuestionListLv'", ListView.class);
    target.wrongQuestionNoDataLl = Utils.findRequiredViewAsType(source, R.id.wrong_question_no_data_ll, "field 'wrongQuestionNoDataLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.selection_section_tv, "field 'selectionSectionTv' and method 'onViewClicked'");
    target.selectionSectionTv = Utils.castView(view, R.id.selection_section_tv, "field 'selectionSectionTv'", TextView.class);
    view2131690555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view only gets a click listener; it is not stored in a fragment field.
    view = Utils.findRequiredView(source, R.id.add_wrong_question_ll, "method 'onViewClicked'");
    view2131690686 = view;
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
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wrongQuestionTimeTv = null;
    target.wrongQuestionSubjectStl = null;
    target.wrongQuestionListSrl = null;
    target.wrongQuestionListLv = null;
    target.wrongQuestionNoDataLl = null;
    target.selectionSectionTv = null;

    // Removing the listeners stops the views from keeping a reference to the fragment.
    view2131690472.setOnClickListener(null);
    view2131690472 = null;
    view2131690555.setOnClickListener(null);
    view2131690555 = null;
    view2131690686.setOnClickListener(null);
    view2131690686 = null;

    this.target = null;
  }
}
