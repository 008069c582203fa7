/*
 * Binds OutwardBoundActivity's views from a source view: four text views, a ViewPager, two
 * clickable linear layouts and two plain views. Four views get debouncing click listeners that all
 * call the same target.onViewClicked, so that method must tell the clicks apart by view id. The
 * tv_back and answer_state_list_ll views are bound for clicks only and have no target field.
 * unbind nulls each field, detaches all four listeners and can succeed only once.
 */
package com.example.administrator.studentsclient.activity.homework.wrongtopic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class OutwardBoundActivity_ViewBinding<T extends OutwardBoundActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields keep the clicked views, including the two with no target field, so unbind
   * can remove their listeners.
   */
  private View view2131689974;

  private View view2131689975;

  private View view2131689711;

  private View view2131689969;

  @UiThread
  public OutwardBoundActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.answerTimeTv = Utils.findRequiredViewAsType(source, R.id.answer_time_tv, "field 'answerTimeTv'", TextView.class);
    target.questionTypeNameTv = Utils.findRequiredViewAsType(source, R.id.question_type_name_tv, "field 'questionTypeNameTv'", TextView.class);
    target.currentTopicNumTv = Utils.findRequiredViewAsType(source, R.id.current_topic_num_tv, "field 'currentTopicNumTv'", TextView.class);
    target.totalTopicNumTv = Utils.findRequiredViewAsType(source, R.id.total_topic_num_tv, "field 'totalTopicNumTv'", TextView.class);
    target.topicListVp = Utils.findRequiredViewAsType(source, R.id.topic_list_vp, "field 'topicListVp'", ViewPager.class);
    // The same found view is stored in the field, kept for unbind and given a listener, so one
    // lookup serves all three uses.
    view = Utils.findRequiredView(source, R.id.next_topic_ll, "field 'nextTopicLl' and method 'onViewClicked'");
    target.nextTopicLl = Utils.castView(view, R.id.next_topic_ll, "field 'nextTopicLl'", LinearLayout.class);
    view2131689974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn_ll, "field 'commitBtnLl' and method 'onViewClicked'");
    target.commitBtnLl = Utils.castView(view, R.id.commit_btn_ll, "field 'commitBtnLl'", LinearLayout.class);
    view2131689975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // noDataLl and noEnableV are taken as plain View, so no cast check is made for them.
    target.noDataLl = Utils.findRequiredView(source, R.id.no_data_ll, "field 'noDataLl'");
    target.noEnableV = Utils.findRequiredView(source, R.id.no_enable_v, "field 'noEnableV'");
    // The description names only the method, because target has no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131689711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_state_list_ll, "method 'onViewClicked'");
    view2131689969 = view;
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
    // Calling unbind twice throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.answerTimeTv = null;
    target.questionTypeNameTv = null;
    target.currentTopicNumTv = null;
    target.totalTopicNumTv = null;
    target.topicListVp = null;
    target.nextTopicLl = null;
    target.commitBtnLl = null;
    target.noDataLl = null;
    target.noEnableV = null;

    // Each listener captures target, so every listener is cleared before the reference is dropped,
    // or the views would keep the activity reachable.
    view2131689974.setOnClickListener(null);
    view2131689974 = null;
    view2131689975.setOnClickListener(null);
    view2131689975 = null;
    view2131689711.setOnClickListener(null);
    view2131689711 = null;
    view2131689969.setOnClickListener(null);
    view2131689969 = null;

    this.target = null;
  }
}
