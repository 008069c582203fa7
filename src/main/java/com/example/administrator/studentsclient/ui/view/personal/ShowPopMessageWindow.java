/*
 * Shows a full-screen popup with a text message and two buttons. The constructor inflates
 * pop_message_window, binds the views and sets the text. Either button only dismisses the popup,
 * so the window reports nothing back to the caller.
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
import com.example.administrator.studentsclient.application.MyApplication;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.ui.common.ShowPopUpWindow;

public class ShowPopMessageWindow extends ShowPopUpWindow {

    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    @BindView(R.id.message_tv)
    TextView messageTv;
    private MyApplication application;
    private Activity context;
    private String message;

    public ShowPopMessageWindow(Activity context, String message) {
        super.setContext(context);
        this.context = context;
        application = (MyApplication) context.getApplicationContext();
        initBasePopWindow(R.layout.pop_message_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Constants.POP_ALL);
        setPopViewBg(new ColorDrawable(0xB0D7D7D7));
        ButterKnife.bind(this, getView());
        // messageTv exists only after ButterKnife.bind, so the text is set last.
        messageTv.setText(message);
    }

    /**
     * Confirm and cancel behave the same: both just call canclePopUpWindow.
     */
    @OnClick({R.id.confirm_tv, R.id.cancel_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_tv:
                canclePopUpWindow();
                break;
            case R.id.cancel_tv:
                canclePopUpWindow();
                break;
        }
    }
}
