/*
 * Lets the user choose knowledge points, one question type and a question count, then opens the
 * self-test screen with these choices. Knowledge points and question types come as parcelable
 * lists in the launching intent and feed two list adapters. The checkbox callbacks and the
 * select-all row keep mSelfDetectionList, the knowledge codes to test, in step with the ticks, and
 * the type callback stores a single type id. The test starts only with at least one code, a type
 * and a positive count, and a START_TESTING_RESULT_CODE reply closes this screen as well.
 */
package com.example.administrator.studentsclient.activity.homepractice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.activity.homework.owncheck.SelfTestActivity;
import com.example.administrator.studentsclient.adapter.homepractice.StartDetectionAdapter;
import com.example.administrator.studentsclient.adapter.homepractice.TypeOfQuestionAdapter;
import com.example.administrator.studentsclient.bean.homepractice.NeedToCtrlKnowledgeBean;
import com.example.administrator.studentsclient.bean.homepractice.SelfDetectionBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：开始自测
 */
public class StartDetectionActivity extends BaseActivity implements StartDetectionAdapter.OnItemCheckedChanged,
        TypeOfQuestionAdapter.OnQuestionTypeCheckedChanged {
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.knowledge_point_list_lv)
    ListView knowledgePointLv;
    @BindView(R.id.total_selection_cb)
    CheckBox totalSelectionCb;
    @BindView(R.id.total_selection_tv)
    TextView totalSelectionTv;
    @BindView(R.id.questions_num_et)
    EditText editQuestionNumEt;  //编辑题目数量
    @BindView(R.id.type_of_question_list_lv)
    ListView typeOfQuestionLv;

    /**
     * Comes from the intent extra "top_knowledge_list"; its size is the tick count at which
     * select-all turns on.
     */
    private List<NeedToCtrlKnowledgeBean.DataBean.ListOfKnowledgesBean> mDataList;
    /**
     * Knowledge codes currently chosen, with no duplicates. It starts empty, so nothing is
     * selected until a point is ticked or select-all is used.
     */
    private List<SelfDetectionBean> mSelfDetectionList;
    private StartDetectionAdapter startDetectionAdapter;
    private int subjectId = 0;
    /**
     * Read from the count field when the test starts (an empty field counts as 0). startTestOperation
     * refuses values of zero or below.
     */
    private int questionNum = 3;
    /**
     * questionTypeId stays empty until a type is tapped, and while it is empty the test cannot
     * start.
     */
    private String questionTypeId = "", subjectName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_detection);
        ButterKnife.bind(this);

        mDataList = new ArrayList<>();
        mSelfDetectionList = new ArrayList<>();
        initView();
    }

    private void initView() {
        titleTv.setText(UiUtil.getString(R.string.knowledge_points));

        // Subject id, subject name and both lists are read from the launching intent and passed on
        // unchanged to the test screen or the adapters.
        subjectId = getIntent().getIntExtra("subjectid", 0);
        subjectName = getIntent().getStringExtra("subjectname");
        mDataList = getIntent().getParcelableArrayListExtra("top_knowledge_list");
        List<NeedToCtrlKnowledgeBean.DataBean.ListOfSubjectTypeBean> mTypeOfQuestionList =
                getIntent().getParcelableArrayListExtra("type_of_question_list");

        startDetectionAdapter = new StartDetectionAdapter(this, mDataList);
        knowledgePointLv.setAdapter(startDetectionAdapter);
        startDetectionAdapter.setOnItemCheckedChanged(this);

        TypeOfQuestionAdapter typeOfQuestionAdapter = new TypeOfQuestionAdapter(this, mTypeOfQuestionList);
        typeOfQuestionLv.setAdapter(typeOfQuestionAdapter);
        typeOfQuestionAdapter.setOnQuestionTypeCheckedChanged(this);

        editQuestionNumEt.setFilters(new InputFilter[]{inputFilter});   //编辑框只能输入一位数字
    }

    /**
     * Rebuilds the selection from every knowledge point, in list order. Old entries are cleared
     * first, so codes are not added twice.
     */
    private void initData() {
        if (mSelfDetectionList == null) {
            mSelfDetectionList = new ArrayList<>();
        }
        mSelfDetectionList.clear();
        for (NeedToCtrlKnowledgeBean.DataBean.ListOfKnowledgesBean mDataBean : mDataList) {
            SelfDetectionBean mDetectionBean = new SelfDetectionBean();
            mDetectionBean.setKnowledgeCode(mDataBean.getKnowledgeCode());
            mSelfDetectionList.add(mDetectionBean);
        }
    }

    @OnClick({R.id.tv_back, R.id.total_selection_ll, R.id.start_test_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.total_selection_ll:
                totalSelectionOperation();
                break;
            case R.id.start_test_tv:
                if (PreventContinuousClicksUtils.isClickable("start_test_tv")) {
                    startTestOperation();
                }
                break;
        }
    }

    /**
     * 开始测试按钮点击事件
     */
    private void startTestOperation() {
        String num = editQuestionNumEt.getText().toString();
        try {
            // Example: "5" gives 5, while an empty field or text that does not parse gives 0,
            // which is refused below with a toast.
            questionNum = TextUtils.isEmpty(num) ? 0 : Integer.parseInt(num);
        } catch (NumberFormatException e) {
            questionNum = 0;
        }
        // The checks run in order (knowledge points, then type, then count), so only the first
        // missing item is reported.
        if (mSelfDetectionList != null && mSelfDetectionList.size() > 0) {
            if (TextUtils.isEmpty(questionTypeId)) {
                ToastUtil.showText(UiUtil.getString(R.string.edit_question_type));
            } else if (questionNum <= 0) {
                ToastUtil.showText(UiUtil.getString(R.string.edit_question_num));
            } else {
                Intent intent = new Intent(this, SelfTestActivity.class);
                intent.putExtra("subjectid", subjectId);
                intent.putExtra("subjectname", subjectName);
                intent.putExtra("question_count", questionNum);
                intent.putExtra("question_type_id", questionTypeId);
                // The cast holds because every assignment in this class creates mSelfDetectionList
                // as an ArrayList.
                intent.putParcelableArrayListExtra("knowledge_list_params", (ArrayList<? extends Parcelable>) mSelfDetectionList);
                // Started for a result so the test screen can close this screen too.
                startActivityForResult(intent, Constants.START_TESTING_REQUEST_CODE);
            }
        } else {
            ToastUtil.showText(UiUtil.getString(R.string.choice_knowledge_point));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Constants.START_TESTING_RESULT_CODE == resultCode) {
            finish();
        }
    }

    /**
     * 全选按钮的显示和列表数据的获取
     */
    private void totalSelectionOperation() {
        // Tapping the row flips the checkbox in code; the selection list and each row's tick then
        // follow the new state.
        totalSelectionCb.setChecked(!totalSelectionCb.isChecked());
        if (totalSelectionCb.isChecked()) {
            totalSelectionTv.setTextColor(UiUtil.getColor(R.color.navigation_bar_color));
            initData();
        } else {
            totalSelectionTv.setTextColor(UiUtil.getColor(R.color.color_bebebe));
            if (mSelfDetectionList == null) {
                mSelfDetectionList = new ArrayList<>();
            }
            mSelfDetectionList.clear();
        }
        if (startDetectionAdapter != null) {
            startDetectionAdapter.updateAllItemCheckedState(totalSelectionCb.isChecked());
        }
        Log.i("sdffsfafasefasd", "---------------------------------------------------------------------------------------");
        for (SelfDetectionBean mDetectionBean : mSelfDetectionList) {
            Log.i("sdffsfafasefasd", "全选结果>>>> " + mDetectionBean.getKnowledgeCode());
        }
    }

    /**
     * 多选框的状态改变监听
     *
     * @param isChecked   : 状态值：是否选中
     * @param knowledgeId 知识点id
     */
    @Override
    public void onItemCheckedChanged(boolean isChecked, String knowledgeId, int checkedTotalNum) {
        // The adapter also passes the new total of ticked rows, which decides the select-all state
        // below.
        if (!isChecked) {
            for (SelfDetectionBean mDetectionBean : mSelfDetectionList) {
                if (knowledgeId.equals(mDetectionBean.getKnowledgeCode())) {
                    // The break right after the removal is needed, because continuing the for-each
                    // over a changed ArrayList would throw ConcurrentModificationException.
                    mSelfDetectionList.remove(mDetectionBean);
                    break;
                }
            }
        } else {
            // Adds the code only if it is not already in the list.
            if (!isExistKnowledgeCode(knowledgeId)) {
                SelfDetectionBean mDetectionBean = new SelfDetectionBean();
                mDetectionBean.setKnowledgeCode(knowledgeId);
                mSelfDetectionList.add(mDetectionBean);
            }
        }
        // Example: with 4 points, ticking the fourth brings checkedTotalNum to 4 and turns
        // select-all on; unticking any one drops it to 3 and turns select-all off.
        if (checkedTotalNum == mDataList.size()) {
            totalSelectionTv.setTextColor(UiUtil.getColor(R.color.navigation_bar_color));
            totalSelectionCb.setChecked(true);
        } else {
            totalSelectionTv.setTextColor(UiUtil.getColor(R.color.color_bebebe));
            totalSelectionCb.setChecked(false);
        }
        for (SelfDetectionBean mDetectionBean : mSelfDetectionList) {
            Log.i("sdffsfafasefasd", "结果>>>> " + mDetectionBean.getKnowledgeCode());
        }
    }

    /**
     * Linear search by knowledge code; it returns false when the selection is empty.
     */
    private boolean isExistKnowledgeCode(String knowledgeId) {
        boolean isExistSame = false;
        for (SelfDetectionBean mDetectionBean : mSelfDetectionList) {
            if (knowledgeId.equals(mDetectionBean.getKnowledgeCode())) {
                isExistSame = true;
                break;
            }
        }
        return isExistSame;
    }

    //输入文本监听器
    private InputFilter inputFilter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String s = null;
            // Non-numeric text is dropped with a toast. A single typed character (end == 1) is
            // also dropped when the field already has text, so typing a second character does not
            // work.
            if (StringUtil.isNumberMatcher(source.toString())) { //判断输入的是不是数字
                if (end == 1 && dest.toString().length() > 0) {
                    ToastUtil.showText(UiUtil.getString(R.string.toast_most_thirty_questions));
                    s = "";
                }
            } else {
                ToastUtil.showText(UiUtil.getString(R.string.toast_most_thirty_questions));
                s = "";
            }
            return s; //返回""表示拒绝该次输入;null表示接受
        }
    };

    /**
     * 题目类型点击事件
     *
     * @param questionTypeId : 题目类型id
     */
    @Override
    public void onQuestionTypeCheckedChanged(String questionTypeId) {
        // Keeps only the most recently reported type id.
        this.questionTypeId = questionTypeId;
    }
}
