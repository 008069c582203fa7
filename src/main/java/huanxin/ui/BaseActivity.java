package huanxin.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import com.example.administrator.studentsclient.activity.common.ActivityHook;
import com.example.administrator.studentsclient.application.MyApplication;
import com.example.administrator.studentsclient.http.OkHttpUtils;
import com.hyphenate.easeui.ui.EaseBaseActivity;

@SuppressLint("Registered")
public class BaseActivity extends EaseBaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The request tag is set before super.onCreate so any request started while the screen is
        // being created is already tagged with this activity.
        ActivityHook.hookOrientation(this);
        //保存当前页面作为请求的tag
        MyApplication.setCurrentHttpTag(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        // Coming back from another screen makes this activity the request tag again, so later
        // requests are tagged with it.
        MyApplication.setCurrentHttpTag(this);
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        //退出当前页面的时候注销当前页面所有请求与相关回调
        OkHttpUtils.cancelTag(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results arrive before onResume, so requests started while handling a result need the tag
        // set here as well.
        MyApplication.setCurrentHttpTag(this);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
