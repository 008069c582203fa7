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
import com.example.administrator.studentsclient.ui.common.ShowPopUpWindow;

/**
 * A full-screen two-button prompt that shows a message, used with one of four constructors. The
 * confirm button always calls ExitInterface.exit(). The cancel button calls
 * ReAnswerInterface.reAnswer() if one was given, and otherwise closes the window. The constructors
 * differ in whether they set button labels, take a reAnswer callback, set focusability, or hide
 * the cancel button.
 */
public class ShowPopPromptCommonWindow extends ShowPopUpWindow {
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.prompt_content_tv)
    TextView promptContentTv;
    @BindView(R.id.vertical_line_v)
    View verticalLineV;
    private ExitInterface exitInterface;
    /**
     * This is set only by the two constructors that take it. In the other two it stays null, so
     * cancel closes the window.
     */
    private ReAnswerInterface reAnswerInterface;

    /**
     * Button labels come from the layout. With no reAnswer callback, cancel dismisses the window.
     */
    public ShowPopPromptCommonWindow(Activity context, int orientation, String promptContent, ExitInterface exitInterface) {
        super.setContext(context);
        this.exitInterface = exitInterface;
        initBasePopWindow(R.layout.pop_prompt_common_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, orientation);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, getView());
        promptContentTv.setText(promptContent);
    }

    /**
     * 可设置焦点属性
     * @param context
     * @param orientation
     * @param promptContent
     * @param leftBtnContent
     * @param rightBtnContent
     * @param exitInterface
     * @param reAnswerInterface
     * @param isFocusable
     */
    public ShowPopPromptCommonWindow(Activity context, int orientation, String promptContent,
                                     String leftBtnContent, String rightBtnContent,
                                     ExitInterface exitInterface, ReAnswerInterface reAnswerInterface, boolean isFocusable) {
        // Same as the constructor below, except focusability comes from isFocusable. It is set
        // after initBasePopWindow and before binding.
        super.setContext(context);
        this.exitInterface = exitInterface;
        this.reAnswerInterface = reAnswerInterface;
        initBasePopWindow(R.layout.pop_prompt_common_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, orientation);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        setPopupWindowFocusable(isFocusable);
        ButterKnife.bind(this, getView());
        promptContentTv.setText(promptContent);
        confirmTv.setText(leftBtnContent);
        cancelTv.setText(rightBtnContent);
    }

    /**
     * Fixes focusability to false. Otherwise it matches the constructor above: the left label goes
     * on confirmTv and the right on cancelTv.
     */
    public ShowPopPromptCommonWindow(Activity context, int orientation, String promptContent,
                                     String leftBtnContent, String rightBtnContent,
                                     ExitInterface exitInterface, ReAnswerInterface reAnswerInterface) {
        super.setContext(context);
        this.exitInterface = exitInterface;
        this.reAnswerInterface = reAnswerInterface;
        initBasePopWindow(R.layout.pop_prompt_common_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, orientation);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        setPopupWindowFocusable(false);
        ButterKnife.bind(this, getView());
        promptContentTv.setText(promptContent);
        confirmTv.setText(leftBtnContent);
        cancelTv.setText(rightBtnContent);
    }

    /**
     * Makes outside taps not dismiss the window. When isShowCancelButton is false, the prompt has
     * only the confirm button.
     */
    public ShowPopPromptCommonWindow(Activity context, int orientation, String promptContent, ExitInterface exitInterface, boolean isShowCancelButton) {
        super.setContext(context);
        this.exitInterface = exitInterface;
        setOutSideTouch(false);
        initBasePopWindow(R.layout.pop_prompt_common_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, orientation);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, getView());
        promptContentTv.setText(promptContent);
        // The divider and the cancel button are shown or hidden together, so a lone confirm button
        // has no stray separator.
        if(isShowCancelButton){//显示取消按钮
            verticalLineV.setVisibility(View.VISIBLE);
            cancelTv.setVisibility(View.VISIBLE);
        }else{
            verticalLineV.setVisibility(View.GONE);
            cancelTv.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.confirm_tv, R.id.cancel_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_tv:
                // Confirm never closes the window here; exit() is expected to do it.
                exitInterface.exit();
                break;
            case R.id.cancel_tv:
                // Example: with the first constructor, reAnswerInterface is null, so cancel just
                // closes the window. With a reAnswer callback, the window stays open unless the
                // callback closes it.
                if (reAnswerInterface != null) {
                    reAnswerInterface.reAnswer();
                } else {
                    canclePopUpWindow();
                }
                break;
        }
    }

    /**
     * The callback for the confirm button.
     */
    public interface ExitInterface {
        void exit();
    }

    /**
     * The optional callback for the cancel button, in place of simply closing the window.
     */
    public interface ReAnswerInterface {
        void reAnswer();
    }
}
