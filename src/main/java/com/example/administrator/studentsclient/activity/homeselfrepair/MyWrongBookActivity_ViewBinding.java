/*
 * Links a MyWrongBookActivity to its inflated layout. The constructor looks up the pager and radio
 * group by id and stores them in the activity's fields, then routes clicks on the back view to
 * onViewClicked through a debouncing listener. unbind reverses each step so the activity no longer
 * holds the views.
 */
package com.example.administrator.studentsclient.activity.homeselfrepair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.ui.common.NoScrollViewPager;

public class MyWrongBookActivity_ViewBinding<T extends MyWrongBookActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the back view.
   */
  private View view2131689654;

  @UiThread
  public MyWrongBookActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent from source or the view
    // has another type.
    target.mWrongQuestionVp = Utils.findRequiredViewAsType(source, R.id.my_wrong_question_book_vp, "field 'mWrongQuestionVp'", NoScrollViewPager.class);
    target.mWrongQuestionTypeRg = Utils.findRequiredViewAsType(source, R.id.exam_wrong_question_type_rg, "field 'mWrongQuestionTypeRg'", RadioGroup.class);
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
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWrongQuestionVp = null;
    target.mWrongQuestionTypeRg = null;

    view2131689654.setOnClickListener(null);
    view2131689654 = null;

    this.target = null;
  }
}
