/*
 * Shows the student's newest tasks in a paged pull-to-refresh list, the newest class-space
 * resources in a second list, and a this-week date label. onCreateView binds the views, builds
 * both adapters over list objects this fragment owns and fetches the server time once. Every
 * onResume, and each time the page becomes visible after creation, initData reloads page 1 of the
 * tasks and the whole class-space list. A refresh resets pageNum and replaces the tasks, load-more
 * advances pageNum and appends, and a failed load-more steps it back. Taps on list items open a
 * player, a file viewer or a task screen, throttled per key.
 */
package com.example.administrator.studentsclient.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.JZVideoPlayerActivity;
import com.example.administrator.studentsclient.activity.hometask.AllTaskActivity;
import com.example.administrator.studentsclient.activity.hometask.AudioTaskActivity;
import com.example.administrator.studentsclient.activity.hometask.HomeTaskDetailsActivity;
import com.example.administrator.studentsclient.activity.hometask.TaskImageTextActivity;
import com.example.administrator.studentsclient.activity.resource.ClassSpaceActivity;
import com.example.administrator.studentsclient.adapter.hometask.NewestClassSpaceAdapter;
import com.example.administrator.studentsclient.adapter.hometask.NewestTaskAdapter;
import com.example.administrator.studentsclient.bean.common.GetSystemTimeBean;
import com.example.administrator.studentsclient.bean.hometask.AllTaskBean;
import com.example.administrator.studentsclient.bean.hometask.NewestClassSpaceBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.common.BaseFragment;
import com.example.administrator.studentsclient.utils.DateUtil;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.studentsclient.utils.SeeCourseWareFileUtils;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页，最新任务 fragment
 */

public class HomeNewestTaskFragment extends BaseFragment implements NewestTaskAdapter.NewestTaskItemSeeClickListener {

    /**
     * Created on the first getInstance call and then reused, so every caller gets the same
     * fragment object.
     */
    private static HomeNewestTaskFragment instance = null;
    private Unbinder unbinder;

