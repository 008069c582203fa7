/*
 * Fills the five view fields of a subject-list row holder from the row's view, and later clears
 * them. The constructor looks up each view by id in the source view and casts it to the field's
 * widget type, using ButterKnife's required-view lookup. unbind nulls every field and then the
 * stored target, so the holder keeps no view references after it.
 */
package com.example.administrator.studentsclient.adapter.homework.dailyhomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class SinglePointBreachSubjectListAdapter$SubjectListHolder_ViewBinding<T extends SinglePointBreachSubjectListAdapter.SubjectListHolder> implements Unbinder {

    /**
     * Holder whose fields this binding fills; unbind sets it to null, which marks the binding as
     * cleared.
     */
    protected T target;

    @UiThread
    public SinglePointBreachSubjectListAdapter$SubjectListHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.subjectNameTv = Utils.findRequiredViewAsType(source, R.id.subject_name_tv, "field 'subjectNameTv'", TextView.class);
        target.scoreLevelIv = Utils.findRequiredViewAsType(source, R.id.score_level_iv, "field 'scoreLevelIv'", ImageView.class);
        target.practiceNumberTv = Utils.findRequiredViewAsType(source, R.id.practice_number_tv, "field 'practiceNumberTv'", TextView.class);
        target.subjectBgRl = Utils.findRequiredViewAsType(source, R.id.subject_bg_rl, "field 'subjectBgRl'", RelativeLayout.class);
        target.itemViewLl = Utils.findRequiredViewAsType(source, R.id.item_view_ll, "field 'itemViewLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already null and fails here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.subjectNameTv = null;
        target.scoreLevelIv = null;
        target.practiceNumberTv = null;
        target.subjectBgRl = null;
        target.itemViewLl = null;

        this.target = null;
    }
}
