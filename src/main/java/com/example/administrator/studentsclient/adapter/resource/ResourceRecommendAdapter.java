/*
 * Fills a grid of recommended resources with a cover image, a play marker and a caption. The
 * resource type given at construction decides, for every item, between the video caption and the
 * knowledge caption. setData swaps in the list and triggers a redraw.
 */
package com.example.administrator.studentsclient.adapter.resource;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.resource.ResourceRecommendListResultBean;

import java.util.List;

/**
 * 推荐资源的网格：封面图片和名称；视频（类型 171）显示视频名和播放图标，其它显示知识点名
 */
public class ResourceRecommendAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Compared against "171" on each bind. A null id compares false, so its items are shown as
     * non-video.
     */
    private final String resourceTypeId;
    private List<ResourceRecommendListResultBean.DataBean.ListBean> list;

    public ResourceRecommendAdapter(Context context, String resourceTypeId) {
        this.context = context;
        this.resourceTypeId = resourceTypeId;
    }

    public void setData(List<ResourceRecommendListResultBean.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_resource_recommend_gv, parent, false);
        }
        ResourceRecommendListResultBean.DataBean.ListBean bean = list.get(position);
        // The check is made per adapter, not per item, so every row in one adapter is either a
        // video row or not.
        boolean isVideo = "171".equals(resourceTypeId);
        ImageView pictureIv = (ImageView) convertView.findViewById(R.id.recommend_picture_iv);
        // Glide loads the picture asynchronously into the reused ImageView and replaces any
        // request still pending for that view, so a recycled cell does not end up with a stale
        // cover.
        Glide.with(context).load(bean.getPicPath()).into(pictureIv);
        // GONE removes the icon from layout for non-video rows. Visibility is set on every bind
        // because rows are recycled.
        convertView.findViewById(R.id.recommend_play_iv).setVisibility(isVideo ? View.VISIBLE : View.GONE);
        ((TextView) convertView.findViewById(R.id.recommend_name_tv)).setText(isVideo ? bean.getVideoName() : bean.getKnowledgeName());
        return convertView;
    }
}
