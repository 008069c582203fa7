/*
 * Shows a three-tab message box of system notices, homework reminders and task reminders, each
 * with its own panel, ListView, adapter and backing list. onCreate creates the three lists, wires
 * the tabs and adapters, then starts three separate HTTP requests. Each success callback parses
 * the JSON with Gson, appends rows to its list and refreshes its adapter. Every outcome ends in a
 * method that switches between the list and its no-data layout and puts an unread dot on the
 * matching tab. Clicking a row reports it as read to the server, sets its local read flag, clears
 * the tab dot once no unread rows remain, and opens another screen.
 */
package com.example.administrator.studentsclient.activity.homeentrance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.activity.homepractice.HomeworkListActivity;
import com.example.administrator.studentsclient.activity.hometask.AllTaskActivity;
import com.example.administrator.studentsclient.activity.personal.CommonWebViewActivity;
import com.example.administrator.studentsclient.adapter.hometask.HomeworkNotifyAdapter;
import com.example.administrator.studentsclient.adapter.hometask.SystemNotifyAdapter;
import com.example.administrator.studentsclient.bean.common.SystemNotifyBean;
import com.example.administrator.studentsclient.bean.homepage.HomeWorkReminderBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.utils.ActivityUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.example.tablayout.lib.SegmentTabLayout;
import com.example.tablayout.lib.listener.OnTabSelectListener;
import com.example.tablayout.lib.widget.MsgView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统通知界面
 */
