/*
 * Shows a student's graded answers to one homework, one question at a time. initData opens a
 * loading dialog and starts two requests in parallel: one fetches the question texts, options and
 * analyses, and the other fetches the student's answers and scores. Each response appends to its
 * own list and calls setData, which goes on only once both lists are filled. Whichever response
 * arrives last therefore marks each answer's status, copies question details onto it by question
 * number, and shows the first item. dataChanged renders one item of answers as HTML, and a single
 * adapter over answers drives both the horizontal number strip and the 20-column grid.
 */
package com.example.administrator.studentsclient.activity.homework.synchronousClassroom;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.adapter.homework.synchrinousClassroom.QuestionSerialNumberAdapter;
import com.example.administrator.studentsclient.bean.homework.syncClassroom.QuestionSerialNumberBean;
import com.example.administrator.studentsclient.bean.homework.syncClassroom.QuestionStudentAnswerBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.utils.FileUtil;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.URLImageParser;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import com.example.administrator.studentsclient.activity.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the click listener itself so the back button and the more button share one onClick.
 */
public class QuestionAnswerDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.wrong_topic_back)
    TextView wrongTopicBack;
    @BindView(R.id.list_question_no)
    RecyclerView listQuestionNo;
    @BindView(R.id.btn_more)
    ImageView btnMore;
    @BindView(R.id.tv_question_title)
    TextView tvQuestionTitle;
    @BindView(R.id.tv_my_answer)
    TextView tvMyAnswer;
    @BindView(R.id.img_my_answer)
    ImageView imgMyAnswer;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    @BindView(R.id.grid_question)
    RecyclerView gridQuestion;

    /**
     * A single adapter is shared by listQuestionNo and gridQuestion, so a selection change or
     * notifyDataSetChanged updates both views.
     */
    private QuestionSerialNumberAdapter adapter;
    /**
     * Question definitions from the question-detail request; setData only reads them to match
     * items by question number.
     */
    private List<QuestionSerialNumberBean.DataBean> questions = new ArrayList<>();
    /**
     * Student answer items; this is also the adapter's backing list, so setData's in-place updates
     * show after notifyDataSetChanged, and adapter positions index into this list.
     */
    private List<QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean> answers = new ArrayList<>();
    /**
     * One dialog is shared by both requests and by dataChanged; either a render or an error path
     * closes it.
     */
    LoadingDialog dialog;
    private Context mContext;
    private String homeworkId;//作业ID
    private List<LocalMedia> selectList;
    /**
     * Preview list for the current question's answer pictures; it is built on the first tap and
     * reset to null whenever dataChanged shows another picture answer.
     */
    private List<LocalMedia> myAnswerList;

    private int homeworkType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_answer_detail);
        // Must run before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }


    private void initView() {
        mContext = this;
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        listQuestionNo.setLayoutManager(manager);
        adapter = new QuestionSerialNumberAdapter(mContext, answers);
        listQuestionNo.setAdapter(adapter);
        // Uses 20 columns per row and shares the strip's adapter, so both show the same items.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,20,LinearLayoutManager.VERTICAL,false);
        gridQuestion.setLayoutManager(gridLayoutManager);
        gridQuestion.setAdapter(adapter);
        bindListener();
    }

    private void initData() {
        homeworkId = getIntent().getStringExtra("homeworkId");
        // The field's own initial value 0 is the fallback when the extra is absent.
        homeworkType = getIntent().getIntExtra("homeworkType",homeworkType);

        dialog = new LoadingDialog(this,getString(R.string.loading_now),true);
        // Shown before both requests start; it is closed by dataChanged once the lists are merged,
        // or by an error path.
        dialog.showDialog();
        // The two requests run independently and may complete in either order; setData handles
        // both orders.
        getQuestionAnswerList();
        getStudentAnswerList();
    }

    private void bindListener() {
        wrongTopicBack.setOnClickListener(this);
        btnMore.setOnClickListener(this);
        adapter.setOnClickListener(new QuestionSerialNumberAdapter.OnClickListener() {
            @Override
            public void onClick( int position ,String questionId) {
                // When the more button is shown, picking a number closes the expanded grid so the
                // detail is visible.
                if(btnMore.getVisibility()==View.VISIBLE){
                    gridQuestion.setVisibility(View.GONE);
                }
                listQuestionNo.scrollToPosition(position);
                // position indexes answers, not questions.
                dataChanged(position);

            }
        });
    }


    /**
     * 作答状态: 0 = 未作答, 1 = 满分, -1 = 未得满分
     */
    private void setData() {
        // Only the second response to arrive gets past this check. For example, if questions
        // arrive first, answers is still empty and nothing happens; when answers then arrive, the
        // merge runs.
        if (answers.size()>0&&questions.size()>0){
            for (QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean answerBean:answers){
                // No text and no picture counts as unanswered, whatever the score.
                if (TextUtils.isEmpty(answerBean.getStudentAnswer())&&TextUtils.isEmpty(answerBean.getAnswerPicture())){
                    answerBean.setCurrect("0");
                }else {
                    // Any score not equal to the full mark gives -1; for example, a full mark of 5
                    // with a score of 3 gives -1.
                    if (answerBean.getFullMark() ==answerBean.getStudentScore()){
                        answerBean.setCurrect("1");
                    }else {
                        answerBean.setCurrect("-1");
                    }

                }
                // Links question data to an answer when questionNum equals questionNo; the first
                // match wins, and an answer with no match keeps whatever content, options and
                // analysis it already had.
                for (QuestionSerialNumberBean.DataBean questionBean:questions){
                   if (questionBean.getQuestionNum()!=null){
                       if (questionBean.getQuestionNum().equals(answerBean.getQuestionNo())){
                           answerBean.setQuestionAnalysis(questionBean.getQuestionAnalysis());
                           answerBean.setQuestionContent(questionBean.getQuestionContent());
                           answerBean.setOptionsInfoList(questionBean.getOptionsInfoList());
                           break;
                       }
                   }
                }
            }
            // Marks the first question's number as chosen in the adapter and renders the item at
            // index 0 of answers.
            adapter.setChoose(questions.get(0).getQuestionNum());
            dataChanged(0);
            adapter.notifyDataSetChanged();
        }
    }

    private void dataChanged(int position) {
        // Shown again while one item renders; it is closed at the end of this method.
        dialog.showDialog();
        QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean answerBean = answers.get(position);
        tvQuestionTitle.setVisibility(View.VISIBLE);
        imgMyAnswer.setVisibility(View.VISIBLE);
        // head collects the stem and all option texts as one HTML string; right collects the
        // correct answers from every option entry.
        StringBuffer head = new StringBuffer();
        StringBuffer right = new StringBuffer();
        //题干
        head.append(answers.get(position).getQuestionContent());
        //选项
        if (answers.get(position).getOptionsInfoList() != null) {
            // Each option entry contributes its info text, then whichever of options A to J are
            // non-null, all appended with no separator, so the HTML inside them controls the
            // layout.
            for (int i = 0; i < answers.get(position).getOptionsInfoList().size(); i++) {
                //选项
                if (answers.get(position).getOptionsInfoList().get(i).getOptionInfo() != null)
                    head.append(answers.get(position).getOptionsInfoList().get(i).getOptionInfo().toString());
                //A
                if (answers.get(position).getOptionsInfoList().get(i).getOptionA() != null)
                    head.append(answers.get(position).getOptionsInfoList().get(i).getOptionA().toString());
                //B
                if (answers.get(position).getOptionsInfoList().get(i).getOptionB() != null)
                    head.append(answers.get(position).getOptionsInfoList().get(i).getOptionB().toString());
                //C
                if (answers.get(position).getOptionsInfoList().get(i).getOptionC() != null)
                    head.append(answers.get(position).getOptionsInfoList().get(i).getOptionC().toString());
                //D
                if (answers.get(position).getOptionsInfoList().get(i).getOptionD() != null)
                    head.append(answers.get(position).getOptionsInfoList().get(i).getOptionD().toString());
                //E
                if (answers.get(position).getOptionsInfoList().get(i).getOptionE() != null)
                    head.append(answers.get(position).getOptionsInfoList().get(i).getOptionE().toString());
                //F
                if (answers.get(position).getOptionsInfoList().get(i).getOptionF() != null)
                    head.append(answers.get(position).getOptionsInfoList().get(i).getOptionF().toString());
                //G
                if (answers.get(position).getOptionsInfoList().get(i).getOptionG() != null)
                    head.append(answers.get(position).getOptionsInfoList().get(i).getOptionG().toString());
                //H
                if (answers.get(position).getOptionsInfoList().get(i).getOptionH() != null)
                    head.append(answers.get(position).getOptionsInfoList().get(i).getOptionH().toString());
                //I
                if (answers.get(position).getOptionsInfoList().get(i).getOptionI() != null)
                    head.append(answers.get(position).getOptionsInfoList().get(i).getOptionI().toString());
                //J
                if (answers.get(position).getOptionsInfoList().get(i).getOptionJ() != null)
                    head.append(answers.get(position).getOptionsInfoList().get(i).getOptionJ().toString());

                //答案
                if (answers.get(position).getOptionsInfoList().get(i).getQuestionAnswer() != null) {
                    // For true/false questions the stored answer is a code: "0" shows as 错误 and
                    // any other value shows as 正确. Other question types append the answer text as
                    // it is.
                    if(Constants.JUDGE_QUESTION==answers.get(position).getOptionsInfoList().get(i).getQuestionOptionsId()){
                        right.append("0".equals(answers.get(position).getOptionsInfoList().get(i).getQuestionAnswer()) ? "错误" : "正确");
                    }else {
                        right.append(answers.get(position).getOptionsInfoList().get(i).getQuestionAnswer().toString());
                    }

                }
            }
        }

        // Serves as the image getter for img tags in the stem HTML, tied to tvQuestionTitle.
        URLImageParser imageGetter = new URLImageParser(tvQuestionTitle);
        tvQuestionTitle.setText(Html.fromHtml(String.valueOf(head), imageGetter, null));

        // A picture answer takes precedence: the text answer is shown only when there is no
        // picture, and the image view is hidden in that case.
        if (TextUtils.isEmpty(answerBean.getAnswerPicture())){
            imgMyAnswer.setVisibility(View.GONE);
            if (TextUtils.isEmpty(answerBean.getStudentAnswer())){
                tvMyAnswer.setText("无");
            }else {
                // The question type id is compared as a string against the judge-question
                // constant.
                if(String.valueOf(Constants.JUDGE_QUESTION).equals(answerBean.getQuestionTypeId())){//判断题
                    // Multi-part true/false answers are comma-separated codes; for example, "1,,0"
                    // gives "正确 错误" after the empty piece is skipped and the result is trimmed.
                    String[] split = answerBean.getStudentAnswer().split(",");
                    StringBuilder student = new StringBuilder();
                    for (String s:split){
                        if (!TextUtils.isEmpty(s))
                            student.append("0".equals(s)?"错误 ":"正确 ");
                    }
                    tvMyAnswer.setText(student.toString().trim());
                }else {
                    tvMyAnswer.setText(answerBean.getStudentAnswer());
                }
            }
        }else {
            // Picture answers are comma-separated URLs, and only the first is shown inline. The
            // length check matters because a string made only of commas splits to an empty array.
            String[] pics = answerBean.getAnswerPicture().split(",");
            if (pics.length>0){
                Glide.with(mContext).load(pics[0]).into(imgMyAnswer);
                // 切换题目后按当前题目的图片重新生成预览列表
                myAnswerList = null;
                imgMyAnswer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Built on the first tap only; pics is captured from this call, so the
                        // list matches the question that was shown when the listener was set.
                        if (myAnswerList==null){
                            myAnswerList = new ArrayList<>();
                            for (int i = 0; i < pics.length; i++) {
                                String imgUrl = pics[i];
                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setPath(imgUrl);
                                // Only png, jpg and jpeg URLs go into the preview; URLs of other
                                // types are left out.
                                if ("png".equals(FileUtil.getFileType(imgUrl))||
                                        "jpg".equals(FileUtil.getFileType(imgUrl))||
                                        "jpeg".equals(FileUtil.getFileType(imgUrl))) {
                                    myAnswerList.add(localMedia);
                                }
                            }
                        }
                        // Opens the external preview at index 0 of the filtered list.
                        PictureSelector.create(QuestionAnswerDetailActivity.this)
                                .externalPicturePreview(0,myAnswerList);
                    }
                });
            }
        }

        // Empty when no option entry carries an answer, for example a question with no options;
        // the placeholder string is shown instead.
        if (TextUtils.isEmpty(String.valueOf(right))) {
            tvAnswer.setText(R.string.noting);
        } else {
            URLImageParser rightAnswerGetter = new URLImageParser(tvAnswer);
            tvAnswer.setText(Html.fromHtml(String.valueOf(right), rightAnswerGetter, null));

        }
        if (TextUtils.isEmpty(answerBean.getQuestionAnalysis())) {
            tvAnalysis.setText(R.string.noting);
        } else {
            URLImageParser analysisGetter = new URLImageParser(tvAnalysis);
            tvAnalysis.setText(Html.fromHtml(answers.get(position).getQuestionAnalysis(), analysisGetter, null));
        }
        // Closes the dialog opened at the top of this method, which also closes the initial
        // loading dialog after setData.
        dialog.cancelDialog();
    }

    /**
     * 获取作业题目
     */
    private void getQuestionAnswerList() {
        new HttpImpl().getQuestionDetail(new HttpInterface() {
            @Override public void success( String response ) {
                QuestionSerialNumberBean data = new Gson().fromJson(response, QuestionSerialNumberBean.class);
                // On a failed meta the list stays empty, but setData is still called below.
                if (data.getMeta().isSuccess()) {
                    questions.addAll(data.getData());
                } else {
                    ToastUtil.showText(getString(R.string.Interface_request_failed_to) + data.getMeta().getMessage());
                }
                // Goes on only if the answers response has already arrived.
                setData();
                // With no questions, setData never reaches dataChanged, so the dialog has to be
                // closed here.
                if (questions.isEmpty()) {
                    dialog.cancelDialog();
                }
            }

            @Override public void fail( String message ) {
                dialog.cancelDialog();
            }

            @Override public void netError() {
                dialog.cancelDialog();
            }
        }, homeworkId, homeworkType);
    }

    /**
     * 获取学生作答
     */
    private void getStudentAnswerList() {
        new HttpImpl().getQuestionStudentAnswer(new HttpInterface() {
            @Override
            public void success( String response ) {
                QuestionStudentAnswerBean data = new Gson().fromJson(response, QuestionStudentAnswerBean.class);
                if (data.getMeta().isSuccess()) {
                    // A success with null data adds nothing and shows the raw response in the
                    // toast.
                    if (data.getData()!=null){
                        answers.addAll(data.getData().getHomeworkDetailItemList());
                    }else {
                        ToastUtil.showText(getString(R.string.Empty_data)+":"+ response);
                    }
                    // Goes on only if the questions response has already arrived.
                    setData();
                } else {
                    ToastUtil.showText(getString(R.string.Interface_request_failed_to) + data.getMeta().getMessage());
                    dialog.cancelDialog();
                }
            }

            @Override public void fail( String message ) {
                dialog.cancelDialog();
            }

            @Override public void netError() {
                dialog.cancelDialog();
            }
        }, SharePreferenceUtil.getStudentNo(), homeworkId);
    }

    @Override
    public void onClick( View v ) {
        // Back finishes the activity; the more button toggles the full number grid between shown
        // and gone.
        switch (v.getId()) {
            case R.id.wrong_topic_back:
                finish();
                break;
            case R.id.btn_more:
                if(gridQuestion.getVisibility()==View.GONE){
                    gridQuestion.setVisibility(View.VISIBLE);
                }else {
                    gridQuestion.setVisibility(View.GONE);
                }
                break;
            case R.id.img_my_answer:
                if(gridQuestion.getVisibility()==View.GONE){
                    gridQuestion.setVisibility(View.VISIBLE);
                }else {
                    gridQuestion.setVisibility(View.GONE);
                }
                break;
            default:
        }
    }
}
