/*
 * Connects SinglePointBreachActivity's four view fields and its two clickable views to the views
 * found under a root view. Both click targets call onViewClicked. unbind reverses this.
 */
package com.example.administrator.studentsclient.activity.homepractice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class SinglePointBreachActivity_ViewBinding<T extends SinglePointBreachActivity> implements Unbinder {
    protected T target;

    private View backView;
    private View singlePointBreachView;

    @UiThread
    public SinglePointBreachActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the view with that id is missing or has another type. The string
        // names the field or method in the error message.
        target.subjectListRv = Utils.findRequiredViewAsType(source, R.id.subject_list_rv, "field 'subjectListRv'", RecyclerView.class);
        target.knowledgeListLv = Utils.findRequiredViewAsType(source, R.id.knowledge_list_lv, "field 'knowledgeListLv'", ListView.class);
        target.notGetExamSubjectListTv = Utils.findRequiredViewAsType(source, R.id.not_get_exam_subject_list_tv, "field 'notGetExamSubjectListTv'", TextView.class);
        target.noDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noDataLl'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        backView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive too close together before it
        // calls the activity handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.single_point_breach_ll, "method 'onViewClicked'");
        singlePointBreachView = view;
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
        // A second call to unbind throws because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.subjectListRv = null;
        target.knowledgeListLv = null;
        target.notGetExamSubjectListTv = null;
        target.noDataLl = null;

        // Listeners are removed so the views no longer call into the activity after unbinding.
        backView.setOnClickListener(null);
        backView = null;
        singlePointBreachView.setOnClickListener(null);
        singlePointBreachView = null;

        this.target = null;
    }
}
