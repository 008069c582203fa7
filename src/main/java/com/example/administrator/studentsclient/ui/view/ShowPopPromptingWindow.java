package com.example.administrator.studentsclient.ui.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.ui.common.ShowPopUpWindow;

/**
 * 提示框：确定调用promptingInterface，取消调用cancelInterface；两者都不关闭窗口，由调用者关闭
 */
public class ShowPopPromptingWindow extends ShowPopUpWindow {
    @BindView(R.id.prompt_content_tv)
    TextView promptContentTv;
    private PromptingInterface promptingInterface;
    private CancelInterface cancelInterface;

    public ShowPopPromptingWindow(Activity context, int orientation, String promptContent,
                                  PromptingInterface promptingInterface, CancelInterface cancelInterface) {
        super.setContext(context);
        this.promptingInterface = promptingInterface;
        this.cancelInterface = cancelInterface;
        initBasePopWindow(R.layout.pop_prompt_common_window, -1, -1, orientation);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, getView());
        promptContentTv.setText(promptContent);
    }

    @OnClick({R.id.confirm_tv, R.id.cancel_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_tv:
                promptingInterface.prompting();
                break;
            case R.id.cancel_tv:
                cancelInterface.cancel();
                break;
        }
    }

    public interface PromptingInterface {
        void prompting();
    }

    public interface CancelInterface {
        void cancel();
    }
}
