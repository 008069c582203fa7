/*
 * Shows the answer sheet for a daily homework or class test, opens a chosen question in
 * NewAnswerActivity, and can resend a locally saved answer set whose earlier upload failed.
 * onCreate reads the mode and extras, then getHomeworkDeleteStatus(false) checks that the homework
 * still exists before OnListPost fetches the questions. The handler turns that response into one
 * AnswerStateBean per question in mAnswerStateList and fills the ListView. When saved answer files
 * exist for homeworkId, a popup offers to resubmit them (a status check, then commitHomework) or
 * to discard them. Both the start button and a row click pass listBean and mAnswerStateList
 * through DataHolder, open the answer screen and close this one.
 */
package com.example.administrator.studentsclient.activity.homework.excellenthomework;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.adapter.homework.excellenthomework.AnswerSheetAdapter;
import com.example.administrator.studentsclient.bean.common.GetNotDoneTaskBean;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.homework.AnswerDetailBean;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.homework.AnswerStateBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpCallback;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.common.MyCircleImageView;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopPromptCommonWindow;
import com.example.administrator.studentsclient.utils.DataHolder;
import com.example.administrator.studentsclient.utils.FileUtil;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;

import com.example.administrator.studentsclient.activity.common.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AnswerSheetActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_headphoto)
    MyCircleImageView ivHeadphoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_public_time)
    TextView tvPublicTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_start_answer)
    TextView tvStartAnswer;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.lv_answer_sheet_list)
    ListView listView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Parsed answer-sheet response. It is null until OnListPost succeeds, which is why the start
     * button checks it before navigating.
     */
    private AnswerDetailBean listBean;
    private AnswerSheetAdapter listAdapter;
    private String homeworkId = "";
    private String homeworkTitle = "";//作业标题
    private ShowPopPromptCommonWindow reAnswerWindow;
    /**
     * Non-cancelable dialog shown while a resubmission is checked and sent. The failure paths
     * cancel it even when no resubmission ran, so it is built up front in initView.
     */
    public LoadingDialog reAnswerDialog;
    /**
     * True while saved answer files for homeworkId exist on disk. It is re-read after every
     * delete, so the retry popup only reappears when something is left to send.
     */
    private boolean isNeedReAnswer;
    private String studentHomeworkId;
    /**
     * Mode from the intent: 0 selects the daily-homework title and 1 the class-test title. Any
     * other value keeps the layout's title and is still forwarded to NewAnswerActivity.
     */
    private int useDis = 0;
    /**
     * Loading dialog for the status check and the question-list request.
     */
    private LoadingDialog dialog;
    /**
     * Per-question answer state handed to NewAnswerActivity. It is created just before OnListPost
     * and filled by the handler, so it stays null if the status check never succeeds.
     */
    private List<AnswerStateBean> mAnswerStateList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answersheet);
        // Views must be bound before the title is set below.
        ButterKnife.bind(this);
        //每日作业练习和课堂测试使用本页面
        useDis = getIntent().getIntExtra("useDis", 0);
        if (useDis == 0) {
            tvTitle.setText(getString(R.string.daily_homework));
        } else if (1 == useDis) {
            tvTitle.setText(getString(R.string.class_test));
        }
        initView();
        // The dialog is created inside initView, so initView has to run first.
        dialog.showDialog();
        getHomeworkDeleteStatus(false);
    }

    private void initView() {
        reAnswerDialog = new LoadingDialog(this, getString(R.string.submit_now), false);
        dialog = new LoadingDialog(this, getString(R.string.loading_now), true);
        Glide.with(this).load(SharePreferenceUtil.getHeadUrl()).into(ivHeadphoto);
        homeworkId = getIntent().getStringExtra("homework_id");
        homeworkTitle = getIntent().getStringExtra("home_work_title");
        studentHomeworkId = getIntent().getStringExtra("studentHomeworkId");
        // Saved files left from an earlier failed submission decide whether the resubmit popup
        // appears.
        isNeedReAnswer = FileUtil.isExistsByHomeworkId(homeworkId);
        tvName.setText(SharePreferenceUtil.getName());
        listView.setOnItemClickListener(this);
        // Posting to a view delays the popup until the layout is attached, instead of showing a
        // popup window during onCreate.
        tvName.post(new Runnable() {
            @Override
            public void run() {
                showReAnswerWindow();
            }
        });
    }

    private void showReAnswerWindow() {
        if (isNeedReAnswer) {
            // The first callback handles "resubmit" and the second handles "answer again". The
            // popup cannot be closed by touching outside it, so the student must pick one.
            reAnswerWindow = new ShowPopPromptCommonWindow(AnswerSheetActivity.this, Constants.NOT_OUTSIDE_TOUCHABLE, "上次作答的答案提交失败，是否再次提交？", "重新提交", "重新作答", new ShowPopPromptCommonWindow.ExitInterface() {
                @Override
                public void exit() {
                    reAnswerWindow.canclePopUpWindow();
                    if (reAnswerDialog == null) {
                        reAnswerDialog = new LoadingDialog(AnswerSheetActivity.this, getString(R.string.loading_now), false);
                    }
                    reAnswerDialog.showDialog();
                    // Resubmission first confirms that the homework has not been deleted. The
                    // commit happens only inside the status callback when isCommit is true.
                    getHomeworkDeleteStatus(true);
                }
            }, new ShowPopPromptCommonWindow.ReAnswerInterface() {
                @Override
                public void reAnswer() {
                    // Answering again discards the saved answers. The flag is then re-read, so it
                    // turns false if the directory was removed.
                    FileUtil.deleteDirectory(FileUtil.getHomeworkFilesPath(homeworkId));
                    reAnswerWindow.canclePopUpWindow();
                    isNeedReAnswer = FileUtil.isExistsByHomeworkId(homeworkId);
                }
            });
            reAnswerWindow.showAtLocationPopupWindow();
        }
    }

    private void commitHomework() {
        // The saved JSON yields the request body, the image files to upload and the total
        // answering time sent after success.
        JSONObject reAnswerJSONObject = FileUtil.getJSONObject(homeworkId);
        String commitBody = FileUtil.getJSONBody(reAnswerJSONObject);
        // An empty body means nothing can be sent. The saved directory is deleted and failure is
        // reported without any network call.
        if (!TextUtils.isEmpty(commitBody)) {
            List<File> files = FileUtil.getImgFileList(reAnswerJSONObject);
            String homeworkAllTime = FileUtil.getHomeworkAllTime(reAnswerJSONObject);
            Map<String, String> map = new HashMap<>();
            map.put("commitHomework", commitBody);
            new HttpImpl().commitAnswerSheetHomework(new HttpCallback() {
                @Override
                public void onSuccess(String response) {
                    super.onSuccess(response);
                    if (StringUtil.isNotEmpty(response, false)) {
                        try {
                            String res = new JSONObject(response).getString("data");
                            // Only a "data" value of "1" counts as accepted. Any other value, JSON
                            // that will not parse, or an empty response falls through to
                            // commitFailOperation(true).
                            if (String.valueOf(1).equals(res)) {
                                // Saved files are removed only after the server accepts them, so a
                                // failed upload keeps them for another attempt.
                                FileUtil.deleteDirectory(FileUtil.getHomeworkFilesPath(homeworkId));
                                ToastUtil.showText(UiUtil.getString(R.string.commit_sucess));
                                // The saved total time is parsed with Long.valueOf and reported in
                                // a separate request.
                                new HttpImpl().sendAnswerAllTime(Long.valueOf(homeworkAllTime));
                                reAnswerDialog.cancelDialog();
                                finish();
                            } else {
                                commitFailOperation(true);
                            }
                        } catch (JSONException e) {
                            commitFailOperation(true);
                        }
                    } else {
                        commitFailOperation(true);
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    super.onFailure(code, message);
                    commitFailOperation(true);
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
                    // A connection failure passes false, so no commit-fail toast is shown here.
                    commitFailOperation(false);
                }
            }, files, map);
        } else {
            FileUtil.deleteDirectory(FileUtil.getHomeworkFilesPath(homeworkId));
            isNeedReAnswer = FileUtil.isExistsByHomeworkId(homeworkId);
            ToastUtil.showText(UiUtil.getString(R.string.commit_fail));
            reAnswerDialog.cancelDialog();
        }
    }

    /**
     * Shows the fail toast if asked and reopens the resubmit popup while saved files remain, so
     * the student can retry or discard. It always hides the submitting dialog.
     */
    private void commitFailOperation(boolean isShowToast) {
        if (isShowToast) {
            ToastUtil.showText(UiUtil.getString(R.string.commit_fail));
        }
        if (isNeedReAnswer) {
            showReAnswerWindow();
        }
        reAnswerDialog.cancelDialog();
    }

    /**
     * Fetches the question list for homeworkId. A response counts as usable only if meta reports
     * success and data has at least one entry. Otherwise a request-failed toast appears, and the
     * loading dialog is closed.
     */
    private void OnListPost() {
        new HttpImpl().getAnswerSheet(new HttpInterface() {
            @Override
            public void success(String response) {
                listBean = new Gson().fromJson(response, AnswerDetailBean.class);
                if (listBean != null && listBean.getMeta() != null && listBean.getMeta().isSuccess() && listBean.getData() != null && listBean.getData().size() != 0) {
                    // Building the list is handed to the handler, which was created on the
                    // activity's thread, rather than being done inside the HTTP callback.
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                } else {
                    ToastUtil.showText(R.string.Request_failed);
                    dialog.cancelDialog();
                }
            }

            @Override
            public void fail(String failMessage) {
                dialog.cancelDialog();
            }

            @Override
            public void netError() {
                dialog.cancelDialog();
            }
        }, homeworkId);
    }

    @OnClick({R.id.tv_back, R.id.tv_start_answer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_start_answer:
                // The start button opens question index 0 and needs at least one loaded question.
                // Otherwise it shows the no-question toast and stays on this screen.
                if (listBean != null && listBean.getData() != null && listBean.getData().size() != 0) {
                    // The parsed list and answer states go through the DataHolder singleton
                    // instead of intent extras.
                    DataHolder.getInstance().setListBean(listBean);
                    DataHolder.getInstance().setAnswerStateList(mAnswerStateList);
                    Intent intent = new Intent(AnswerSheetActivity.this, NewAnswerActivity.class);
                    intent.putExtra("useDis", useDis);
                    intent.putExtra("homework_id", homeworkId);
                    intent.putExtra("home_work_title", homeworkTitle);
                    intent.putExtra("studentHomeworkId", studentHomeworkId);
                    //第一题
                    intent.putExtra("index", 0);
                    startActivity(intent);
                    // This screen closes once the answer screen starts.
                    finish();
                } else {
                    ToastUtil.showText(UiUtil.getString(R.string.no_question_toast));
                }
                break;
        }
    }

    // listview的点击事件
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows come from the same listBean.getData() list, so the clicked position is used
        // directly as the question index.
        DataHolder.getInstance().setListBean(listBean);
        DataHolder.getInstance().setAnswerStateList(mAnswerStateList);
        Intent intent = new Intent(AnswerSheetActivity.this, NewAnswerActivity.class);
        intent.putExtra("useDis", useDis);
        intent.putExtra("homework_id", homeworkId);
        intent.putExtra("home_work_title", homeworkTitle);
        intent.putExtra("studentHomeworkId", studentHomeworkId);
        intent.putExtra("index", position);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen only when the resubmit popup is not showing. In both cases it
        // returns false without calling super, so back never dismisses that popup.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (reAnswerWindow == null || !reAnswerWindow.isShow()) {
                finish();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    // 收到答题卡数据后构建作答状态并显示列表
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // For each question j, one AnswerStateBean is made with pageIndex j and one
                // unchecked AnswerBean per option. For example, questions with 4 and 2 options
                // give two states with pageIndex 0 and 1, holding option positions 0–3 and 0–1.
                case 1:
                    if (listBean.getData() != null) {
                        for (int j = 0; j < listBean.getData().size(); j++) {
                            AnswerDetailBean.DataBean dataBean = listBean.getData().get(j);
                            AnswerStateBean answerStateBean = new AnswerStateBean();
                            answerStateBean.setQuestionTypeName(dataBean.getQuestionTypeName());
                            answerStateBean.setQuestionCode(dataBean.getQuestionCode());
                            answerStateBean.setQuestionNum(dataBean.getQuestionNum());
                            answerStateBean.setPageIndex(j);
                            answerStateBean.setQuestionTypeId(dataBean.getQuestionTypeId());
                            List<AnswerStateBean.AnswerBean> answerBeanList = new ArrayList<>();
                            // getHomeworkExerciseInfo() is read without a null check, so every
                            // question is expected to carry an option list.
                            for (int i = 0; i < dataBean.getHomeworkExerciseInfo().size(); i++) {
                                AnswerStateBean.AnswerBean bean = new AnswerStateBean.AnswerBean();
                                bean.setChecked(false);
                                bean.setPosition(i);
                                bean.setQuestionOptionsId(dataBean.getHomeworkExerciseInfo().get(i).getQuestionOptionsId());
                                answerBeanList.add(bean);
                            }
                            answerStateBean.setHomeworkExerciseInfo(answerBeanList);
                            mAnswerStateList.add(answerStateBean);
                        }
                    }
                    // 创建adapter并显示内容
                    listAdapter = new AnswerSheetAdapter(AnswerSheetActivity.this, listBean.getData());
                    listView.setAdapter(listAdapter);
                    if (listBean.getData() != null && listBean.getData().size() != 0) {
                        // The deadline and the answer-publish time are both taken from the first
                        // question only.
                        tvEndTime.setText(getString(R.string.deadline_to) + listBean.getData().get(0).getEndTime());
                        tvPublicTime.setText(getString(R.string.The_answer_announcement_time_to) + listBean.getData().get(0).getAnswerPublicTime());
                    }
                    dialog.cancelDialog();
                    break;
            }
        }
    };

    /**
     * Checks whether the homework still exists; a data value of 0 means it does. isCommit picks
     * the next step: resubmit the saved answers, or load the question list.
     */
    private void getHomeworkDeleteStatus(final boolean isCommit) {
        new HttpImpl().getHomeworkDeleteStatus(new HttpInterface() {
            @Override
            public void success(String response) {
                if (StringUtil.isNotEmpty(response, true)) {
                    GetNotDoneTaskBean notDoneTaskBean = new Gson().fromJson(response, GetNotDoneTaskBean.class);
                    if (notDoneTaskBean != null && notDoneTaskBean.getMeta() != null && notDoneTaskBean.getMeta().isSuccess() && notDoneTaskBean.getData() == 0) {
                        if (isCommit) {
                            commitHomework();
                        } else {
                            // A fresh list is created before each load, so the handler never
                            // appends to old states.
                            mAnswerStateList = new ArrayList<>();
                            OnListPost();
                        }
                    } else {
                        // A non-success meta or any nonzero data value is treated as a deleted
                        // homework, and the screen closes.
                        getHomeworkDeleteStatusFail();
                    }
                } else {
                    getHomeworkDeleteStatusFail();
                }
            }

            @Override
            public void fail(String failMessage) {
                // Both dialogs are cancelled because either may be showing, depending on which
                // path started the check.
                dialog.cancelDialog();
                reAnswerDialog.cancelDialog();
                // Only in resubmit mode is the popup reopened, and only while saved files still
                // exist.
                if (isCommit) {
                    if (isNeedReAnswer) {
                        showReAnswerWindow();
                    }
                }
            }

            @Override
            public void netError() {
                dialog.cancelDialog();
                reAnswerDialog.cancelDialog();
                if (isCommit) {
                    if (isNeedReAnswer) {
                        showReAnswerWindow();
                    }
                }
            }
        }, homeworkId);
    }

    /**
     * Tells the student the homework was deleted, dismisses every dialog and the popup if shown,
     * then closes the screen.
     */
    private void getHomeworkDeleteStatusFail() {
        ToastUtil.showText(UiUtil.getString(R.string.homework_delete));
        dialog.cancelDialog();
        reAnswerDialog.cancelDialog();
        if (reAnswerWindow != null && reAnswerWindow.isShow()) {
            reAnswerWindow.canclePopUpWindow();
        }
        finish();
    }
}
