/*
 * Shows one student's report for a single homework: the homework id, subject id and homework type
 * come from the launching Intent, then three independent HTTP requests fill in the time and score
 * summary, a horizontal strip of paper images with the teacher's comment, and a class-rank line
 * chart. initView must run before the requests start, because their callbacks write into the list
 * and adapter it creates. Responses may arrive in any order, and a failed, unsuccessful or
 * network-error response leaves its views unchanged. The answer-detail button forwards the same
 * ids to ExcellentHomeworkChildActivity.
 */
package com.example.administrator.studentsclient.activity.parentstudy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.activity.homework.excellenthomework.ExcellentHomeworkChildActivity;
import com.example.administrator.studentsclient.adapter.parentstudy.WorkPaperImageAdapter;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.ExcellentHomeworkLinechartBean;
import com.example.administrator.studentsclient.bean.homework.syncClassroom.ReportDetailTeacherMarkBean;
import com.example.administrator.studentsclient.bean.parentstudy.StudentSourceBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.view.common.LineChartUtil;
import com.example.administrator.studentsclient.utils.ActivityUtil;
import com.example.administrator.studentsclient.utils.DateUtil;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.view.LineChartView;

public class WorkPaperDetailActivity extends BaseActivity {

    @BindView(R.id.used_time)
    TextView usedtime;
    @BindView(R.id.source)
    TextView source;
    @BindView(R.id.full_mark)
    TextView fullMark;
    @BindView(R.id.spent_time)
    TextView spentTime;
    @BindView(R.id.average_score)
    TextView averageScore;
    @BindView(R.id.teacher_comment)
    TextView teacherComment;
    @BindView(R.id.detail_of_answer)
    TextView detailOfAnswer;
    @BindView(R.id.image_rv)
    RecyclerView imageRv;
    @BindView(R.id.lineChart)
    LineChartView lineChart;
    /**
     * Both lists are rebuilt from scratch on each successful rank response, never appended to.
     */
    List<String> xValues;
    List<Float> yValues;
    /**
     * Replaced by a new instance on every showChat call.
     */
    LineChartUtil manager;
    List<String> imgList;
    WorkPaperImageAdapter workPaperImageAdapter;
    /**
     * homeworkId is null if the extra is missing, while subjectId and homeworkType fall back to 0.
     */
    String homeworkId;
    int subjectId;
    int homeworkType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_paper_detail);
        // Binding must come first, since initView touches imageRv.
        ButterKnife.bind(this);
        // initView runs before the requests because their callbacks use imgList and
        // workPaperImageAdapter.
        initView();
        getReportTime();
        getReportMark();
        getReportRank();

    }

    private void initView() {
        homeworkId = getIntent().getStringExtra("homeworkId");
        subjectId = getIntent().getIntExtra("subjectId", 0);
        homeworkType = getIntent().getIntExtra("homeworkType", 0);
        // The adapter holds this same list, and getReportMark appends to it, so reassigning
        // imgList later would detach it from the adapter.
        imgList=new ArrayList<>();
        workPaperImageAdapter=new WorkPaperImageAdapter(this,imgList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        imageRv.setLayoutManager(linearLayoutManager);
        imageRv.setAdapter(workPaperImageAdapter);
    }

    /**
     * The y range is capped by maxValue; getReportRank passes the first entry's total number, so a
     * class of 40 gives a 0 to 40 scale for rank values.
     */
    public void showChat(List<String> xValues, List<Float> y, float maxValue) {
        manager = new LineChartUtil(this, lineChart, xValues, y, "", "", maxValue, null, false, false);
        manager.initLineChart();
    }

    @OnClick({R.id.tv_back, R.id.detail_of_answer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.detail_of_answer:
                // The receiving activity uses different extra keys (student_no, homework_id,
                // homework_type, subjectid) from the ones this activity reads.
                Intent intent = new Intent(this, ExcellentHomeworkChildActivity.class);
                // The student number comes from shared preferences, not from the Intent that
                // opened this screen.
                intent.putExtra("student_no", SharePreferenceUtil.getStudentNo());
                intent.putExtra("homework_id", homeworkId);
                intent.putExtra("homework_type", homeworkType);
                intent.putExtra("subjectid", subjectId);
                ActivityUtil.toActivity(getActivity(), intent);
                break;
        }
    }

    /**
     * 时长，得分概况
     */
    private void getReportTime() {
        new HttpImpl().getReportDetailScore(new HttpInterface() {
            @Override
            public void success(String json) {
                StudentSourceBean studentSourceBean = new Gson().fromJson(json, StudentSourceBean.class);
                // If meta is not successful, nothing is shown. Durations go through
                // DateUtil.ssToHour, and numbers become text by appending an empty string.
                if (studentSourceBean.getMeta().isSuccess()) {
                    usedtime.setText(DateUtil.ssToHour(studentSourceBean.getData().getStudentSpentTime()));
                    source.setText(studentSourceBean.getData().getStudentTotalScore() + "");
                    fullMark.setText(studentSourceBean.getData().getFullMark() + "");
                    spentTime.setText(DateUtil.ssToHour(studentSourceBean.getData().getAverageSpentTime()));
                    averageScore.setText(studentSourceBean.getData().getAverageScore() + "");
                }
            }

            @Override
            public void fail(String msg) {

            }

            @Override
            public void netError() {

            }
        }, SharePreferenceUtil.getStudentNo(), homeworkId);
    }


    /**
     * 图像及老师评语
     */
    private void getReportMark() {
        new HttpImpl().getReportDetailMark(new HttpInterface() {
            @Override
            public void success(String json) {
                ReportDetailTeacherMarkBean teacherMarkBean = new Gson().fromJson(json, ReportDetailTeacherMarkBean.class);
                if (teacherMarkBean.getMeta().isSuccess()) {
                    for (ReportDetailTeacherMarkBean.DataBean dataBean : teacherMarkBean.getData()) {
                        // Null or empty picture URLs are skipped, and the adapter is refreshed
                        // after each added image.
                        if (dataBean.getPicUrl() != null && !"".equals(dataBean.getPicUrl())) {
                            imgList.add(dataBean.getPicUrl());
                            workPaperImageAdapter.notifyDataSetChanged();
                        }
                    }
                    // Only the first entry's teacher comment is shown, and an empty data list
                    // leaves the comment untouched.
                    if (teacherMarkBean.getData().size() > 0) {
                        teacherComment.setText(teacherMarkBean.getData().get(0).getTeacherComment());

                    }
                }

            }

            @Override
            public void fail(String msg) {

            }

            @Override
            public void netError() {

            }
        }, SharePreferenceUtil.getStudentNo(), homeworkId);
    }

    /**
     * 折线图
     */

    private void getReportRank() {
        new HttpImpl().getReportDetailRankChart(new HttpInterface() {
            @Override
            public void success(String json) {
                ExcellentHomeworkLinechartBean excellentHomeworkLinechartBean = new Gson().fromJson(json, ExcellentHomeworkLinechartBean.class);
                // Null or empty data leaves the chart undrawn.
                if (excellentHomeworkLinechartBean.getMeta().isSuccess() && excellentHomeworkLinechartBean.getData() != null) {
                    if (excellentHomeworkLinechartBean.getData().size() > 0) {
                        List<ExcellentHomeworkLinechartBean.DataBean> data = excellentHomeworkLinechartBean.getData();
                        xValues = new ArrayList<>();
                        yValues = new ArrayList<>();
                        // Order follows the response: the x labels are homework times and the y
                        // values are class ranks converted to float, so a rank of 3 becomes 3.0f.
                        for (int i = 0; i < data.size(); i++) {
                            xValues.add(data.get(i).getHomeworkTime());
                            yValues.add(Float.valueOf(data.get(i).getClassRank()));
                        }
                        showChat(xValues, yValues, data.get(0).getTotalNum());
                    }
                }

            }

            @Override
            public void fail(String msg) {

            }

            @Override
            public void netError() {

            }

        }, SharePreferenceUtil.getStudentNo(), subjectId, homeworkId);
    }
}
