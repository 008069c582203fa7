/*
 * Shows the exam subject name of each SubjectBean.DataBean as one text row in
 * item_pop_subject_layout and reports taps, with the row position, to an optional listener. The
 * list can be read or replaced after construction. Replacing it does not notify the adapter, so
 * the rows keep showing the old data until the caller notifies.
 */
package com.example.administrator.studentsclient.adapter.personal;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.common.SubjectBean;

import java.util.ArrayList;
import java.util.List;

//科目弹框的对应的适配器
public class PopSubjectAdapter extends RecyclerView.Adapter<PopSubjectAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private OnItemClickLitener mOnItemClickLitener;
    private Context mContext;
    private List<SubjectBean.DataBean> subjectBeanList = new ArrayList<>();

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public PopSubjectAdapter(Context context, OnItemClickLitener onItemClcikListener,
                            List<SubjectBean.DataBean> subjectBeanList) {
        this.mInflater = LayoutInflater.from(context);
        mContext = context;
        this.mOnItemClickLitener = onItemClcikListener;
        this.subjectBeanList = subjectBeanList;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so a null passed to the constructor or setter is safe to
        // show as empty.
        return subjectBeanList == null ? 0 : subjectBeanList.size();
    }

    //创建新View，被LayoutManager所调用
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup,
                                         int i) {
        View view = mInflater.inflate(R.layout.item_pop_subject_layout, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The text view is looked up once per holder, so each bind only sets the subject name.
        viewHolder.subjectTv = (TextView) view.findViewById(R.id.sub_name_tv);
        return viewHolder;
    }

    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        // i must be within subjectBeanList; after a shorter list is set, the caller has to notify
        // before rows are bound again.
        viewHolder.subjectTv.setText(subjectBeanList.get(i).getExamSubjectName());

        // Without a listener no click handler is attached. The index passed on is the one captured
        // at bind time.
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
     * subjectTv is assigned in onCreateViewHolder, not in this constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView subjectTv;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public List<SubjectBean.DataBean> getSubjectBeanList() {
        return subjectBeanList;
    }

    /**
     * Only swaps the reference and does not notify, so the caller must call notifyDataSetChanged
     * to show the new subjects.
     */
    public void setSubjectBeanList(List<SubjectBean.DataBean> subjectBeanList) {
        this.subjectBeanList = subjectBeanList;
    }
}
