/*
 * Shows the micro-class video list for one homework, but only after asking the server whether that
 * homework still exists. onCreate reads the homework id, sets up the adapter and then starts
 * getHomeworkDeleteStatus. initData, the list request, runs only when that check parses with a
 * successful meta and data equal to 0. An empty or unparseable reply, or any other value, shows a
 * toast, returns result code 508 and closes the screen. Tapping a row opens the shared video
 * player with that video's file name, name and id.
 */
package com.example.administrator.studentsclient.activity.homework.excellenthomework;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.activity.common.JZVideoPlayerActivity;
import com.example.administrator.studentsclient.adapter.homework.excellenthomework.MicroClassListAdapter;
import com.example.administrator.studentsclient.bean.common.GetNotDoneTaskBean;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.MicroClassListBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.http.MicroClassListService;
import com.example.administrator.studentsclient.utils.ActivityUtil;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class MicroClassListActivity extends BaseActivity implements MicroClassListAdapter.OnMicroclassListListener {

    /**
     * Read from the "HOMEWORK_ID" extra and passed to both the delete-status check and the list
     * request; it is null when the extra is absent.
     */
    String homeworkId;

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.micro_class_lv)
    ListView microClassLv;
    /**
     * Empty-state layout: hidden only when the list request succeeds with at least one item, and
     * shown for empty data, a failed meta or an error.
     */
    @BindView(R.id.noneRl)
    LinearLayout noneRl;

    MicroClassListAdapter listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_micro_class_list);
        ButterKnife.bind(this);
        homeworkId = getIntent().getStringExtra("HOMEWORK_ID");
        // initView must run before the delete-status check, because the check's success path ends
        // in initData, which fills listAdapter.
        initView();
        getHomeworkDeleteStatus();
    }

    private void initData() {
        // Reached only from the delete-status success path, so the list is never requested for a
        // homework the server reports as deleted.
        MicroClassListService.getHomeworkMicroList(homeworkId, new MicroClassListService.ClassTestCallBack<MicroClassListBean>() {
            @Override
            public void onSuccess(MicroClassListBean result) {
                if (result.getMeta().isSuccess()) {
                    // Null and zero-size data are treated alike; the adapter is not updated, so it
                    // keeps whatever rows it already had, which is none on first load.
                    if (result.getData() != null && result.getData().size() > 0) {
                        listAdapter.setDataBeans(result.getData());
                        noneRl.setVisibility(View.GONE);
                    } else {
                        noneRl.setVisibility(View.VISIBLE);
                    }

                } else {
                    ToastUtil.showText(getString(R.string.System_is_abnormal));
                    noneRl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onError(String error) {
                ToastUtil.showText(getString(R.string.System_is_abnormal));
                noneRl.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(String cancell) {

            }
        });
    }

    private void initView() {
        //适配器
        listAdapter = new MicroClassListAdapter(getApplicationContext());
        microClassLv.setAdapter(listAdapter);
        // The activity registers itself as the row listener, so taps arrive in onItemClick with
        // the row position and its bean.
        listAdapter.setOnMicroclassListListener(this);
    }


    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(int pos, MicroClassListBean.DataBean dataBean) {

        Intent intent = new Intent(MicroClassListActivity.this, JZVideoPlayerActivity.class);

        // The player reads these extras under keys taken from string resources, so a key resource
        // and the player must match for the value to be found.
        intent.putExtra(getString(R.string.media_type), getString(R.string.video_on_demand));
        intent.putExtra(getString(R.string.decode_type), getString(R.string.software));

        intent.putExtra(getString(R.string.video_path), dataBean.getMicVideoFilename());
        intent.putExtra(getString(R.string.video_name), dataBean.getMicVideoName());

        // "where" marks the playback as coming from the online micro-course list, and
        // "miccourseid" carries that video's id.
        intent.putExtra("where", Constants.ONLINE_MIRCOURSE);
        intent.putExtra("miccourseid", dataBean.getId());//微课视频id

        ActivityUtil.toActivity(MicroClassListActivity.this, intent);
    }

    /**
     * 获取作业是否被删除
     */
    private void getHomeworkDeleteStatus() {
        HttpImpl http = new HttpImpl();
        http.getHomeworkDeleteStatus(new HttpInterface() {
            @Override
            public void success(String successResult) {
                // An empty reply takes the same path as a parse failure or an unexpected value:
                // the screen treats the homework as deleted and closes.
                if (StringUtil.isNotEmpty(successResult,true)) {

                    GetNotDoneTaskBean bean;
                    try {
                        bean = new Gson().fromJson(successResult, GetNotDoneTaskBean.class);
                    } catch (JsonParseException e) {
                        getHomeworkDeleteStatusFail();
                        return;
                    }

                    // Only data equal to 0 with a successful meta goes on to load the list; for
                    // example, data of 1 or a meta with success false both end in
                    // getHomeworkDeleteStatusFail.
                    if (bean != null && bean.getMeta() != null && bean.getMeta().isSuccess() && bean.getData() == 0) {

                        initData();

                    } else {
                        getHomeworkDeleteStatusFail();
                    }

                } else {
                    getHomeworkDeleteStatusFail();
                }
            }

            // On fail or a network error only a message shows: the list stays empty, noneRl keeps
            // its layout state and the screen stays open.
            @Override
            public void fail(String errorResult) {
                ToastUtil.showText(getString(R.string.get_data_fail));
            }

            @Override
            public void netError() {

            }
        }, homeworkId);
    }

    private void getHomeworkDeleteStatusFail() {
        //作业被删除
        ToastUtil.showText(UiUtil.getString(R.string.homework_delete));
        // 508 is handed back to the starting activity before finish, so it receives this result
        // instead of a normal close.
        setResult(508);
        finish();
    }
}
