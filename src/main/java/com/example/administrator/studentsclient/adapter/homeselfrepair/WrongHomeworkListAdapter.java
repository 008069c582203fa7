/*
 * Shows homework titles with their wrong-question counts in a list view, using the same row layout
 * and highlight scheme as the exam list. The adapter keeps the list, a homework type supplied with
 * it, and the selected row index. getView binds each row and its click handler. A click on an
 * unselected row moves the selection, redraws, and reports the type together with the row data to
 * the listener.
 */
package com.example.administrator.studentsclient.adapter.homeselfrepair;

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
import com.example.administrator.studentsclient.bean.homeselfrepair.GetHomeworkListBean;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;

import java.util.List;

public class WrongHomeworkListAdapter extends BaseAdapter {

    public interface OnWrongHomeworkItemClickListener {
        void onHomeworkItemClick(int homeworkType, GetHomeworkListBean.DataBean.ListBean wrongExamBean);
    }

    private OnWrongHomeworkItemClickListener onWrongHomeworkItemClickListener;


    private List<GetHomeworkListBean.DataBean.ListBean> mWrongHomeworkList;

    private Context context;
    //选中项
    private int selectedPosition = 0;
    /**
     * Passed unchanged to the click listener, and replaced together with the list so each list
     * keeps the type it was supplied with.
     */
    private int homeworkType = 0;

    public WrongHomeworkListAdapter(Context context, List<GetHomeworkListBean.DataBean.ListBean> homeworkExamList, int homeworkType) {
        this.context = context;
        mWrongHomeworkList = homeworkExamList;
        this.homeworkType = homeworkType;
    }

    /**
     * Leaves selectedPosition as it was, so the same index stays highlighted in the new list.
     */
    public void setWrongHomeworkList(List<GetHomeworkListBean.DataBean.ListBean> homeworkExamList, int homeworkType) {
        this.mWrongHomeworkList = homeworkExamList;
        this.homeworkType = homeworkType;
        notifyDataSetChanged();
    }

    public void setOnWrongHomeworkItemClickListener(OnWrongHomeworkItemClickListener onWrongHomeworkItemClickListener) {
        this.onWrongHomeworkItemClickListener = onWrongHomeworkItemClickListener;
    }

    @Override
    public int getCount() {
        return mWrongHomeworkList != null ? mWrongHomeworkList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mWrongHomeworkList != null ? mWrongHomeworkList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_wrong_exam_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Relies on getCount returning 0 for a null list, so this get is reached only when a list
        // is present.
        final GetHomeworkListBean.DataBean.ListBean itemData = mWrongHomeworkList.get(position);

        holder.wrongExamNameTv.setText(itemData.getHomeworkTitle());
        // The count is turned into text here, because passing the int directly would make setText
        // read it as a string resource id.
        holder.wrongQuestionNumTv.setText(String.valueOf(itemData.getErrorCount()));

        //根据selectedPosition来设置item的ui(选中与否的ui)
        if (selectedPosition == position) {
            holder.itemViewLl.setBackgroundResource(R.drawable.shape_wrong_exam_rounded_rectangle_checked);
        } else {
            holder.itemViewLl.setBackgroundResource(R.drawable.shape_wrong_exam_rounded_rectangle);
        }

        // Rebuilt on each bind so the captured position, item and current homeworkType all match
        // this row.
        holder.itemViewLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores clicks on the selected row or on a position past the current list end,
                // and lets isClickable block rapid repeats for this position's key.
                if (mWrongHomeworkList != null
                        && position < mWrongHomeworkList.size()
                        && position != selectedPosition
                        && PreventContinuousClicksUtils.isClickable("exam_list_item_view_ll" + position)) {
                    // The selection changes and the rows redraw before the listener runs. The
                    // listener is invoked directly, so it must be registered before rows can be
                    // clicked.
                    setSelectedPosition(position);
                    onWrongHomeworkItemClickListener.onHomeworkItemClick(homeworkType, itemData);
                }
            }
        });

        return convertView;
    }

    private void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public void refreshSelectedPosition(int position) {
        // Sets the index without redrawing. A later notifyDataSetChanged or rebind applies the
        // highlight.
        this.selectedPosition = position;
    }

    /**
     * Binds only the name, count and row container. The time and wrong-question blocks of the
     * shared layout keep their layout-defined visibility.
     */
    class ViewHolder {
        @BindView(R.id.wrong_exam_name_tv)
        TextView wrongExamNameTv;
        @BindView(R.id.wrong_question_num_tv)
        TextView wrongQuestionNumTv;
        @BindView(R.id.item_view_ll)
        LinearLayout itemViewLl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
