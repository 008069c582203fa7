/*
 * Fills a ListView with cloud course resource rows from a list of
 * CloudResourceBean.DataBean.ListBean. Each row shows title, subject, knowledge point, author,
 * release time, collect and like state, like count, and a download state read from
 * LocalMircoclassDaoUtils by resourceId. Taps on a row and on its collect, like and download
 * controls pass through PreventContinuousClicksUtils and go to OnMicCloudVideoListener, which must
 * be set before rows can be tapped. Results come back through the update methods, which patch the
 * visible row views and, for collect and like, the bean. Download results come through
 * OnMicVideoDownloadCallBack, which ignores a holder that has since been rebound to another
 * resource.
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
import com.example.administrator.studentsclient.dao.LocalMircoclassDaoUtils;
import com.example.administrator.studentsclient.utils.DateUtil;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.List;

public class CloudResourceAdapter extends BaseAdapter{
    private OnMicCloudVideoListener onMicCloudVideoListener;
    private Context context;
    /**
     * The caller's list is held by reference, so the setCollection and setIsLike calls in the
     * update methods change the caller's beans. A null list is allowed and shows no rows.
     */
    private List<CloudResourceBean.DataBean.ListBean> mResourceList;

    public CloudResourceAdapter(Context context, List<CloudResourceBean.DataBean.ListBean> mResourceList){
        this.context = context;
        this.mResourceList = mResourceList;
    }

    /**
     * Replaces the whole list and makes the ListView call getView again for every visible row.
     */
    public void setResourceList(List<CloudResourceBean.DataBean.ListBean> resourceList) {
        mResourceList = resourceList;
        notifyDataSetChanged();
    }

    public void setOnMicCloudVideoListener(OnMicCloudVideoListener onMicCloudVideoListener) {
        this.onMicCloudVideoListener = onMicCloudVideoListener;
    }

    @Override
    public int getCount() {
        return mResourceList != null ? mResourceList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mResourceList != null ? mResourceList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes when items are inserted or removed.
        return position;
    }

    /**
     * Reuses convertView and its tagged ViewHolder when the ListView recycles a row. Every view
     * state set here must therefore be set in each branch, or a recycled row keeps the values of
     * the item it showed before.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            // Passing parent with attachToRoot false gives the row layout params from the ListView
            // without adding it; the ListView adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mic_cloud_course_ware_lv, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final CloudResourceBean.DataBean.ListBean itemData = mResourceList.get(position);
        final ViewHolder finalMicroClassHolder = holder;
        // boundItem records which bean this holder shows right now. Download callbacks compare it
        // with the item they were created for.
        holder.boundItem = itemData;

        holder.micVideoTitleTv.setText(itemData.getResourceName());
        holder.micVideoPlayIv.setVisibility(View.VISIBLE);
        holder.micVideoSubjectNameIv.setVisibility(View.VISIBLE);
        holder.micVideoSubjectNameTv.setText(itemData.getSubjectName());
        holder.micVideoDescribeTv.setText(itemData.getKnowledgePointName());//知识点
        holder.micVideoAuthorTv.setText(itemData.getName());//作者名字
        // A createTime of 0 or below shows an empty string, which clears any time left by a
        // recycled row. Otherwise the formatted date is inserted into the release_time string
        // template.
        if (itemData.getCreateTime() > 0){//视频创建时间
            holder.micVideoTimeTv.setText(String.format(UiUtil.getString(R.string.release_time), DateUtil.longToYYMMDDHHMMSS(itemData.getCreateTime())));
        } else {
            holder.micVideoTimeTv.setText("");
        }
        holder.micVideoIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        holder.micVideoIv.setImageResource(R.drawable.subject_type);
        holder.micVideoSubjectNameIv.setText(itemData.getSubjectName());

        //是否收藏
        if (itemData.getCollection() == 0){//后台字段 0 未收藏 1 已收藏
            // Only 0 counts as not collected; any other value shows the collected text and icon.
            holder.collectStateTv.setText(UiUtil.getString(R.string.collect));
            holder.collectIv.setImageResource(R.drawable.collection);
        } else {
            holder.collectStateTv.setText(UiUtil.getString(R.string.collected));
            holder.collectIv.setImageResource(R.drawable.already_collected);
        }

        //是否可以点赞
        if (TextUtils.isEmpty(itemData.getIsLike()) || "0".equals(itemData.getIsLike())){
            // A null, empty or "0" isLike shows the plain thumbs_up icon; any other string, such
            // as "1", shows cancel_thumbs_up.
            holder.microLikeStateIv.setImageResource(R.drawable.thumbs_up);
        } else {
            holder.microLikeStateIv.setImageResource(R.drawable.cancel_thumbs_up);
        }
        //点赞数
        holder.microLikeCountTv.setText(String.valueOf(itemData.getLikeCount()));

        // Re-enabled first because a recycled row may have been disabled while it showed an item
        // that was downloading. The state check below disables it again only for state 0.
        holder.downloadBtnLl.setEnabled(true);
        //是否下载
        int dlStateFlag = LocalMircoclassDaoUtils.getResourceDLState(context, itemData.getResourceId());// 视频ID
        // State 1 shows the downloaded label and icon. State 0 shows the in-progress label and
        // disables the button so it cannot be tapped again. Any other value offers a download.
        if (1 == dlStateFlag){//已下载
            holder.downloadStateTv.setText("已下载");
            holder.downloadStateTv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.downloaded), null, null, null);
        } else if (0 == dlStateFlag){//不能重复点击
            holder.downloadStateTv.setText("下载中");
            holder.downloadBtnLl.setEnabled(false);
            holder.downloadStateTv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.download), null, null, null);
        } else{
            holder.downloadStateTv.setText("下载");
            holder.downloadStateTv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.download), null, null, null);
        }

        //item点击事件
        holder.itemViewLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Listeners are recreated on each bind and capture this call's position and
                // itemData. The debounce key joins a control label with the position, so row 3
                // uses "classSpaceItemLl3" and each control of each row has its own key.
                if (PreventContinuousClicksUtils.isClickable("classSpaceItemLl" + position)){
                    onMicCloudVideoListener.onItemClick(position);
                }
            }
        });

        holder.collectBtnLl.setOnClickListener(new View.OnClickListener() {//收藏
            @Override
            public void onClick(View view) {
                if (PreventContinuousClicksUtils.isClickable("microCollectStateIv" + position)){
                    // Collection is read again at tap time, so a value written by
                    // updateMicroClassIsCollect decides between collect and cancel. In the collect
                    // branch the value passed on is always 0.
                    if (itemData.getCollection() == 0){//后台字段 0 未收藏 1 已收藏
                        onMicCloudVideoListener.onMicroClassCollect(position, view, itemData.getCollection());
                    } else {
                        onMicCloudVideoListener.onMicroClassCancelCollect(position, view);
                    }
                }
            }
        });

        //点赞
        holder.microLikeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PreventContinuousClicksUtils.isClickable("microLikeLl" + position)){
                    // The third argument is the requested new state: 1 to like an item not yet
                    // liked, 0 to take a like back.
                    if (TextUtils.isEmpty(itemData.getIsLike()) || "0".equals(itemData.getIsLike())){//0 未点赞
                        onMicCloudVideoListener.onMicroClassLike(position, view, 1);
                    } else {
                        onMicCloudVideoListener.onMicroClassLike(position, view, 0);
                    }
                }
            }
        });

        //下载
        holder.downloadBtnLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PreventContinuousClicksUtils.isClickable("downloadLl" + position)){

                    onMicCloudVideoListener.onClassSpaceDownload(position, view, new OnMicVideoDownloadCallBack() {
                        @Override
                        public void onMicVideoNonExist() {
                            // If the ListView has since recycled this holder for another resource,
                            // the callback would change the wrong row, so it returns.
                            // TextUtils.equals also treats two null ids as equal.
                            if (!TextUtils.equals(finalMicroClassHolder.boundItem.getResourceId(), itemData.getResourceId())) {
                                return;
                            }
                            // Shows the in-progress state and disables the button, matching how
                            // getView draws state 0.
                            finalMicroClassHolder.downloadStateTv.setText("下载中");
                            finalMicroClassHolder.downloadBtnLl.setEnabled(false);
                        }

                        @Override
                        public void onMicVideoDownloadSuccess(int pos) {
                            if (!TextUtils.equals(finalMicroClassHolder.boundItem.getResourceId(), itemData.getResourceId())) {
                                return;
                            }
                            // Success only re-enables the button. The downloaded label comes from
                            // updateItemDownloadState or from the DAO state on the next getView.
                            finalMicroClassHolder.downloadBtnLl.setEnabled(true);
                        }

                        @Override
                        public void onMicVideoDownloadFail(int pos) {
                            if (!TextUtils.equals(finalMicroClassHolder.boundItem.getResourceId(), itemData.getResourceId())) {
                                return;
                            }
                            // Failure restores the label, icon and button to the not-downloaded
                            // state.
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
     * 更新下载状态
     * @param refreshItemPosition
     * @param listView
     */
    public void updateItemDownloadState(int refreshItemPosition, ListView listView){
        // Only a row on screen has a child view to change. The child index is the position minus
        // the first visible position, so with rows 5 to 9 visible, position 7 is child 2. The bean
        // is not changed, so off-screen rows get their state from the DAO when getView runs.
        if (refreshItemPosition <= mResourceList.size()){
            /*第一个可见的位置*/
            int firstVisiblePosition = listView.getFirstVisiblePosition();
            /*最后一个可见的位置*/
            int lastVisiblePosition = listView.getLastVisiblePosition();
            if(refreshItemPosition >= firstVisiblePosition && refreshItemPosition <= lastVisiblePosition){
                View view = listView.getChildAt(refreshItemPosition - firstVisiblePosition);
                TextView downloadStateTv = (TextView) view.findViewById(R.id.mic_cloud_course_ware_download_tv);
                downloadStateTv.setText("已下载");
                downloadStateTv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.downloaded), null, null, null);
            }
        }
    }

    /**
     * 收藏或取消收藏
     * @param position
     * @param data
     * @param listView
     */
    public void updateMicroClassIsCollect(int position, int data, ListView listView){
        // The bean's collection value and the row views are updated only when position is on
        // screen. data is the new state: 0 for not collected, anything else for collected.
        if(mResourceList != null){
            /*第一个可见的位置*/
            int firstVisiblePosition = listView.getFirstVisiblePosition();
            /*最后一个可见的位置*/
            int lastVisiblePosition = listView.getLastVisiblePosition();
            if(position >= firstVisiblePosition && position <= lastVisiblePosition){
                View view = listView.getChildAt(position - firstVisiblePosition);
                ImageView microCollectStateIv = (ImageView) view.findViewById(R.id.mic_cloud_course_ware_collect_iv);
                TextView collectStateTv = (TextView) view.findViewById(R.id.mic_cloud_course_ware_collect_tv);
                //更新value值
                mResourceList.get(position).setCollection(data);
                //更新UI
                if(data == 0){//0 未收藏 1 已收藏
                    collectStateTv.setText(UiUtil.getString(R.string.Collection));
                    microCollectStateIv.setImageResource(R.drawable.collection);
                } else {
                    collectStateTv.setText(UiUtil.getString(R.string.collected));
                    microCollectStateIv.setImageResource(R.drawable.already_collected);
                }

            }
        }
    }

    /**
     * 点赞或取消点赞
     * @param pos
     * @param isLike
     * @param likeCount
     * @param listView
     */
    public void updateMircoClassIsLike(int pos, int isLike, String likeCount, ListView listView){
        // likeCount is taken as the count before the change and is parsed with Integer.valueOf,
        // which throws NumberFormatException for a non-numeric string. For likeCount "12", isLike
        // 1 stores 13 and isLike 0 stores 11. isLike is stored as "0" or "1", the strings getView
        // tests.
        if(mResourceList != null){
            /*第一个可见的位置*/
            int firstVisiblePosition = listView.getFirstVisiblePosition();
            /*最后一个可见的位置*/
            int lastVisiblePosition = listView.getLastVisiblePosition();
            if(pos >= firstVisiblePosition && pos <= lastVisiblePosition){
                View view = listView.getChildAt(pos - firstVisiblePosition);
                ImageView microLikeStateIv = (ImageView) view.findViewById(R.id.micro_class_like_iv);
                TextView microLikeCountTv = (TextView) view.findViewById(R.id.micro_class_like_count_tv);
                //更新value值
                mResourceList.get(pos).setIsLike(String.valueOf(isLike));
                if(isLike == 0){//0 未点赞
                    mResourceList.get(pos).setLikeCount(Integer.valueOf(likeCount) - 1);
                    microLikeStateIv.setImageResource(R.drawable.thumbs_up);
                } else {
                    mResourceList.get(pos).setLikeCount(Integer.valueOf(likeCount) + 1);
                    microLikeStateIv.setImageResource(R.drawable.cancel_thumbs_up);
                }
                //更新值
                microLikeCountTv.setText(String.valueOf(mResourceList.get(pos).getLikeCount()));
            }
        }
    }

    /**
     * 更新收藏、点赞状态
     * @param collectList
     */
    public void updatePersonalSpaceIsCollect(List<CloudResourceBean.DataBean.ListBean> collectList){
        // Does the same as setResourceList: swaps the list reference and redraws every visible row
        // from it.
        mResourceList = collectList;
        notifyDataSetChanged();
    }

    /**
     * 视图
     */
    static class ViewHolder {
        @BindView(R.id.mic_cloud_course_ware_iv)
        ImageView micVideoIv;
        @BindView(R.id.class_micro_class_play_iv)
        ImageView micVideoPlayIv;
        @BindView(R.id.mic_cloud_video_subject_name_tv)
        TextView micVideoSubjectNameIv;
        @BindView(R.id.mic_cloud_course_ware_title_tv)
        TextView micVideoTitleTv;
        @BindView(R.id.mic_cloud_course_ware_subject_tv)
        TextView micVideoSubjectNameTv;
        @BindView(R.id.mic_cloud_course_ware_describe_tv)
        TextView micVideoDescribeTv;
        @BindView(R.id.mic_cloud_course_ware_author_tv)
        TextView micVideoAuthorTv;
        @BindView(R.id.mic_cloud_course_ware_update_time_tv)
        TextView micVideoTimeTv;
        @BindView(R.id.mic_cloud_course_ware_read_tv)
        TextView micVideoReadTv;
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
        @BindView(R.id.micro_like_ll)
        LinearLayout microLikeLl;
        @BindView(R.id.micro_class_like_iv)
        ImageView microLikeStateIv;
        @BindView(R.id.micro_class_like_count_tv)
        TextView microLikeCountTv;
        @BindView(R.id.mic_cloud_course_ware_item_view_ll)
        LinearLayout itemViewLl;
        CloudResourceBean.DataBean.ListBean boundItem;

        ViewHolder(View view) {
            // Looks up every @BindView field inside view through
            // CloudResourceAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Each method receives the tapped row's adapter position; where a View is passed, it is the
     * tapped control layout.
     */
    public interface OnMicCloudVideoListener{

        /**
         * The implementer reports the download outcome through callBack, which this adapter uses
         * to update the row.
         */
        void onClassSpaceDownload(final int pos, View downloadTv, OnMicVideoDownloadCallBack callBack);

        void onMicroClassCollect(int pos, View updateV, int isCollect);

        void onMicroClassCancelCollect(int pos, View updateV);

        void onMicroClassLike(int pos, View updateV, int isLike);

        /**
         * Receives the tapped row's position.
         */
        void onItemClick(int type);

    }

    /**
     * Results of one download request. The adapter's implementation ignores pos and uses the
     * holder and item it captured instead.
     */
    public interface OnMicVideoDownloadCallBack{
        void onMicVideoNonExist();

        void onMicVideoDownloadSuccess(int pos);

        void onMicVideoDownloadFail(int pos);

    }

}
