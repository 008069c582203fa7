/*
 * Lists knowledge points as numbered rows in a ListView-style widget. The list comes in through
 * the constructor or setKnoweledgeList. getView inflates each row once, keeps its TextView in a
 * ViewHolder stored as the row's tag, and reuses it when the row is recycled.
 */
package com.example.administrator.studentsclient.adapter.homework.owncheck;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homework.owncheck.TopKnowledgeInfoBean;

import java.util.List;

public class KnowledgeAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context mContext;
    private List<TopKnowledgeInfoBean.DataBean> knoweledgeList;

    public KnowledgeAdapter(Context mContext, List<TopKnowledgeInfoBean.DataBean> knoweledgeList) {
        mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.knoweledgeList = knoweledgeList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never called for it.
        return knoweledgeList == null ? 0 : knoweledgeList.size();
    }

    @Override
    public Object getItem(int position) {
        return knoweledgeList == null ? null : knoweledgeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating against parent with attachToRoot false keeps the layout's own size
            // parameters without adding the row to the parent here.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_knowledge_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Numbering is one-based: position 0 with the name "Force" shows "1 . Force".
        holder.knowledgeNameTv.setText((position+1) + " . " + knoweledgeList.get(position).getKnowledgeName());
        return convertView;
    }

    public List<TopKnowledgeInfoBean.DataBean> getKnoweledgeList() {
        return knoweledgeList;
    }

    /**
     * Only swaps the reference; rows show the new list once notifyDataSetChanged is called on this
     * adapter.
     */
    public void setKnoweledgeList(List<TopKnowledgeInfoBean.DataBean> knoweledgeList) {
        this.knoweledgeList = knoweledgeList;
    }


    class ViewHolder {

        TextView knowledgeNameTv;

        public ViewHolder(View itemView) {
            knowledgeNameTv = (TextView) itemView.findViewById(R.id.knowledge_name_tv);
        }
    }
}
