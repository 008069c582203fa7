/*
 * Shows a question list for the student to check their own answers, then uploads those answers and
 * the attached files to one of three endpoints chosen by the intent's "type" extra. onCreate reads
 * the extras and hands the answer bean to CorrectsPagerAdapter. onClick grades each question
 * against its reference answer, then opens a confirm popup that dispatches to submitAnswerParent
 * (type 0), submitAnswerOwn (type 1) or submitAnswerWrong (type 2). Each submit shows the
 * inherited loading dialog, locks the button with setSubmitTv(false) and sends mData.clone() as
 * JSON under "saveStudentAnswer". Each HTTP callback unlocks the button and closes the dialog, and
 * on success the activity reports a timer and finishes.
 */
package com.example.administrator.studentsclient.activity.homework.dailyhomework;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.adapter.homework.dailyhomework.CorrectsPagerAdapter;
import com.example.administrator.studentsclient.bean.common.ResultBean;
import com.example.administrator.studentsclient.bean.parentstudy.ParentHWSubmitBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpCallback;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.view.ShowPopPromptingWindow;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.utils.FileUtil;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 批改题目
 */
public class CorrectsPagerByOwnActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    /**
     * Confirmation popup, rebuilt on every submit tap; its own callbacks read this field to close
     * it.
     */
    private ShowPopPromptingWindow noAnswerWindow;
    private ParentHWSubmitBean mData;
    /**
     * Selects the submit path in the confirm callback: 0 parent-assigned, 1 self practice, 2
     * wrong-question redo; any other value only re-enables the button.
     */
    private int type;
    private CorrectsPagerAdapter adapter;
    /**
     * Built in onCreate from the "files" path list and uploaded unchanged by every submit method;
     * empty when that extra is absent or empty.
     */
    private List<File> files = new ArrayList<>();
    /**
     * Read only by submitAnswerWrong, to find the local homework directory to delete after a
     * successful upload.
     */
    private String errorQuestionBankId;
    /**
     * Read only by submitAnswerParent, which picks a timer constant by substring match on this
     * title.
     */
    private String paperTitle;
    /**
     * Sent to the server two ways: divided by 1000 with integer division in submitAnswerParent
     * (125400 becomes "125"), and raw through sendAnswerAllTime in setAccessTimer.
     */
    private long testAllTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corrects_pager_by_own);
        ButterKnife.bind(this);
        // A missing "type" extra defaults to 0, the parent-assigned submit path.
        type = getIntent().getIntExtra("type", 0);
        errorQuestionBankId = getIntent().getStringExtra("errorQuestionBankId");
        paperTitle = getIntent().getStringExtra("paperTitle");
        testAllTime = getIntent().getLongExtra("testAllTime",0);
        // Each path string is wrapped in a File as is; nothing checks that the file exists.
        List<String> array = getIntent().getStringArrayListExtra("files");
        if (array != null && array.size() > 0) {
            for (String path : array) {
                files.add(new File(path));
            }
        }
        // mData is set only when the extra is a ParentHWSubmitBean; otherwise it stays null and
        // the adapter receives null.
        Serializable data = getIntent().getSerializableExtra("data");
        if (data != null && data instanceof ParentHWSubmitBean) {
            mData = (ParentHWSubmitBean) data;

        }
        submitTv.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter gets the same mData object that onClick later grades and the submit methods
        // serialize.
        adapter = new CorrectsPagerAdapter(this, mData, type);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 提交作业   type等于0
     */
    private void submitAnswerParent() {
        dialog = new LoadingDialog(this, getString(R.string.submit_now), false);
        dialog.showDialog();
        // Locks the button before the request so a second tap cannot start another upload;
        // onSuccess, onFailure and onNetConnectFailure unlock it.
        setSubmitTv(false);
        Map<String, String> map = new HashMap<>();
        ParentHWSubmitBean parentHWSubmitBean = (ParentHWSubmitBean) mData.clone();
        map.put("saveStudentAnswer", new Gson().toJson(parentHWSubmitBean));
        new HttpImpl().submitParentHW(files, map, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // Unlocked before parsing, so every outcome below, including a JSONException,
                // leaves the button usable.
                setSubmitTv(true);
                // An empty response goes to the commit_fail branch without any parsing.
                boolean b = StringUtil.isNotEmpty(response, false);
                try {
                    if (b) {
                        JSONObject jsonObject = new JSONObject(response);
                        // Expects {"meta":{"success":...}}; a missing key throws JSONException,
                        // and the catch shows commit_fail.
                        JSONObject meta = jsonObject.getJSONObject("meta");
                        boolean isSuccess = meta.getBoolean("success");
                        if (isSuccess) {
                            ToastUtil.showText(UiUtil.getString(R.string.commit_sucess));
                            // The timer type comes from the title: the first marker picks
                            // PARENT_WRONG_TIMER, the second PARENT_EXPAND_TIMER, and a title with
                            // neither sends no timer report. Both send elapsed time in seconds.
                            if (paperTitle.contains("错题重做")){
                                new HttpImpl().setAccessTimer(new HttpInterface() {
                                    @Override
                                    public void success(String response) {
                                        Log.d("setAccessTimer",""+response);
                                    }

                                    @Override
                                    public void fail(String error) {

                                    }

                                    @Override
                                    public void netError() {

                                    }
                                },Constants.PARENT_WRONG_TIMER,String.valueOf(testAllTime/1000));
                            }else if(paperTitle.contains("错题拓展")){
                                new HttpImpl().setAccessTimer(new HttpInterface() {
                                    @Override
                                    public void success(String response) {
                                        Log.d("setAccessTimer",""+response);
                                    }

                                    @Override
                                    public void fail(String error) {

                                    }

                                    @Override
                                    public void netError() {

                                    }
                                },Constants.PARENT_EXPAND_TIMER,String.valueOf(testAllTime/1000));
                            }
                            // Runs right after the timer request is dispatched, so the activity
                            // finishes without waiting for that reply.
                            dialog.cancelDialog();
                            finish();
                        } else {
                            ToastUtil.showText(UiUtil.getString(R.string.commit_fail));
                            dialog.cancelDialog();
                        }
                    } else {
                        ToastUtil.showText(UiUtil.getString(R.string.commit_fail));
                        dialog.cancelDialog();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showText(UiUtil.getString(R.string.commit_fail));
                    dialog.cancelDialog();
                }

            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                setSubmitTv(true);
                // Shows the failure toast; the connect-failure path below only unlocks and closes
                // the dialog, with no toast.
                ToastUtil.showText(UiUtil.getString(R.string.commit_fail));
                dialog.cancelDialog();
            }

            @Override
            public void onProgress(long currentTotalLen, long totalLen) {
                super.onProgress(currentTotalLen, totalLen);

            }

            @Override
            public void onBitmapSuccess(Bitmap bitmap) {
                super.onBitmapSuccess(bitmap);
            }

            @Override
            public void onNetConnectFailure() {
                super.onNetConnectFailure();
                setSubmitTv(true);
                dialog.cancelDialog();
            }
        });

    }

    /**
     * 自练 提交作业   type等于1
     */
    private void submitAnswerOwn() {
        dialog = new LoadingDialog(this, getString(R.string.submit_now), false);
        dialog.showDialog();
        setSubmitTv(false);
        Map<String, String> params = new HashMap<>();
        ParentHWSubmitBean parentHWSubmitBean = (ParentHWSubmitBean) mData.clone();
        params.put("saveStudentAnswer", new Gson().toJson(parentHWSubmitBean));
        new HttpImpl().insertStudentAnswers(files, params, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);

                // Unlike the parent path, this one parses with Gson into ResultBean and reads
                // meta.success through getMeta().isSuccess().
                ResultBean resultBean = new Gson().fromJson(response, ResultBean.class);
                setSubmitTv(true);
                if (resultBean.getMeta().isSuccess()) {
                    // Dispatches the self-test timer report; its success callback then sends
                    // testAllTime.
                    setAccessTimer(Constants.SELF_TEST_TIME);

                    ToastUtil.showText(UiUtil.getString(R.string.commit_sucess));
                    dialog.cancelDialog();

                    finish();
                } else {
                    ToastUtil.showText(UiUtil.getString(R.string.commit_fail));
                    dialog.cancelDialog();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                setSubmitTv(true);
                ToastUtil.showText(UiUtil.getString(R.string.commit_fail));
                dialog.cancelDialog();
            }

            @Override
            public void onProgress(long currentTotalLen, long totalLen) {
                super.onProgress(currentTotalLen, totalLen);
            }

            @Override
            public void onBitmapSuccess(Bitmap bitmap) {
                super.onBitmapSuccess(bitmap);
            }

            @Override
            public void onNetConnectFailure() {
                super.onNetConnectFailure();
                setSubmitTv(true);
                dialog.cancelDialog();
            }
        });
    }

    /**
     * 错题集
     */
    private void submitAnswerWrong() {
        dialog = new LoadingDialog(this, getString(R.string.submit_now), false);
        dialog.showDialog();
        setSubmitTv(false);
        Map<String, String> map = new HashMap<>();
        ParentHWSubmitBean parentHWSubmitBean = (ParentHWSubmitBean) mData.clone();
        map.put("saveStudentAnswer", new Gson().toJson(parentHWSubmitBean));
        new HttpImpl().insertStudentAnswers(files, map, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                ResultBean resultBean = new Gson().fromJson(response, ResultBean.class);
                setSubmitTv(true);
                if (resultBean.getMeta().isSuccess()) {
                    // On success, deletes the local homework directory for errorQuestionBankId
                    // before the toast and finish.
                    FileUtil.deleteDirectory(FileUtil.getHomeworkFilesPath(errorQuestionBankId));
                    ToastUtil.showText(UiUtil.getString(R.string.commit_sucess));
                    setAccessTimer(Constants.WRONG_QUESTION_EXERCISE_TIMER);
                    dialog.cancelDialog();
                    // The caller receives this code, which onKeyDown also sets when the user backs
                    // out in type 2.
                    setResult(Constants.WRONG_QUESTION_RESULT_CODE);
                    finish();
                } else {
                    ToastUtil.showText(UiUtil.getString(R.string.commit_fail));
                    dialog.cancelDialog();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                setSubmitTv(true);
                ToastUtil.showText(UiUtil.getString(R.string.commit_fail));
                dialog.cancelDialog();
            }

            @Override
            public void onProgress(long currentTotalLen, long totalLen) {
                super.onProgress(currentTotalLen, totalLen);
            }

            @Override
            public void onBitmapSuccess(Bitmap bitmap) {
                super.onBitmapSuccess(bitmap);
            }

            @Override
            public void onNetConnectFailure() {
                super.onNetConnectFailure();
                setSubmitTv(true);
                dialog.cancelDialog();
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_tv:
                // Throttles repeated taps on the submit button under this key.
                if (PreventContinuousClicksUtils.isClickable("start_self_test_submit_over")) {
                    String content = UiUtil.getString(R.string.is_confirm_submit);


                    // Self-grading pass. A question is left untouched only when its type is "53"
                    // and it has at least one picture; it keeps whatever isChecked the adapter
                    // set. Every other question gets 1 when its answer is non-empty and equals
                    // questionAnswer, and -1 otherwise: answer "A" against "A" gives 1, and an
                    // empty answer gives -1. Each graded question gets studentScore 0. Wrong
                    // answers also get questionScore "1" when type is not 0.
                    for (ParentHWSubmitBean.QuestionInfoList bean : mData.getQuestionInfoList()) {
                        if (!"53".equals(bean.getQuestionType()) || bean.getPics() == null || bean.getPics().size() == 0){
                            if (!TextUtils.isEmpty(bean.getAnswer()) && bean.getAnswer().equals(bean.getQuestionAnswer())){
                                bean.setIsChecked(1);
                                bean.setStudentScore(0);
                            } else {
                                bean.setIsChecked(-1);
                                if ("53".equals(bean.getQuestionType())){
                                    bean.setStudentScore(0);
                                } else {
                                    bean.setStudentScore(0);
                                }
                                if (type != 0) {
                                    bean.setQuestionScore("1");
                                }
                            }
                        }
                        // If any question still has isChecked 0 after the pass, the prompt text
                        // switches from is_confirm_submit to correct_pop; submitting is still
                        // allowed.
                        if (bean.getIsChecked() == 0){
                            content = UiUtil.getString(R.string.correct_pop);
                        }
                    }


                    noAnswerWindow = new ShowPopPromptingWindow(this, Constants.POP_ALL, content, new ShowPopPromptingWindow.PromptingInterface() {
                        @Override
                        public void prompting() {
                            noAnswerWindow.canclePopUpWindow();
                            // A separate throttle key guards the confirm button against a double
                            // tap.
                            if (PreventContinuousClicksUtils.isClickable("parent_grp_commit_not_done_question_commit")) {
                                switch (type) {
                                    case 0:
                                        //家长布置作业提交
                                        submitAnswerParent();
                                        break;
                                    case 1:
                                        //自练
                                        submitAnswerOwn();
                                        break;
                                    case 2:
                                        //错题重做
                                        submitAnswerWrong();
                                        break;
                                    default:
                                        submitTv.setEnabled(true);
                                        break;
                                }
                            }
                        }
                    }, new ShowPopPromptingWindow.CancelInterface() {

                        @Override
                        public void cancel() {
                            noAnswerWindow.canclePopUpWindow();
                        }
                    });
                    noAnswerWindow.showAtLocationPopupWindow(view);
                }
                break;
        }
    }


    /**
     * Overlay shown while a submit is in flight; setSubmitTv toggles it.
     */
    @BindView(R.id.no_enable_v)
    View noEnableV;

    /**
     * When disabled, shows the overlay with a touch listener that returns true, so it consumes
     * every touch, and greys the text; when enabled, hides the overlay and restores white text.
     */
    private void setSubmitTv(boolean isEnable) {
        submitTv.setEnabled(isEnable);
        if (isEnable) {
            noEnableV.setVisibility(View.GONE);
            submitTv.setTextColor(UiUtil.getColor(R.color.white));
        } else {
            noEnableV.setVisibility(View.VISIBLE);
            noEnableV.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            submitTv.setTextColor(UiUtil.getColor(R.color.color_cccccc));
        }
    }


    /**
     * Reports the given timer type with an empty value and, only if that succeeds, sends
     * testAllTime; failures and network errors are ignored. The parameter hides the type field.
     */
    public void setAccessTimer(int type) {
        new HttpImpl().setAccessTimer(new HttpInterface() {
            @Override
            public void success(String response) {
                new HttpImpl().sendAnswerAllTime(testAllTime);
            }

            @Override
            public void fail(String error) {

            }

            @Override
            public void netError() {

            }
        },type,"");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity. For type 2 it first sets the same result code as a
        // successful wrong-question submit. The method returns false for every key, including
        // back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (2  == type){
                setResult(Constants.WRONG_QUESTION_RESULT_CODE);
            }
            finish();
        }
        return false;
    }
}
