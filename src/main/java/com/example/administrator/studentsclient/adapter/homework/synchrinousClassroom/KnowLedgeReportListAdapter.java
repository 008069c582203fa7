/*
 * Backs a list view of reports, where each row shows a report name and its send time formatted
 * through DateUtil.dataToStr1. A row whose bean is flagged checked gets the pop_bg background and
 * every other row gets white. Clicking a row with a listener registered reports the position, then
 * clears the checked flag on every bean, sets it on the clicked one and redraws. After any click
 * exactly one bean is checked. The selection lives in the caller's bean list, so that list is
 * changed in place.
 */
package com.example.administrator.studentsclient.adapter.homework.synchrinousClassroom;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homework.syncClassroom.ClassReportListBean;
import com.example.administrator.studentsclient.utils.DateUtil;

import java.util.List;

public class KnowLedgeReportListAdapter extends BaseAdapter {
    private Context mContext;
    private List<ClassReportListBean.DataBean.listDateBean> data;
    private OnItemClickListener onClickListener;

    public KnowLedgeReportListAdapter(Context mContext, List<ClassReportListBean.DataBean.listDateBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list gives a list view with no rows.
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyViewHolder viewHolder;
        // The holder is created once per inflated row and kept in the view's tag, so recycled rows
        // skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_knowledge_report_list, parent, false);
            viewHolder = new MyViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyViewHolder) convertView.getTag();
        }
        // The background is set on every bind in both branches because a recycled row still
        // carries the colour of the report it showed before.
        if (data.get(position).isChecked()) {
            viewHolder.all.setBackgroundColor(mContext.getResources().getColor(R.color.pop_bg));
        } else {
            viewHolder.all.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        viewHolder.tv_report_name.setText(data.get(position).getReportName());
        viewHolder.tv_practice_time.setText(DateUtil.dataToStr1(data.get(position).getSendTime()));
        viewHolder.all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selection only moves when a listener is registered; without one a click does
                // nothing. The listener runs before the flags change, so inside the callback the
                // previous row is still the checked one.
                if (onClickListener != null) {
                    onClickListener.onClick(position);
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setChecked(false);
                    }
                    data.get(position).setChecked(true);
                    notifyDataSetChanged();
                }
            }
        });
        return convertView;
    }

    public void setOnItemClickListener(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    /**
     * Used only as a holder of the three row views through the tag; the adapter itself is a
     * BaseAdapter.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_report_name, tv_practice_time;
        LinearLayout all;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_report_name = (TextView) itemView.findViewById(R.id.tv_report_name);
            tv_practice_time = (TextView) itemView.findViewById(R.id.tv_practice_time);
            all = (LinearLayout) itemView.findViewById(R.id.all);
        }
    }
}
