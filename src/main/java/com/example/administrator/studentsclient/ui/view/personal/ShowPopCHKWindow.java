/*
 * Shows a full-screen confirmation popup with cancel and confirm controls. Confirm reports through
 * ExitInterface.exit; cancel only closes the window.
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

//答题答完弹窗
public class ShowPopCHKWindow extends ShowPopUpWindow {
    private Activity context;
    private MyApplication application;
    @BindView(R.id.cancel_rl)
    RelativeLayout cancelRl;
    @BindView(R.id.confirm_rl)
    RelativeLayout confirmRl;
    /**
     * Callback for the confirm control. It is used without a null check, so a non-null instance
     * must be passed in.
     */
    private ExitInterface exitInterface;

    public ShowPopCHKWindow(Activity context, int orientation,ExitInterface exitInterface) {
        super.setContext(context);
        this.context = context;
        this.exitInterface = exitInterface;
        application = (MyApplication) context.getApplicationContext();
        // The orientation argument goes through unchanged as the last initBasePopWindow parameter,
        // where some other windows here pass a Constants value.
        initBasePopWindow(R.layout.pop_chkisallanswer_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, orientation);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, getView());
    }

    public interface ExitInterface{
        public void exit();
    }

    @OnClick({R.id.cancel_rl, R.id.confirm_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_rl:
                canclePopUpWindow();
                break;
            case R.id.confirm_rl:
                //接口回调
                exitInterface.exit();
                canclePopUpWindow();
                break;
        }
    }
}
