/*
 * Fills a list of practice levels, one row per SyncPracticeLevelListBean. Each row shows a badge
 * image, the level name, and a lock icon when the level is not unlocked. Rows are recycled through
 * a holder kept in the view tag. A row tap passes a PreventContinuousClicksUtils check and then
 * reaches OnLevelItemClickListener with the position and item. setLevelListBeanList swaps the list
 * and redraws.
 */
package com.example.administrator.studentsclient.adapter.syncpractice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.syncpractice.SyncPracticeLevelListBean;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;

import java.util.List;

/**
 * 教育练习，闯关等级列表
 */
public class SyncPracticeLevelListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference; null yields no rows.
     */
    private List<SyncPracticeLevelListBean> mLevelListBeanList;


    public void setOnLevelItemClickListener(OnLevelItemClickListener onLevelItemClickListener) {
        mOnLevelItemClickListener = onLevelItemClickListener;
    }

    public interface OnLevelItemClickListener {
        void onLevelItemClickListener(int position, SyncPracticeLevelListBean itemData);
    }

    private OnLevelItemClickListener mOnLevelItemClickListener;

    public SyncPracticeLevelListAdapter(Context context, List<SyncPracticeLevelListBean> levelListBeanList) {
        mContext = context;
        this.mLevelListBeanList = levelListBeanList;
    }

    public void setLevelListBeanList(List<SyncPracticeLevelListBean> levelListBeanList) {
        mLevelListBeanList = levelListBeanList;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mLevelListBeanList != null ? mLevelListBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sync_level_list_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final SyncPracticeLevelListBean itemData = mLevelListBeanList.get(position);
        // The badge depends on position, not on the data. Row 0 gets pd_level_1, row 1 gets
        // pd_level_2, and every later row gets pd_level_3; for example, the fifth row shows
        // pd_level_3.
        if (position == 0) {
            holder.levelNumIv.setImageResource(R.drawable.pd_level_1);
        } else if (position == 1) {
            holder.levelNumIv.setImageResource(R.drawable.pd_level_2);
        } else {
            holder.levelNumIv.setImageResource(R.drawable.pd_level_3);
        }
        holder.levelDescribeTv.setText(itemData.getLevelName());
        // Both branches set visibility because a recycled row keeps the previous row's lock state.
        if (itemData.isUnlock()) {
            holder.lockUpIv.setVisibility(View.INVISIBLE);
        } else {
            holder.lockUpIv.setVisibility(View.VISIBLE);
        }
        holder.itemLevelRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap continues only when isClickable accepts a key built from the row
                // position, such as "item_level_rl_click2" for row 2, so each row uses its own
                // key.
                if (PreventContinuousClicksUtils.isClickable("item_level_rl_click" + position)) {
                    // Re-checks at tap time because setLevelListBeanList may have replaced the
                    // list since the row was drawn. The item passed is the one captured when the
                    // row was drawn.
                    if (mLevelListBeanList != null && position < mLevelListBeanList.size() && mOnLevelItemClickListener != null) {
                        mOnLevelItemClickListener.onLevelItemClickListener(position, itemData);
                    }
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.item_level_rl)
        RelativeLayout itemLevelRl;
        @BindView(R.id.level_num_iv)
        ImageView levelNumIv;
        @BindView(R.id.level_describe_tv)
        TextView levelDescribeTv;
        @BindView(R.id.lock_up_iv)
        ImageView lockUpIv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
