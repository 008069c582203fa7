/*
 * Feeds a list of exams to a list view as rows showing each exam's name and time, and tracks one
 * highlighted row. getView fills a recycled row through a ButterKnife-bound ViewHolder and
 * attaches a click handler. A click on an unselected row moves selectedPosition, redraws every row
 * through notifyDataSetChanged, and then hands that row's data to the registered listener. Callers
 * can swap the list, read the selected item, or set the selection without a redraw.
 */
package com.example.administrator.studentsclient.adapter.homeselfrepair;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homeselfrepair.GetWrongExamListBean;
import com.example.administrator.studentsclient.utils.DateUtil;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;

import java.util.List;

public class WrongExamListAdapter extends BaseAdapter {

    /**
     * Receives the data of the newly selected exam, and runs only after the selection has already
     * moved to it.
     */
    public interface OnWrongExamItemClickListener {
        void onExamItemClick(GetWrongExamListBean.DataBean.ListBean wrongExamBean);
    }

    private OnWrongExamItemClickListener onWrongExamItemClickListener;


    private List<GetWrongExamListBean.DataBean.ListBean> mWrongExamList;

    private Context context;
    //选中项
    private int selectedPosition = 0;

    public WrongExamListAdapter(Context context, List<GetWrongExamListBean.DataBean.ListBean> wrongExamList) {
        this.context = context;
        this.mWrongExamList = wrongExamList;
    }

    public void setWrongExamList(List<GetWrongExamListBean.DataBean.ListBean> wrongExamList) {
        this.mWrongExamList = wrongExamList;
        notifyDataSetChanged();
    }

    public void setOnWrongExamItemClickListener(OnWrongExamItemClickListener onWrongExamItemClickListener) {
        this.onWrongExamItemClickListener = onWrongExamItemClickListener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows and getView never meets
        // the null list.
        return mWrongExamList != null ? mWrongExamList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mWrongExamList != null ? mWrongExamList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in its tag, so the view lookups run only once
        // for each inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_wrong_exam_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final GetWrongExamListBean.DataBean.ListBean itemData = mWrongExamList.get(position);

        holder.wrongExamNameTv.setText(itemData.getExamName());
        // Every property is set on each call because a recycled row keeps the state of the item it
        // showed before. This layout use hides the wrong-question block and shows the time block.
        holder.wrongQuestionRl.setVisibility(View.GONE);
        holder.examTimeRl.setVisibility(View.VISIBLE);
        holder.examTimeTv.setText(DateUtil.longToYyMMddHHmmStr1(itemData.getExamTime()));

        //根据selectedPosition来设置item的ui(选中与否的ui)
        if (selectedPosition == position) {
            holder.itemViewLl.setBackgroundResource(R.drawable.shape_wrong_exam_rounded_rectangle_checked);
        } else {
            holder.itemViewLl.setBackgroundResource(R.drawable.shape_wrong_exam_rounded_rectangle);
        }

        // The listener is replaced on every bind so it captures this call's position and item, not
        // those from the row's earlier use.
        holder.itemViewLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on the row that is already selected are ignored. The size check covers a
                // list that shrank after this row was bound. isClickable is keyed per position,
                // for example "exam_list_item_view_ll3" for row 3, and its result gates repeated
                // clicks.
                if (mWrongExamList != null
                        && position < mWrongExamList.size()
                        && position != selectedPosition
                        && PreventContinuousClicksUtils.isClickable("exam_list_item_view_ll" + position)) {
                    // The selection moves before the listener runs, so a listener calling
                    // getSelectedItemData gets this item. setOnWrongExamItemClickListener needs to
                    // have been called first, since the listener is invoked directly.
                    setSelectedPosition(position);
                    onWrongExamItemClickListener.onExamItemClick(itemData);
                }
            }
        });

        return convertView;
    }

    public GetWrongExamListBean.DataBean.ListBean getSelectedItemData() {
        // Returns null when there is no list or the selection lies past its end, for example
        // selectedPosition 0 on an empty list.
        if (mWrongExamList != null && selectedPosition < mWrongExamList.size()) {
            return mWrongExamList.get(selectedPosition);
        } else {
            return null;
        }
    }

    private void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Redraws all visible rows, so the old row loses its checked background and the new row
        // gains it.
        notifyDataSetChanged();
    }

    public void refreshSelectedPosition(int position) {
        // Unlike setSelectedPosition, this does not redraw. The new highlight appears on the next
        // notifyDataSetChanged or rebind.
        this.selectedPosition = position;
    }

    /**
     * Holds the views of one row. The ButterKnife bind call fills the annotated fields from the
     * inflated layout.
     */
    class ViewHolder {
        @BindView(R.id.wrong_question_rl)
        RelativeLayout wrongQuestionRl;
        @BindView(R.id.exam_time_rl)
        RelativeLayout examTimeRl;
        @BindView(R.id.exam_time_tv)
        TextView examTimeTv;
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
