/*
 * Lists chapters as a RecyclerView of names and reports a tapped chapter's textbook id, name and
 * node id to an optional listener. The list comes from the constructor or can be swapped later
 * through setChapterBeanList, which redraws all rows. A null list shows as empty. Holder views are
 * bound by id through ButterKnife when each holder is created.
 */
package com.example.administrator.studentsclient.adapter.resource;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homeselfrepair.ResourcesChapterBean;

import java.util.List;

public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.MyViewHolder> {
    private Context context;
    private List<ResourcesChapterBean.DataBean> chapterBeanList;
    private OnChapterItemClickListener onChapterItemClickListener;
    public ChapterAdapter(Context context, List<ResourcesChapterBean.DataBean> chapterBeanList) {
        this.context = context;
        this.chapterBeanList = chapterBeanList;
    }

    public void setOnChapterItemClickListener(OnChapterItemClickListener onChapterItemClickListener) {
        this.onChapterItemClickListener = onChapterItemClickListener;
    }


    /**
     * Replaces the list reference and redraws every row; null is allowed and yields zero items.
     */
    public void setChapterBeanList(List<ResourcesChapterBean.DataBean> chapterBeanList) {
        this.chapterBeanList = chapterBeanList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.chapter_item_layout, parent,false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final ResourcesChapterBean.DataBean chapterBean = chapterBeanList.get(position);
        holder.chapterNameTv.setText(chapterBean.getKnowledgePointName());
        // The click reads chapterBeanList at the bound position when tapped, not the bean captured
        // above, so after a list swap the values come from the new list at that index.
        holder.chapterItemLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is ignored when no listener is set.
                if (null != onChapterItemClickListener){
                    onChapterItemClickListener.onChapterItemClick(chapterBeanList.get(position).getTextbookId(),chapterBeanList.get(position).getKnowledgePointName(),chapterBeanList.get(position).getNodeId());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return null != chapterBeanList ? chapterBeanList.size(): 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.host_chapter_item_ll)
        LinearLayout chapterItemLl;
        @BindView(R.id.host_chapter_name_tv)
        TextView chapterNameTv;
        /**
         * ButterKnife.bind fills the two annotated fields from itemView, failing if either id is
         * missing from the row layout.
         */
        private MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnChapterItemClickListener{
        void onChapterItemClick(String textbookId, String chaptername, String chapterNodeId);
    }
}
