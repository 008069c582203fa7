/*
 * Finds the answer-screen views in a fragment's inflated layout and stores them in the fragment's
 * fields. It also routes clicks on four views to the fragment's single onViewClicked handler. The
 * constructor must get the layout root that holds every listed id. unbind undoes the work: it
 * nulls the fields, removes the listeners and drops the fragment, after which the binding cannot
 * be used again.
 */
package com.example.administrator.studentsclient.ui.fragment.syncpractice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Assigns directly to the target's fields, so those fields must be reachable from this package
 * rather than private.
 */
public class SyncPracticeAnswerFragment_ViewBinding<T extends SyncPracticeAnswerFragment> implements Unbinder {
  /**
   * Stays set until unbind, which treats null as "already cleared".
   */
  protected T target;

  /**
   * Kept so unbind can remove this view's click listener even after the target's own field has
   * been nulled.
   */
  private View viewAnalysisTvView;

  /**
   * Like viewAnalysisTvView, but the picture view has no matching field on the target and is kept
   * only for listener removal.
   */
  private View pictureView;

  private View photoView;

  private View paletteView;

  /**
   * Each lookup fails with an exception naming the quoted field or method if the id is absent or
   * the view has another type, so a layout change can break construction.
   */
  @UiThread
  public SyncPracticeAnswerFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.stemLl = Utils.findRequiredViewAsType(source, R.id.stem_ll, "field 'stemLl'", LinearLayout.class);
    target.topicDetailWv = Utils.findRequiredViewAsType(source, R.id.topic_detail_wv, "field 'topicDetailWv'", WebView.class);
    target.minorTopicVp = Utils.findRequiredViewAsType(source, R.id.minor_topic_vp, "field 'minorTopicVp'", ViewPager.class);
    target.minorTopicRv = Utils.findRequiredViewAsType(source, R.id.minor_topic_rv, "field 'minorTopicRv'", RecyclerView.class);
    target.correctAnswerTv = Utils.findRequiredViewAsType(source, R.id.correct_answer_tv, "field 'correctAnswerTv'", TextView.class);
    target.yourAnswerTv = Utils.findRequiredViewAsType(source, R.id.your_answer_tv, "field 'yourAnswerTv'", TextView.class);
    target.answerLl = Utils.findRequiredViewAsType(source, R.id.answer_ll, "field 'answerLl'", LinearLayout.class);
    target.shortAnswerSv = Utils.findRequiredViewAsType(source, R.id.short_answer_sv, "field 'shortAnswerSv'", ScrollView.class);
    target.shortTopicDetailLl = Utils.findRequiredViewAsType(source, R.id.short_topic_detail_ll, "field 'shortTopicDetailLl'", LinearLayout.class);
    target.shortTopicDetailTv = Utils.findRequiredViewAsType(source, R.id.short_topic_detail_tv, "field 'shortTopicDetailTv'", TextView.class);
    target.shortTopicDetailWv = Utils.findRequiredViewAsType(source, R.id.short_topic_detail_wv, "field 'shortTopicDetailWv'", WebView.class);
    target.answerRg = Utils.findRequiredViewAsType(source, R.id.answer_rg, "field 'answerRg'", RadioGroup.class);
    target.answerCorrectRb = Utils.findRequiredViewAsType(source, R.id.answer_correct_rb, "field 'answerCorrectRb'", RadioButton.class);
    target.answerErrorRb = Utils.findRequiredViewAsType(source, R.id.answer_error_rb, "field 'answerErrorRb'", RadioButton.class);
    target.explainTv = Utils.findRequiredViewAsType(source, R.id.explain_tv, "field 'explainTv'", TextView.class);
    // This view is both a field and a click source, so it is found once as a plain View, then cast
    // for the field and kept for unbind.
    View view = Utils.findRequiredView(source, R.id.view_analysis_tv, "field 'viewAnalysisTv' and method 'onViewClicked'");
    target.viewAnalysisTv = Utils.castView(view, R.id.view_analysis_tv, "field 'viewAnalysisTv'", TextView.class);
    viewAnalysisTvView = view;
    // All four click listeners call the same onViewClicked with the clicked view, so the fragment
    // has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.uploadAnswerLl = Utils.findRequiredViewAsType(source, R.id.upload_answer_ll, "field 'uploadAnswerLl'", LinearLayout.class);
    target.answerImgSrv = Utils.findRequiredViewAsType(source, R.id.answer_img_srv, "field 'answerImgSrv'", SwipeMenuRecyclerView.class);
    target.commitAnswerImgSmrv = Utils.findRequiredViewAsType(source, R.id.commit_answer_img_smrv, "field 'commitAnswerImgSmrv'", SwipeMenuRecyclerView.class);
    // The picture, photo and palette views only get click handling, so they are looked up without
    // a cast.
    view = Utils.findRequiredView(source, R.id.picture, "method 'onViewClicked'");
    pictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo, "method 'onViewClicked'");
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.palette, "method 'onViewClicked'");
    paletteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super.unbind so these fields and listeners are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stemLl = null;
    target.topicDetailWv = null;
    target.minorTopicVp = null;
    target.minorTopicRv = null;
    target.correctAnswerTv = null;
    target.yourAnswerTv = null;
    target.answerLl = null;
    target.shortAnswerSv = null;
    target.shortTopicDetailLl = null;
    target.shortTopicDetailTv = null;
    target.shortTopicDetailWv = null;
    target.answerRg = null;
    target.answerCorrectRb = null;
    target.answerErrorRb = null;
    target.explainTv = null;
    target.viewAnalysisTv = null;
    target.uploadAnswerLl = null;
    target.answerImgSrv = null;
    target.commitAnswerImgSmrv = null;

    // Removing the listeners stops clicks from reaching a fragment whose view fields are now null.
    viewAnalysisTvView.setOnClickListener(null);
    viewAnalysisTvView = null;
    pictureView.setOnClickListener(null);
    pictureView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    paletteView.setOnClickListener(null);
    paletteView = null;

    // Cleared last so the null check above marks this binding as finished.
    this.target = null;
  }
}
