/*
 * Runs a full-screen login screen that checks the student's credentials over HTTP and then hands
 * the result to the launcher package. onViewClicked validates both fields through check() and
 * calls HttpImpl.login. On a successful response from an account whose VIP flag does not match the
 * no_vip text, it broadcasts the user details and calls MyApplication.huanxinLogin. The parsed
 * PersonMessage is kept in a field. When the launcher answers with the init-end broadcast carrying
 * isOK, the receiver persists that message, the password and the switches and closes the screen,
 * so the receiver acts only after a login has been parsed. Text watchers limit both fields to
 * letters or digits and at most 16 characters.
 */
package com.example.administrator.studentsclient.activity.linspirer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.ActivityHook;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.activity.homeentrance.NewHomeActivity;
import com.example.administrator.studentsclient.activity.homeentrance.SplashActivity;
import com.example.administrator.studentsclient.application.MyApplication;
import com.example.administrator.studentsclient.bean.personal.PersonMessage;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.push.PushUtil;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopPromptCommonWindow;
import com.example.administrator.studentsclient.utils.FinishActivityManager;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;
import com.hyphenate.easeui.EaseConstant;

public class LinspirerLoginActivity extends AppCompatActivity {

    static final int COUNTS = 7;
    static final long DURATION = 2500L;

    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.btn_psd_visible)
    ImageView btn_psd_visible;
    @BindView(R.id.username_et)
    EditText usernameEt;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.txt_wifi_setting)
    TextView txtWifiSetting;
    /**
     * Holds the current prompt so that its own exit callback can dismiss the same window. It is
     * replaced each time showNoVipMessage runs.
     */
    private ShowPopPromptCommonWindow promptCommonWindow;

    public static final String ACTION_LOGIN_FINISH = "com.linspirer.edu.loginapkfinish";
    /**
     * This is the action the launcher sends when its user setup ends. onCreate registers for it,
     * and the receiver checks it again.
     */
    public static final String ACTION_LINSPIRER_INIT_END = "com.android.launcher3.mdm.INIT_USER_OK";

    /**
     * Written by the HTTP success callback and read by the init-end receiver. While it is still
     * null, the receiver ignores even a successful init-end broadcast.
     */
    PersonMessage personMessage;
    private BroadcastReceiver linspirerInitEndReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if( intent != null){
                if(intent.getAction() != null){
                    if(intent.getAction().equals(ACTION_LINSPIRER_INIT_END)){
                        // A broadcast without the isOK extra counts as a failure and is only
                        // logged.
                        boolean isSuc = intent.getBooleanExtra("isOK", false);
                        if(isSuc){
                            if( personMessage != null){
                                // Login state is stored here rather than in the HTTP callback, so
                                // it is written only after the launcher confirms. The password is
                                // taken from the field as it reads at that moment.
                                SharePreferenceUtil.saveLoginMessage(personMessage);
                                SharePreferenceUtil.setPassword(LinspirerLoginActivity.this, passwordEt.getText().toString());
                                // The global switch is updated before it is saved, because
                                // setHuanXinSwitch reads the value from EaseConstant.
                                EaseConstant.HUANXIN_SWITCH  = personMessage.getData().getHuanxinSwitch();
                                SharePreferenceUtil.login();
                                SharePreferenceUtil.setHuanXinSwitch(EaseConstant.HUANXIN_SWITCH);
                                SharePreferenceUtil.setNoteBookSwitch( personMessage.getData().getNoteSwitch());
                                finish();
                            }
                        }else {
                            Log.w("login", "linspirer init user fail.");
                        }
                    }
                }
            }
        }
    };
    long[] mHits = new long[COUNTS];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityHook.hookOrientation(this);
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, otherwise it
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_linspirer_login);
        // Binding must follow setContentView so the @BindView fields resolve, and initView depends
        // on those fields.
        ButterKnife.bind(this);
        initView();

        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(ACTION_LINSPIRER_INIT_END);
        // The receiver stays registered for the life of the activity and is released in onDestroy.
        registerReceiver(linspirerInitEndReceiver, mIntentFilter);

        Intent intent = new Intent(BaseActivity.FINISH_ACTIVITY);
        sendBroadcast(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes the splash screen each time this screen comes back to the foreground.
        FinishActivityManager.getManager().finishActivity(SplashActivity.class);

        // Posting to a view's queue defers the popup until the view is attached to a window.
        btn_psd_visible.post(new Runnable() {
            @Override
            public void run() {
                // A missing extra defaults to false, so the prompt appears only when the caller
                // asks for it.
                if (getIntent() != null && getIntent().getBooleanExtra("show_no_vip_message", false)) {
                    showNoVipMessage();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(linspirerInitEndReceiver);
    }

    private void initView() {
        // Prefills the field with the stored user id.
        usernameEt.setText(SharePreferenceUtil.getUserId());
        usernameEt.addTextChangedListener(new TextWatcher() {
            private int editStart;
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cursor is read after the edit, so for one typed character, editStart - 1 is
                // that character's index.
                editStart = usernameEt.getSelectionStart();
                editEnd = usernameEt.getSelectionEnd();
                // Empty text skips both checks, so the field can always be cleared.
                if (StringUtil.isNotEmpty(s.toString(), false)) {
                    if (!StringUtil.isLetterOrDigit(s.toString())) {
                        ToastUtil.showText(getString(R.string.Only_numbers_or_letters_can_be_entered));
                        // For example, typing "#" after "ab" gives editStart 3, and delete(2, 3)
                        // removes just the "#".
                        s.delete(editStart - 1, editEnd);
                        int tempSelection = editStart;
                        // setText runs this watcher again on the shortened text, which then passes
                        // the checks.
                        usernameEt.setText(s);
                        usernameEt.setSelection(tempSelection);
                    }
                    // For example, a 17th character typed at the end gives editStart 17, and
                    // delete(16, 17) brings the length back to 16.
                    if (s.toString().length() > 16) {
                        ToastUtil.showText(getString(R.string.Only_enter_16_characters));
                        s.delete(editStart - 1, editEnd);
                        int tempSelection = editStart;
                        usernameEt.setText(s);
                        usernameEt.setSelection(tempSelection);
                    }
                }
            }
        });
        passwordEt.addTextChangedListener(new TextWatcher() {
            private int editStart;
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Applies the same letter-or-digit and 16-character rules as the user name
                // watcher, with the same delete-before-cursor step.
                editStart = passwordEt.getSelectionStart();
                editEnd = passwordEt.getSelectionEnd();
                if (StringUtil.isNotEmpty(s.toString(), false)) {
                    if (!StringUtil.isLetterOrDigit(s.toString())) {
                        ToastUtil.showText(getString(R.string.Only_numbers_or_letters_can_be_entered));
                        s.delete(editStart - 1, editEnd);
                        int tempSelection = editStart;
                        passwordEt.setText(s);
                        passwordEt.setSelection(tempSelection);
                    }
                    if (s.toString().length() > 16) {
                        ToastUtil.showText(R.string.Only_enter_16_characters);
                        s.delete(editStart - 1, editEnd);
                        int tempSelection = editStart;
                        passwordEt.setText(s);
                        passwordEt.setSelection(tempSelection);
                    }
                }

            }
        });
        // This call replaces the click listener that ButterKnife bound for this view in onCreate,
        // so this handler alone runs on a tap.
        btn_psd_visible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("pass", passwordEt.getInputType() + "   128  144");
                // The branch taken depends on whether the input type equals exactly the
                // visible-password variation.
                if (passwordEt.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    //隐藏
                    passwordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    Editable etable = passwordEt.getText();
                    // Moves the cursor to the end so it sits after the last character once the
                    // input type has changed.
                    Selection.setSelection(etable, etable.length());
                    btn_psd_visible.setImageResource(R.drawable.login_eye_close);
                } else {
                    passwordEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    //显示
                    Editable etable = passwordEt.getText();
                    Selection.setSelection(etable, etable.length());
                    btn_psd_visible.setImageResource(R.drawable.login_eye_open);
                }
            }
        });
    };


    @OnClick({R.id.login_tv})
    public void onViewClicked() {

        // Disabled to block repeat taps while a request is running. check() re-enables it when it
        // fails, and every HTTP callback re-enables it.
        loginTv.setEnabled(false);

        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            Log.d("linspirer_test", "hideSoftInputFromWindow....................");
        }
        Log.d("linspirer_test", "hideSoftInput");
        // This flag is stored before validation, so even an attempt that fails records it.
        SharePreferenceUtil.setValue(this, "isFirst", "1");
        if(check()){
            HttpImpl http = new HttpImpl();
            http.login(new HttpInterface() {
                @Override
                public void success(String response) {
                    // Re-enabled first, so every outcome below leaves the button usable.
                    loginTv.setEnabled(true);
                    Log.d("xxxxxx",""+response);
                    // An empty response shows nothing to the user.
                    if(StringUtil.isNotEmpty(response,false)){
                        Gson gson = new Gson();
                        personMessage = gson.fromJson(response,PersonMessage.class);
                        // Success needs a parsed object, a meta part whose isSuccess is true, and
                        // a data part.
                        if(personMessage != null && personMessage.getMeta() != null && personMessage.getMeta().isSuccess() && personMessage.getData() != null) {

                            // A VIP flag equal to the no_vip string shows the prompt and skips the
                            // launcher broadcast and the later setup.
                            if (UiUtil.getString(R.string.no_vip).equals(personMessage.getData().getVipFlag())) {
                                showNoVipMessage();
                            }else {
                                // LinspirerUtil adds a fixed prefix to the school id before
                                // sending it.
                                LinspirerUtil.sendLoginFinishBroadcastToLinspirer(LinspirerLoginActivity.this, personMessage.getData().getUserId(),
                                        personMessage.getData().getName(), personMessage.getData().getSchoolId(),
                                        personMessage.getData().getClassName(), personMessage.getData().getHeadimageurl());

                                EaseConstant.HUANXIN_SWITCH  =  personMessage.getData().getHuanxinSwitch();
                                Intent intent = new Intent(LinspirerLoginActivity.this, NewHomeActivity.class);
                                intent.putExtra("huan_xin_switch",  personMessage.getData().getHuanxinSwitch());
                                SharePreferenceUtil.setHuanXinSwitch(EaseConstant.HUANXIN_SWITCH);
                                SharePreferenceUtil.setNoteBookSwitch( personMessage.getData().getNoteSwitch());
                                // The push alias comes from the stored value in
                                // SharePreferenceUtil, not from the response.
                                PushUtil.setAlias(MyApplication.getContext(), SharePreferenceUtil.getMipush());

                                MyApplication.huanxinLogin(LinspirerLoginActivity.this);
                            }
                        }else {
                            // When meta is present, its message is appended to the generic failure
                            // text.
                            if(personMessage != null && personMessage.getMeta() != null){
                                ToastUtil.showText(UiUtil.getString(R.string.login_fail)+personMessage.getMeta().getMessage());
                            }else {

                                ToastUtil.showText(UiUtil.getString(R.string.login_fail));
                            }
                        }
                    }
                }
                @Override
                public void fail(String message) {
                    loginTv.setEnabled(true);
                    ToastUtil.showText(UiUtil.getString(R.string.login_fail));
                }

                @Override
                public void netError() {
                    // A network error only re-enables the button and shows no toast.
                    loginTv.setEnabled(true);
                }
            }, usernameEt.getText().toString(), passwordEt.getText().toString());
        };
    }

    /**
     * Checks the user name first, then the password. Each failure shows its own toast, re-enables
     * the button and returns false.
     */
    private boolean check() {
        if (!StringUtil.isNotEmpty(usernameEt.getText().toString(), false)) {

            ToastUtil.showText(UiUtil.getString(R.string.please_input_username));
            loginTv.setEnabled(true);
            return false;
        } else if (!StringUtil.isNotEmpty(passwordEt.getText().toString(), false)) {
            loginTv.setEnabled(true);
            ToastUtil.showText(UiUtil.getString(R.string.please_input_password));
            return false;
        }
        return true;
    }

    private void showNoVipMessage() {
        // Builds a prompt with the no-VIP message whose exit action dismisses it, then shows it.
        promptCommonWindow = new ShowPopPromptCommonWindow(this, 8, UiUtil.getString(R.string.no_vip_message), new ShowPopPromptCommonWindow.ExitInterface() {
            @Override
            public void exit() {
                promptCommonWindow.canclePopUpWindow();
            }
        },
                false);
        promptCommonWindow.showAtLocationPopupWindow();

    }

    /**
     * 发送登录结果给领创 APK（发送广播）
     */
    private void sendLoginFinishBroadcastToLinspirer(String userid, String username, String schoolid, String classname, String txurl) {

        Intent intent = new Intent(ACTION_LOGIN_FINISH);
        intent.putExtra("userid", userid);
        intent.putExtra("username", username);
        intent.putExtra("schoolid", "cloudschool.vendor.example." + schoolid);
        intent.putExtra("classname", classname);
        intent.putExtra("txurl", txurl);
        sendBroadcast(intent);
        Log.d("MIC", "sendLoginFinishBroadcastToLinspirer:userid="+ userid + ",username=" + username + ",schoolid=" + schoolid + ",classname=classname" + txurl);
    }

    @OnClick({R.id.txt_close, R.id.txt_wifi_setting, R.id.btn_psd_visible})
    public void onViewClicked(View view) {
        // Only the close and Wi-Fi ids have cases here. The visibility button's click is handled
        // by the listener set in initView.
        switch (view.getId()) {
            case R.id.txt_close:
                finish();
                break;
            case R.id.txt_wifi_setting:
                // Opens the system Wi-Fi settings screen on top of this one.
                Intent wifiSettingsIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(wifiSettingsIntent);
                break;
        }
    }
}
