/*
 * Binds QuestionAnswerDetailActivity's @BindView fields to views under a source view, then clears
 * them again through ButterKnife's Unbinder contract. The constructor fills every field once, and
 * unbind nulls the same fields and drops the target, so a binding can be unbound only once.
 */
package com.example.administrator.studentsclient.activity.homework.synchronousClassroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class QuestionAnswerDetailActivity_ViewBinding<T extends QuestionAnswerDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws an exception naming the field if the id is missing or the view is not of
     * the given type, so the layout must contain all nine views.
     */
    @UiThread
    public QuestionAnswerDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.wrongTopicBack = Utils.findRequiredViewAsType(source, R.id.wrong_topic_back, "field 'wrongTopicBack'", TextView.class);
        target.listQuestionNo = Utils.findRequiredViewAsType(source, R.id.list_question_no, "field 'listQuestionNo'", RecyclerView.class);
        target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", ImageView.class);
        target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", TextView.class);
        target.tvMyAnswer = Utils.findRequiredViewAsType(source, R.id.tv_my_answer, "field 'tvMyAnswer'", TextView.class);
        target.imgMyAnswer = Utils.findRequiredViewAsType(source, R.id.img_my_answer, "field 'imgMyAnswer'", ImageView.class);
        target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
        target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
        target.gridQuestion = Utils.findRequiredViewAsType(source, R.id.grid_question, "field 'gridQuestion'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run; a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Releases the view references so the activity no longer holds them.
        target.wrongTopicBack = null;
        target.listQuestionNo = null;
        target.btnMore = null;
        target.tvQuestionTitle = null;
        target.tvMyAnswer = null;
        target.imgMyAnswer = null;
        target.tvAnswer = null;
        target.tvAnalysis = null;
        target.gridQuestion = null;

        // Clearing target is what makes the check above fire on any later call.
        this.target = null;
    }
}
