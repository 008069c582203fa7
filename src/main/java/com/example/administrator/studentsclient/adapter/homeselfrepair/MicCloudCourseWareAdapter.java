/*
 * Supplies ListView rows for cloud courseware resources. getView inflates a row or reuses a
 * recycled one through its tagged ViewHolder. It fills the title, an icon chosen by file type,
 * subject, knowledge point, author, release time, collect state, and a download state read from
 * local storage by resource id. Clicks on the row, download button and collect button are
 * throttled per position and forwarded to the OnMicCloudCourseWareListener. Download clicks also
 * pass an OnMicCloudDownloadCallBack that updates the same row. updateItemDownloadState and
 * updateCoursewareIsCollect patch only rows that are on screen, changing their child views
 * directly without rebinding the whole list.
 */
package com.example.administrator.studentsclient.adapter.homeselfrepair;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homeselfrepair.CloudResourceBean;
import com.example.administrator.studentsclient.dao.LocalCoursewareDaoUtils;
import com.example.administrator.studentsclient.utils.DateUtil;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.List;

/**
 * 微课云平台适配器
 */

public class MicCloudCourseWareAdapter extends BaseAdapter {
    /**
     * Used to inflate rows, load drawables and look up each resource's download state.
     */
    private Context context;
    /**
     * Held by reference, not copied, and may be null; getCount then reports zero rows.
     */
    private List<CloudResourceBean.DataBean.ListBean> courseWareList;

    public MicCloudCourseWareAdapter(Context context, List<CloudResourceBean.DataBean.ListBean> courseWareList) {
        this.context = context;
        this.courseWareList = courseWareList;
    }

