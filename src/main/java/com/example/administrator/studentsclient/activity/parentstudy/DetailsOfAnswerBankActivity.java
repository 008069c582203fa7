/*
 * Shows a student's answers to one homework question by question. A horizontal strip and a
 * 10-column grid list question numbers, each tagged with a result flag, and for the selected
 * question the views show the stem with options, the student's text and image answers, the correct
 * answer and the analysis. Loading is a chain: onCreate reads homeworkId and homeworkType and
 * builds the adapters, getHomeworkDetail fetches the student's answers and wraps each in a
 * ReportDetailBean, and getItemAnswerDetail then fetches the question details. For a nonzero
 * homeworkType those details are attached to the answers by question number, and initData builds
 * the number list and shows the first question. Tapping a number in either the strip or the grid
 * goes through the shared adapter's callback to setItemValue, which redraws the detail views for
 * that index.
 */
package com.example.administrator.studentsclient.activity.parentstudy;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.adapter.parentstudy.MyAnswerImgAdapter;
import com.example.administrator.studentsclient.adapter.parentstudy.ParentGroupNumberAdapter;
import com.example.administrator.studentsclient.bean.parentstudy.HomeworkDetailBean;
import com.example.administrator.studentsclient.bean.parentstudy.ItemAnswerCardDetailBean;
import com.example.administrator.studentsclient.bean.parentstudy.ItemAnswerDetailBean;
import com.example.administrator.studentsclient.bean.parentstudy.ParentGroupDetailBean;
import com.example.administrator.studentsclient.bean.parentstudy.ParentGrpAnswerBean;
import com.example.administrator.studentsclient.bean.parentstudy.ReportDetailBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 详细的答案解析页
 */

