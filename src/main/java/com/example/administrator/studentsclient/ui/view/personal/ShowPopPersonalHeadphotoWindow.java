/*
 * A full-screen pop-up for choosing a head photo source, built from pop_personal_headphoto_window.
 * It handles only the back button itself, which closes the window. The take-photo, palette and
 * album rows are handed out through getters, so the caller attaches its own click handling to
 * them. A second constructor can also reveal the palette row and its divider line.
 */
package com.example.administrator.studentsclient.ui.view.personal;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.ui.common.ShowPopUpWindow;

public class ShowPopPersonalHeadphotoWindow extends ShowPopUpWindow {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.pop_layout)
    LinearLayout popLayout;
    @BindView(R.id.take_photo_rl)
    RelativeLayout llTakephoto;
    @BindView(R.id.open_palette_rl)
    RelativeLayout openPaletteRl;
    @BindView(R.id.open_album_rl)
    RelativeLayout llPicture;
    @BindView(R.id.palette_vertical_line)
    View paletteVerticalLine;

    private Activity context;


    /**
     * This constructor leaves the palette row and its divider at whatever visibility the layout
     * gives them.
     */
    public ShowPopPersonalHeadphotoWindow(Activity context) {
        super.setContext(context);
        this.context = context;
        initBasePopWindow(R.layout.pop_personal_headphoto_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Constants.POP_ALL);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, getView());
    }

    public ShowPopPersonalHeadphotoWindow(Activity context,boolean isShowPalette) {
        super.setContext(context);
        this.context = context;
        initBasePopWindow(R.layout.pop_personal_headphoto_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Constants.POP_ALL);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, getView());

        // The visibility change has to come after ButterKnife.bind, because paletteVerticalLine
        // and openPaletteRl are null until then. A false value changes nothing, so the layout's
        // default stays.
        if (isShowPalette)
        {

            paletteVerticalLine.setVisibility(View.VISIBLE);
            openPaletteRl.setVisibility(View.VISIBLE);
        }
    }


    /**
     * This only works after construction, because the constructors bind titleTv.
     */
    public void setTitleTv(String title) {
        titleTv.setText(title);
    }

    /**
     * Only tv_back is bound to this handler; the three option rows get their listeners from the
     * caller through the getters below.
     */
    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                canclePopUpWindow();
                break;
        }
    }

    /**
     * These return the bound rows so the caller can set click listeners; each is null only if the
     * bindings are cleared.
     */
    public RelativeLayout getLlTakephoto() {
        return llTakephoto;
    }

    public RelativeLayout getOpenPaletteRl() {
        return openPaletteRl;
    }

    public RelativeLayout getLlPicture() {
        return llPicture;
    }
}
