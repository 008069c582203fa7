/*
 * Shows a small popup of actions for one cloud resource item: a download entry and a like/unlike
 * toggle, each with its count. The constructor reads the item's local download state and its like
 * flag, then sets the icons, the counts and whether the download entry is enabled. A tap changes
 * the item bean in place (download count, like flag, like count), passes the same bean object to
 * the callback and closes the popup. The caller therefore gets back the object it passed in,
 * already changed.
 */
package com.example.administrator.studentsclient.ui.view.personal;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homeselfrepair.CloudResourceBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.dao.LocalMircoclassDaoUtils;
import com.example.administrator.studentsclient.ui.common.ShowPopUpWindow;
import com.example.administrator.studentsclient.utils.ScreenUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;

public class ShowPopResourcesMenuWindow extends ShowPopUpWindow {
    @BindView(R.id.course_ware_download_state_iv)
    ImageView courseWareDownloadStateIv;
    @BindView(R.id.download_num_tv)
    TextView downloadNumTv;

    @BindView(R.id.is_like_state_iv)
    ImageView isLikeStateIv;
    @BindView(R.id.is_like_num_tv)
    TextView isLikeNumTv;
    @BindView(R.id.resource_course_ware_download_ll)
    LinearLayout resourceCourseWareDownloadLl;

    Activity context;
    /**
     * Empty or "0" means not liked, and any other value means liked. It is read once in the
     * constructor.
     */
    private String isLike;
    /**
     * Download state from the local database. The branches treat 1 as stored locally, 0 as in
     * progress, and every other value as downloadable.
     */
    private int dlStateFlag;
    private CloudResourceBean.DataBean.ListBean itemData;
    private OnResourcesMenuCallback onResourcesMenuCallback;

    public interface OnResourcesMenuCallback {
        void onMicroClassLike(CloudResourceBean.DataBean.ListBean itemData);

        void onMicroClassCancelLike(CloudResourceBean.DataBean.ListBean itemData);
        void onDownloadClick(CloudResourceBean.DataBean.ListBean itemData);
    }

    public ShowPopResourcesMenuWindow(Activity context, CloudResourceBean.DataBean.ListBean itemData,
                                                OnResourcesMenuCallback onResourcesMenuCallback) {
        super.setContext(context);
        this.context = context;
        //根据资源ID判断是否已经下载了
        dlStateFlag = LocalMircoclassDaoUtils.getResourceDLState(context, itemData.getResourceId());
        isLike = itemData.getIsLike();
        this.itemData = itemData;
        this.onResourcesMenuCallback = onResourcesMenuCallback;


        // Width wraps the content; height is fixed at 70dp, converted to pixels for the current
        // screen density.
        initBasePopWindow(R.layout.pop_resources_menu_layout,
                ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dip2px(context, 70), Constants.POP_ALL);
        // Transparent, so only the menu layout itself is visible over the screen.
        setPopViewBg(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this, getView());

        // Same like test as in onViewClicked: the icon offers a like when the item is not liked
        // and a cancel when it is.
        if (TextUtils.isEmpty(isLike) || "0".equals(isLike)) {
            isLikeStateIv.setImageResource(R.drawable.thumbs_up);
        } else {
            isLikeStateIv.setImageResource(R.drawable.cancel_thumbs_up);
        }

        isLikeNumTv.setText(String.valueOf(itemData.getLikeCount()));
        downloadNumTv.setText(String.valueOf(itemData.getDownloadTimes()));
        // For example, state 1 keeps the entry clickable with the downloaded icon, so a tap gives
        // the "already local" toast, while state 0 disables the entry.
        if (1 == dlStateFlag) {
            resourceCourseWareDownloadLl.setEnabled(true);
            courseWareDownloadStateIv.setImageResource(R.drawable.downloaded);
        } else if (dlStateFlag == 0) {
            resourceCourseWareDownloadLl.setEnabled(false);
            courseWareDownloadStateIv.setImageResource(R.drawable.download);
        } else {
            resourceCourseWareDownloadLl.setEnabled(true);
            courseWareDownloadStateIv.setImageResource(R.drawable.download);
        }
    }

    @OnClick({R.id.resource_course_ware_download_ll, R.id.resource_is_like_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.resource_course_ware_download_ll://下载
                // Tests the state captured at construction; it is not read again on tap.
                if (0 == dlStateFlag) {
                    ToastUtil.showText(UiUtil.getString(R.string.downloading));
                } else if (1 == dlStateFlag) {
                    ToastUtil.showText(UiUtil.getString(R.string.mircoclass_int_your_local));
                } else {
                    // Without a callback, nothing is counted and the popup simply closes.
                    if (onResourcesMenuCallback != null) {
                        // The count is raised before the callback, so the bean it receives already
                        // shows the new total, for example 12 becomes 13.
                        itemData.setDownloadTimes(itemData.getDownloadTimes() + 1);
                        onResourcesMenuCallback.onDownloadClick(itemData);
                    }
                }
                canclePopUpWindow();
                break;
            case R.id.resource_is_like_ll: //点赞

                // Uses isLike as captured at construction, not the bean's flag, which this branch
                // changes.
                if (TextUtils.isEmpty(isLike) || "0".equals(isLike)) {
                    if (onResourcesMenuCallback != null) {
                        itemData.setIsLike("1");
                        // Example: liking at count 5 hands over the bean with isLike "1" and count
                        // 6.
                        itemData.setLikeCount(itemData.getLikeCount() + 1);
                        onResourcesMenuCallback.onMicroClassLike(itemData);
                    }
                } else {
                    if (onResourcesMenuCallback != null) {
                        itemData.setIsLike("0");
                        // Example: unliking at count 6 hands over the bean with isLike "0" and
                        // count 5.
                        itemData.setLikeCount(itemData.getLikeCount() - 1);
                        onResourcesMenuCallback.onMicroClassCancelLike(itemData);
                    }
                }

                // Reached after either branch, so every like tap also dismisses the menu.
                canclePopUpWindow();
                break;
            default:
                break;
        }
    }


}
