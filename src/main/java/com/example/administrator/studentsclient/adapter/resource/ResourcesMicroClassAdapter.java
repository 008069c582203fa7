/*
 * Fills a GridView with micro-class resource cards. Each card shows either a Glide-loaded
 * thumbnail or a fallback block with the subject name, plus the file name without its extension,
 * the upload date, the teacher and a collect icon with its count. getView recycles rows through a
 * ViewHolder kept in the row's tag. On each call it rebinds every field, replaces the click
 * handlers and forwards taps to the host's OnMicroClassClickListener. After the host changes a
 * bean's collection state, updateMicroClassIsCollection repaints just that row if it is on screen.
 */
package com.example.administrator.studentsclient.adapter.resource;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homeselfrepair.CloudResourceBean;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopResourcesMenuWindow;
import com.example.administrator.studentsclient.utils.DateUtil;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;

import java.util.List;

public class ResourcesMicroClassAdapter extends BaseAdapter {

    private Context context;
    /**
     * The list is held by reference. Beans are read when a row is bound and again when a click
     * fires, so host changes to a bean show on the next bind or click.
     */
    private List<CloudResourceBean.DataBean.ListBean> mMicroClassList;

    public ResourcesMicroClassAdapter(Context context, List<CloudResourceBean.DataBean.ListBean> microClassList) {
        this.context = context;
        this.mMicroClassList = microClassList;
    }

    /**
     * Collect, cancel-collect and download call this listener without a null check, so it must be
     * set before those controls are tapped. Play and like check for null first.
     */
    private OnMicroClassClickListener onMicroClassClickListener;


    public void setOnMicroClassClickListener(OnMicroClassClickListener onMicroClassClickListener) {
        this.onMicroClassClickListener = onMicroClassClickListener;
    }

    public interface OnMicroClassClickListener {
        void onMicroClassCollect(int position, CloudResourceBean.DataBean.ListBean itemData);

        void onMicroClassCancelCollect(int position, CloudResourceBean.DataBean.ListBean itemData);

        void onMicroClassDownload(CloudResourceBean.DataBean.ListBean itemData);

        void onItemClick(CloudResourceBean.DataBean.ListBean itemData);

        void onItemLikeClick(int position, CloudResourceBean.DataBean.ListBean itemData);
    }

    /**
     * Replaces the backing list and redraws the grid. Passing null empties the grid, because
     * getCount then returns 0.
     */
    public void setMicroClassList(List<CloudResourceBean.DataBean.ListBean> microClassList) {
        this.mMicroClassList = microClassList;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mMicroClassList == null ? 0 : mMicroClassList.size();
    }

