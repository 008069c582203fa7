/*
 * Shows the date name of each DateBean as one text row in the shared item_pop_subject_layout and
 * reports taps, with the position, to an optional listener. The constructor replaces the initial
 * empty list with the caller's list, which may be null and then counts as empty.
 */
package com.example.administrator.studentsclient.adapter.personal;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.common.DateBean;

import java.util.ArrayList;
import java.util.List;

public class PopDateAdapter extends RecyclerView.Adapter<PopDateAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private OnItemClickLitener mOnItemClickLitener;
    private Context mContext;
    private List<DateBean> dateBeanList = new ArrayList<>();

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public PopDateAdapter(Context context, OnItemClickLitener onItemClcikListener,
                             List<DateBean> dateBeanList) {
        this.mInflater = LayoutInflater.from(context);
        mContext = context;
        this.mOnItemClickLitener = onItemClcikListener;
        this.dateBeanList = dateBeanList;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never reads it.
        return dateBeanList == null ? 0 : dateBeanList.size();
    }

    //创建新View，被LayoutManager所调用
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup,
                                         int i) {
        View view = mInflater.inflate(R.layout.item_pop_subject_layout, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The text view is looked up once per holder here, so binding only sets the date name.
        viewHolder.dateTextView = (TextView) view.findViewById(R.id.sub_name_tv);
        return viewHolder;
    }

    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        // i must be a valid index into dateBeanList, which holds while the caller notifies the
        // adapter after changing the list.
        viewHolder.dateTextView.setText(dateBeanList.get(i).getDateName());

        // Rows get a click handler only when a listener was given. The index passed on is the one
        // captured at bind time, not looked up again when clicked.
        if (mOnItemClickLitener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(v, i);
                }
            });
        }
    }

    /**
     * dateTextView is assigned by onCreateViewHolder, not by the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView dateTextView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
