/*
 * Runs a timed answering session for one homework, with one ViewPager page per question built from
 * the question list held in DataHolder. Per-question answers are read from the static map and the
 * answered or unanswered state from DataHolder's answer-state list. The next and commit buttons
 * swap visibility as the pages and the fragments' small questions move forward. Submitting takes
 * this order: save the current fragment, confirm in a popup, check that the homework still exists,
 * build and upload the answer JSON with copied images, then finish. On upload failure the body and
 * files are saved locally.
 */
package com.example.administrator.studentsclient.activity.homework.excellenthomework;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.activity.homework.dailyhomework.HomeworkRemarkActivity;
import com.example.administrator.studentsclient.bean.common.GetNotDoneTaskBean;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.AnsItemBean;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.homework.AnswerDetailBean;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.homework.AnswerStateBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.finaldata.AnswerParams;
import com.example.administrator.studentsclient.http.HttpCallback;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.fragment.homework.dailyhomework.TopicAnswerFragment;
import com.example.administrator.studentsclient.ui.view.ShowPopPromptingWindow;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopAnswerStateWindow;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopPromptCommonWindow;
import com.example.administrator.studentsclient.utils.DataHolder;
import com.example.administrator.studentsclient.utils.FileUtil;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.TimerUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity holds a TimerUtil for elapsed seconds and a start timestamp for total milliseconds,
 * and the two are reported separately on commit. topicAnswerFragment always points at the fragment
 * the pager last made primary, so saveVal, onActivityResult and the small-question navigation act
 * on the visible page.
 */
public class NewAnswerActivity extends BaseActivity {

    @BindView(R.id.answer_time_tv)
    TextView answerTimeTv;
    @BindView(R.id.topic_list_vp)
    ViewPager topicListVp;
    /**
     * Elapsed-seconds counter that drives answerTimeTv; its formatted text is sent as spendTime on
     * commit, and its count is carried across recreation through onSaveInstanceState.
     */
    private TimerUtil timerUtil = new TimerUtil();
    /**
     * Taken from DataHolder in onCreate; its data list gives one pager page per entry, and its
     * indexes match the integer keys of the static map.
     */
    private AnswerDetailBean listBean;
    private String homeworkId = "";
    private String studentHomeworkId = "";
    private ShowPopPromptCommonWindow promptCommonWindow;
    private ShowPopPromptingWindow noAnswerWindow;
    private ShowPopPromptingWindow allDoneWindow;
    private TopicAnswerFragment topicAnswerFragment;
    private LoadingDialog loadingDialog;

    /**
     * Null until commitHomework runs, which then fills it with the copied, compressed image files
     * to upload or to save by commitFail.
     */
    private List<File> files = null;

