/*
 * Loads the answer-sheet entries for a pushed parent paper and lets the user start answering them
 * on the card screen. onCreate binds the views, and initView reads the intent extras and attaches
 * an adapter to detailInfoList. getDataList then requests the detail, parses the JSON into
 * listBean with Gson and appends its entries to that same list. The start button works only after
 * listBean has loaded: it sends listBean, serialized, with the paper extras to
 * ParentGrpCardActivity at index 0, then closes this screen.
 */
package com.example.administrator.studentsclient.activity.parentstudy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.adapter.parentstudy.ParentGrpAdapter;
import com.example.administrator.studentsclient.bean.parentstudy.ParentGrpAnswerBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;

import com.example.administrator.studentsclient.activity.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:展示答题卡
 */

public class ParentGrpAnswerListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_start_answer)
    TextView tvStartAnswer;
    @BindView(R.id.lv_answer_sheet_list)
    ListView listView;
    /**
     * Set by initView from the "paperTitle" extra, or from a string resource when that extra is
     * null or empty, and passed on to the card screen.
     */
    private String paperTitle = "";
    private String parentPaperPushId = "";
    private String paperId = "";
    private String paperType;
    private ParentGrpAdapter parentGrpAdapter;
    private List<ParentGrpAnswerBean.DetailInfo> detailInfoList;
    /**
     * Stays null until the request succeeds; onViewClicked checks it before opening the card
     * screen, and toAnswer sends it whole as a Serializable extra.
     */
    private ParentGrpAnswerBean listBean;
    private LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_grp_answer);
        ButterKnife.bind(this);
        initView();
        getDataList();
    }

    private void initView() {
        dialog = new LoadingDialog(this, getString(R.string.loading_now), true);
        // TextUtils.isEmpty treats a missing (null) extra and an empty one alike, so both get the
        // resource title.
        if (TextUtils.isEmpty(getIntent().getStringExtra("paperTitle"))) {
            paperTitle = getString(R.string.Create_test_papers_assignments);
        } else {
            paperTitle = getIntent().getStringExtra("paperTitle");
        }
        tvTitle.setText(paperTitle);
        parentPaperPushId = getIntent().getStringExtra("parentPaperPushId");
        paperId = getIntent().getStringExtra("paperId");
        paperType = getIntent().getStringExtra("paperType");
        // The adapter keeps this exact list instance, so getDataList fills it in place and calls
        // notifyDataSetChanged rather than replacing it.
        detailInfoList = new ArrayList<>();
        parentGrpAdapter = new ParentGrpAdapter(this, detailInfoList);
        listView.setAdapter(parentGrpAdapter);
        listView.setOnItemClickListener(this);
    }

    private void getDataList() {
        dialog.showDialog();
        // Each of the three callbacks cancels the dialog, so it closes after a success, a server
        // failure or a network error; the request is keyed by parentPaperPushId and paperId.
        new HttpImpl().getParentTestAssemblyDetail(new HttpInterface() {
            @Override
            public void success(String response) {
                Gson gson = new Gson();
                listBean = gson.fromJson(response, ParentGrpAnswerBean.class);
                // When data or its detail list is null, nothing is added and the list stays empty,
                // but the adapter is still notified.
                if (listBean.getData() != null && listBean.getData().getDetailInfo() != null) {
                    detailInfoList.addAll(listBean.getData().getDetailInfo());
                }
                parentGrpAdapter.notifyDataSetChanged();
                dialog.cancelDialog();
            }

            @Override
            public void fail(String msg) {
                dialog.cancelDialog();
            }

            @Override
            public void netError() {
                dialog.cancelDialog();
            }
        }, parentPaperPushId, paperId);
    }

    @OnClick({R.id.tv_start_answer, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_start_answer:
                // The button is disabled at once to block repeated taps. It is enabled again on
                // the error path below, and in onActivityResult.
                tvStartAnswer.setEnabled(false);
                if (listBean == null || listBean.getData() == null || listBean.getData().getDetailInfo() == null) {
                    ToastUtil.showText(UiUtil.getString(R.string.unknown_error));
                    tvStartAnswer.setEnabled(true);
                    return;
                }
                // Answering always starts at the first entry, whichever rows exist.
                toAnswer(0);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    private void toAnswer(int position) {
        Intent intent = new Intent(this, ParentGrpCardActivity.class);
        intent.putExtra("index", position);
        intent.putExtra("paperTitle", paperTitle);
        intent.putExtra("parentPaperPushId", parentPaperPushId);
        intent.putExtra("paperId", paperId);
        intent.putExtra("paperType", paperType);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("listBean", listBean);
        intent.putExtras(mBundle);
        startActivityForResult(intent, 1);
        // Finishing right after the launch takes this screen off the back stack, so going back
        // from the card screen does not return here.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The start button is enabled again for any returned result, whatever its request or
        // result code.
        tvStartAnswer.setEnabled(true);
    }
}
