/*
 * Shows a full-screen popup with a horizontal row of period options and a three-column grid of
 * class reports fetched from the server. The constructor binds the views, creates both adapters
 * over the months and reports lists, then fills months and requests reports for the current
 * period. Tapping a period stores it and fetches the reports again while the popup stays open.
 * Tapping a report passes its id, the period and the report name to the caller's OnClickListener,
 * then closes the popup. chooseMonth and chooseTest carry the current selection between these
 * steps.
 */
package com.example.administrator.studentsclient.ui.view.personal;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.adapter.homework.synchrinousClassroom.MonthChooseListAdapter;
import com.example.administrator.studentsclient.bean.homework.syncClassroom.ClassReportListBean;
import com.example.administrator.studentsclient.bean.homework.syncClassroom.SubjectChooseBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.common.ShowPopUpWindow;
import com.example.administrator.studentsclient.utils.DateUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ShowPopInteractiveListWindow extends ShowPopUpWindow {

    @BindView(R.id.list_month)
    RecyclerView listMonth;
    @BindView(R.id.list_report)
    RecyclerView listReport;
    @BindView(R.id.pop_layout)
    LinearLayout popLayout;
    @BindView(R.id.allSubject_TextView)
    TextView allSubjectTextView;
    private MonthChooseListAdapter monthAdapter;
    private MonthChooseListAdapter reportAdapter;
    Context context;
    private OnClickListener onClicklistener;
    /**
     * This period label marks the current choice in the month adapter, and DateUtil turns it into
     * the date range for the request.
     */
    private String chooseMonth = "";
    private String chooseTest = "";
    /**
     * Holds the five fixed period options filled in by initData. The adapters keep these same list
     * objects, so in-place changes appear once an adapter is notified.
     */
    private List<SubjectChooseBean> months = new ArrayList<>();
    private List<SubjectChooseBean> reports = new ArrayList<>();
    private int subjectId;
    /**
     * Passed unchanged to the report request.
     */
    int useDis;

    public ShowPopInteractiveListWindow(Activity activity, String chooseMonth, String chooseTest, int subjectId, OnClickListener onClicklistener, int useDis) {
        super.setContext(activity);
        this.context = activity;
        this.onClicklistener = onClicklistener;
        this.chooseMonth = chooseMonth;
        this.chooseTest = chooseTest;
        this.subjectId = subjectId;
        this.useDis = useDis;
        initBasePopWindow(R.layout.pop_report_layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Constants.POP_ALL);
        setPopViewBg(new ColorDrawable(0xB0D7D7D7));
        ButterKnife.bind(this, getView());
        initView();
        // initView must run first, because the success path of getClassReportList calls
        // reportAdapter.notifyDataSetChanged and needs that adapter.
        initData();
    }

    private void initData() {
        months.add(new SubjectChooseBean(UiUtil.getString(R.string.one_month)));
        months.add(new SubjectChooseBean(UiUtil.getString(R.string.three_month)));
        months.add(new SubjectChooseBean(UiUtil.getString(R.string.half_year)));
        months.add(new SubjectChooseBean(UiUtil.getString(R.string.one_year)));
        months.add(new SubjectChooseBean(UiUtil.getString(R.string.beyond_one_year)));

        getClassReportList();
    }

    private void initView() {
        LinearLayoutManager manager1 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // 3 columns, orientation 1 (vertical), not reversed.
        GridLayoutManager manager2 = new GridLayoutManager(context, 3, 1, false);
        listMonth.setLayoutManager(manager1);
        listReport.setLayoutManager(manager2);

        monthAdapter = new MonthChooseListAdapter(context, months, chooseMonth);
        reportAdapter = new MonthChooseListAdapter(context, reports, chooseTest);
        listMonth.setAdapter(monthAdapter);
        listReport.setAdapter(reportAdapter);
        bindListener();
    }

    /**
     * 获取课上报告列表
     */
    private void getClassReportList() {
        // Only the first two entries of the returned array are used, as the two date arguments of
        // the request.
        String[] date = DateUtil.getDayDateFromStr(chooseMonth);
        new HttpImpl().getClassReportList(new HttpInterface() {
            @Override
            public void success(String response) {
                ClassReportListBean data = new Gson().fromJson(response, ClassReportListBean.class);
                // When meta reports no success, or when fail or netError fires, the previous
                // reports list stays unchanged.
                if (data.getMeta().isSuccess()) {
                    reports.clear();
                    // Position 0 always holds the all-homework entry with an empty id; server
                    // reports follow from position 1 in response order.
                    reports.add(new SubjectChooseBean(UiUtil.getString(R.string.all_homework), 0, ""));
                    for (int i = 0; i < data.getData().getList().size(); i++) {
                        ClassReportListBean.DataBean.listDateBean bean = data.getData().getList().get(i);
                        reports.add(new SubjectChooseBean(bean.getReportName(), 0, bean.getId()));
                    }
                    reportAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(String message) {

            }

            @Override
            public void netError() {

            }
        }, subjectId, date[0], date[1], -1, useDis);
    }

    private void bindListener() {
        monthAdapter.setOnClickListener(new MonthChooseListAdapter.OnClickListener() {
            @Override
            public void onClick(int position, String month) {
                // A period tap only reloads the report grid; nothing goes to the caller until a
                // report is tapped.
                chooseMonth = month;
                getClassReportList();
            }
        });
        reportAdapter.setOnClickListener(new MonthChooseListAdapter.OnClickListener() {
            @Override
            public void onClick(int position, String reportName) {
                // The adapter's name becomes chooseTest, while the id sent comes from reports at
                // the same position. For example, position 0 sends the empty id of the
                // all-homework entry.
                chooseTest = reportName;
                if (onClicklistener != null) {
                    onClicklistener.onClick(reports.get(position).getSubjectId(), chooseMonth, chooseTest);
                }
                // The popup closes after a report tap even when no listener is set.
                canclePopUpWindow();
            }
        });
    }

    /**
     * Receives the report id, the period label and the report name.
     */
    public interface OnClickListener {
        void onClick(String reportId, String month, String test);
    }
}
