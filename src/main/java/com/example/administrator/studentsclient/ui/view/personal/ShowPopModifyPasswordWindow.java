/*
 * Collects an old password, a new password and its confirmation in a full-screen popup. Each field
 * gets its own TextWatcher, which removes a just-typed character once the text stops being letters
 * or digits. On confirm, all three strings must be non-empty and 6 to 16 characters long before
 * they go to ModifyPasswordInterface.onModify and the popup closes. Otherwise a toast asks for
 * input or for the length range.
 */
package com.example.administrator.studentsclient.ui.view.personal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.ui.common.ShowPopUpWindow;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;

/**
 * 修改密码
 */

public class ShowPopModifyPasswordWindow extends ShowPopUpWindow {

    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.modify_password_tv)
    TextView modifyPasswordTv;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    @BindView(R.id.old_password_et)
    EditText oldPasswordEt;
    @BindView(R.id.new_password_et)
    EditText newPasswordEt;
    @BindView(R.id.confirm_password_et)
    EditText confirmPasswordEt;
    @BindView(R.id.pop_layout)
    LinearLayout popLayout;
    private Activity context;
    private ModifyPasswordInterface modifyPasswordInterface;

    @SuppressLint({"WrongConstant", "NewApi"})
    public ShowPopModifyPasswordWindow(Activity context, ModifyPasswordInterface modifyPasswordInterface) {
        super.setContext(context);
        this.context = context;
        this.modifyPasswordInterface = modifyPasswordInterface;
        setOutSideTouch(false);
        initBasePopWindow(R.layout.pop_modify_password_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Constants.POP_ALL);
        setPopViewBg(new ColorDrawable(0xB0D7D7D7));
        ButterKnife.bind(this, getView());
        // Each watcher is tied to its own EditText so that it can read that field's cursor.
        oldPasswordEt.addTextChangedListener(getTextWatcher(oldPasswordEt));
        newPasswordEt.addTextChangedListener(getTextWatcher(newPasswordEt));
        confirmPasswordEt.addTextChangedListener(getTextWatcher(confirmPasswordEt));
    }

    @OnClick({R.id.back_tv, R.id.confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                canclePopUpWindow();
                break;
            case R.id.confirm_tv:
                String oldPassword = oldPasswordEt.getText().toString();
                String newPassword = newPasswordEt.getText().toString();
                String confirmPassword = confirmPasswordEt.getText().toString();
                // Any empty field shows the general input prompt and stops here.
                if (oldPassword.isEmpty() || newPassword.isEmpty() || confirmPassword.isEmpty()) {
                    ToastUtil.showText(R.string.please_input_password);
                } else {
                    // Every field must pass StringUtil.isNotEmpty and be 6 to 16 characters long.
                    // This method does not compare the new password with its confirmation; all
                    // three go to onModify.
                    if (StringUtil.isNotEmpty(oldPassword, false) &&
                            StringUtil.isNotEmpty(newPassword, false) &&
                            StringUtil.isNotEmpty(confirmPassword, false) && oldPassword.length()>=6&&oldPassword.length()<=16&&newPassword.length()>=6&&newPassword.length()<=16&&confirmPassword.length()>=6&&confirmPassword.length()<=16) {
                        modifyPasswordInterface.onModify(oldPassword, newPassword, confirmPassword);
                        canclePopUpWindow();
                    } else {
                        // Shows the 6–16 toast when any length is out of range; for example, an
                        // old password "abc12" (5 characters) fails the first test. If all lengths
                        // pass but isNotEmpty rejects a field, no toast appears.
                        if (oldPassword.length()<6||oldPassword.length()>16||(!((newPassword.length()>=6&&newPassword.length()<=16)&&(confirmPassword.length()>=6&&confirmPassword.length()<=16)))){
                            ToastUtil.showText(context.getString(R.string.please_input_6_16_new_password));
                        }
                    }
                }
                break;
        }
    }

    /**
     * Builds a watcher that checks the whole text after each change, not just the new character.
     */
    private TextWatcher getTextWatcher(final EditText editText) {
        TextWatcher textWatcher = new TextWatcher() {
            private int editStart;
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The selection is read before the delete, because it marks where the rejected
                // character is taken to end.
                editStart = editText.getSelectionStart();
                editEnd = editText.getSelectionEnd();
                // Empty text is skipped, so clearing a field never triggers the toast.
                if (StringUtil.isNotEmpty(s.toString(), false)) {
                    if (!StringUtil.isLetterOrDigit(s.toString())) {
                        ToastUtil.showText(R.string.Only_numbers_or_letters_can_be_entered);
                        // Removes everything from one position before the selection start up to
                        // the selection end; with no selection, that is the character just typed.
                        s.delete(editStart - 1, editEnd);
                        int tempSelection = editStart;
                        // Setting the text again runs the field's watchers, so this check repeats
                        // on the shortened text.
                        editText.setText(s);
                        editText.setSelection(tempSelection);
                    }
                }

            }
        };
        return textWatcher;
    }

    /**
     * 修改密码
     */
    public interface ModifyPasswordInterface {
        /**
         * Receives all three fields, each 6 to 16 characters long.
         */
        void onModify(String oldPassword, String newPassword, String confirmPassword);
    }
}
