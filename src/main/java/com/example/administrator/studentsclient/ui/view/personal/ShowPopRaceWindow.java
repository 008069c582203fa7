/*
 * Shows a full-screen popup over a gray tint that asks the student whether to buzz in to answer.
 * Choosing to buzz in shows a toast, sends a quick-answer event through SocketUtil and closes the
 * popup. Declining shows a toast and closes it. The constructor builds the base window before
 * ButterKnife binds, because binding looks up both buttons inside getView().
 */
package com.example.administrator.studentsclient.ui.view.personal;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.application.MyApplication;
import com.example.administrator.studentsclient.ui.common.ShowPopUpWindow;
import com.example.administrator.studentsclient.utils.SocketUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;

public class ShowPopRaceWindow extends ShowPopUpWindow {
    @BindView(R.id.begin_race_btn)
    Button beginRaceBtn;
    @BindView(R.id.not_race_btn)
    Button notRaceBtn;

    private MyApplication application;
    private Activity context;

    /**
     * orientation is not stored; it goes straight to initBasePopWindow along with the layout and
     * the full-screen size.
     */
    public ShowPopRaceWindow(Activity context, int orientation) {
        super.setContext(context);
        this.context = context;

        application = (MyApplication) context.getApplicationContext();
        initBasePopWindow(R.layout.pop_race_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, orientation);
        setPopViewBg(new ColorDrawable(0xB0D7D7D7));
        // Must follow initBasePopWindow, since the buttons are found in the view it creates, and
        // the click handler below is attached at the same time.
        ButterKnife.bind(this, getView());
    }

    @OnClick({R.id.begin_race_btn, R.id.not_race_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.begin_race_btn://开始抢答
                ToastUtil.showText("开始抢答");
                // The socket event is sent first, and the window then closes whatever the emit
                // does; the decline branch sends nothing.
                SocketUtil.emitQuicklyAnswered();
                canclePopUpWindow();
                break;
            case R.id.not_race_btn://不抢答
                ToastUtil.showText("不抢答");
                canclePopUpWindow();
                break;
            default:
                break;
        }
    }
}
