/*
 * Lists serious-level choices for a popup, showing each DataBean's seriousLevelInfo text in a row.
 * Clicking a row passes its view and position to the listener given in the constructor, and no
 * click handling is attached when that listener is null.
 */
package com.example.administrator.studentsclient.adapter.homework.wrongtopic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.GetSeriousLevelBean;

import java.util.ArrayList;
import java.util.List;

public class PopScoreAdapter extends RecyclerView.Adapter<PopScoreAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<GetSeriousLevelBean.DataBean> dataBeanList = new ArrayList<>();
    private OnItemClickLitener mOnItemClickLitener;

    public PopScoreAdapter(Context context, OnItemClickLitener onItemClickLitener,
                          List<GetSeriousLevelBean.DataBean> list) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mOnItemClickLitener = onItemClickLitener;
        // The caller's list is stored by reference and replaces the empty default.
        dataBeanList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {
        View view = mInflater.inflate(R.layout.item_pop_subject_layout, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The text view is looked up here rather than in the ViewHolder constructor, so it is set
        // once per created holder.
        viewHolder.subjectTv = (TextView) view.findViewById(R.id.sub_name_tv);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int pos) {
        viewHolder.subjectTv.setText(dataBeanList.get(pos).getSeriousLevelInfo());

        // With no listener, rows get no click handler at all, so taps do nothing.
        if (mOnItemClickLitener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(v, pos);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called on it.
        return dataBeanList == null ? 0: dataBeanList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView subjectTv;

        public ViewHolder(View view) {
            super(view);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
