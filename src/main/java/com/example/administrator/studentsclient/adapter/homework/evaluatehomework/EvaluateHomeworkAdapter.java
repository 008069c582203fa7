/*
 * ListView adapter that lists comment history entries, one row each. Every row layout holds both a
 * good-comment block and a bad-comment block, and the entry's comment type decides which of the
 * two is shown and filled in. Data arrives through setDatas, which redraws the list, and rows
 * reuse recycled views with their holder kept in the view tag.
 */
package com.example.administrator.studentsclient.adapter.homework.evaluatehomework;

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
import com.example.administrator.studentsclient.bean.homework.evaluatehomework.CommentHomeworkBean;
import com.example.administrator.studentsclient.utils.DateUtil;

import java.util.List;

public class EvaluateHomeworkAdapter extends BaseAdapter {
    Context context;
    private List<CommentHomeworkBean.DataBean.CommentHistoryBean> commentHistoryBeans;

    public EvaluateHomeworkAdapter(Context context) {
        this.context = context;
    }

    /**
     * Swaps in the new list and redraws; a null list shows no rows.
     */
    public void setDatas(List<CommentHomeworkBean.DataBean.CommentHistoryBean> commentHistoryBeans) {
        this.commentHistoryBeans = commentHistoryBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With no data set yet the list reports zero rows, so getView is not reached with a null
        // list.
        return commentHistoryBeans != null ? commentHistoryBeans.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return commentHistoryBeans != null ? commentHistoryBeans.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when no recycled view is offered; storing the holder in the
        // tag lets later calls skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.evaluate_homework_listview_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Type 0 shows the good block and hides the bad one, and type 1 does the reverse. Any
        // other type changes neither block, so a reused row keeps the content and visibility from
        // the entry it last showed.
        if (commentHistoryBeans.get(position).getCommentType() == 0) {
            //好评
            viewHolder.goodItem.setVisibility(View.VISIBLE);
            viewHolder.badItem.setVisibility(View.GONE);
            viewHolder.tvGoodDes.setText(commentHistoryBeans.get(position).getCommentPictureDescribe());
            // The row title is the subject name followed by a fixed string resource.
            viewHolder.tvGoodName.setText(commentHistoryBeans.get(position).getSubjectName() + context.getString(R.string.A_teacher_was_awarded));
            viewHolder.tvGoodTime.setText(DateUtil.longToStr(commentHistoryBeans.get(position).getCreateTime()));
        } else if (commentHistoryBeans.get(position).getCommentType() == 1) {
            //差评
            viewHolder.badItem.setVisibility(View.VISIBLE);
            viewHolder.goodItem.setVisibility(View.GONE);
            viewHolder.tvBadDes.setText(commentHistoryBeans.get(position).getCommentPictureDescribe());
            viewHolder.tvBadName.setText(commentHistoryBeans.get(position).getSubjectName() + context.getString(R.string.A_teacher_evaluation));
            viewHolder.tvBadTime.setText(DateUtil.longToStr(commentHistoryBeans.get(position).getCreateTime()));
        }
        return convertView;
    }


    /**
     * Holds the views of one row so that getView does not look them up again.
     */
    static class ViewHolder {
        @BindView(R.id.tv_bad_name)
        TextView tvBadName;
        @BindView(R.id.tv_bad_des)
        TextView tvBadDes;
        @BindView(R.id.tv_bad_time)
        TextView tvBadTime;
        @BindView(R.id.tv_good_time)
        TextView tvGoodTime;
        @BindView(R.id.tv_good_name)
        TextView tvGoodName;
        @BindView(R.id.tv_good_des)
        TextView tvGoodDes;
        @BindView(R.id.good_item)
        LinearLayout goodItem;
        @BindView(R.id.bad_item)
        LinearLayout badItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
