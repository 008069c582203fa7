/*
 * Connects PracticeHistoryActivity's annotated fields to views in its layout. The constructor
 * looks up each view by id, checks its type and assigns it to the target's field. It also attaches
 * a click listener to the back view that calls onViewClicked. unbind nulls those fields, detaches
 * the listener and clears the target, so it can run only once per binding.
 */
package com.example.administrator.studentsclient.activity.homepractice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.example.tablayout.lib.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PracticeHistoryActivity_ViewBinding<T extends PracticeHistoryActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the listener it attached.
     */
    private View tvBackView;

    @UiThread
    public PracticeHistoryActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or has the wrong type, which makes
        // each of these views mandatory in the layout.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        target.subjectListStl = Utils.findRequiredViewAsType(source, R.id.subject_list_stl, "field 'subjectListStl'", SegmentTabLayout.class);
        target.timeListStl = Utils.findRequiredViewAsType(source, R.id.time_list_stl, "field 'timeListStl'", SegmentTabLayout.class);
        target.mReportSrl = Utils.findRequiredViewAsType(source, R.id.report_srl, "field 'mReportSrl'", SmartRefreshLayout.class);
        target.mReportListLv = Utils.findRequiredViewAsType(source, R.id.report_list_lv, "field 'mReportListLv'", ListView.class);
        target.mCloudResourceNoDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'mCloudResourceNoDataLl'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        tvBackView = view;
        // DebouncingOnClickListener drops clicks that come in quick succession, so onViewClicked
        // runs once per burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleTv = null;
        target.subjectListStl = null;
        target.timeListStl = null;
        target.mReportSrl = null;
        target.mReportListLv = null;
        target.mCloudResourceNoDataLl = null;

        tvBackView.setOnClickListener(null);
        tvBackView = null;

        // Clearing target here is what makes any later unbind call fail.
        this.target = null;
    }
}