public class SystemNotifyActivity extends BaseActivity {

    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.sys_notify_rl)//系统通知
            RelativeLayout sysNotifyRl;
    @BindView(R.id.data_list)
    ListView dataListLv;
    @BindView(R.id.sys_notify_no_data_ll)
    LinearLayout sysNotifyNoDataLl;
    @BindView(R.id.homework_notify_rl)//作业提醒
            RelativeLayout homeworkNotifyRl;
    @BindView(R.id.home_work_reminder_lv)
    ListView homeWorkReminderLv;
    @BindView(R.id.homework_notify_no_data_ll)
    LinearLayout homeworkNotifyNoDataLl;
    @BindView(R.id.task_notify_rl)//任务提醒
            RelativeLayout taskNotifyRl;
    @BindView(R.id.task_reminder_lv)
    ListView taskReminderLv;
    @BindView(R.id.task_notify_no_data_ll)
    LinearLayout taskNotifyNoDataLl;

    private SystemNotifyAdapter notifyAdapter;
    /**
     * Backing list shared with notifyAdapter. getNotifyList clears and refills this same object,
     * so the adapter keeps seeing current data without being rebuilt.
     */
    private List<SystemNotifyBean.DataBean.ListBean> notifyArray;

    private HomeworkNotifyAdapter mHomeworkNotifyAdapter;
    /**
     * Backing list of homework reminders shared with mHomeworkNotifyAdapter. It is refilled in
     * place by getHomeWorkReminder.
     */
    private List<HomeWorkReminderBean.DataBean> mHomeWorkReminderList;

    private HomeworkNotifyAdapter mTaskNotifyAdapter;
    /**
     * Backing list of task reminders, shown through a second HomeworkNotifyAdapter instance and
     * refilled in place by getTaskReminder.
     */
    private List<HomeWorkReminderBean.DataBean> mTaskReminderList;
    @BindView(R.id.notify_type_list_stl)
    SegmentTabLayout notifyTypeListStl;
    /**
     * Tab titles. Their order fixes tab positions 0, 1 and 2, which onTabSelect, showDot and
     * getMsgView all rely on.
     */
    private String[] notifyTypeList ={
        UiUtil.getString(R.string.system_notify),//系统通知
        UiUtil.getString(R.string.homework_reminder),//作业提醒
        UiUtil.getString(R.string.task_reminder)};//任务提醒

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_notify);
        ButterKnife.bind(this);
        // The lists must exist before initView, because each adapter is built on these same list
        // objects.
        notifyArray = new ArrayList<>();
        mHomeWorkReminderList = new ArrayList<>();
        mTaskReminderList = new ArrayList<>();
        // initView must run before the three fetches, since they use the adapters and the loading
        // dialog it creates.
        initTab();
        initView();
        getNotifyList();
        getHomeWorkReminder();
        getTaskReminder();
    }

    //初始化顶部 Tab 标签栏
    private void initTab(){
        notifyTypeListStl.setTabData(notifyTypeList);
        notifyTypeListStl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Shows exactly one panel. Each position matches the index of its title in
                // notifyTypeList.
                switch (position){
                    case 0:
                        sysNotifyRl.setVisibility(View.VISIBLE);
                        homeworkNotifyRl.setVisibility(View.GONE);
                        taskNotifyRl.setVisibility(View.GONE);
                        break;
                    case 1:
                        sysNotifyRl.setVisibility(View.GONE);
                        homeworkNotifyRl.setVisibility(View.VISIBLE);
                        taskNotifyRl.setVisibility(View.GONE);
                        break;
                    case 2:
                        sysNotifyRl.setVisibility(View.GONE);
                        homeworkNotifyRl.setVisibility(View.GONE);
                        taskNotifyRl.setVisibility(View.VISIBLE);
                        break;
                    default:break;
                }
            }

            // Reselecting the current tab does nothing.
            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void initView(){
        titleTv.setText(UiUtil.getString(R.string.message_box));//消息盒子
        // Stores the loading dialog in the inherited dialog field, which the fetch methods show
        // and setNoData cancels.
        dialog = new LoadingDialog(this,UiUtil.getString(R.string.loading_now),false);//正在加载
        //系统通知列表适配器
        notifyAdapter = new SystemNotifyAdapter(this,notifyArray);
        dataListLv.setAdapter(notifyAdapter);
        dataListLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores a click whose position lies past the end of the list, for example after
                // a refresh has cleared it.
                if (notifyArray == null || notifyArray.size() <= position){
                    return;
                }
                // The read report is sent without a callback. Local read state below is updated at
                // once, whatever the server answers.
                new HttpImpl().systemInfoViewStatus(notifyArray.get(position).getNoticeId());
                if (notifyAdapter != null){
                    notifyAdapter.updateNotifyIsRead(position,1,dataListLv);
                }
                notifyArray.get(position).setNoticeRead(1);
                // Example: read flags [1, 0] with row 1 clicked become [1, 1], so isHaveSysNotify
                // returns false and tab 0's dot is made transparent.
                if (!isHaveSysNotify() && notifyTypeListStl != null){
                    MsgView msgView = notifyTypeListStl.getMsgView(0);
                    if (msgView != null){
                        msgView.setBackgroundColor(UiUtil.getColor(R.color.transparent));
                    }
                }
                Intent intent = new Intent(SystemNotifyActivity.this,CommonWebViewActivity.class);
                // The notice content is passed as the "url" extra and the title as "title".
                intent.putExtra("url",notifyArray.get(position).getNoticeContent());
                intent.putExtra("title",notifyArray.get(position).getNoticeTitle());
                ActivityUtil.toActivity(SystemNotifyActivity.this,intent);
            }
        });
        //作业提醒列表适配器
        mHomeworkNotifyAdapter = new HomeworkNotifyAdapter(this,mHomeWorkReminderList);
        homeWorkReminderLv.setAdapter(mHomeworkNotifyAdapter);
        homeWorkReminderLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mHomeWorkReminderList == null || mHomeWorkReminderList.size() <= position){
                    return;
                }
                //参数: 0-作业提醒；1-任务提醒
                new HttpImpl().readHomeWorkReminder(0,mHomeWorkReminderList.get(position).getId());
                if (mHomeworkNotifyAdapter != null){
                    mHomeworkNotifyAdapter.updateNotifyIsRead(position,1,homeWorkReminderLv);
                }
                mHomeWorkReminderList.get(position).setUnreadFlag(1);
                // Only the homework list is checked, so only tab 1's dot can be cleared here.
                if (!isHaveHomeworkReminder(mHomeWorkReminderList)  && notifyTypeListStl != null){
                    MsgView msgView = notifyTypeListStl.getMsgView(1);
                    if (msgView != null){
                        msgView.setBackgroundColor(UiUtil.getColor(R.color.transparent));
                    }
                }
                // Opens the general homework list screen; no id of the clicked reminder is passed
                // along.
                startActivity(new Intent(SystemNotifyActivity.this,HomeworkListActivity.class));
            }
        });
        //任务提醒列表适配器
        mTaskNotifyAdapter = new HomeworkNotifyAdapter(this,mTaskReminderList);
        taskReminderLv.setAdapter(mTaskNotifyAdapter);
        taskReminderLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mTaskReminderList == null || mTaskReminderList.size() <= position){
                    return;
                }
                //参数: 0-作业提醒；1-任务提醒
                new HttpImpl().readHomeWorkReminder(1,mTaskReminderList.get(position).getId());
                if (mTaskNotifyAdapter != null){
                    mTaskNotifyAdapter.updateNotifyIsRead(position,1,taskReminderLv);
                }
                mTaskReminderList.get(position).setUnreadFlag(1);
                // Same rule as the homework handler, applied to the task list and tab 2.
                if (!isHaveHomeworkReminder(mTaskReminderList) && notifyTypeListStl != null){
                    MsgView msgView = notifyTypeListStl.getMsgView(2);
                    if (msgView != null){
                        msgView.setBackgroundColor(UiUtil.getColor(R.color.transparent));
                    }
                }
                // Opens the general task screen; the clicked reminder's id is not passed.
                startActivity(new Intent(SystemNotifyActivity.this,AllTaskActivity.class));
            }
        });
    }

    //作业提醒 任务提醒是否存在未读消息
    private boolean isHaveHomeworkReminder(List<HomeWorkReminderBean.DataBean> list){
        // A row counts as unread when its unreadFlag is 0. The loop returns on the first such row,
        // and an empty list gives false. Example: flags [1, 0, 1] return true at the second item.
        for (HomeWorkReminderBean.DataBean itemData : list) {
            if (itemData.getUnreadFlag() == 0){
                return true;
            }
        }
        return false;
    }

    /**
     * 获取系统通知列表
     */
    private void getNotifyList(){
        // This fetch always shows the dialog. Of the three result handlers, only setNoData cancels
        // it.
        dialog.showDialog();
        if (notifyArray == null){
            notifyArray = new ArrayList<>();
        }else{
            // Clears the list in place so the adapter keeps its reference. The following
            // notifyDataSetChanged empties the visible list while loading.
            notifyArray.clear();
        }
        notifyAdapter.notifyDataSetChanged();
        new HttpImpl().getSystemNoticeList(new HttpInterface() {
            @Override
            public void success(String response) {
                SystemNotifyBean bean = new Gson().fromJson(response,SystemNotifyBean.class);
                // Rows are added only when meta is present and successful and the list is
                // non-null. Otherwise the list stays empty and the no-data layout appears.
                if (bean != null && bean.getMeta() != null){
                    if (bean.getMeta().isSuccess() && bean.getData() != null && bean.getData().getList() != null){
                        notifyArray.addAll(bean.getData().getList());
                        notifyAdapter.notifyDataSetChanged();
                    }
                }
                // Success, fail and netError all end in setNoData, so the dialog is dismissed and
                // visibility is updated on every outcome.
                setNoData();
            }

            @Override
            public void fail(String message) {
                setNoData();
            }

            @Override
            public void netError() {
                setNoData();
            }
        });
    }

    private void setNoData(){
        dialog.cancelDialog();
        // An empty list shows the no-data layout. Otherwise the list is shown, plus a dot on tab 0
        // if any notice is unread. The dot is never hidden here; only the click handler clears it.
        if (notifyArray == null || notifyArray.size() <= 0){
            sysNotifyNoDataLl.setVisibility(View.VISIBLE);
            dataListLv.setVisibility(View.GONE);
        }else{
            sysNotifyNoDataLl.setVisibility(View.GONE);
            dataListLv.setVisibility(View.VISIBLE);
            if (isHaveSysNotify()){
                notifyTypeListStl.showDot(0);
            }
        }
    }

    //系统消息里面是否有未读消息
    private boolean isHaveSysNotify(){
        for (SystemNotifyBean.DataBean.ListBean itemBean : notifyArray) {
            // A noticeRead value of 0 counts as unread.
            if (itemBean.getNoticeRead() == 0){
                return true;
            }
        }
        return false;
    }

    /**
     * 获取作业提醒列表
     */
    private void getHomeWorkReminder(){
        // Shows the dialog only if it is not already up from getNotifyList.
        if (dialog != null && !dialog.isShowing()){
            dialog.showDialog();
        }
        if (mHomeWorkReminderList == null){
            mHomeWorkReminderList = new ArrayList<>();
        }else {
            mHomeWorkReminderList.clear();
        }
        // Passes the cleared list so stale rows disappear while the request runs.
        mHomeworkNotifyAdapter.setData(mHomeWorkReminderList);
        //参数: 0-作业提醒；1-任务提醒
        new HttpImpl().getHomeWorkReminder(0, new HttpInterface() {
            @Override
            public void success(String response) {
                HomeWorkReminderBean reminderBean = new Gson().fromJson(response,HomeWorkReminderBean.class);
                if (reminderBean != null && reminderBean.getMeta() != null){
                    if (reminderBean.getMeta().isSuccess() && reminderBean.getData() != null){
                        // Appends to the shared list, then hands it to the adapter again so it
                        // redraws.
                        mHomeWorkReminderList.addAll(reminderBean.getData());
                        mHomeworkNotifyAdapter.setData(mHomeWorkReminderList);
                    }
                }
                // Reached on every outcome. After a failure the list is still the cleared one, so
                // the no-data layout shows.
                setHomeWorkReminderNoData();
            }

            @Override
            public void fail(String message) {
                setHomeWorkReminderNoData();
            }

            @Override
            public void netError() {
                setHomeWorkReminderNoData();
            }
        });
    }

    private void setHomeWorkReminderNoData(){
        // Same as setNoData but for tab 1, and it does not touch the loading dialog.
        if (mHomeWorkReminderList == null || mHomeWorkReminderList.size() <= 0){
            homeworkNotifyNoDataLl.setVisibility(View.VISIBLE);
            homeWorkReminderLv.setVisibility(View.GONE);
        }else{
            homeworkNotifyNoDataLl.setVisibility(View.GONE);
            homeWorkReminderLv.setVisibility(View.VISIBLE);
            if (isHaveHomeworkReminder(mHomeWorkReminderList)){
                notifyTypeListStl.showDot(1);
            }
        }
    }

    /**
     * 获取任务提醒列表
     */
    private void getTaskReminder(){
        if (dialog != null && !dialog.isShowing()){
            dialog.showDialog();
        }
        if (mTaskReminderList == null){
            mTaskReminderList = new ArrayList<>();
        }else{
            mTaskReminderList.clear();
        }
        // Shows an empty task list while loading, as the homework fetch does.
        mTaskNotifyAdapter.setData(mTaskReminderList);
        //参数: 0-作业提醒；1-任务提醒
        new HttpImpl().getHomeWorkReminder(1, new HttpInterface() {
            @Override
            public void success(String response) {
                HomeWorkReminderBean reminderBean = new Gson().fromJson(response,HomeWorkReminderBean.class);
                if (reminderBean != null && reminderBean.getMeta() != null){
                    if (reminderBean.getMeta().isSuccess() && reminderBean.getData() != null){
                        mTaskReminderList.addAll(reminderBean.getData());
                        mTaskNotifyAdapter.setData(mTaskReminderList);
                    }
                }
                // Runs for success, fail and netError alike.
                setTaskReminderNoData();
            }

            @Override
            public void fail(String message) {
                setTaskReminderNoData();
            }

            @Override
            public void netError() {
                setTaskReminderNoData();
            }
        });
    }

    private void setTaskReminderNoData(){
        // Same rule as setHomeWorkReminderNoData, applied to the task list and tab 2.
        if (mTaskReminderList == null || mTaskReminderList.size() <= 0){
            taskNotifyNoDataLl.setVisibility(View.VISIBLE);
            taskReminderLv.setVisibility(View.GONE);
        }else{
            taskNotifyNoDataLl.setVisibility(View.GONE);
            taskReminderLv.setVisibility(View.VISIBLE);
            if (isHaveHomeworkReminder(mTaskReminderList)){
                notifyTypeListStl.showDot(2);
            }
        }
    }

    @OnClick(R.id.back_tv)
    public void onViewClicked() {
        // The back button closes this screen.
        finish();
    }
}
