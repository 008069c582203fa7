/*
 * Shows a synchronous-class report for one homework. onCreate binds the views and sets up a
 * horizontal picture list. It then reads homeworkId, subjectId and homeworkType from the launching
 * Intent, opens one loading dialog and starts three independent requests: time and scores, teacher
 * comment pictures and text, and a class-rank line chart. Each callback of each request (success,
 * fail or netError) cancels the same shared dialog, so it closes when the first of the three
 * requests returns. The question-detail button passes homeworkId and homeworkType on to
 * QuestionAnswerDetailActivity.
 */
package com.example.administrator.studentsclient.activity.homework.synchronousClassroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.adapter.homework.synchrinousClassroom.ReportTeacherCommentPicAdapter;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.ExcellentHomeworkLinechartBean;
import com.example.administrator.studentsclient.bean.homework.syncClassroom.ReportDetailTeacherMarkBean;
import com.example.administrator.studentsclient.bean.homework.syncClassroom.ReportDetailTimeBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.view.common.LineChartUtil;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.utils.DateUtil;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.google.gson.Gson;

import com.example.administrator.studentsclient.activity.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.view.LineChartView;

/**
 * 同步课报告详情
 */
public class ReportDetailActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.wrong_topic_back)
    TextView wrongTopicBack;
    @BindView(R.id.tv_report_time)
    TextView tvReportTime;
    @BindView(R.id.tv_report_score)
    TextView tvReportScore;
    @BindView(R.id.tv_report_total_score)
    TextView tvReportTotalScore;
    @BindView(R.id.tv_report_average_time)
    TextView tvReportAverageTime;
    @BindView(R.id.tv_report_average_score)
    TextView tvReportAverageScore;
    @BindView(R.id.commit_img_tv)
    TextView commitImgTv;
    @BindView(R.id.list_comment)
    RecyclerView listComment;
    @BindView(R.id.lineChart)
    LineChartView lineChart;
    @BindView(R.id.btn_question_detail)
    TextView btnQuestionDetail;
    @BindView(R.id.tv_teacher_comment)
    TextView tvTeacherComment;

    /**
     * Backing list handed to the adapter in initView; getReportMark appends to this same instance
     * and then notifies the adapter, so the field must not be reassigned to a new list.
     */
    private List<String> commentPic = new ArrayList<>();
    private ReportTeacherCommentPicAdapter adapter;
    private Context mContext;
    private String homeworkId;
    private int homeworkType;
    private int subjectId;
    /**
     * Shared by all three requests started in initData and created there before any of them, so no
     * callback sees it null.
     */
    LoadingDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_detail);
        // Binding has to happen before initView, which uses listComment and btnQuestionDetail.
        ButterKnife.bind(this);
        // initView runs before initData so the adapter already exists when a request callback
        // calls notifyDataSetChanged.
        initView();
        initData();
    }


    private void initView() {
        mContext = this;
        // A horizontal, non-reversed layout puts the teacher's comment pictures side by side in
        // server order.
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        listComment.setLayoutManager(manager);
        adapter = new ReportTeacherCommentPicAdapter(mContext, commentPic);
        listComment.setAdapter(adapter);

        bindListener();
    }

    private void initData() {
        homeworkId = getIntent().getStringExtra("homeworkId");
        // Without a subjectId extra the English subject id is used; homeworkType falls back to 0,
        // and homeworkId is null when absent.
        subjectId = getIntent().getIntExtra("subjectId", Constants.SUBJECT_ENGLISH_ID);
        homeworkType = getIntent().getIntExtra("homeworkType", 0);

        dialog = new LoadingDialog(this,getString(R.string.loading_now),true);
        // Shown once for all three requests, with no count of how many have finished.
        dialog.showDialog();
        getReportTime();
        getReportMark();
        getReportRank();

    }

    private void bindListener() {
        btnQuestionDetail.setOnClickListener(this);
    }

    private void getReportTime() {
        HttpImpl http = new HttpImpl();
        http.getReportDetailScore(new HttpInterface() {
            @Override
            public void success(String response) {
                ReportDetailTimeBean data = new Gson().fromJson(response, ReportDetailTimeBean.class);
                // When the meta flag is false the texts keep their layout defaults, but the dialog
                // is still cancelled below.
                if (data.getMeta().isSuccess() == true) {
                    tvReportTime.setText(DateUtil.ssToHour(data.getData().getStudentSpentTime()));
                    // Prefixing an empty string turns the numeric value into its text form before
                    // it is set.
                    tvReportScore.setText("" + data.getData().getStudentTotalScore());
                    tvReportTotalScore.setText("" + data.getData().getFullMark());
                    tvReportAverageTime.setText(DateUtil.ssToHour(data.getData().getAverageSpentTime()));
                    tvReportAverageScore.setText("" + data.getData().getAverageScore());
                }
                dialog.cancelDialog();

            }

            @Override
            public void fail(String message) {
                dialog.cancelDialog();
            }

            @Override
            public void netError() {
                dialog.cancelDialog();
            }
        }, SharePreferenceUtil.getStudentNo(), homeworkId);
    }

    private void getReportMark() {
        HttpImpl http = new HttpImpl();
        http.getReportDetailMark(new HttpInterface() {
            @Override
            public void success(String response) {
                ReportDetailTeacherMarkBean data = new Gson().fromJson(response, ReportDetailTeacherMarkBean.class);
                if (data.getMeta().isSuccess() == true) {

                    // Appends one picture URL per returned item in server order; a second call
                    // would add to the list rather than replace it.
                    for (ReportDetailTeacherMarkBean.DataBean bean : data.getData()){
                        commentPic.add(bean.getPicUrl());
                    }
                    adapter.notifyDataSetChanged();
                    // Only the first item's comment text is shown; with an empty list the comment
                    // view keeps its default text.
                    if (data.getData().size()>0){
                        tvTeacherComment.setText(data.getData().get(0).getTeacherComment());
                    }
                }
                dialog.cancelDialog();
            }

            @Override
            public void fail(String message) {
                dialog.cancelDialog();
            }

            @Override
            public void netError() {
                dialog.cancelDialog();
            }
        }, SharePreferenceUtil.getStudentNo(), homeworkId);

    }

    private void getReportRank() {
        HttpImpl http = new HttpImpl();
        http.getReportDetailRankChart(new HttpInterface() {
            @Override
            public void success(String response) {
                ExcellentHomeworkLinechartBean data = new Gson().fromJson(response, ExcellentHomeworkLinechartBean.class);
                if (data.getMeta().isSuccess() == true) {
                    // A null or empty list leaves the chart untouched, and the dialog is still
                    // cancelled.
                    if (data.getData() != null && data.getData().size() > 0) {

                        //处理折线图需要的数据
                        float totalNum = 0;

                        List<String> xValues = new ArrayList<>();
                        List<Float> yValues = new ArrayList<>();

                        for (int i = 0; i < data.getData().size(); i++) {
                            // The chart's total always comes from the first item, for example
                            // items with totalNum 40 and 42 give 40; it is reassigned on every
                            // pass but only ever read from index 0.
                            totalNum = data.getData().get(0).getTotalNum();
                            // x labels are homework times and y values are class ranks; both lists
                            // follow the server order index for index.
                            xValues.add(data.getData().get(i).getHomeworkTime());
                            yValues.add(data.getData().get(i).getClassRank());
                        }
                        //将数据传给LineChartUtil折线图处理类
                        LineChartUtil lineChartManager = new LineChartUtil(ReportDetailActivity.this, lineChart, xValues, yValues, "", "", totalNum, null, true,false);
                        //初始化图表
                        lineChartManager.initLineChart();
                    }
                }
                dialog.cancelDialog();
            }

            @Override
            public void fail(String message) {
                dialog.cancelDialog();
            }

            @Override
            public void netError() {
                dialog.cancelDialog();
            }
        }, SharePreferenceUtil.getStudentNo(), subjectId, homeworkId);
    }

    @Override
    public void onClick(View view) {
        // bindListener registers only the question-detail button, so it is the only case handled.
        switch (view.getId()) {
            //试题详情
            case R.id.btn_question_detail:
                Intent intent = new Intent(mContext, QuestionAnswerDetailActivity.class);
                // Reuses the same extra keys this activity reads, so the detail screen opens the
                // same homework.
                intent.putExtra("homeworkId", homeworkId);
                intent.putExtra("homeworkType", homeworkType);
                startActivity(intent);
                break;
        }
    }
}
