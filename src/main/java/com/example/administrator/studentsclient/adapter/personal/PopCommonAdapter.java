/*
 * Shows the condition name of each PopCommonBean as one text row in item_pop_subject_layout and
 * reports taps to an optional listener. The list is held by reference and the adapter adds no
 * notify calls of its own, so changes to it appear only after the caller notifies the adapter.
 */
package com.example.administrator.studentsclient.adapter.personal;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.common.PopCommonBean;

import java.util.List;

public class PopCommonAdapter extends RecyclerView.Adapter<PopCommonAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    private List<PopCommonBean> conditionList;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public PopCommonAdapter(Context context, OnItemClickListener onItemClcikListener,
                            List<PopCommonBean> conditionList) {
        this.mInflater = LayoutInflater.from(context);
        mContext = context;
        this.mOnItemClickListener = onItemClcikListener;
        this.conditionList = conditionList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound against it.
        return conditionList == null ? 0 : conditionList.size();
    }

    //创建新View，被LayoutManager所调用
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup,
                                         int i) {
        View view = mInflater.inflate(R.layout.item_pop_subject_layout, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The text view is found once per holder and kept there, so binding only sets the text.
        viewHolder.subjectTv = (TextView) view.findViewById(R.id.sub_name_tv);
        return viewHolder;
    }

    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        // i must be within conditionList, which holds as long as the list does not shrink without
        // a notify.
        viewHolder.subjectTv.setText(conditionList.get(i).getConditionName());

        // Without a listener, rows get no click handler. The reported index is the one captured at
        // bind time, so it matches the list only as long as rows are rebound after each change.
        if (mOnItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, i);
                }
            });
        }
    }

    /**
     * Its text field is set by onCreateViewHolder, not by the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView subjectTv;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
