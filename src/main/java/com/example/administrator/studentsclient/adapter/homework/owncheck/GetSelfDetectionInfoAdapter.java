/*
 * Lists self-test questions. setDatas swaps in a new list and refreshes the view. Each row gets a
 * numbered type line and the question body, which is rendered from HTML with its images loaded by
 * URLImageParser.
 */
package com.example.administrator.studentsclient.adapter.homework.owncheck;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.OutwardBoundBean;
import com.example.administrator.studentsclient.utils.URLImageParser;

import java.util.List;

/**
 * 自我检测的题目列表：每行显示"序号 . 题型"和题干
 */
public class GetSelfDetectionInfoAdapter extends BaseAdapter {
    private Context mContext;
    private List<OutwardBoundBean.DataBean> datas;

    public GetSelfDetectionInfoAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setDatas(List<OutwardBoundBean.DataBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Before setDatas is called the list is null, and the view shows no rows.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_get_self_detection_info, parent, false);
        }
        TextView typeTv = (TextView) convertView.findViewById(R.id.question_type_tv);
        TextView contentTv = (TextView) convertView.findViewById(R.id.question_content_tv);
        OutwardBoundBean.DataBean bean = datas.get(position);
        // Numbering starts at 1. For example, position 2 with a null type name reads "3 . ".
        typeTv.setText((position + 1) + " . " + (bean.getQuestionTypeName() == null ? "" : bean.getQuestionTypeName()));
        // Null content becomes empty text, so Html.fromHtml always receives a string.
        String content = bean.getQuestionContent() == null ? "" : bean.getQuestionContent();
        contentTv.setText(Html.fromHtml(content, new URLImageParser(contentTv), null));
        return convertView;
    }
}
