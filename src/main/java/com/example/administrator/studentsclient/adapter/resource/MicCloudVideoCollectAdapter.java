/*
 * Shows micro-class video records in a ListView, one row per ListBean, and passes row clicks on to
 * an OnMicCloudVideoListener. setList and updatePersonalSpaceIsCollect replace the backing list
 * and trigger a redraw. getView inflates a row or reuses one and fills in its texts, its collect
 * and like icons and the download state that LocalMircoclassDaoUtils reports. A download click
 * hands the listener an OnMicVideoDownloadCallBack, which edits the row only while its holder
 * still shows the same resource. updateItemDownloadState and updateMircoClassIsLike change visible
 * rows in place, without a full redraw.
 */
package com.example.administrator.studentsclient.adapter.resource;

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
import com.example.administrator.studentsclient.bean.resource.ClassMircoclassBean;
import com.example.administrator.studentsclient.dao.LocalMircoclassDaoUtils;
import com.example.administrator.studentsclient.utils.DateUtil;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.List;

/**
 * 微课云视频 Adapter
 */

public class MicCloudVideoCollectAdapter extends BaseAdapter{

    /**
     * Used to inflate rows, look up the download state and load drawables.
     */
    private Context context;
    /**
     * Held by reference and null until a list is set. getCount treats null as an empty list.
     */
    private List<ClassMircoclassBean.DataBean.ListBean> mMicVideoList;
    private OnMicCloudVideoListener onMicCloudVideoListener;

    public MicCloudVideoCollectAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to it show up on the
     * next redraw.
     */
    public void setList(List<ClassMircoclassBean.DataBean.ListBean> micVideoList) {
        this.mMicVideoList = micVideoList;
        notifyDataSetChanged();
    }

    /**
     * The click handlers read this field at click time, so it must be set before any row is
     * tapped.
     */
    public void setOnMicCloudVideoListener(OnMicCloudVideoListener onMicCloudVideoListener) {
        this.onMicCloudVideoListener = onMicCloudVideoListener;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives 0 rows, so getView is never asked for a position.
        return mMicVideoList != null ? mMicVideoList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mMicVideoList != null ? mMicVideoList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes when the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Rows are recycled: the holder lives in the view's tag, and later calls fetch it from
        // there instead of looking the views up again.
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mic_cloud_course_ware_lv, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }


        // getView is only called for positions below getCount, so this index is in range.
        final ClassMircoclassBean.DataBean.ListBean itemData = mMicVideoList.get(position);

        holder.micVideoTitleTv.setText(itemData.getResourceName());//微课标题
        holder.micVideoPlayIv.setVisibility(View.VISIBLE);//覆盖视频的播放按钮
        holder.micVideoSubjectNameIv.setVisibility(View.VISIBLE);//学科名称、图标
        holder.micVideoSubjectNameTv.setText(itemData.getSubjectName());//学科
        holder.micVideoDescribeTv.setText(itemData.getKnowledgePointName());//知识点名称
        holder.micVideoAuthorTv.setText(itemData.getName());//作者名字
        // A createTime of 0 or less clears the text. This matters for a recycled row, which would
        // otherwise keep the previous item's time.
        if(itemData.getCreateTime() > 0) {
            holder.micVideoTimeTv.setText(String.format(UiUtil.getString(R.string.release_time), DateUtil.longToYYMMDDHHMMSS(itemData.getCreateTime())));//微课创建时间
        }else {
            holder.micVideoTimeTv.setText("");
        }
        // The image and scale type are reset on every bind, because a reused row may still carry
        // settings from another item.
        holder.micVideoIv.setScaleType(ImageView.ScaleType.FIT_CENTER);//微课的图片的填充类型
        holder.micVideoIv.setImageResource(R.drawable.subject_type);
        holder.micVideoSubjectNameIv.setText(itemData.getSubjectName());//显示学科名称


        // Only 0 counts as not collected. Any other value shows the collected label and icon.
        if(itemData.getCollection() == 0) {
            holder.collectStateTv.setText(UiUtil.getString(R.string.collect));
            holder.collectIv.setImageResource(R.drawable.collection);
        }else {
            holder.collectStateTv.setText(UiUtil.getString(R.string.collected));
            holder.collectIv.setImageResource(R.drawable.already_collected);
        }

        // Only 0 counts as not liked and shows thumbs_up. Any other value shows cancel_thumbs_up.
        if(itemData.getIsLike() == 0) {
            holder.microLikeStateIv.setImageResource(R.drawable.thumbs_up);
        }else {
            holder.microLikeStateIv.setImageResource(R.drawable.cancel_thumbs_up);
        }

        holder.microLikeCountTv.setText(String.valueOf(itemData.getLikeCount()));

