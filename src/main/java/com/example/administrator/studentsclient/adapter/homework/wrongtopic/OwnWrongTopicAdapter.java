/*
 * Fills a list of self-created wrong-question entries, one row per ListBean, showing a numbered
 * title, the first picture and the error text. Each bind wires three actions on the row: the row
 * click and long click go to listeners set by the host, and the practice text opens
 * OutwardBoundActivity with that entry's knowledge codes and subject, then sends an access-timer
 * request. The list passed in is held by reference and can be swapped with setDatas, which also
 * refreshes the view. Both listeners must be set before rows are tapped, because the click
 * handlers call them without a null check.
 */
package com.example.administrator.studentsclient.adapter.homework.wrongtopic;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homework.wrongtopic.OutwardBoundActivity;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.GetErrorSelfCreationBean;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.KnowledgeListBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;

import java.util.ArrayList;
import java.util.List;

public class OwnWrongTopicAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Kept by reference, not copied, so changes the caller makes to this list show up after the
     * next notify.
     */
    private List<GetErrorSelfCreationBean.DataBean.ListBean> datas;

    private String knowledgeCode;

    private OnItemViewClickListener onItemViewClickListener;
    private OnItemViewLongClickListener onItemViewLongClickListener;
    public OwnWrongTopicAdapter(Context context,List<GetErrorSelfCreationBean.DataBean.ListBean> datas){
        this.mContext = context;
        this.datas = datas;
    }
    /**
     * Replaces the backing list and redraws every visible row at once.
     */
    public void setDatas(List<GetErrorSelfCreationBean.DataBean.ListBean> datas){
        this.datas = datas;
        notifyDataSetChanged();
    }
    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener){
        this.onItemViewClickListener = onItemViewClickListener;
    }
    public void setOnItemViewLongClickListener(OnItemViewLongClickListener onItemViewLongClickListener){
        this.onItemViewLongClickListener = onItemViewLongClickListener;
    }
    @Override
    public int getCount() {
        // A null list is swapped for an empty one here, so the list view sees zero rows and
        // getItem and getView are not reached for it.
        if((datas == null)){
            datas = new ArrayList<>();
        }
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id is not stable once the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A recycled row reuses its holder from the tag, so findViewById runs only once per
        // inflated row.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_own_wrong_topic,parent,false);
            holder.questionNumber_TextView = convertView.findViewById(R.id.questionNumber_TextView);
            holder.content_ImageView = convertView.findViewById(R.id.content_ImageView);
            holder.content_TextView = convertView.findViewById(R.id.content_TextView);
            holder.tzxl_TextView = convertView.findViewById(R.id.tzxl_TextView);
            holder.itemView = convertView.findViewById(R.id.self_creation_ll);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        //错题编号
        holder.questionNumber_TextView.setText(mContext.getString(R.string.Wrong_question) + String.valueOf(position + 1));
        //图片
        if((datas.get(position).getPicPathList() != null) && (datas.get(position).getPicPathList().size() > 0)){
            // Only the first picture path is shown, even when the entry has several.
            String uri = datas.get(position).getPicPathList().get(0);
            // The uri is stored under the treeview_item key so code holding the ImageView can read
            // which picture it was given.
            holder.content_ImageView.setTag(R.id.treeview_item, uri);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.icon_default)
                    .error(R.drawable.icon_default)
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(mContext).load(uri).apply(options).into(holder.content_ImageView);
        }else{
            // Loading the default icon through Glide also replaces a picture left on a recycled
            // row.
            Glide.with(mContext).load(R.drawable.icon_default).into(holder.content_ImageView);
        }
        //内容
        holder.content_TextView.setText(datas.get(position).getErrorContent());
        //知识点id
        final ArrayList<KnowledgeListBean> lists = new ArrayList<KnowledgeListBean>();
        for (GetErrorSelfCreationBean.DataBean.ListBean.KnowledgeListBean knowledgeListBean : datas.get(position).getKnowledgeList()) {
            KnowledgeListBean bean = new KnowledgeListBean();
            bean.setKnowledgeCode(knowledgeListBean.getKnowledgeId());
            lists.add(bean);
        }
        //触类旁通
        holder.tzxl_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OutwardBoundActivity.class);
                intent.putParcelableArrayListExtra("knowledgeCode", lists);
                intent.putExtra("subjectid",Integer.valueOf(datas.get(position).getSubjectId()));
                mContext.startActivity(intent);
                // Runs after the activity is launched, and its reply is ignored.
                setAccessTimer();
            }
        });
        //跳转到详情页面
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured when the row is bound, and binding again sets new handlers,
                // so a recycled row reports its current position.
                onItemViewClickListener.onItemViewClickListener(position);
            }
        });
        //列表长按事件
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                onItemViewLongClickListener.onItemViewLongClickListener(position);
                // Returning true consumes the long press, so the normal click does not fire as
                // well.
                return true;
            }
        });
        return convertView;
    }
    public void setAccessTimer(){
        // Every callback is empty, so success, failure and network errors make no difference to
        // the list.
        new HttpImpl().setAccessTimer(new HttpInterface() {
            @Override
            public void success(String result) {

            }

            @Override
            public void fail(String str) {

            }

            @Override
            public void netError() {

            }
        },Constants.WRONG_QUESTION_EXERCISE_TIMER, "");
    }

    /**
     * Caches the row's child views so a recycled row skips its lookups.
     */
    static class ViewHolder {
        TextView questionNumber_TextView;
        ImageView content_ImageView;
        TextView content_TextView;
        TextView tzxl_TextView;
        LinearLayout itemView;
    }
    public interface OnItemViewClickListener{
        void onItemViewClickListener(int postion);
    }
    public interface OnItemViewLongClickListener{
        void onItemViewLongClickListener(int position);
    }
}
