/*
 * Presents a list of options with one of them highlighted, and reports a newly chosen option to a
 * listener. setData installs the options together with the selected index. getView paints the
 * selected row with white text on a green background and the other rows in gray. A tap on an
 * unselected row moves the selection, refreshes the list, and then passes the conditionTarget
 * given at construction and the option's id to the listener.
 */
package com.example.administrator.studentsclient.adapter.homepractice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.common.SingleSelectionDataBean;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.List;

/**
 * 单选适配器
 */

public class SingleSelectionAdapter extends BaseAdapter {
    private List<SingleSelectionDataBean> singleSelectionList = null;
    private Context mContext;
    /**
     * Index of the highlighted row, and a value that matches no row, such as -1, highlights
     * nothing.
     */
    private int lastPosition;
    //条件项被点击监听
    private OnConditionItemClickListener onConditionItemClickListener;
    //条件项被点击标志
    private int conditionTarget;

    public void setOnConditionItemClickListener(OnConditionItemClickListener onConditionItemClickListener) {
        this.onConditionItemClickListener = onConditionItemClickListener;
    }

    /**
     * conditionTarget is handed back unchanged with each reported click.
     */
    public SingleSelectionAdapter(Context mContext, int conditionTarget) {
        this.mContext = mContext;
        this.conditionTarget = conditionTarget;
    }

    /**
     * Sets the list and the selection together and redraws once, keeping the list by reference.
     */
    public void setData(List<SingleSelectionDataBean> singleSelectionList, int lastPosition) {
        this.singleSelectionList = singleSelectionList;
        this.lastPosition = lastPosition;
        notifyDataSetChanged();
    }

    /**
     * Called only from the row click handler.
     */
    private void setSelectionPosition(int position) {
        this.lastPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return singleSelectionList != null ? singleSelectionList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return singleSelectionList != null ? singleSelectionList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.single_selection_item_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.content.setText(singleSelectionList.get(position).getContent());
        // Both the text color and the background are set in each branch, so a reused row drops the
        // previous row's highlight.
        if (lastPosition == position) {
            viewHolder.content.setTextColor(UiUtil.getColor(R.color.white));
            viewHolder.content.setBackgroundResource(R.drawable.shape_green_bg);
        } else {
            viewHolder.content.setTextColor(UiUtil.getColor(R.color.t_gray));
            viewHolder.content.setBackgroundResource(R.drawable.shape_single_selection_bg_normal);
        }
        viewHolder.singleSelectionItemLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the row that is already selected does nothing, so the listener hears
                // only changes. The selection moves before the listener runs, so the list already
                // shows the new choice when the listener is notified. The listener is called
                // without a null check and must be set before rows can be tapped.
                if (lastPosition != position) {
                    //设置当前点击的position选中
                    setSelectionPosition(position);
                    //将新选中项的id赋给需要获取筛选条件的接口
                    onConditionItemClickListener.onConditionItemClick(conditionTarget, singleSelectionList.get(position).getId());
                }
            }
        });
        return convertView;
    }

    public interface OnConditionItemClickListener {
        void onConditionItemClick(int target, int singleSelectionItemId);
    }

    /**
     * ButterKnife fills this holder from the two annotated ids when it is constructed.
     */
    class ViewHolder {
        @BindView(R.id.single_selection_item_tv)
        TextView content;
        @BindView(R.id.single_selection_item_ll)
        LinearLayout singleSelectionItemLl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
