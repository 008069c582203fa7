/*
 * Lists the self-test questions for a subject and starts the answering screen. onCreate reads the
 * subject and question parameters, fills the header with the title, the stored name and the
 * avatar, and then loads questions one of two ways. With the knowledge codes sent by
 * KnowledgeActivity it calls getSelfDetectionInfo; otherwise it calls getSelfDetectionInfoNew with
 * the count, the type id and the parcelled list. Both paths keep only entries whose useFlag is "1"
 * and wrap them in datas, which backs the list view and is passed through DataHolder to
 * SelfTestDetailActivity. A start-testing result from that screen is passed back to this
 * activity's caller, and onDestroy clears the DataHolder entry.
 */
package com.example.administrator.studentsclient.activity.homework.owncheck;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.adapter.homework.owncheck.GetSelfDetectionInfoAdapter;
import com.example.administrator.studentsclient.bean.homepractice.SelfDetectionBean;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.KnowledgeListBean;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.OutwardBoundBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.common.RoundImageView;
import com.example.administrator.studentsclient.utils.DataHolder;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class SelfTestActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.head_view)
    RoundImageView headView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.start_Button)
    Button start_Button;
    private int subjectId;
    private String subjectName;
    /**
     * Collects the usable entries of a response; datas wraps this same list, so adapter and
     * DataHolder share it.
     */
    private List<OutwardBoundBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Stays null until a response with meta success arrives, which the start button treats as
     * nothing loaded.
     */
    private OutwardBoundBean datas;
    private GetSelfDetectionInfoAdapter mAdapter;
    private int questionNum;
    private String questionTypeId;
    private ArrayList<KnowledgeListBean> knowledgeListBeanList = new ArrayList<>();
    private ArrayList<SelfDetectionBean> mSelfDetectionList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_test);
        ButterKnife.bind(this);
        subjectId = getIntent().getIntExtra("subjectid", 0);
        subjectName = getIntent().getStringExtra("subjectname");
        // Count and type id are only used on the getSelfDetectionInfoNew path; a missing count
        // defaults to 0.
        questionNum = getIntent().getIntExtra("question_count",0);
        questionTypeId = getIntent().getStringExtra("question_type_id");
        // Read on every path and null when the caller sent no such extra, in which case the null
        // is forwarded unchanged to getSelfDetectionInfoNew.
        mSelfDetectionList=getIntent().getParcelableArrayListExtra("knowledge_list_params");
        initView();
        // KnowledgeActivity sends its knowledge codes under "knowledgeListParams"; those are
        // loaded by initData, every other caller's choice by getSelfDetectionInfo.
        if (getIntent().hasExtra("knowledgeListParams")) {
            knowledgeListBeanList = getIntent().getParcelableArrayListExtra("knowledgeListParams");
            initData();
        } else {
            getSelfDetectionInfo();
        }
    }

    private void initView() {
        listView.setOnItemClickListener(this);
        tvTitle.setText(UiUtil.getString(R.string.own_check));
        tvName.setText(SharePreferenceUtil.getName());
        // The avatar is cropped to fill the round view, falls back to icon_head if loading fails,
        // and is cached on disk.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.drawable.icon_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this).load(SharePreferenceUtil.getHeadUrl()).apply(options).into(headView);
    }

    private void initData() {
        new HttpImpl().getSelfDetectionInfo(knowledgeListBeanList, new HttpInterface() {
                            @Override
                            public void success(String data) {
                                if (StringUtil.isNotEmpty(data, false)) {
                                    OutwardBoundBean getSelfDetectionInfoBean = gson.fromJson(data, OutwardBoundBean.class);
                                    if (getSelfDetectionInfoBean.getMeta().isSuccess()) {
                                        // Only entries flagged "1" are kept: a response of five
                                        // entries with three flagged gives three rows. "1".equals
                                        // also tolerates a null flag.
                                        for (int i=0;i<getSelfDetectionInfoBean.getData().size();i++){
                                            if ("1".equals(getSelfDetectionInfoBean.getData().get(i).getUseFlag())){
                                                OutwardBoundBean.DataBean dataBean = getSelfDetectionInfoBean.getData().get(i);
                                                dataBeanList.add(dataBean);
                                            }
                                        }
                                        // Each successful response builds a fresh wrapper and
                                        // adapter around the accumulated list.
                                        datas = new OutwardBoundBean();
                                        datas.setData(dataBeanList);
                                        mAdapter = new GetSelfDetectionInfoAdapter(SelfTestActivity.this);
                                        mAdapter.setDatas(datas.getData());
                                        listView.setAdapter(mAdapter);
                                    }
                                }
                            }

                            // Failures are ignored here, so datas stays null and tapping start
                            // shows the cannot-enter toast.
                            @Override
                            public void fail(String error) {

                            }

                            @Override
                            public void netError() {

                            }
                        }, subjectId);

    }

    private void getSelfDetectionInfo() {
        new HttpImpl().getSelfDetectionInfoNew(new HttpInterface() {
            @Override
            public void success(String data) {
                getSelfDetectionInfoSuccess(data);
            }

            @Override
            public void fail(String error) {

            }

            @Override
            public void netError() {

            }
        }, subjectId,questionNum,questionTypeId,mSelfDetectionList);
    }

    /**
     * Applies the same useFlag filter and adapter setup as initData's success handler, for the
     * getSelfDetectionInfoNew path.
     */
    private void getSelfDetectionInfoSuccess(String data) {
        if (StringUtil.isNotEmpty(data, false)) {
            OutwardBoundBean getSelfDetectionInfoBean = gson.fromJson(data, OutwardBoundBean.class);
            if (getSelfDetectionInfoBean.getMeta().isSuccess()) {
                for (int i=0;i<getSelfDetectionInfoBean.getData().size();i++){
                    if ("1".equals(getSelfDetectionInfoBean.getData().get(i).getUseFlag())){
                        OutwardBoundBean.DataBean dataBean = getSelfDetectionInfoBean.getData().get(i);
                        dataBeanList.add(dataBean);
                    }
                }
                datas = new OutwardBoundBean();
                datas.setData(dataBeanList);
                mAdapter = new GetSelfDetectionInfoAdapter(SelfTestActivity.this);
                mAdapter.setDatas(datas.getData());
                listView.setAdapter(mAdapter);
            }
        }
    }

    /**
     * Row taps are registered in initView but have no effect.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @OnClick({R.id.tv_back, R.id.start_Button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.start_Button:
                // Repeated taps within PreventContinuousClicksUtils' window for the
                // "start_self_test" key are ignored.
                if(PreventContinuousClicksUtils.isClickable("start_self_test")) {
                    // A null datas means no successful response, while an empty list means a
                    // response arrived but no entry was usable; each case gets its own toast.
                    if (datas != null && datas.getData() != null) {
                        if (datas.getData().size() != 0) {
                            Intent intent = new Intent(this, SelfTestDetailActivity.class);
                            // The question data travels through the DataHolder singleton rather
                            // than the intent, so it must be set before the detail screen reads
                            // it.
                            DataHolder.getInstance().setSelfTestData(datas);
                            intent.putExtra("index", 0);
                            intent.putExtra("subjectid", subjectId);
                            intent.putExtra("subjectname", subjectName);
                            startActivityForResult(intent, Constants.START_TESTING_DETAIL_REQUEST_CODE);
                        } else {
                            ToastUtil.showText(getString(R.string.No_related_topics_can_not_enter_the_start_answer_page));
                        }
                    } else {
                        ToastUtil.showText(UiUtil.getString(R.string.cannot_enter_browse));
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the shared entry stops the question data from outliving this screen.
        DataHolder.getInstance().setSelfTestData(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the detail screen's start-testing result code is passed on, and the request code is
        // not checked; any other result leaves this screen open.
        if (Constants.START_TESTING_DETAIL_RESULT_CODE == resultCode) {
            setResult(Constants.START_TESTING_RESULT_CODE);
            finish();
        }
    }


}
