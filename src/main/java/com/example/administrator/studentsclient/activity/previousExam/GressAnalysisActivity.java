/*
 * Loads the student's ranking figures across exams and draws them as a line chart. Two tabs switch
 * between each exam's getBjpm and getNjpm figure. onCreate binds the views and sends one request;
 * the success callback refills charts and calls showChart. Tab taps only flip classFlag and redraw
 * from the same cached list, with no new request. On failure the chart is redrawn from whatever
 * charts already holds. On the first load that list is empty, so the empty-state layout appears.
 */
package com.example.administrator.studentsclient.activity.previousExam;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.bean.preniousExam.GetExamErrQuestionBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetExamErrQuestionResultBean;
import com.example.administrator.studentsclient.bean.preniousExam.TranscriptChartsBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.view.common.LineChartUtil;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.view.LineChartView;

/**
 * 成绩分析：历次考试的班级排名或年级排名走势
 */
public class GressAnalysisActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.line_myclass)
    View lineMyClass;
    @BindView(R.id.line_mygrade)
    View lineMyGrade;
    @BindView(R.id.lcv)
    LineChartView lcv;
    @BindView(R.id.rl_none)
    RelativeLayout rlNone;

    /**
     * Cached result of the last successful request. Every redraw, including tab switches, reads
     * from it.
     */
    private List<TranscriptChartsBean> charts = new ArrayList<>();
    /**
     * true 显示班级排名，false 显示年级排名
     */
    private boolean classFlag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gress_analysis);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.history_test_2);
        getExamErrQuestion();
    }

    private void getExamErrQuestion() {
        // The request carries only the student number taken from preferences.
        GetExamErrQuestionBean getExamErrQuestionBean = new GetExamErrQuestionBean();
        getExamErrQuestionBean.setStudentNo(SharePreferenceUtil.getStudentTeacherId());
        new HttpImpl().getExamErrQuestion(new HttpInterface() {
            @Override
            public void success(String result) {
                GetExamErrQuestionResultBean bean = new Gson().fromJson(result, GetExamErrQuestionResultBean.class);
                // Stops before touching views if the response cannot be parsed or the activity is
                // closing.
                if (bean == null || bean.getMeta() == null || isFinishing()) {
                    return;
                }
                if (!bean.getMeta().isSuccess()) {
                    ToastUtil.showText(bean.getMeta().getMessage());
                    return;
                }
                // Cleared before adding, so a successful response replaces earlier data instead of
                // adding to it. A response without chart data leaves the list empty, and the empty
                // state is shown.
                charts.clear();
                if (bean.getData() != null && bean.getData().getTranscriptCharts() != null) {
                    charts.addAll(bean.getData().getTranscriptCharts());
                }
                showChart();
            }

            @Override
            public void fail(String message) {
                if (isFinishing()) {
                    return;
                }
                // Shows a toast, then redraws from the existing cache.
                ToastUtil.showText(UiUtil.getString(R.string.get_data_fail));
                showChart();
            }

            @Override
            public void netError() {
                if (isFinishing()) {
                    return;
                }
                showChart();
            }
        }, getExamErrQuestionBean);
    }

    /**
     * 排名为空的考试不画
     */
    private void showChart() {
        // xList and yList stay index-aligned because both are added to only when the rank is
        // non-null.
        List<String> xList = new ArrayList<>();
        List<Float> yList = new ArrayList<>();
        float maxRank = 0;
        for (TranscriptChartsBean chart : charts) {
            // For example, three exams with ranks 3, null and 7 give two exam names, y = [3.0,
            // 7.0] and maxRank = 7.
            Integer rank = classFlag ? chart.getBjpm() : chart.getNjpm();
            if (rank != null) {
                xList.add(chart.getKsmc());
                yList.add((float) rank);
                maxRank = Math.max(maxRank, rank);
            }
        }
        // maxRank starts at 0, so if every rank is 0 or below, the empty state is shown even when
        // yList has points.
        if (yList.isEmpty() || maxRank <= 0) {
            rlNone.setVisibility(View.VISIBLE);
            lcv.setVisibility(View.GONE);
            return;
        }
        rlNone.setVisibility(View.GONE);
        // Passes the collected labels and values, the two axis titles and the largest rank to
        // LineChartUtil, which sets up lcv.
        new LineChartUtil(this, lcv, xList, yList, UiUtil.getString(R.string.P0203_tv_test_name),
                UiUtil.getString(R.string.P0203_tv_rank), maxRank, null, true, true).initLineChart();
    }

    @OnClick({R.id.tv_back, R.id.ll_myclass, R.id.ll_mygrade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_myclass:
                // INVISIBLE rather than GONE keeps the hidden indicator's space, so the tab layout
                // does not shift.
                classFlag = true;
                lineMyClass.setVisibility(View.VISIBLE);
                lineMyGrade.setVisibility(View.INVISIBLE);
                showChart();
                break;
            case R.id.ll_mygrade:
                classFlag = false;
                lineMyClass.setVisibility(View.INVISIBLE);
                lineMyGrade.setVisibility(View.VISIBLE);
                showChart();
                break;
        }
    }
}