    @Override
    public Object getItem(int position) {
        return mMicroClassList == null ? null : mMicroClassList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder in its tag, so the views are looked up
        // only once per inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.resources_mirco_class_item_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final CloudResourceBean.DataBean.ListBean itemData = mMicroClassList.get(position);

        // Rows are reused, so every branch sets both visibilities; otherwise a row that showed a
        // thumbnail could keep it when rebound to an item without one. The fallback is used when
        // picFlag equals 404 or when the thumbnail is null or empty.
        if (itemData.getPicFlag() == 404) {
            holder.resourceVideoRl.setVisibility(View.VISIBLE);
            holder.cloudResourcePictureIv.setVisibility(View.GONE);
            holder.resourceVideoNameTv.setText(itemData.getSubjectName());
        } else {
            if (!TextUtils.isEmpty(itemData.getThumbnail())) {
                holder.resourceVideoRl.setVisibility(View.GONE);
                holder.cloudResourcePictureIv.setVisibility(View.VISIBLE);
                // Crops the image to fill the view and shows subject_type while loading and on
                // failure.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.subject_type)
                        .error(R.drawable.subject_type).
                                diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                Glide.with(context)
                        .load(itemData.getThumbnail())
                        .thumbnail(0.1f)
                        .apply(options)
                        .into(holder.cloudResourcePictureIv);
            } else {
                holder.resourceVideoRl.setVisibility(View.VISIBLE);
                holder.cloudResourcePictureIv.setVisibility(View.GONE);
                holder.resourceVideoNameTv.setText(itemData.getSubjectName());
            }
        }


        // delMp4 cuts the name at its last dot, so the resource name must not be null.
        holder.nameTv.setText(delMp4(itemData.getResourceName()) + "");
        // 上传时间
        if (itemData.getCreateTime() > 0) {
            holder.resourceCreateTimeTv.setText(DateUtil.longToYYMMDD(itemData.getCreateTime()));
        } else {
            holder.resourceCreateTimeTv.setText("");
        }
        holder.resourceTeacherNameTv.setText(itemData.getName());
        // 收藏
        if (itemData.getCollection() == 0) {
            holder.resourcesMicroClassCollectionIv.setImageResource(R.drawable.collection);
        } else {
            holder.resourcesMicroClassCollectionIv.setImageResource(R.drawable.already_collected);
        }
        holder.resourcesMicroClassCollectionNumTv.setText(String.valueOf(itemData.getCollectionTimes()));
        holder.resourcesMicroClassCollectionLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The debounce key joins the control name and the position, e.g.
                // "resourcesMicroClassCollectionLl3", so each row's collect button is gated apart
                // from other rows and from play. The collection state is read when the click
                // fires, so once the host flips it on the same bean, the next tap takes the other
                // branch.
                if (PreventContinuousClicksUtils.isClickable("resourcesMicroClassCollectionLl" + position)) {
                    if (itemData.getCollection() == 0) {
                        // 收藏
                        onMicroClassClickListener.onMicroClassCollect(position, itemData);
                    } else {
                        // 取消收藏
                        onMicroClassClickListener.onMicroClassCancelCollect(position, itemData);
                    }
                }
            }
        });
        //播放
        holder.videoPlayRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PreventContinuousClicksUtils.isClickable("videoPlayRl" + position)) {
                    if (onMicroClassClickListener != null) {
                        onMicroClassClickListener.onItemClick(itemData);
                    }
                }
            }
        });

        // holder is assigned in two branches, so the anonymous class cannot capture it. This final
        // copy gives the menu handler the row's anchor view.
        final ViewHolder finalHolder = holder;
        holder.resourcesMicroClassMenuLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //menu
                ShowPopResourcesMenuWindow popHelpWindow = new ShowPopResourcesMenuWindow((Activity) context, itemData, new ShowPopResourcesMenuWindow.OnResourcesMenuCallback() {
                    @Override
                    public void onDownloadClick(CloudResourceBean.DataBean.ListBean itemData) {
                        onMicroClassClickListener.onMicroClassDownload(itemData);
                    }

                    @Override
                    public void onMicroClassLike(CloudResourceBean.DataBean.ListBean itemData) {
                        // Liking and cancelling a like both go to onItemLikeClick with the row
                        // position; the listener receives no separate cancel call.
                        if (onMicroClassClickListener != null) {
                            onMicroClassClickListener.onItemLikeClick(position, itemData);
                        }
                    }

                    @Override
                    public void onMicroClassCancelLike(CloudResourceBean.DataBean.ListBean itemData) {
                        if (onMicroClassClickListener != null) {
                            onMicroClassClickListener.onItemLikeClick(position, itemData);
                        }
                    }


                });
                popHelpWindow.showPopupWindow(finalHolder.resourcesMicroClassMenuLl, 0, 0);

            }
        });

        return convertView;
    }


    class ViewHolder {
        @BindView(R.id.video_play_rl)
        RelativeLayout videoPlayRl;
        @BindView(R.id.resource_video_rl)
        RelativeLayout resourceVideoRl;
        @BindView(R.id.resource_video_name_tv)
        TextView resourceVideoNameTv;
        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.cloud_resource_picture_iv)
        ImageView cloudResourcePictureIv;
        @BindView(R.id.resource_create_time_tv)
        TextView resourceCreateTimeTv;
        @BindView(R.id.resource_teacher_name_tv)
        TextView resourceTeacherNameTv;
        @BindView(R.id.resources_micro_class_collection_ll)
        LinearLayout resourcesMicroClassCollectionLl;
        @BindView(R.id.resources_micro_class_collection_iv)
        ImageView resourcesMicroClassCollectionIv;
        @BindView(R.id.resources_micro_class_collection_num_tv)
        TextView resourcesMicroClassCollectionNumTv;
        @BindView(R.id.resources_micro_class_menu_ll)
        LinearLayout resourcesMicroClassMenuLl;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }

    /**
     * 更新收藏状态
     */
    public void updateMicroClassIsCollection(int pos, CloudResourceBean.DataBean.ListBean itemData, GridView gridView) {
        // Repaints only one row's collect icon and count, without rebinding the whole grid. A
        // position maps to a child index by subtracting the first visible position. Example: with
        // first 6 and last 11, pos 8 is child 2, while pos 12 is skipped and picks up the bean's
        // state on its next getView.
        if (mMicroClassList != null) {
            int firstVisiblePosition = gridView.getFirstVisiblePosition();
            int lastVisiblePosition = gridView.getLastVisiblePosition();
            if (pos >= firstVisiblePosition && pos <= lastVisiblePosition) {
                View view = gridView.getChildAt(pos - firstVisiblePosition);
                ImageView microCollectStateIv = view.findViewById(R.id.resources_micro_class_collection_iv);
                TextView microCollectCountTv = view.findViewById(R.id.resources_micro_class_collection_num_tv);
                if (itemData.getCollection() == 0) {
                    microCollectStateIv.setImageResource(R.drawable.collection);
                } else {
                    microCollectStateIv.setImageResource(R.drawable.already_collected);
                }
                // The icon follows the itemData argument, but the count is read from the adapter's
                // own list entry at pos.
                microCollectCountTv.setText(String.valueOf(mMicroClassList.get(pos).getCollectionTimes()));
            }

        }
    }

    /**
     * Drops everything from the last dot on: "unit1.part2.mp4" becomes "unit1.part2" and ".mp4"
     * becomes "". A name without a dot comes back unchanged.
     */
    private String delMp4(String fileName) {
        if (fileName.contains(".")) {
            return fileName.substring(0, fileName.lastIndexOf("."));
        } else {
            return fileName;
        }
    }


}
