/*
 * Shows the answers for a finished piece of homework. initView reads the intent extras, sets the
 * title and attaches the adapters. The server is then asked whether the homework was deleted, and
 * only a reply saying it still exists lets initData request the answer details and the homework
 * detail list. The answer reply is parsed by homeworkType into either an answer-sheet layout
 * (question and solution image grids plus an answer list) or a question-bank list. Image taps open
 * a full-screen preview, and a deleted homework or a 608 result from the remark screen closes this
 * screen with result 508.
 */
package com.example.administrator.studentsclient.activity.homework.excellenthomework;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.activity.homework.dailyhomework.HomeworkRemarkActivity;
import com.example.administrator.studentsclient.adapter.homework.excellenthomework.AllAnswerListAdapter;
import com.example.administrator.studentsclient.adapter.homework.excellenthomework.ExcellentHomeworkChildAdapter;
import com.example.administrator.studentsclient.adapter.homework.excellenthomework.ExcellentHomeworkChildGvAdapter;
import com.example.administrator.studentsclient.adapter.homework.excellenthomework.ExcellentHomeworkDetailAdapter;
import com.example.administrator.studentsclient.bean.common.GetNotDoneTaskBean;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.ExcellentHomeworkAnswerSheetBean;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.ExcellentHomeworkQuestionBankBean;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.homework.ExcellentHomeworkDetailBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.ui.view.homework.FullGridView;
import com.example.administrator.studentsclient.ui.view.homework.FullListView;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看优秀作业的答案
 */

