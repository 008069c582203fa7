/*
 * Shows a homework's supplement: a written expression with its pictures, plus an answer section
 * with its own text and files that is visible only when the caller passes "1". onCreate reads the
 * homework id and that flag from the intent, builds the loading dialog and two picture grids, and
 * shows the dialog. It then asks the server whether the homework still exists. Only a successful
 * reply with data 0 goes on to fetch the supplement; otherwise the screen shows a toast, returns
 * result 608 and closes. The supplement reply fills the text views and grids, or shows the empty
 * layout when nothing is there or the request fails, and tapping a picture in either grid previews
 * that grid's URLs.
 */
package com.example.administrator.studentsclient.activity.homework.dailyhomework;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.adapter.homework.excellenthomework.ExcellentHomeworkChildGvAdapter;
import com.example.administrator.studentsclient.bean.common.GetNotDoneTaskBean;
import com.example.administrator.studentsclient.bean.homework.dailyhomework.HomeworkSupplementBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.ui.view.homework.FullGridView;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业补充
 */
public class HomeworkRemarkActivity extends BaseActivity implements ExcellentHomeworkChildGvAdapter.OnExcellentAdapterListener {

    /**
     * Created in initView and shown in onCreate; every path that ends a supplement or deletion
     * request cancels it.
     */
    public LoadingDialog dialog;

    @BindView(R.id.tv_title)
    TextView titleTv;   // 标题

    @BindView(R.id.remark_question_content_tv)
    TextView remarkQuestionContentTv;   // 表达
    @BindView(R.id.remark_answer_content_tv)
    TextView remarkAnswerContentTv;     // 答疑

    @BindView(R.id.question_tv)
    TextView questionTv;  // 表达图片
    @BindView(R.id.answer_tv)
    TextView answerTv;    // 答疑图片

    @BindView(R.id.supplement_question_gv)
    FullGridView supplementQuestionGv;  // 表达图片

    @BindView(R.id.supplement_answer_gv)
    FullGridView supplementAnswerGv;    // 答疑图片

    @BindView(R.id.supplement_slv)
    ScrollView supplementSlv;

    @BindView(R.id.supplement_answer_ll)
    LinearLayout supplementAnswerLl;    // 答疑

    @BindView(R.id.no_data_ll)
    LinearLayout noneLl; // 没有数据

