/*
 * Connects WrongTopicDevelopmentFragment to its layout. Eight typed views are assigned to the
 * fragment's fields, and three views get click listeners that all forward to its onViewClicked.
 * The constructor must run on the UI thread with the inflated view. unbind() reverses both steps,
 * nulling the fields and detaching the listeners, and throws if it is called a second time.
 */
package com.example.administrator.studentsclient.ui.fragment.homework.wrongbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class WrongTopicDevelopmentFragment_ViewBinding<T extends WrongTopicDevelopmentFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these three fields keeps one clickable view so unbind() can remove its listener; the
   * constructor sets them and unbind() clears them.
   */
  private View view2131690459;

  private View view2131690460;

  private View view2131690021;

  @UiThread
  public WrongTopicDevelopmentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is absent from the layout or
    // the view has a different class.
    target.shortTopicDetailSv = Utils.findRequiredViewAsType(source, R.id.short_topic_detail_sv, "field 'shortTopicDetailSv'", ScrollView.class);
    target.topicDetailWv = Utils.findRequiredViewAsType(source, R.id.topic_detail_wv, "field 'topicDetailWv'", WebView.class);
    target.shortTopicDetailTv = Utils.findRequiredViewAsType(source, R.id.short_topic_detail_tv, "field 'shortTopicDetailTv'", TextView.class);
    target.shortTopicDetailWv = Utils.findRequiredViewAsType(source, R.id.short_topic_detail_wv, "field 'shortTopicDetailWv'", WebView.class);
    target.shortAnswerSv = Utils.findRequiredViewAsType(source, R.id.short_answer_sv, "field 'shortAnswerSv'", ScrollView.class);
    target.minorTopicVp = Utils.findRequiredViewAsType(source, R.id.minor_topic_vp, "field 'minorTopicVp'", ViewPager.class);
    target.minorTopicRv = Utils.findRequiredViewAsType(source, R.id.minor_topic_rv, "field 'minorTopicRv'", RecyclerView.class);
    target.answerImgSrv = Utils.findRequiredViewAsType(source, R.id.answer_img_srv, "field 'answerImgSrv'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.picture, "method 'onViewClicked'");
    view2131690459 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // current one, so a rapid double tap reaches the fragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All three listeners call the same method, so onViewClicked must tell the picture, photo and
    // palette views apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.photo, "method 'onViewClicked'");
    view2131690460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.palette, "method 'onViewClicked'");
    view2131690021 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shortTopicDetailSv = null;
    target.topicDetailWv = null;
    target.shortTopicDetailTv = null;
    target.shortTopicDetailWv = null;
    target.shortAnswerSv = null;
    target.minorTopicVp = null;
    target.minorTopicRv = null;
    target.answerImgSrv = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // classes, which capture target.
    view2131690459.setOnClickListener(null);
    view2131690459 = null;
    view2131690460.setOnClickListener(null);
    view2131690460 = null;
    view2131690021.setOnClickListener(null);
    view2131690021 = null;
  }
}
