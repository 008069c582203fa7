/*
 * Takes a username and password of letters and digits, at most 16 characters each, and sends them
 * through HttpImpl.login. On a successful reply that isn't flagged as non-VIP, it saves the
 * returned profile and switches, opens NewHomeActivity and finishes. The login button is disabled
 * on click and enabled again on every outcome: invalid input, success, failure and network error.
 * The non-VIP prompt is shown either for a non-VIP reply or when the launching intent carries
 * show_no_vip_message.
 */
package com.example.administrator.studentsclient.activity.homeentrance;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.application.MyApplication;
import com.example.administrator.studentsclient.bean.personal.PersonMessage;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.push.PushUtil;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopPromptCommonWindow;
import com.example.administrator.studentsclient.utils.FinishActivityManager;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.SoftInputUtil;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;
import com.hyphenate.easeui.EaseConstant;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.username_et)
    EditText usernameEt;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.btn_psd_visible)
    ImageView btn_psd_visible;

    /**
     * Holds the parsed reply of the latest login and is replaced on each successful response.
     */
    PersonMessage personMessage;
    /**
     * Kept in a field so the popup's exit callback can dismiss the same window it belongs to.
     */
    private ShowPopPromptCommonWindow promptCommonWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_layout);
        ButterKnife.bind(this);
        SoftInputUtil.hideSoftInput(this);
        initView();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.android.launcher3.mdm.INIT_USER_OK");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }

    @Override
    protected void onResume() {
        super.onResume();
        FinishActivityManager.getManager().finishActivity(SplashActivity.class);
        // Posted to a view so the popup opens after the layout is attached. The extra is checked
        // on every resume, so the prompt shows again each time while the intent carries the flag.
        btn_psd_visible.post(new Runnable() {
            @Override
            public void run() {
                if (getIntent() != null && getIntent().getBooleanExtra("show_no_vip_message", false)) {
                    showNoVipMessage();
                }
            }
        });
    }

    private void initView() {
        // Pre-fills the username stored by an earlier session.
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
                // The cursor position is read before any edit, so the deletion below removes text
                // just before it.
                editStart = usernameEt.getSelectionStart();
                editEnd = usernameEt.getSelectionEnd();
                // If the text holds anything other than a letter or digit, the character before
                // the cursor and any selected range are removed. For example, typing '#' after
                // 'ab' leaves the cursor at 3, and delete(2, 3) gives 'ab' again.
                if (StringUtil.isNotEmpty(s.toString(), false) && !StringUtil.isLetterOrDigit(s.toString())) {
                    ToastUtil.showText(getString(R.string.Only_numbers_or_letters_can_be_entered));
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    usernameEt.setText(s);
                    usernameEt.setSelection(tempSelection);
                }
                // This runs after the character check on the same text. A 17th character typed at
                // the end gives delete(16, 17), which cuts the text back to 16.
                if (StringUtil.isNotEmpty(s.toString(), false) && s.toString().length() > 16) {
                    ToastUtil.showText(getString(R.string.Only_enter_16_characters));
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    usernameEt.setText(s);
                    usernameEt.setSelection(tempSelection);
                }
            }
        });
        passwordEt.addTextChangedListener(new TextWatcher() {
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
                editStart = passwordEt.getSelectionStart();
                editEnd = passwordEt.getSelectionEnd();
                // Same letter-or-digit and 16-character rules as the username field.
                if (StringUtil.isNotEmpty(s.toString(), false) && !StringUtil.isLetterOrDigit(s.toString())) {
                    ToastUtil.showText(getString(R.string.Only_numbers_or_letters_can_be_entered));
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    passwordEt.setText(s);
                    passwordEt.setSelection(tempSelection);
                }
                if (StringUtil.isNotEmpty(s.toString(), false) && s.toString().length() > 16) {
                    ToastUtil.showText(R.string.Only_enter_16_characters);
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    passwordEt.setText(s);
                    passwordEt.setSelection(tempSelection);
                }
            }
        });


        btn_psd_visible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("pass", passwordEt.getInputType() + "   128  144");
                // The check matches only the exact value set in the else branch, which has no
                // class bits. Any other input type, including the hidden type set just below,
                // counts as hidden, so a tap from that state shows the password.
                if (passwordEt.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    passwordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    Editable etable = passwordEt.getText();
                    // Moves the cursor to the end after the input type changes.
                    Selection.setSelection(etable, etable.length());
                    btn_psd_visible.setImageResource(R.drawable.login_eye_close);
                } else {
                    passwordEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    Editable etable = passwordEt.getText();
                    Selection.setSelection(etable, etable.length());
                    btn_psd_visible.setImageResource(R.drawable.login_eye_open);
                }
            }
        });
    }

    @OnClick(R.id.login_tv)
    public void onViewClicked() {
        // Disabled first so a second tap can't send a second request. Each exit path below enables
        // it again.
        loginTv.setEnabled(false);
        if (check()) {
            new HttpImpl().login(new HttpInterface() {
                @Override
                public void success(String response) {
                    loginTv.setEnabled(true);
                    Log.d("xxxxxx", "" + response);
                    if (StringUtil.isNotEmpty(response, false)) {
                        // Parsed with Gson into PersonMessage. A login counts as accepted only
                        // when meta reports success and data is present.
                        personMessage = new Gson().fromJson(response, PersonMessage.class);
                        if (personMessage != null && personMessage.getMeta() != null && personMessage.getMeta().isSuccess() && personMessage.getData() != null) {
                            // The VIP flag is compared with a string resource. When they match,
                            // the prompt is shown, the user stays on this screen and nothing is
                            // saved.
                            if (UiUtil.getString(R.string.no_vip).equals(personMessage.getData().getVipFlag())) {
                                showNoVipMessage();
                            } else {
                                //如果登录成功，保存密码
                                SharePreferenceUtil.setPassword(getActivity(), passwordEt.getText().toString());
                                //保存环信开关
                                EaseConstant.HUANXIN_SWITCH = personMessage.getData().getHuanxinSwitch();
                                // Saved from EaseConstant.HUANXIN_SWITCH, so it has to come after
                                // the assignment above.
                                SharePreferenceUtil.setHuanXinSwitch(EaseConstant.HUANXIN_SWITCH);
                                //保存记事本开关
                                SharePreferenceUtil.setNoteBookSwitch(personMessage.getData().getNoteSwitch());
                                //跳到首页
                                Intent loginIntent = new Intent(LoginActivity.this, NewHomeActivity.class);
                                // The new screen also gets the switch directly as the extra
                                // huan_xin_switch.
                                loginIntent.putExtra("huan_xin_switch", personMessage.getData().getHuanxinSwitch());
                                startActivity(loginIntent);

                                //保存个人信息
                                SharePreferenceUtil.saveLoginMessage(personMessage);
                                //保存登录状态
                                SharePreferenceUtil.login();
                                //登录小米推送
                                PushUtil.setAlias(MyApplication.getContext(), SharePreferenceUtil.getMipush());
                                //登录环信
                                MyApplication.huanxinLogin(LoginActivity.this);

                                // Closing the login screen means back navigation from the home
                                // screen won't return here.
                                finish();
                            }
                        } else if (personMessage != null && personMessage.getMeta() != null) {
                            // Meta came back without success, or data is missing, so the server's
                            // message is added to the generic failure text.
                            ToastUtil.showText(UiUtil.getString(R.string.login_fail) + personMessage.getMeta().getMessage());
                        } else {
                            // An empty response shows no message here; only the button is enabled
                            // again.
                            ToastUtil.showText(UiUtil.getString(R.string.login_fail));
                        }
                    }
                }

                @Override
                public void fail(String str) {
                    loginTv.setEnabled(true);
                    ToastUtil.showText(UiUtil.getString(R.string.login_fail));
                }

                @Override
                public void netError() {
                    // A network error only enables the button again and shows nothing from this
                    // class.
                    loginTv.setEnabled(true);
                }
            }, usernameEt.getText().toString(), passwordEt.getText().toString());
        }
    }

    private boolean check() {
        // The username is checked first, so at most one prompt appears. The method returns true
        // only when both fields are non-empty according to StringUtil.isNotEmpty with false.
        boolean isRightInut = false;
        if (!StringUtil.isNotEmpty(usernameEt.getText().toString(), false)) {
            ToastUtil.showText(UiUtil.getString(R.string.please_input_username));
            loginTv.setEnabled(true);
        } else if (!StringUtil.isNotEmpty(passwordEt.getText().toString(), false)) {
            loginTv.setEnabled(true);
            ToastUtil.showText(UiUtil.getString(R.string.please_input_password));
        } else {
            isRightInut = true;
        }
        return isRightInut;
    }

    private void showNoVipMessage() {
        // A new window is built on each call. Its exit callback only dismisses that window.
        promptCommonWindow = new ShowPopPromptCommonWindow(LoginActivity.this, 8, UiUtil.getString(R.string.no_vip_message), new ShowPopPromptCommonWindow.ExitInterface() {
            @Override
            public void exit() {
                promptCommonWindow.canclePopUpWindow();
            }
        }, false);
        promptCommonWindow.showAtLocationPopupWindow();
    }
}
