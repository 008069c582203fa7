/*
 * Shows a list of students, each row with a name and a round avatar loaded through Glide. The
 * caller passes a list of student beans to the constructor and can swap it with setStudentList,
 * which redraws the list. getView reuses row views through a ViewHolder stored as the view's tag.
 * Row taps go by position to an optional listener.
 */
package com.example.administrator.studentsclient.adapter.homework.excellenthomework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.GoodHomeworkStudentBean;
import com.example.administrator.studentsclient.ui.common.RoundImageView;

import java.util.List;

public class StudentAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * The list is held by reference, not copied.
     */
    private List<GoodHomeworkStudentBean.DataBean> studentList;

    public StudentAdapter(Context context, List<GoodHomeworkStudentBean.DataBean> studentList){
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.studentList = studentList;
    }

    /**
     * notifyDataSetChanged makes the attached list view query getCount and getView again for the
     * new data.
     */
    public void setStudentList(List<GoodHomeworkStudentBean.DataBean> studentList) {
        this.studentList = studentList;
        notifyDataSetChanged();
    }

    private OnExcellentStudentItemClickListener onExcellentStudentItemClickListener;
    public interface OnExcellentStudentItemClickListener{
        /**
         * studentLocation is the row's index in studentList, the same index getItem takes.
         */
        void onExcellentStudentItemClick(int studentLocation);
    }
    public void setOnExcellentStudentItemClickListener(OnExcellentStudentItemClickListener onExcellentStudentItemClickListener) {
        this.onExcellentStudentItemClickListener = onExcellentStudentItemClickListener;
    }


    @Override
    public int getCount() {
        return studentList.size();
    }

    @Override
    public Object getItem(int i) {
        return this.studentList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids change when the list is replaced.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated once and its child views are cached in a ViewHolder tag, so
        // recycled rows skip the findViewById lookups.
        if(convertView==null){
            convertView = LayoutInflater.from(this.mContext).inflate(R.layout.item_excellent_student_layout,parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        holder.itemExcellentStudentTv.setText(studentList.get(position).getStudentName());

        // Placeholder and error both use the default head photo, so an empty or failing URL still
        // shows an avatar.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.headphoto)
                .error(R.drawable.headphoto)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext)
                .load(studentList.get(position).getHeadImageUrl())
                .thumbnail(0.1f)
                .apply(options)
                .into(holder.itemStuExcellentRoundImg);

        // Each rebind sets a new handler that holds this call's position, so a recycled row
        // reports its current index.
        if (onExcellentStudentItemClickListener != null){
            holder.itemViewLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onExcellentStudentItemClickListener.onExcellentStudentItemClick(position);
                }
            });
        }

        return convertView;
    }

    /**
     * Holds one row's three child views, each looked up once by id.
     */
    class ViewHolder{
        LinearLayout itemViewLl;
        TextView itemExcellentStudentTv;
        RoundImageView itemStuExcellentRoundImg;

        public ViewHolder(View itemView) {
            itemExcellentStudentTv = itemView.findViewById(R.id.item_excellent_student_tv);
            itemStuExcellentRoundImg = itemView.findViewById(R.id.item_stu_excellent_roundimg);
            itemViewLl = itemView.findViewById(R.id.excellent_student_ll);
        }
    }
}
