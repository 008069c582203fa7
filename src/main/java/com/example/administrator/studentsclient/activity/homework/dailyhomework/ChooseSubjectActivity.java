/*
 * Lets the student pick a subject from a grid, then hands that choice on in a way set by the
 * "subject_type" extra, which defaults to 1. onCreate hides the right-hand title button, sets the
 * title and starts OnListPost, which fetches a subject list and fills the grid through
 * CommonSubGridviewAdapter. A tap in onItemClick reads the tapped entry, records its id and name,
 * highlights it and calls toActivity. toActivity either returns the choice to the caller as a
 * result and finishes, or opens a follow-up screen with the choice as extras. Types 1 and 2 also
 * write the chosen id into the static DailyHomeworkActivity.subjectId, and the back button resets
 * it to 0.
 */
package com.example.administrator.studentsclient.activity.homework.dailyhomework;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.activity.homework.owncheck.KnowledgeActivity;
import com.example.administrator.studentsclient.activity.homework.synchronousClassroom.ClassReportListActivity;
import com.example.administrator.studentsclient.activity.homework.synchronousClassroom.ForwardAndBackwardParsingActivity;
import com.example.administrator.studentsclient.activity.homework.synchronousClassroom.InteractivePracticeListActivity;
import com.example.administrator.studentsclient.activity.homework.synchronousClassroom.KnowledgeParsingActivity;
import com.example.administrator.studentsclient.activity.previousExam.KnowledgeAnalysisActivity;
import com.example.administrator.studentsclient.activity.previousExam.TestAnalysisActivity;
import com.example.administrator.studentsclient.adapter.homework.dailyhomework.CommonSubGridviewAdapter;
import com.example.administrator.studentsclient.adapter.homework.dailyhomework.ErrorSubGridviewAdapter;
import com.example.administrator.studentsclient.bean.common.ErrorSubjectBean;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.utils.ActivityUtil;
import com.example.administrator.studentsclient.utils.StringUtil;

