/*
 * Shows one excellent course whose id, name, subject and video path arrive as intent extras. The
 * title comes from the name with its extension removed. The course's knowledge list is fetched
 * from the server by id, and the same request runs again on pull-to-refresh. After every outcome
 * the loading and refresh animations stop, and the screen shows either the list or the empty view.
 * The play button starts the video player with the stored path and name.
 */
package com.example.administrator.studentsclient.activity.resource;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.activity.common.JZVideoPlayerActivity;
import com.example.administrator.studentsclient.adapter.resource.ExcellentClassKnowledgeAdapter;
import com.example.administrator.studentsclient.bean.resource.ExcellentClassClassicKnowledge;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.utils.SwipeRefreshView;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用：优质课视频播放页面
 */
public class ResourceExcellentClassVideoActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.excellent_video_back_tv)
    TextView backTv;//关闭播放视频按钮
    @BindView(R.id.excellent_video_noneRl)
    RelativeLayout noDataRl;//无网络和无数据显示视图
    @BindView(R.id.excellent_video_title_tv)
    TextView titleTv;//视频的标题
    @BindView(R.id.excellent_video_iv)
    ImageView videoIv;//视频预览图
    @BindView(R.id.excellent_video_subject_name_tv)
    TextView subjectNameTv;//学科名字
    @BindView(R.id.excellent_video_lv)
    ListView knowledgeLv;//知识树列表
    @BindView(R.id.excellent_video_srv)
    SwipeRefreshView refreshView;//下拉刷新的View

    private LoadingDialog loadingDialog;//加载动画
    /**
     * Replaced only on a successful load; failures leave it as it was, so earlier results stay on
     * screen.
     */
    private List<String> knowledgeList;//知识树的集合
    private ExcellentClassKnowledgeAdapter knowledgeAdapter;//知识树的适配器
    private String classicCourseId = "";//优质课程的ID
    private String classicCourseName;
    private String pathId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resource_excellent_class_video);
        ButterKnife.bind(this);
        // initView must run first because it creates loadingDialog and knowledgeAdapter, which the
        // request started in initData uses.
        initView();
        initData();
    }

    private void initData() {
        knowledgeList = new ArrayList<>();//初始化知识树的集合
        classicCourseId = getIntent().getStringExtra("classicCourseId");//获取传递过来的课程ID
        pathId = getIntent().getStringExtra("videoPath");
        //获取知识树
        getClassicKnowledgeByClassicCourseId(classicCourseId);
    }

    private void initView() {
        loadingDialog = new LoadingDialog(ResourceExcellentClassVideoActivity.this, getString(R.string.loading_now), true);
        classicCourseName = getIntent().getStringExtra("classicCourseName");//获取传递过来的课程名
        // Uses lastIndexOf, so only the final extension is removed: "a.b.mp4" gives "a.b", and a
        // name with no dot is shown unchanged.
        int dotIndex = classicCourseName.lastIndexOf(".");
        //去掉扩展名作为标题
        titleTv.setText(dotIndex >= 0 ? classicCourseName.substring(0, dotIndex) : classicCourseName);
        getIntent().getStringExtra("thumbnail");
        String subjectName = getIntent().getStringExtra("subject_name");
        subjectNameTv.setText(subjectName);
        knowledgeAdapter = new ExcellentClassKnowledgeAdapter(ResourceExcellentClassVideoActivity.this);
        knowledgeLv.setAdapter(knowledgeAdapter);
        refreshView.setOnRefreshListener(this);
    }

    @OnClick({R.id.excellent_video_back_tv, R.id.excellent_start_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.excellent_video_back_tv://返回
                finish();
                break;
            case R.id.excellent_start_play://播放视频按钮
                //单击播放视频
                Intent intent = new Intent(this, JZVideoPlayerActivity.class);
                intent.putExtra(getString(R.string.media_type), getString(R.string.video_on_demand));
                intent.putExtra(getString(R.string.decode_type), getString(R.string.software));
                // pathId holds the "videoPath" extra read in initData.
                intent.putExtra(getString(R.string.video_path), pathId);
                intent.putExtra(getString(R.string.video_name), classicCourseName);
                intent.putExtra("where",Constants.ONLINE_MIRCOURSE);
                intent.putExtra("classicCourseId", classicCourseId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 获取知识树
     */
    private void getClassicKnowledgeByClassicCourseId(String classicCourseId) {
        loadingDialog.showDialog();
        new HttpImpl().getClassicKnowledge(new HttpInterface() {
            @Override
            public void success(String response) {
                closeLoadingDialog();
                Gson gson = new Gson();
                ExcellentClassClassicKnowledge classicKnowledgeBean = gson.fromJson(response, ExcellentClassClassicKnowledge.class);
                // Data is accepted only when meta reports success and the data is non-null;
                // otherwise the user sees a toast and the previous list remains.
                if (classicKnowledgeBean != null && classicKnowledgeBean.getMeta() != null && classicKnowledgeBean.getMeta().isSuccess()
                        && classicKnowledgeBean.getData() != null) {
                    knowledgeList.clear();
                    knowledgeList.addAll(classicKnowledgeBean.getData());
                    // The adapter receives this same list object, which setNoDataVisibility checks
                    // next.
                    knowledgeAdapter.setData(knowledgeList);
                } else {
                    ToastUtil.showText(getString(R.string.no_have_lost_data));
                }
                //判断如果是否有数据，有展示listView，没有展示无数据视图
                setNoDataVisibility();
                stopRefresh();
            }

            @Override
            public void fail(String meta) {
                ToastUtil.showText(getString(R.string.get_data_fail));
                closeLoadingDialog();
                stopRefresh();
                //判断如果是否有数据，有展示listView，没有展示无数据视图
                setNoDataVisibility();
            }

            @Override
            public void netError() {
                ToastUtil.showText(getString(R.string.get_data_fail));
                closeLoadingDialog();
                stopRefresh();
                //判断如果是否有数据，有展示listView，没有展示无数据视图
                setNoDataVisibility();
            }
        }, classicCourseId);
    }

    /**
     * 判断如果是否有数据，有展示listView，没有展示无数据视图
     */
    private void setNoDataVisibility() {
        // Any entry shows the list; an empty list, including after a failed first load, shows the
        // empty view instead.
        if (knowledgeList.size() > 0) {
            noDataRl.setVisibility(View.GONE);
            knowledgeLv.setVisibility(View.VISIBLE);
        } else {
            noDataRl.setVisibility(View.VISIBLE);
            knowledgeLv.setVisibility(View.GONE);
        }
    }

    /**
     * 关闭显示加载动画的对话框
     */
    private void closeLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.cancelDialog();
        }
    }

    /**
     * 停止刷新的动画
     */
    private void stopRefresh() {
        // Both the pull-down refresh state and the loading state are cleared, so whichever
        // animation was running stops when the request ends.
        if (refreshView.isRefreshing()) {
            refreshView.setRefreshing(false);
        }
        if (refreshView.isLoading()) {
            refreshView.setLoading(false);
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Reuses the course id from the intent, and also shows the loading dialog again.
        getClassicKnowledgeByClassicCourseId(classicCourseId);
    }
}
