/*
 * Grid adapter that shows one cell per comment description with how often it was given. Each cell
 * shows the description and an "x" count, styled blue for type 0 and pink for type 1. setDatas
 * supplies the list and redraws, and cells reuse recycled views with their holder kept in the view
 * tag.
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

public class PositiveEvaluateGridViewAdapter extends BaseAdapter {
    Context context;
    private List<CommentHomeworkBean.DataBean.GoodCommentCountBean> goodCommentCountBeans;

    /**
     * Replaces the data and redraws the grid; null gives an empty grid.
     */
    public void setDatas(List<CommentHomeworkBean.DataBean.GoodCommentCountBean> goodCommentCountBeans) {
        this.goodCommentCountBeans = goodCommentCountBeans;
        notifyDataSetChanged();
    }

    public PositiveEvaluateGridViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // No data yet means zero cells, so getView never reads a null list.
        return goodCommentCountBeans != null ? goodCommentCountBeans.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return goodCommentCountBeans != null ? goodCommentCountBeans.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A cell is inflated only when there is no recycled view; the holder kept in the tag
        // avoids repeated view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.positive_evaluate_gridview_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Only types 0 and 1 set colors. Any other type leaves the background and text colors from
        // the cell's previous item, while the text below is always updated.
        if (goodCommentCountBeans.get(position).getCommentType() == 0) {
            //好评
            viewHolder.gridviewItemBg.setBackgroundResource(R.drawable.blue_bg);
            viewHolder.positiveEvaluateTv.setTextColor(context.getResources().getColor(R.color.t_blue));
            viewHolder.positiveEvaluateCount.setTextColor(context.getResources().getColor(R.color.t_blue));
        } else if (goodCommentCountBeans.get(position).getCommentType() == 1) {
            //差评
            viewHolder.gridviewItemBg.setBackgroundResource(R.drawable.red_bg);
            viewHolder.positiveEvaluateTv.setTextColor(context.getResources().getColor(R.color.ugly_pink));
            viewHolder.positiveEvaluateCount.setTextColor(context.getResources().getColor(R.color.ugly_pink));
        }
        viewHolder.positiveEvaluateTv.setText(goodCommentCountBeans.get(position).getCommentPictureDescribe());
        // The count is prefixed with "x"; a count of 3 shows as "x3".
        viewHolder.positiveEvaluateCount.setText("x" + goodCommentCountBeans.get(position).getCount());
        return convertView;
    }


    /**
     * Caches the background and both text views of one grid cell.
     */
    static class ViewHolder {
        @BindView(R.id.gridview_item_bg)
        RelativeLayout gridviewItemBg;
        @BindView(R.id.positive_evaluate_tv)
        TextView positiveEvaluateTv;
        @BindView(R.id.positive_evaluate_count)
        TextView positiveEvaluateCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
