/*
 * Fills a grid with one cell per bad-comment count entry, showing the entry's picture description
 * and an "x"-prefixed count, tinted blue or pink by comment type. setDatas swaps the list and
 * triggers a redraw. getCount and getItem treat a null list as empty, and getView reuses recycled
 * cells through a ViewHolder stored in the view's tag.
 */
package com.example.administrator.studentsclient.adapter.homework.evaluatehomework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homework.evaluatehomework.CommentHomeworkBean;

import java.util.List;

public class UnPositiveEvaluateGridViewAdapter extends BaseAdapter {
    /**
     * Holds the list passed to setDatas as is and is null until the first call; every count and
     * lookup reads it directly.
     */
    private List<CommentHomeworkBean.DataBean.BadCommentCountBean> badCommentCountBeans;
    Context context;

    public UnPositiveEvaluateGridViewAdapter(Context context) {
        this.context = context;
    }

    //提供刷新的方法
    public void setDatas(List<CommentHomeworkBean.DataBean.BadCommentCountBean> badCommentCountBeans) {
        this.badCommentCountBeans = badCommentCountBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        //如果badCommentCountBeans有值，获取badCommentCountBeans.size()，否则返回0
        return badCommentCountBeans != null ? badCommentCountBeans.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        //如果badCommentCountBeans有值，获取badCommentCountBeans.get(i)，否则返回null
        return badCommentCountBeans != null ? badCommentCountBeans.get(i) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A new cell is inflated and bound only when the grid offers no recycled view; otherwise
        // the holder saved in the tag is reused, so every value set below must be set again for
        // each position.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.positive_evaluate_gridview_item, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //设置数据
        if (badCommentCountBeans.get(position).getCommentType() == 0) {
            // Comment type 0 gets the blue background and text, and type 1 below gets the red
            // background and pink text; any other type changes neither, so a recycled cell keeps
            // the previous position's styling.
            holder.gridviewItemBg.setBackgroundResource(R.drawable.blue_bg);
            holder.positiveEvaluateTv.setTextColor(context.getResources().getColor(R.color.t_blue));
            holder.positiveEvaluateCount.setTextColor(context.getResources().getColor(R.color.t_blue));
        } else if (badCommentCountBeans.get(position).getCommentType() == 1) {
            holder.gridviewItemBg.setBackgroundResource(R.drawable.red_bg);
            holder.positiveEvaluateTv.setTextColor(context.getResources().getColor(R.color.ugly_pink));
            holder.positiveEvaluateCount.setTextColor(context.getResources().getColor(R.color.ugly_pink));
        }

        holder.positiveEvaluateTv.setText(badCommentCountBeans.get(position).getCommentPictureDescribe());
        // The count is prefixed with "x", so a count of 3 shows as "x3".
        holder.positiveEvaluateCount.setText("x" + badCommentCountBeans.get(position).getCount());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.positive_evaluate_tv)
        TextView positiveEvaluateTv;
        @BindView(R.id.positive_evaluate_count)
        TextView positiveEvaluateCount;
        @BindView(R.id.gridview_item_bg)
        RelativeLayout gridviewItemBg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
