/*
 * Runs one classroom micro-test: it loads the paper's images and questions for the testPaperId
 * from the intent, times the student, and uploads the answers. onCreate binds the views and
 * restores any saved timer count, initView builds the pager and list adapters, and initData's
 * request fills them through updateView. Images the student picks or draws come back through
 * onActivityResult into the question adapter. Submitting confirms with a popup, then
 * CommitDataThread copies and compresses every chosen image and posts them with a JSON answer
 * payload. A successful upload finishes the activity.
 */
package com.example.administrator.studentsclient.activity.homework.interact;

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
import com.example.administrator.studentsclient.adapter.homework.interact.InteractAnswerSheetQuestionAdapter;
import com.example.administrator.studentsclient.adapter.personal.ImagePagerAdapter;
import com.example.administrator.studentsclient.bean.common.ResultBean;
import com.example.administrator.studentsclient.bean.homework.interact.CommitInteractAnswer;
import com.example.administrator.studentsclient.bean.homework.interact.CommitInteractAnswerSheetQuestion;
import com.example.administrator.studentsclient.bean.homework.interact.InteractAnswerSheetQuestionBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpCallback;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.common.HackyViewPager;
import com.example.administrator.studentsclient.ui.view.ShowPopPromptingWindow;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopPromptCommonWindow;
import com.example.administrator.studentsclient.utils.DateUtil;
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

/**
 * 互动答题卡作答题目
 */

public class InteractAnswerSheetQuestionActivity extends BaseActivity {

    /**
     * Created in initView before the request runs. updateView later hands it the question list,
     * and the activity reads each question's answer text and chosen media back from those same
     * question objects when checking and submitting.
     */
    private InteractAnswerSheetQuestionAdapter interactAnswerSheetQuestionAdapter;
    /**
     * Gets the same urls list instance in initView, so updateView only has to fill urls, call
     * setUrlList and notify.
     */
    private ImagePagerAdapter imagePagerAdapter;

    /**
     * Paper image entries in server order, typed as Object; they are turned into strings with
     * toString only when the full-screen preview opens.
     */
    private List<Object> urls = new ArrayList<>();