    /**
     * Replaces the list and calls notifyDataSetChanged so the ListView asks again for the count
     * and the row views.
     */
    public void setCourseWareList(List<CloudResourceBean.DataBean.ListBean> courseWareList) {
        this.courseWareList = courseWareList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is never asked for a position in a null list.
        return courseWareList != null ? courseWareList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // A position outside the list makes List.get throw IndexOutOfBoundsException.
        return courseWareList != null ? courseWareList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes when items move or the list is replaced.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder microClassHolder;
        if (null == convertView) {
            // attachToRoot is false: parent only supplies layout params, and ListView attaches the
            // returned row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mic_cloud_course_ware_lv, parent, false);
            microClassHolder = new ViewHolder(convertView);
            // The holder is kept in the tag, so recycled rows skip the view lookups and take it
            // back in the else branch.
            convertView.setTag(microClassHolder);
        } else {
            microClassHolder = (ViewHolder) convertView.getTag();
        }
        final CloudResourceBean.DataBean.ListBean itemData = courseWareList.get(position);

        // These views never show in this list, so they are hidden on every bind, including reused
        // rows.
        microClassHolder.micVideoPlayIv.setVisibility(View.GONE);
        microClassHolder.micVideoSubjectNameIv.setVisibility(View.GONE);

        microClassHolder.courseWareTitleTv.setText(itemData.getResourceName());

        microClassHolder.courseWareIv.setScaleType(ImageView.ScaleType.FIT_XY);
        // A switch on a null resource type throws NullPointerException. An unlisted type falls to
        // default and shows the row layout's own icon.
        switch (itemData.getResourceType()) {
            // String matching is case-sensitive, so "PDF" or "JPG" in upper case falls to default;
            // "jpeg", "gif" and "png" all share the picture icon.
            case "doc":
                microClassHolder.courseWareIv.setImageResource(R.drawable.courseware_word);
                break;
            case "docx":
                microClassHolder.courseWareIv.setImageResource(R.drawable.courseware_word);
                break;
            case "xlsx":
                microClassHolder.courseWareIv.setImageResource(R.drawable.courseware_excel);
                break;
            case "xls":
                microClassHolder.courseWareIv.setImageResource(R.drawable.courseware_excel);
                break;
            case "ppt":
                microClassHolder.courseWareIv.setImageResource(R.drawable.courseware_powerpointl);
                break;
            case "pptx":
                microClassHolder.courseWareIv.setImageResource(R.drawable.courseware_powerpointl);
                break;
            case "pdf":
                microClassHolder.courseWareIv.setImageResource(R.drawable.courseware_pdf);
                break;
            case "zip":
                microClassHolder.courseWareIv.setImageResource(R.drawable.courseware_zip);
                break;
            case "jpg":
                microClassHolder.courseWareIv.setImageResource(R.drawable.courseware_png);
                break;
            case "png":
                microClassHolder.courseWareIv.setImageResource(R.drawable.courseware_png);
                break;
            case "jpeg":
                microClassHolder.courseWareIv.setImageResource(R.drawable.courseware_png);
                break;
            case "gif":
                microClassHolder.courseWareIv.setImageResource(R.drawable.courseware_png);
                break;
            case "mp3":
                microClassHolder.courseWareIv.setImageResource(R.drawable.audio);
                break;
            default:
                microClassHolder.courseWareIv.setImageResource(R.drawable.subject_type);
                break;
        }
        microClassHolder.courseWareSubjectNameTv.setText(itemData.getSubjectName());
        microClassHolder.courseWareDescribeTv.setText(itemData.getKnowledgePointName());
        microClassHolder.courseWareAuthorTv.setText(itemData.getName());

        // The time is written only when createTime is above 0. Otherwise the text is cleared.
        if (itemData.getCreateTime() > 0)
            microClassHolder.courseWareTimeTv.setText(String.format(UiUtil.getString(R.string.release_time), DateUtil.longToYYMMDDHHMMSS(itemData.getCreateTime())));
        else
            microClassHolder.courseWareTimeTv.setText("");

        // Re-enabled first because a recycled row may still be disabled from an earlier item that
        // was in the downloading state.
        microClassHolder.downloadBtnLl.setEnabled(true);
        // Read again on every bind: 1 means downloaded, 0 means downloading, and any other value
        // means not downloaded, as the branches below handle it.
        final int dlStateFlag = LocalCoursewareDaoUtils.getResourceDLState(context, itemData.getResourceId());

        // Only a value of exactly 1 counts as collected; 0 or any other value shows the collect
        // prompt.
        if (itemData.getCollection() == 1) {
            microClassHolder.collectIv.setImageResource(R.drawable.already_collected);
            microClassHolder.collectStateTv.setText(R.string.collected);
        } else {
            microClassHolder.collectIv.setImageResource(R.drawable.collection);
            microClassHolder.collectStateTv.setText(R.string.Collection);
        }

        // The like section is hidden for every row of this list.
        microClassHolder.microLikeLl.setVisibility(View.GONE);

        // The downloading state (0) disables the button, so the same resource cannot be requested
        // again while a download is running.
        if (1 == dlStateFlag) {//已下载
            microClassHolder.downloadStateTv.setText("已下载");
            microClassHolder.downloadStateTv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.downloaded), null, null, null);
        } else if (0 == dlStateFlag) {//下载中
            microClassHolder.downloadStateTv.setText("下载中");
            microClassHolder.downloadBtnLl.setEnabled(false);
            microClassHolder.downloadStateTv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.download), null, null, null);
        } else {
            microClassHolder.downloadStateTv.setText("下载");
            microClassHolder.downloadStateTv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.download), null, null, null);
        }

        // The throttle key includes the position, so fast repeat taps on one row are ignored while
        // other rows keep separate keys.
        microClassHolder.itemViewLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PreventContinuousClicksUtils.isClickable("classSpaceItemLl" + position)) {
                    // The listener is called without a null check, so
                    // setOnMicCloudCourseWareListener must run before rows can be clicked.
                    onMicCloudCourseWareListener.onItemClick(position);
                }
            }
        });

        // The callbacks write to the holder captured at click time, only while the row still
        // holds the same item.
        final ViewHolder finalMicroClassHolder = microClassHolder;
        // Updated on every bind. After a row is recycled, for example from resource A to B, a late
        // callback for A finds id B here and returns without touching the row.
        microClassHolder.boundItem = itemData;
        // The download listener gets the position, the tapped view, and a callback through which
        // it reports the outcome back to this row.
        microClassHolder.downloadBtnLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PreventContinuousClicksUtils.isClickable("downloadLl" + position)) {
                    onMicCloudCourseWareListener.onCourseWareDownload(position, view, new OnMicCloudDownloadCallBack() {
                        @Override
                        public void onCourseWareNonExist() {
                            // TextUtils.equals treats two null ids as equal. This case shows the
                            // downloading text and disables the button but keeps the current icon.
                            if (!TextUtils.equals(finalMicroClassHolder.boundItem.getResourceId(), itemData.getResourceId())) return;
                            finalMicroClassHolder.downloadStateTv.setText("下载中");
                            finalMicroClassHolder.downloadBtnLl.setEnabled(false);
                        }

                        @Override
                        public void onCourseWareDownloadSuccess(int position) {
                            // Success only re-enables the button and leaves the text unchanged;
                            // updateItemDownloadState or the next bind shows the downloaded look.
                            if (!TextUtils.equals(finalMicroClassHolder.boundItem.getResourceId(), itemData.getResourceId())) return;
                            finalMicroClassHolder.downloadBtnLl.setEnabled(true);
                        }

                        @Override
                        public void onCourseWareDownloadFail(int position) {
                            // Failure puts the row back to the not-downloaded look, with the
                            // download text and icon and an enabled button.
                            if (!TextUtils.equals(finalMicroClassHolder.boundItem.getResourceId(), itemData.getResourceId())) return;
                            finalMicroClassHolder.downloadBtnLl.setEnabled(true);
                            finalMicroClassHolder.downloadStateTv.setText("下载");
                            finalMicroClassHolder.downloadStateTv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.download), null, null, null);
                        }
                    });
                }
            }
        });


        microClassHolder.collectBtnLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PreventContinuousClicksUtils.isClickable("coursewareCollectLl" + position)) {
                    // The collection flag is read at click time, so a value already changed by
                    // updateCoursewareIsCollect is the one sent.
                    onMicCloudCourseWareListener.onCourseWareCollect(position, itemData.getCollection());
                }
            }
        });

        return convertView;
    }

    /**
     * 刷新条目是否下载状态；
     *
     * @param refreshItemPosition 当前条目位置
     * @param listView            listview
     */
    public void updateItemDownloadState(int refreshItemPosition, ListView listView) {
        if (refreshItemPosition <= courseWareList.size()) {
            int firstVisiblePosition = listView.getFirstVisiblePosition();
            int lastVisiblePosition = listView.getLastVisiblePosition();
            if (refreshItemPosition >= firstVisiblePosition && refreshItemPosition <= lastVisiblePosition) {
                // Child views are indexed from the first visible row: with first visible 5 and
                // position 7, the row is child 2.
                View viewItem = listView.getChildAt(refreshItemPosition - firstVisiblePosition);

                TextView downloadStateTv = (TextView) viewItem.findViewById(R.id.mic_cloud_course_ware_download_tv);
                downloadStateTv.setText("已下载");
                downloadStateTv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.downloaded), null, null, null);
            }
        }
    }

    /**
     * Stores the new collect flag in the item and redraws a visible row. A data value of 1 shows
     * collected, and any other value shows the collect prompt.
     */
    public void updateCoursewareIsCollect(int position, int data, ListView listView) {
        if (null != courseWareList) {
            int firstVisiblePosition = listView.getFirstVisiblePosition();
            int lastVisiblePosition = listView.getLastVisiblePosition();
            // The item is updated only inside this branch, so a position outside the visible range
            // leaves both the list and the views unchanged.
            if (position >= firstVisiblePosition && position <= lastVisiblePosition) {
                View viewItem = listView.getChildAt(position - firstVisiblePosition);
                ImageView collectIv = (ImageView) viewItem.findViewById(R.id.mic_cloud_course_ware_collect_iv);
                TextView collectStateTv = (TextView) viewItem.findViewById(R.id.mic_cloud_course_ware_collect_tv);
                // Written back so later binds and the next collect click read the new value.
                courseWareList.get(position).setCollection(data);
                if (data == 1) {
                    collectIv.setImageResource(R.drawable.already_collected);
                    collectStateTv.setText(R.string.collected);
                } else {
                    collectIv.setImageResource(R.drawable.collection);
                    collectStateTv.setText(R.string.Collection);
                }
            }
        }
    }

    /**
     * Caches a row's views and its current item; it is stored in the row's tag and reused whenever
     * the ListView recycles the row.
     */
    static class ViewHolder {
        @BindView(R.id.mic_cloud_course_ware_iv)
        ImageView courseWareIv;
        @BindView(R.id.class_micro_class_play_iv)
        ImageView micVideoPlayIv;
        @BindView(R.id.mic_cloud_video_subject_name_tv)
        TextView micVideoSubjectNameIv;
        @BindView(R.id.mic_cloud_course_ware_title_tv)
        TextView courseWareTitleTv;
        @BindView(R.id.mic_cloud_course_ware_subject_tv)
        TextView courseWareSubjectNameTv;
        @BindView(R.id.mic_cloud_course_ware_describe_tv)
        TextView courseWareDescribeTv;
        @BindView(R.id.mic_cloud_course_ware_author_tv)
        TextView courseWareAuthorTv;
        @BindView(R.id.mic_cloud_course_ware_update_time_tv)
        TextView courseWareTimeTv;
        @BindView(R.id.mic_cloud_course_ware_read_tv)
        TextView courseWareReadTv;
        @BindView(R.id.mic_cloud_course_ware_download_btn_ll)
        LinearLayout downloadBtnLl;
        @BindView(R.id.mic_cloud_course_ware_download_tv)
        TextView downloadStateTv;
        @BindView(R.id.mic_cloud_course_ware_collect_btn_ll)
        LinearLayout collectBtnLl;
        @BindView(R.id.mic_cloud_course_ware_collect_iv)
        ImageView collectIv;
        @BindView(R.id.mic_cloud_course_ware_collect_tv)
        TextView collectStateTv;
        @BindView(R.id.mic_cloud_course_ware_item_view_ll)
        LinearLayout itemViewLl;
        @BindView(R.id.micro_like_ll)
        LinearLayout microLikeLl;
        /**
         * Item last bound to this row; the download callbacks compare its resource id to decide
         * whether the row still shows their item.
         */
        CloudResourceBean.DataBean.ListBean boundItem;

        ViewHolder(View view) {
            // Fills each @BindView field from the row, and throws if the layout lacks one of those
            // ids.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives row, download and collect clicks; it stays null until set.
     */
    private OnMicCloudCourseWareListener onMicCloudCourseWareListener;

    public void setOnMicCloudCourseWareListener(OnMicCloudCourseWareListener onMicCloudCourseWareListener) {
        this.onMicCloudCourseWareListener = onMicCloudCourseWareListener;
    }

    /**
     * Implemented by the screen that owns the list; onCourseWareCollect receives the collect flag
     * the row held when tapped.
     */
    public interface OnMicCloudCourseWareListener {
        void onItemClick(int position);

        void onCourseWareDownload(int position, View view, OnMicCloudDownloadCallBack onMicCloudDownloadCallBack);

        void onCourseWareCollect(int position, int data);
    }

    /**
     * Lets the download handler update the row: NonExist marks it downloading and disables the
     * button, Success re-enables it, and Fail resets it to the download prompt.
     */
    public interface OnMicCloudDownloadCallBack {
        void onCourseWareNonExist();

        void onCourseWareDownloadSuccess(int position);

        void onCourseWareDownloadFail(int position);
    }


}
