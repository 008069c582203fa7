/*
 * Wires a SinglePointBreachAnswerActivity to its layout with Butter Knife. The constructor looks
 * up views under the given root and stores thirteen of them in the activity's fields. It also
 * hooks five clickable views to the activity's single onViewClicked handler. Those five views are
 * kept in private fields so that unbind can later detach their listeners. Binding happens once in
 * the constructor; unbind may then run once, leaving every activity view field null.
 */
package com.example.administrator.studentsclient.activity.homework.singlepointbreach;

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

/**
 * T is bounded by the activity, so a subclass of it can reuse this binding. target is the only
 * link back to it and doubles as the bound or unbound flag that unbind checks.
 */
public class SinglePointBreachAnswerActivity_ViewBinding<T extends SinglePointBreachAnswerActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove its click listener. nextTopicLl, commitBtnLl and
   * answerStateListLl also land on the activity, but the tv_back and view_analysis_ll views live
   * only here.
   */
  private View nextTopicLlView;

  private View commitBtnLlView;

  private View answerStateListLlView;

  private View tvBackView;

  private View viewAnalysisLlView;

  /**
   * Each findRequired call throws if its id is absent from source, naming the quoted field or
   * method text. A layout missing any of these ids therefore fails here instead of leaving a null
   * field.
   */
  @UiThread
  public SinglePointBreachAnswerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.answerTimeTv = Utils.findRequiredViewAsType(source, R.id.answer_time_tv, "field 'answerTimeTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.topicListVp = Utils.findRequiredViewAsType(source, R.id.topic_list_vp, "field 'topicListVp'", ViewPager.class);
    // noEnableV is stored as a plain View, with no type cast.
    target.noEnableV = Utils.findRequiredView(source, R.id.no_enable_v, "field 'noEnableV'");
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noDataLl'", LinearLayout.class);
    // A view that is both a field and a click source is found once as a View and cast for the
    // field. The uncast reference is kept for unbind.
    View view = Utils.findRequiredView(source, R.id.next_topic_ll, "field 'nextTopicLl' and method 'onViewClicked'");
    target.nextTopicLl = Utils.castView(view, R.id.next_topic_ll, "field 'nextTopicLl'", LinearLayout.class);
    nextTopicLlView = view;
    // The debouncing listener drops a click that arrives before its re-enable step has run on the
    // main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method with the clicked view, which is the only thing
        // that tells the sources apart.
        target.onViewClicked(p0);
      }
    });
    target.commitBtnTv = Utils.findRequiredViewAsType(source, R.id.commit_btn_tv, "field 'commitBtnTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit_btn_ll, "field 'commitBtnLl' and method 'onViewClicked'");
    target.commitBtnLl = Utils.castView(view, R.id.commit_btn_ll, "field 'commitBtnLl'", LinearLayout.class);
    commitBtnLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_state_list_ll, "field 'answerStateListLl' and method 'onViewClicked'");
    target.answerStateListLl = Utils.castView(view, R.id.answer_state_list_ll, "field 'answerStateListLl'", LinearLayout.class);
    answerStateListLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.answerStateLl = Utils.findRequiredViewAsType(source, R.id.answer_state_ll, "field 'answerStateLl'", LinearLayout.class);
    target.answerCountTv = Utils.findRequiredViewAsType(source, R.id.answer_count_tv, "field 'answerCountTv'", TextView.class);
    target.accuracyRateTv = Utils.findRequiredViewAsType(source, R.id.accuracy_rate_tv, "field 'accuracyRateTv'", TextView.class);
    target.errorProneTermTv = Utils.findRequiredViewAsType(source, R.id.error_prone_term_tv, "field 'errorProneTermTv'", TextView.class);
    // tv_back and view_analysis_ll get a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_analysis_ll, "method 'onViewClicked'");
    viewAnalysisLlView = view;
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
    // A second unbind finds target already null and throws. For example, the sequence bind,
    // unbind, unbind fails on its third step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.answerTimeTv = null;
    target.titleTv = null;
    target.topicListVp = null;
    target.noEnableV = null;
    target.noDataLl = null;
    target.nextTopicLl = null;
    target.commitBtnTv = null;
    target.commitBtnLl = null;
    target.answerStateListLl = null;
    target.answerStateLl = null;
    target.answerCountTv = null;
    target.accuracyRateTv = null;
    target.errorProneTermTv = null;

    // Listeners are removed through the kept views, because the matching activity fields were
    // nulled above. Removing them drops the anonymous listeners' captured reference to the
    // activity.
    nextTopicLlView.setOnClickListener(null);
    nextTopicLlView = null;

    commitBtnLlView.setOnClickListener(null);
    commitBtnLlView = null;

    answerStateListLlView.setOnClickListener(null);
    answerStateListLlView = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;

    viewAnalysisLlView.setOnClickListener(null);
    viewAnalysisLlView = null;


    // Cleared last, since this is what arms the null check at the top of unbind.
    this.target = null;
  }
}
