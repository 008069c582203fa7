/*
 * Lets the user pick a subject and then a knowledge point under it, and hands all four values back
 * to the caller. Subjects are fetched when the screen is created and their names fill the list.
 * Tapping a row stores that subject and opens GetKnowledgeActivity for a result, passing the
 * subject's subjectId. When that screen returns a knowledgeName, the subject's id and name plus
 * the returned knowledge id and name are set as RESULT_OK, and this screen closes. The tapped
 * subject is kept as JSON in the saved state so the result can still be built after the activity
 * is recreated.
 */
package com.example.administrator.studentsclient.activity.homework.wrongbook;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择科目，再在GetKnowledgeActivity中选择该科目的知识点；返回subjectId、subjectName、knowledgeId、knowledgeName
 */
public class SubjectKnowledgeActivity extends BaseActivity {
    @BindView(R.id.listView)
    ListView listView;

    /**
     * Holds the fetched subjects in the same order as the adapter rows, so a tapped row position
     * indexes this list directly.
     */
    private List<SubjectBean.DataBean> subjectList = new ArrayList<>();
    private ArrayAdapter<String> subjectAdapter;
    /**
     * The last tapped subject, whose id and name onActivityResult reads. It stays null until a row
     * is tapped or a saved one is restored.
     */
    private SubjectBean.DataBean subject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before the views are built because the saved subject may be needed once
        // GetKnowledgeActivity returns to a recreated screen.
        if (savedInstanceState != null) {
            subject = gson.fromJson(savedInstanceState.getString("subject"), SubjectBean.DataBean.class);
        }
        setContentView(R.layout.activity_subject_knowledge);
        ButterKnife.bind(this);
        // The adapter starts with no rows and is filled only by the success callback below.
        subjectAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(subjectAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                subject = subjectList.get(position);
                Intent intent = new Intent(SubjectKnowledgeActivity.this, GetKnowledgeActivity.class);
                intent.putExtra("subjectId", subject.getSubjectId());
                startActivityForResult(intent, 0);
            }
        });
        // Only a response whose meta reports success and which carries data replaces the list.
        // fail and netError leave whatever is already shown unchanged.
        new HttpImpl().getSubjectlistBySid(new HttpInterface() {
            @Override
            public void success(String response) {
                SubjectBean bean = gson.fromJson(response, SubjectBean.class);
                if (bean != null && bean.getMeta() != null && bean.getMeta().isSuccess() && bean.getData() != null) {
                    // The list and the adapter are cleared and refilled in one pass, which keeps
                    // row i pointing at subjectList element i.
                    subjectList.clear();
                    subjectList.addAll(bean.getData());
                    subjectAdapter.clear();
                    for (SubjectBean.DataBean dataBean : subjectList) {
                        subjectAdapter.add(dataBean.getExamSubjectName());
                    }
                }
            }

            @Override
            public void fail(String message) {
            }

            @Override
            public void netError() {
            }
        }, "1");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved before a row is tapped, which matches the null check on restore.
        if (subject != null) {
            outState.putString("subject", gson.toJson(subject));
        }
    }

    @OnClick(R.id.back_TextView)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // GetKnowledgeActivity回传知识点（未选时knowledgeName为空，留在本页重新选择）
        if (data != null && data.getStringExtra("knowledgeName") != null) {
            Intent intent = new Intent();
            // subject comes from the tap or from the saved state. Request and result codes are not
            // checked, so any returned intent carrying a knowledgeName ends this screen.
            intent.putExtra("subjectId", subject.getSubjectId());
            intent.putExtra("subjectName", subject.getExamSubjectName());
            intent.putExtra("knowledgeId", data.getStringExtra("knowledgeId"));
            intent.putExtra("knowledgeName", data.getStringExtra("knowledgeName"));
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
