/*
 * Shows a full-screen confirmation dialog for joining or leaving a class through a SocketService.
 * The constructor chooses the wording from isInClass, and the same flag later decides whether
 * confirming calls login or logout. Confirming first reads a saved "roomIdJR" preference. Without
 * it, a toast asks the user to connect to a classroom with WiFi and the dialog stays open.
 * Cancelling only closes the dialog.
 */
package com.example.administrator.studentsclient.ui.view.joinclass;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.application.MyApplication;
import com.example.administrator.studentsclient.service.SocketService;
import com.example.administrator.studentsclient.ui.common.ShowPopUpWindow;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;

public class ShowPopJoinClassWindow extends ShowPopUpWindow {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.class_tv)
    TextView classTv;
    @BindView(R.id.tv_class_message)
    TextView tvClasMessage;

    private SocketService socketService;
    private boolean isInClass;

    public ShowPopJoinClassWindow(Activity context, SocketService socketService, boolean isInClass,
                                  int gravity, String names) {
        super.setContext(context);
        this.socketService = socketService;
        this.isInClass = isInClass;
        setOutSideTouch(false);
        initBasePopWindow(R.layout.pop_joinclass_dialog, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, gravity);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));//设置背景为半透明灰色
        ButterKnife.bind(this, getView());
        // When joining, the title shows the passed names with a join prompt. When already in
        // class, names is ignored and a generic tips title with a leave prompt is shown.
        if (!isInClass) {
            classTv.setText(names);
            tvClasMessage.setText(R.string.confirm_join_class);
        } else {
            classTv.setText(R.string.tips);
            tvClasMessage.setText(R.string.confirm_leave_class);
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // The room id check runs before the socket is touched, so with a null or empty id
                // nothing is sent and the window stays open.
                String roomIdJR = SharePreferenceUtil.getValue(MyApplication.getContext(), "roomIdJR");
                if (roomIdJR == null || "".equals(roomIdJR)) {
                    ToastUtil.showText("请连接到有WIFI的教室！");
                    break;
                }
                // With a null service the dialog neither acts nor closes. It closes only after
                // login or logout has been called. isInClass is fixed at construction and is not
                // updated afterwards.
                if (socketService != null) {
                    if (!isInClass) {
                        socketService.login();
                    } else {
                        socketService.logout();
                    }
                    canclePopUpWindow();
                }
                break;
            case R.id.tv_cancel:
                canclePopUpWindow();
                break;
        }
    }
}
