/*
 * Connects the answer sheet question screen's layout to its activity. The constructor looks up
 * each view by id in source and stores it in the matching field of target. For the six clickable
 * views, it also installs a listener that forwards to target.onViewClicked. unbind reverses all of
 * this: it clears the target's fields, removes the listeners and drops the target, after which the
 * binding cannot be used again.
 */
package com.example.administrator.studentsclient.activity.homework.dailyhomework;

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

public class AnswerSheetQuestionActivity_ViewBinding<T extends AnswerSheetQuestionActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how unbind detects a second call.
   */
  protected T target;

  /**
   * Each of the six view fields keeps a clickable view so unbind can remove its listener. The
   * target's own fields are nulled first, so these fields are then the only references left for
   * that job.
   */
  private View view2131689654;

  private View view2131689676;

  private View view2131689675;

  private View view2131689680;

  private View view2131689682;

  private View view2131689679;

  /**
   * Must run on the main thread because it touches views. A required lookup throws
   * IllegalStateException if the id is missing from source, and castView throws if the view has
   * another type. The description string names the field and method in that message.
   */
  @UiThread
  public AnswerSheetQuestionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131689654 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run its re-enable
    // step, so a quick double tap reaches onViewClicked once. All six clickable views share that
    // one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call and are not kept in a
    // separate field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    view2131689676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_remark_tv, "field 'workRemarkTv' and method 'onViewClicked'");
    target.workRemarkTv = Utils.castView(view, R.id.work_remark_tv, "field 'workRemarkTv'", TextView.class);
    view2131689675 = view;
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
    // Bound as a plain View, so no cast is made.
    target.noEnableV = Utils.findRequiredView(source, R.id.no_enable_v, "field 'noEnableV'");
    target.titleTip = Utils.findRequiredViewAsType(source, R.id.title_tip, "field 'titleTip'", TextView.class);
    target.imgCurrentNumTv = Utils.findRequiredViewAsType(source, R.id.img_current_num_tv, "field 'imgCurrentNumTv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of clearing bindings that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backTv = null;
    target.titleTv = null;
    target.submitTv = null;
    target.workRemarkTv = null;
    target.imgHackyPager = null;
    target.previousImgBtn = null;
    target.nextImgBtn = null;
    target.questionList = null;
    target.tvTimer = null;
    target.titleRl = null;
    target.clickViewFl = null;
    target.functionLayout1 = null;
    target.noEnableV = null;
    target.titleTip = null;
    target.imgCurrentNumTv = null;

    // Removing the listeners stops later clicks from reaching a target that has been released.
    view2131689654.setOnClickListener(null);
    view2131689654 = null;
    view2131689676.setOnClickListener(null);
    view2131689676 = null;
    view2131689675.setOnClickListener(null);
    view2131689675 = null;
    view2131689680.setOnClickListener(null);
    view2131689680 = null;
    view2131689682.setOnClickListener(null);
    view2131689682 = null;
    view2131689679.setOnClickListener(null);
    view2131689679 = null;

    // The target is nulled last so the check at the top rejects any further call.
    this.target = null;
  }
}
