/*
 * Shows a prompt that lets the student join or skip a quick-answer round. Joining sends the stored
 * uid and name through InClassUtil and closes the screen. Skipping only closes it. The activity
 * also listens on the default EventBus and closes itself when an event of type STOP_QUICKLY_ANSWER
 * arrives. It registers with the bus in onCreate and unregisters in onDestroy.
 */
package com.example.administrator.studentsclient.activity.personal;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.bean.common.EventBusBean;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.socket.manager.InClassUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 老师发起抢答：学生选择抢答或不抢答，任一按钮都关闭本页；老师结束抢答（STOP_QUICKLY_ANSWER）时也关闭。
 */
public class RaceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_race);
        ButterKnife.bind(this);
        // Matched by unregister in onDestroy. Without that, the bus would keep a reference to a
        // destroyed activity.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.begin_race_btn, R.id.not_race_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.begin_race_btn://开始抢答
                ToastUtil.showText("开始抢答");
                // Takes the uid and name from saved preferences. finish() follows at once, without
                // waiting for any reply.
                InClassUtil.getInstance().sendStudentQuicklyAnswer(SharePreferenceUtil.getUid(), SharePreferenceUtil.getName());
                finish();
                break;
            case R.id.not_race_btn://不抢答
                ToastUtil.showText("不抢答");
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * MAIN thread mode delivers on the UI thread, so finish() can be called directly. Events of
     * any other type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean bean) {
        if ("STOP_QUICKLY_ANSWER".equals(bean.getType())) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the superclass teardown, so no event reaches the activity while it is
        // being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