        // Re-enabled first, because a recycled row may still be disabled from an item that was
        // downloading.
        holder.downloadBtnLl.setEnabled(true);
        // The flag 1 means downloaded and 0 means downloading, with the button disabled. Any other
        // value shows the plain download label.
        int dlStateFlag = LocalMircoclassDaoUtils.getResourceDLState(context, itemData.getResourceId());
        if (1 == dlStateFlag) {
            holder.downloadStateTv.setText("已下载");
            holder.downloadStateTv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.downloaded), null, null, null);
        } else if (0 == dlStateFlag) {
            holder.downloadStateTv.setText("下载中");
            holder.downloadBtnLl.setEnabled(false);
            holder.downloadStateTv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.download), null, null, null);
        } else {
            holder.downloadStateTv.setText("下载");
            holder.downloadStateTv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.download), null, null, null);
        }

        // Each throttle key joins an action name and the position, for example
        // "classSpaceItemLl3". Rapid taps are therefore blocked per row and per action.
        holder.itemViewLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(PreventContinuousClicksUtils.isClickable("classSpaceItemLl"+position)) {
                    onMicCloudVideoListener.onItemClick(position);
                }
            }
        });

        holder.collectBtnLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(PreventContinuousClicksUtils.isClickable("microCollectStateIv"+position)) {
                    // itemData is read at click time. If the bean's collection value changes after
                    // binding, the handler picks the matching callback. The collect path passes
                    // the current state, which is 0.
                    if(itemData.getCollection() == 0) {
                        onMicCloudVideoListener.onMicroClassCollect(position, view, itemData.getCollection());
                    }else {
                        onMicCloudVideoListener.onMicroClassCancelCollect(position, view);
                    }
                }
            }
        });

        holder.microLikeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(PreventContinuousClicksUtils.isClickable("microLikeLl"+position)) {
                    // The target state is passed: 1 asks to like, 0 asks to cancel the like.
                    if (itemData.getIsLike() == 0) {
                        //提交点赞
                        onMicCloudVideoListener.onMicroClassLike(position, view,1);
                    }else {
                        //提交取消点赞
                        onMicCloudVideoListener.onMicroClassLike(position, view, 0);
                    }
                }
            }
        });
        // The download callback writes to this holder's views only while the holder is still bound to this item's resource.
        holder.boundResourceId = itemData.getResourceId();
        // A final copy of the holder is kept so the download callback below can reach the row's
        // views later.
        final ViewHolder finalMicroClassHolder = holder;
        holder.downloadBtnLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(PreventContinuousClicksUtils.isClickable("downloadLl" + position)) {
                    // The callback may fire after the row has been recycled for another item. Each
                    // method therefore returns early unless boundResourceId still equals this
                    // item's id.
                    onMicCloudVideoListener.onClassSpaceDownload(position, view, new OnMicVideoDownloadCallBack() {
                        @Override
                        public void onMicVideoNonExist() {
                            if(!TextUtils.equals(finalMicroClassHolder.boundResourceId, itemData.getResourceId())) return;
                            finalMicroClassHolder.downloadStateTv.setText("下载中");
                            finalMicroClassHolder.downloadBtnLl.setEnabled(false);
                        }
                        @Override
                        public void onMicVideoDownloadSuccess(int pos) {
                            if(!TextUtils.equals(finalMicroClassHolder.boundResourceId, itemData.getResourceId())) return;
                            finalMicroClassHolder.downloadBtnLl.setEnabled(true);
                        }

                        @Override
                        public void onMicVideoDownloadFail(int pos) {
                            if(!TextUtils.equals(finalMicroClassHolder.boundResourceId, itemData.getResourceId())) return;
                            finalMicroClassHolder.downloadBtnLl.setEnabled(true);
                            finalMicroClassHolder.downloadStateTv.setText("下载");
                            finalMicroClassHolder.downloadStateTv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.download), null, null, null);
                        }
                    });
                }
            }
        });

        return convertView;
    }

    /**
     * Passed to the listener on each download click, so the listener can report the outcome back
     * to that row.
     */
    public interface OnMicVideoDownloadCallBack {
        /** 微课云资源不存在 */
        void onMicVideoNonExist();
        /** 视频下载成功 */
        void onMicVideoDownloadSuccess(int refreshItemPosition);
        /** 视频下载失败 */
        void onMicVideoDownloadFail(int refreshItemPosition);
    }

    /**
     * Every method receives the adapter position of the row that was tapped.
     */
    public interface OnMicCloudVideoListener {
        /** 列表 item 点击 */
        void onItemClick(int refreshItemPosition);
        /** 微课云资源视频下载 */
        void onClassSpaceDownload(int refreshItemPosition, View downloadTv, OnMicVideoDownloadCallBack callBack);
        /** 微课云资源视频收藏 */
        void onMicroClassCollect(int refreshItemPosition, View collectTv, int collectState);
        /** 微课云资源视频取消收藏 */
        void onMicroClassCancelCollect(int refreshItemPosition, View collectTv);
        /** 微课云资源视频点赞 */
        void onMicroClassLike(int refreshItemPosition, View microClassLikeCountTv, int likeState);
    }

    /**
     * Holds one row's views, bound by ButterKnife in the constructor, together with the resource
     * id that the row currently shows.
     */
    static class ViewHolder {

        @BindView(R.id.mic_cloud_course_ware_iv)
        ImageView micVideoIv;//微课的图片
        @BindView(R.id.class_micro_class_play_iv)
        ImageView micVideoPlayIv;//覆盖视频的播放按钮
        @BindView(R.id.mic_cloud_video_subject_name_tv)
        TextView micVideoSubjectNameIv;//学科名称、图标
        @BindView(R.id.mic_cloud_course_ware_title_tv)
        TextView micVideoTitleTv;//微课标题
        @BindView(R.id.mic_cloud_course_ware_subject_tv)
        TextView micVideoSubjectNameTv;//学科
        @BindView(R.id.mic_cloud_course_ware_describe_tv)
        TextView micVideoDescribeTv;//微课描述
        @BindView(R.id.mic_cloud_course_ware_author_tv)
        TextView micVideoAuthorTv;//作者名字
        @BindView(R.id.mic_cloud_course_ware_update_time_tv)
        TextView micVideoTimeTv;//微课创建时间
        @BindView(R.id.mic_cloud_course_ware_read_tv)
        TextView micVideoReadTv;
        @BindView(R.id.mic_cloud_course_ware_download_btn_ll)
        LinearLayout downloadBtnLl;//下载按钮
        @BindView(R.id.mic_cloud_course_ware_download_tv)
        TextView downloadStateTv;//下载状态
        @BindView(R.id.mic_cloud_course_ware_collect_btn_ll)
        LinearLayout collectBtnLl;//收藏
        @BindView(R.id.mic_cloud_course_ware_collect_iv)
        ImageView collectIv;//收藏图标
        @BindView(R.id.mic_cloud_course_ware_collect_tv)
        TextView collectStateTv;//收藏文字
        @BindView(R.id.micro_like_ll)
        LinearLayout microLikeLl;
        @BindView(R.id.micro_class_like_iv)
        ImageView microLikeStateIv;//点赞图标
        @BindView(R.id.micro_class_like_count_tv)
        TextView microLikeCountTv;//点赞数量
        @BindView(R.id.mic_cloud_course_ware_item_view_ll)
        LinearLayout itemViewLl;

        /**
         * Reassigned on every bind. TextUtils.equals treats two null ids as equal.
         */
        String boundResourceId;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Turns the adapter position into a child index by subtracting the first visible position. For
     * example, with first visible 5 and position 7, child 2 is updated. Rows off screen are left
     * as they are, and they read the state from LocalMircoclassDaoUtils again on their next
     * getView.
     */
    public void updateItemDownloadState(int refreshItemPosition, ListView listView) {

        if(refreshItemPosition <= mMicVideoList.size()) {
            int firstVisiblePosition = listView.getFirstVisiblePosition();//当前第一个可见位置
            int lastVisiblePosition = listView.getLastVisiblePosition();//当前最后一个可见位置
            if(refreshItemPosition >= firstVisiblePosition && refreshItemPosition <= lastVisiblePosition) {
                /** 根据item的位置来进行View的获取，然后进行刷新 */
                TextView downloadStateTv = (TextView) listView.getChildAt(refreshItemPosition - firstVisiblePosition).findViewById(R.id.mic_cloud_course_ware_download_tv);
                downloadStateTv.setText("已下载");
                downloadStateTv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.downloaded), null, null, null);
            }
        }
    }

    /**
     * likeCount is the count before the change: the stored count becomes likeCount+1 when liking
     * and likeCount-1 when unliking. For example, "10" with isLike 1 gives 11. Integer.valueOf
     * throws NumberFormatException if likeCount is not a number.
     */
    public void updateMircoClassIsLike(int pos, int isLike, String likeCount, ListView listView) {
        if(mMicVideoList != null) {
            int firstVisiblePosition = listView.getFirstVisiblePosition();//当前第一个可见位置
            int lastVisiblePosition = listView.getLastVisiblePosition();//当前最后一个可见位置
            if(pos >= firstVisiblePosition && pos <= lastVisiblePosition) {
                View view = listView.getChildAt(pos - firstVisiblePosition);
                ImageView microLikeStateIv = (ImageView) view.findViewById(R.id.micro_class_like_iv);
                TextView microLikeCountTv = (TextView) view.findViewById(R.id.micro_class_like_count_tv);
                // The bean and the row's views are updated only inside this visible-range branch.
                mMicVideoList.get(pos).setIsLike(isLike);//1 为已点赞状态
                if(isLike == 0) {//未点赞
                    mMicVideoList.get(pos).setLikeCount(Integer.valueOf(likeCount)-1);
                    microLikeStateIv.setImageResource(R.drawable.thumbs_up);
                }else {
                    mMicVideoList.get(pos).setLikeCount(Integer.valueOf(likeCount)+1);
                    microLikeStateIv.setImageResource(R.drawable.cancel_thumbs_up);
                }
                microLikeCountTv.setText(String.valueOf(mMicVideoList.get(pos).getLikeCount()));

            }
        }
    }

    /**
     * Replaces the backing list by reference, like setList, and redraws every row from it.
     */
    public void updatePersonalSpaceIsCollect(List<ClassMircoclassBean.DataBean.ListBean> collectList) {
        this.mMicVideoList = collectList;
        notifyDataSetChanged();
    }
}
