/*
 * Fills the image, text and layout fields of a HomeTaskDetailsAdapter row holder from an inflated
 * row and clears them on unbind. The constructor runs from ButterKnife.bind inside the holder's
 * constructor, after RecyclerView.ViewHolder has stored the item view. unbind is allowed once per
 * instance.
 */
package com.example.administrator.studentsclient.adapter.hometask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class HomeTaskDetailsAdapter$ViewHolder_ViewBinding<T extends HomeTaskDetailsAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public HomeTaskDetailsAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Ids are looked up only inside source, the row view, so an id name such as
        // task_finish_state_tv can also appear in another layout. A missing id or a wrong view
        // type throws IllegalStateException naming the quoted field.
        target.fileTypeIv = Utils.findRequiredViewAsType(source, R.id.item_task_details_file_iv, "field 'fileTypeIv'", ImageView.class);
        target.playIv = Utils.findRequiredViewAsType(source, R.id.item_task_details_play_iv, "field 'playIv'", ImageView.class);
        target.subjectNameTv = Utils.findRequiredViewAsType(source, R.id.item_task_details_subject_name_tv, "field 'subjectNameTv'", TextView.class);
        target.taskSubjectNameTv = Utils.findRequiredViewAsType(source, R.id.item_task_details_subject_tv, "field 'taskSubjectNameTv'", TextView.class);
        target.taskTitleTv = Utils.findRequiredViewAsType(source, R.id.item_task_details_title_tv, "field 'taskTitleTv'", TextView.class);
        target.taskFinishStateTv = Utils.findRequiredViewAsType(source, R.id.task_finish_state_tv, "field 'taskFinishStateTv'", TextView.class);
        target.taskDetailsRl = Utils.findRequiredViewAsType(source, R.id.item_task_details_rl, "field 'taskDetailsRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.fileTypeIv = null;
        target.playIv = null;
        target.subjectNameTv = null;
        target.taskSubjectNameTv = null;
        target.taskTitleTv = null;
        target.taskFinishStateTv = null;
        target.taskDetailsRl = null;

        // After this the holder no longer references the row's views, and a second unbind throws.
        this.target = null;
    }
}
