/*
 * Lists friends in a RecyclerView; each row shows a name and a round avatar loaded with Glide.
 * setList swaps the whole list and redraws. Row taps are forwarded by position to the listener
 * given to setiClickItemListener, which must be set before any row is tapped. The last row also
 * shows a footer view.
 */
package com.example.administrator.studentsclient.adapter.withfriends;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.withfriends.MyFriendListBean;
import com.example.administrator.studentsclient.ui.common.MyCircleImageView;

import java.util.List;

public class StudyWithFriendAdapter extends RecyclerView.Adapter<BaseViewHolder> {


    private List<MyFriendListBean.DataBean> list;
    private Context context;

    public StudyWithFriendAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<MyFriendListBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same item layout, so viewType is not consulted.
        return BaseViewHolder.creatViewHolder(context, parent, R.layout.item_withfriend);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        MyCircleImageView head_iv = (MyCircleImageView) holder.getView(R.id.head_iv);
        TextView name_tv = (TextView) holder.getView(R.id.name_tv);
        View footer = holder.getView(R.id.footer);
        RelativeLayout whole_rl = (RelativeLayout) holder.getView(R.id.whole_rl);
        if (list != null) {
            name_tv.setText(list.get(position).getStudentNoTwoName());
            // If the image URL fails to load, the head_error drawable is shown instead.
            Glide.with(context)
                    .load(list.get(position).getHeadImageUrl())
                    .apply(new RequestOptions().error(context.getResources().getDrawable(R.mipmap.head_error)))
                    .into(head_iv);
        }
        whole_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time, not the holder's current adapter
                // position.
                iClickItemListener.clickItemMethod(position);
            }
        });
        // Checked against the current count, so after setList only the new last row keeps the
        // footer. With 5 friends, position 4 shows it and positions 0–3 hide it.
        if (position == getItemCount() - 1) {
            footer.setVisibility(View.VISIBLE);
        } else {
            footer.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    private StudyWithFriendAdapter.IClickItemListener iClickItemListener;

    public void setiClickItemListener(StudyWithFriendAdapter.IClickItemListener iClickItemListener) {
        this.iClickItemListener = iClickItemListener;
    }

    public interface IClickItemListener {
        void clickItemMethod(int position);
    }

}
