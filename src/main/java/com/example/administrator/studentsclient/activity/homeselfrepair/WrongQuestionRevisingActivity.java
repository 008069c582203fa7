/*
 * Lets a student write or edit the correction for one wrong question and submit it. initView reads
 * the question id, any previous correction, the question type and the correction id from the
 * intent, and prefills the editor. On submit, the handler chooses create or update mode by whether
 * a previous correction was passed in. It locks the submit control while
 * saveStudentErrorBookRemark runs, and both callbacks unlock it. A confirmed save sets
 * Constants.WRONG_QUESTION_RESULT_CODE and closes the screen, while leaving with text in the
 * editor goes through a confirmation popup.
 */
package com.example.administrator.studentsclient.activity.homeselfrepair;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.bean.homeselfrepair.StudentErrorBookRemarkBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.finaldata.SaveStudentErrorBookRemarkParams;
import com.example.administrator.studentsclient.http.HttpCallback;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopPromptCommonWindow;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;

/**
 * 错题集-订正
 */
public class WrongQuestionRevisingActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.tv_right_text)
    TextView rightTextTv;
    /**
     * Holds the text that is checked and submitted. initView prefills it with the previous
     * correction, if one was passed.
     */
    @BindView(R.id.input_revising_content_et)
    EditText revisingContentEt;
    /**
     * 题库id
     **/
    private String questionBankInfoId;
    /**
     * 订正内容
     **/
    private String correctContent;
    /**
     * 试题类型
     **/
    private int examinationQuestionsType;
    /**
     * 订正id
     **/
    private String correctContentId;
    /**
     * 可用状态，防止多次点击
     **/
    @BindView(R.id.no_enable_v)
    View noEnableV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_question_revising);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // A missing correct_content extra leaves correctContent null, which selects create mode on
        // submit. A missing examination_questions_type falls back to -1.
        Intent intent = getIntent();
        /** 获取题库id */
        questionBankInfoId = intent.getStringExtra("question_bank_info_id");
        /**获取订正内容*/
        correctContent = intent.getStringExtra("correct_content");
        /**获取试题类型*/
        examinationQuestionsType = intent.getIntExtra("examination_questions_type", -1);
        /**获取订正id*/
        correctContentId = intent.getStringExtra("correct_content_id");
        titleTv.setText(UiUtil.getString(R.string.revising));
        // The right-hand title text serves as the submit control. It is hidden by default in the
        // shared title bar, so it is made visible here.
        rightTextTv.setVisibility(View.VISIBLE);
        rightTextTv.setText(UiUtil.getString(R.string.submit_revising));
        revisingContentEt.setText(correctContent);
    }

    @OnClick({R.id.tv_back, R.id.tv_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                back();
                break;
            case R.id.tv_right_text:
                // The handler is gated by PreventContinuousClicksUtils with the string
                // "reviising_submit_tv". A rejected click does nothing at all.
                if (PreventContinuousClicksUtils.isClickable("reviising_submit_tv")) {
                    //防止连续点击
                    //判断是否填写了内容
                    if (TextUtils.isEmpty(revisingContentEt.getText().toString())) {
                        ToastUtil.showText(UiUtil.getString(R.string.submit_revising_content_not_null));
                        return;
                    }
                    // The control is locked only after the empty check passes, so an empty submit
                    // never leaves it disabled. Whitespace-only text counts as non-empty and is
                    // submitted.
                    setSubmitTv(false);
                    SaveStudentErrorBookRemarkParams saveStudentErrorBookRemarkParams =
                            new SaveStudentErrorBookRemarkParams();
                    // The mode depends on the text originally passed in, not on what was typed.
                    // With no previous correction a full new record is built; otherwise only the
                    // id, content and updating user are sent.
                    if (TextUtils.isEmpty(correctContent)) {
                        //不是修改，新增
                        saveStudentErrorBookRemarkParams.setStudentNo(SharePreferenceUtil.getStudentNo());
                        saveStudentErrorBookRemarkParams.setQuestionBankInfoId(questionBankInfoId);
                        saveStudentErrorBookRemarkParams.setCorrectContent(revisingContentEt.getText().toString());
                        saveStudentErrorBookRemarkParams.setExaminationQuestionsType(examinationQuestionsType);
                        saveStudentErrorBookRemarkParams.setCreateUser(SharePreferenceUtil.getUid());
                        saveStudentErrorBookRemarkParams.setUpdateUser(SharePreferenceUtil.getUid());
                        // Integer.valueOf throws NumberFormatException unless the stored school id
                        // is a decimal integer string.
                        saveStudentErrorBookRemarkParams.setSchoolId(Integer.valueOf(SharePreferenceUtil.getSchoolId()));
                    } else {
                        //修改
                        saveStudentErrorBookRemarkParams.setId(correctContentId);
                        saveStudentErrorBookRemarkParams.setCorrectContent(revisingContentEt.getText().toString());
                        saveStudentErrorBookRemarkParams.setUpdateUser(SharePreferenceUtil.getUid());
                    }
                    saveStudentErrorBookRemark(saveStudentErrorBookRemarkParams);
                }
                break;
        }
    }

    /**
     * 修改提交按钮可用性状态
     */
    private void setSubmitTv(boolean state) {
        // Passing false disables the title text, shows an overlay and greys the text. Passing true
        // reverses all three.
        rightTextTv.setEnabled(state);
        if (state) {
            noEnableV.setVisibility(View.GONE);
            rightTextTv.setTextColor(UiUtil.getColor(R.color.navigation_bar_color));
        } else {
            noEnableV.setVisibility(View.VISIBLE);
            // The listener returns true, so the overlay consumes every touch and taps cannot reach
            // the views under it while a request is pending.
            noEnableV.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });
            rightTextTv.setTextColor(UiUtil.getColor(R.color.color_cccccc));
        }
    }

    /**
     * 保存学生订正信息
     */
    private void saveStudentErrorBookRemark(SaveStudentErrorBookRemarkParams saveStudentErrorBookRemarkParams) {
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // The control is unlocked before parsing, so it recovers even when the response
                // reports failure.
                setSubmitTv(true);
                StudentErrorBookRemarkBean studentErrorBookRemarkBean = new Gson().fromJson(json, StudentErrorBookRemarkBean.class);
                // The save counts as successful only when meta reports success and data equals 1.
                // Any other value shows the failure toast and keeps the screen open for another
                // try.
                if (studentErrorBookRemarkBean != null && studentErrorBookRemarkBean.getMeta() != null &&
                        studentErrorBookRemarkBean.getMeta().isSuccess() && 1 == studentErrorBookRemarkBean.getData()) {
                    //成功
                    ToastUtil.showText(UiUtil.getString(R.string.commit_sucess));
                    // The caller receives WRONG_QUESTION_RESULT_CODE only on this path. The back
                    // paths finish without setting a result.
                    setResult(Constants.WRONG_QUESTION_RESULT_CODE);
                    finish();
                } else {
                    //失败
                    ToastUtil.showText(UiUtil.getString(R.string.commit_fail));
                }
            }

            @Override
            public void onFailure(int error, String msg) {
                super.onFailure(error, msg);
                // Unlocking here as well means a network or server failure never leaves the
                // overlay blocking input.
                setSubmitTv(true);
                ToastUtil.showText(UiUtil.getString(R.string.commit_fail));
            }
        };
        new HttpImpl().saveStudentErrorBookRemark(httpCallback, saveStudentErrorBookRemarkParams);
    }

    /**
     * 回退
     */
    private void back() {
        // Empty text leaves at once. Any text, even unchanged prefilled text, asks for
        // confirmation first, and finish runs only from the popup's exit callback.
        if (TextUtils.isEmpty(revisingContentEt.getText().toString())) {
            //没有编辑内容，直接退出
            finish();
        } else {
            //编辑内容，提示是否确认放弃订正
            ShowPopPromptCommonWindow showPopPromptCommonWindow =
                    new ShowPopPromptCommonWindow(this, Constants.POP_ALL,
                            UiUtil.getString(R.string.give_up_wrong_question_revising),
                            new ShowPopPromptCommonWindow.ExitInterface() {
                                @Override
                                public void exit() {
                                    finish();
                                }
                            });
            showPopPromptCommonWindow.showAtLocationPopupWindow();
        }

    }

    /**
     * 点击返回键时
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is routed to back(). super.onKeyDown is never called, and false is
        // returned for every key.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: // 返回键走回退逻辑
                back();
                break;
        }
        return false;
    }
}
