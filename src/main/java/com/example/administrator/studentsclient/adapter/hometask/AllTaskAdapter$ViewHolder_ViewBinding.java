/*
 * Fills the view fields of an AllTaskAdapter row holder from an inflated row, and sets them back
 * to null on unbind. ButterKnife.bind in the holder's constructor finds this class by the holder's
 * class name and runs its constructor. unbind is the reverse step and may run only once per
 * instance.
 */
package com.example.administrator.studentsclient.adapter.hometask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.willy.ratingbar.ScaleRatingBar;

public class AllTaskAdapter$ViewHolder_ViewBinding<T extends AllTaskAdapter.ViewHolder> implements Unbinder {
    /**
     * Holder being filled. It becomes null after unbind, which is how a second unbind is detected.
     */
    protected T target;

    @UiThread
    public AllTaskAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup searches source by id and throws IllegalStateException naming the quoted
        // field if the view is absent or is not of the given type, so a layout missing any of
        // these eight ids fails when the row is created rather than at first use.
        target.taskItemViewLl = Utils.findRequiredViewAsType(source, R.id.task_item_view_ll, "field 'taskItemViewLl'", LinearLayout.class);
        target.taskTypeTv = Utils.findRequiredViewAsType(source, R.id.task_type_tv, "field 'taskTypeTv'", TextView.class);
        target.taskTitleTv = Utils.findRequiredViewAsType(source, R.id.task_title_tv, "field 'taskTitleTv'", TextView.class);
        target.taskPublishTimeTv = Utils.findRequiredViewAsType(source, R.id.task_publish_time_tv, "field 'taskPublishTimeTv'", TextView.class);
        target.taskDeadlineTv = Utils.findRequiredViewAsType(source, R.id.task_deadline_tv, "field 'taskDeadlineTv'", TextView.class);
        target.taskCommitStateTv = Utils.findRequiredViewAsType(source, R.id.task_commit_state_tv, "field 'taskCommitStateTv'", TextView.class);
        target.itemFinishStateTv = Utils.findRequiredViewAsType(source, R.id.task_finish_state_tv, "field 'itemFinishStateTv'", TextView.class);
        target.taskSrb = Utils.findRequiredViewAsType(source, R.id.task_srb, "field 'taskSrb'", ScaleRatingBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.taskItemViewLl = null;
        target.taskTypeTv = null;
        target.taskTitleTv = null;
        target.taskPublishTimeTv = null;
        target.taskDeadlineTv = null;
        target.taskCommitStateTv = null;
        target.itemFinishStateTv = null;
        target.taskSrb = null;

        // Dropping the reference makes a later unbind throw instead of clearing the fields a
        // second time.
        this.target = null;
    }
}
