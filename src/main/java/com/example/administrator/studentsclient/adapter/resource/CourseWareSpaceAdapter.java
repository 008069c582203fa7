/*
 * Binds courseware entries to ListView rows showing title, subject, knowledge point, author,
 * release time, read badge, file-type icon, collection state and a download state read from
 * LocalCoursewareDaoUtils. Taps on the row, the download area and the collect area go to the
 * OnClassSpaceListener, and each tap first passes a one-second debounce. A download tap hands the
 * listener a callback that redraws the row only while that row still shows the same item. The
 * update methods patch visible rows in place, while setList and updatePersonalSpaceIsCollect swap
 * the whole list and rebind it.
 */
package com.example.administrator.studentsclient.adapter.resource;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.resource.CoursewareListBean;
import com.example.administrator.studentsclient.dao.LocalCoursewareDaoUtils;
import com.example.administrator.studentsclient.utils.DateUtil;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.List;

/**
 * 班级空间的适配器
 */
public class CourseWareSpaceAdapter extends BaseAdapter {
    /**
     * Called with no null check on every accepted tap, so setClassSpaceListener must run before
     * any row can be tapped.
     */
    private OnClassSpaceListener onClassSpaceListener;
    /**
     * Minimum gap in milliseconds between two accepted taps on the same target in isClickable.
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Debounce state is shared by every row and target, and only the most recent target is
     * remembered.
     */
    private long lastClickTime = 0;
    private String lastClickViewTarget = "";

    /**
     * Null until setList is called; getCount then reports zero rows, but getView and the update
     * methods index this list directly.
     */
    private List<CoursewareListBean.DataBean.ListBean> mClassSpaceList;
    private Context context = null;
    /**
     * Fixed at construction; it decides on every bind whether the read badge is visible.
     */
    private boolean isShowRead;

    public CourseWareSpaceAdapter(Context context, boolean isShowRead) {
        this.context = context;
        this.isShowRead = isShowRead;
    }

    /**
     * Keeps the caller's list reference and rebinds all visible rows.
     */
    public void setList(List<CoursewareListBean.DataBean.ListBean> classSpaceList) {
        this.mClassSpaceList = classSpaceList;
        notifyDataSetChanged();
    }

    public void setClassSpaceListener(OnClassSpaceListener l) {
        this.onClassSpaceListener = l;
    }

    /**
     * 通过接口回调来实现Button的点击事件
     */
    public interface OnClassSpaceListener {
        /**
         * collectFlag is the item's current collection value at tap time, not the new value.
         */
        void onCoursewareCollect(int position, int collectFlag);

        /**
         * The listener drives the callback to report progress back to the tapped row.
         */
        void onClassSpaceDownload(int position, View view, OnClassSpaceDownloadCallBack callBack);

        void onItemClick(int position);
    }

    /**
     * A recycled row view keeps its holder, so bound views are looked up only once per inflation.
     */
    private class ClassSpaceViewHolder {
        private ImageView showResourceTypeIv;//资源类型显示
        private ImageView coursewareCollectStateIv;//课件收藏图标
        private TextView titleTv;//课件名称
        private TextView subjectNameTv;//学科名称
        private TextView authorTv;//课件作者
        private TextView knowledgePointTv;//知识点名称
        private TextView downloadStateTv;//下载状态
        private LinearLayout downloadLl;//下载布局
        private TextView updataTimeTv;//更新时间
        private TextView readStateTv;//阅读状态
        private TextView coursewareCollectExpressTv;//课件收藏文字
        private LinearLayout coursewareCollectLl;//课件收藏layout
        private LinearLayout classSpaceItemLl;//课件条目layout
        /**
         * Reassigned on every bind, so a pending download callback can compare identity and tell
         * whether its row now shows another item.
         */
        private CoursewareListBean.DataBean.ListBean boundItem;//当前绑定的条目

