// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.homework.excellenthomework;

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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the answer screen: a timer text, a question view pager, a title, question type and current
 * and total question number text views, commit and next-question layouts, and a view named
 * noEnableV. Five views send clicks to one onViewClicked with the clicked view: commit, next
 * question, work remark, back and answer state list. Only the first two of these are also activity
 * fields. The five clicked views are stored here so unbind can detach every listener after nulling
 * the nine activity fields, and unbind throws if called twice.
 */
public class NewAnswerActivity_ViewBinding implements Unbinder {
  private NewAnswerActivity target;

  /**
   * These are the five click sources. Three of them (work remark, back and answer state list) are
   * held only here, so without these fields unbind could not reach their listeners.
   */
  private View view2131362209;

  private View view2131362208;

  private View view2131361977;

  private View view2131361980;

  private View view2131362204;

  @UiThread
  public NewAnswerActivity_ViewBinding(NewAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAnswerActivity_ViewBinding(final NewAnswerActivity target, View source) {
    this.target = target;

    View view;
    target.answerTimeTv = Utils.findRequiredViewAsType(source, R.id.answer_time_tv, "field 'answerTimeTv'", TextView.class);
    target.topicListVp = Utils.findRequiredViewAsType(source, R.id.topic_list_vp, "field 'topicListVp'", ViewPager.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.questionTypeNameTv = Utils.findRequiredViewAsType(source, R.id.question_type_name_tv, "field 'questionTypeNameTv'", TextView.class);
    target.currentTopicNumTv = Utils.findRequiredViewAsType(source, R.id.current_topic_num_tv, "field 'currentTopicNumTv'", TextView.class);
    target.totalTopicNumTv = Utils.findRequiredViewAsType(source, R.id.total_topic_num_tv, "field 'totalTopicNumTv'", TextView.class);
    // The commit control is a LinearLayout used as a button. castView fails if commit_btn_ll is
    // some other type.
    view = Utils.findRequiredView(source, R.id.commit_btn_ll, "field 'commitBtnLl' and method 'onViewClicked'");
    target.commitBtnLl = Utils.castView(view, R.id.commit_btn_ll, "field 'commitBtnLl'", LinearLayout.class);
    view2131362209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked receives the clicked view, so it must branch on its id to tell the five
        // sources apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_topic_ll, "field 'nextTopicLl' and method 'onViewClicked'");
    target.nextTopicLl = Utils.castView(view, R.id.next_topic_ll, "field 'nextTopicLl'", LinearLayout.class);
    view2131362208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // noEnableV is bound as a plain View between the click bindings. Lookup order only affects
    // which missing id is reported first.
    target.noEnableV = Utils.findRequiredView(source, R.id.no_enable_v, "field 'noEnableV'");
    // Click-only binding: nothing is assigned to the activity, only the listener and the stored
    // reference.
    view = Utils.findRequiredView(source, R.id.work_remark_tv, "method 'onViewClicked'");
    view2131361977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131361980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_state_list_ll, "method 'onViewClicked'");
    view2131362204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Debouncing drops a rapid second tap, so onViewClicked is not run twice for a double tap.
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes the guard above reject any repeated unbind.
    this.target = null;

    target.answerTimeTv = null;
    target.topicListVp = null;
    target.titleTv = null;
    target.questionTypeNameTv = null;
    target.currentTopicNumTv = null;
    target.totalTopicNumTv = null;
    target.commitBtnLl = null;
    target.nextTopicLl = null;
    target.noEnableV = null;

    // Listeners are removed in declaration order, and each reference is nulled right after, so the
    // binding keeps no views.
    view2131362209.setOnClickListener(null);
    view2131362209 = null;
    view2131362208.setOnClickListener(null);
    view2131362208 = null;
    view2131361977.setOnClickListener(null);
    view2131361977 = null;
    view2131361980.setOnClickListener(null);
    view2131361980 = null;
    view2131362204.setOnClickListener(null);
    view2131362204 = null;
  }
}