//选择科目
public class ChooseSubjectActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.gridView)
    GridView gridView;

    /**
     * Read once from the intent in onCreate; every branch in OnListPost, onItemClick and
     * toActivity depends on it.
     */
    private int type;
    private CommonSubGridviewAdapter commonSubGridviewAdapter;
    private ErrorSubGridviewAdapter errorSubGridviewAdapter;

    /**
     * Set by whichever request succeeds. onItemClick indexes into its data by grid position, so it
     * must hold the list the grid's adapter was built from.
     */
    private SubjectBean commonSubBean;
    private ErrorSubjectBean errorSubBean;

    /**
     * Both keep their defaults, 0 and null, unless onItemClick has a branch for the current type.
     */
    private int subjectId;
    private String subjectName;
    /**
     * Used as the request argument only in OnListPost's last branch and never changed in this
     * class.
     */
    private String examId = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_sub);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("subject_type", 1);
        tvRightText.setVisibility(View.GONE);
        tvTitle.setText(R.string.select_subject);
        // The grid stays empty until the reply arrives, and no tap can happen before the adapter
        // is set, so onItemClick can rely on commonSubBean being present.
        OnListPost();
        gridView.setOnItemClickListener(this);
    }

    private void OnListPost() {
        // Types 1, 2 and 3 send "1" alone. TEST_ANALYSIS adds the "exam_id" extra as a second
        // argument. Every other type sends examId. All three success handlers treat the reply the
        // same way.
        if (type == 1 || type == 2 || type ==3) {
            new HttpImpl().getSubjectlistBySid(new HttpInterface() {
                @Override
                public void success(String success) {
                    // An empty reply is ignored. A reply whose meta reports failure is still
                    // stored in commonSubBean, but no adapter is set, so the grid stays empty.
                    // fail and netError do nothing.
                    if (StringUtil.isNotEmpty(success, false)) {
                        commonSubBean = gson.fromJson(success, SubjectBean.class);
                        if (commonSubBean.getMeta().isSuccess()) {
                            commonSubGridviewAdapter = new CommonSubGridviewAdapter(commonSubBean.getData(), ChooseSubjectActivity.this);
                            gridView.setAdapter(commonSubGridviewAdapter);
                        }
                    }
                }

                @Override
                public void fail(String fail) {

                }

                @Override
                public void netError() {

                }
            },"1");
        } else if (type == Constants.TEST_ANALYSIS) {
            //根据考试id获取科目
            new HttpImpl().getSubjectlistBySid(new HttpInterface() {
                @Override
                public void success(String success) {
                    if (StringUtil.isNotEmpty(success, false)) {
                        commonSubBean = gson.fromJson(success, SubjectBean.class);
                        if (commonSubBean.getMeta().isSuccess()) {
                            commonSubGridviewAdapter = new CommonSubGridviewAdapter(commonSubBean.getData(), ChooseSubjectActivity.this);
                            gridView.setAdapter(commonSubGridviewAdapter);
                        }
                    }
                }

                @Override
                public void fail(String fail) {

                }

                @Override
                public void netError() {

                }
            }, "1", getIntent().getStringExtra("exam_id") );
        }
        else { //其他接口
            new HttpImpl().getSubjectlistBySid(new HttpInterface() {
                @Override
                public void success(String success) {
                    if (StringUtil.isNotEmpty(success, false)) {
                        commonSubBean = gson.fromJson(success, SubjectBean.class);
                        if (commonSubBean.getMeta().isSuccess()) {
                            commonSubGridviewAdapter = new CommonSubGridviewAdapter(commonSubBean.getData(), ChooseSubjectActivity.this);
                            gridView.setAdapter(commonSubGridviewAdapter);
                        }
                    }
                }

                @Override
                public void fail(String fail) {

                }

                @Override
                public void netError() {

                }
            }, examId);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Grid positions match indices into commonSubBean.getData() because the adapter was built
        // from that list. Only types 1 and 2 write the static DailyHomeworkActivity.subjectId,
        // which stays set after this screen finishes unless the back button clears it.
        if (type == 1 || type == 2) {
            DailyHomeworkActivity.subjectId = commonSubBean.getData().get(position).getSubjectId();
            subjectName = String.valueOf(commonSubBean.getData().get(position).getExamSubjectName());
            subjectId = commonSubBean.getData().get(position).getSubjectId();
        } else if (type == 3 || type == 0) {
            subjectName = String.valueOf(commonSubBean.getData().get(position).getExamSubjectName());
            subjectId = commonSubBean.getData().get(position).getSubjectId();
        } else if (type == 4) {
            subjectName = String.valueOf(commonSubBean.getData().get(position).getExamSubjectName());
            subjectId = commonSubBean.getData().get(position).getSubjectId();
        } else if (type == Constants.INTERACTIVE_LIST_SUBJECT || type == Constants.REPORT_LIST_SUBJECT || type == Constants.KNOWLEDGE_PARSING_SUBJECT || type == Constants.FORWARD_BACKWARD_PARSING_SUBJECT) {
            subjectName = String.valueOf(commonSubBean.getData().get(position).getExamSubjectName());
            subjectId = commonSubBean.getData().get(position).getSubjectId();
        }else if (type==12){
            subjectName = String.valueOf(commonSubBean.getData().get(position).getExamSubjectName());
            subjectId = commonSubBean.getData().get(position).getSubjectId ();
        }else if (type==Constants.KNOWLEDGE_ANALYSIS){
            subjectName = String.valueOf(commonSubBean.getData().get(position).getExamSubjectName());
            subjectId = commonSubBean.getData().get(position).getSubjectId ();
        }else if (type==Constants.TEST_ANALYSIS){
            subjectName = String.valueOf(commonSubBean.getData().get(position).getExamSubjectName());
            subjectId = commonSubBean.getData().get(position).getSubjectId ();
        }
        // The highlight is updated before navigation, so for types that open another screen it is
        // still shown when the user comes back.
        commonSubGridviewAdapter.setSelectPos(position);
        commonSubGridviewAdapter.notifyDataSetChanged();
        toActivity();

    }

    private void toActivity() {
        // Types 0, 1, 3 and 4 return a result and finish. Every other type opens a new screen and
        // stays in the back stack. Types not handled in onItemClick, such as 5, 10 or 11, send
        // subjectId 0 and a null subjectName.
        if (type == 1 || type == 0) {
            // For example, with type 1 and a tapped subject whose id is 7, the caller gets result
            // code 1 with extras subjectid 7 and subjectname set to that subject's name. Code 1
            // equals Activity.RESULT_FIRST_USER, not RESULT_OK, so the caller must test for 1.
            Intent intent=new Intent ();
            intent.putExtra("subjectid", subjectId);
            intent.putExtra("subjectname", subjectName);
            setResult (1,intent);
            finish();
        } else {
            if (type == 3) {
                // Types 3 and 4 return exactly the same result as types 0 and 1.
                Intent intent = new Intent();
                intent.putExtra("subjectid", subjectId);
                intent.putExtra("subjectname", subjectName);
                setResult(1, intent);
                finish();
            } else if (type == 4) {
                Intent intent = new Intent();
                intent.putExtra("subjectid", subjectId);
                intent.putExtra("subjectname", subjectName);
                setResult(1, intent);
                finish();
            } else if (type == Constants.INTERACTIVE_LIST_SUBJECT) {
                Intent intent = new Intent(this, InteractivePracticeListActivity.class);
                intent.putExtra("subjectid", subjectId);
                intent.putExtra("subjectname", subjectName);
                startActivity(intent);
            } else if (type == Constants.REPORT_LIST_SUBJECT) {
                Intent intent = new Intent(this, ClassReportListActivity.class);
                intent.putExtra("subjectid", subjectId);
                intent.putExtra("subjectname", subjectName);
                // The report list and knowledge parsing screens also receive useDis 1; the other
                // screens do not.
                intent.putExtra("useDis", 1);
                startActivity(intent);
            } else if (type == Constants.KNOWLEDGE_PARSING_SUBJECT) {
                Intent intent = new Intent(this, KnowledgeParsingActivity.class);
                intent.putExtra("subjectid", subjectId);
                intent.putExtra("subjectname", subjectName);
                intent.putExtra("useDis", 1);
                startActivity(intent);
            } else if (type == Constants.FORWARD_BACKWARD_PARSING_SUBJECT) {
                Intent intent = new Intent(this, ForwardAndBackwardParsingActivity.class);
                intent.putExtra("subjectid", subjectId);
                intent.putExtra("subjectname", subjectName);
                startActivity(intent);
            } else if (type==Constants.KNOWLEDGE_ANALYSIS){
                Intent intent=new Intent (this, KnowledgeAnalysisActivity.class);
                intent.putExtra("subjectid", subjectId);
                intent.putExtra("subjectname", subjectName);
                startActivity(intent);
            } else if (type == Constants.TEST_ANALYSIS) {
                Intent intent = new Intent(this, TestAnalysisActivity.class);
                intent.putExtra("subjectid", subjectId);
                intent.putExtra("subjectname", subjectName);
                // Passes on the exam id and exam name this screen was started with, alongside the
                // chosen subject.
                intent.putExtra("exam_id",getIntent ().getStringExtra("exam_id") );
                intent.putExtra("exam_name", getIntent().getStringExtra("exam_name"));
                startActivity(intent);
            }else {
                // Covers types 2, 5, 10, 11 and 12, among others. Type 12 sends the chosen subjectId;
                // the others send the shared DailyHomeworkActivity.subjectId, which onItemClick sets
                // only for types 1 and 2.
                Intent intent = new Intent(this, KnowledgeActivity.class);
                intent.putExtra("subjectid", type == 12 ? subjectId : DailyHomeworkActivity.subjectId);
                intent.putExtra("subjectname", subjectName);
                ActivityUtil.toActivity(this, intent);
            }
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // Clears the shared static before leaving, so a subject stored by an earlier tap
                // for type 1 or 2 is not left behind.
                DailyHomeworkActivity.subjectId = 0;
                finish();
                break;
            // The right-hand text is hidden in onCreate, so this case has no action.
            case R.id.tv_right_text:
                break;
        }
    }
}
