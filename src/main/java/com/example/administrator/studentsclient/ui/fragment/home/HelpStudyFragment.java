/*
 * Home screen with a group of category radio buttons and a strip of up to five action buttons
 * below them. onCreateView binds the views, shows the greeting, fills four arrays of "drawable
 * id,label" entries and wires the listeners. Tapping a category fills the strip from its array and
 * shows its arrow; tapping the same category again clears it, and the study-state category opens
 * the report screen directly. Tapping a strip button reads the checked radio button and routes to
 * the matching *JumpEvent method, which starts an activity with the extras that screen expects.
 * getInstance hands out one shared fragment, which onDestroy releases.
 */
package com.example.administrator.studentsclient.ui.fragment.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homework.dailyhomework.ChooseSubjectActivity;
import com.example.administrator.studentsclient.activity.parentstudy.ChooseSbjActivity;
import com.example.administrator.studentsclient.activity.parentstudy.PushWrongListActivity;
import com.example.administrator.studentsclient.activity.parentstudy.StudyReportActivity;
import com.example.administrator.studentsclient.activity.parentstudy.WorkPaperListActivity;
import com.example.administrator.studentsclient.activity.previousExam.ChooseExamActivity;
import com.example.administrator.studentsclient.activity.previousExam.GressAnalysisActivity;
import com.example.administrator.studentsclient.activity.withfriends.WithFriendExamListActivity;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.ui.common.BaseFragment;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.UiUtil;

