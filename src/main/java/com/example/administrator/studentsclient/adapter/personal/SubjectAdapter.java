/*
 * Lists subject names with at most one highlighted row. selectPos starts at -1, so no row is
 * highlighted until a tap or setSelectPos. A tap stores the row as selectPos and rebinds every row
 * through notifyDataSetChanged, which clears the old highlight; the optional listener is then told
 * which row was tapped. The setters change the list or the selection without notifying, so the
 * caller refreshes the view afterwards.
 */
package com.example.administrator.studentsclient.adapter.personal;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.common.SubjectBean;

import java.util.ArrayList;
import java.util.List;

public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private OnItemClickLitener mOnItemClickLitener;
    private Context mContext;
    private List<SubjectBean.DataBean> subjectBeanList = new ArrayList<>();

    /**
     * -1 means nothing is selected, because no bound position equals it.
     */
    private int selectPos = -1;


    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public SubjectAdapter(Context context, OnItemClickLitener onItemClcikListener,
                          List<SubjectBean.DataBean> subjectBeanList) {
        this.mInflater = LayoutInflater.from(context);
        mContext = context;
        this.mOnItemClickLitener = onItemClcikListener;
        this.subjectBeanList = subjectBeanList;

    }

    @Override
    public int getItemCount() {
        return subjectBeanList == null ? 0 : subjectBeanList.size();
    }

    //创建新View，被LayoutManager所调用
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup,
                                         int i) {
        View view = mInflater.inflate(R.layout.item_subject_layout, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.subNameTv = (TextView) view.findViewById(R.id.sub_name_tv);
        viewHolder.parentRl = (RelativeLayout) view.findViewById(R.id.parent_rl);
        return viewHolder;
    }

    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder,
                                 final int i) {

        // Both branches set the background so that a recycled row does not keep the highlight of
        // the position it showed before.
        if (selectPos == i) {
            viewHolder.parentRl.setBackgroundResource(R.color.choose_subject_select);
        } else {
            viewHolder.parentRl.setBackgroundResource(android.R.color.transparent);
        }

        viewHolder.subNameTv.setText(subjectBeanList.get(i).getExamSubjectName());


        // The handler is on parentRl, the view that gets the highlight, and the listener receives
        // the holder's itemView.
        viewHolder.parentRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection changes before the listener runs, so a listener that reads
                // getSelectPos sees the tapped row. Tapping the selected row again keeps it
                // selected, rebinds the rows and calls the listener again.
                selectPos = i;
                // A full rebind is used because the adapter does not keep the previous selection
                // and so cannot target only the old and new rows.
                notifyDataSetChanged();
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, i);
                }
            }
        });

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView subNameTv;
        RelativeLayout parentRl;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public List<SubjectBean.DataBean> getSubjectBeanList() {
        return subjectBeanList;
    }

    /**
     * Does not notify; the new list appears only after the caller refreshes the adapter.
     */
    public void setSubjectBeanList(List<SubjectBean.DataBean> subjectBeanList) {
        this.subjectBeanList = subjectBeanList;
    }

    public int getSelectPos() {
        return selectPos;
    }

    /**
     * Does not notify: after setSelectPos(2), the highlight moves only when the rows are rebound.
     * Passing -1 clears the selection on the next bind.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
}