    /**
     * The activity registers itself as listener on both adapters, so onItemClick serves taps in
     * either grid.
     */
    private ExcellentHomeworkChildGvAdapter supplementQuestionAdapter;  // 表达图片
    private ExcellentHomeworkChildGvAdapter supplementAnswerAdapter;    // 答疑图片
    private String homeworkId;  // 作业id
    /**
     * Raw intent extra; only the exact string "1" shows the answer section, and null or any other
     * value hides it.
     */
    private String isSeeSupplementAnswer;    // 是否可以查看答疑

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_remark);
        ButterKnife.bind(this);

        // 获取传入参数
        homeworkId = getIntent().getStringExtra("homework_id");
        isSeeSupplementAnswer = getIntent().getStringExtra("is_see_supplement_answer");

        // initView must run before showDialog, because that is where dialog is created; calling
        // showDialog earlier would throw a NullPointerException.
        initView();
        dialog.showDialog();

        // The supplement is not requested here directly; the deletion check starts
        // getHomeworkSupplement only if the homework still exists.
        getHomeworkDeleteStatus();
    }

    private void initView() {
        dialog = new LoadingDialog(this, getString(R.string.loading_now), true);
        titleTv.setText(UiUtil.getString(R.string.homework_supplement));

        // 如果可以看答疑
        if ("1".equals(isSeeSupplementAnswer)) {
            supplementAnswerLl.setVisibility(View.VISIBLE);
        } else {
            supplementAnswerLl.setVisibility(View.GONE);
        }

        supplementQuestionAdapter = new ExcellentHomeworkChildGvAdapter(this);
        supplementQuestionGv.setAdapter(supplementQuestionAdapter);
        supplementQuestionAdapter.setOnExcellentAdapterListener(this);

        supplementAnswerAdapter = new ExcellentHomeworkChildGvAdapter(this);
        supplementAnswerGv.setAdapter(supplementAnswerAdapter);
        supplementAnswerAdapter.setOnExcellentAdapterListener(this);
    }

    // 获取作业补充
    private void getHomeworkSupplement() {
        new HttpImpl().getHomeworkSupplement(new HttpInterface() {
            @Override
            public void success(String response) {
                HomeworkSupplementBean supplementBean = new Gson().fromJson(response, HomeworkSupplementBean.class);
                // Picture counts for the expression and answer sides; they stay 0 when a field is
                // empty or "error" and feed the empty-state check below.
                int ss = 0;
                int dd = 0;
                // A null body, missing meta, a non-success flag or missing data all fall to the
                // empty layout in the else branch.
                if (supplementBean != null && supplementBean.getMeta() != null && supplementBean.getMeta().isSuccess() && supplementBean.getData() != null) {

                    // 表达
                    String content = UiUtil.getString(R.string.noting);
                    if (!TextUtils.isEmpty(supplementBean.getData().getSupplementContent())) {
                        content = supplementBean.getData().getSupplementContent();
                    }
                    remarkQuestionContentTv.setText(content);

                    // 表达图片
                    if (!TextUtils.isEmpty(supplementBean.getData().getSupplementPic())) {
                        if ("error".equals(supplementBean.getData().getSupplementPic())) {
                            questionTv.setText(UiUtil.getString(R.string.supplement_question_file_conversion));
                        } else {
                            // 表达
                            String[] pics = supplementBean.getData().getSupplementPic().split(",");
                            supplementQuestionAdapter.setUrls(pics);
                            ss = pics.length;

                            if (ss <= 0) {
                                questionTv.setText(UiUtil.getString(R.string.supplement_question_noting));
                            } else {
                                questionTv.setText(UiUtil.getString(R.string.supplement_question));
                            }
                        }
                    } else {
                        questionTv.setText(UiUtil.getString(R.string.supplement_question_noting));
                    }

                    // 答疑
                    String answerContent = UiUtil.getString(R.string.noting);
                    if (!TextUtils.isEmpty(supplementBean.getData().getSupplementAnswerContent())) {
                        answerContent = supplementBean.getData().getSupplementAnswerContent();
                    }
                    remarkAnswerContentTv.setText(answerContent);

                    // 答疑图片
                    if (!TextUtils.isEmpty(supplementBean.getData().getSupplementAnswerFile())) {
                        if ("error".equals(supplementBean.getData().getSupplementAnswerFile())) {
                            answerTv.setText(UiUtil.getString(R.string.supplement_answer_file_conversion));
                        } else {
                            // Same rules as the expression pictures: comma-separated URLs, with an
                            // empty split giving dd = 0.
                            String[] answerFiles = supplementBean.getData().getSupplementAnswerFile().split(",");
                            supplementAnswerAdapter.setUrls(answerFiles);
                            dd = answerFiles.length;

                            if (dd <= 0) {
                                answerTv.setText(UiUtil.getString(R.string.supplement_answer_noting));
                            } else {
                                answerTv.setText(UiUtil.getString(R.string.supplement_answer));
                            }
                        }
                    } else {
                        answerTv.setText(UiUtil.getString(R.string.supplement_answer_noting));
                    }

                    // 如果都没有补充信息
                    if (ss <= 0 && dd <= 0 && TextUtils.isEmpty(supplementBean.getData().getSupplementContent()) && TextUtils.isEmpty(supplementBean.getData().getSupplementAnswerContent())) {
                        // 显示没有评语界面
                        noneLl.setVisibility(View.VISIBLE);
                        supplementSlv.setVisibility(View.GONE);
                    } else {
                        noneLl.setVisibility(View.GONE);
                        supplementSlv.setVisibility(View.VISIBLE);
                    }
                } else {
                    // 显示没有评语界面
                    noneLl.setVisibility(View.VISIBLE);
                    supplementSlv.setVisibility(View.GONE);
                }
                // Cancelled only after the views are updated, on both the data and the no-data
                // branch.
                dialog.cancelDialog();
            }

            @Override
            public void fail(String message) {
                // A failed request and a network error are handled alike: the content is hidden,
                // the empty layout is shown and loading stops.
                supplementSlv.setVisibility(View.GONE);
                // 显示没有评语界面
                noneLl.setVisibility(View.VISIBLE);
                dialog.cancelDialog();
            }

            @Override
            public void netError() {
                supplementSlv.setVisibility(View.GONE);
                // 显示没有评语界面
                noneLl.setVisibility(View.VISIBLE);
                dialog.cancelDialog();
            }
        },homeworkId);
    }

    // 事件监听
    @OnClick({R.id.tv_back})
    public void onViewClicked(View view) {
        // The back view is the only id bound to this handler; it closes the screen without a
        // result.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    /**
     * Builds one LocalMedia per URL of the tapped grid, each given the same selectedPos, and opens
     * PictureSelector's external preview starting at that index.
     */
    @Override
    public void onItemClick(int selectedPos, String[] sourceUrls) {
        // 图片预览
        List<LocalMedia> selectList = new ArrayList<>();

        for (String url : sourceUrls) {
            LocalMedia media = new LocalMedia();
            media.setPath(url);
            media.setPosition(selectedPos);
            selectList.add(media);
        }

        PictureSelector.create(this).externalPicturePreview(selectedPos, selectList);
    }

    /**
     * A successful reply whose data equals 0 continues to the supplement request; a blank reply,
     * an unparsable meta, a non-success flag or any other data value takes the deletion path. fail
     * and netError only cancel the dialog, so the screen stays open with neither content nor empty
     * layout switched.
     */
    private void getHomeworkDeleteStatus() {
        new HttpImpl().getHomeworkDeleteStatus(new HttpInterface() {
            @Override
            public void success(String response) {
                // A blank response is treated the same as a deleted homework.
                if (StringUtil.isNotEmpty(response, true)) {
                    GetNotDoneTaskBean notDoneTaskBean = new Gson().fromJson(response, GetNotDoneTaskBean.class);
                    if (notDoneTaskBean != null && notDoneTaskBean.getMeta() != null && notDoneTaskBean.getMeta().isSuccess() && notDoneTaskBean.getData() == 0) {
                        getHomeworkSupplement();
                    } else {
                        getHomeworkDeleteStatusFail();
                    }
                } else {
                    getHomeworkDeleteStatusFail();
                }
            }

            @Override
            public void fail(String message) {
                dialog.cancelDialog();
            }

            @Override
            public void netError() {
                dialog.cancelDialog();
            }
        },homeworkId);
    }

    /**
     * Shows the deletion toast and finishes with result code 608 for the caller. The loading
     * dialog is cancelled first.
     */
    private void getHomeworkDeleteStatusFail() {
        dialog.cancelDialog();
        ToastUtil.showText(UiUtil.getString(R.string.homework_delete));
        setResult(608);
        finish();
    }
}