public class SeeHaveDoneWorkAnswerActivity extends BaseActivity implements ExcellentHomeworkChildGvAdapter.OnExcellentAdapterListener,
        ExcellentHomeworkDetailAdapter.OnExcellentHomeworkDetailListener {

    /**
     * These views are filled by ButterKnife.bind in onCreate and stay null before that call; the
     * binding's unbind sets them back to null.
     */
    @BindView(R.id.qusetion_gv)
    FullGridView qusetionGv;
    @BindView(R.id.solution_gv)
    FullGridView solutionGv;
    @BindView(R.id.excellent_homework_lv)
    FullListView excellentHomeworkLv;
    @BindView(R.id.all_answer_lv)
    ListView allAnswerLv;
    @BindView(R.id.qusetion_bank_lv)
    ListView qusetionBankLv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.work_remark_ll)
    LinearLayout workRemarkLl;
    @BindView(R.id.homework_title_answer_ll)
    LinearLayout titleAnswerLl;
    @BindView(R.id.my_answer_ll)
    LinearLayout myAnswerLl;
    @BindView(R.id.all_answer_ll)
    LinearLayout allAnswerLl;
    @BindView(R.id.my_answer_explain_ll)
    LinearLayout myAnswerExplainLl;
    @BindView(R.id.objective_questions_ll)
    LinearLayout objectiveQuestionsLl;
    private String homeworkId;
    /**
     * Chooses how getItemAnswerDetail parses its reply: 0 is an answer sheet and 1 is a question
     * bank; any other value fills neither area, and the reply only closes the dialog.
     */
    private int homeworkType;
    private ExcellentHomeworkChildGvAdapter questionGvAdapter;
    private ExcellentHomeworkChildGvAdapter solutionGvAdapter;
    private ExcellentHomeworkDetailAdapter detailAdapter;
    private ExcellentHomeworkChildAdapter homeworkAdapter;
    private AllAnswerListAdapter allAnswerListAdapter;
    private String studentNo;
    /**
     * The answer_target extra, which defaults to 0 when absent. 0 is the topic-answer mode with
     * the remark entry and the objective-questions area; any other value is the my-answer mode.
     */
    private int target;

    /**
     * One dialog shared by both detail requests, which each call showDialog on it.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_have_done_work_answer);
        // Must follow setContentView, because the binding looks up required views in the content
        // view and throws if one is missing.
        ButterKnife.bind(this);
        // Runs before the delete check so the adapters exist by the time the check's callback
        // calls initData.
        initView();
        //检查作业状态
        getHomeworkDeleteStatus();
    }

    private void initView() {
        loadingDialog=new LoadingDialog(this,getString(R.string.loading_now),true);
        target = getIntent().getIntExtra("answer_target", 0);
        if (target == 0) {
            titleTv.setText(UiUtil.getString(R.string.topic_answer));
            workRemarkLl.setVisibility(View.VISIBLE);
        } else {
            workRemarkLl.setVisibility(View.GONE);
            // A title extra of 1 picks the correct-explanation heading; 0 or an absent extra shows
            // the my-answers heading.
            if (1 == getIntent().getIntExtra("title", 0)) {
                titleTv.setText(UiUtil.getString(R.string.correct_explanation));
            } else {
                titleTv.setText(UiUtil.getString(R.string.my_answers));
            }
        }
        homeworkType = getIntent().getIntExtra("homework_type", 0);
        homeworkId = getIntent().getStringExtra("homework_id");
        studentNo = getIntent().getStringExtra("student_no");
        questionGvAdapter = new ExcellentHomeworkChildGvAdapter(this);
        qusetionGv.setAdapter(questionGvAdapter);
        questionGvAdapter.setOnExcellentAdapterListener(this);

        solutionGvAdapter = new ExcellentHomeworkChildGvAdapter(this);
        solutionGv.setAdapter(solutionGvAdapter);
        solutionGvAdapter.setOnExcellentAdapterListener(this);
        allAnswerListAdapter = new AllAnswerListAdapter(this);
        allAnswerLv.setAdapter(allAnswerListAdapter);

        detailAdapter = new ExcellentHomeworkDetailAdapter(getApplicationContext());
        excellentHomeworkLv.setAdapter(detailAdapter);
        detailAdapter.setOnExcellentHomeworkDetailListener(this);

        homeworkAdapter = new ExcellentHomeworkChildAdapter(this);
        qusetionBankLv.setAdapter(homeworkAdapter);
    }

    /**
     * Reached only from the delete check, after a successful reply whose data is 0, so neither
     * request is sent for a deleted homework.
     */
    private void initData() {
        getItemAnswerDetail();
        getHomeworkDetail();
        if (target == 0) {
            objectiveQuestionsLl.setVisibility(View.VISIBLE);
            myAnswerLl.setVisibility(View.GONE);
            myAnswerExplainLl.setVisibility(View.GONE);
        } else {
            objectiveQuestionsLl.setVisibility(View.GONE);
            myAnswerLl.setVisibility(View.VISIBLE);
            myAnswerExplainLl.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_back, R.id.work_remark_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.work_remark_ll:
                Intent intent = new Intent(this, HomeworkRemarkActivity.class);
                intent.putExtra("homework_id", homeworkId);
                intent.putExtra("is_see_supplement_answer", "1");
                // The result of the remark screen comes back through onActivityResult.
                startActivityForResult(intent, Constants.START_REMARK_REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 608 from the remark screen is passed on as 508, the same code
        // getHomeworkDeleteStatusFail sets, so the caller sees one code in both cases.
        if (608 == resultCode) {
            setResult(508);
            finish();
        }
    }

    /**
     * 预览题目或答案图片
     */
    @Override
    public void onItemClick(int pos, String[] url) {
        // Every item gets the tapped index, and the preview opens at pos; with url {a, b, c} and
        // pos 1 it opens on b.
        List<LocalMedia> localMediaList = new ArrayList<>();
        for (String urlData : url) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(urlData);
            localMedia.setPosition(pos);
            localMediaList.add(localMedia);
        }
        PictureSelector.create(this).externalPicturePreview(pos, localMediaList);
    }

    private void getHomeworkDetail() {
        loadingDialog.showDialog();
        new HttpImpl().getHomeworkDetail(new HttpInterface() {
            @Override
            public void success(String result) {
                ExcellentHomeworkDetailBean detailBena = new Gson().fromJson(result, ExcellentHomeworkDetailBean.class);
                // The adapter gets data only when meta reports success and the list is non-empty;
                // an empty list leaves whatever the adapter already held.
                if (detailBena != null && detailBena.getMeta() != null && detailBena.getMeta().isSuccess()) {
                    if (detailBena.getData() != null && detailBena.getData().getHomeworkDetailItemList() != null) {
                        if (detailBena.getData().getHomeworkDetailItemList().size() > 0) {
                            detailAdapter.setDetailBeans(detailBena.getData().getHomeworkDetailItemList());
                        }
                    }
                }
                // The dialog is closed on success, fail and netError alike.
                cancelLoadDialog();
            }

            @Override
            public void fail(String result) {
                cancelLoadDialog();
            }

            @Override
            public void netError() {
                cancelLoadDialog();
            }
        }, homeworkId, studentNo);
    }

    // 获取完成作业答案详情
    private void getItemAnswerDetail() {
        loadingDialog.showDialog();
        new HttpImpl().getItemAnswerDetail(homeworkId, homeworkType, new HttpInterface() {
            @Override
            public void success(String result) {
                // homeworkType also sets which area is visible, so the layout switches before the
                // parsed data arrives.
                switch (homeworkType) {
                    case 0:
                        allAnswerLl.setVisibility(View.VISIBLE);
                        qusetionBankLv.setVisibility(View.GONE);
                        ExcellentHomeworkAnswerSheetBean answerSheetBean = new Gson().fromJson(result, ExcellentHomeworkAnswerSheetBean.class);
                        if (answerSheetBean != null && answerSheetBean.getData() != null) {
                            if (answerSheetBean.getData().getAnswerCardInfoList() != null) {
                                allAnswerListAdapter.setAnswerCardInfoList(answerSheetBean.getData().getAnswerCardInfoList());
                            }
                            if (answerSheetBean.getData().getQuestions() != null && !answerSheetBean.getData().getQuestions().isEmpty()) {
                                // Questions arrive as one comma-separated string; "q1.png,q2.png"
                                // becomes two grid cells.
                                String questionsUrl[] = answerSheetBean.getData().getQuestions().split(",");
                                questionGvAdapter.setUrls(questionsUrl);
                            }
                            if (answerSheetBean.getData().getUploadAnswer() != null && !answerSheetBean.getData().getUploadAnswer().isEmpty()) {
                                String solutionUrl[] = answerSheetBean.getData().getUploadAnswer().split(",");
                                solutionGvAdapter.setUrls(solutionUrl);
                            }
                        }
                        break;
                    case 1:
                        qusetionBankLv.setVisibility(View.VISIBLE);
                        allAnswerLl.setVisibility(View.GONE);
                        ExcellentHomeworkQuestionBankBean questionBankBean = new Gson().fromJson(result, ExcellentHomeworkQuestionBankBean.class);
                        if (questionBankBean != null) {
                            // getData is passed as is, even when it is null.
                            homeworkAdapter.setQuestionBankBeans(questionBankBean.getData());
                        }
                        break;
                }
                cancelLoadDialog();
            }

            @Override
            public void fail(String result) {
              cancelLoadDialog();
            }

            @Override
            public void netError() {
               cancelLoadDialog();
            }
        });
    }

    /**
     * Both requests call this, so the isShowing guard skips the second call once the first has
     * closed the dialog.
     */
    private void cancelLoadDialog(){
        if (loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.cancelDialog();
        }
    }

    /**
     * 作业详情
     */
    @Override
    public void onHomeworkDetailImgClick(int groupPos, int childPos, String[] url) {
        // The preview starts at childPos, and every item carries that same position, as in
        // onItemClick.
        List<LocalMedia> localMediaList = new ArrayList<>();

        for (String url_data : url) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(url_data);
            localMedia.setPosition(childPos);
            localMediaList.add(localMedia);
        }
        PictureSelector.create(this).externalPicturePreview(childPos, localMediaList);
    }

    /**
     * 获取当前作业是否被删除
     */
    private void getHomeworkDeleteStatus() {
        // No loading dialog here; fail and netError only show their message, so initData never
        // runs on those paths and the screen stays open.
        new HttpImpl().getHomeworkDeleteStatus(new HttpInterface() {
            @Override
            public void success(String result) {
                // An empty reply counts as a deleted homework.
                if (StringUtil.isNotEmpty(result, true)) {
                    GetNotDoneTaskBean notDoneTaskBean = new Gson().fromJson(result, GetNotDoneTaskBean.class);
                    if (notDoneTaskBean != null && notDoneTaskBean.getMeta() != null && notDoneTaskBean.getMeta().isSuccess()) {
                        // Any non-zero data takes the deleted path.
                        if (notDoneTaskBean.getData() == 0) {
                            //未删除
                            initData();
                        } else {
                            //已被删除
                            getHomeworkDeleteStatusFail();
                        }
                    } else {
                        getHomeworkDeleteStatusFail();
                    }
                } else {
                    getHomeworkDeleteStatusFail();
                }
            }

            @Override
            public void fail(String result) {
                // A failed request shows a message but leaves the screen open without loading
                // answers.
                ToastUtil.showText(UiUtil.getString(R.string.get_data_fail));
            }

            @Override
            public void netError() {

            }
        }, homeworkId);
    }

    /**
     * 如果该作业已删除查看详情，返回上一个页面（数据更新）
     */
    private void getHomeworkDeleteStatusFail() {
        ToastUtil.showText(UiUtil.getString(R.string.homework_delete));
        // The result is set before finish so the caller receives 508 and can refresh its data.
        setResult(508);
        finish();
    }
}
