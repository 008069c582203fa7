/*
 * A full-screen confirm or cancel prompt that closes itself before it reports the user's choice.
 * The constructor builds the base pop-up from pop_note_commit_window and binds the buttons.
 * onViewClicked then calls the optional OnPopClickListener.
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

public class ShowPopNoteCommitWindow extends ShowPopUpWindow {
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    private OnPopClickListener onPopClickListener;

    /**
     * The listener may be null; clicks still close the window, and the null checks below skip the
     * callback.
     */
    public ShowPopNoteCommitWindow(Activity context, OnPopClickListener onPopClickListener) {
        super.setContext(context);
        this.onPopClickListener = onPopClickListener;
        initBasePopWindow(R.layout.pop_note_commit_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Constants.POP_ALL);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        // The bound fields stay null until this bind, so nothing may touch cancelTv or confirmTv
        // before it.
        ButterKnife.bind(this, getView());
    }

    @OnClick({R.id.confirm_tv, R.id.cancel_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_tv:
                // The window is closed before the callback runs, so onConfirm and onCancel run
                // with the pop-up already dismissed.
                canclePopUpWindow();
                if (onPopClickListener != null) {
                    onPopClickListener.onConfirm();
                }
                break;
            case R.id.cancel_tv:
                canclePopUpWindow();
                if (onPopClickListener != null) {
                    onPopClickListener.onCancel();
                }
                break;
        }
    }

    /**
     * The caller's callbacks. Exactly one method runs per click, always after the window has
     * closed.
     */
    public interface OnPopClickListener{
        void onCancel();
        void onConfirm();
    }
}
