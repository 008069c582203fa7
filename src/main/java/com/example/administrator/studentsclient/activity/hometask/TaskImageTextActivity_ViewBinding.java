/*
 * Binds TaskImageTextActivity's views: fifteen fields are filled from the layout by id, and six
 * clickable views all route taps to the single onViewClicked. Of the clickable views, only the
 * commit area is also stored in an activity field; the back text, feedback area, click_view_fl and
 * the previous and next image buttons are kept only in private fields here so unbind can detach
 * their listeners. unbind nulls every field, removes all six listeners and throws if called a
 * second time.
 */
package com.example.administrator.studentsclient.activity.hometask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.ui.common.HackyViewPager;
import com.willy.ratingbar.ScaleRatingBar;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * 图文型任务
 */
public class TaskImageTextActivity_ViewBinding<T extends TaskImageTextActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each private View field holds one clickable view so its listener can be removed on unbind.
   */
  private View view2131689696;

  private View view2131689654;

  private View view2131689697;

  private View view2131689679;

  private View view2131689680;

  private View view2131689682;

  @UiThread
  public TaskImageTextActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.taskTitleTv = Utils.findRequiredViewAsType(source, R.id.task_title_tv, "field 'taskTitleTv'", TextView.class);
    // One lookup serves both the taskCommitLl field and the click listener; castView checks that
    // the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.task_commit_ll, "field 'taskCommitLl' and method 'onViewClicked'");
    target.taskCommitLl = Utils.castView(view, R.id.task_commit_ll, "field 'taskCommitLl'", LinearLayout.class);
    view2131689696 = view;
    // DebouncingOnClickListener suppresses repeated taps in quick succession before forwarding the
    // tapped view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.arrangementContentTv = Utils.findRequiredViewAsType(source, R.id.teacher_arrangement_task_content_tv, "field 'arrangementContentTv'", TextView.class);
    target.inputContentEt = Utils.findRequiredViewAsType(source, R.id.input_content_et, "field 'inputContentEt'", EditText.class);
    target.commitContentTitleTv = Utils.findRequiredViewAsType(source, R.id.commit_content_title_tv, "field 'commitContentTitleTv'", TextView.class);
    target.commitContentTv = Utils.findRequiredViewAsType(source, R.id.commit_content_tv, "field 'commitContentTv'", TextView.class);
    target.imageCommitRv = Utils.findRequiredViewAsType(source, R.id.image_content_rv, "field 'imageCommitRv'", RecyclerView.class);
    // findRequiredViewAsType both finds and casts, so a layout view of the wrong type fails here
    // at bind time.
    target.taskSrb = Utils.findRequiredViewAsType(source, R.id.task_srb, "field 'taskSrb'", ScaleRatingBar.class);
    target.commitTaskImgSmrv = Utils.findRequiredViewAsType(source, R.id.commit_task_img_smrv, "field 'commitTaskImgSmrv'", SwipeMenuRecyclerView.class);
    target.teacherArrangementTaskRv = Utils.findRequiredViewAsType(source, R.id.teacher_arrangement_task_rv, "field 'teacherArrangementTaskRv'", SwipeMenuRecyclerView.class);
    target.onlyImageLl = Utils.findRequiredViewAsType(source, R.id.only_image_ll, "field 'onlyImageLl'", LinearLayout.class);
    target.imgHackyPager = Utils.findRequiredViewAsType(source, R.id.img_hacky_pager, "field 'imgHackyPager'", HackyViewPager.class);
    target.imgCurrentNumTv = Utils.findRequiredViewAsType(source, R.id.img_current_num_tv, "field 'imgCurrentNumTv'", TextView.class);
    target.evaluationLl = Utils.findRequiredViewAsType(source, R.id.evaluation_ll, "field 'evaluationLl'", LinearLayout.class);
    target.imageTextSv = Utils.findRequiredViewAsType(source, R.id.image_text_sv, "field 'imageTextSv'", ScrollView.class);
    // Bound for its click only, with no activity field, so this private reference is the only
    // handle unbind has on it.
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
    view2131689654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_ll, "method 'onViewClicked'");
    view2131689697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_view_fl, "method 'onViewClicked'");
    view2131689679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The previous and next buttons share onViewClicked with all other clickable views, so the
    // handler receives the tapped view to act on.
    view = Utils.findRequiredView(source, R.id.previous_img_btn, "method 'onViewClicked'");
    view2131689680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_img_btn, "method 'onViewClicked'");
    view2131689682 = view;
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
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.taskTitleTv = null;
    target.taskCommitLl = null;
    target.arrangementContentTv = null;
    target.inputContentEt = null;
    target.commitContentTitleTv = null;
    target.commitContentTv = null;
    target.imageCommitRv = null;
    target.taskSrb = null;
    target.commitTaskImgSmrv = null;
    target.teacherArrangementTaskRv = null;
    target.onlyImageLl = null;
    target.imgHackyPager = null;
    target.imgCurrentNumTv = null;
    target.evaluationLl = null;
    target.imageTextSv = null;

    // Every stored clickable view has its listener removed and reference dropped, so none keeps
    // calling into the activity after unbind.
    view2131689696.setOnClickListener(null);
    view2131689696 = null;
    view2131689654.setOnClickListener(null);
    view2131689654 = null;
    view2131689697.setOnClickListener(null);
    view2131689697 = null;
    view2131689679.setOnClickListener(null);
    view2131689679 = null;
    view2131689680.setOnClickListener(null);
    view2131689680 = null;
    view2131689682.setOnClickListener(null);
    view2131689682 = null;

    this.target = null;
  }
}
