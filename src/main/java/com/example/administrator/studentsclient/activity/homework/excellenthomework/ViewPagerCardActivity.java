/*
 * Runs one question-bank homework or class test as a set of swipeable answer pages, one
 * AnswerListFragment per question in the sheet held by DataHolder, with a running timer and
 * previous, next and submit controls. Answers are read from the public static map, keyed by
 * question index as a string, which onCreate resets to an empty map; a submit tap first asks the
 * current page's fragment to save, then checks for unanswered questions and shows a confirmation
 * prompt. Confirming asks the server whether the homework may still be submitted, and only a
 * success with data 0 leads to commitHomework. That method turns the map into an AnswerParams JSON
 * body plus compressed image copies and uploads them, saving both locally when the upload fails.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homework.dailyhomework.HomeworkRemarkActivity;
import com.example.administrator.studentsclient.bean.common.GetNotDoneTaskBean;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.AnsItemBean;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.homework.AnswerDetailBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.finaldata.AnswerParams;
import com.example.administrator.studentsclient.http.HttpCallback;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.fragment.homework.excellenthomework.AnswerListFragment;
import com.example.administrator.studentsclient.ui.view.ShowPopPromptingWindow;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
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

import com.example.administrator.studentsclient.activity.common.BaseActivity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewPagerCardActivity extends BaseActivity {

    @BindView(R.id.tv_small_title)
    TextView tvSmallTitle;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.tv_up)
    TextView tvUp;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.no_enable_v)
    View noEnableV;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.title_tv)
    TextView title;


    // 秒
    private long s = 1;
    // 分
    private long m = s * 60;
    // 小时
    private long h = m * 60;
    // 天
    private long d = h * 24;

    private long day;
    private long hour;
    private long minute;
    private long second;
    private int recLen = 0;
    private String homeworkId = "";
    private String studentHomeworkId = "";
    /**
     * Page to open first, taken from the intent; it also decides which of the up, next and commit
     * controls start visible.
     */
    private int index = 0;//fragment条目
    /**
     * Passed to setOffscreenPageLimit, so up to two pages on each side of the current one keep
     * their fragments alive.
     */
    private int listSize = 2;//加载的fragment数量
    /**
     * Always points at the fragment of the page currently shown, because setPrimaryItem reassigns
     * it; saveVal and onActivityResult are sent to it.
     */
    private AnswerListFragment answerListFragment;
    private LoadingDialog dialog;
    private AnswerDetailBean listBean;
    /**
     * Compressed copies of image answers, built in upload order by commitHomework and handed to
     * the upload and, on failure, to saveJSONFile.
     */
    private List<File> files = null;
    /**
     * JSON of the AnswerParams last built; commitFail saves it locally so a failed attempt keeps
     * its content.
     */
    private String commitBody;
    /**
     * Shared answer store keyed by question index as a string ("0", "1", ...); commitHomework also
     * turns the keys back into indexes into listBean's data.
     */
    public  static   Map<String, AnsItemBean> map;

    private int useDis = 0;//useDis：0日常作业；1课堂测试
    /**
     * Wall-clock milliseconds at creation; commitHomework subtracts it from the current time to
     * get homeworkAllTime.
     */
    private long homeworkStartTime;//作业开始做题的时间
    private ShowPopPromptingWindow noAnswerWindow;//全部物有书写答案提示框
    private ShowPopPromptingWindow allDoneWindow;//全部答完提示框
    private AnswerPagerAdapter mAdapter;
    private ShowPopPromptCommonWindow promptCommonWindow;
    /**
     * Milliseconds from creation to the submit, reported with sendAnswerAllTime after a successful
     * submit and saved with the failed attempt otherwise.
     */
    private long homeworkAllTime;//作业总时间
    private TimerUtil timerUtil = new TimerUtil();//计时器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager_card);
        ButterKnife.bind(this);

        //当activity被系统回收后重新启动时恢复之前的数据
        if (savedInstanceState != null) {
            homeworkStartTime = savedInstanceState.getInt("startTime");
            // Seconds the activity spent away. The timer resumes from the saved count plus this
            // gap: a count of 90 saved at second 1000 and restored at second 1030 gives 120.
            int currentTime = (int) (System.currentTimeMillis() / 1000 - savedInstanceState.getLong("currentTime"));
            int time = savedInstanceState.getInt("time") + currentTime;
            timerUtil.setRecLen(time);
            tvTimer.setText(timerUtil.getFormatMS(time));
        }
        // Reset on every creation, so the total time counts from the latest creation of this
        // activity.
        homeworkStartTime = System.currentTimeMillis();
        // Each creation replaces the shared static map with an empty one, so this sheet starts
        // with no stored answers.
        map = new HashMap<>();
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //保存数据
        outState.putInt("time", timerUtil.getRecLen());
        outState.putLong("currentTime", System.currentTimeMillis() / 1000);
        outState.putLong("startTime", homeworkStartTime);
        super.onSaveInstanceState(outState);
    }


    private void initView() {
        dialog = new LoadingDialog(this, getString(R.string.submit_now), false);
        // Anything other than 0 or 1 leaves the title as the layout sets it.
        useDis = getIntent().getIntExtra("useDis", 0);
        if (useDis == 0) {
            title.setText(getString(R.string.daily_homework));
        } else if (1 == useDis) {
            title.setText(getString(R.string.class_test));
        }
        homeworkId = getIntent().getStringExtra("homework_id");
        studentHomeworkId = getIntent().getStringExtra("studentHomeworkId");
        // The question list comes from the DataHolder singleton, not the intent, and must hold
        // data here: its size and entries are read below without a null check.
        listBean = DataHolder.getInstance().getListBean();
        index = getIntent().getIntExtra("index", 0);
        // On the last question the next control is swapped for commit; for example, index 4 of 5
        // questions shows commit.
        if (index + 1 == listBean.getData().size()) {
            tvNext.setVisibility(View.GONE);
            tvCommit.setVisibility(View.VISIBLE);
        } else {
            tvNext.setVisibility(View.VISIBLE);
            tvCommit.setVisibility(View.GONE);
        }
        if (index == 0) {
            tvUp.setVisibility(View.GONE);
        } else {
            tvUp.setVisibility(View.VISIBLE);
        }
        tv_back.setVisibility(View.VISIBLE);
        pager.setOffscreenPageLimit(listSize);//加载固定数量的fragment
        mAdapter = new AnswerPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(mAdapter);
        // The current item is set before the page listener is added, so onPageSelected does not
        // run for the first page; that is why the labels and buttons are set by hand here and
        // below.
        pager.setCurrentItem(index);

        pager.addOnPageChangeListener(new PageListener());
        // Heading built as number, type name and full mark, e.g. index 0 gives
        // "1.<type>(<mark><score>)".
        tvSmallTitle.setText(String.valueOf(index + 1) + "." + listBean.getData().get(index).getQuestionTypeName() +
                "(" + listBean.getData().get(index).getFullMark() + getString(R.string.score) + ")");
        tvPercent.setText(String.valueOf(index + 1) + "/" + listBean.getData().size());
        //计时器
        timerUtil.beginTimer(tvTimer);
    }

    //检测是否全都不书写答案
    private boolean checkAllIsAnswer() {
        // Returns true when any of the keys "0" to size-1 is missing or holds neither a checked
        // option nor an image; a missing key counts as unanswered, so with keys "0" and "2" the
        // absent "1" gives true. An empty map gives false.
        boolean no_answer = false;
        for (int i = 0; i < map.size(); i++) {
            AnsItemBean bean = map.get(String.valueOf(i));
            if (bean == null) {
                no_answer = true;
            } else {
                List<String> selectId = getSelectVal(bean.getSelectBeanList());
                List<String> subImgFile = bean.getSubjectBean();
                if ((selectId == null || selectId.size() == 0) &&
                        (subImgFile == null || subImgFile.size() == 0)) {
                    no_answer = true;
                }
            }
        }
        return no_answer;
    }

    //提交作业
    private void commitHomework() {
        // The commit control is disabled while the request runs; every outcome below turns it back
        // on.
        setSubmitTv(false);
        homeworkAllTime = System.currentTimeMillis() - homeworkStartTime;
        files = new ArrayList<>();
        // The homework folder is emptied before image copies are written into it, so only this
        // attempt's files are in it.
        FileUtil.deleteDirectory(FileUtil.getHomeworkFilesPath(homeworkId));

        //所有参数
        final AnswerParams answerParams = new AnswerParams();
        answerParams.setStudentNo(SharePreferenceUtil.getStudentNo());
        answerParams.setBehavior("commit");
        answerParams.setClassId(SharePreferenceUtil.getClassId());
        answerParams.setHomeworkType(1);//题库作业1
        // Spend time is sent as the timer's displayed text, not as a number.
        answerParams.setSpendTime(tvTimer.getText().toString());
        answerParams.setUid(SharePreferenceUtil.getUid());
        answerParams.setSchoolId(SharePreferenceUtil.getSchoolId());
        answerParams.setHomeworkId(homeworkId);
        answerParams.setStudentHomeworkId(studentHomeworkId);

        List<AnswerParams.Questions> questionsList = new ArrayList<>();
        AnswerParams.Questions questionList;
        StringBuffer stringBuffer = new StringBuffer();
        // Keys follow HashMap iteration order, so questions are sent in that order rather than
        // sorted by index.
        List<Integer> keyList = new ArrayList<>();
        for (String key : map.keySet()) {
            keyList.add(Integer.valueOf(key));
        }
        for (int i = 0; i < map.size(); i++) {
            AnsItemBean ansItemBean = map.get(String.valueOf(keyList.get(i)));
            if(ansItemBean != null){
                List<String> selectId = getSelectVal(ansItemBean.getSelectBeanList());
                List<String> subImgFile = ansItemBean.getSubjectBean();
                if ((selectId == null || selectId.size() == 0) &&
                        (subImgFile == null || subImgFile.size() == 0)) {
                    // Questions with no checked option and no image are left out of the request.
                    continue;
                }
                questionList = new AnswerParams.Questions();
                questionList.setExerciseLibraryHomeworkQuestionId(ansItemBean.getExerciseLibraryHomeworkQuestionId());
                questionList.setQuestionType(Integer.valueOf(ansItemBean.getType()));
                // Types 51, 52 and 54 are handled as choice questions: one option entry is built
                // per sub-question, up to getSelectCount.
                if ("51".equals(ansItemBean.getType()) || "54".equals(ansItemBean.getType())
                        || "52".equals(ansItemBean.getType())) {
                    //选择题
                    List<AnswerParams.QuestionBankOptions> questionBankOptionsList = new ArrayList<>();
                    //将选中的答案传上去
                    for (int j = 0; j < ansItemBean.getSelectCount(); j++) {
                        AnswerParams.QuestionBankOptions questionBankOptions = new AnswerParams.QuestionBankOptions();
                        StringBuffer sb = new StringBuffer();
                        for (int k = 0; k < selectId.size(); k++) {
                            // Option ids whose leading index is j are joined by their last
                            // character: checked "0A", "1C" and "0B" give "AB" for j = 0.
                            String optionId = selectId.get(k);
                            if (optionId.length() > 1 && optionId.substring(0, optionId.length() - 1).equals(String.valueOf(j))) {
                                sb.append(optionId.substring(optionId.length() - 1));
                            }
                        }
                        questionBankOptions.setAnswer(sb.toString());
                        int key = keyList.get(i);
                        // The option id comes from the sheet entry at this question's index,
                        // sub-question j; the sheet must have at least getSelectCount entries
                        // there.
                        questionBankOptions.setQuestionOptionsId(listBean.getData().get(key).
                                getHomeworkExerciseInfo().get(j).getQuestionOptionsId());
                        questionBankOptionsList.add(questionBankOptions);
                    }
                    questionList.setQuestionBankOptionList(questionBankOptionsList);
                } else if ("53".equals(ansItemBean.getType())) {
                    //简答题
                    for (int m = 0; m < subImgFile.size(); m++) {
                        // One question number is appended per image, so question 3 with two images
                        // adds "3,3,"; the list stays in step with the order of files.
                        stringBuffer.append(ansItemBean.getQuestionNum() + ",");
                        File chooseFile = new File(subImgFile.get(m));
                        // Each copy is named by the current time in milliseconds and its index, and
                        // stored in the homework folder, which is cleared before the copying starts
                        // and again after a successful submit.
                        File file = new File(FileUtil.getHomeworkFilesPath(homeworkId) + File.separator + System.currentTimeMillis() + "_" + files.size() + ".png");
                        FileUtil.copyFile(chooseFile.getAbsolutePath(), file.getAbsolutePath());
                        FileUtil.compressImg(file, this);
                        files.add(file);
                    }
                    // The question entry is rebuilt with the same id and type after the images are
                    // copied.
                    questionList = new AnswerParams.Questions();
                    questionList.setExerciseLibraryHomeworkQuestionId(ansItemBean.getExerciseLibraryHomeworkQuestionId());
                    questionList.setQuestionType(Integer.valueOf(ansItemBean.getType()));
                }
                // Types other than 51 to 54 still get an entry carrying only id, type and number.
                questionList.setQuestionNum(Integer.valueOf(ansItemBean.getQuestionNum()));
                questionsList.add(questionList);
            }
        }
        answerParams.setQuestionNumList(stringBuffer.toString());
        answerParams.setQuestionList(questionsList);
        //提交作业
        commitBody = new Gson().toJson(answerParams);
        // This local map shadows the static answer map; it carries the JSON body under the
        // "commitHomework" key alongside the files.
        Map<String, String> map = new HashMap<>();
        map.put("commitHomework", commitBody);
        new HttpImpl().commitAnswerSheetHomework(new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // Only a non-empty reply whose "data" field reads "1" counts as a success; any
                // other reply, or JSON that cannot be parsed, goes to commitFail with a toast.
                if(StringUtil.isNotEmpty(response, false)){
                    try {
                        String res = new JSONObject(response).getString("data");
                        if (String.valueOf(1).equals(res)) {
                            // On success the local copies are removed, the total time is sent, and
                            // the activity closes.
                            FileUtil.deleteDirectory(FileUtil.getHomeworkFilesPath(homeworkId));
                            setSubmitTv(true);
                            ToastUtil.showText(UiUtil.getString(R.string.commit_sucess));
                            //提交做题总时间
                            new HttpImpl().sendAnswerAllTime(homeworkAllTime);
                            dialog.cancelDialog();
                            finish();
                        } else {
                            commitFail(true);
                        }
                    } catch (JSONException e) {
                        commitFail(true);
                    }
                }else {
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

            @Override
            public void onNetConnectFailure() {
                super.onNetConnectFailure();
                // A network-connection failure still saves the attempt but shows no toast.
                commitFail(false);
            }
        }, files, map);
    }

    /**
     * Re-enables the commit control, optionally shows the failure toast, saves the body, files and
     * total time for this homework through saveJSONFile, and dismisses the loading dialog.
     */
    private void commitFail(boolean isShowToast) {
        setSubmitTv(true);
        if(isShowToast){
            ToastUtil.showText(UiUtil.getString(R.string.commit_fail));
        }
        FileUtil.saveJSONFile(homeworkId, commitBody, files, String.valueOf(homeworkAllTime));
        dialog.cancelDialog();
    }

    /**
     * Disabling shows the noEnableV overlay, whose touch listener consumes every touch, and greys
     * the commit text; enabling hides the overlay and restores white text.
     */
    private void setSubmitTv(boolean isEnabled) {
        tvCommit.setEnabled(isEnabled);
        if (isEnabled) {
            noEnableV.setVisibility(View.GONE);
            tvCommit.setTextColor(UiUtil.getColor(R.color.white));
        } else {
            noEnableV.setVisibility(View.VISIBLE);
            noEnableV.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });
            tvCommit.setTextColor(UiUtil.getColor(R.color.color_cccccc));
        }
    }

    /**
     * Returns the option ids of checked entries in list order; a null or empty input gives an
     * empty list, never null.
     */
    private List<String> getSelectVal(List<AnsItemBean.SelectBean> selectBeans) {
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

    @OnClick({R.id.work_remark_tv, R.id.tv_back, R.id.tv_up, R.id.tv_next, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.work_remark_tv:
                Intent intent = new Intent(this, HomeworkRemarkActivity.class);
                intent.putExtra("homework_id", homeworkId);
                // The remark page is opened with the flag "0" for is_see_supplement_answer.
                intent.putExtra("is_see_supplement_answer", "0");
                startActivity(intent);
                break;
            case R.id.tv_back:
                back(UiUtil.getString(R.string.give_up_the_answer));
                break;
            case R.id.tv_up:
                // Steps one page back with smooth scrolling; PageListener then updates the labels
                // and buttons.
                pager.setCurrentItem(pager.getCurrentItem() - 1, true);
                break;
            case R.id.tv_commit:
                //防止在一个题中点2次
                if (PreventContinuousClicksUtils.isClickable("submit_question_bank_work")) {
                    //防止连续点击
                    setSubmitTv(false);
                    // 合并内容
                    answerListFragment.saveVal();
                    // Reached only if the static map was set to null elsewhere; the user is
                    // offered an exit and the commit control is turned back on.
                    if (map == null) {
                        back(UiUtil.getString(R.string.no_question));
                        setSubmitTv(true);
                        return;
                    }
                    // Both branches show a confirmation prompt that cannot be closed by touching
                    // outside it; confirming shows the loading dialog and asks the server first,
                    // cancelling re-enables commit.
                    if (checkAllIsAnswer()) {
                        noAnswerWindow = new ShowPopPromptingWindow(ViewPagerCardActivity.this, Constants.NOT_OUTSIDE_TOUCHABLE, getString(R.string.answerpop),
                                new ShowPopPromptingWindow.PromptingInterface() {
                                    @Override
                                    public void prompting() {
                                        noAnswerWindow.canclePopUpWindow();
                                        if (PreventContinuousClicksUtils.isClickable("item_bank_not_done_question_commit")) {
                                            dialog.showDialog();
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
                        allDoneWindow = new ShowPopPromptingWindow(ViewPagerCardActivity.this, Constants.NOT_OUTSIDE_TOUCHABLE, UiUtil.getString(R.string.is_confirm_submit),
                                new ShowPopPromptingWindow.PromptingInterface() {
                                    @Override
                                    public void prompting() {
                                        allDoneWindow.canclePopUpWindow();
                                        if (PreventContinuousClicksUtils.isClickable("item_bank_finish_commit")) {
                                            dialog.showDialog();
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
                break;
            case R.id.tv_next:
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                break;
        }
    }

    /**
     * Shows an exit prompt with the given text; only its exit callback closes the activity.
     */
    private void back(String content) {
        //退出提示框
        promptCommonWindow = new ShowPopPromptCommonWindow(ViewPagerCardActivity.this, Constants.POP_ALL, content,
                new ShowPopPromptCommonWindow.ExitInterface() {
                    @Override
                    public void exit() {
                        finish();
                        promptCommonWindow.canclePopUpWindow();
                    }
                });
        promptCommonWindow.showAtLocationPopupWindow();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key super.onKeyDown is never called and false is returned, so the key only
        // opens the exit prompt, and only when neither submit prompt is showing.
        boolean returnValue = false;
        switch (keyCode) {
            //按下返回键且没有提示框显示时弹出退出提示
            case KeyEvent.KEYCODE_BACK:
                if (noAnswerWindow == null || !noAnswerWindow.isShow()) {
                    if (allDoneWindow == null || !allDoneWindow.isShow()) {
                        back(UiUtil.getString(R.string.give_up_the_answer));
                    }
                }
                break;
            default:
                //默认返回值
                returnValue = super.onKeyDown(keyCode, event);
                break;
        }
        return returnValue;
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog and removing the timer callbacks stops them from running against a
        // destroyed activity.
        if (dialog != null) {
            dialog.cancelDialog();
        }
        if (timerUtil != null) {
            timerUtil.removeCallbacks();
        }
        super.onDestroy();
    }

    // 用来保存 Fragment
    class AnswerPagerAdapter extends FragmentPagerAdapter {

        /**
         * Fragments are created through getItem only for positions the FragmentManager does not
         * already hold.
         */
        public AnswerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // A null data list gives zero pages.
            return listBean.getData() == null ? 0 : listBean.getData().size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its question entry, its index as a string and the homework id as
            // arguments.
            answerListFragment = new AnswerListFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("detailBean", (Serializable) listBean.getData().get(position));
            bundle.putString("index", String.valueOf(position));
            bundle.putString("homework_id", homeworkId);
            answerListFragment.setArguments(bundle);
            return answerListFragment;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Keeps answerListFragment on the page being shown, overriding the fragment last built
            // by getItem.
            answerListFragment = (AnswerListFragment) object;
            super.setPrimaryItem(container, position, object);
        }
    }

    class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Same label and button rules as initView, e.g. position 2 of 5 shows "3/5", keeps up
            // visible and shows next.
            tvPercent.setText(String.valueOf(position + 1) + "/" + listBean.getData().size());
            tvSmallTitle.setText(position + 1 + ". " + listBean.getData().get(position).getQuestionTypeName() +
                    "(" + listBean.getData().get(position).getFullMark() + getString(R.string.score) + ")");
            if (position + 1 == listBean.getData().size()) {
                tvNext.setVisibility(View.GONE);
                tvCommit.setVisibility(View.VISIBLE);
            } else {
                tvNext.setVisibility(View.VISIBLE);
                tvCommit.setVisibility(View.GONE);
            }
            if (position == 0) {
                tvUp.setVisibility(View.GONE);
            } else {
                tvUp.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only to the fragment of the page currently shown.
        answerListFragment.onActivityResult(requestCode, resultCode, data);
    }

    //获取作业是否允许提交
    private void getHomeworkDeleteStatus() {
        // Commits only when the reply parses with a successful meta and data equal to 0; any other
        // parsed or empty reply ends in getHomeworkDeleteStatusFail, which closes the activity.
        new HttpImpl().getHomeworkDeleteStatus(new HttpInterface() {
            @Override
            public void success(String response) {
                if (StringUtil.isNotEmpty(response, true)) {
                    GetNotDoneTaskBean notDoneTaskBean = new Gson().fromJson(response, GetNotDoneTaskBean.class);
                    if (notDoneTaskBean != null && notDoneTaskBean.getMeta() != null &&
                            notDoneTaskBean.getMeta().isSuccess() && notDoneTaskBean.getData() == 0) {
                        commitHomework();
                    } else {
                        getHomeworkDeleteStatusFail();
                    }
                } else {
                    getHomeworkDeleteStatusFail();
                }
            }

            @Override
            public void fail(String message) {
                // A failed request or network error just re-enables commit and hides the dialog,
                // leaving the user on the page to retry.
                setSubmitTv(true);
                dialog.cancelDialog();
            }

            @Override
            public void netError() {
                setSubmitTv(true);
                dialog.cancelDialog();
            }
        }, homeworkId);
    }

    /**
     * Shows the homework-deleted message, resets the submit state and closes the activity without
     * submitting.
     */
    private void getHomeworkDeleteStatusFail() {
        ToastUtil.showText(UiUtil.getString(R.string.homework_delete));
        setSubmitTv(true);
        dialog.cancelDialog();
        finish();
    }

}
