/*
 * Shows one student's knowledge-point analysis for a subject as a vertical list, loaded from the
 * server. onCreate binds the views, and initView reads the subject name and id from the launching
 * Intent and starts the first load. Picking a report in the chooser popup sets the month, test and
 * report id, then reloads the list. The subject and time pickers only change their own label or
 * fields and do not reload. The adapter holds the same list instance this activity fills, so each
 * successful response clears and refills that list in place and then notifies the adapter.
 */
package com.example.administrator.studentsclient.activity.parentstudy;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.adapter.parentstudy.KnowAnalysisListAdapter;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.bean.homework.syncClassroom.KnowledgeParsingBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.ui.view.homework.wrongtopic.ShowSelectorTimePopupWindow;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopInteractiveListWindow;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopSubjectWindow;
import com.example.administrator.studentsclient.utils.DateUtil;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;

import com.example.administrator.studentsclient.activity.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeAnalysisActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.wrong_topic_back)
    TextView wrongTopicBack;
    @BindView(R.id.knowledge_list)
    RecyclerView knowledgeList;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.time_EditText)
    TextView timeEditText;
    @BindView(R.id.tv_report_name)
    TextView tvReportName;
    @BindView(R.id.btn_choose_report)
    LinearLayout btnChoose;
    private final  int REQUEST_CODE = 100;

    /**
     * The adapter is built around this exact list object, so responses must mutate it rather than
     * assign a new list, or the adapter would keep showing the old one.
     */
    private List<KnowledgeParsingBean.DataBean.ListBean> knowLedgeBeans = new ArrayList<>();
    private ShowSelectorTimePopupWindow showSelectorTimePopupWindow;
    /**
     * The time picker's last start and end parts are fed back into the next picker so it reopens
     * at the previous choice. They are null before the first pick.
     */
    private String startYearAty;
    private String startMonthAty;
    private String startDayAty;
    private String endYearAty;
    private String endMonthAty;
    private String endDayAty;
    private String[] times;
    /**
     * Both are taken from the picker's time string by splitting it on a space.
     */
    public String fromDate;
    public String toDate;
    SubjectBean subjectBean;
    ShowPopSubjectWindow showPopSubjectWindow ;
    /**
     * An empty value means no report has been picked. The first load then derives a date range
     * from chooseMonth and sets this to "0", so later loads skip that branch until the chooser
     * supplies another id.
     */
    private String reportId = "";
    private String chooseSubject = "";
    private KnowAnalysisListAdapter adapter;
    private String chooseTest;
    private String chooseMonth;
    private int subjectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_analysis);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        chooseTest = UiUtil.getString(R.string.all_homework);
        chooseMonth = UiUtil.getString(R.string.one_month);
        tvReportName.setText(chooseTest);
        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        knowledgeList.setLayoutManager(layout);
        adapter = new KnowAnalysisListAdapter(this,knowLedgeBeans);
        knowledgeList.setAdapter(adapter);

        chooseSubject = getIntent().getStringExtra("subjectname");
        // Falls back to Constants.SUBJECT_ENGLISH_ID when the Intent has no "subjectid" extra.
        subjectId = getIntent().getIntExtra("subjectid", Constants.SUBJECT_ENGLISH_ID);
        getTextReportDetail();
    }

    @Override
    @OnClick({R.id.wrong_topic_back,R.id.time_EditText,R.id.tv_subject,R.id.btn_choose_report})
    public void onClick(View view) {
        if(view.getId() == R.id.wrong_topic_back){
            this.finish();
        }else if(view.getId() == R.id.time_EditText){
            showTimePop(view);
        } else if (view.getId() == R.id.tv_subject) {
            getSubjectData(view);
        } else if(view.getId() == R.id.btn_choose_report) {
            // The popup is seeded with the current month, test and subject so it can show the
            // current selection. The trailing 1 is passed through as given.
            ShowPopInteractiveListWindow popWindow = new ShowPopInteractiveListWindow(this, chooseMonth, chooseTest, subjectId, new ShowPopInteractiveListWindow.OnClickListener() {
                @Override
                public void onClick(String id, String month, String test) {
                    chooseMonth = month;
                    chooseTest = test;
                    reportId = id;
                    tvReportName.setText(chooseTest);
                    // The list is reloaded with the newly chosen report id.
                    getTextReportDetail();
                }
            }, 1);
            popWindow.showAsDropDown(btnChoose);
        }
    }

    /**
     * 获取知识点解析
     */
    private void getTextReportDetail() {
        // These empty defaults are what the request sends as its two dates whenever the date
        // branch below is skipped.
        String[] strings ={"",""};
        // The dialog is final so the anonymous callbacks can close it. Each of the three callbacks
        // cancels it, so it never stays open after a reply.
        final LoadingDialog dialog = new LoadingDialog(this,getString(R.string.loading_now),true);
        dialog.showDialog();
        if (reportId.equals("")){
            // Turns the month label, by default the one-month string, into a pair whose index 0
            // and 1 become the request's start and end dates.
            strings = DateUtil.getDayDateFromStr(chooseMonth);
            reportId = "0";
        }
        new HttpImpl().getTextReportDetail(new HttpInterface() {
            @Override
            public void success(String str) {
                KnowledgeParsingBean bean = new Gson().fromJson(str, KnowledgeParsingBean.class);
                // The list is replaced only when meta reports success. Otherwise the old entries
                // stay on screen, though the dialog still closes.
                if (bean.getMeta().isSuccess()){
                    KnowledgeAnalysisActivity.this.knowLedgeBeans.clear();
                    KnowledgeAnalysisActivity.this.knowLedgeBeans.addAll(bean.getData().getList());
                    adapter.notifyDataSetChanged();
                }
                dialog.cancelDialog();
            }

            @Override
            public void fail(String str) {
                dialog.cancelDialog();
            }

            @Override
            public void netError() {
                dialog.cancelDialog();
            }
        },reportId, SharePreferenceUtil.getStudentNo(),subjectId,strings[0],strings[1],1);
    }

    /**
     * 获取科目的列表，
     */
    private void getSubjectData(final View view) {
        new HttpImpl().getSubjectlistBySid(new HttpInterface() {
            @Override
            public void success(String str) {
                // A blank body is ignored and no subject popup opens.
                if(StringUtil.isNotEmpty(str, false)){
                    subjectBean = new Gson().fromJson(str, SubjectBean.class);
                    selectSubject(view);
                }
            }

            // Failures and network errors are silently ignored, so a tap on the subject label then
            // does nothing visible.
            @Override
            public void fail(String str) {

            }

            @Override
            public void netError() {

            }
        },"0");
    }

    /**
     * 选择科目
     * @param view
     */
    private void selectSubject(View view){
        // A null subjectBean is turned into null data instead of being dereferenced.
        showPopSubjectWindow = new ShowPopSubjectWindow(this, subjectBean == null ? null : subjectBean.getData(), new ShowPopSubjectWindow.OnSelectSubject() {
            @Override
            public void onSelectSubject(int subject, String examSubjectName) {
                // Only the label changes. subjectId and the loaded list keep their earlier values.
                tvSubject.setText(examSubjectName);
            }
        });
        showPopSubjectWindow.showPopupWindow(view);

    }
    /**
     * 时间选择框
     * @param view
     */
    private void showTimePop(View view) {
        // A new popup is built on every tap and seeded with the previous picks.
        showSelectorTimePopupWindow = new ShowSelectorTimePopupWindow(this, new ShowSelectorTimePopupWindow.DateChooseInterface() {
            @Override
            public void getDateTime(String time, String startY, String startM, String startD, String endY, String endM, String endD) {
                startYearAty = startY;
                startMonthAty = startM;
                startDayAty = startD;

                endYearAty = endY;
                endMonthAty = endM;
                endDayAty = endD;
                showSelectorTimePopupWindow.cancelPopWindow();
                // The time string is expected to hold the start and end as the first two
                // space-separated tokens.
                times = time.split(" ");
                fromDate = times[0];
                toDate = times[1];
            }
        }, startYearAty, startMonthAty, startDayAty, endYearAty, endMonthAty, endDayAty);

        showSelectorTimePopupWindow.showPopWindow();
    }
}
