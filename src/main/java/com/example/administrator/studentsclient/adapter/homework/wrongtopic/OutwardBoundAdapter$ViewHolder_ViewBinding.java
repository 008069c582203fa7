/*
 * Looks up the four TextViews of an OutwardBoundAdapter row holder by id, assigns them to the
 * holder's fields, and clears them again on unbind.
 */
package com.example.administrator.studentsclient.adapter.homework.wrongtopic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class OutwardBoundAdapter$ViewHolder_ViewBinding<T extends OutwardBoundAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public OutwardBoundAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing or the view is not a TextView, naming the
        // field in the message.
        target.wrongTopicItemTv = Utils.findRequiredViewAsType(source, R.id.wrong_topic_item_tv, "field 'wrongTopicItemTv'", TextView.class);
        target.wrongTopicQuestionContext = Utils.findRequiredViewAsType(source, R.id.wrong_topic_question_context, "field 'wrongTopicQuestionContext'", TextView.class);
        target.wrongTopicQuestionAnswer = Utils.findRequiredViewAsType(source, R.id.wrong_topic_question_answer, "field 'wrongTopicQuestionAnswer'", TextView.class);
        target.wrongTopicItemOutward = Utils.findRequiredViewAsType(source, R.id.wrong_topic_item_outward, "field 'wrongTopicItemOutward'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.wrongTopicItemTv = null;
        target.wrongTopicQuestionContext = null;
        target.wrongTopicQuestionAnswer = null;
        target.wrongTopicItemOutward = null;

        // Dropping the holder reference marks the binding as cleared for the check above.
        this.target = null;
    }
}
