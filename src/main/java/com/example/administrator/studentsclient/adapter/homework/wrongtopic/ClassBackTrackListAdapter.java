/*
 * Lists recommended videos. Each row shows the video name from the bean at that position, next to
 * the knowledge name given to the constructor. setDataBeanList replaces only the videos and
 * refreshes the view; the knowledge name cannot change after construction.
 */
package com.example.administrator.studentsclient.adapter.homework.wrongtopic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.resource.KnowledgeVideoPathBean;

import java.util.List;

/**
 * 错题回看：系统按知识点推荐的微课视频，每行显示视频名和错题的知识点。
 */
public class ClassBackTrackListAdapter extends BaseAdapter {
    private Context context;
    private List<KnowledgeVideoPathBean.DataBean.ListBean> dataBeanList;
    private String knowledgeName;

    public ClassBackTrackListAdapter(Context context, List<KnowledgeVideoPathBean.DataBean.ListBean> dataBeanList,
                                     String knowledgeName) {
        this.context = context;
        this.dataBeanList = dataBeanList;
        this.knowledgeName = knowledgeName;
    }

    public void setDataBeanList(List<KnowledgeVideoPathBean.DataBean.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_class_back_track, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.wrong_name)).setText(dataBeanList.get(position).getVideoName());
        ((TextView) convertView.findViewById(R.id.tv_knowledge)).setText(knowledgeName);
        return convertView;
    }
}
