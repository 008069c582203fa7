/*
 * Shows a confirm/cancel popup for signing out. Cancel only dismisses the popup. Confirm starts a
 * chat-client logout through DemoHelper, whose success callback deletes the conversation for the
 * stored chat user, and then calls the caller's ExitInterface.exit(). The popup's gravity comes
 * from the caller rather than from a fixed constant.
 */
package com.example.administrator.studentsclient.ui.view.personal;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.application.MyApplication;
import com.example.administrator.studentsclient.ui.common.ShowPopUpWindow;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import huanxin.DemoHelper;

/**
 * 退出弹出框
 */

public class ShowPopExitWindow extends ShowPopUpWindow {

    @BindView(R.id.cancel_rl)
    RelativeLayout cancelRl;
    @BindView(R.id.confirm_rl)
    RelativeLayout confirmRl;
    private MyApplication application;
    private Activity context;
    private ExitInterface exitInterface;

    public ShowPopExitWindow(Activity context, int gravity, ExitInterface exitInterface) {
        super.setContext(context);
        this.context = context;
        this.exitInterface = exitInterface;
        application = (MyApplication) context.getApplicationContext();
        // gravity is forwarded unchanged, whereas the other popups here pass Constants.POP_ALL.
        initBasePopWindow(R.layout.pop_exit_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, gravity);
        setPopViewBg(new ColorDrawable(0xB0D7D7D7));
        ButterKnife.bind(this, getView());
    }

    /**
     * ButterKnife routes both click targets here; any other id falls through the switch and does
     * nothing.
     */
    @OnClick({R.id.cancel_rl, R.id.confirm_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_rl:
                canclePopUpWindow();
                break;
            case R.id.confirm_rl:
                logout();
                break;
        }
    }

    /**
     * 切换账号、退出登陆
     */
    private void logout() {
        // The logout outcome arrives through the EMCallBack passed here.
        DemoHelper.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {
                // Runs only on success, and the chat user id is read from SharePreferenceUtil when
                // the callback fires.
                EMClient.getInstance().chatManager().deleteConversation(SharePreferenceUtil.getHuanxinUser(), false);
                EMClient.getInstance().chatManager().deleteConversation(SharePreferenceUtil.getHuanxinUser(), false);
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            // Errors are ignored, so nothing here reports a failed logout.
            @Override
            public void onError(int code, String message) {

            }
        });
        // Called outside the callback, so the caller's exit step runs whether the logout succeeds
        // or fails.
        exitInterface.exit();
    }

    /**
     * Implemented by the caller to perform the exit once confirm is tapped.
     */
    public interface ExitInterface {
        void exit();
    }
}
