/*
 * Binds the four score text views of a recent-score row to its holder and clears them on unbind.
 * Each field is looked up by id and type-checked during construction. After unbind the target is
 * gone and a second unbind throws.
 */
package com.example.administrator.studentsclient.adapter.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class HomeVariousDisciplinesScoreAdapter$ViewHolder_ViewBinding<T extends HomeVariousDisciplinesScoreAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public HomeVariousDisciplinesScoreAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Fails immediately if subject_name_tv is missing from the row or is not a TextView.
        target.subjectNameTv = Utils.findRequiredViewAsType(source, R.id.subject_name_tv, "field 'subjectNameTv'", TextView.class);
        target.myScoreTv = Utils.findRequiredViewAsType(source, R.id.my_score_tv, "field 'myScoreTv'", TextView.class);
        target.classHighestScoreTv = Utils.findRequiredViewAsType(source, R.id.class_highest_score_tv, "field 'classHighestScoreTv'", TextView.class);
        target.totalScoreTv = Utils.findRequiredViewAsType(source, R.id.total_score_tv, "field 'totalScoreTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared, so repeating unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.subjectNameTv = null;
        target.myScoreTv = null;
        target.classHighestScoreTv = null;
        target.totalScoreTv = null;

        // Dropping the target lets the holder be collected even if this object is still
        // referenced.
        this.target = null;
    }
}
