/*
 * Shows the knowledge points of the subject passed in the intent and lets the student start a
 * self-test on them. onCreate reads the subject id and name, installs an empty adapter and then
 * calls initData to request the list. A successful response feeds the parsed entries to the
 * adapter and builds a parallel list that keeps only each entry's knowledge code. Tapping the
 * begin-answer area sends that code list, together with the subject, to SelfTestActivity under
 * "knowledgeListParams", the key SelfTestActivity checks to pick its loading path.
 */
package com.example.administrator.studentsclient.activity.homework.owncheck;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.adapter.homework.owncheck.KnowledgeAdapter;
import com.example.administrator.studentsclient.bean.homework.owncheck.TopKnowledgeInfoBean;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.KnowledgeListBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeActivity extends BaseActivity {
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.knowledge_lv)
    ListView knowledgeLv;
    /**
     * Gains one entry per item of a successful response and is only appended to, never cleared; it
     * stays empty after a failure or an empty response, which is what the begin-answer check
     * relies on.
     */
    private List<KnowledgeListBean> list = new ArrayList<>();
    private int subjectId;
    private TopKnowledgeInfoBean knowledgeBean;
    private KnowledgeAdapter adapter;
    /**
     * The inflated root is kept so that it can be handed to setNoDataVisibility from the network
     * callbacks.
     */
    private View view;;
    private String subjectName;
    @BindView(R.id.begin_answer_ll)
    LinearLayout beginAnswerLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = getLayoutInflater().inflate(R.layout.activity_knowledge_layout, null);
        setContentView(view);
        ButterKnife.bind(this);
        // A missing extra gives subject id 0, which is still sent to the server as is.
        subjectId = getIntent().getIntExtra("subjectid", 0);
        subjectName = getIntent().getStringExtra("subjectname");
        Log.e("KnowledgeActivity", subjectId + "");
        initView();
        initData();
    }

    private void initView() {
        // The adapter starts with no data; updateKnowledgeView supplies the list once the request
        // succeeds.
        adapter = new KnowledgeAdapter(getApplication(), null);
        knowledgeLv.setAdapter(adapter);

    }

    private void updateKnowledgeView() {
        adapter.setKnoweledgeList(knowledgeBean.getData());
        adapter.notifyDataSetChanged();
    }

    private void initData() {
        // The dialog stays up until one of the three callbacks below cancels it.
        dialog = new LoadingDialog(KnowledgeActivity.this, getString(R.string.loading_now), true);
        dialog.showDialog();
        // Ids passed with the root view to setNoDataVisibility; here the only one is the knowledge
        // list.
        final List<Integer> list1 = new ArrayList<>();
        list1.add(R.id.knowledge_lv);
        new HttpImpl().getKnowledgeList(new HttpInterface() {
            @Override
            public void success(String data) {
                // An empty body shows the no-data state without a toast; a non-empty one must also
                // report meta success and carry non-null data.
                if (StringUtil.isNotEmpty(data, false)) {
                    knowledgeBean = new Gson().fromJson(data, TopKnowledgeInfoBean.class);
                    if (knowledgeBean.getMeta().isSuccess() && knowledgeBean.getData() != null) {
                        for (TopKnowledgeInfoBean.DataBean bean : knowledgeBean.getData()) {
                            KnowledgeListBean knowledgeListBean = new KnowledgeListBean();
                            knowledgeListBean.setKnowledgeCode(bean.getKnowledgeCode());
                            list.add(knowledgeListBean);
                        }
                        // The adapter shows the full response entries, while list holds only their
                        // knowledge codes for the self-test request.
                        updateKnowledgeView();
                        // A successful but empty response shows the no-data state and leaves list
                        // empty, so begin-answer then only shows a toast.
                        if (knowledgeBean.getData().size() == 0) {
                            setNoDataVisibility(true, view, list1);
                        } else {
                            setNoDataVisibility(false, view, list1);
                        }
                    } else {
                        setNoDataVisibility(true, view, list1);
                        ToastUtil.showText(UiUtil.getString(R.string.get_data_fail));
                    }
                } else {
                    setNoDataVisibility(true, view, list1);
                }
                dialog.cancelDialog();
            }

            @Override
            public void fail(String error) {
                // fail and netError only close the dialog, leaving neither data nor the no-data
                // state on screen.
                dialog.cancelDialog();
            }

            @Override
            public void netError() {
                dialog.cancelDialog();
            }
        }, subjectId);

    }

    @OnClick({R.id.back_tv, R.id.begin_answer_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.begin_answer_ll:
                // Only codes taken from a successful, non-empty response can start a test.
                if (list.size() != 0) {
                    Intent intent = new Intent(this, SelfTestActivity.class);
                    // The cast holds because list is created as an ArrayList, and the extra key
                    // must match what SelfTestActivity checks with hasExtra.
                    intent.putParcelableArrayListExtra("knowledgeListParams", (ArrayList<? extends Parcelable>) list);
                    intent.putExtra("subjectid", subjectId);
                    intent.putExtra("subjectname", subjectName);
                    startActivity(intent);
                } else {
                    ToastUtil.showText(UiUtil.getString(R.string.cannot_enter_browse));
                }
                break;
        }
    }

}
