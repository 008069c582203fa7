/*
 * A confirm-to-leave pop-up for practice that tapping outside does not dismiss. The exit button
 * passes control to the caller's ExitInterface. The continue button just closes the window.
 */
package com.example.administrator.studentsclient.ui.view.personal;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.ui.common.ShowPopUpWindow;

public class ShowPopPracticeExitWindow extends ShowPopUpWindow {
    private ExitInterface exitInterface;

    /**
     * The orientation value goes straight to initBasePopWindow in place of the fixed
     * Constants.POP_ALL that the other windows use.
     */
    public ShowPopPracticeExitWindow(Activity context, int orientation, ExitInterface exitInterface) {
        super.setContext(context);
        this.exitInterface = exitInterface;
        setOutSideTouch(false);
        initBasePopWindow(R.layout.pop_practice_exit_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, orientation);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, getView());
    }

    @OnClick({R.id.exit_practice_tv, R.id.continue_practice_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Exit does not close the pop-up itself; the exit() callback has to handle dismissal.
            // With a null interface, the tap does nothing.
            case R.id.exit_practice_tv:
                if(exitInterface != null){
                    exitInterface.exit();
                }
                break;
            case R.id.continue_practice_tv:
                canclePopUpWindow();
                break;
        }
    }

    /**
     * The single callback, which runs only when the exit button is tapped.
     */
    public interface ExitInterface {
        void exit();
    }
}