public class HelpStudyFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.rb_parent_study)
    RadioButton tbParentStudy;
    @BindView(R.id.rb_history_test)
    RadioButton tbHistoryTest;
    @BindView(R.id.rb_own_study_state)
    RadioButton tbOwnStudyState;
    @BindView(R.id.rb_daily_work)
    RadioButton tbDailyWork;
    @BindView(R.id.rb_sync_class)
    RadioButton tbSyncClass;
    private Unbinder unbinder;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.welcome_TextView)
    TextView welcomeTextView;
    @BindView(R.id.sign_in_iv)
    ImageView signInIv;
    @BindView(R.id.logo_ImageView)
    ImageView logoImageView;
    /**
     * The shared fragment from getInstance; onDestroy clears it only while it still refers to the
     * fragment being destroyed.
     */
    private static HelpStudyFragment instance;

    @BindView(R.id.btn_tab1)
    TextView btnTab1;
    @BindView(R.id.btn_tab2)
    TextView btnTab2;
    @BindView(R.id.btn_tab3)
    TextView btnTab3;
    @BindView(R.id.btn_tab4)
    TextView btnTab4;
    @BindView(R.id.btn_tab5)
    TextView btnTab5;
    @BindView(R.id.img_arrow_1)
    ImageView imgArrow1;
    @BindView(R.id.img_arrow_2)
    ImageView imgArrow2;
    @BindView(R.id.img_arrow_3)
    ImageView imgArrow3;
    @BindView(R.id.img_arrow_4)
    ImageView imgArrow4;
    @BindView(R.id.img_arrow_5)
    ImageView imgArrow5;
    @BindView(R.id.arrow_all)
    LinearLayout arrowAll;
    @BindView(R.id.tabs_all)
    LinearLayout tabsAll;

    // 每项格式为 "图片资源id,文字"
    private String tab1ImageList[];
    private String tab2ImageList[];
    private String tab3ImageList[];
    private String tab4ImageList[];

    /**
     * Id of the category whose strip is showing, or 0 when none is. radioClick compares the
     * checked id against it to spot a second tap on the same category.
     */
    private int checkedId = 0;

    public HelpStudyFragment() {
    }

    /**
     * Created when none is held and returned unchanged until the fragment is destroyed.
     */
    public static HelpStudyFragment getInstance() {
        if (instance == null) {
            instance = new HelpStudyFragment();
        }
        return instance;
    }


    @Override
    public void refreshData(Object... args) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with no parent, so the root's layout attributes are not resolved against the
        // container.
        View v = inflater.inflate(R.layout.home_help_study_fragment, null);
        unbinder = ButterKnife.bind(this, v);
        welcomeTextView.setVisibility(View.VISIBLE);
        welcomeTextView.setText(SharePreferenceUtil.getName() + "同学你好，欢迎使用成绩宝！");

        isActiviy = true;
        initData();
        bindListener();
        return v;
    }

    @Override
    protected void lazyLoad() {
        // 延迟加载
        if (!isFirstLoad) {
            // Only the first call changes state; later calls do nothing.
            isFirstLoad = true;
        }


    }


    /**
     * type is the 1-based position of the strip button under the history category. Cases 1, 4 and
     * 5 all open ChooseExamActivity and differ only in the mode_name and previous_exam_activity
     * extras.
     */
    private void historyJumpEvent(int type) {
        Intent intent = new Intent();

        switch (type) {
            //单科成绩
            case 1:
                intent.setClass(getActivity(), ChooseExamActivity.class);
                intent.putExtra("previous_exam_activity", Constants.SUBJECT_REPORT);
                intent.putExtra("mode_name", UiUtil.getString(R.string.P0204_title_single_report));
                Log.e("tab", "1-1");
                break;

            //成绩分析
            case 2:
                intent.setClass(getActivity(), GressAnalysisActivity.class);
                Log.e("tab", "1-2");

                break;
            //知识点诊疗
            case 3:
                intent.setClass(getActivity(), ChooseSubjectActivity.class);
                intent.putExtra("mode_name", UiUtil.getString(R.string.P0206_title_knowledge_analysis));
                intent.putExtra("subject_type", Constants.KNOWLEDGE_ANALYSIS);
                Log.e("tab", "1-3");

                break;
            //试题分析
            case 4:
                intent.setClass(getActivity(), ChooseExamActivity.class);
                intent.putExtra("mode_name", UiUtil.getString(R.string.P0207_title_test_analysis));
                intent.putExtra("previous_exam_activity", Constants.TEST_ANALYSIS);
                Log.e("tab", "1-4");

                break;
            //查看原卷
            case 5:
                intent.setClass(getActivity(), ChooseExamActivity.class);
                intent.putExtra("mode_name", UiUtil.getString(R.string.P0208_title_check_original));
                intent.putExtra("previous_exam_activity", Constants.CHECK_ORIGINAL);
                Log.e("tab", "1-5");


                break;
        }
        startActivity(intent);
    }

    /**
     * All four cases open ChooseSubjectActivity and differ only in the subject_type extra; type is
     * the strip position under the sync category.
     */
    private void syncJumpEvent(int type) {
        Intent intent = new Intent();
        switch (type) {
            //知识点强化
            case 1:
                intent.setClass(getActivity(), ChooseSubjectActivity.class);
                intent.putExtra("subject_type", Constants.REPORT_LIST_SUBJECT);
                Log.e("tab", "2-1");

                break;
            //课后练习
            case 2:
                intent.setClass(getActivity(), ChooseSubjectActivity.class);
                intent.putExtra("subject_type", Constants.FORWARD_BACKWARD_PARSING_SUBJECT);
                Log.e("tab", "2-2");

                break;
            //预习指导
            case 3:
                intent.setClass(getActivity(), ChooseSubjectActivity.class);
                intent.putExtra("subject_type", Constants.KNOWLEDGE_PARSING_SUBJECT);
                Log.e("tab", "2-3");

                break;
            //视频教学
            case 4:
                intent.setClass(getActivity(), ChooseSubjectActivity.class);
                intent.putExtra("subject_type", Constants.INTERACTIVE_LIST_SUBJECT);
                Log.e("tab", "2-4");

                break;
        }
        startActivity(intent);
    }

    /**
     * Each case builds and starts its own intent, so a type with no case starts nothing.
     */
    private void dailyJumpEvent(int type) {
        switch (type) {
            //试卷列表
            case 1:
                Intent intentPaperList = new Intent(getActivity(), WorkPaperListActivity.class);
                startActivity(intentPaperList);
                Log.e("tab", "3-1");
                break;
            //课后练习
            case 2:
                Intent intent = new Intent(getActivity(), ChooseSbjActivity.class);
                intent.putExtra("subject_type", Constants.FORWARD_BACKWARD_PARSING_SUBJECT);
                startActivity(intent);
                Log.e("tab", "3-2");
                break;
            //同步练习
            case 3:
                Intent intent1 = new Intent(getActivity(), ChooseSbjActivity.class);
                intent1.putExtra("subject_type", Constants.KNOWLEDGE_PARSING_SUBJECT);
                startActivity(intent1);
                Log.e("tab", "3-3");
                break;
        }
    }


    /**
     * btn_tab3 under the parent category passes 3, which has no case, so nothing is started.
     */
    private void parentJumpEvent(int type) {
        Intent intent;
        switch (type) {
            //错题打印
            case 1:
                intent = new Intent(getActivity(), PushWrongListActivity.class);
                intent.putExtra("paper_status", 2);
                startActivity(intent);
                Log.e("tab", "4-1");
                break;
            //亲子练习
            case 2:
                intent = new Intent(getActivity(), WithFriendExamListActivity.class);
                startActivity(intent);
                Log.e("tab", "4-2");
                break;
        }
    }

    /**
     * Reached only from radioClick when the study-state category is tapped, never from the strip.
     */
    private void ownJumpEvent(int type) {
        switch (type) {
            //学习管家
            case 1:
                Intent intent = new Intent(getActivity(), StudyReportActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Each entry joins the drawable id, as decimal text, to the label with a comma. refreshTabUi
     * splits on commas and parses the id back, so a label must not contain a comma: for "A,B" only
     * "A" would be shown.
     */
    private void initData() {
        tab1ImageList = new String[]{R.drawable.help_study_single_score + "," + UiUtil.getString(R.string.history_test_1),
                R.drawable.help_study_score_analysis + "," + UiUtil.getString(R.string.history_test_2)
                , R.drawable.help_study_knowledge_diagnosis + "," + UiUtil.getString(R.string.history_test_3)
                , R.drawable.help_study_test_analysis + "," + UiUtil.getString(R.string.history_test_4)
                , R.drawable.help_study_original_paper + "," + UiUtil.getString(R.string.history_test_5)};

        tab2ImageList = new String[]{R.drawable.help_study_knowledge_strengthen + "," + UiUtil.getString(R.string.sync_class_1)
                , R.drawable.help_study_score_analysis + "," + UiUtil.getString(R.string.sync_class_2)
                , R.drawable.help_study_preview + "," + UiUtil.getString(R.string.sync_class_3)
                , R.drawable.help_study_video + "," + UiUtil.getString(R.string.sync_class_4)};

        tab3ImageList = new String[]{R.drawable.help_study_paper_list + "," + UiUtil.getString(R.string.daily_work_1)
                , R.drawable.help_study_after_class + "," + UiUtil.getString(R.string.daily_work_2)
                , R.drawable.help_study_sync_practice + "," + UiUtil.getString(R.string.daily_work_3)};

        // One entry, so under the parent category only the first strip slot is filled.
        tab4ImageList = new String[]{R.drawable.help_study_wrong_print + "," + UiUtil.getString(R.string.parent_help_3)};
    }

    private void bindListener() {
        btnTab1.setOnClickListener(this);
        btnTab2.setOnClickListener(this);
        btnTab3.setOnClickListener(this);
        btnTab4.setOnClickListener(this);
        btnTab5.setOnClickListener(this);
        // The radio buttons get radioClick rather than this, so onClick only ever sees the strip
        // buttons.
        tbDailyWork.setOnClickListener(radioClick);
        tbHistoryTest.setOnClickListener(radioClick);
        tbOwnStudyState.setOnClickListener(radioClick);
        tbParentStudy.setOnClickListener(radioClick);
        tbSyncClass.setOnClickListener(radioClick);
    }

    /**
     * When isRB is false, rb and imgv are not read, which is why callers pass null for them.
     */
    private void refreshTabUi(boolean isRB, String rb[], ImageView imgv) {

        if (isRB) {
            arrowAll.setVisibility(View.VISIBLE);
            tabsAll.setVisibility(View.VISIBLE);
            // Hiding all five buttons first clears slots left over from a longer category; going
            // from history's five entries to daily's three leaves the last two hidden.
            btnTab1.setVisibility(View.INVISIBLE);
            btnTab2.setVisibility(View.INVISIBLE);
            btnTab3.setVisibility(View.INVISIBLE);
            btnTab4.setVisibility(View.INVISIBLE);
            btnTab5.setVisibility(View.INVISIBLE);

            imgArrow1.setVisibility(View.INVISIBLE);
            imgArrow2.setVisibility(View.INVISIBLE);
            imgArrow3.setVisibility(View.INVISIBLE);
            imgArrow4.setVisibility(View.INVISIBLE);
            imgArrow5.setVisibility(View.INVISIBLE);
            //根据点击的radiobtn显示对应的箭头
            imgv.setVisibility(View.VISIBLE);

            //根据点击的radiobtn设置相应的文字及按钮和动态设置图片
            for (int i = 0; i < rb.length; i++) {
                String[] strs = rb[i].split(",");
                // Entry i goes to child 2i+1 of tabsAll, so entries 0 to 4 land on children 1, 3,
                // 5, 7 and 9, and the even children are left alone. An array with more entries
                // than there are such children would make getChildAt return null.
                TextView tv = (TextView) tabsAll.getChildAt((i + 1) * 2 - 1);
                tv.setVisibility(View.VISIBLE);
                tv.setText(strs[1]);
                // setCompoundDrawables draws with the bounds already on the drawable, so the
                // bounds are set to its minimum size first.
                Drawable topDrawable = getResources().getDrawable(Integer.parseInt(strs[0]));
                topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
                tv.setCompoundDrawables(null, topDrawable, null, null);
            }

        } else {
            arrowAll.setVisibility(View.INVISIBLE);
            tabsAll.setVisibility(View.INVISIBLE);
        }
    }

    private View.OnClickListener radioClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A RadioButton becomes checked before its click listener runs, so this is the button
            // just tapped; tapping a checked one again leaves it checked.
            int i = rg.getCheckedRadioButtonId();
            // A repeat tap on the showing category gives the same id, and the else branch then
            // unchecks the group and hides the strip.
            if (checkedId != i) {
                checkedId = i;

                switch (i) {
                    case R.id.rb_history_test:
                        refreshTabUi(true, tab1ImageList, imgArrow1);
                        break;

                    case R.id.rb_sync_class:
                        refreshTabUi(true, tab2ImageList, imgArrow2);
                        break;

                    case R.id.rb_daily_work:
                        refreshTabUi(true, tab3ImageList, imgArrow3);
                        break;

                    case R.id.rb_parent_study:
                        refreshTabUi(true, tab4ImageList, imgArrow4);
                        break;

                    case R.id.rb_own_study_state:
                        // Reset to 0 so that the next tap on this still-checked button passes the
                        // inequality test again and reopens the report instead of clearing.
                        checkedId = 0;
                        refreshTabUi(false, null, null);
                        ownJumpEvent(1);

                        break;
                }
            } else {
                rg.clearCheck();
                checkedId = 0;
                refreshTabUi(false, null, null);
            }
        }
    };

    /**
     * 首页动态区域按钮的点击事件：根据当前选中的radiobtn跳转到对应页面，radiobtn的点击事件见上
     */
    @Override
    public void onClick(View view) {
        // Every branch first checks that btnTab1 is visible and then routes by the checked radio
        // button; for example, btn_tab3 with rb_daily_work checked calls dailyJumpEvent(3).
        switch (view.getId()) {
            case R.id.btn_tab1:
                if (btnTab1.getVisibility() == View.VISIBLE) {
                    switch (rg.getCheckedRadioButtonId()) {
                        case R.id.rb_history_test:
                            historyJumpEvent(1);
                            break;

                        case R.id.rb_sync_class:
                            syncJumpEvent(1);
                            break;

                        case R.id.rb_daily_work:
                            dailyJumpEvent(1);
                            break;

                        case R.id.rb_parent_study:
                            parentJumpEvent(1);
                            break;

                    }
                }

                break;
            case R.id.btn_tab2:
                if (btnTab1.getVisibility() == View.VISIBLE) {
                    switch (rg.getCheckedRadioButtonId()) {
                        case R.id.rb_history_test:
                            historyJumpEvent(2);
                            break;

                        case R.id.rb_sync_class:
                            syncJumpEvent(2);
                            break;

                        case R.id.rb_daily_work:
                            dailyJumpEvent(2);
                            break;

                        case R.id.rb_parent_study:
                            parentJumpEvent(2);
                            break;

                    }
                }

                break;
            case R.id.btn_tab3:
                if (btnTab1.getVisibility() == View.VISIBLE) {
                    switch (rg.getCheckedRadioButtonId()) {
                        case R.id.rb_history_test:
                            historyJumpEvent(3);
                            break;

                        case R.id.rb_sync_class:
                            syncJumpEvent(3);
                            break;

                        case R.id.rb_daily_work:
                            dailyJumpEvent(3);
                            break;

                        case R.id.rb_parent_study:
                            parentJumpEvent(3);
                            break;

                    }
                }

                break;
            // Only categories with enough entries route from the fourth and fifth slots: history
            // and sync from btn_tab4, and history alone from btn_tab5.
            case R.id.btn_tab4:
                if (btnTab1.getVisibility() == View.VISIBLE) {
                    switch (rg.getCheckedRadioButtonId()) {
                        case R.id.rb_history_test:
                            historyJumpEvent(4);
                            break;

                        case R.id.rb_sync_class:
                            syncJumpEvent(4);
                            break;
                    }
                }

                break;
            case R.id.btn_tab5:
                if (btnTab1.getVisibility() == View.VISIBLE) {
                    switch (rg.getCheckedRadioButtonId()) {
                        case R.id.rb_history_test:
                            historyJumpEvent(5);
                            break;
                    }
                }

                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // checkedId goes back to 0 to match the unchecked RadioGroup of a recreated view, so its
        // first category tap shows the strip.
        unbinder.unbind();
        checkedId = 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The comparison keeps a newer fragment created by getInstance from being dropped when an
        // older one is destroyed.
        if (instance == this) {
            instance = null;
        }
    }


}
