/*
 * Fills the five text fields of a HomeTaskAdapter row holder from an inflated row and sets them
 * back to null on unbind. The constructor runs when the holder calls ButterKnife.bind, and unbind
 * can be called only once.
 */
package com.example.administrator.studentsclient.adapter.hometask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class HomeTaskAdapter$ViewHolder_ViewBinding<T extends HomeTaskAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public HomeTaskAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id, or a view that is not a TextView, makes the lookup throw
        // IllegalStateException with the quoted field name when the row is created rather than at
        // first use.
        target.taskTitleTv = Utils.findRequiredViewAsType(source, R.id.task_title_tv, "field 'taskTitleTv'", TextView.class);
        target.taskReleaseTimeTv = Utils.findRequiredViewAsType(source, R.id.task_release_time_tv, "field 'taskReleaseTimeTv'", TextView.class);
        target.taskEndTimeTv = Utils.findRequiredViewAsType(source, R.id.task_end_time_tv, "field 'taskEndTimeTv'", TextView.class);
        target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
        target.taskFinishNumTv = Utils.findRequiredViewAsType(source, R.id.task_finish_num_tv, "field 'taskFinishNumTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.taskTitleTv = null;
        target.taskReleaseTimeTv = null;
        target.taskEndTimeTv = null;
        target.tvSubject = null;
        target.taskFinishNumTv = null;

        // Null here marks the bindings as cleared, so the check above rejects a repeated unbind.
        this.target = null;
    }
}
