/*
 * Shows a full-screen popup with the current cache size. Confirm clears all cached data through
 * CacheDataManager and then closes the window; cancel only closes it.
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
import com.example.administrator.studentsclient.ui.common.ShowPopUpWindow;
import com.example.administrator.studentsclient.utils.CacheDataManager;

/**
 * 弹出清理缓存的窗口
 */

public class ShowPopCleanCacheWindow extends ShowPopUpWindow {
    /**
     * Kept because the confirm handler needs an Activity to pass to clearAllCache after
     * construction.
     */
    private Activity context;
    private MyApplication application;
    @BindView(R.id.cache_size_tv)
    TextView cacheSizeTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;

    public ShowPopCleanCacheWindow(final Activity context, int orientation) {
        super.setContext(context);
        this.context = context;
        application = (MyApplication) context.getApplicationContext();
        initBasePopWindow(R.layout.pop_cleancache_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, orientation);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, getView());
        // The size is read once, when the window is built, and is not refreshed later. If reading
        // it throws, the error is printed and the label keeps its layout text.
        try {
            cacheSizeTv.setText(CacheDataManager.getTotalCacheSize(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.confirm_tv, R.id.cancel_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_tv:
                // Clearing is called before the window is dismissed; the size label is not
                // updated, since the window closes right after.
                CacheDataManager.clearAllCache(context);
                canclePopUpWindow();
                break;
            case R.id.cancel_tv:
                canclePopUpWindow();
                break;
        }
    }
}