    @BindView(R.id.task_srl)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.newest_task_list_lv)
    ListView newestTaskLv;
    @BindView(R.id.task_no_data_rl)
    RelativeLayout taskNoDataRl;

    @BindView(R.id.class_space_lv)
    ListView classSpaceLv;
    @BindView(R.id.class_space_no_data_rl)
    RelativeLayout classSpaceNoDataRl;

    @BindView(R.id.task_this_week_time_tv)
    TextView taskThisWeekTimeTv;

    //最新任务
    private NewestTaskAdapter mNewestTaskAdapter;
    /**
     * The same list object is handed to the adapter and refilled in place, so both the adapter and
     * the empty-view checks read the current items.
     */
    private List<AllTaskBean.DataBean.ListBean> mNewestTaskList;
    /**
     * Page number sent with the next task request, counted from 1; refresh and initData set it to
     * 1, and load-more increments it before the request.
     */
    private int pageNum = 1;

    //最新课程
    private List<NewestClassSpaceBean.DataBean> mNewestClassSpaceList;
    private NewestClassSpaceAdapter mNewestClassSpaceAdapter;

    /**
     * True only between onCreateView and onDestroyView, so becoming visible triggers a reload only
     * while the views are bound.
     */
    protected boolean isCreated = false;

    /**
     * 获取实例对象
     */
    public static HomeNewestTaskFragment getInstance() {
        if (null == instance) {
            instance = new HomeNewestTaskFragment();
        }
        return instance;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes before the view exists are ignored, and onResume also calls initData,
        // so one appearance can start two reloads.
        if (isCreated && isVisibleToUser) {
            initData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mContainerView = inflater.inflate(R.layout.fragment_new_home_task_newest, container, false);
        unbinder = ButterKnife.bind(this, mContainerView);
        isCreated = true;
        // Both lists must exist before initView, because the adapters are built over these exact
        // references.
        mNewestTaskList = new ArrayList<>();
        mNewestClassSpaceList = new ArrayList<>();
        initView();
        // The week label is computed once per view creation, not on each resume.
        getSystemTime();
        return mContainerView;
    }

    private void initView() {
        // 下拉刷新
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        //上拉加载
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        //关闭自动加载功能
        refreshLayout.setEnableAutoLoadmore(false);
        //内容不满一页时禁止加载更多
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        //绑定刷新事件
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh starts over at page 1 and replaces the current items instead of
                // appending.
                pageNum = 1;
                getNewestTaskByStu(true);
            }
        });
        //绑定加载事件
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page moves forward before the request, so after pages 1 and 2 pageNum
                // becomes 3; if that load fails, the callback sets it back to 2.
                pageNum++;
                getNewestTaskByStu(false);
            }
        });

        mNewestTaskAdapter = new NewestTaskAdapter(getActivity(), mNewestTaskList);
        newestTaskLv.setAdapter(mNewestTaskAdapter);
        // Registers this fragment so the adapter's see action on a task row reaches
        // onNewestTaskItemSeeClick.
        mNewestTaskAdapter.setNewestTaskItemSeeClickListener(this);

        mNewestClassSpaceAdapter = new NewestClassSpaceAdapter(getActivity(), mNewestClassSpaceList);
        classSpaceLv.setAdapter(mNewestClassSpaceAdapter);
        classSpaceLv.setOnItemClickListener(classSpaceItemClickListener);
    }

    /**
     * Picks the screen by resource type: video and audio both open the player activity and differ
     * only in the where extra, while any other type goes to SeeCourseWareFileUtils with the
     * extension taken from the resource name.
     */
    private AdapterView.OnItemClickListener classSpaceItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // All class-space rows share one throttle key, so a second tap on any row inside the
            // blocked window is dropped.
            if (PreventContinuousClicksUtils.isClickable("class_space_item_click")) {
                // The tap position indexes this fragment's list directly, which works because the
                // adapter was built over this same list.
                NewestClassSpaceBean.DataBean itemBean = mNewestClassSpaceList.get(position);

                if (Constants.RESOURCE_VIDEO_ID == itemBean.getResourceType()) {
                    Intent intent = new Intent(getActivity(), JZVideoPlayerActivity.class);
                    // 点播网络地址标识
                    intent.putExtra(getString(R.string.media_type), getString(R.string.video_on_demand));
                    // 设置软解码
                    intent.putExtra(getString(R.string.decode_type), getString(R.string.software));
                    // 视频地址
                    intent.putExtra(getString(R.string.video_path), itemBean.getResourcePath());
                    intent.putExtra("where", Constants.ONLINE_MIRCOURSE);
                    // 视频名称
                    intent.putExtra(getString(R.string.video_name), itemBean.getResourceName());
                    // 视频id
                    intent.putExtra("miccourseid", itemBean.getResourceId());
                    startActivity(intent);
                } else if (Constants.RESOURCE_AUDIO_ID == itemBean.getResourceType()) {
                    Intent intent = new Intent(getActivity(), JZVideoPlayerActivity.class);
                    intent.putExtra(getString(R.string.media_type), getString(R.string.video_on_demand));
                    intent.putExtra(getString(R.string.decode_type), getString(R.string.software));
                    //视频地址
                    intent.putExtra(getString(R.string.video_path), itemBean.getResourcePath());
                    intent.putExtra("where", Constants.ONLINE_AUDIO);
                    intent.putExtra(getString(R.string.video_name), itemBean.getResourceName());
                    //视频id
                    intent.putExtra("miccourseid", itemBean.getResourceId());
                    startActivity(intent);
                } else {
                    // The extension comes from the resource name, not from the path.
                    SeeCourseWareFileUtils.courseWareItemClick(getActivity(), true, itemBean.getResourcePath(), getExtensionName(itemBean.getResourceName()),
                            itemBean.getResourceName(), itemBean.getPdfPath(), itemBean.getResourceType(), itemBean.getResourceId());
                }
            }
        }
    };

    /**
     * 通过文件名称 获取后缀
     * @param filename 文件名称
     * @return 后缀，无后缀时返回原文件名
     */
    public static String getExtensionName(String filename) {

        // The extension is the text after the last dot only if the dot is not the final character.
        // For example, notes.pdf has its dot at 5 with length 9, so pdf is returned; archive. has
        // its dot at 7 and 7 is not below 7, so the name comes back unchanged. A null or empty
        // name is returned as given.
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            if ((dot > -1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot + 1);
            }
        }
        return filename;
    }

    private void initData() {
        // Reloading always starts again at page 1, so any pages loaded earlier are replaced by the
        // refresh below.
        pageNum = 1;
        getNewestTaskByStu(true);
        getNewestClassSpaceByStu();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void refreshData(Object... params) {
    }

    @Override
    public void onNewestTaskItemSeeClick(AllTaskBean.DataBean.ListBean taskBean) {
        if (PreventContinuousClicksUtils.isClickable("newest_task_item_see")) {
            Intent intent = new Intent();
            // Image-text and listening tasks open their own screens; any other type opens the
            // detail screen, and only that screen gets the time and count extras.
            if (Constants.TASK_TYPE_IMAGE_TEXT_ID == taskBean.getTaskType()) {
                intent.setClass(getActivity(), TaskImageTextActivity.class);
            } else if (Constants.TASK_TYPE_HEAR_ID == taskBean.getTaskType()) {
                intent.setClass(getActivity(), AudioTaskActivity.class);
            } else {
                intent.setClass(getActivity(), HomeTaskDetailsActivity.class);
                intent.putExtra("task_start_time", taskBean.getTaskStartTime());
                intent.putExtra("task_end_time", taskBean.getTaskEndTime());
                intent.putExtra("task_commit_num", taskBean.getCommitNum());
                intent.putExtra("task_total_num", taskBean.getTotalNum());
            }
            // Extras from here on are added for every task type; the task id is sent as a string.
            intent.putExtra("task_id", String.valueOf(taskBean.getTaskId()));
            intent.putExtra("task_start_num", taskBean.getEvaluation());
            intent.putExtra("task_title", taskBean.getTaskTitle());
            intent.putExtra("task_commit_state", taskBean.getCommitState());
            intent.putExtra("subject_name", taskBean.getSubjectName());
            startActivity(intent);
        }

    }

    @OnClick({R.id.task_view_all_tv, R.id.class_space_view_all_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.task_view_all_tv:
                if (PreventContinuousClicksUtils.isClickable("task_view_all_tv")) {
                    Intent intent = new Intent(getActivity(), AllTaskActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.class_space_view_all_tv:
                if (PreventContinuousClicksUtils.isClickable("class_space_view_all_tv")) {
                    Intent intent = new Intent(getActivity(), ClassSpaceActivity.class);
                    startActivity(intent);
                    // This runs only when the tap opens the screen, inside the isClickable check.
                    setAccessTimes(0);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 课程空间访问量
     *
     * @param where 类型
     */
    private void setAccessTimes(int where) {
        // Reports one class-space visit, and every callback ignores the outcome.
        new HttpImpl().setAccessTimes(where, 0, new HttpInterface() {
            @Override
            public void success(String result) {
            }

            @Override
            public void fail(String msg) {
            }

            @Override
            public void netError() {
            }
        });
    }


    /**
     * 获取最新的任务列表，状态去全部
     *
     * @param isRefresh 是否刷新
     */
    private void getNewestTaskByStu(boolean isRefresh) {
        new HttpImpl().getAllTaskByStu(new HttpInterface() {
            @Override
            public void success(String result) {
                // The list changes only when the body parses, meta reports success and the list is
                // non-null. Otherwise the current items stay, the animations are stopped, and the
                // empty view and load-more state below are recomputed.
                if (StringUtil.isNotEmpty(result, true)) {
                    Gson gson = new Gson();
                    AllTaskBean allTaskBean = gson.fromJson(result, AllTaskBean.class);
                    if (null != allTaskBean && null != allTaskBean.getMeta()
                            && allTaskBean.getMeta().isSuccess()
                            && null != allTaskBean.getData() && null != allTaskBean.getData().getList()) {
                        // On refresh the old items are cleared before adding; on load-more the new
                        // page is appended to what is already shown.
                        if (isRefresh) {
                            if (null == mNewestTaskList) {
                                mNewestTaskList = new ArrayList<>();
                            } else {
                                mNewestTaskList.clear();
                            }
                        }
                        mNewestTaskList.addAll(allTaskBean.getData().getList());
                        mNewestTaskAdapter.setNewestTaskList(mNewestTaskList);
                        if (null != refreshLayout) {
                            refreshLayout.finishLoadmore();
                            refreshLayout.finishRefresh(false);
                        }
                    } else {
                        smartRefreshLayoutSetting();
                    }
                }
                // These run on every success callback, including an empty body or an unusable
                // response, so the placeholder and load-more state always match the list as it now
                // stands.
                setNoDataView();
                isEnableLoadMore();
            }

            @Override
            public void fail(String msg) {
                // Only a failed load-more is undone, so the same page is requested again next
                // time; the pageNum greater than 1 guard keeps it from dropping below 1.
                if (!isRefresh && pageNum > 1) {
                    pageNum--;
                }
                setNoDataView();
                isEnableLoadMore();
                smartRefreshLayoutSetting();
            }

            @Override
            public void netError() {
                if (!isRefresh && pageNum > 1) {
                    pageNum--;
                }
                setNoDataView();
                isEnableLoadMore();
                smartRefreshLayoutSetting();
            }
        }, 0, "1", 0, pageNum);
    }

    private void setNoDataView() {
        // The view checks matter because a response can arrive after unbind has set these fields
        // to null.
        if (null != taskNoDataRl && null != newestTaskLv) {
            // A null or empty list shows the no-data layout and hides the list, and any items show
            // the list.
            if (null != mNewestTaskList && mNewestTaskList.size() > 0) {
                taskNoDataRl.setVisibility(View.GONE);
                newestTaskLv.setVisibility(View.VISIBLE);
            } else {
                taskNoDataRl.setVisibility(View.VISIBLE);
                newestTaskLv.setVisibility(View.GONE);
            }
        }
    }

    private void smartRefreshLayoutSetting() {
        if (null != refreshLayout) {
            // Stops both the load-more and refresh animations, whichever is running.
            refreshLayout.finishLoadmore(false);
            refreshLayout.finishRefresh(false);
        }
    }


    private void isEnableLoadMore() {
        // Load-more is turned on only when at least one task is shown, so an empty list cannot
        // page forward from page 1.
        boolean isEnableLoadMore = false;
        if (null != mNewestTaskList && mNewestTaskList.size() > 0) {
            isEnableLoadMore = true;
        }
        if (null != refreshLayout) {
            refreshLayout.setEnableLoadmore(isEnableLoadMore);
        }
    }

    /**
     * 获取最新的课程
     */
    private void getNewestClassSpaceByStu() {
        // The class-space list has no paging: each usable response replaces it completely, and a
        // null data field leaves the old items in place.
        new HttpImpl().getNewestClassSpaceByStu(new HttpInterface() {
            @Override
            public void success(String result) {
                if (StringUtil.isNotEmpty(result, true)) {
                    Gson gson = new Gson();
                    NewestClassSpaceBean newestClassSpaceBean = gson.fromJson(result, NewestClassSpaceBean.class);
                    if (null != newestClassSpaceBean && null != newestClassSpaceBean.getMeta()
                            && newestClassSpaceBean.getMeta().isSuccess()
                            && null != newestClassSpaceBean.getData()) {
                        if (null == mNewestClassSpaceList) {
                            mNewestClassSpaceList = new ArrayList<>();
                        } else {
                            mNewestClassSpaceList.clear();
                        }
                        mNewestClassSpaceList.addAll(newestClassSpaceBean.getData());
                        mNewestClassSpaceAdapter.setNewestTaskList(mNewestClassSpaceList);
                    }
                }
                // Visibility is recomputed even when the response was unusable, so items from an
                // earlier load stay visible.
                if (null != classSpaceNoDataRl && null != classSpaceLv) {
                    if (null != mNewestClassSpaceList && mNewestClassSpaceList.size() > 0) {
                        classSpaceNoDataRl.setVisibility(View.GONE);
                        classSpaceLv.setVisibility(View.VISIBLE);
                    } else {
                        classSpaceNoDataRl.setVisibility(View.VISIBLE);
                        classSpaceLv.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void fail(String msg) {
                getNewestClassSpaceFail();
            }

            @Override
            public void netError() {
                getNewestClassSpaceFail();
            }
        });
    }

    private void getNewestClassSpaceFail() {
        // A failure hides the list even if items from an earlier load are still held.
        if (null != classSpaceLv && null != classSpaceNoDataRl) {
            classSpaceLv.setVisibility(View.GONE);
            classSpaceNoDataRl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The device clock is used instead of the server time when the body is empty, the response is
     * unsuccessful, the time is not positive, or the call fails or hits a network error.
     */
    private void getSystemTime() {
        new HttpImpl().getSystemTime(new HttpInterface() {
            @Override
            public void success(String result) {
                if (StringUtil.isNotEmpty(result, true)) {
                    Gson gson = new Gson();
                    GetSystemTimeBean getSystemTimeBean = gson.fromJson(result, GetSystemTimeBean.class);
                    if (null != getSystemTimeBean && null != getSystemTimeBean.getMeta()
                            && getSystemTimeBean.getMeta().isSuccess() && getSystemTimeBean.getData() > 0) {
                        setWeekTime(getSystemTimeBean.getData());
                    } else {
                        setWeekTime(System.currentTimeMillis());
                    }
                } else {
                    setWeekTime(System.currentTimeMillis());
                }
            }

            @Override
            public void fail(String msg) {
                setWeekTime(System.currentTimeMillis());
            }

            @Override
            public void netError() {
                setWeekTime(System.currentTimeMillis());
            }
        });
    }

    private void setWeekTime(long currentTime) {
        // The label is skipped when the fragment is detached, its view is gone or its activity is finishing.
        if (null != getActivity() && !getActivity().isFinishing() && null != taskThisWeekTimeTv) {
            // The label text comes from DateUtil.getAWeekAgo, given the time in milliseconds.
            taskThisWeekTimeTv.setText(DateUtil.getAWeekAgo(currentTime));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before unbinding so a later visibility change does not call initData against
        // views that are no longer bound.
        isCreated = false;
        unbinder.unbind();
    }

}
