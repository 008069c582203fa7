/*
 * Connects the holder's five view fields to views in an inflated item layout, and later clears
 * them. The constructor runs once per holder on the UI thread, before the fields are read; unbind
 * reverses it and may run only once.
 */
package com.example.administrator.studentsclient.adapter.syncpractice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class SyncPracticeSubjectListAdapter$SubjectListHolder_ViewBinding<T extends SyncPracticeSubjectListAdapter.SubjectListHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public SyncPracticeSubjectListAdapter$SubjectListHolder_ViewBinding(T target, View source) {
        // Kept so unbind can reach the same holder; null marks the binding as already cleared.
        this.target = target;

        // Each lookup finds the view by id under source and casts it to the given class. It fails
        // with the quoted field name when the view is absent or has another type.
        target.subjectNameTv = Utils.findRequiredViewAsType(source, R.id.subject_name_tv, "field 'subjectNameTv'", TextView.class);
        target.lockUpRl = Utils.findRequiredViewAsType(source, R.id.lock_up_rl, "field 'lockUpRl'", RelativeLayout.class);
        target.practiceNumberTv = Utils.findRequiredViewAsType(source, R.id.practice_number_tv, "field 'practiceNumberTv'", TextView.class);
        target.subjectBgRl = Utils.findRequiredViewAsType(source, R.id.subject_bg_rl, "field 'subjectBgRl'", RelativeLayout.class);
        target.itemViewLl = Utils.findRequiredViewAsType(source, R.id.item_view_ll, "field 'itemViewLl'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.subjectNameTv = null;
        target.lockUpRl = null;
        target.practiceNumberTv = null;
        target.subjectBgRl = null;
        target.itemViewLl = null;

        this.target = null;
    }
}