public class DetailsOfAnswerBankActivity extends BaseActivity {


    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.btn_more)
    ImageView btnMore;
    @BindView(R.id.list_question_no)
    RecyclerView listQuestion;
    @BindView(R.id.grid_question_no)
    RecyclerView gridQuestion;
    @BindView(R.id.subject_content)
    TextView subjectContent;
    @BindView(R.id.my_answer)
    TextView myAnswer;
    @BindView(R.id.my_answer_img)
    RecyclerView myAnswerImg;
    @BindView(R.id.right_answers)
    TextView rightAnswers;
    @BindView(R.id.question_analysis)
    TextView questionAnalysis;
    private Context mContext;
    /**
     * Question-number items for both number views; index i here matches index i of
     * reportDetailBeanList, which the adapter callback relies on when it looks up the tapped
     * position.
     */
    private List<ParentGroupDetailBean> questions;
    private ParentGroupNumberAdapter adapter;
    List<ParentGrpAnswerBean.DetailInfo> detailInfoList;//答题卡信息
    /**
     * Reassigned during the loops in both network callbacks as a scratch reference to the entry
     * being built or matched.
     */
    ReportDetailBean reportDetailBean;//每道题的数据
    /**
     * One entry per answered item, in the order returned by getHomeworkDetail; each holds the
     * student's answer part and, once matched, the question detail part.
     */
    List<ReportDetailBean> reportDetailBeanList;//题目数据
    String homeworkId;//业务主键id
    private MyAnswerImgAdapter myAnswerImgAdapter;
    List<String> myAnswerImgList;
    /**
     * Read from the intent with default 0; 0 picks the answer-card request path in
     * getItemAnswerDetail, and any other value picks the path that matches details by question
     * number.
     */
    int homeworkType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_of_answer);
        ButterKnife.bind(this);
        mContext = this;
        // initView must run first because it creates the lists and adapters that the response
        // callbacks fill.
        initView();
        getHomeworkDetail();
    }

    private void initView() {
        //作业id
        homeworkId = getIntent().getStringExtra("homeworkId");
        homeworkType = getIntent().getIntExtra("homeworkType", 0);//作业类型
        questions = new ArrayList<>();
        detailInfoList = new ArrayList<>();
        myAnswerImgList = new ArrayList<>();
        reportDetailBeanList = new ArrayList<>();
        setAdapter();
    }

    /**
     * 设置题号列表和我的答案图片列表的适配器
     */
    private void setAdapter() {
        // One adapter instance serves both the horizontal strip and the grid, so selection and
        // data are shared; the callback's position indexes reportDetailBeanList directly.
        adapter = new ParentGroupNumberAdapter(mContext, questions, (position, questionId) -> {
            //数据赋值
            setItemValue(reportDetailBeanList.get(position), position);
        });

        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        listQuestion.setLayoutManager(manager);
        listQuestion.setAdapter(adapter);
        // Ten numbers per row: for 23 questions the grid shows rows of 10, 10 and 3.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 10, LinearLayoutManager.VERTICAL, false);
        gridQuestion.setLayoutManager(gridLayoutManager);
        gridQuestion.setAdapter(adapter);

        LinearLayoutManager myAnswerLayout = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        myAnswerImgAdapter = new MyAnswerImgAdapter(mContext, myAnswerImgList);
        myAnswerImg.setLayoutManager(myAnswerLayout);
        myAnswerImg.setAdapter(myAnswerImgAdapter);

    }

    /**
     * 数据初始化
     *
     * @param reportDetailBeanList
     */
    private void initData(List<ReportDetailBean> reportDetailBeanList) {
        // A null or empty list, for example when getHomeworkDetail returned no data, adds nothing
        // and leaves the detail views untouched.
        if (reportDetailBeanList != null && reportDetailBeanList.size() != 0) {
            for (int i = 0; i < reportDetailBeanList.size(); i++) {
                String flag;
                // Classification compares raw strings: an empty student answer is unanswered, an
                // exact match with rightAnswer is correct, and anything else is wrong. For answers
                // "", "B" and "C" against "A", "B" and "D" the flags are 0, 1 and -1. Given a
                // non-null rightAnswer, a null student answer fails the first test and counts as
                // wrong, and differences in case or spacing also count as wrong.
                if ("".equals(reportDetailBeanList.get(i).getHomeworkDetailItemListBean().getStudentAnswer())) {
                    flag = "0";//未答 没有答案0；正确 是1；错误是-1
                } else if (reportDetailBeanList.get(i).getHomeworkDetailItemListBean().getRightAnswer().equals(reportDetailBeanList.get(i).getHomeworkDetailItemListBean().getStudentAnswer())) {
                    flag = "1";

                } else {
                    flag = "-1";
                }
                // Numbers are 1-based: entry index 0 becomes "1", passed as both of the first two
                // constructor arguments.
                questions.add(new ParentGroupDetailBean(String.valueOf(i + 1), String.valueOf(i + 1), flag));
            }

            //根据下标赋值数据
            setItemValue(reportDetailBeanList.get(0), 0);
            // The first question is displayed and marked chosen by its id, "1", so the initial
            // selection matches what the detail views show.
            adapter.setChoose(questions.get(0).getId());
            adapter.notifyDataSetChanged();//数据改变
        }
    }

    /**
     * 数据赋值
     *
     * @param reportDetailBean
     * @param index
     */
    private void setItemValue(ReportDetailBean reportDetailBean, int index) {
        // The answer part comes from getHomeworkDetail and the question part is attached by
        // question number in getItemAnswerDetail; an entry without the question part shows no stem.
        StringBuffer subjectContentSb = new StringBuffer();
        if (reportDetailBean.getItemAnswerDetailBean() != null) {
        //题干
        subjectContentSb.append(reportDetailBean.getItemAnswerDetailBean().getQuestionContent());
        //拼接各个选项
        for (int i = 0; i < reportDetailBean.getItemAnswerDetailBean().getHomeworkExerciseInfo().size(); i++) {
            if (reportDetailBean.getItemAnswerDetailBean().getHomeworkExerciseInfo().get(i).getOptionInfo() != null && !"".equals(reportDetailBean.getItemAnswerDetailBean().getHomeworkExerciseInfo().get(i).getOptionInfo())) {
                subjectContentSb.append(reportDetailBean.getItemAnswerDetailBean().getHomeworkExerciseInfo().get(i).getOptionInfo());
            }
            if (reportDetailBean.getItemAnswerDetailBean().getHomeworkExerciseInfo().get(i).getOptionA() != null && !"".equals(reportDetailBean.getItemAnswerDetailBean().getHomeworkExerciseInfo().get(i).getOptionA())) {
                subjectContentSb.append(reportDetailBean.getItemAnswerDetailBean().getHomeworkExerciseInfo().get(i).getOptionA());
            }
            if (reportDetailBean.getItemAnswerDetailBean().getHomeworkExerciseInfo().get(i).getOptionB() != null && !"".equals(reportDetailBean.getItemAnswerDetailBean().getHomeworkExerciseInfo().get(i).getOptionB())) {
                subjectContentSb.append(reportDetailBean.getItemAnswerDetailBean().getHomeworkExerciseInfo().get(i).getOptionB());
            }
            if (reportDetailBean.getItemAnswerDetailBean().getHomeworkExerciseInfo().get(i).getOptionC() != null && !"".equals(reportDetailBean.getItemAnswerDetailBean().getHomeworkExerciseInfo().get(i).getOptionC())) {
                subjectContentSb.append(reportDetailBean.getItemAnswerDetailBean().getHomeworkExerciseInfo().get(i).getOptionC());
            }
            if (reportDetailBean.getItemAnswerDetailBean().getHomeworkExerciseInfo().get(i).getOptionD() != null && !"".equals(reportDetailBean.getItemAnswerDetailBean().getHomeworkExerciseInfo().get(i).getOptionD())) {
                subjectContentSb.append(reportDetailBean.getItemAnswerDetailBean().getHomeworkExerciseInfo().get(i).getOptionD());
            }
            if (reportDetailBean.getItemAnswerDetailBean().getHomeworkExerciseInfo().get(i).getOptionE() != null && !"".equals(reportDetailBean.getItemAnswerDetailBean().getHomeworkExerciseInfo().get(i).getOptionE())) {
                subjectContentSb.append(reportDetailBean.getItemAnswerDetailBean().getHomeworkExerciseInfo().get(i).getOptionE());
            }
            if (reportDetailBean.getItemAnswerDetailBean().getHomeworkExerciseInfo().get(i).getOptionF() != null && !"".equals(reportDetailBean.getItemAnswerDetailBean().getHomeworkExerciseInfo().get(i).getOptionF())) {
                subjectContentSb.append(reportDetailBean.getItemAnswerDetailBean().getHomeworkExerciseInfo().get(i).getOptionF());
            }
            if (reportDetailBean.getItemAnswerDetailBean().getHomeworkExerciseInfo().get(i).getOptionG() != null && !"".equals(reportDetailBean.getItemAnswerDetailBean().getHomeworkExerciseInfo().get(i).getOptionG())) {
                subjectContentSb.append(reportDetailBean.getItemAnswerDetailBean().getHomeworkExerciseInfo().get(i).getOptionG());
            }
            if (reportDetailBean.getItemAnswerDetailBean().getHomeworkExerciseInfo().get(i).getOptionH() != null && !"".equals(reportDetailBean.getItemAnswerDetailBean().getHomeworkExerciseInfo().get(i).getOptionH())) {
                subjectContentSb.append(reportDetailBean.getItemAnswerDetailBean().getHomeworkExerciseInfo().get(i).getOptionH());
            }
            if (reportDetailBean.getItemAnswerDetailBean().getHomeworkExerciseInfo().get(i).getOptionI() != null && !"".equals(reportDetailBean.getItemAnswerDetailBean().getHomeworkExerciseInfo().get(i).getOptionI())) {
                subjectContentSb.append(reportDetailBean.getItemAnswerDetailBean().getHomeworkExerciseInfo().get(i).getOptionI());
            }
            if (reportDetailBean.getItemAnswerDetailBean().getHomeworkExerciseInfo().get(i).getOptionJ() != null && !"".equals(reportDetailBean.getItemAnswerDetailBean().getHomeworkExerciseInfo().get(i).getOptionJ())) {
                subjectContentSb.append(reportDetailBean.getItemAnswerDetailBean().getHomeworkExerciseInfo().get(i).getOptionJ());
            }
        }
        }
        // The stem and options are rendered as HTML, while the student's text answer below is set
        // as plain text.
        subjectContent.setText(Html.fromHtml(subjectContentSb.toString()));//题干和选项
        myAnswer.setText(reportDetailBean.getHomeworkDetailItemListBean().getStudentAnswer());
        myAnswerImgList.clear();//切换题目时清掉上一题的图片
        if (reportDetailBean.getHomeworkDetailItemListBean().getAnswerPicture() != null && !"".equals(reportDetailBean.getHomeworkDetailItemListBean().getAnswerPicture())) {
            // Picture paths are comma separated: "a.png,b.png" yields two images. String.split
            // drops trailing empty pieces, so "a.png," yields one, while a leading comma yields an
            // empty first entry.
            String[] imgs = reportDetailBean.getHomeworkDetailItemListBean().getAnswerPicture().split(",");
            for (int i = 0; i < imgs.length; i++) {
                myAnswerImgList.add(imgs[i]);//我的答案
            }
        }
        myAnswerImgAdapter.notifyDataSetChanged();
        //正确答案
        rightAnswers.setText(Html.fromHtml(reportDetailBean.getHomeworkDetailItemListBean().getRightAnswer()));
        //解析
        questionAnalysis.setText(reportDetailBean.getItemAnswerDetailBean() != null ? Html.fromHtml(reportDetailBean.getItemAnswerDetailBean().getQuestionAnalysis()) : "");

    }

    @OnClick({R.id.tv_back, R.id.btn_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_more:
                // Anything other than GONE, including INVISIBLE, counts as shown, so the toggle
                // hides the grid in that case.
                if (gridQuestion.getVisibility() == View.GONE) {
                    gridQuestion.setVisibility(View.VISIBLE);
                } else {
                    gridQuestion.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 获取学生答题情况
     */
    private void getHomeworkDetail() {
        new HttpImpl().getQuestionStudentAnswer(new HttpInterface() {
            @Override
            public void success(String response) {
                HomeworkDetailBean data = new Gson().fromJson(response, HomeworkDetailBean.class);
                // The question-detail request is chained only after a successful meta, so details
                // are matched against an answer list that is already complete.
                if (data.getMeta().isSuccess()) {
                    if (data.getData() != null && !"".equals(data)) {
                        // Entries keep the server's item order, which sets both the question
                        // numbering and the index used on click.
                        for (int i = 0; i < data.getData().getHomeworkDetailItemList().size(); i++) {
                            reportDetailBean = new ReportDetailBean();
                            reportDetailBean.setHomeworkDetailItemListBean(data.getData().getHomeworkDetailItemList().get(i));
                            reportDetailBeanList.add(reportDetailBean);
                        }
                    }
                    //获取试题详情
                    getItemAnswerDetail();
                } else {
                    ToastUtil.showText(getString(R.string.Interface_request_failed_to) + data.getMeta().getMessage());
                }
            }

            @Override
            public void fail(String response) {
                // Failures surface only as a toast; the lists stay empty and no detail request is
                // made.
                ToastUtil.showText(getString(R.string.Interface_request_failed_to) + response);
            }

            @Override
            public void netError() {
                ToastUtil.showText(getString(R.string.Interface_request_failed_to));
            }
        }, SharePreferenceUtil.getStudentNo(), homeworkId);
    }

    /**
     * 获取试题详情
     */
    private void getItemAnswerDetail() {
        //调用试题接口
        if (homeworkType == 0) {
            // Type 0 reads the response as answer-card detail; a failed meta is shown with the
            // server's message.
            new HttpImpl().getQuestionDetail(new HttpInterface() {
                @Override
                public void success(String response) {
                    ItemAnswerCardDetailBean data = new Gson().fromJson(response, ItemAnswerCardDetailBean.class);
                    if (!data.getMeta().isSuccess()) {
                        ToastUtil.showText(getString(R.string.Interface_request_failed_to) + data.getMeta().getMessage());
                    }

                }

                @Override
                public void fail(String response) {

                }

                @Override
                public void netError() {

                }
            }, homeworkId, homeworkType);
        } else {
            // Both branches send homeworkId and homeworkType to the same request; only the
            // response type and its handling differ.
            new HttpImpl().getQuestionDetail(new HttpInterface() {
                @Override
                public void success(String response) {
                    ItemAnswerDetailBean data = new Gson().fromJson(response, ItemAnswerDetailBean.class);
                    if (data.getMeta().isSuccess()) {
                        if (data != null && !"".equals(data)) {
                            //按题号把试题详情对应到学生作答数据上
                            for (int i = 0; i < data.getData().size(); i++) {
                                for (int j = 0; j < reportDetailBeanList.size(); j++) {
                                    // Matching compares question numbers as strings with equals.
                                    // Every entry with a matching number receives the detail, and
                                    // if two details share a number, the later one wins. Entries
                                    // with no match keep a null detail, so their analysis is blank
                                    // as well.
                                    if (data.getData().get(i).getQuestionNum().equals(reportDetailBeanList.get(j).getHomeworkDetailItemListBean().getQuestionNo())) {
                                        reportDetailBean = reportDetailBeanList.get(j);
                                        reportDetailBean.setItemAnswerDetailBean(data.getData().get(i));
                                    }
                                }
                            }
                        }
                        // Runs after matching, so the number list, flags and first question are
                        // built from entries that already carry their details.
                        initData(reportDetailBeanList);
                    } else {
                        ToastUtil.showText(getString(R.string.Interface_request_failed_to) + data.getMeta().getMessage());
                    }
                }

                @Override
                public void fail(String response) {

                }

                @Override
                public void netError() {

                }
            }, homeworkId, homeworkType);
        }

    }
}
