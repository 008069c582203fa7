/*
 * Runs the answer-sheet screen for one homework, whose id arrives in the "homework_id" intent
 * extra: it loads the question images and answer rows, times the student, and uploads answers plus
 * photos. Every load and every submit first calls getHomeworkDeleteStatus; only a success reply
 * with data 0 goes on to initData or submitHomework, and any other reply closes the screen.
 * Submission runs on CommitDataThread, which copies and compresses the chosen images, builds a
 * JSON body and posts it. When a post fails, the body and files are saved under the homework's
 * folder. On the next launch the isNeedReAnswer flag offers to resend that saved copy or discard
 * it.
 */
package com.example.administrator.studentsclient.activity.homework.dailyhomework;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.adapter.homework.dailyhomework.AnswerSheetQuestionAdapter;
import com.example.administrator.studentsclient.adapter.personal.ImagePagerAdapter;
import com.example.administrator.studentsclient.bean.common.GetNotDoneTaskBean;
import com.example.administrator.studentsclient.bean.common.ResultBean;
import com.example.administrator.studentsclient.bean.homework.dailyhomework.AnswerSheetQuestionBean;
import com.example.administrator.studentsclient.bean.homework.dailyhomework.CommitAnswer;
import com.example.administrator.studentsclient.bean.homework.dailyhomework.CommitAnswerSheetQuestion;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpCallback;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.common.HackyViewPager;
import com.example.administrator.studentsclient.ui.view.ShowPopPromptingWindow;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopPromptCommonWindow;
import com.example.administrator.studentsclient.utils.FileUtil;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.TimerUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AnswerSheetQuestionActivity extends BaseActivity {


    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tip)
    TextView titleTip;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.img_hacky_pager)
    HackyViewPager imgHackyPager;
    @BindView(R.id.click_view_fl)
    FrameLayout clickViewFl;
    @BindView(R.id.img_current_num_tv)
    TextView imgCurrentNumTv;
    @BindView(R.id.previous_img_btn)
    ImageView previousImgBtn;
    @BindView(R.id.next_img_btn)
    ImageView nextImgBtn;
    @BindView(R.id.function_layout1)
    LinearLayout functionLayout1;
    @BindView(R.id.question_list)
    ListView questionList;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.work_remark_tv)
    TextView workRemarkTv;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.no_enable_v)
    View noEnableV;


    /**
     * Owns the per-question rows; it receives pictures picked in onActivityResult, and submission
     * reads each row's answer text and selected media from answerSheetQuestionBean.
     */
    private AnswerSheetQuestionAdapter answerSheetQuestionAdapter;
    private ImagePagerAdapter imagePagerAdapter;
    private ShowPopPromptingWindow allDoneWindow;//作业全部完成提示
    private ShowPopPromptingWindow noAnswerWindow;//还有题目没有完成
    private ShowPopPromptCommonWindow promptCommonWindow;//默认退出提示
    private ShowPopPromptCommonWindow reAnswerWindow;//重新作答提示
    /**
     * Shown while a submit runs, from the confirm prompts through to the upload result; public,
     * like dialog, so both can be reached from outside the class.
     */
    public LoadingDialog reAnswerDialog;
    public LoadingDialog dialog;
    /**
     * True while FileUtil reports saved data from an earlier failed submit for this homework; it
     * decides whether CommitDataThread rebuilds the body or reloads the saved one, and whether a
     * failed submit saves data or re-offers the prompt.
     */
    private boolean isNeedReAnswer;

    private String homeworkId;
    /**
     * Wall-clock start in milliseconds; it survives recreation through onSaveInstanceState, so
     * homeworkAllTime measures from the first launch, not from the last rotation.
     */
    private long homeworkStartTime;
    private long homeworkAllTime;
    /**
     * Kept so back() can interrupt it; the thread checks its own interrupt flag only between image
     * copies and just before the upload.
     */
    private Thread commitThread;
    /**
     * Shared between the submit thread and the UI-thread callbacks; it holds the copies that are
     * uploaded and, after a failure, saved.
     */
    private List<File> files;//要提交的本地图片文件
    private String commitBody;//要提交的作业数据
    /**
     * Question image addresses for the pager; updateView appends to it, and the pager adapter, the
     * counter and the full-screen preview all read it.
     */
    private List<Object> urls = new ArrayList<>();

    private AnswerSheetQuestionBean answerSheetQuestionBean = new AnswerSheetQuestionBean();
    /**
     * Zero-based pager index, changed only by previousImg and nextImg because the pager itself
     * cannot be swiped.
     */
    private int curImgPosition = 0;
    private TimerUtil timerUtil = new TimerUtil();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_sheet_question);
        ButterKnife.bind(this);
        // Read before anything else because the saved-data check, the status check and every
        // request are keyed by it.
        homeworkId = getIntent().getStringExtra("homework_id");
