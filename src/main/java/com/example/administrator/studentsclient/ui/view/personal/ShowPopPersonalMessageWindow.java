/*
 * A full-screen pop-up that shows an account, school, name and phone number, built from
 * pop_personal_message_window. The four values are written into the bound text views at
 * construction. Both the back and the modify buttons close the window.
 */
package com.example.administrator.studentsclient.ui.view.personal;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.ui.common.ShowPopUpWindow;

public class ShowPopPersonalMessageWindow extends ShowPopUpWindow {

    @BindView(R.id.account_tv)
    TextView accountTv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.school_tv)
    TextView schoolTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.modify_tv)
    TextView modifyTv;
    @BindView(R.id.telphone_tv)
    TextView telphoneTv;
    private Activity context;

    /**
     * The values are shown as given; this window offers no setters to change them after
     * construction.
     */
    public ShowPopPersonalMessageWindow(Activity context, String account, String school, String name, String telphone) {
        super.setContext(context);
        this.context = context;
        initBasePopWindow(R.layout.pop_personal_message_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Constants.POP_ALL);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, getView());
        // These setText calls must follow ButterKnife.bind, since the TextView fields are null
        // before it.
        accountTv.setText(account);
        schoolTv.setText(school);
        nameTv.setText(name);
        telphoneTv.setText(telphone);
    }

    /**
     * Both ids take the same path here: each one simply closes the pop-up.
     */
    @OnClick({R.id.back_tv, R.id.modify_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                canclePopUpWindow();
                break;
            case R.id.modify_tv:
                canclePopUpWindow();
                break;
        }
    }
}
