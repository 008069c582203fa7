/*
 * Shows a pushed paper's questions one per page in a ViewPager, runs a seconds counter, and on
 * commit turns the answers stored in the static map into a ParentHWSubmitBean that is handed, with
 * image file paths, to CorrectsPagerByOwnActivity. The question list arrives as a serialized
 * ParentGrpAnswerBean in the intent and drives the page counter, the buttons and one
 * ParentGrpAnswerFragment per page. Commit first calls saveValue on the fragment of the page being
 * shown, then reads map under keys "0", "1", and so on, checks for unanswered entries and asks for
 * confirmation before building the bean. The timer runnable reschedules itself each second until
 * onDestroy removes it.
 */
package com.example.administrator.studentsclient.activity.parentstudy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homework.dailyhomework.CorrectsPagerByOwnActivity;
import com.example.administrator.studentsclient.bean.parentstudy.ParentGrpAnswerBean;
import com.example.administrator.studentsclient.bean.parentstudy.ParentHWSubmitBean;
import com.example.administrator.studentsclient.bean.parentstudy.ParentResBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.ui.fragment.parentstudy.ParentGrpAnswerFragment;
import com.example.administrator.studentsclient.ui.view.ShowPopPromptingWindow;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopPromptCommonWindow;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.UiUtil;

