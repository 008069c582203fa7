/*
 * Binds the answer-sheet question screen's views from the given root view into the fields of an
 * InteractAnswerSheetQuestionActivity. It also routes clicks on five of them (back, submit,
 * previous, next and the click frame) to the target's single onViewClicked handler, which tells
 * them apart by view id. The constructor must run before the target touches any bound field.
 * unbind undoes every binding and may be called only once, because a second call throws.
 */
package com.example.administrator.studentsclient.activity.homework.interact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.ui.common.HackyViewPager;

public class InteractAnswerSheetQuestionActivity_ViewBinding<T extends InteractAnswerSheetQuestionActivity> implements Unbinder {
  protected T target;

  /**
   * These five fields hold only the views that got a click listener, so that unbind can detach
   * exactly those listeners later.
   */
  private View view2131689654;

  private View view2131689676;

  private View view2131689680;

  private View view2131689682;

  private View view2131689679;

  @UiThread
  public InteractAnswerSheetQuestionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception that quotes this description if the id is absent
    // under source, so a layout missing any of these views fails at bind time rather than with a
    // later null access.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131689654 = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so a quick double tap on back reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step; it is used for views that
    // take no listener, so no private reference to them is kept.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.workRemarkTv = Utils.findRequiredViewAsType(source, R.id.work_remark_tv, "field 'workRemarkTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    view2131689676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgHackyPager = Utils.findRequiredViewAsType(source, R.id.img_hacky_pager, "field 'imgHackyPager'", HackyViewPager.class);
    view = Utils.findRequiredView(source, R.id.previous_img_btn, "field 'previousImgBtn' and method 'onViewClicked'");
    target.previousImgBtn = Utils.castView(view, R.id.previous_img_btn, "field 'previousImgBtn'", ImageView.class);
    view2131689680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_img_btn, "field 'nextImgBtn' and method 'onViewClicked'");
    target.nextImgBtn = Utils.castView(view, R.id.next_img_btn, "field 'nextImgBtn'", ImageView.class);
    view2131689682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.questionList = Utils.findRequiredViewAsType(source, R.id.question_list, "field 'questionList'", ListView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.click_view_fl, "field 'clickViewFl' and method 'onViewClicked'");
    target.clickViewFl = Utils.castView(view, R.id.click_view_fl, "field 'clickViewFl'", FrameLayout.class);
    view2131689679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.functionLayout1 = Utils.findRequiredViewAsType(source, R.id.function_layout1, "field 'functionLayout1'", LinearLayout.class);
    target.imgCurrentNumTv = Utils.findRequiredViewAsType(source, R.id.img_current_num_tv, "field 'imgCurrentNumTv'", TextView.class);
    // noEnableV is bound as a plain View with no cast, so any view type with this id is accepted.
    target.noEnableV = Utils.findRequiredView(source, R.id.no_enable_v, "field 'noEnableV'");
    target.titleTip = Utils.findRequiredViewAsType(source, R.id.title_tip, "field 'titleTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of
    // dereferencing the cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's fields drops the activity's references to the views, so nothing
    // reaches the old hierarchy after unbinding.
    target.backTv = null;
    target.titleTv = null;
    target.workRemarkTv = null;
    target.submitTv = null;
    target.imgHackyPager = null;
    target.previousImgBtn = null;
    target.nextImgBtn = null;
    target.questionList = null;
    target.tvTimer = null;
    target.titleRl = null;
    target.clickViewFl = null;
    target.functionLayout1 = null;
    target.imgCurrentNumTv = null;
    target.noEnableV = null;
    target.titleTip = null;

    // Each listener is removed before its reference is dropped, since afterwards there is no
    // handle left to detach it and the view would keep calling into the target.
    view2131689654.setOnClickListener(null);
    view2131689654 = null;
    view2131689676.setOnClickListener(null);
    view2131689676 = null;
    view2131689680.setOnClickListener(null);
    view2131689680 = null;
    view2131689682.setOnClickListener(null);
    view2131689682 = null;
    view2131689679.setOnClickListener(null);
    view2131689679 = null;

    // Nulling target last marks the binding as cleared for the guard above.
    this.target = null;
  }
}
