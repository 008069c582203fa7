/*
 * Supplies rows for a list of homework notifications, each showing the push text, the creation
 * time formatted by DateUtil, and a read or unread label. The list is held by reference. setData
 * replaces it and deleteItem shrinks it, and both then ask the list to redraw. updateNotifyIsRead
 * instead patches the flag and label of one row in place, only when that row is on screen, so no
 * full redraw happens.
 */
package com.example.administrator.studentsclient.adapter.hometask;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homepage.HomeWorkReminderBean;
import com.example.administrator.studentsclient.utils.DateUtil;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.List;

/**
 * des:作业通知的adapter
 */

public class HomeworkNotifyAdapter extends BaseAdapter {
    private Context context;

    /**
     * Backing list shared with the caller; getCount allows null and then reports no rows.
     */
    private List<HomeWorkReminderBean.DataBean> mData;

    public HomeworkNotifyAdapter(Context context, List<HomeWorkReminderBean.DataBean> mData) {
        this.context = context;
        this.mData = mData;
    }
    public void setData(List<HomeWorkReminderBean.DataBean> mData) {
        this.mData=mData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData==null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when deleteItem removes an earlier row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Rows are inflated once and their holder is kept in the view tag, so a recycled row only
        // has its texts reset below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_system_notify, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvNotifyTitle.setText(mData.get(position).getPushContent());
        holder.tvNotifyTime.setText(DateUtil.longToYyMMddHHmmStr1(mData.get(position).getCreateTime()));
        // A flag of exactly 1 shows the readed string; any other value shows the unread one.
        if (1==mData.get(position).getUnreadFlag()){//已读标识
            holder.viewIsFinish.setText(UiUtil.getString(R.string.readed));//已读
        }else {
            holder.viewIsFinish.setText(UiUtil.getString(R.string.no_read));//未读
        }
        return convertView;
    }

    /**
     * 删除一条数据
     */
    public void deleteItem(int position){
        mData.remove(position);
        notifyDataSetChanged();
    }
    /**
     * 设置成已读状态
     */
    public void updateNotifyIsRead(int position, int data, ListView listView) {
        if (mData != null) {
            int firstPosition = listView.getFirstVisiblePosition();
            int lastPosition = listView.getLastVisiblePosition();

            // 只更新当前可见的条目
            if (position >= firstPosition && position <= lastPosition) {
                // Children are indexed from the first visible row: with rows 5 to 12 on screen,
                // position 8 is child 3 (8 - 5).
                View view = listView.getChildAt(position - firstPosition);
                TextView readTv = (TextView) view.findViewById(R.id.view_is_finish);
                // The flag is written into mData as well as onto the view, so a later getView for
                // this row reads the new value.
                mData.get(position).setUnreadFlag(data);//把未读状态改为已读状态
                 readTv.setText(UiUtil.getString(R.string.readed));
            }
        }
    }

    static class ViewHolder {
        @BindView(R.id.tv_notify_title)
        TextView tvNotifyTitle;
        @BindView(R.id.tv_notify_author)
        TextView tvNotifyAuthor;
        @BindView(R.id.tv_count_readed)
        TextView tvCountReaded;
        @BindView(R.id.tv_count_readno)
        TextView tvCountReadno;
        @BindView(R.id.tv_notify_time)
        TextView tvNotifyTime;
        @BindView(R.id.img_notify_thumbnail)
        ImageView imgNotifyThumbnail;
        @BindView(R.id.view_is_finish)
        TextView viewIsFinish;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