    /**
     * Gson JSON of the AnswerParams from the last commit attempt, kept so commitFail can write the
     * same body to disk.
     */
    private String commitBody;
    private String homeworkTitle = "";

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.question_type_name_tv)
    TextView questionTypeNameTv;
    @BindView(R.id.current_topic_num_tv)
    TextView currentTopicNumTv;
    @BindView(R.id.total_topic_num_tv)
    TextView totalTopicNumTv;

    @BindView(R.id.commit_btn_ll)
    LinearLayout commitBtnLl;
    @BindView(R.id.next_topic_ll)
    LinearLayout nextTopicLl;

    /**
     * Per-question answer states from DataHolder, shown in the answer-state popup and checked by
     * checkAllIsAnswer before commit.
     */
    private List<AnswerStateBean> mAnswerStateList;
    private ShowPopAnswerStateWindow answerStateWindow;

    /**
     * Page to open first, from the "index" extra, defaulting to 0; updateQuestionInfo also reads
     * it, so it must be a valid index of listBean's data.
     */
    private int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_answer);
        ButterKnife.bind(this);
        map = new HashMap<>();

        // On recreation the timer resumes with the seconds that passed while the activity was
        // gone. For example, 120 saved seconds stored at epoch second 1000 and restored at 1030
        // give 120 + 30 = 150.
        if (null != savedInstanceState) {
            homeworkStartTime = savedInstanceState.getLong("answer_start_time");
            // Seconds are cut to int to match the int count saved under "answer_time".
            int currentTime = (int) (System.currentTimeMillis() / 1000);
            int savedCurrentTime = (int) savedInstanceState.getLong("answer_current_time");
            int allSaveTime = savedInstanceState.getInt("answer_time");
            int afterSaveTime = currentTime - savedCurrentTime;
            int newRecLen = allSaveTime + afterSaveTime;
            timerUtil.setRecLen(newRecLen);
            answerTimeTv.setText(timerUtil.getFormatMS(newRecLen));
        } else {
            homeworkStartTime = System.currentTimeMillis();
        }
        // A restored start time is kept, so homeworkAllTime still spans the whole session after
        // recreation.
        homeworkId = getIntent().getStringExtra("homework_id");
        homeworkTitle = getIntent().getStringExtra("home_work_title");
        studentHomeworkId = getIntent().getStringExtra("studentHomeworkId");
        listBean = DataHolder.getInstance().getListBean();

        mAnswerStateList = DataHolder.getInstance().getAnswerStateList();
        index = getIntent().getIntExtra("index", 0);
        // With no question list from DataHolder there is nothing to page through, so the activity
        // shows a toast and closes before initView, which dereferences listBean.
        if (listBean == null) {
            ToastUtil.showText(UiUtil.getString(R.string.no_question_toast));
            finish();
        } else {
            initView();
        }
    }

    /**
     * Saves the elapsed count, the wall-clock second it was taken at and the session start, which
     * onCreate combines to restore the timer.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("answer_time", timerUtil.getRecLen());
        outState.putLong("answer_current_time", System.currentTimeMillis() / 1000);
        outState.putLong("answer_start_time", homeworkStartTime);
        super.onSaveInstanceState(outState);
    }

    /**
     * 初始化布局
     */
    private void initView() {
        // The loading dialog covers page setup and is closed by updateQuestionInfo or after a jump
        // from the answer-state popup.
        loadingDialog = new LoadingDialog(this, getString(R.string.loading_now), true);
        commitDialog = new LoadingDialog(this, getString(R.string.submit_now), false);
        loadingDialog.showDialog();
        timerUtil.beginTimer(answerTimeTv);
        // Picks the buttons for the first page: commit when the starting index is the last page,
        // for example index 4 of 5 pages, or when there is no data; otherwise next.
        if (listBean.getData() == null || index + 1 == listBean.getData().size()) {
            nextTopicLl.setVisibility(View.GONE);
            commitBtnLl.setVisibility(View.VISIBLE);
        } else {
            nextTopicLl.setVisibility(View.VISIBLE);
            commitBtnLl.setVisibility(View.GONE);
        }
        titleTv.setText(homeworkTitle);
        // Keeps up to two fragments either side of the current page alive, so their views and
        // answer state survive paging.
        topicListVp.setOffscreenPageLimit(2);
        topicListVp.setAdapter(new AnswerPagerAdapter(getSupportFragmentManager()));
        // The listener is added after the starting page is set, so this first selection is not
        // reported to PageListener and updateQuestionInfo sets the header instead.
        topicListVp.setCurrentItem(index);
        topicListVp.addOnPageChangeListener(new PageListener());
        updateQuestionInfo();
    }

    /**
     * Fills the header for the starting page: number, type name and score, plus current and total
     * counts. It closes the loading dialog on every path, including an empty list.
     */
    private void updateQuestionInfo() {
        if (listBean.getData() == null || listBean.getData().isEmpty()) {
            loadingDialog.cancelDialog();
            return;
        }
        // Uses index + 1 for display, so page 0 shows as question 1.
        questionTypeNameTv.setText(String.format(UiUtil.getString(R.string.topic_num_and_score),
                String.valueOf(index + 1), listBean.getData().get(index).getQuestionTypeName(),
                listBean.getData().get(index).getFullMark()));

        // Question code "53" shows the score of its first exercise entry instead of the question's
        // full mark, and only when that entry list is not empty.
        if ("53".equals(listBean.getData().get(index).getQuestionCode())) {
            if (listBean.getData().get(index).getHomeworkExerciseInfo().size() > 0) {
                questionTypeNameTv.setText(String.format(UiUtil.getString(R.string.topic_num_and_score),
                        String.valueOf(index + 1), listBean.getData().get(index).getQuestionTypeName(),
                        listBean.getData().get(index).getHomeworkExerciseInfo().get(0).getScore()));
            }
        }

        currentTopicNumTv.setText(String.valueOf(index + 1));
        totalTopicNumTv.setText(String.valueOf(listBean.getData().size()));
        loadingDialog.cancelDialog();
    }

    /**
     * A single handler for the remark, back, answer-state list, next and commit views, told apart
     * by view id.
     */
    @OnClick({R.id.work_remark_tv, R.id.tv_back, R.id.answer_state_list_ll,
            R.id.next_topic_ll, R.id.commit_btn_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //批注
            case R.id.work_remark_tv:
                // PreventContinuousClicksUtils filters rapid repeat taps per key string, so a
                // double tap does not open two remark screens.
                if (PreventContinuousClicksUtils.isClickable("work_remark_tv_click")) {
                    Intent intent1 = new Intent(NewAnswerActivity.this, HomeworkRemarkActivity.class);
                    intent1.putExtra("homework_id", homeworkId);
                    intent1.putExtra("is_see_supplement_answer", "0");
                    startActivity(intent1);
                }
                break;
            //退出
            case R.id.tv_back:
                // Asks for confirmation before leaving instead of finishing at once.
                back(UiUtil.getString(R.string.give_up_the_answer));
                break;
            //作答列表
            case R.id.answer_state_list_ll:
                // Builds the answer-state popup with two callbacks: jump to a question, or commit.
                if (PreventContinuousClicksUtils.isClickable("answer_state_list_ll_click")) {
                    answerStateWindow = new ShowPopAnswerStateWindow(NewAnswerActivity.this, mAnswerStateList, homeworkTitle,
                            new ShowPopAnswerStateWindow.OnAnswerStateItemClickListener() {
                                // Moves to the chosen big question and then tells the current
                                // fragment which small question to show. This relies on
                                // topicAnswerFragment being the fragment for that page.
                                @Override
                                public void OnAnswerStateItemClick(int bigQuestionNum, int smallQuestionNum) {
                                    answerStateWindow.canclePopUpWindow();
                                    loadingDialog.showDialog();
                                    if (topicListVp != null) {
                                        topicListVp.setCurrentItem(bigQuestionNum, true);
                                        if (topicAnswerFragment != null) {
                                            topicAnswerFragment.setCurrentSmallQuestion(smallQuestionNum);
                                        }
                                    }
                                    loadingDialog.cancelDialog();

                                }
                            }, new ShowPopAnswerStateWindow.OnCommitClickListener() {
                        @Override
                        public void OnCommitClick() {
                            // Commits straight from the popup without the repeat-click check;
                            // commitHomeWork still asks for confirmation before anything is sent.
                            answerStateWindow.canclePopUpWindow();
                            commitHomeWork(view);
                        }
                    }, true);
                    answerStateWindow.showAtLocationPopupWindow();
                }
                break;
            //下一题
            case R.id.next_topic_ll:
                // The option-type codes "54", "51" and "52" step through small questions inside
                // the fragment while there is more than one. A single-entry option question or a
                // "53" question moves to the next page. Any other code does nothing.
                if (topicListVp != null && listBean != null && listBean.getData() != null && listBean.getData().get(topicListVp.getCurrentItem()) != null) {
                    AnswerDetailBean.DataBean topicDetailBean = listBean.getData().get(topicListVp.getCurrentItem());
                    if ("54".equals(topicDetailBean.getQuestionCode()) || "51".equals(topicDetailBean.getQuestionCode())
                            || "52".equals(topicDetailBean.getQuestionCode())) {
                        // With one exercise entry there is no small question to step to, so the
                        // pager advances directly.
                        if (listBean.getData().get(topicListVp.getCurrentItem()).getHomeworkExerciseInfo().size() > 1) {
                            if (topicAnswerFragment != null) {
                                topicAnswerFragment.setNextSmallQuestion();
                            }
                        } else {
                            topicListVp.setCurrentItem(topicListVp.getCurrentItem() + 1, true);
                        }
                    } else if ("53".equals(topicDetailBean.getQuestionCode())) {
                        topicListVp.setCurrentItem(topicListVp.getCurrentItem() + 1, true);
                    }
                }
                break;
            //提交
            case R.id.commit_btn_ll:
                // The button is disabled once the click check passes. It is enabled again by cancel, by
                // failure paths or before finishing on success.
                if(PreventContinuousClicksUtils.isClickable("submit_question_bank_work")){
                    setSubmitTv(false);
                    commitHomeWork(view);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts a submit. It flushes the current fragment, then shows one of two confirmation popups
     * depending on whether anything is unanswered. Both confirm paths go on to
     * getHomeworkDeleteStatus; both cancel paths re-enable the commit button.
     */
    private void commitHomeWork(View view) {
        // saveVal runs before the map and answer states are read, so it needs a primary fragment
        // to exist.
        topicAnswerFragment.saveVal();
        // The map is created in onCreate; if it is null, the user is offered leaving instead of a
        // commit, and the button is re-enabled.
        if (map == null) {
            back(UiUtil.getString(R.string.no_question));
            setSubmitTv(true);
        } else {
            // checkAllIsAnswer returns true when at least one answer is missing, so this branch is
            // the warning about unanswered questions.
            if (checkAllIsAnswer()) {
                // NOT_OUTSIDE_TOUCHABLE keeps the prompt open until one of its buttons is used;
                // onKeyDown also ignores back while it shows.
                noAnswerWindow = new ShowPopPromptingWindow(NewAnswerActivity.this, Constants.NOT_OUTSIDE_TOUCHABLE,
                        getString(R.string.answerpop), new ShowPopPromptingWindow.PromptingInterface() {
                    @Override
                    public void prompting() {
                        noAnswerWindow.canclePopUpWindow();
                        if (PreventContinuousClicksUtils.isClickable("item_bank_not_done_question_commit")) {
                            commitDialog.showDialog();
                            getHomeworkDeleteStatus();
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
                // Reached when every question counts as answered; it only asks the user to confirm
                // the submit.
                allDoneWindow = new ShowPopPromptingWindow(NewAnswerActivity.this, Constants.NOT_OUTSIDE_TOUCHABLE,
                        UiUtil.getString(R.string.is_confirm_submit), new ShowPopPromptingWindow.PromptingInterface() {
                    @Override
                    public void prompting() {
                        allDoneWindow.canclePopUpWindow();
                        if (PreventContinuousClicksUtils.isClickable("item_bank_finish_commit")) {
                            commitDialog.showDialog();
                            getHomeworkDeleteStatus();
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
        }
    }

    /**
     * Results of activities started from a page are passed on to the fragment currently shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        topicAnswerFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 提交作业
     */
    private void commitHomework() {
        // Builds the upload from the static map and sends it. The button stays disabled until the
        // request settles. Start time and elapsed time are fixed at this point, so a retry
        // measures again.
        setSubmitTv(false);
        // Total session length in milliseconds, sent after success or saved with the body on
        // failure.
        homeworkAllTime = System.currentTimeMillis() - homeworkStartTime;
        files = new ArrayList<>();
        //先清除文件夹
        FileUtil.deleteDirectory(FileUtil.getHomeworkFilesPath(homeworkId));
        // Fields come from SharePreferenceUtil, the intent extras and the timer text; behavior is
        // "commit" and homeworkType is 1.
        AnswerParams answerParams = new AnswerParams();
        answerParams.setStudentNo(SharePreferenceUtil.getStudentNo());
        answerParams.setBehavior("commit");
        answerParams.setClassId(SharePreferenceUtil.getClassId());
        answerParams.setHomeworkType(1);
        // spendTime is the timer's display text as shown, not a number of seconds.
        answerParams.setSpendTime(answerTimeTv.getText().toString());
        answerParams.setUid(SharePreferenceUtil.getUid());
        answerParams.setSchoolId(SharePreferenceUtil.getSchoolId());
        answerParams.setHomeworkId(homeworkId);
        answerParams.setStudentHomeworkId(studentHomeworkId);
        List<AnswerParams.Questions> questionsList = new ArrayList<>();
        StringBuffer stringBuffer = new StringBuffer();
        // Map keys are page indexes stored as strings. They are parsed to ints because the option
        // lookups below index listBean's data with them. The order follows HashMap iteration, not
        // question order.
        List<Integer> keyList = new ArrayList<>();
        for (String key : map.keySet()) {
            keyList.add(Integer.valueOf(key));
        }
        //小题
        for (int i = 0; i < map.size(); i++) {
            // Entries with no checked option and no image path are skipped, so untouched questions
            // are left out of questionList.
            AnsItemBean ansItemBean = map.get(String.valueOf(keyList.get(i)));
            if (ansItemBean != null) {
                // getSelectVal reduces the option beans to the ids of the checked ones.
                List<String> selectId = getSelectVal(ansItemBean.getSelectBeanList());
                List<String> subImgFile = ansItemBean.getSubjectBean();
                if ((selectId != null && selectId.size() != 0) || (subImgFile != null && subImgFile.size() != 0)) {
                    AnswerParams.Questions questionList = new AnswerParams.Questions();
                    questionList.setExerciseLibraryHomeworkQuestionId(ansItemBean.getExerciseLibraryHomeworkQuestionId());
                    questionList.setQuestionType(Integer.valueOf(ansItemBean.getType()));
                    // Option-type questions produce one QuestionBankOptions per small question, up
                    // to getSelectCount, each paired with the questionOptionsId from the same
                    // position in the matching page's exercise info.
                    if ("51".equals(ansItemBean.getType()) || "54".equals(ansItemBean.getType()) || "52".equals(ansItemBean.getType())) {
                        List<AnswerParams.QuestionBankOptions> questionBankOptionsList = new ArrayList<>();
                        //选项
                        for (int j = 0; j < ansItemBean.getSelectCount(); j++) {
                            // For small question j, every checked id whose prefix before the last
                            // character equals j adds its last character. For example, with ids
                            // "0A", "2B" and "2D", j = 2 gets "BD" and j = 1 gets an empty answer.
                            AnswerParams.QuestionBankOptions questionBankOptions = new AnswerParams.QuestionBankOptions();
                            StringBuffer sb = new StringBuffer();
                            if (selectId != null) {
                                for (int k = 0; k < selectId.size(); k++) {
                                    String optionId = selectId.get(k);
                                    // The length check skips ids of one character, which have no
                                    // index prefix.
                                    if (optionId.length() > 1 && optionId.substring(0, optionId.length() - 1).equals(String.valueOf(j))) {
                                        sb.append(optionId.substring(optionId.length() - 1));
                                    }
                                }
                                questionBankOptions.setAnswer(sb.toString());
                            } else {
                                questionBankOptions.setAnswer(sb.toString());
                            }
                            int key = keyList.get(i);
                            // getSelectCount must not exceed the size of that page's exercise info
                            // list, or this lookup goes out of range.
                            questionBankOptions.setQuestionOptionsId(listBean.getData().get(key).getHomeworkExerciseInfo().get(j).getQuestionOptionsId());
                            questionBankOptionsList.add(questionBankOptions);
                        }
                        questionList.setQuestionBankOptionList(questionBankOptionsList);
                    } else if ("53".equals(ansItemBean.getType())) {
                        //图片
                        for (int m = 0; m < subImgFile.size(); m++) {
                            // Adds the question number once per image, so a question 5 with two
                            // images adds "5,5," to questionNumList, one entry per uploaded file
                            // in the same order.
                            stringBuffer.append(ansItemBean.getQuestionNum() + ",");
                            File chooseFile = new File(subImgFile.get(m));
                            // Each copy is named with the current millis and the running file
                            // count, so copies made in the same millisecond still get distinct
                            // names in the homework folder.
                            File file = new File(FileUtil.getHomeworkFilesPath(homeworkId) + File.separator + System.currentTimeMillis() + "_" + files.size() + ".png");
                            FileUtil.copyFile(chooseFile.getAbsolutePath(), file.getAbsolutePath());
                            FileUtil.compressImg(file, this);
                            files.add(file);
                        }
                        // Image questions replace the entry with a fresh one carrying only id and
                        // type; the pictures travel as files, not in the JSON.
                        questionList = new AnswerParams.Questions();
                        questionList.setExerciseLibraryHomeworkQuestionId(ansItemBean.getExerciseLibraryHomeworkQuestionId());
                        questionList.setQuestionType(Integer.valueOf(ansItemBean.getType()));
                    }
                    questionList.setQuestionNum(Integer.valueOf(ansItemBean.getQuestionNum()));
                    questionsList.add(questionList);
                }
            }
        }
        // One comma-separated string covering every image question, built in the loop above.
        answerParams.setQuestionNumList(stringBuffer.toString());
        answerParams.setQuestionList(questionsList);
        // The JSON goes in as a single form field named "commitHomework", next to the image files.
        commitBody = new Gson().toJson(answerParams);
        Map<String, String> map = new HashMap<>();
        map.put("commitHomework", commitBody);
        new HttpImpl().commitAnswerSheetHomework(new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // Only a "data" value of 1 in the response counts as success. A different value,
                // an empty response or unparsable JSON goes to commitFail with a toast.
                if (StringUtil.isNotEmpty(response, false)) {
                    try {
                        String res = new JSONObject(response).getString("data");
                        // On success the copied images are removed, the total time is reported in
                        // a separate request, and the activity closes.
                        if (String.valueOf(1).equals(res)) {
                            FileUtil.deleteDirectory(FileUtil.getHomeworkFilesPath(homeworkId));
                            setSubmitTv(true);
                            ToastUtil.showText(UiUtil.getString(R.string.commit_sucess));
                            new HttpImpl().sendAnswerAllTime(homeworkAllTime);
                            commitDialog.cancelDialog();
                            finish();
                        } else {
                            commitFail(true);
                        }
                    } catch (JSONException e) {
                        commitFail(true);
                    }
                } else {
                    commitFail(true);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                commitFail(true);
            }

            @Override
            public void onProgress(long currentTotalLen, long totalLen) {
                super.onProgress(currentTotalLen, totalLen);
            }

            @Override
            public void onBitmapSuccess(Bitmap bitmap) {
                super.onBitmapSuccess(bitmap);
            }

            // A connection failure still saves the answers locally but shows no failure toast.
            @Override
            public void onNetConnectFailure() {
                super.onNetConnectFailure();
                commitFail(false);
            }
        }, files, map);
    }

    /**
     * Shared failure path for the upload: it re-enables commit, optionally toasts, and writes the
     * body, image files and total time to disk via FileUtil.saveJSONFile.
     */
    private void commitFail(boolean isShowToast) {
        setSubmitTv(true);
        if (isShowToast) {
            ToastUtil.showText(UiUtil.getString(R.string.commit_fail));
        }
        //保存答案
        FileUtil.saveJSONFile(homeworkId, commitBody, files, homeworkAllTime + "");
        // The commit dialog is closed last, after the answers are saved.
        commitDialog.cancelDialog();
    }

    /**
     * Shown from the confirm step until the delete check or the upload settles; also closed in
     * onDestroy.
     */
    private LoadingDialog commitDialog;
    /**
     * Epoch milliseconds when answering began; restored on recreation rather than reset.
     */
    private long homeworkStartTime;
    /**
     * Milliseconds from homeworkStartTime to the moment of commit, set in commitHomework.
     */
    private long homeworkAllTime;

    /**
     * Overlay that is made visible while a submit is pending to block touches.
     */
    @BindView(R.id.no_enable_v)
    View noEnableV;
    /**
     * Enabling hides the overlay. Disabling shows it with a touch listener that consumes every
     * event, so nothing under it responds until it is hidden again.
     */
    private void setSubmitTv(boolean isEnabled) {
        commitBtnLl.setEnabled(isEnabled);
        if (isEnabled) {
            noEnableV.setVisibility(View.GONE);
        } else {
            noEnableV.setVisibility(View.VISIBLE);
            noEnableV.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
    }

    /**
     * Builds one TopicAnswerFragment per question and listens for fragment callbacks that advance
     * the pager or switch between the next and commit buttons.
     */
    class AnswerPagerAdapter extends FragmentPagerAdapter implements TopicAnswerFragment.OnLastQuestionCallback {
        private AnswerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // No data means no pages, which matches the commit-only layout chosen in initView.
            return listBean.getData() == null ? 0 : listBean.getData().size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }

        @Override
        public Fragment getItem(int position) {
            // Each new fragment briefly becomes topicAnswerFragment; setPrimaryItem resets it to
            // the page actually shown.
            topicAnswerFragment = new TopicAnswerFragment();
            Bundle bundle = new Bundle();

            // Passes the question bean, its page index as a string and the homework id, so the
            // fragment can tell where it sits in the list.
            bundle.putSerializable("detailBean", (Serializable) listBean.getData().get(position));
            bundle.putString("index", String.valueOf(position));
            bundle.putString("homework_id", homeworkId);
            topicAnswerFragment.setArguments(bundle);
            topicAnswerFragment.setOnLastQuestionCallback(this);
            return topicAnswerFragment;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Runs on every primary-page change, keeping topicAnswerFragment on the visible page
            // before isLastSmallQuestion is asked.
            topicAnswerFragment = (TopicAnswerFragment) object;
            if (topicAnswerFragment != null) {
                topicAnswerFragment.isLastSmallQuestion();
            }
            super.setPrimaryItem(container, position, object);

        }

        /**
         * Called from a fragment to move on to the next page once it has no further small question
         * to show.
         */
        @Override
        public void onLastQuestionCallback() {
            if (topicListVp != null) {
                topicListVp.setCurrentItem(topicListVp.getCurrentItem() + 1, true);
            }
        }

        /**
         * Starts from the next button and switches to commit only on the last page. For an
         * option-type page that means the last small question, e.g. smallQuestionIndex 2 of 3
         * entries on page 4 of 5.
         */
        @Override
        public void onShowCommitBtnCallback(int index, int smallQuestionIndex) {
            nextTopicLl.setVisibility(View.VISIBLE);
            commitBtnLl.setVisibility(View.GONE);
            if (listBean != null && listBean.getData() != null && index == listBean.getData().size() - 1) {
                if (listBean.getData().get(index) != null && listBean.getData().get(index).getHomeworkExerciseInfo() != null && listBean.getData().get(index).getHomeworkExerciseInfo().size() == smallQuestionIndex + 1) {
                    nextTopicLl.setVisibility(View.GONE);
                    commitBtnLl.setVisibility(View.VISIBLE);
                }
            }
            // A "53" question on the last page has no small questions to step through, so commit
            // is shown whatever smallQuestionIndex is.
            if(index==listBean.getData().size()-1){
                if(listBean.getData().get(index).getQuestionCode().equals("53")){
                    nextTopicLl.setVisibility(View.GONE);
                    commitBtnLl.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Keeps the header and the next or commit buttons in step with swipes and programmatic page
     * changes after initView.
     */
    class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * Repeats updateQuestionInfo's header logic for the new position, then picks the buttons.
         */
        @Override
        public void onPageSelected(int position) {
            questionTypeNameTv.setText(String.format(UiUtil.getString(R.string.topic_num_and_score),
                    String.valueOf(position + 1), listBean.getData().get(position).getQuestionTypeName(),
                    listBean.getData().get(position).getFullMark()));

            if ("53".equals(listBean.getData().get(position).getQuestionCode())) {
                if (listBean.getData().get(position).getHomeworkExerciseInfo().size() > 0) {
                    questionTypeNameTv.setText(String.format(UiUtil.getString(R.string.topic_num_and_score),
                            String.valueOf(position + 1), listBean.getData().get(position).getQuestionTypeName(),
                            listBean.getData().get(position).getHomeworkExerciseInfo().get(0).getScore()));
                }
            }

            currentTopicNumTv.setText(String.valueOf(position + 1));
            totalTopicNumTv.setText(String.valueOf(listBean.getData().size()));

            // On the last page commit is shown, unless it is an option-type question with more
            // than one exercise entry. Then next stays and the fragment is asked via
            // isLastSmallQuestion whether to switch.
            if (listBean != null && position + 1 == listBean.getData().size()) {

                nextTopicLl.setVisibility(View.GONE);
                commitBtnLl.setVisibility(View.VISIBLE);

                if (listBean.getData() != null) {
                    AnswerDetailBean.DataBean topicDetailBean = listBean.getData().get(position);
                    if (("54".equals(topicDetailBean.getQuestionCode()) || "51".equals(topicDetailBean.getQuestionCode())
                            || "52".equals(topicDetailBean.getQuestionCode())) && topicDetailBean.getHomeworkExerciseInfo() != null
                            && topicDetailBean.getHomeworkExerciseInfo().size() > 1) {
                        nextTopicLl.setVisibility(View.VISIBLE);
                        commitBtnLl.setVisibility(View.GONE);
                        if (topicAnswerFragment != null) {
                            topicAnswerFragment.isLastSmallQuestion();
                        }
                    }
                }
            } else {
                // Any page before the last shows next and hides commit.
                nextTopicLl.setVisibility(View.VISIBLE);
                commitBtnLl.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }


    }

    /**
     * 检查是否都有作答
     */
    private boolean checkAllIsAnswer() {
        // Walks mAnswerStateList and stops at the first gap. Option-type questions need every
        // exercise entry checked; all other codes need at least one selected image. It returns
        // true when a gap is found, and false for an empty list.
        boolean no_answer = false;
        for (AnswerStateBean answerStateBean : mAnswerStateList) {

            // Breaking out of the inner loop alone would carry on to the next question, so the
            // flag is checked again to leave the outer loop.
            if ("54".equals(answerStateBean.getQuestionCode()) || "51".equals(answerStateBean.getQuestionCode())
                    || "52".equals(answerStateBean.getQuestionCode())) {
                for (AnswerStateBean.AnswerBean answerBean : answerStateBean.getHomeworkExerciseInfo()) {
                    if (!answerBean.isChecked()) {
                        no_answer = true;
                        break;
                    }
                }
                if (no_answer) {
                    break;
                }
            } else {

                // Non-option codes count as answered only through selected images, so a null list
                // counts as unanswered.
                if (answerStateBean.getSelectedImages() == null || answerStateBean.getSelectedImages().size() <= 0) {
                    no_answer = true;
                    break;
                }
            }
        }
        return no_answer;
    }


    /**
     * 得到选择值
     */
    private List<String> getSelectVal(List<AnsItemBean.SelectBean> selectBeans) {
        // Returns the option ids of checked beans in list order; a null or empty input gives an
        // empty list, never null.
        List<String> ids = new ArrayList<>();
        if (selectBeans == null || selectBeans.size() == 0) {
            return ids;
        }
        Iterator<AnsItemBean.SelectBean> iter = selectBeans.iterator();
        while (iter.hasNext()) {
            AnsItemBean.SelectBean bean = iter.next();
            if (bean.isChecked()) {
                ids.add(bean.getOptionID());
            }
        }
        return ids;
    }


    /**
     * Shows a prompt with the given message whose exit action closes the activity; used for giving
     * up an answer and for the null-map case.
     */
    private void back(String content) {
        promptCommonWindow = new ShowPopPromptCommonWindow(NewAnswerActivity.this, Constants.POP_ALL, content,
                new ShowPopPromptCommonWindow.ExitInterface() {
                    @Override
                    public void exit() {
                        // finish only schedules the close, so the popup can still be dismissed
                        // afterwards.
                        finish();
                        promptCommonWindow.canclePopUpWindow();
                    }
                });
        promptCommonWindow.showAtLocationPopupWindow();

    }


    /**
     * The back key never reaches super.onKeyDown, so the default back handling does not run from
     * here. With a submit prompt showing, the key does nothing; otherwise the give-up prompt
     * appears.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean res;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((noAnswerWindow != null && noAnswerWindow.isShow()) || (allDoneWindow != null && allDoneWindow.isShow())) {
                res = false;
            } else {
                back(UiUtil.getString(R.string.give_up_the_answer));
                res = false;
            }
        } else {
            res = super.onKeyDown(keyCode, event);
        }
        return res;
    }

    /**
     * Checks the homework with the server before uploading; only a successful meta with data 0
     * goes on to commitHomework.
     */
    private void getHomeworkDeleteStatus() {
        new HttpImpl().getHomeworkDeleteStatus(new HttpInterface() {
            @Override
            public void success(String response) {
                // Any other reply, including an unparsable or empty one, is treated as the
                // homework being gone; getHomeworkDeleteStatusFail toasts and closes.
                if (StringUtil.isNotEmpty(response, true)) {
                    GetNotDoneTaskBean getNotDoneTaskBean = new Gson().fromJson(response, GetNotDoneTaskBean.class);
                    if (getNotDoneTaskBean != null && getNotDoneTaskBean.getMeta() != null && getNotDoneTaskBean.getMeta().isSuccess() && getNotDoneTaskBean.getData() == 0) {
                        commitHomework();
                    } else {
                        getHomeworkDeleteStatusFail();
                    }
                } else {
                    getHomeworkDeleteStatusFail();
                }
            }

            // A request failure or network error leaves the user on the page with commit enabled
            // again and nothing uploaded or saved.
            @Override
            public void fail(String message) {
                setSubmitTv(true);
                commitDialog.cancelDialog();
            }

            @Override
            public void netError() {
                setSubmitTv(true);
                commitDialog.cancelDialog();
            }
        }, homeworkId);
    }

    /**
     * Re-enables commit and closes the dialog before finishing, so no disabled state or open
     * dialog is left behind.
     */
    private void getHomeworkDeleteStatusFail() {
        ToastUtil.showText(UiUtil.getString(R.string.homework_delete));
        setSubmitTv(true);
        commitDialog.cancelDialog();
        finish();
    }

    /**
     * Stops the timer's callbacks and closes the commit dialog before the activity goes away.
     */
    @Override
    protected void onDestroy() {
        if (commitDialog != null) {
            commitDialog.cancelDialog();
        }
        if (timerUtil != null) {
            timerUtil.removeCallbacks();
        }
        // Clearing DataHolder means a later launch without new data takes the no-question path in
        // onCreate.
        DataHolder.getInstance().setListBean(null);
        DataHolder.getInstance().setAnswerStateList(null);
        super.onDestroy();
    }


    /**
     * Answers keyed by page index as a string; onCreate replaces it with an empty HashMap, and
     * commitHomework reads every entry.
     */
    public static Map<String, AnsItemBean> map;
}
