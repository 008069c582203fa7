/*
 * Lists tests for a ListView-style adapter with single selection. Each row shows a test name,
 * hides the time field and paints its background from the entry's checked flag. When a listener is
 * set, tapping a row reports its position, clears the flag on every entry, sets it on the tapped
 * one and redraws, so at most one row stays highlighted. The selection lives in the TestListBean
 * objects themselves, so the caller's list sees the change, and setAllChecked clears it.
 */
package com.example.administrator.studentsclient.adapter.previousExam;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.preniousExam.TestListBean;

import java.util.List;

public class KnowledgeExamListAdapter extends BaseAdapter {

    private Context mContext;
    private List<TestListBean> list;
    private OnItemClickListener onClickListener;
    /**
     * 检查列表适配器
     * @param context 上下文
     * @param list 数据集合
     */
    public KnowledgeExamListAdapter(Context context, List<TestListBean> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown instead of failing.
        return list!=null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyViewHolder viewHolder;
        // Views are inflated only when there is none to recycle; the holder is kept in the view's
        // tag so recycled rows skip the id lookups.
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_knowledge_report_list, parent, false);
            viewHolder = new MyViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyViewHolder) convertView.getTag();
        }
        // The background is set in both branches because a recycled view keeps the colour of the
        // row it last showed.
        if (list.get(position).isChecked()){
            viewHolder.all.setBackgroundColor(mContext.getResources().getColor(R.color.pop_bg));
        }else {
            viewHolder.all.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        viewHolder.tv_report_name.setText(list.get(position).getName());
        viewHolder.tv_practice_time.setVisibility(View.GONE);
        // A new click listener is set on each bind so the captured position matches the row the
        // recycled view now shows.
        viewHolder.all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener a tap does nothing, not even change the highlight.
                if(onClickListener!=null){
                    // The listener runs before the flags change, so during onClick the previous
                    // selection is still marked.
                    onClickListener.onClick(position);
                    for (int i = 0 ; i<list.size();i++){
                        list.get(i).setChecked(false);
                    }
                    list.get(position).setChecked(true);
                    notifyDataSetChanged();
                }
            }
        });
        return convertView;
    }

    /**
     * Used here as a plain holder stored in the view tag.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_report_name, tv_practice_time;
        LinearLayout all;
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_report_name = itemView.findViewById(R.id.tv_report_name);
            tv_practice_time = itemView.findViewById(R.id.tv_practice_time);
            all = itemView.findViewById(R.id.all);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int pos);
    }

    /**
     * Sets every entry's checked flag to false and redraws, leaving no row highlighted; the list
     * must be non-null here.
     */
    public void setAllChecked(){
        for(TestListBean checkBean:list){
            checkBean.setChecked(false);
        }
        notifyDataSetChanged();
    }
}
