/*
 * Shows system notices as rows, each with a title and a read or unread label. updateNotifyIsRead
 * changes one notice in the data and, when that row is on screen, rewrites only its label instead
 * of calling notifyDataSetChanged. Rows that are off screen pick up the changed flag from getView
 * when they are next bound.
 */
package com.example.administrator.studentsclient.adapter.hometask;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.common.SystemNotifyBean;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.List;

/**
 * 系统通知列表的adapter：标题和已读、未读
 */
public class SystemNotifyAdapter extends BaseAdapter {
    private Context context;
    private List<SystemNotifyBean.DataBean.ListBean> mData;

    public SystemNotifyAdapter(Context context, List<SystemNotifyBean.DataBean.ListBean> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are drawn until data is passed in.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_system_notify, parent, false);
        }
        // The label checks for exactly 1. For example, a noticeRead of 1 shows the read text,
        // while 0 or 2 shows the unread text.
        SystemNotifyBean.DataBean.ListBean itemData = mData.get(position);
        ((TextView) convertView.findViewById(R.id.tv_notify_title)).setText(itemData.getNoticeTitle());
        ((TextView) convertView.findViewById(R.id.view_is_finish)).setText(
                UiUtil.getString(1 == itemData.getNoticeRead() ? R.string.readed : R.string.no_read));
        return convertView;
    }

    /**
     * 设置成已读状态（只改当前可见的条目）
     */
    public void updateNotifyIsRead(int position, int data, ListView listView) {
        // A null list, or a position at or past the end, returns without touching the data or the
        // view.
        if (mData == null || position >= mData.size()) {
            return;
        }
        mData.get(position).setNoticeRead(data);
        // ListView holds children only for visible rows, so the visible range has to be read
        // before any child can be looked up.
        int firstPosition = listView.getFirstVisiblePosition();
        int lastPosition = listView.getLastVisiblePosition();
        if (position >= firstPosition && position <= lastPosition) {
            // The child index is relative to the first visible row. For example, with row 5 first
            // on screen, position 7 is child 2.
            View view = listView.getChildAt(position - firstPosition);
            if (view != null) {
                ((TextView) view.findViewById(R.id.view_is_finish)).setText(UiUtil.getString(R.string.readed));
            }
        }
    }
}
