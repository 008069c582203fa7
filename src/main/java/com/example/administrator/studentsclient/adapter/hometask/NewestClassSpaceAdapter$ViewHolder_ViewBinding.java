/*
 * Connects the three text fields of NewestClassSpaceAdapter.ViewHolder to children of a row view
 * and clears them again. The constructor fills every field from the source view. unbind nulls the
 * same fields and the holder reference, and throws if it is called a second time.
 */
package com.example.administrator.studentsclient.adapter.hometask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class NewestClassSpaceAdapter$ViewHolder_ViewBinding<T extends NewestClassSpaceAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public NewestClassSpaceAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view is not a TextView; the quoted name
        // labels that failure.
        target.itemClassSpaceSubjectTv = Utils.findRequiredViewAsType(source, R.id.item_class_space_subject_tv, "field 'itemClassSpaceSubjectTv'", TextView.class);
        target.itemClassSpaceNameTv = Utils.findRequiredViewAsType(source, R.id.item_class_space_name_tv, "field 'itemClassSpaceNameTv'", TextView.class);
        target.itemClassSpaceKnowledgeTv = Utils.findRequiredViewAsType(source, R.id.item_class_space_knowledge_tv, "field 'itemClassSpaceKnowledgeTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.itemClassSpaceSubjectTv = null;
        target.itemClassSpaceNameTv = null;
        target.itemClassSpaceKnowledgeTv = null;

        this.target = null;
    }
}
