/*
 * Lists pushed papers with their title, push time and a completion label. Each row reads one
 * PaperPush bean, and the status field alone picks both the label text and its colour.
 */
package com.example.administrator.studentsclient.adapter.parentstudy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.parentstudy.WrongListBean;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.List;

/**
 * 家长推送的试卷列表：标题、推送时间和完成状态（paperStatus 0 未完成）
 */
public class WrongListAdapter extends BaseAdapter {
    private final Context context;
    private final List<WrongListBean.PaperPush> list;

    public WrongListAdapter(Context context, List<WrongListBean.PaperPush> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_work_paper_list, parent, false);
        }
        WrongListBean.PaperPush paperPush = list.get(position);
        ((TextView) convertView.findViewById(R.id.wrong_name)).setText(paperPush.getPaperTitle());
        ((TextView) convertView.findViewById(R.id.wrong_time)).setText(paperPush.getPushTime());
        TextView status = convertView.findViewById(R.id.homework_type_tv);
        // Only 0 means not done; any other value, such as 1 or 2, counts as done. Done gives
        // paper_done in color_65c25a, while 0 gives paper_not_done in color_f98131.
        boolean done = paperPush.getPaperStatus() != 0;
        status.setText(UiUtil.getString(done ? R.string.paper_done : R.string.paper_not_done));
        status.setTextColor(UiUtil.getColor(done ? R.color.color_65c25a : R.color.color_f98131));
        return convertView;
    }
}
