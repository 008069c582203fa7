/*
 * Shows the subjects from a subject-list request in a grid, and what a tap does depends on the
 * integer subject_type passed in by the caller. It either opens a knowledge-parsing or
 * student-analysis screen for the tapped subject, or hands that subject back to the caller and
 * closes. onCreate starts the request and then builds the empty list and its adapter. The response
 * fills that list, and a tap reads the subject id and name from the parsed response at the tapped
 * position.
 */
package com.example.administrator.studentsclient.activity.parentstudy;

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
import com.example.administrator.studentsclient.activity.homework.synchronousClassroom.KnowledgeParsingActivity;
import com.example.administrator.studentsclient.adapter.homework.dailyhomework.CommonSubGridviewAdapter;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择科目
 */
public class ChooseSbjActivity extends BaseActivity {


    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.gridView)
    GridView gridView;
    /**
     * Filled only from commonSubBean's data, so a grid position is also an index into
     * commonSubBean.getData(), which the click handler reads.
     */
    List<SubjectBean.DataBean> subjectList;//科目列表
    private CommonSubGridviewAdapter commonSubGridviewAdapter;
    private SubjectBean commonSubBean;
    int subject_type;//上一个页面传过来的值，8：知识解析，9：学情分析，16：返回所选科目
    private String examId="0";//默认为0

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_sbj);
        ButterKnife.bind(this);
        // The request is started before initView, but its success callback adds to subjectList and
        // notifies the adapter that initView creates; both must exist by the time a response is
        // handled.
        getSubjectList();
        initView();
    }

    private void initView() {
        tvTitle.setText(R.string.select_subject);
        // Defaults to 0 when the caller passes no subject_type; a value matching none of the three
        // constants below only moves the selection highlight.
        subject_type=getIntent().getIntExtra("subject_type",0);
        subjectList = new ArrayList<>();
        commonSubGridviewAdapter = new CommonSubGridviewAdapter(subjectList, this);
        gridView.setAdapter(commonSubGridviewAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The highlight is updated on every tap, before and independent of which branch
                // below runs.
                commonSubGridviewAdapter.setSelectPos(position);
                commonSubGridviewAdapter.notifyDataSetChanged();
                if(subject_type==Constants.KNOWLEDGE_PARSING_SUBJECT){
                    Intent intent=new Intent(ChooseSbjActivity.this, KnowledgeParsingActivity.class);
                    // Both navigation branches pass the same three extras, with useDis fixed at 0;
                    // only the target screen differs.
                    intent.putExtra("subjectid",commonSubBean.getData().get(position).getSubjectId());
                    intent.putExtra("subjectname",commonSubBean.getData().get(position).getExamSubjectName());
                    intent.putExtra("useDis",0);
                    startActivity(intent);
                }else if(subject_type==Constants.FORWARD_BACKWARD_PARSING_SUBJECT){
                    Intent intent=new Intent(ChooseSbjActivity.this, StudentAnalysisActivity.class);
                    intent.putExtra("subjectid",commonSubBean.getData().get(position).getSubjectId());
                    intent.putExtra("subjectname",commonSubBean.getData().get(position).getExamSubjectName());
                    intent.putExtra("useDis",0);
                    startActivity(intent);
                }else if(subject_type==Constants.RESOURCE_RECOMMENDMENT){
                    //把所选科目返回给上一个页面
                    Intent intent = new Intent();
                    intent.putExtra("subjectid",commonSubBean.getData().get(position).getSubjectId());
                    intent.putExtra("subjectname",commonSubBean.getData().get(position).getExamSubjectName());
                    // The caller receives result code 0 with the chosen id and name, and this
                    // screen then closes.
                    setResult(0, intent);
                    finish();
                }
            }
        });
    }

    private void getSubjectList(){
        // Sent with examId, which nothing here changes from "0".
        new HttpImpl().getSubjectlistBySid(new HttpInterface() {
            @Override
            public void success(String response) {
                // An empty response, a failed meta flag, a fail callback or a network error all
                // leave the grid empty with no message.
                if (StringUtil.isNotEmpty(response, false)) {
                    commonSubBean=gson.fromJson(response, SubjectBean.class);
                    if(commonSubBean.getMeta().isSuccess()) {
                        subjectList.addAll(commonSubBean.getData());
                        commonSubGridviewAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void fail(String response) {

            }

            @Override
            public void netError() {

            }
        }, examId);
    }


    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

}
