/*
 * Builds a full-screen prompt popup from pop_prompt_common_window on a ShowPopUpWindow base. The
 * text goes into prompt_content_tv, and confirm_tv and cancel_tv get click handlers. With the
 * five-argument constructor, the only button that closes the window on its own is cancel, and only
 * when no CancelInterface is given; otherwise callers close it from their callback. The
 * four-argument constructor runs the five-argument one with no cancel callback, then replaces the
 * confirm handler with one that closes the window before calling prompting().
 */
package com.example.administrator.studentsclient.ui.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.ui.common.ShowPopUpWindow;

/**
 * 提示框：提示内容加确定、取消两个按钮。确定调用 PromptingInterface，取消调用 CancelInterface；
 * 关闭窗口由回调自己决定（canclePopUpWindow）。
 */
public class ShowPopPromptingWindow extends ShowPopUpWindow {

    public ShowPopPromptingWindow(Activity context, int orientation, String promptContent,
                                  final PromptingInterface promptingInterface, final CancelInterface cancelInterface) {
        super.setContext(context);
        View view = initBasePopWindow(R.layout.pop_prompt_common_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, orientation);
        // ARGB colour: light grey at alpha 0xb0 (176 of 255), so the page behind shows through
        // dimly.
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ((TextView) view.findViewById(R.id.prompt_content_tv)).setText(promptContent);
        view.findViewById(R.id.confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // promptingInterface is called directly, so callers of this constructor must pass
                // a non-null one.
                promptingInterface.prompting();
            }
        });
        view.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelInterface != null) {
                    cancelInterface.cancel();
                } else {
                    canclePopUpWindow();
                }
            }
        });
    }

    /**
     * 只有确定按钮的回调：确定时关闭窗口再调用 PromptingInterface，取消时关闭窗口
     */
    public ShowPopPromptingWindow(Activity context, int orientation, String promptContent,
                                  final PromptingInterface promptingInterface) {
        this(context, orientation, promptContent, promptingInterface, null);
        // Replaces the confirm listener set by the delegated constructor, so in this variant the
        // window is already dismissed when prompting() runs.
        getView().findViewById(R.id.confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canclePopUpWindow();
                promptingInterface.prompting();
            }
        });
    }

    public interface PromptingInterface {
        void prompting();
    }

    public interface CancelInterface {
        void cancel();
    }
}
