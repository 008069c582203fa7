/*
 * Shows a resource's comment list where row 0 is a header and every later row is one comment. The
 * header shows the name and play count stored through setName and setPlayTimes, plus a comment
 * count and an edit button that fires the optional OnClickSendComment callback. Comment rows
 * render HTML content with inline images, load the author's avatar with Glide and show the
 * author's name and creation time. Data arrives only through setDatas, which redraws the list. The
 * name and play-count setters do not redraw, so they take effect on the next refresh.
 */
package com.example.administrator.studentsclient.adapter.resource;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.resource.CommentBean;
import com.example.administrator.studentsclient.ui.common.RoundImageView;
import com.example.administrator.studentsclient.utils.URLImageParserUtil;

import java.util.List;

public class CommentAdapter extends BaseAdapter {

    private Context mContext;
    private List<CommentBean.DataBean.ListBean> datas;
    private OnClickSendComment callback;
    private String name;
    /**
     * Shown in the header followed by a fixed suffix; stays 0 until setPlayTimes is called.
     */
    private int playTimes;

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayTimes(int playTimes) {
        this.playTimes = playTimes;
    }

    public CommentAdapter(Context context) {
        this.mContext = context;
    }

    public void setDatas(List<CommentBean.DataBean.ListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null rather than throwing when no data has been set.
        return datas != null ? datas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_comment_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The entry at index 0 only counts toward the row total; its own fields are not displayed
        // because the header takes that slot.
        if (position == 0) {
            // Both containers' visibility is set in each branch because a recycled view may last
            // have shown the other row kind.
            holder.ly_item.setVisibility(View.GONE);
            holder.ly_head.setVisibility(View.VISIBLE);
            holder.nameTextView.setText(name);
            holder.playTimesTextView.setText(playTimes + "次浏览");
            holder.btn_edit_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.callback();
                    }
                }
            });
            // The count leaves out the header slot: 6 entries show "5". datas is non-null here
            // because a row exists only when getCount returned at least one.
            holder.tv_comment_count.setText((this.datas.size() - 1) + "");
        } else {
            holder.ly_item.setVisibility(View.VISIBLE);
            holder.ly_head.setVisibility(View.GONE);
            // 加载评论内容中的图片
            URLImageParserUtil imageGetter = new URLImageParserUtil(
                    holder.tvComment);
            holder.tvComment.setText(
                    Html.fromHtml(this.datas.get(position).getCommentContent(), imageGetter, null));
            // The publisher drawable shows while loading and on failure; DiskCacheStrategy.ALL
            // keeps both the fetched data and the transformed image on disk.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .error(R.drawable.video_resource_publisher)
                    .placeholder(R.drawable.video_resource_publisher)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(mContext)
                    .load(this.datas.get(position).getHeadUrl())
                    .apply(options)
                    .into(holder.headRoundImageView);
            holder.tvTeacher.setText(this.datas.get(position).getName());
            // The Evaluation_time string is followed directly by createTime with no separator
            // added.
            holder.tvTime.setText(mContext.getString(R.string.Evaluation_time) + this.datas.get(position).getCreateTime());
        }

        return convertView;
    }

    /**
     * Plain holder kept in the row's tag; ButterKnife.bind in the constructor fills every
     * annotated field.
     */
    static class ViewHolder {
        @BindView(R.id.head_RoundImageView)
        RoundImageView headRoundImageView;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_teacher)
        TextView tvTeacher;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ly_item)
        View ly_item;
        @BindView(R.id.ly_head)
        View ly_head;
        @BindView(R.id.name_TextView)
        TextView nameTextView;
        @BindView(R.id.playTimes_TextView)
        TextView playTimesTextView;
        @BindView(R.id.tv_comment_count)
        TextView tv_comment_count;
        @BindView(R.id.btn_edit_comment)
        LinearLayout btn_edit_comment;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setOnCallback(OnClickSendComment callback) {
        this.callback = callback;
    }

    public interface OnClickSendComment {
        void callback();
    }
}