        ClassSpaceViewHolder(View view) {
            this.showResourceTypeIv = (ImageView) view.findViewById(R.id.class_courseware_show_img);
            this.coursewareCollectStateIv = (ImageView) view.findViewById(R.id.class_courseware_collect_img);
            this.titleTv = (TextView) view.findViewById(R.id.class_courseware_title_tv);
            this.subjectNameTv = (TextView) view.findViewById(R.id.class_courseware_subject_tv);
            this.authorTv = (TextView) view.findViewById(R.id.class_courseware_author_tv);
            this.knowledgePointTv = (TextView) view.findViewById(R.id.class_courseware_question_type_tv);
            this.downloadStateTv = (TextView) view.findViewById(R.id.class_courseware_download_tv);
            this.updataTimeTv = (TextView) view.findViewById(R.id.class_courseware_updatatime_tv);
            this.readStateTv = (TextView) view.findViewById(R.id.read_or_no_read_tv);
            this.coursewareCollectExpressTv = (TextView) view.findViewById(R.id.class_courseware_collect_tv);
            this.downloadLl = (LinearLayout) view.findViewById(R.id.class_courseware_download_btn_layout);
            this.coursewareCollectLl = (LinearLayout) view.findViewById(R.id.class_courseware_collect_btn_layout);
            this.classSpaceItemLl = (LinearLayout) view.findViewById(R.id.class_courseware_item_view);
        }
    }

    @Override
    public int getCount() {
        // A null list yields an empty ListView rather than an exception.
        return mClassSpaceList != null ? mClassSpaceList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mClassSpaceList != null ? mClassSpaceList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable when the list is replaced.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ClassSpaceViewHolder microClassHolder;
        // A recycled view still shows the previous item, which is why every field below is set on
        // both branches of each check.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_class_courseware_lv, parent, false);
            microClassHolder = new ClassSpaceViewHolder(convertView);
            convertView.setTag(microClassHolder);
        } else {
            microClassHolder = (ClassSpaceViewHolder) convertView.getTag();
        }
        if (isShowRead) {
            //显示阅读标识
            microClassHolder.readStateTv.setVisibility(View.VISIBLE);
        } else {
            //隐藏阅读标识
            microClassHolder.readStateTv.setVisibility(View.GONE);
        }
        // Captured as final so the click listeners and the download callback all refer to this
        // bind's item.
        final CoursewareListBean.DataBean.ListBean itemData = mClassSpaceList.get(position);
        // Must be set before the listeners are attached, because the callbacks compare against it
        // by reference.
        microClassHolder.boundItem = itemData;
        // 课件名称
        microClassHolder.titleTv.setText(itemData.getResourceName());
        // 学科名称
        microClassHolder.subjectNameTv.setText(itemData.getSubjectName());
        // 知识点名称
        microClassHolder.knowledgePointTv.setText(itemData.getKnowledgePointName());
        // 作者
        microClassHolder.authorTv.setText(itemData.getName());
        // A zero or negative createTime clears the text, so a recycled row does not keep another
        // item's time.
        if (itemData.getCreateTime() > 0) {
            microClassHolder.updataTimeTv.setText(String.format(UiUtil.getString(R.string.release_time),
                    DateUtil.longToYYMMDDHHMMSS(itemData.getCreateTime())));
        } else {
            microClassHolder.updataTimeTv.setText("");
        }
        // Only 1 counts as read; any other flag value shows the unread label and colour.
        if (itemData.getReadFlag() == 1) {
            //已阅读
            microClassHolder.readStateTv.setText(R.string.Have_read);
            microClassHolder.readStateTv.setBackgroundResource(R.color.t_gray_unread);
        } else {
            //未阅读
            microClassHolder.readStateTv.setText(R.string.unread);
            microClassHolder.readStateTv.setBackgroundResource(R.color.navigation_bar_color);
        }
        microClassHolder.showResourceTypeIv.setScaleType(ImageView.ScaleType.FIT_XY);
        // 资源类型显示
        switch (itemData.getResourceType() == null ? "" : itemData.getResourceType()) {
            case "ppt":
            case "pptx":
                microClassHolder.showResourceTypeIv.setImageResource(R.drawable.courseware_powerpointl);
                break;
            case "doc":
            case "docx":
                microClassHolder.showResourceTypeIv.setImageResource(R.drawable.courseware_word);
                break;
            case "pdf":
                microClassHolder.showResourceTypeIv.setImageResource(R.drawable.courseware_pdf);
                break;
            case "xls":
            case "xlsx":
                microClassHolder.showResourceTypeIv.setImageResource(R.drawable.courseware_excel);
                break;
            case "jpg":
            case "png":
            case "jpeg":
            case "gif":
                microClassHolder.showResourceTypeIv.setImageResource(R.drawable.courseware_png);
                break;
            case "zip":
                microClassHolder.showResourceTypeIv.setImageResource(R.drawable.courseware_zip);
                break;
            case "mp3":
                microClassHolder.showResourceTypeIv.setImageResource(R.drawable.audio);
                break;
            default:
                microClassHolder.showResourceTypeIv.setImageResource(R.drawable.courseware_pdf);
                break;
        }

