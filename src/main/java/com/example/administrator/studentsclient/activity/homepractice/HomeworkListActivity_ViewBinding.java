/*
 * Binds HomeworkListActivity's view fields to their layout views by id, and routes clicks on the
 * back button and the excellent-homework layout to onViewClicked through
 * DebouncingOnClickListener. The constructor fills the fields and listeners, and unbind clears
 * them. Because unbind sets target to null, a second call throws IllegalStateException.
 */
package com.example.administrator.studentsclient.activity.homepractice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.ui.view.MyGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeworkListActivity_ViewBinding<T extends HomeworkListActivity> implements Unbinder {
    protected T target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View view2131689759;
    private View view2131689881;

    @UiThread
    public HomeworkListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.subjectListGv = Utils.findRequiredViewAsType(source, R.id.subject_list_gv, "field 'subjectListGv'", MyGridView.class);
        target.timeListGv = Utils.findRequiredViewAsType(source, R.id.time_list_gv, "field 'timeListGv'", MyGridView.class);
        // The useDisListGv field is bound to the type_list_gv id, the use-type grid.
        target.useDisListGv = Utils.findRequiredViewAsType(source, R.id.type_list_gv, "field 'useDisListGv'", MyGridView.class);
        target.stateListGv = Utils.findRequiredViewAsType(source, R.id.state_list_gv, "field 'stateListGv'", MyGridView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.homework_list_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.homeworkListLv = Utils.findRequiredViewAsType(source, R.id.homework_list_lv, "field 'homeworkListLv'", ListView.class);
        target.noneLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noneLl'", LinearLayout.class);
        // The string names the bound method for the library's error message when the view is
        // missing.
        view = Utils.findRequiredView(source, R.id.daily_homework_back, "method 'onViewClicked'");
        view2131689759 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.good_homework_ll, "method 'onViewClicked'");
        view2131689881 = view;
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
        // target is null only after an earlier unbind, so this rejects unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.subjectListGv = null;
        target.timeListGv = null;
        target.useDisListGv = null;
        target.stateListGv = null;
        target.refreshLayout = null;
        target.homeworkListLv = null;
        target.noneLl = null;

        // Removing the listeners stops late clicks from reaching onViewClicked after the fields
        // are cleared.
        view2131689759.setOnClickListener(null);
        view2131689759 = null;
        view2131689881.setOnClickListener(null);
        view2131689881 = null;

        this.target = null;
    }
}
