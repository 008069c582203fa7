/*
 * Shows one row per chat group from the Hyphenate EMGroup list, with the group's name and the same
 * fixed group icon on every row, and recycles row views through a ViewHolder that caches both
 * views.
 */
package com.example.administrator.studentsclient.adapter.homework.interact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.ui.common.MyCircleImageView;
import com.hyphenate.chat.EMGroup;

import java.util.ArrayList;
import java.util.List;

public class InteractGrpAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    private List<EMGroup> interactBeens = new ArrayList<>();

    public InteractGrpAdapter(Context context, List<EMGroup> interactBeens) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.interactBeens = interactBeens;
    }

    @Override
    public int getCount() {
        return interactBeens == null ? 0 : interactBeens.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed value 0, not null, when the list is null.
        return interactBeens == null ? 0 : interactBeens.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated with the parent but not attached, so the item layout keeps its layout
            // parameters.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_interact_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null or empty list leaves the view unfilled, though getCount already returns zero rows
        // in that case.
        if (interactBeens != null && interactBeens.size() > 0) {
            holder.nameTv.setText(interactBeens.get(position).getGroupName());
            holder.imageIv.setImageResource(R.drawable.icon_group_head);
        }
        return convertView;
    }


    class ViewHolder {
        TextView nameTv;
        MyCircleImageView imageIv;

        public ViewHolder(View itemView) {
            this.nameTv = (TextView) itemView.findViewById(R.id.name_tv);
            this.imageIv = (MyCircleImageView) itemView.findViewById(R.id.avtor_iv);
        }
    }
}