    /**
     * Stays an empty bean until a successful response replaces it, so getData() is null-checked
     * before the submit and upload paths use it.
     */
    private InteractAnswerSheetQuestionBean interactAnswerSheetQuestionBean = new InteractAnswerSheetQuestionBean();
    /**
     * Index of the image the pager shows. Only previousImg and nextImg change it, because pager
     * scrolling is turned off in initView.
     */
    private int curImgPosition = 0;
    /**
     * Read from the launching intent and reused for the question request, the adapter and the
     * submitted payload.
     */
    private String testPaperId = "";

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.title_tip)
    TextView titleTip;
    @BindView(R.id.work_remark_tv)
    TextView workRemarkTv;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.img_hacky_pager)
    HackyViewPager imgHackyPager;
    @BindView(R.id.img_current_num_tv)
    TextView imgCurrentNumTv;
    @BindView(R.id.previous_img_btn)
    ImageView previousImgBtn;
    @BindView(R.id.next_img_btn)
    ImageView nextImgBtn;
    @BindView(R.id.click_view_fl)
    FrameLayout clickViewFl;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.function_layout1)
    LinearLayout functionLayout1;
    @BindView(R.id.question_list)
    ListView questionList;
    /**
     * Overlay shown during upload; setSubmitTv makes it consume every touch so the screen cannot
     * be edited mid-submit.
     */
    @BindView(R.id.no_enable_v)
    View noEnableV;

    // 上传文件
    private List<File> files = new ArrayList<>();

    /**
     * Wall-clock time at which the questions finished loading, sent as answerStart.
     */
    private String startAnswerTime = "";

    /** 计时器工具类 */
    private TimerUtil timerUtil = new TimerUtil();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_sheet_question);
        // Views must be bound before the restore block below, because it writes to tvTimer.
        ButterKnife.bind(this);
        testPaperId = getIntent().getStringExtra("testPaperId");
        // 还原现场
        if (savedInstanceState != null) {
            // Adds the whole seconds that passed between saving and recreation to the saved count,
            // so time away still counts. Example: a count of 90 saved at second 1000 and restored
            // at second 1030 becomes 120.
            int time = savedInstanceState.getInt("time");
            long currentTime = System.currentTimeMillis() / 1000;
            time += currentTime - savedInstanceState.getLong("currentTime");
            timerUtil.setRecLen(time);
            tvTimer.setText(timerUtil.getFormatMS(time));
        }
        initView();
        initData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the count together with a seconds timestamp, which onCreate uses to add the gap.
        outState.putInt("time", timerUtil.getRecLen());
        outState.putLong("currentTime", System.currentTimeMillis() / 1000);
        super.onSaveInstanceState(outState);
    }

    private void initData() {
        // The dialog is shared with CommitDataThread, which reuses it with upload text.
        dialog = new LoadingDialog(this, getString(R.string.loading_now), false);
        dialog.showDialog();
        new HttpImpl().getInteractAnswerSheetQuestion(new HttpInterface() {
            @Override
            public void success(String response) {
                if (StringUtil.isNotEmpty(response, false)) {
                    interactAnswerSheetQuestionBean = new Gson().fromJson(response, InteractAnswerSheetQuestionBean.class);
                    // The screen is filled only when both the meta flag is successful and data is
                    // non-null; otherwise a toast reports the failure.
                    if (interactAnswerSheetQuestionBean.getMeta().isSuccess() && interactAnswerSheetQuestionBean.getData() != null) {
                        updateView();
                    } else {
                        // 数据获取失败
                        ToastUtil.showText(UiUtil.getString(R.string.get_data_fail));
                    }
                    dialog.cancelDialog();
                }
            }

            @Override
            public void fail(String message) {
                // Failure and network errors only close the dialog, leaving the bean empty, so
                // submit will offer to leave instead.
                dialog.cancelDialog();
            }

            @Override
            public void netError() {
                dialog.cancelDialog();
            }
        }, testPaperId);

    }

    /** 从服务器拿到的数据更新界面信息 */
    private void updateView() {
        // The timer and start time begin only once data has arrived, so loading time is not
        // counted as answering.
        timerUtil.beginTimer(tvTimer);
        startAnswerTime = DateUtil.longToYYMMDDHHMMSS(System.currentTimeMillis());
        // A null or empty paper list leaves urls empty.
        if (interactAnswerSheetQuestionBean.getData().getTestPaper() != null
                && interactAnswerSheetQuestionBean.getData().getTestPaper().size() != 0) {
            for (int i = 0; i < interactAnswerSheetQuestionBean.getData().getTestPaper().size(); i++) {
                urls.add(interactAnswerSheetQuestionBean.getData().getTestPaper().get(i));
            }
        }
        imagePagerAdapter.setUrlList(urls);
        // Shows "1 of n" when any image exists, since the pager starts at item 0. For example, 3
        // images gives 1 and 3, and no images gives 0 and 0.
        imgCurrentNumTv.setText(String.format(UiUtil.getString(R.string.number), urls.size() > 0 ? 1 : 0, urls.size()));
        imagePagerAdapter.notifyDataSetChanged();

        // From here on the adapter owns the question objects that record the student's answers.
        interactAnswerSheetQuestionAdapter.setAnswerSheetQuestionBeenList(interactAnswerSheetQuestionBean.getData().getTestQuestions());
        interactAnswerSheetQuestionAdapter.notifyDataSetChanged();
    }

    /**  初始化界面信息  */
    private void initView() {
        // Runs before initData so that both adapters exist when updateView uses them.
        titleTip.setText(getString(R.string.classroom_microtest));
        workRemarkTv.setVisibility(View.GONE);
        imagePagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), urls);
        // With swiping off, paging happens only through the arrow buttons, which keeps
        // curImgPosition in step with the pager.
        imgHackyPager.setNoScroll(true);
        imgHackyPager.setAdapter(imagePagerAdapter);
        imgHackyPager.setCurrentItem(0);
        imgHackyPager.setClickable(false);
        interactAnswerSheetQuestionAdapter = new InteractAnswerSheetQuestionAdapter(this, testPaperId, null);
        questionList.setAdapter(interactAnswerSheetQuestionAdapter);
    }

    @OnClick({R.id.click_view_fl, R.id.previous_img_btn, R.id.next_img_btn, R.id.back_tv, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                back(UiUtil.getString(R.string.give_up_the_answer));
                break;
            case R.id.submit_tv:
                // A throttle keyed on this string blocks repeated taps from starting several
                // uploads.
                if (PreventContinuousClicksUtils.isClickable("interact_submit_tv")) {
                    // When there are no questions there is nothing to send, so the user is only
                    // offered to leave.
                    if (interactAnswerSheetQuestionBean.getData() == null
                            || interactAnswerSheetQuestionBean.getData().getTestQuestions() == null) {
                        back(UiUtil.getString(R.string.no_question));
                    } else {
                        // checkAllIsAnswer is true when at least one question is unanswered; that
                        // case shows the answerpop text. Otherwise is_confirm_submit is shown.
                        // Confirming either one calls submitHomework.
                        if (checkAllIsAnswer()) {
                            ShowPopPromptingWindow showPopPromptingWindow = new ShowPopPromptingWindow(this, Constants.POP_ALL, getString(R.string.answerpop), new ShowPopPromptingWindow.PromptingInterface() {
                                @Override
                                public void prompting() {
                                    submitHomework();
                                }
                            });
                            showPopPromptingWindow.showAtLocationPopupWindow(view);

                        } else {
                            ShowPopPromptingWindow showPopPromptingWindow = new ShowPopPromptingWindow(this, Constants.POP_ALL, UiUtil.getString(R.string.is_confirm_submit), new ShowPopPromptingWindow.PromptingInterface() {
                                @Override
                                public void prompting() {
                                    submitHomework();
                                }
                            });
                            showPopPromptingWindow.showAtLocationPopupWindow(view);
                        }
                    }
                }
                break;
            case R.id.click_view_fl:
                if (urls.size() > 0) {
                    // A null entry becomes an empty string, so array indexes still match pager
                    // positions for the preview.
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
            default:
                break;
        }
    }

    /**
     * Stops at the first unanswered question and returns true. Choice, judge and auto-checked fill
     * types count as answered only with non-empty commit answer text. Every other type needs at
     * least one selected media item. An empty question list returns false.
     */
    private boolean checkAllIsAnswer() {
        boolean no_answer = false;
        for (int i = 0; i < interactAnswerSheetQuestionBean.getData().getTestQuestions().size(); i++) {
            String questionTypeId = interactAnswerSheetQuestionBean.getData().getTestQuestions().get(i).getExerciseTypeId();
            if (String.valueOf(Constants.CHOICE_QUESTION).equals(questionTypeId)
                    || String.valueOf(Constants.JUDGE_QUESTION).equals(questionTypeId)
                    || String.valueOf(Constants.FILL_QUESTION_AUTO_CHECK).equals(questionTypeId)) {
                String strAnswer = interactAnswerSheetQuestionBean.getData().getTestQuestions().get(i).getCommitAnswer();
                if (TextUtils.isEmpty(strAnswer)) {
                    no_answer = true;
                    break;
                }
            } else {
                if (interactAnswerSheetQuestionBean.getData().getTestQuestions().get(i).getSelectMedia().size() <= 0) {
                    no_answer = true;
                    break;
                }
            }
        }
        return no_answer;
    }

    /** 预览大图 */
    public void onHomeworkDetailImgClick(int pos, String[] urls) {
        // Wraps each path in a LocalMedia that carries its index, then opens the picture library's
        // preview at pos. An empty array does nothing.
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

    /** 内部类上传到服务器图片 */
    private class CommitDataThread extends Thread {
        /**
         * Does the image copying and compression on this background thread. Dialog and button
         * changes are posted to the UI thread with runOnUiThread.
         */
        @Override
        public void run() {
            // The post does not block this thread: the file work below starts without waiting for
            // the dialog to appear.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dialog.setShowText(UiUtil.getString(R.string.uploading));
                    dialog.showDialog();
                    setSubmitTv(false);
                }
            });
            // 重新提交时不带上上次的文件
            files.clear();
            // 获取带图片的问题id
            StringBuffer testQuestionIdList = new StringBuffer();
            // Each selected image is copied into the cache directory and compressed there, and the
            // copy is what gets uploaded.
            if (interactAnswerSheetQuestionBean.getData() != null) {
                for (int i = 0; i < interactAnswerSheetQuestionBean.getData().getTestQuestions().size(); i++) {
                    if (interactAnswerSheetQuestionBean.getData().getTestQuestions().get(i).getSelectMedia().size() != 0) {
                        for (int j = 0; j < interactAnswerSheetQuestionBean.getData().getTestQuestions().get(i).getSelectMedia().size(); j++) {
                            File chooseFile = new File(interactAnswerSheetQuestionBean.getData().getTestQuestions().get(i).getSelectMedia().get(j).getPath());
                            // Adding files.size() keeps names apart when two copies fall in the
                            // same millisecond.
                            File file = new File(FileUtil.getCachePath() + "/" + System.currentTimeMillis() + "_" + files.size() + ".png");
                            FileUtil.copyFile(chooseFile.getAbsolutePath(), file.getAbsolutePath());
                            FileUtil.compressImg(file, InteractAnswerSheetQuestionActivity.this);
                            // The question id is appended once per image, so the id string matches
                            // the files list in order. For example, q1 with two images and q2 with
                            // one gives "q1,q1,q2,".
                            testQuestionIdList.append(interactAnswerSheetQuestionBean.getData().getTestQuestions().get(i).getTestQuestion() + ",");
                            files.add(file);
                        }
                    }
                }
            }


            CommitInteractAnswer postParams = new CommitInteractAnswer();
            postParams.setSchoolId(SharePreferenceUtil.getSchoolId());
            postParams.setUid(SharePreferenceUtil.getUid());
            postParams.setTestPaperId(testPaperId);
            postParams.setStudentNo(SharePreferenceUtil.getStudentNo());
            // The elapsed time is sent as the timer's displayed text, not as a number.
            postParams.setAnswerTime(tvTimer.getText().toString());
            postParams.setAnswerStart(startAnswerTime);
            postParams.setCommitType(1);
            postParams.setTestQuestionIdList(testQuestionIdList.toString());

            // 提交的作业
            List<CommitInteractAnswerSheetQuestion> commitAnswerSheetQuestions = new ArrayList<>();
            // Every question gets an entry, answered or not, carrying its type id, question id and
            // answer text.
            if (interactAnswerSheetQuestionBean.getData() != null) {
                for (int i = 0; i < interactAnswerSheetQuestionBean.getData().getTestQuestions().size(); i++) {
                    CommitInteractAnswerSheetQuestion commitAnswerSheetQuestion = new CommitInteractAnswerSheetQuestion();
                    commitAnswerSheetQuestion.setExerciseTypeId(interactAnswerSheetQuestionBean.getData().getTestQuestions().get(i).getExerciseTypeId());
                    commitAnswerSheetQuestion.setTestQuestionId(interactAnswerSheetQuestionBean.getData().getTestQuestions().get(i).getTestQuestion());
                    String strAnswer = interactAnswerSheetQuestionBean.getData().getTestQuestions().get(i).getCommitAnswer();

                    // For choice questions with a non-empty answer, the final character is
                    // dropped. For example, a 4-character stored answer is sent as its first 3
                    // characters.
                    if (String.valueOf(Constants.CHOICE_QUESTION).equals(interactAnswerSheetQuestionBean.getData().getTestQuestions().get(i).getExerciseTypeId())
                            && StringUtil.isNotEmpty(strAnswer, false)) {
                        strAnswer = strAnswer.substring(0, strAnswer.length() - 1);
                    }
                    commitAnswerSheetQuestion.setAnswer(strAnswer);
                    commitAnswerSheetQuestions.add(commitAnswerSheetQuestion);
                }

            }
            postParams.setCommitAnswerList(commitAnswerSheetQuestions);

            Map<String, String> map = new HashMap<>();
            // The whole payload is serialized to JSON under a single form key and posted together
            // with the files list.
            map.put("commitInteractionAnswer", new Gson().toJson(postParams));

            new HttpImpl().commitInteracetAnswerSheetHomework(new HttpCallback() {
                @Override
                public void onSuccess(String response) {
                    super.onSuccess(response);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The button is re-enabled before parsing. If the result says failure,
                            // the user can resubmit, and the next run clears files first.
                            setSubmitTv(true);
                            if (StringUtil.isNotEmpty(response, false)) {
                                ResultBean resultBean = new Gson().fromJson(response, ResultBean.class);
                                if (resultBean.getMeta().isSuccess()) {
                                    ToastUtil.showText(UiUtil.getString(R.string.commit_sucess));
                                    dialog.cancelDialog();
                                    // Only a successful meta closes the screen. An empty response
                                    // leaves the activity open.
                                    finish();
                                } else {
                                    ToastUtil.showText(UiUtil.getString(R.string.commit_fail));
                                    dialog.cancelDialog();
                                }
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
                            // A failed request reports an error, closes the dialog and allows
                            // another try.
                            ToastUtil.showText(UiUtil.getString(R.string.commit_fail));
                            dialog.cancelDialog();
                            setSubmitTv(true);
                        }
                    });

                }

                // Progress and bitmap callbacks only defer to the base class; no progress is
                // shown.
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
                    // On a connection failure the dialog closes and submit is re-enabled, but no
                    // toast is shown.
                    super.onNetConnectFailure();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.cancelDialog();
                            setSubmitTv(true);
                        }
                    });

                }
            }, files, map);
        }
    }

    /** 提交 */
    private void submitHomework() {
        // Each confirmed submit starts a new thread; the button disable it posts to the UI thread
        // limits overlap.
        new CommitDataThread().start();
    }

    /** 下一张图片 */
    private void nextImg() {
        // At the last image, a toast is shown instead of moving. With urls empty the test is 0 >=
        // -1, which is true, so only the toast appears.
        if (curImgPosition >= urls.size() - 1) {
            ToastUtil.showText(UiUtil.getString(R.string.last_img));
        } else {
            curImgPosition++;
            imgHackyPager.setCurrentItem(curImgPosition);
            // The counter is one-based: for example, position 1 of 3 images shows 2 and 3.
            imgCurrentNumTv.setText(String.format(UiUtil.getString(R.string.number), curImgPosition + 1, urls.size()));
        }
    }

    /** 前一张图片 */
    private void previousImg() {
        // At the first image a toast is shown, so the position never goes below 0.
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
        // Two sources return here: the picture selector with RESULT_OK, and the drawing board with
        // its own result code. The adapter receives the chosen list or the saved path.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    interactAnswerSheetQuestionAdapter.setChose(selectList);
                    break;
                default:
                    break;
            }
        } else if (resultCode == Constants.START_PALETTE_RESULT_CODE) {
            // 画板返回值
            if (null != data) {
                String imagePath = data.getStringExtra("save_image_path");
                // An empty saved path means the drawing was not stored, so nothing is passed to
                // the adapter.
                if (TextUtils.isEmpty(imagePath)) {
                    // 添加图片失败
                    ToastUtil.showText(UiUtil.getString(R.string.palette_save_fail));
                    return;
                } else {
                    interactAnswerSheetQuestionAdapter.setChose(imagePath);
                    return;
                }
            }
        }
    }

    private void setSubmitTv(boolean isEnabled) {
        // Switches the button and the touch-blocking overlay together, so the screen is either
        // fully usable or fully locked during upload.
        submitTv.setEnabled(isEnabled);
        if (isEnabled) {
            noEnableV.setVisibility(View.GONE);
            submitTv.setTextColor(UiUtil.getColor(R.color.navigation_bar_color));
            submitTv.setCompoundDrawablesWithIntrinsicBounds( null, null, getResources().getDrawable(R.drawable.right_arrow_new), null);
        } else {
            noEnableV.setVisibility(View.VISIBLE);
            // Returning true consumes each touch, so views under the overlay get none while it is
            // visible.
            noEnableV.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });
            submitTv.setTextColor(UiUtil.getColor(R.color.color_cccccc));
            submitTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    private void back(String content) {
        // Closes the activity only after the user confirms in the popup.
        ShowPopPromptCommonWindow promptCommonWindow = new ShowPopPromptCommonWindow(this, Constants.POP_ALL, content, new ShowPopPromptCommonWindow.ExitInterface() {
            @Override
            public void exit() {
                finish();
            }
        });
        promptCommonWindow.showAtLocationPopupWindow();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isTrue;
        // The back key opens the give-up prompt and returns false without calling super, so the
        // activity does not close until the user confirms.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back(UiUtil.getString(R.string.give_up_the_answer));
            isTrue = false;
        } else {
            isTrue = super.onKeyDown(keyCode, event);
        }
        return isTrue;
    }

    @Override
    protected void onDestroy() {
        // Stops the timer's callbacks so it no longer updates tvTimer after the activity is
        // destroyed.
        if (timerUtil != null) {
            timerUtil.removeCallbacks();
        }
        super.onDestroy();
    }
}
