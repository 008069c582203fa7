/*
 * Lists micro class videos, each row showing a thumbnail loaded by Glide, a question-number label
 * and the video name. Rows are recycled through ViewHolder, so each bind overwrites every field
 * and clears the text when a value is missing. Data comes from setDataBeans. A tap on a row
 * reports its position and bean to OnMicroclassListListener, which must be set before rows are
 * tapped.
 */
package com.example.administrator.studentsclient.adapter.homework.excellenthomework;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.MicroClassListBean;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.List;

public class MicroClassListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference; null counts as empty in getCount and getItem.
     */
    private  List<MicroClassListBean.DataBean> dataBeans;
    OnMicroclassListListener onMicroclassListListener;
    public MicroClassListAdapter(Context context) {
        this.context=context;
    }

    public void setDataBeans(List<MicroClassListBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataBeans==null?0:dataBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeans==null?null:dataBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_micro_class_list,parent,false);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }

        final MicroClassListBean.DataBean data = dataBeans.get(position);
        // With a null thumbnail a null load is started, which cancels any earlier request and
        // clears the image view.
        Glide.with(context).load(data.getThumbnailFilename()).into(holder.showImg);
        // TextUtils.isEmpty treats null and "" alike, and both clear the label so a recycled row
        // drops the old number.
        if (!TextUtils.isEmpty(data.getQuestionNum())){
            holder.questionNumTv.setText(String.format(UiUtil.getString(R.string.question_num_tv),data.getQuestionNum()));
        }else {
            holder.questionNumTv.setText("");
        }
        // A null name becomes empty text so a recycled row does not keep the previous video's
        // name.
        if (data.getMicVideoName()!=null){
            holder.nameTv.setText(data.getMicVideoName());
        }else {
            holder.nameTv.setText("");
        }

        // A new listener is set on every bind and captures this position and bean, so a recycled
        // row reports its current item. The adapter's listener field is read only when the row is
        // tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMicroclassListListener.onItemClick(position,data);
            }
        });


        return convertView;
    }
    /**
     * Stores the row-tap listener and rebinds the rows.
     */
    public void setOnMicroclassListListener(OnMicroclassListListener onMicroclassListListener) {
        this.onMicroclassListListener = onMicroclassListListener;
        notifyDataSetChanged();
    }

    public interface OnMicroclassListListener{
        void onItemClick(int position,MicroClassListBean.DataBean data);
    }
    /**
     * Keeps the row's root as itemView so getView can put the click listener on the whole row.
     */
    class ViewHolder {
        ImageView showImg;
        TextView questionNumTv;
        TextView nameTv;
        View itemView;
        ViewHolder(View itemView){
            showImg = (ImageView) itemView.findViewById(R.id.micro_class_img);
            nameTv = (TextView) itemView.findViewById(R.id.micro_class_name_tv);
            questionNumTv = (TextView) itemView.findViewById(R.id.question_num_tv);

            this.itemView=itemView;
        }

    }
}
