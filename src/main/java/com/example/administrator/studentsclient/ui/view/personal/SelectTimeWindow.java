/*
 * Shows a full-screen popup where the user picks a time range, and reports the pick through
 * SelectTimeInterface. The constructor builds the window from its layout, sets the background and
 * binds the views. Each range option passes a display title and a short code to the callback and
 * then closes the window; the back control only closes it.
 */
package com.example.administrator.studentsclient.ui.view.personal;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.ui.common.ShowPopUpWindow;

public class SelectTimeWindow extends ShowPopUpWindow {
    private Activity activity;
    /**
     * Receives the chosen range. It is called without a null check, so the constructor must get a
     * non-null instance for option taps to work.
     */
    private SelectTimeInterface selectTimeInterface;
    @BindView(R.id.pop_layout)
    LinearLayout popLayout;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.week)
    TextView week;
    @BindView(R.id.month)
    TextView month;
    @BindView(R.id.three_month)
    TextView threeMonth;
    @BindView(R.id.half_year)
    TextView halfYear;
    @BindView(R.id.year)
    TextView year;
    @BindView(R.id.root_layout)
    KeyboardLayout root_layout;


    public SelectTimeWindow(Activity context, SelectTimeInterface selectTimeInterface) {
        super.setContext(context);
        activity = context;
        this.selectTimeInterface = selectTimeInterface;
        initBasePopWindow(R.layout.pop_select_subject_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Constants.POP_ALL);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        // The @BindView fields and the @OnClick handler below are only wired once this bind
        // against getView() has run.
        ButterKnife.bind(this, getView());
    }

    public interface SelectTimeInterface {
        /**
         * itemTitle is the text to show for the range, and requestCode is its short key, for
         * example "month" for the one-month option.
         */
        public void selectItem(String itemTitle, String requestCode);
    }

    @OnClick({R.id.back_tv, R.id.week, R.id.month, R.id.three_month, R.id.half_year, R.id.year})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                canclePopUpWindow();
                break;
            // Every option case follows one pattern: report the title and code first, then
            // dismiss, so the callback runs while the window is still open.
            case R.id.week:
                selectTimeInterface.selectItem("一周", "week");
                canclePopUpWindow();
                break;
            case R.id.month:
                selectTimeInterface.selectItem("一个月", "month");
                canclePopUpWindow();
                break;
            case R.id.three_month:
                selectTimeInterface.selectItem("三个月", "threeMonth");
                canclePopUpWindow();
                break;
            case R.id.half_year:
                selectTimeInterface.selectItem("半年", "halfYear");
                canclePopUpWindow();
                break;
            case R.id.year:
                selectTimeInterface.selectItem("一年", "year");
                canclePopUpWindow();
                break;
        }
    }
}
