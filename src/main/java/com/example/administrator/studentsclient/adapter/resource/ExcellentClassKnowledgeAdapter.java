/*
 * Lists knowledge-point names, one per row. Data arrives later through setData, which replaces the
 * list and tells the attached list view to redraw.
 */
package com.example.administrator.studentsclient.adapter.resource;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;

import java.util.List;

/**
 * 优质课视频页面的知识点列表，一行一个知识点名
 */
public class ExcellentClassKnowledgeAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Null until setData is called. While null, getCount reports zero, so getView and getItem are
     * not reached.
     */
    private List<String> knowledgeList;

    public ExcellentClassKnowledgeAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is kept by reference, so later changes made by the caller need another setData or
     * notifyDataSetChanged before they show.
     */
    public void setData(List<String> knowledgeList) {
        this.knowledgeList = knowledgeList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return knowledgeList == null ? 0 : knowledgeList.size();
    }

    @Override
    public Object getItem(int position) {
        return knowledgeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_knowledge_class_mic, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_knowledge)).setText(knowledgeList.get(position));
        return convertView;
    }
}
