/*
 * Shows the name of each resource type as one text row in the shared item_pop_subject_layout and
 * reports taps, with the position, to an optional listener. The list passed to the constructor is
 * held by reference, and the adapter never notifies itself, so changes to that list show only
 * after the caller refreshes the adapter.
 */
package com.example.administrator.studentsclient.adapter.personal;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.resource.ResourceTypeBean;

import java.util.List;

public class PopResourceTypeAdapter extends RecyclerView.Adapter<PopResourceTypeAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    private List<ResourceTypeBean.DataBean> resourceTypeList;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public PopResourceTypeAdapter(Context context, OnItemClickListener onItemClcikListener,
                             List<ResourceTypeBean.DataBean> resourceTypeList) {
        this.mInflater = LayoutInflater.from(context);
        mContext = context;
        this.mOnItemClickListener = onItemClcikListener;
        this.resourceTypeList = resourceTypeList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound and get is never called on it.
        return resourceTypeList == null ? 0 : resourceTypeList.size();
    }

    //创建新View，被LayoutManager所调用
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup,
                                         int i) {
        View view = mInflater.inflate(R.layout.item_pop_subject_layout, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The text view is looked up once here and kept in the holder, so each bind only sets the
        // name.
        viewHolder.subjectTv = (TextView) view.findViewById(R.id.sub_name_tv);
        return viewHolder;
    }

    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        // i must be within resourceTypeList; this holds while the list is not shortened without a
        // notify.
        viewHolder.subjectTv.setText(resourceTypeList.get(i).getResourceTypeName());

        // Without a listener, rows stay unclickable. The position reported is the one captured
        // when the row was bound.
        if (mOnItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, i);
                }
            });
        }
    }

    /**
     * subjectTv is filled in by onCreateViewHolder rather than the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView subjectTv;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
