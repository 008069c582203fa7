// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.ui.fragment.homework.dailyhomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills the RecyclerView and the two counter TextViews of a TopicAnswerInfoFragment, and nulls
 * them on unbind. It is created in onCreateView, and the returned binder is kept for
 * onDestroyView.
 */
public class TopicAnswerInfoFragment_ViewBinding implements Unbinder {
  private TopicAnswerInfoFragment target;

  @UiThread
  public TopicAnswerInfoFragment_ViewBinding(TopicAnswerInfoFragment target, View source) {
    this.target = target;

    // Throws if topic_answer_info_rv, total_topic_num_tv or current_topic_num_tv is missing or of
    // another type.
    target.topicAnswerInfoRv = Utils.findRequiredViewAsType(source, R.id.topic_answer_info_rv, "field 'topicAnswerInfoRv'", RecyclerView.class);
    target.totalTopicNumTv = Utils.findRequiredViewAsType(source, R.id.total_topic_num_tv, "field 'totalTopicNumTv'", TextView.class);
    target.currentTopicNumTv = Utils.findRequiredViewAsType(source, R.id.current_topic_num_tv, "field 'currentTopicNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicAnswerInfoFragment target = this.target;
    // The fragment calls this once per view. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners were attached, so nulling the three fields is the whole cleanup.
    target.topicAnswerInfoRv = null;
    target.totalTopicNumTv = null;
    target.currentTopicNumTv = null;
  }
}
