/*
 * Connects an AudioTaskActivity to the views of its layout. The constructor looks up each required
 * view under source by resource id, stores the typed views in the target's fields, and attaches
 * debounced click listeners that all forward to target.onViewClicked. unbind reverses this: it
 * nulls every target field, detaches each listener and forgets the target. Because of that last
 * step it can run only once per binding, and a second call throws IllegalStateException. The six
 * View fields keep the clickable views so their listeners can be removed later.
 */
package com.example.administrator.studentsclient.activity.hometask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.ui.common.HackyViewPager;
import com.example.administrator.studentsclient.ui.view.common.JZAudioPlayer;
import com.example.administrator.studentsclient.utils.audio.RecordVoiceButton;
import com.willy.ratingbar.ScaleRatingBar;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Generic in T so that a subclass of AudioTaskActivity can be bound with the same fields and the
 * same onViewClicked method.
 */
public class AudioTaskActivity_ViewBinding<T extends AudioTaskActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how unbind detects a repeated call.
   */
  protected T target;

  /**
   * Kept only so unbind can clear its click listener; the same view is also stored in
   * target.taskCommitLl.
   */
  private View view2131689696;

  private View view2131689654;

  private View view2131689697;

  private View view2131689679;

  private View view2131689680;

  private View view2131689682;

  @UiThread
  public AudioTaskActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mBtRec = Utils.findRequiredViewAsType(source, R.id.button_rec, "field 'mBtRec'", RecordVoiceButton.class);
    target.mSoundRecordingLl = Utils.findRequiredViewAsType(source, R.id.sound_recording_ll, "field 'mSoundRecordingLl'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv, "field 'listView'", SwipeMenuRecyclerView.class);
    target.commitContentLl = Utils.findRequiredViewAsType(source, R.id.commit_content_ll, "field 'commitContentLl'", LinearLayout.class);
    target.commitAudioLv = Utils.findRequiredViewAsType(source, R.id.commit_audio_lv, "field 'commitAudioLv'", ListView.class);
    target.taskTitleTv = Utils.findRequiredViewAsType(source, R.id.home_task_details_title_tv, "field 'taskTitleTv'", TextView.class);
    // Found as a plain View first because it is both a field and a click source; castView then
    // checks that it is a LinearLayout before it is assigned.
    view2131689696 = Utils.findRequiredView(source, R.id.task_commit_ll, "field 'taskCommitLl' and method 'onViewClicked'");
    target.taskCommitLl = Utils.castView(view2131689696, R.id.task_commit_ll, "field 'taskCommitLl'", LinearLayout.class);
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap reaches onViewClicked once.
    view2131689696.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.taskSrb = Utils.findRequiredViewAsType(source, R.id.task_srb, "field 'taskSrb'", ScaleRatingBar.class);
    target.jzAudioPlayer = Utils.findRequiredViewAsType(source, R.id.jz_videoplayer_mp3, "field 'jzAudioPlayer'", JZAudioPlayer.class);
    target.onlinePlayLl = Utils.findRequiredViewAsType(source, R.id.online_play_ll, "field 'onlinePlayLl'", LinearLayout.class);
    target.taskArrangementContentTv = Utils.findRequiredViewAsType(source, R.id.arrangement_task_content_tv, "field 'taskArrangementContentTv'", TextView.class);
    target.teacherArrangementTaskRv = Utils.findRequiredViewAsType(source, R.id.teacher_arrangement_task_rv, "field 'teacherArrangementTaskRv'", SwipeMenuRecyclerView.class);
    target.onlyImageLl = Utils.findRequiredViewAsType(source, R.id.only_image_ll, "field 'onlyImageLl'", LinearLayout.class);
    target.imgHackyPager = Utils.findRequiredViewAsType(source, R.id.img_hacky_pager, "field 'imgHackyPager'", HackyViewPager.class);
    target.imgCurrentNumTv = Utils.findRequiredViewAsType(source, R.id.img_current_num_tv, "field 'imgCurrentNumTv'", TextView.class);
    target.evaluationLl = Utils.findRequiredViewAsType(source, R.id.evaluation_ll, "field 'evaluationLl'", LinearLayout.class);
    target.imageTextSv = Utils.findRequiredViewAsType(source, R.id.image_text_sv, "field 'imageTextSv'", ScrollView.class);
    // This view and the next four are bound only for clicks, so no target field receives them. All
    // five route to the same onViewClicked, which must tell them apart by the view passed in.
    view2131689654 = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
    view2131689654.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131689697 = Utils.findRequiredView(source, R.id.feedback_ll, "method 'onViewClicked'");
    view2131689697.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131689679 = Utils.findRequiredView(source, R.id.click_view_fl, "method 'onViewClicked'");
    view2131689679.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131689680 = Utils.findRequiredView(source, R.id.previous_img_btn, "method 'onViewClicked'");
    view2131689680.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131689682 = Utils.findRequiredView(source, R.id.next_img_btn, "method 'onViewClicked'");
    view2131689682.setOnClickListener(new DebouncingOnClickListener() {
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
    // Guards against a second unbind, since this.target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtRec = null;
    target.mSoundRecordingLl = null;
    target.listView = null;
    target.commitContentLl = null;
    target.commitAudioLv = null;
    target.taskTitleTv = null;
    target.taskCommitLl = null;
    target.taskSrb = null;
    target.jzAudioPlayer = null;
    target.onlinePlayLl = null;
    target.taskArrangementContentTv = null;
    target.teacherArrangementTaskRv = null;
    target.onlyImageLl = null;
    target.imgHackyPager = null;
    target.imgCurrentNumTv = null;
    target.evaluationLl = null;
    target.imageTextSv = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds an
    // anonymous class that captures target.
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
    // Cleared last; after this the binding cannot be used again.
    this.target = null;
  }
}
