/*
 * Collects feedback text and a contact phone number, validates both, and posts them with the
 * stored uid through HttpImpl, showing a loading dialog meanwhile. The send button is disabled and
 * a touch-swallowing overlay is shown for the duration of the request; each of the three callbacks
 * restores them, and only a successful reply whose data field is non-zero closes the screen. An
 * input filter rejects certain characters in the feedback box. Leaving through the title back view
 * or the Back key asks for confirmation whenever either field holds text.
 */
package com.example.administrator.studentsclient.activity.personal;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.bean.personal.feedback.FeedBackBean;
import com.example.administrator.studentsclient.bean.personal.feedback.FeedBackParamBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpCallback;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopPromptCommonWindow;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedbackActivity extends BaseActivity {
    private static final String REGEX_EMAIL = "^\\w+((-\\w+)|(\\.\\w+))*\\@[A-Za-z0-9]+((\\.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]+$";
    private static final String REGEX_TEL = "^1[3|4|5|8][0-9]\\d{8}$";
    /**
     * Through String.matches, which must match the whole input, this unanchored pattern accepts 5
     * to 15 digits with no leading zero, e.g. "10001" but not "01234".
     */
    private static final String REGEX_QQ = "[1-9]\\d{4,14}";
    @BindView(R.id.ed_input_feedback)
    EditText mEdInputFeedBack;
    @BindView(R.id.ed_input_contact_phone_email)
    EditText mEdInputContactPhoneEmail;
    @BindView(R.id.btn_feedback_send)
    Button mBtnFeedBackSend;
    @BindView(R.id.no_enable_v)
    View noEnableV;

    /**
     * Shown just before the request and cancelled in every callback, so it never outlives the
     * request.
     */
    private LoadingDialog loadingDialog;
    private ShowPopPromptCommonWindow promptCommonWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this, UiUtil.getString(R.string.uploading), true);
        // Only the feedback box gets the filter; the contact field accepts any input.
        mEdInputFeedBack.setFilters(new InputFilter[]{inputFilter});
    }

    /**
     * Checks run in order and stop at the first failure: empty text, more than 600 characters, a
     * blank contact, and a contact rejected by StringUtil.isPhone. A 601-character message stops
     * at the second check, and an email address stops at the phone check.
     */
    private void sendFeedbackMsg() {
        String inputFeedBackInfo = mEdInputFeedBack.getText().toString();
        if (TextUtils.isEmpty(inputFeedBackInfo)) {
            ToastUtil.showText("请输入内容");
            return;
        } else if (inputFeedBackInfo != null && inputFeedBackInfo.length() > 600) {
            ToastUtil.showText("最多数入600字");
            return;
        }
        String contactInfo = mEdInputContactPhoneEmail.getText().toString();
        // Trimming only affects this test: a contact of spaces counts as missing, but the
        // untrimmed value is what isPhone checks and what gets sent.
        if (TextUtils.isEmpty(contactInfo.trim())) {
            ToastUtil.showText("请输入联系方式");
        } else {
            boolean isPhone = StringUtil.isPhone(contactInfo);
            if (!isPhone) {
                ToastUtil.showText("请输入正确的手机号");
            } else {
                //这里用phone网络请求
                loadingDialog.showDialog();
                FeedBackParamBean param = new FeedBackParamBean();
                param.setContactWay(contactInfo);
                param.setFeedBackContent(inputFeedBackInfo);
                param.setUid(SharePreferenceUtil.getUid());
                // Disabling before the request blocks a second send while it is in flight;
                // onSuccess, onFailure and onNetConnectFailure all re-enable.
                setSubmitTv(false);
                new HttpImpl().sendFeedbackMsg(param, new HttpCallback() {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        loadingDialog.cancelDialog();
                        // The button is re-enabled before parsing, so it stays usable whatever
                        // convertJson decides.
                        setSubmitTv(true);
                        convertJson(response);
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        super.onFailure(statusCode, error_msg);
                        loadingDialog.cancelDialog();
                        ToastUtil.showText(UiUtil.getString(R.string.commit_fail));
                        setSubmitTv(true);
                    }

                    @Override
                    public void onNetConnectFailure() {
                        super.onNetConnectFailure();
                        loadingDialog.cancelDialog();
                        setSubmitTv(true);
                    }
                });
            }
        }
    }

    /**
     * true gives an enabled button with white text and a hidden overlay; false gives a disabled
     * button with grey text and a visible overlay whose touch listener returns true, consuming
     * every touch that reaches it.
     */
    private void setSubmitTv(boolean b) {
            //提交按钮设置是否可以点击
            mBtnFeedBackSend.setEnabled(b);
            if(b){
                noEnableV.setVisibility(View.GONE);
                mBtnFeedBackSend.setTextColor(UiUtil.getColor(R.color.white));
            }else {
                noEnableV.setVisibility(View.VISIBLE);
                noEnableV.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
                mBtnFeedBackSend.setTextColor(UiUtil.getColor(R.color.color_cccccc));
            }
    }

    /**
     * A data value of 0 shows the failure toast and keeps the screen open; any other value shows
     * success and finishes.
     */
    private void convertJson(String json) {
        FeedBackBean bean = new Gson().fromJson(json, FeedBackBean.class);
      if(bean.getData()==0){
          ToastUtil.showText(UiUtil.getString(R.string.commit_fail));
      }else {
            ToastUtil.showText("提交成功");
            finish();
      }

    }

    @OnClick({R.id.tv_feedback_title_back, R.id.btn_feedback_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_feedback_title_back:
                checkContentIsEmpty();
                break;
            case R.id.btn_feedback_send:
                // Sending also passes through PreventContinuousClicksUtils.isClickable, keyed by
                // the string shown, so a tap it rejects does nothing.
                if (PreventContinuousClicksUtils.isClickable("tv_feedback_title_back")) {
                    sendFeedbackMsg();
                }
                break;
        }
    }

    /**
     * @param data  手机号或者邮箱
     * @param resex 对应的正则表达式
     * @return 是否匹配
     */
    public static boolean checkRegex(String data, String resex) {
        if (data == null) {
            return false;
        }
        return data.matches(resex);
    }

    /**
     * 校验邮箱是否合法
     *
     * @param emaile 邮箱
     * @return boolean
     */
    public static boolean checkEmaile(String emaile) {
        if (emaile == null) {
            return false;
        }
        String reg = "^\\w+((-\\w+)|(\\.\\w+))*\\@[A-Za-z0-9]+((\\.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]+$";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(emaile);
        boolean rs = m.matches();
        return rs;
    }

    /**
     * Checks each inserted chunk as a whole: if StringUtil.isMatcher accepts it, the entire chunk,
     * even a paste, is dropped by returning "" and a toast is shown; returning null keeps the
     * input unchanged.
     */
    private InputFilter inputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            boolean isMatcher = StringUtil.isMatcher(source.toString());
            if (isMatcher) {
                ToastUtil.showText(UiUtil.getString(R.string.forbidden_input_expression));
                return "";
            }
            //source就是你新输入的字符
            //dest就是之前EditText里的字符
            return null;
        }
    };

    /**
     * Only when both fields are empty does the screen close at once; text of spaces counts as
     * content here. Otherwise a popup asks first, and its exit callback closes the popup and then
     * the activity.
     */
    private void checkContentIsEmpty() {
        if (TextUtils.isEmpty(mEdInputFeedBack.getText().toString()) && TextUtils.isEmpty(mEdInputContactPhoneEmail.getText().toString())) {
            finish();
        } else {
            promptCommonWindow = new ShowPopPromptCommonWindow(this, Constants.POP_ALL, UiUtil.getString(R.string.give_up_feedback), new ShowPopPromptCommonWindow.ExitInterface() {
                @Override
                public void exit() {
                    promptCommonWindow.canclePopUpWindow();
                    finish();
                }
            });
            promptCommonWindow.showAtLocationPopupWindow();
        }
    }

    /**
     * Back skips super.onKeyDown, so leaving by the Back key goes only through
     * checkContentIsEmpty; other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean back;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            checkContentIsEmpty();
            back = false;
        } else {
            back = super.onKeyDown(keyCode, event);
        }
        return back;
    }
}
