/*
 * Decides the first screen at launch. With a saved login it calls softLogin with the stored user
 * id and password. A reply that succeeds, carries data and has a VIP flag other than the no_vip
 * string saves the returned switches and profile, sets the push alias, calls
 * MyApplication.huanxinLogin and opens the home screen. Empty, unsuccessful, failed or
 * network-error replies open the login screen, and so does having no saved login. The splash stays
 * registered with FinishActivityManager so a later screen can finish it, as NewHomeActivity does
 * in onResume.
 */
package com.example.administrator.studentsclient.activity.homeentrance;

import android.content.Intent;
import android.os.Bundle;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.application.MyApplication;
import com.example.administrator.studentsclient.bean.personal.PersonMessage;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.push.PushUtil;
import com.example.administrator.studentsclient.utils.FinishActivityManager;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;
import com.hyphenate.easeui.EaseConstant;

/**
 * 启动页：有保存的登录时轻登录进首页，否则进登录页；登录页和首页打开后关闭它
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Registering here is what lets another screen finish this one by class; onDestroy removes
        // the entry.
        FinishActivityManager.getManager().addActivity(this);
        if (SharePreferenceUtil.isLogin()) {
            softLogin();
        } else {
            toLogin(false);
        }
    }

    @Override
    protected void onDestroy() {
        FinishActivityManager.getManager().removeActivity(this);
        super.onDestroy();
    }

    private void softLogin() {
        new HttpImpl().softLogin(new HttpInterface() {
            @Override
            public void success(String response) {
                // An empty response becomes null and is then handled like a failed login.
                PersonMessage personMessage = StringUtil.isNotEmpty(response, false) ? new Gson().fromJson(response, PersonMessage.class) : null;
                // Any missing part or an unsuccessful meta sends the user to the plain login
                // screen without the no-VIP notice.
                if (personMessage == null || personMessage.getMeta() == null || !personMessage.getMeta().isSuccess() || personMessage.getData() == null) {
                    toLogin(false);
                } else if (UiUtil.getString(R.string.no_vip).equals(personMessage.getData().getVipFlag())) {
                    toLogin(true);
                } else {
                    // Settings are saved before the home screen starts, because NewHomeActivity
                    // reads the notebook switch from preferences in onCreate; the huan_xin_switch
                    // extra passes the same chat switch value directly.
                    EaseConstant.HUANXIN_SWITCH = personMessage.getData().getHuanxinSwitch();
                    SharePreferenceUtil.setHuanXinSwitch(EaseConstant.HUANXIN_SWITCH);
                    SharePreferenceUtil.setNoteBookSwitch(personMessage.getData().getNoteSwitch());
                    SharePreferenceUtil.saveLoginMessage(personMessage);
                    PushUtil.setAlias(MyApplication.getContext(), SharePreferenceUtil.getMipush());
                    MyApplication.huanxinLogin(SplashActivity.this);
                    Intent intent = new Intent(SplashActivity.this, NewHomeActivity.class);
                    intent.putExtra("huan_xin_switch", personMessage.getData().getHuanxinSwitch());
                    startActivity(intent);
                }
            }

            @Override
            public void fail(String str) {
                toLogin(false);
            }

            @Override
            public void netError() {
                toLogin(false);
            }
        }, SharePreferenceUtil.getUserId(), SharePreferenceUtil.getUserPassword());
    }

    /**
     * The flag is passed as an extra under SHOW_NO_VIP_MESSAGE; the splash is not finished here.
     */
    private void toLogin(boolean showNoVipMessage) {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra(Constants.SHOW_NO_VIP_MESSAGE, showNoVipMessage);
        startActivity(intent);
    }
}
