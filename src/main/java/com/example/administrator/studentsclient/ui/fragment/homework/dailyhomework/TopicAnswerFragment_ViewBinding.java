/*
 * Connects TopicAnswerFragment's view fields and its onViewClicked handler to the views of an
 * inflated layout, and undoes that in unbind. The constructor looks up each required view by id
 * and assigns it to the matching field on target. The picture, photo and palette views get click
 * listeners that forward to target.onViewClicked. These three views are kept in fields so unbind
 * can detach their listeners before clearing everything. unbind may run only once; a second call
 * throws.
 */
package com.example.administrator.studentsclient.ui.fragment.homework.dailyhomework;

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

public class TopicAnswerFragment_ViewBinding<T extends TopicAnswerFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled. It becomes null after unbind, which marks the bindings
   * as cleared.
   */
  protected T target;

  /**
   * The view fields hold the clicked views only so unbind can remove their listeners.
   */
  private View view2131690459;

  private View view2131690460;

  private View view2131690021;

  @UiThread
  public TopicAnswerFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the quoted field if the id is missing or the
    // view has another type.
    target.shortTopicDetailSv = Utils.findRequiredViewAsType(source, R.id.short_topic_detail_sv, "field 'shortTopicDetailSv'", ScrollView.class);
    target.topicDetailWv = Utils.findRequiredViewAsType(source, R.id.topic_detail_wv, "field 'topicDetailWv'", WebView.class);
    target.shortTopicDetailTv = Utils.findRequiredViewAsType(source, R.id.short_topic_detail_tv, "field 'shortTopicDetailTv'", TextView.class);
    target.shortTopicDetailWv = Utils.findRequiredViewAsType(source, R.id.short_topic_detail_wv, "field 'shortTopicDetailWv'", WebView.class);
    target.shortAnswerSv = Utils.findRequiredViewAsType(source, R.id.short_answer_sv, "field 'shortAnswerSv'", ScrollView.class);
    target.minorTopicVp = Utils.findRequiredViewAsType(source, R.id.minor_topic_vp, "field 'minorTopicVp'", ViewPager.class);
    target.minorTopicRv = Utils.findRequiredViewAsType(source, R.id.minor_topic_rv, "field 'minorTopicRv'", RecyclerView.class);
    target.answerImgSrv = Utils.findRequiredViewAsType(source, R.id.answer_img_srv, "field 'answerImgSrv'", SwipeMenuRecyclerView.class);
    // All three clickable views share one handler, so onViewClicked has to tell them apart by the
    // view it receives.
    view = Utils.findRequiredView(source, R.id.picture, "method 'onViewClicked'");
    view2131690459 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shortTopicDetailSv = null;
    target.topicDetailWv = null;
    target.shortTopicDetailTv = null;
    target.shortTopicDetailWv = null;
    target.shortAnswerSv = null;
    target.minorTopicVp = null;
    target.minorTopicRv = null;
    target.answerImgSrv = null;

    // The listeners are removed so the views stop calling into a fragment whose fields were just
    // cleared.
    view2131690459.setOnClickListener(null);
    view2131690459 = null;
    view2131690460.setOnClickListener(null);
    view2131690460 = null;
    view2131690021.setOnClickListener(null);
    view2131690021 = null;

    this.target = null;
  }
}