//        答题时间
        homeworkStartTime = System.currentTimeMillis();
        // On recreation, the timer resumes from its saved count plus the seconds the activity was
        // gone; e.g. a saved time of 120, a saved currentTime of 1000 and a current clock of 1030
        // seconds give 120 + 30 = 150.
        if (savedInstanceState != null) {
            homeworkStartTime = savedInstanceState.getLong("startTime");
            int time = savedInstanceState.getInt("time") + (int) (System.currentTimeMillis() / 1000 - savedInstanceState.getLong("currentTime"));
            timerUtil.setRecLen(time);
            tvTimer.setText(timerUtil.getFormatMS(time));
        }
        // Computed before initView so that the prompt initView posts sees the right flag.
        isNeedReAnswer = FileUtil.isExistsByHomeworkId(homeworkId);
        initView();
        // Stays up until the status check or initData finishes; initData runs only if the homework
        // is reported as not deleted.
        dialog.showDialog();
        getHomeworkDeleteStatus(false);
    }

    /**
     * Fetches the sheet for homeworkId and hands it to updateView when the meta is successful and
     * data is present; otherwise a toast is shown. In the success callback the loading dialog is
     * cancelled only inside the non-empty branch, while fail and netError cancel it directly.
     */
    private void initData() {
        new HttpImpl().getAnswerSheetQuestion(new HttpInterface() {
            @Override
            public void success(String response) {
                if (StringUtil.isNotEmpty(response, false)) {
                    answerSheetQuestionBean = new Gson().fromJson(response, AnswerSheetQuestionBean.class);
                    if (answerSheetQuestionBean.getMeta().isSuccess() && answerSheetQuestionBean.getData() != null) {
                        updateView();
                    } else {
                        ToastUtil.showText(UiUtil.getString(R.string.get_data_fail));
                    }
                    dialog.cancelDialog();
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
        }, homeworkId);
    }

    /**
     * 显示是否重新作答或提交-错误提示窗
     */
    private void showReAnswerWindow() {
        // Offered only when saved data from a failed submit exists. The exit callback resends that
        // data, and the reAnswer callback discards it so the student can answer afresh.
        if (isNeedReAnswer) {
            reAnswerWindow = new ShowPopPromptCommonWindow(AnswerSheetQuestionActivity.this, Constants.NOT_OUTSIDE_TOUCHABLE, "上次作答的答案提交失败，是否再次提交？", "重新提交", "重新作答", new ShowPopPromptCommonWindow.ExitInterface() {
                @Override
                public void exit() {
                    reAnswerWindow.canclePopUpWindow();
                    // Buttons stay locked through the status check; recoveryView or the upload
                    // result unlocks them again.
                    setSubmitTv(false);
                    if (reAnswerDialog == null) {
                        reAnswerDialog = new LoadingDialog(AnswerSheetQuestionActivity.this, getString(R.string.loading_now), false);
                    }
                    reAnswerDialog.showDialog();
                    // The status check with isCommit true leads to submitHomework, and because
                    // isNeedReAnswer is still true the thread reloads the saved body and files
                    // instead of rebuilding them.
                    getHomeworkDeleteStatus(true);
                }
            }, new ShowPopPromptCommonWindow.ReAnswerInterface() {
                @Override
                public void reAnswer() {
                    FileUtil.deleteDirectory(FileUtil.getHomeworkFilesPath(homeworkId));//删除保存的文件信息和图片文件
                    reAnswerWindow.canclePopUpWindow();
                    setSubmitTv(true);
                    // Recomputed after deleting the folder, so a later submit builds a new body
                    // instead of reading the removed data.
                    isNeedReAnswer = FileUtil.isExistsByHomeworkId(homeworkId);
                }
            });
            reAnswerWindow.showAtLocationPopupWindow();
        }
    }

    private void updateView() {
        // The visible timer starts only once data has arrived, so its value, later sent as
        // spendTime, excludes loading time.
        timerUtil.beginTimer(tvTimer);
        titleTv.setText(answerSheetQuestionBean.getData().getHomeworkTitle());
        if (answerSheetQuestionBean.getData().getQuestionsTitle() != null && answerSheetQuestionBean.getData().getQuestionsTitle().size() != 0) {
            // Items are appended to urls, not replacing them, and the pager adapter was built on
            // this same list.
            for (int i = 0; i < answerSheetQuestionBean.getData().getQuestionsTitle().size(); i++) {
                urls.add(answerSheetQuestionBean.getData().getQuestionsTitle().get(i));
            }
        }
        imagePagerAdapter.setUrlList(urls);
        // Counter text is one-based; with no images it reads 0 of 0, otherwise 1 of the total,
        // matching the pager's first item.
        imgCurrentNumTv.setText(String.format(UiUtil.getString(R.string.number), urls.size() > 0 ? 1 : 0, urls.size()));
        imagePagerAdapter.notifyDataSetChanged();
        answerSheetQuestionAdapter.setAnswerSheetQuestionBeenList(answerSheetQuestionBean.getData().getQuestions());
        answerSheetQuestionAdapter.notifyDataSetChanged();
    }

    /**
     * 移除各题目中本地文件已不存在的已选图片
     */
    private List<AnswerSheetQuestionBean.DataBean.QuestionsBean> clearNotExistFile() {
        for (AnswerSheetQuestionBean.DataBean.QuestionsBean questionsBean : answerSheetQuestionBean.getData().getQuestions()) {
            List<LocalMedia> selectedLocalMediaList = questionsBean.getSelectMedia();
            if (selectedLocalMediaList != null && selectedLocalMediaList.size() > 0) {
                List<LocalMedia> localMediaList = new ArrayList<>();
                for (LocalMedia localMedia : selectedLocalMediaList) {
                    if (new File(localMedia.getPath()).exists()) {
                        localMediaList.add(localMedia);
                    }
                }
                selectedLocalMediaList.clear();
                questionsBean.setSelectMedia(localMediaList);
            }
        }
        return answerSheetQuestionBean.getData().getQuestions();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Three values are saved: the timer count, the clock in seconds, so onCreate can add the
        // time spent away, and the original start time for homeworkAllTime.
        outState.putInt("time", timerUtil.getRecLen());
        outState.putLong("currentTime", System.currentTimeMillis() / 1000);
        outState.putLong("startTime", homeworkStartTime);//最初的答题时间，用于计算作答耗时
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Dialogs, timer callbacks and the resend prompt are released here so none of them
        // outlives the activity's window.
        if (reAnswerDialog != null) {
            reAnswerDialog.cancelDialog();
        }
        if (dialog != null) {
            dialog.cancelDialog();
        }
        if (timerUtil != null) {
            timerUtil.removeCallbacks();
        }
        if (reAnswerWindow != null && reAnswerWindow.isShow()) {
            reAnswerWindow.canclePopUpWindow();
            reAnswerWindow = null;
        }
        super.onDestroy();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Created up front because the confirm prompts, the submit thread and recoveryView call it
        // without a null check.
        reAnswerDialog = new LoadingDialog(this, getString(R.string.submit_now), false);//答案提交弹框
        dialog = new LoadingDialog(this, getString(R.string.loading_now), true);//获取数据弹窗
        titleTip.setText(getString(R.string.answer_sheet));
        imagePagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), urls);
        // Paging is driven only by the previous and next buttons, and taps are caught by
        // click_view_fl for the full-screen preview, so the pager takes neither swipes nor clicks.
        imgHackyPager.setNoScroll(true);
        imgHackyPager.setAdapter(imagePagerAdapter);
        imgHackyPager.setCurrentItem(0);
        imgHackyPager.setClickable(false);

        answerSheetQuestionAdapter = new AnswerSheetQuestionAdapter(this, homeworkId, null);
        questionList.setAdapter(answerSheetQuestionAdapter);
        // Posted to a view so the prompt is built only after the layout is attached, since a popup
        // needs a window to anchor to.
        titleTip.post(new Runnable() {
            @Override
            public void run() {
                showReAnswerWindow();
            }
        });
    }

    @OnClick({R.id.back_tv, R.id.submit_tv, R.id.work_remark_tv, R.id.click_view_fl, R.id.previous_img_btn, R.id.next_img_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                back(UiUtil.getString(R.string.give_up_the_answer));
                break;
            case R.id.work_remark_tv://题目备注
                Intent intent = new Intent(this, HomeworkRemarkActivity.class);
                intent.putExtra("homework_id", homeworkId);//作业id
                intent.putExtra("is_see_supplement_answer", "0");//是否查看补充作答
                startActivity(intent);
                break;
            case R.id.submit_tv:
                // Buttons are locked first, and every path that does not start an upload
                // (too-quick click, no data, cancelled prompt) unlocks them again.
                setSubmitTv(false);
                if (PreventContinuousClicksUtils.isClickable("submit_tv")) {
                    // Without loaded questions there is nothing to send, so the exit prompt is
                    // offered instead.
                    if (answerSheetQuestionBean.getData() == null || answerSheetQuestionBean.getData().getQuestions() == null) {
                        back(UiUtil.getString(R.string.no_question));
                        setSubmitTv(true);
                        return;
                    }
                    // checkAllIsAnswer returns true when something is unanswered, so this branch
                    // warns about missing answers and the else branch asks for plain confirmation;
                    // both confirm paths go through the delete-status check before submitting.
                    if (checkAllIsAnswer()) {
                        noAnswerWindow = new ShowPopPromptingWindow(AnswerSheetQuestionActivity.this, Constants.NOT_OUTSIDE_TOUCHABLE, UiUtil.getString(R.string.answerpop),
                                new ShowPopPromptingWindow.PromptingInterface() {
                                    @Override
                                    public void prompting() {
                                        noAnswerWindow.canclePopUpWindow();
                                        // A second click guard under its own key keeps a double
                                        // tap on the prompt from starting two status checks and
                                        // two uploads.
                                        if (PreventContinuousClicksUtils.isClickable("answer_card_not_done_question_commit")) {
                                            reAnswerDialog.showDialog();
                                            getHomeworkDeleteStatus(true);
                                        }
                                    }
                                }, new ShowPopPromptingWindow.CancelInterface() {
                            @Override
                            public void cancel() {
                                noAnswerWindow.canclePopUpWindow();
                                setSubmitTv(true);
                            }
                        });
                        noAnswerWindow.showAtLocationPopupWindow(view);
                    } else {
                        allDoneWindow = new ShowPopPromptingWindow(AnswerSheetQuestionActivity.this, Constants.NOT_OUTSIDE_TOUCHABLE, UiUtil.getString(R.string.is_confirm_submit),
                                new ShowPopPromptingWindow.PromptingInterface() {
                                    @Override
                                    public void prompting() {
                                        allDoneWindow.canclePopUpWindow();
                                        if (PreventContinuousClicksUtils.isClickable("answer_card_finish_commit")) {
                                            reAnswerDialog.showDialog();
                                            getHomeworkDeleteStatus(true);
                                        }
                                    }
                                }, new ShowPopPromptingWindow.CancelInterface() {
                            @Override
                            public void cancel() {
                                allDoneWindow.canclePopUpWindow();
                                setSubmitTv(true);
                            }
                        });
                        allDoneWindow.showAtLocationPopupWindow(view);
                    }
                } else {
                    setSubmitTv(true);
                }
                break;
            case R.id.click_view_fl://点击大图查看
                if (urls.size() > 0) {
                    // Null entries become empty strings so the preview list has one path per pager
                    // item and the current index still lines up.
                    String[] urlsss = new String[urls.size()];
                    for (int i = 0; i < urls.size(); i++) {
                        if (urls.get(i) != null) {
                            urlsss[i] = urls.get(i).toString();
                        } else {
                            urlsss[i] = "";
                        }
                    }
                    onHomeworkDetailImgClick(imgHackyPager.getCurrentItem(), urlsss);
                }
                break;
            case R.id.previous_img_btn:
                previousImg();
                break;
            case R.id.next_img_btn:
                nextImg();
                break;
        }
    }

    /**
     * 检查是否全部回答 true:有未回答的题目
     */
    private boolean checkAllIsAnswer() {
        // Scans questions in order and stops at the first gap. Choice, judge and auto-checked fill
        // questions count as answered when their commit text is non-empty; every other type needs
        // at least one selected image.
        boolean no_answer = false;
        for (int i = 0; i < answerSheetQuestionBean.getData().getQuestions().size(); i++) {
            String questionTypeId = answerSheetQuestionBean.getData().getQuestions().get(i).getQuestionTypeId();
            if (String.valueOf(Constants.CHOICE_QUESTION).equals(questionTypeId) ||
                    String.valueOf(Constants.JUDGE_QUESTION).equals(questionTypeId) ||
                    String.valueOf(Constants.FILL_QUESTION_AUTO_CHECK).equals(questionTypeId)) {
                String strAnswer = answerSheetQuestionBean.getData().getQuestions().get(i).getCommitAnswer();
                if (TextUtils.isEmpty(strAnswer)) {
                    no_answer = true;
                    break;
                }
            } else {
                if (answerSheetQuestionBean.getData().getQuestions().get(i).getSelectMedia().size() <= 0) {
                    no_answer = true;
                    break;
                }
            }
        }
        return no_answer;
    }

    /**
     * Shows a confirm prompt; on exit it interrupts any running submit thread before finishing, so
     * an unfinished upload is abandoned.
     */
    private void back(String content) {
        promptCommonWindow = new ShowPopPromptCommonWindow(this, Constants.POP_ALL, content, new ShowPopPromptCommonWindow.ExitInterface() {
            @Override
            public void exit() {
                promptCommonWindow.canclePopUpWindow();
                if (commitThread != null) {
                    commitThread.interrupt();
                }
                finish();
            }
        });
        promptCommonWindow.showAtLocationPopupWindow();
    }

    /**
     * 图片点击
     * 显示问题大图
     *
     * @param pos  点击位置
     * @param urls 数据源
     */
    public void onHomeworkDetailImgClick(int pos, String[] urls) {
        // Wraps each address in a LocalMedia carrying its index, then opens the library's external
        // preview at pos.
        if (urls.length > 0) {
            List<LocalMedia> localMediaList = new ArrayList<>();
            for (int i = 0; i < urls.length; i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(urls[i]);
                localMedia.setPosition(i);
                localMediaList.add(localMedia);
            }
            PictureSelector.create(this)
                    .externalPicturePreview(pos, localMediaList);
        }
    }

    /**
     * 提交作业
     */
    private void submitHomework() {
        // A new thread is created on every submit and stored in commitThread, the one back()
        // interrupts.
        commitThread = new CommitDataThread();
        commitThread.start();

    }

    /**
     * Enables or disables the submit and remark buttons together and toggles the overlay view.
     */
    private void setSubmitTv(boolean isEnabled) {
        submitTv.setEnabled(isEnabled);
        workRemarkTv.setEnabled(isEnabled);
        if (isEnabled) {
            noEnableV.setVisibility(View.GONE);
            submitTv.setTextColor(UiUtil.getColor(R.color.white));
            workRemarkTv.setTextColor(UiUtil.getColor(R.color.navigation_bar_color));
        } else {
            noEnableV.setVisibility(View.VISIBLE);
            // The listener returns true, so the visible overlay consumes every touch and the views
            // beneath it get none until it is hidden again.
            noEnableV.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });
            submitTv.setTextColor(UiUtil.getColor(R.color.color_eecccccc));
            workRemarkTv.setTextColor(UiUtil.getColor(R.color.color_eecccccc));
        }
    }

    private class CommitDataThread extends Thread {
        @Override
        public void run() {
            // Reuses or empties the list so images from an earlier attempt are not uploaded again.
            if (files == null) {
                files = new ArrayList<>();
            } else {
                files.clear();
            }
            // Fresh submit path: it clears old saved data, copies every selected image into the
            // homework folder, and builds the request body from the current answers.
            if (!isNeedReAnswer) {
                // UI changes must be posted to the main thread; the dialog is shown only if a
                // confirm path has not already shown it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (reAnswerDialog != null && !reAnswerDialog.isShowing()) {
                            reAnswerDialog.showDialog();
                        }
                        setSubmitTv(false);
                    }
                });
                FileUtil.deleteDirectory(FileUtil.getHomeworkFilesPath(homeworkId));//删除上一次作答保存的文件信息和图片文件
                // Total time in milliseconds since the first start, including time before
                // rotations; it is sent only after a successful commit.
                homeworkAllTime = System.currentTimeMillis() - homeworkStartTime;
                StringBuffer questionNumList = new StringBuffer();
                for (int i = 0; i < answerSheetQuestionBean.getData().getQuestions().size(); i++) {
                    if (answerSheetQuestionBean.getData().getQuestions().get(i).getSelectMedia().size() != 0) {
                        for (int j = 0; j < answerSheetQuestionBean.getData().getQuestions().get(i).getSelectMedia().size(); j++) {
                            File chooseFile = new File(answerSheetQuestionBean.getData().getQuestions().get(i).getSelectMedia().get(j).getPath());
                            // Files are named by current millis plus the count so far, e.g. the
                            // third copy is "<millis>_2.png", so names differ even when two copies
                            // share a timestamp.
                            File file = new File(FileUtil.getHomeworkFilesPath(homeworkId) + File.separator + System.currentTimeMillis() + "_" + files.size() + ".png");
                            FileUtil.copyFile(chooseFile.getAbsolutePath(), file.getAbsolutePath());
                            FileUtil.compressImg(file, AnswerSheetQuestionActivity.this);
                            // One question number is added per image, each followed by a comma;
                            // e.g. question 3 with two images and question 5 with one give
                            // "3,3,5,".
                            questionNumList.append(answerSheetQuestionBean.getData().getQuestions().get(i).getQuestionNum() + ",");
                            files.add(file);

                            // The interrupt set by back() is checked after each copied image, so
                            // leaving the screen stops the work before the next image and resets
                            // the buttons.
                            if (commitThread != null && commitThread.isInterrupted()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        reAnswerDialog.cancelDialog();
                                        setSubmitTv(true);
                                    }
                                });
                                return;
                            }
                        }
                    }
                }
                CommitAnswer postParams = new CommitAnswer();
                postParams.setHomeworkId(homeworkId);
                postParams.setClassId(SharePreferenceUtil.getClassId());
                postParams.setStudentHomeworkId(answerSheetQuestionBean.getData().getHomeworkStudentId());
                postParams.setStudentNo(SharePreferenceUtil.getStudentNo());
                postParams.setSchoolId(SharePreferenceUtil.getSchoolId());
                postParams.setUid(SharePreferenceUtil.getUid());
                postParams.setHomeworktype(0);
                // The displayed timer text is sent, not homeworkAllTime.
                postParams.setSpendTime(tvTimer.getText().toString());//完成作业答题时间
                postParams.setBehavior("commit");
                postParams.setQuestionNumList(questionNumList.toString());
                List<CommitAnswerSheetQuestion> commitAnswerSheetQuestions = new ArrayList<>();
                for (int i = 0; i < answerSheetQuestionBean.getData().getQuestions().size(); i++) {
                    CommitAnswerSheetQuestion commitAnswerSheetQuestion = new CommitAnswerSheetQuestion();
                    commitAnswerSheetQuestion.setAnswerCardId(answerSheetQuestionBean.getData().getQuestions().get(i).getAnswerCardID());
                    commitAnswerSheetQuestion.setQuestionNum(answerSheetQuestionBean.getData().getQuestions().get(i).getQuestionNum());
                    commitAnswerSheetQuestion.setQuestionType(answerSheetQuestionBean.getData().getQuestions().get(i).getQuestionTypeId());
                    String strAnswer = answerSheetQuestionBean.getData().getQuestions().get(i).getCommitAnswer();
//                        题型121的答案，手动删除最后的符号
                    if (String.valueOf(Constants.CHOICE_QUESTION).equals(answerSheetQuestionBean.getData().getQuestions().get(i).getQuestionTypeId())) {
                        // Only non-empty answers are trimmed, so substring never gets a negative
                        // end; e.g. a four-character answer keeps its first three.
                        if (StringUtil.isNotEmpty(strAnswer, false)) {
                            strAnswer = strAnswer.substring(0, strAnswer.length() - 1);
                        }
                    }
                    commitAnswerSheetQuestion.setCommitAnswer(strAnswer);
                    commitAnswerSheetQuestions.add(commitAnswerSheetQuestion);
                }
                postParams.setQuestionList(commitAnswerSheetQuestions);
                commitBody = new Gson().toJson(postParams); //生成需要提交的答案body
            } else {
                // Resend path: the body and image list come from the JSON saved by an earlier
                // failed submit.
                JSONObject reAnswerJSONObject = FileUtil.getJSONObject(homeworkId);
                commitBody = FileUtil.getJSONBody(reAnswerJSONObject);
                files = FileUtil.getImgFileList(reAnswerJSONObject);
            }
            // An empty body cannot be sent, so the saved data is dropped, the flag recomputed and
            // the failure reported; the next submit then starts fresh.
            if (TextUtils.isEmpty(commitBody)) {
                FileUtil.deleteDirectory(FileUtil.getHomeworkFilesPath(homeworkId));//删除上一次作答保存的文件信息和图片文件
                isNeedReAnswer = FileUtil.isExistsByHomeworkId(homeworkId);
                if (files != null) {
                    files.clear();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showText(UiUtil.getString(R.string.commit_fail));
                        setSubmitTv(true);
                        reAnswerDialog.cancelDialog();
                    }
                });
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("commitHomework", commitBody);
                // Last interrupt check before the network call; once the request is made, leaving
                // no longer stops it.
                if (commitThread != null && commitThread.isInterrupted()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            reAnswerDialog.cancelDialog();
                            setSubmitTv(true);
                        }
                    });
                    return;
                }
                // Callbacks may come off the main thread, so each one posts its UI work with
                // runOnUiThread.
                new HttpImpl().commitAnswerSheetHomework(new HttpCallback() {
                    @Override
                    public void onSuccess(final String response) {
                        super.onSuccess(response);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (StringUtil.isNotEmpty(response, false)) {
                                    ResultBean resultBean = new Gson().fromJson(response, ResultBean.class);
                                    if (resultBean != null && resultBean.getMeta() != null && resultBean.getMeta().isSuccess()) {
                                        ToastUtil.showText(UiUtil.getString(R.string.commit_sucess));
                                        // After a successful commit the saved folder is removed,
                                        // so no resend prompt appears for this homework next time.
                                        FileUtil.deleteDirectory(FileUtil.getHomeworkFilesPath(homeworkId));
                                        new HttpImpl().sendAnswerAllTime(homeworkAllTime);
                                        reAnswerDialog.cancelDialog();
                                        setSubmitTv(true);
                                        finish();
                                    } else {
                                        // A reply without a successful meta counts as a failure,
                                        // like a server error.
                                        commitFailOperation(true, files);
                                    }
                                } else {
                                    commitFailOperation(true, files);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                commitFailOperation(true, files);
                            }
                        });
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
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A connection failure goes through the same failure handling, but
                                // without the toast.
                                commitFailOperation(false, files);
                            }
                        });
                    }
                }, files, map);
            }
        }
    }

    /**
     * 下一张图片
     */
    private void nextImg() {
        // At the last index, or with no images, where size minus one is -1, a toast is shown
        // instead; e.g. with three images, index 2 is the last.
        if (curImgPosition >= urls.size() - 1) {
            ToastUtil.showText(UiUtil.getString(R.string.last_img));
        } else {
            curImgPosition++;
            imgHackyPager.setCurrentItem(curImgPosition);
            imgCurrentNumTv.setText(String.format(UiUtil.getString(R.string.number), curImgPosition + 1, urls.size()));
        }
    }

    /**
     * 上一张图片
     */
    private void previousImg() {
        if (curImgPosition <= 0) {
            ToastUtil.showText(UiUtil.getString(R.string.first_img));
        } else {
            curImgPosition--;
            imgHackyPager.setCurrentItem(curImgPosition);
            imgCurrentNumTv.setText(String.format(UiUtil.getString(R.string.number), curImgPosition + 1, urls.size()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked gallery media arrive with RESULT_OK and the CHOOSE_REQUEST code. The palette
        // screen answers with its own result code and the saved image path in "save_image_path".
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    answerSheetQuestionAdapter.setChose(PictureSelector.obtainMultipleResult(data));
                    break;
            }
        } else if (resultCode == Constants.START_PALETTE_RESULT_CODE && data != null) {
            String imagePath = data.getStringExtra("save_image_path");
            if (TextUtils.isEmpty(imagePath)) {
                ToastUtil.showText(UiUtil.getString(R.string.palette_save_fail));
            } else {
                answerSheetQuestionAdapter.setChose(imagePath);
            }
        }
    }

    /**
     * 提交失败后处理
     *
     * @param isShowToast 是否提示提交失败
     * @param files       要保存的图片文件
     */
    private void commitFailOperation(boolean isShowToast, List<File> files) {
        if (isShowToast) {
            ToastUtil.showText(UiUtil.getString(R.string.commit_fail));
        }
        // On a fresh submit the body and copied files are saved with "0" so the next launch can
        // offer a resend. If this attempt was itself a resend, the prompt is offered again
        // instead.
        if (!isNeedReAnswer) {
            FileUtil.saveJSONFile(homeworkId, commitBody, files, "0");
//                     保存JSON 字段信息，重新作答可以用
        } else {
            showReAnswerWindow();
        }
        setSubmitTv(true);
        reAnswerDialog.cancelDialog();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always returns false here; while one of the three prompts is showing it is
        // ignored, otherwise it opens the exit prompt.
        boolean result = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if ((reAnswerWindow != null && reAnswerWindow.isShow()) ||
                        (noAnswerWindow != null && noAnswerWindow.isShow()) ||
                        allDoneWindow != null && allDoneWindow.isShow()) {
                    // 有提示窗显示时忽略返回键
                } else {
                    back(UiUtil.getString(R.string.give_up_the_answer));
                }
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    /**
     * Gatekeeper for both loading (isCommit false, then initData) and submitting (isCommit true,
     * then submitHomework). Only a successful meta with data equal to 0 proceeds; any other parsed
     * reply or an empty one is treated as deleted homework and closes the screen. fail and
     * netError only restore the UI.
     */
    private void getHomeworkDeleteStatus(final boolean isCommit) {
        new HttpImpl().getHomeworkDeleteStatus(new HttpInterface() {
            @Override
            public void success(String response) {
                if (StringUtil.isNotEmpty(response, true)) {
                    GetNotDoneTaskBean notDoneTaskBean = new Gson().fromJson(response, GetNotDoneTaskBean.class);
                    if (notDoneTaskBean == null || notDoneTaskBean.getMeta() == null || !notDoneTaskBean.getMeta().isSuccess() || notDoneTaskBean.getData() != 0) {
                        getHomeworkDeleteStatusFail(isCommit);
                    } else {
                        if (isCommit) {
                            submitHomework();
                        } else {
                            initData();
                        }
                    }
                } else {
                    getHomeworkDeleteStatusFail(isCommit);
                }
            }

            @Override
            public void fail(String message) {
                recoveryView(isCommit);
            }

            @Override
            public void netError() {
                recoveryView(isCommit);
            }
        }, homeworkId);
    }

    /**
     * 作业删除提示
     */
    private void getHomeworkDeleteStatusFail(boolean isCommit) {
        // Restores the UI, closes a visible resend prompt and then finishes the activity.
        ToastUtil.showText(UiUtil.getString(R.string.homework_delete));
        recoveryView(isCommit);
        if (reAnswerWindow != null && reAnswerWindow.isShow()) {
            reAnswerWindow.canclePopUpWindow();
        }
        finish();
    }

    /**
     * Re-offers the resend prompt only for a failed submit of saved data, then unlocks the buttons
     * and cancels both dialogs, whichever one was showing.
     */
    private void recoveryView(boolean isCommit) {
        if (isCommit && isNeedReAnswer) {
            showReAnswerWindow();
        }
        setSubmitTv(true);
        reAnswerDialog.cancelDialog();
        dialog.cancelDialog();
    }
}
