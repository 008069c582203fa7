/*
 * Connects NewHomeWorkFragment to its inflated layout. The constructor looks up each required view
 * by id, assigns it to the fragment's matching field, and attaches debounced click listeners to
 * three views that all forward to onViewClicked. It keeps the target and those three views so that
 * unbind can reverse all of it, nulling the fields and removing the listeners. The fragment
 * creates this object through ButterKnife.bind in onCreateView and calls unbind in onDestroyView.
 */
package com.example.administrator.studentsclient.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewHomeWorkFragment_ViewBinding<T extends NewHomeWorkFragment> implements Unbinder {
    /**
     * Null after unbind, so a second unbind call throws.
     */
    protected T target;

    /**
     * The three view fields keep the clickable views so unbind can remove their listeners.
     */
    private View view2131690652;

    private View view2131690141;

    private View view2131690654;

    @UiThread
    public NewHomeWorkFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted field description if the id is missing or
        // has another type, so the layout must contain every one of the eight views.
        target.mConsolidationPracticeLv = Utils.findRequiredViewAsType(source, R.id.consolidation_practice_lv, "field 'mConsolidationPracticeLv'", ListView.class);
        target.homeworkListLv = Utils.findRequiredViewAsType(source, R.id.homework_list_lv, "field 'homeworkListLv'", ListView.class);
        target.homeworkNoDataRl = Utils.findRequiredViewAsType(source, R.id.homework_no_data_rl, "field 'homeworkNoDataRl'", RelativeLayout.class);
        target.wrongQuestionNumberTv = Utils.findRequiredViewAsType(source, R.id.wrong_question_number_tv, "field 'wrongQuestionNumberTv'", TextView.class);
        target.alreadyRetrainingNumberTv = Utils.findRequiredViewAsType(source, R.id.already_retraining_number_tv, "field 'alreadyRetrainingNumberTv'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.homework_list_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.singlePointBreachAchievementLl = Utils.findRequiredViewAsType(source, R.id.single_point_breach_achievement_ll, "field 'singlePointBreachAchievementLl'", LinearLayout.class);
        target.noDataRl = Utils.findRequiredViewAsType(source, R.id.consolidation_practice_no_data_rl, "field 'noDataRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.homework_all_tv, "method 'onViewClicked'");
        view2131690652 = view;
        // DebouncingOnClickListener drops clicks that follow too quickly before forwarding to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.single_point_breach_ll, "method 'onViewClicked'");
        view2131690141 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_wrong_question_book_ll, "method 'onViewClicked'");
        view2131690654 = view;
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
        // Stops a second unbind from touching a fragment whose bindings are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mConsolidationPracticeLv = null;
        target.homeworkListLv = null;
        target.homeworkNoDataRl = null;
        target.wrongQuestionNumberTv = null;
        target.alreadyRetrainingNumberTv = null;
        target.refreshLayout = null;
        target.singlePointBreachAchievementLl = null;
        target.noDataRl = null;

        // Removing the listeners drops their references to the target, so the views no longer keep
        // the fragment reachable.
        view2131690652.setOnClickListener(null);
        view2131690652 = null;
        view2131690141.setOnClickListener(null);
        view2131690141 = null;
        view2131690654.setOnClickListener(null);
        view2131690654 = null;

        this.target = null;
    }
}