import com.example.administrator.studentsclient.activity.common.BaseActivity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ParentGrpCardActivity extends BaseActivity {

    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_small_title)
    TextView tvSmallTitle;
    @BindView(R.id.tv_up)
    TextView tvUp;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    private ParentGrpAnswerBean listBean;
    private ParentGrpAnswerFragment parentGrpAnswerFragment;
    private AnswerPagerAdapter mAdapter;
    /**
     * Public and static, and replaced with a new empty map in initView, so each opening of this
     * screen starts with no stored answers. Keys are question positions as strings, matching the
     * "index" argument given to each fragment.
     */
    public static Map<String, ParentResBean> map;
    private ShowPopPromptingWindow noAnswerWindow;
    private ShowPopPromptingWindow allDoneWindow;
    private LoadingDialog dialog;
    SimpleDateFormat df;
    /**
     * Time units counted in seconds (s = 1, m = 60, h = 3600, d = 86400); day, hour, minute and
     * second are derived from recLen on each timer tick.
     */
    private long s = 1, m = s * 60, h = m * 60, d = h * 24, day, hour, minute, second;
    /**
     * Map keys parsed to integers on each commit; checkAllIsAnswer walks this list by position, so
     * it must be rebuilt before that call.
     */
    List<Integer> keyList;
    /**
     * Seconds elapsed since the screen opened, raised by one on each tick of runnable.
     */
    private int recLen = 0;
    /**
     * testStartTime is taken in initView; testAllTime is the milliseconds from then until
     * submitParent runs.
     */
    private long testStartTime, testAllTime;
    /**
     * Page to open first, read from the "index" extra with a default of 0.
     */
    private int index = 0;
    private ArrayList<String> files = null;
    String paperTitle = "";
    String parentPaperPushId = "";
    String paperId = "";
    String paperType;
    String answerStartTime = "";
    String answerEndTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_grp_card);
        ButterKnife.bind(this);
        paperTitle = getIntent().getStringExtra("paperTitle");
        title.setText(paperTitle);
        initView();

    }

    private void initView() {
        dialog = new LoadingDialog(this, getString(R.string.loading_now), true);
        // Same pattern is used for answerStartTime here and for answerEndTime in submitParent, so
        // both times share one text format.
        df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        answerStartTime = df.format(new Date());
        testStartTime = System.currentTimeMillis();
        // Starts the one-second tick; onDestroy removes it so it stops with the screen.
        handler.postDelayed(runnable, 1000);
        map = new HashMap<String, ParentResBean>();
        index = getIntent().getIntExtra("index", 0);
        parentPaperPushId = getIntent().getStringExtra("parentPaperPushId");
        paperId = getIntent().getStringExtra("paperId");
        paperType = getIntent().getStringExtra("paperType");
        // listBean must be set before setting() and the adapter, which both read its question
        // list; setting() calls size() on that list without a null check.
        listBean = (ParentGrpAnswerBean) getIntent().getSerializableExtra("listBean");
        // Called directly because the page listener is only attached at the end, so selecting the
        // first page does not reach setting().
        setting(index);
        mAdapter = new AnswerPagerAdapter(getSupportFragmentManager());
        // Falls back to 3 when the question list is missing; otherwise the offscreen limit equals
        // the question count, so every page stays built rather than only the neighbours of the
        // current one.
        int size = 3;
        if (listBean.getData() != null && listBean.getData().getDetailInfo() != null) {
            size = listBean.getData().getDetailInfo().size();
        }
        pager.setOffscreenPageLimit(size);
        pager.setAdapter(mAdapter);
        pager.setCurrentItem(index);
        pager.setOnPageChangeListener(new PageListener());
    }



    @OnClick({R.id.tv_back, R.id.tv_up, R.id.tv_commit, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_up:
                pager.setCurrentItem(pager.getCurrentItem() - 1, true);
                break;
            case R.id.tv_commit:
                // A keyed guard against repeated taps; the confirm buttons below use their own
                // keys so a quick confirm is not blocked by this one.
                if (PreventContinuousClicksUtils.isClickable("parent_grp_commit")) {
                    keyList = new ArrayList<>();
                    // Runs on the fragment tracked by setPrimaryItem, before map is read, so the
                    // answer on the page being shown is counted too.
                    parentGrpAnswerFragment.saveValue();
                    if (map == null) {
                        back(UiUtil.getString(R.string.no_question));
                        break;
                    } else {
                        // Integer.valueOf expects every key to be a numeric string and throws
                        // NumberFormatException otherwise.
                        for (String key : ParentGrpCardActivity.map.keySet()) {
                            keyList.add(Integer.valueOf(key));
                        }
                    }
                    // checkAllIsAnswer returns true when at least one entry lacks an answer, so
                    // this branch shows the unanswered-questions prompt; either prompt leads to
                    // the same submitParent after confirmation.
                    if (checkAllIsAnswer()) {
                        noAnswerWindow = new ShowPopPromptingWindow(
                                ParentGrpCardActivity.this, Constants.POP_ALL, UiUtil.getString(R.string.answerpop),
                                new ShowPopPromptingWindow.PromptingInterface() {

                                    @Override
                                    public void prompting() {
                                        noAnswerWindow.canclePopUpWindow();
                                        if (PreventContinuousClicksUtils.isClickable("parent_grp_commit_not_done_question_commit")) {
                                            // The loading dialog shown here is closed inside
                                            // submitParent before it opens the next screen.
                                            dialog.showDialog();
                                            submitParent();
                                        }
                                    }
                                }, new ShowPopPromptingWindow.CancelInterface() {

                            @Override
                            public void cancel() {
                                noAnswerWindow.canclePopUpWindow();
                            }
                        });
                        noAnswerWindow.showAtLocationPopupWindow(view);
                    } else {

                        allDoneWindow = new ShowPopPromptingWindow(
                                ParentGrpCardActivity.this, Constants.NOT_OUTSIDE_TOUCHABLE, UiUtil.getString(R.string.is_confirm_submit),
                                new ShowPopPromptingWindow.PromptingInterface() {

                                    @Override
                                    public void prompting() {
                                        allDoneWindow.canclePopUpWindow();
                                        if (PreventContinuousClicksUtils.isClickable("parent_grp_commit_finish_commit")) {
                                            dialog.showDialog();
                                            submitParent();
                                        }
                                    }
                                }, new ShowPopPromptingWindow.CancelInterface() {
                            @Override
                            public void cancel() {
                                allDoneWindow.canclePopUpWindow();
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
     * 显示提示后退出
     * show a prompt, then exit
     */
    private void back(String content) {
        // Only the popup's exit callback closes the screen, so finish waits until the prompt is
        // dismissed.
        ShowPopPromptCommonWindow promptCommonWindow = new ShowPopPromptCommonWindow(
                this, Constants.POP_ALL, content, new ShowPopPromptCommonWindow.ExitInterface() {
            @Override
            public void exit() {
                finish();
            }
        });
        promptCommonWindow.showAtLocationPopupWindow();
    }

    /**
     * Updates the header for a page: for position 2 of 10 questions the counter reads "3/10". The
     * last page shows commit in place of next, and the first page hides the previous button.
     */
    private void setting(int position) {
        tvPercent.setText((position + 1) + "/" + listBean.getData().getDetailInfo().size());
        tvSmallTitle.setText(listBean.getData().getDetailInfo().get(position).getQuestionTypeName());
        if (position == listBean.getData().getDetailInfo().size() - 1) {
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

    /**
     * Builds one ParentGrpAnswerFragment per entry of the question list; getCount gives 0 when
     * that list is null.
     */
    class AnswerPagerAdapter extends FragmentPagerAdapter {

        public AnswerPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public int getCount() {
            return listBean.getData().getDetailInfo() == null ? 0 : listBean.getData().getDetailInfo().size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }

        @Override
        public Fragment getItem(int position) {
            // Each new page overwrites this field, and with several pages built at once it can
            // point at a page other than the one shown; setPrimaryItem resets it to the visible
            // page.
            parentGrpAnswerFragment = new ParentGrpAnswerFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("detailBean", (Serializable) listBean.getData().getDetailInfo().get(position));
            // The position goes in as a string, the same form as the keys that submitParent and
            // checkAllIsAnswer look up in map.
            bundle.putString("index", String.valueOf(position));
            parentGrpAnswerFragment.setArguments(bundle);
            return parentGrpAnswerFragment;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Keeps parentGrpAnswerFragment on the page being shown, which commit and
            // onActivityResult rely on.
            parentGrpAnswerFragment = (ParentGrpAnswerFragment) object;
            super.setPrimaryItem(container, position, object);
        }
    }


    /**
     * Handles no messages; it is used only to post the timer runnable on the main thread.
     */
    Handler handler = new Handler() {

        public void handleMessage(Message msg) {

            switch (msg.what) {
                default:
                    break;
            }
            super.handleMessage(msg);
        }

    };

    // Ticks once per second and shows the elapsed answering time as mm:ss
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            recLen++;
            // Worked example with recLen = 125: day 0, hour 0, minute (125 − 0 − 0) / 60 = 2,
            // second 125 − 120 = 5, so the buffer holds "0205". Hours and days are computed but
            // not displayed, so at 3600 seconds the display reads "00:00" again.
            day = recLen / d;
            hour = (recLen - day * d) / h;
            minute = (recLen - day * d - hour * h) / m;
            second = (recLen - day * d - hour * h - minute * m) / s;
            StringBuffer time = new StringBuffer();
            if (minute < 10) {
                time.append("0").append(minute);
            } else {
                time.append(minute);
            }
            if (second < 10) {
                time.append("0").append(second);
            } else {
                time.append(second);
            }
            // minute and second are each below 60 and padded to two digits, so the buffer always
            // has four characters and a colon goes between the second and third.
            tvTimer.setText("" + time.toString().charAt(0) + time.toString().charAt(1) + ":" + time.toString().charAt(2) + time.toString().charAt(3));
            // Reschedules itself, so the tick repeats until onDestroy calls removeCallbacks.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onDestroy() {
        // Removing the pending tick stops the runnable from calling setText on a finished screen.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also forwarded to the fragment tracked as the page being shown.
        parentGrpAnswerFragment.onActivityResult(requestCode, resultCode, data);
    }

    class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            setting(position);
        }
    }


    /**
     * Collects the optionID of each checked bean in list order; a null or empty input gives an
     * empty list, never null.
     */
    private List<String> getSelectVal(List<ParentResBean.SelectBean> selectBeans) {
        List<String> ids = new ArrayList<>();
        if (selectBeans != null && selectBeans.size() != 0) {
            Iterator<ParentResBean.SelectBean> iter = selectBeans.iterator();
            while (iter.hasNext()) {
                ParentResBean.SelectBean bean = iter.next();
                if (bean.isChecked()) {
                    ids.add(bean.getOptionID());
                }
            }
        }
        return ids;
    }

    /**
     * Builds the submission from map and listBean, collects image paths into files, and opens the
     * correction screen. paperType on the bean is always set to 1 here, while the paperType field
     * only decides whether type "53" scores are kept.
     */
    private void submitParent() {

        testAllTime = System.currentTimeMillis() - testStartTime;
        files = new ArrayList<>();
        ParentHWSubmitBean parentHWSubmitBean = new ParentHWSubmitBean();
        parentHWSubmitBean.setParentPaperId(paperId);
        parentHWSubmitBean.setSubjectId(String.valueOf(listBean.getData().getSubjectId()));
        parentHWSubmitBean.setStudentNo(SharePreferenceUtil.getStudentNo());
        parentHWSubmitBean.setSchoolId(String.valueOf(SharePreferenceUtil.getSchoolId()));
        parentHWSubmitBean.setUid(SharePreferenceUtil.getUid());
        parentHWSubmitBean.setPaperType(1);
        parentHWSubmitBean.setAnswerStartTime(answerStartTime);
        parentHWSubmitBean.setAnswerEndTime(df.format(new Date()));

        parentHWSubmitBean.setParentTitle(listBean.getData().getPushTitle());
        parentHWSubmitBean.setClassId(String.valueOf(SharePreferenceUtil.getClassId()));
        parentHWSubmitBean.setBehavior("commit");
        List<ParentHWSubmitBean.QuestionInfoList> questionInfoList = new ArrayList<>();
        StringBuffer stringBuffer = new StringBuffer();

        // Visits keys "0" to map.size() − 1, so an entry whose key is at or above map.size() is
        // skipped; a missing key gives null and is skipped below.
        for (int i = 0; i < map.size(); i++) {
            final ParentResBean parentResBean = map.get(String.valueOf(i));
            //过滤没有回答的题
            if (parentResBean == null) {
                continue;
            }
            List<String> selectId = getSelectVal(parentResBean.getSelectBeanList());
            List<String> subImgFile = parentResBean.getSubjectBean();
            int key = i;
            // Types "51", "52" and "54" produce one entry per sub-question, from 0 up to
            // getSelectCount, each with the letters chosen for that sub-question.
            if ("51".equals(parentResBean.getType()) || "54".equals(parentResBean.getType())
                    || "52".equals(parentResBean.getType())) {
                for (int j = 0; j < parentResBean.getSelectCount(); j++) {
                    ParentHWSubmitBean.QuestionInfoList questionInfo = new ParentHWSubmitBean.QuestionInfoList();
                    questionInfo.setQuestionBankId(parentResBean.getQuestionBankId());
                    // Option id, stored answer and question type come from listBean's question at
                    // the same position and its j-th sub-question, and are set only when the
                    // answer has an option list.
                    if (parentResBean.getSelectBeanList() != null&& parentResBean.getSelectBeanList().size() != 0){
                        questionInfo.setQuestionOptionsId(String.valueOf(listBean.getData().getDetailInfo().get(key).getSubQuestionInfoList().get(j).getQuestionOptionsId()));
                        questionInfo.setQuestionAnswer(String.valueOf(listBean.getData().getDetailInfo().get(key).getSubQuestionInfoList().get(j).getQuestionAnswer()));
                        questionInfo.setQuestionType(String.valueOf(listBean.getData().getDetailInfo().get(key).getQuestionType()));
                    }
                    StringBuffer sb=new StringBuffer();
                    for (int k = 0; k < selectId.size(); k++) {

                        // Keeps a selected id whose leading index is j, and appends its last
                        // character. For example, with j = 1 and selected ids "0A" and "1C", the
                        // answer becomes "C".
                        String optionId = selectId.get(k);
                        // The part before the last character must equal j exactly, so with j = 1
                        // an id "11B" is not kept because its prefix is "11".
                        if (optionId.length() > 1 && optionId.substring(0, optionId.length() - 1).equals(String.valueOf(j))) {
                            sb.append(optionId.substring(optionId.length() - 1));
                        }
                    }
                    questionInfo.setAnswer(sb.toString());
                    questionInfo.setQuestionNum(parentResBean.getQuestionNum());
                    // An empty or missing score is sent as "0".
                    questionInfo.setQuestionScore(TextUtils.isEmpty(parentResBean.getQuestionScore()) ? "0" : parentResBean.getQuestionScore());
                    questionInfoList.add(questionInfo);
                }
            } else if ("53".equals(parentResBean.getType())) {
                List<String> pics = new ArrayList<>();
                for (int j = 0; j < parentResBean.getSelectCount(); j++) {
                    ParentHWSubmitBean.QuestionInfoList questionInfo = new ParentHWSubmitBean.QuestionInfoList();
                    questionInfo.setQuestionBankId(parentResBean.getQuestionBankId());
                    if (parentResBean.getSelectBeanList() != null && parentResBean.getSelectBeanList().size() != 0) {
                        questionInfo.setQuestionOptionsId(String.valueOf(listBean.getData().getDetailInfo().get(key).getSubQuestionInfoList().get(j).getQuestionOptionsId()));
                        questionInfo.setQuestionAnswer(String.valueOf(listBean.getData().getDetailInfo().get(key).getSubQuestionInfoList().get(j).getQuestionAnswer()));
                        questionInfo.setQuestionType(String.valueOf(listBean.getData().getDetailInfo().get(key).getQuestionType()));
                    }
                    questionInfo.setQuestionNum(parentResBean.getQuestionNum());
                    questionInfo.setStudentScore(0);
                    // The question score is kept only when the paperType extra is "1"; otherwise
                    // it is sent as "0", and studentScore always starts at 0.
                    if ("1".equals(paperType)){
                        questionInfo.setQuestionScore(TextUtils.isEmpty(parentResBean.getQuestionScore()) ? "0" : parentResBean.getQuestionScore());
                    }else{
                        questionInfo.setQuestionScore("0");
                    }
                    // Images are gathered only on the first sub-question, and the same pics list
                    // is set on every entry of this question. Each image adds the question number
                    // and a comma, so question 7 with two images adds "7,7,".
                    if (j == 0) {
                        for (int m = 0; m < subImgFile.size(); m++) {
                            stringBuffer.append(parentResBean.getQuestionNum() + ",");
                            files.add(subImgFile.get(m));
                            pics.add(subImgFile.get(m));
                        }
                    }
                    questionInfo.setPics(pics);
                    questionInfoList.add(questionInfo);
                }
            }
        }
        // The comma-separated numbers line up one to one with the paths in files, in the same
        // order.
        parentHWSubmitBean.setQuestionNumList(stringBuffer.toString());
        parentHWSubmitBean.setQuestionInfoList(questionInfoList);

        dialog.cancelDialog();

        // The next screen gets type 0, the image paths, the title, the elapsed milliseconds and
        // the bean; finish keeps back navigation from returning here.
        Intent intent = new Intent(this, CorrectsPagerByOwnActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("files", files);
        intent.putExtra("paperTitle", paperTitle);
        intent.putExtra("testAllTime", testAllTime);
        intent.putExtra("data", parentHWSubmitBean);
        startActivity(intent);
        finish();
    }

    /**
     * Walks keyList, which must be built from map's keys just before, so both have the same size.
     * An entry counts as answered when it has at least one checked option or at least one image
     * path; the result is true as soon as any entry is null or lacks both.
     */
    private boolean checkAllIsAnswer() {
        boolean no_answer = false;
        for (int i = 0; i < map.size(); i++) {
            ParentResBean bean = map.get(String.valueOf(keyList.get(i)));
            if (bean == null) {
                no_answer = true;
            } else {
                List<String> selectId = getSelectVal(bean.getSelectBeanList());
                List<String> subImgFile = bean.getSubjectBean();
                if ((selectId == null || selectId.size() == 0) && (subImgFile == null || subImgFile.size() == 0)) {
                    no_answer = true;
                }
            }
        }
        return no_answer;
    }
}