        // Re-enabled first because a recycled row may have been disabled while showing a
        // downloading item.
        microClassHolder.downloadLl.setEnabled(true);
        // Flag 1 means downloaded, 0 means downloading and disables the button, and any other
        // value shows the plain download state.
        int dlStateFlag = LocalCoursewareDaoUtils.getResourceDLState(context, itemData.getResourceId());

        // Only 1 counts as collected.
        if (itemData.getCollection() == 1) {
            microClassHolder.coursewareCollectStateIv.setImageResource(R.drawable.already_collected);
            microClassHolder.coursewareCollectExpressTv.setText(R.string.collected);
        } else {
            microClassHolder.coursewareCollectStateIv.setImageResource(R.drawable.collection);
            microClassHolder.coursewareCollectExpressTv.setText(R.string.Collection);
        }

        if (1 == dlStateFlag) {
            microClassHolder.downloadStateTv.setText("已下载");
            microClassHolder.downloadStateTv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.downloaded), null, null, null);
        } else if (dlStateFlag == 0) {
            microClassHolder.downloadStateTv.setText("下载中");
            microClassHolder.downloadLl.setEnabled(false);
            microClassHolder.downloadStateTv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.download), null, null, null);
        } else {
            microClassHolder.downloadStateTv.setText("下载");
            microClassHolder.downloadStateTv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.download), null, null, null);
        }

        // Listeners are replaced on each bind so they capture this bind's position and item, not
        // those of a recycled row.
        microClassHolder.classSpaceItemLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The debounce key includes the position, e.g. "classSpaceItemLl3", so taps on
                // different rows are not throttled against each other.
                if (isClickable("classSpaceItemLl" + position)) {
                    onClassSpaceListener.onItemClick(position);
                }
            }
        });
        // Final copy so the anonymous callback can reach the holder.
        final ClassSpaceViewHolder finalMicroClassHolder = microClassHolder;
        microClassHolder.downloadLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClickable("downloadLl" + position)) {
                    onClassSpaceListener.onClassSpaceDownload(position, v, new OnClassSpaceDownloadCallBack() {
                        @Override
                        public void onClassSpaceNonExist() {
                            // The row was rebound to another item while the download ran, so this
                            // result must not touch it.
                            if (finalMicroClassHolder.boundItem != itemData) {
                                return;
                            }
                            // Only the text and enabled state change, because the icon is already
                            // the download icon for a not-yet-downloaded item.
                            finalMicroClassHolder.downloadStateTv.setText("下载中");
                            finalMicroClassHolder.downloadLl.setEnabled(false);
                        }

                        @Override
                        public void onClassSpaceSuccess(int position1) {
                            if (finalMicroClassHolder.boundItem != itemData) {
                                return;
                            }
                            // Success only re-enables the button; the downloaded text and icon
                            // come from updateItemDownloadState or from a rebind that reads the
                            // local store.
                            finalMicroClassHolder.downloadLl.setEnabled(true);
                        }

                        @Override
                        public void onClassSpaceFail(int position1) {
                            if (finalMicroClassHolder.boundItem != itemData) {
                                return;
                            }
                            // Failure restores the label and icon shown for a not-downloaded item.
                            finalMicroClassHolder.downloadLl.setEnabled(true);
                            finalMicroClassHolder.downloadStateTv.setText("下载");
                            finalMicroClassHolder.downloadStateTv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.download), null, null, null);
                        }
                    });
                }
            }
        });

        microClassHolder.coursewareCollectLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClickable("coursewareCollectLl" + position)) {
                    // Sends the current flag, and updateCoursewareIsCollect later writes back and
                    // shows the new value.
                    onClassSpaceListener.onCoursewareCollect(position, itemData.getCollection());
                }
            }
        });

        return convertView;
    }

    /**
     * 更新下载后的ListView的ItemView
     */
    public void updateItemDownloadState(int refreshItemPosition, ListView listView) {
        // Only rows between the first and last visible positions are patched; other rows get their
        // state from the local store on their next getView.
        if (refreshItemPosition <= mClassSpaceList.size()) {
            int fvp = listView.getFirstVisiblePosition();
            int lvp = listView.getLastVisiblePosition();
            if (refreshItemPosition >= fvp && refreshItemPosition <= lvp) {
                // Child index is relative to the first visible row, e.g. first visible 5 and
                // position 7 give child 2.
                View itemView = listView.getChildAt(refreshItemPosition - fvp);
                TextView downloadStateTv = (TextView) itemView.findViewById(R.id.class_courseware_download_tv);
                downloadStateTv.setText("已下载");
                downloadStateTv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.downloaded), null, null, null);
            }
        }
    }

    /**
     * 更新已读后的ListView的ItemView
     */
    public void updateItemReadState(int refreshItemPosition, ListView listView) {
        // Same visibility check as updateItemDownloadState, but it only restyles the badge and
        // does not change the item's readFlag.
        if (refreshItemPosition <= mClassSpaceList.size()) {
            int fvp = listView.getFirstVisiblePosition();
            int lvp = listView.getLastVisiblePosition();
            if (refreshItemPosition >= fvp && refreshItemPosition <= lvp) {
                View itemView = listView.getChildAt(refreshItemPosition - fvp);
                TextView readStateTv = (TextView) itemView.findViewById(R.id.read_or_no_read_tv);
                readStateTv.setText(R.string.Have_read);
                readStateTv.setBackgroundResource(R.color.t_gray_unread);
            }
        }
    }

    /**
     * 我的空间更新课件状态
     */
    public void updatePersonalSpaceIsCollect(List<CoursewareListBean.DataBean.ListBean> collectList) {
        // Same effect as setList: the list reference is replaced and all rows are rebound.
        mClassSpaceList = collectList;
        notifyDataSetChanged();
    }

    /**
     * 更新收藏后的CoursewareListBean
     */
    public void updateCoursewareIsCollect(int position, int data, ListView listView) {
        // With no list bound there is nothing to update.
        if (mClassSpaceList == null) {
            return;
        }
        int fvp = listView.getFirstVisiblePosition();
        int lvp = listView.getLastVisiblePosition();
        // A row outside the visible range is left unchanged here.
        if (position >= fvp && position <= lvp) {
            View itemView = listView.getChildAt(position - fvp);

            ImageView coursewareCollectStateIv = (ImageView) itemView.findViewById(R.id.class_courseware_collect_img);
            TextView coursewareCollectExpressTv = (TextView) itemView.findViewById(R.id.class_courseware_collect_tv);
            // Stores the new flag in the item so later binds and collect taps use it.
            mClassSpaceList.get(position).setCollection(data);
            if (data == 1) {
                coursewareCollectStateIv.setImageResource(R.drawable.already_collected);
                coursewareCollectExpressTv.setText(R.string.collected);
            } else {
                coursewareCollectStateIv.setImageResource(R.drawable.collection);
                coursewareCollectExpressTv.setText(R.string.Collection);
            }
        }
    }

    /**
     * 下载回调接口
     */
    public interface OnClassSpaceDownloadCallBack {
        /**
         * Called when the resource is not yet stored locally and the download is starting.
         */
        void onClassSpaceNonExist();

        void onClassSpaceSuccess(int position);

        void onClassSpaceFail(int position);
    }

    /**
     * 判断点击间隔时间是否满足条件
     */
    private boolean isClickable(String clickViewTarget) {
        // Example: tap "downloadLl3" at 10000 ms and it is accepted because lastClickTime is reset
        // to 0 for a new target; a second tap at 10500 is rejected since 500 < 1000.
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // Switching targets resets the timer, so a tap on a different target or row is never
        // throttled by the previous one.
        if (!clickViewTarget.equals(lastClickViewTarget)) {
            lastClickTime = 0;
        }
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            flag = true;
        }
        // Rejected taps still record the target but leave lastClickTime unchanged, so the gap is
        // always measured from the last accepted tap.
        lastClickViewTarget = clickViewTarget;
        return flag;
    }

}
