/*
 * Connects the six row views of NewestTaskAdapter.ViewHolder, five TextViews and one LinearLayout,
 * to children of a row view, then clears them in unbind. The holder reference is nulled last, so a
 * second unbind call throws instead of clearing twice.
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

public class NewestTaskAdapter$ViewHolder_ViewBinding<T extends NewestTaskAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public NewestTaskAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.itemNewestTaskSubjectTv = Utils.findRequiredViewAsType(source, R.id.item_newest_task_subject_tv, "field 'itemNewestTaskSubjectTv'", TextView.class);
        target.itemNewestTaskTypeTv = Utils.findRequiredViewAsType(source, R.id.item_newest_task_type_tv, "field 'itemNewestTaskTypeTv'", TextView.class);
        target.itemNewestTaskNameTv = Utils.findRequiredViewAsType(source, R.id.item_newest_task_name_tv, "field 'itemNewestTaskNameTv'", TextView.class);
        target.itemNewestTaskDeadlineTv = Utils.findRequiredViewAsType(source, R.id.item_newest_task_deadline_tv, "field 'itemNewestTaskDeadlineTv'", TextView.class);
        // Field name and id differ here: itemFinishStateTv is read from task_finish_state_tv, and
        // the quoted text names the field in any failure message.
        target.itemFinishStateTv = Utils.findRequiredViewAsType(source, R.id.task_finish_state_tv, "field 'itemFinishStateTv'", TextView.class);
        // This lookup expects a LinearLayout; the adapter attaches its see-task click listener to
        // it.
        target.itemNewestTaskSeeLl = Utils.findRequiredViewAsType(source, R.id.item_newest_task_see_ll, "field 'itemNewestTaskSeeLl'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.itemNewestTaskSubjectTv = null;
        target.itemNewestTaskTypeTv = null;
        target.itemNewestTaskNameTv = null;
        target.itemNewestTaskDeadlineTv = null;
        target.itemFinishStateTv = null;
        target.itemNewestTaskSeeLl = null;

        this.target = null;
    }
}
