/*
 * Binds locally stored micro-lessons into a GridView as plain rows showing subject, title,
 * department, author and type. Taps and long presses on each row are forwarded to one
 * OnClassMircoclassNobtnGvListener. The owner supplies the list through setDatas and must register
 * the listener before rows can be tapped; both calls refresh the grid.
 */
package com.example.administrator.studentsclient.adapter.resource;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.resource.ClassMircoclassLocalBean;

import java.util.List;

public class MircoclassLocalAdapter extends BaseAdapter {

    public static final int NORMEL_ITEM = 2;
    private Context context;
    private int isSelectList;
    private List<ClassMircoclassLocalBean> datas;
    /**
     * This field is package-private, so classes in the same package can assign it directly.
     * getView's handlers call it without a null check.
     */
    OnClassMircoclassNobtnGvListener onClassMircoclassNobtnGvListener;

    public MircoclassLocalAdapter(Context context, int isSelectList) {

        this.context = context;
        this.isSelectList = isSelectList;

    }

    /**
     * Stores the caller's list object itself, so later changes the caller makes show once
     * notifyDataSetChanged runs again.
     */
    public void setDatas(List<ClassMircoclassLocalBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // Reports zero rows until setDatas supplies a list, so getView is never asked to index a
        // null list.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas == null ? null : datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        NormelViewHolder normelHolder;
        // Inflates a row only when the grid offers no recycled view. Otherwise it reuses the
        // holder stored in the view's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_class_mircoclass_nobtn_gv, parent, false);
            normelHolder = new NormelViewHolder(convertView);
            convertView.setTag(normelHolder);
        } else {
            normelHolder = (NormelViewHolder) convertView.getTag();
        }

        /*常用列表 item*/
        ClassMircoclassLocalBean normelData = datas.get(position);
        // position indexes datas directly. getCount reads the same field, so position stays within
        // the list's size as long as the list is not changed without a refresh.
        normelHolder.subjectNameTv.setText(normelData.getSubjectName());
        normelHolder.titleNobtnTv.setText(normelData.getTitle());
        normelHolder.departmentNobtnTv.setText(normelData.getDepartment());
        normelHolder.authorNobtnTv.setText(normelData.getAuthor());
        normelHolder.typeNobtnTv.setText(normelData.getType());

        /*item 点击*/
        normelHolder.nobtnItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both handlers are set again on every bind, so a recycled view always reports the
                // position it currently shows.
                onClassMircoclassNobtnGvListener.onItemClick(position, v);
            }
        });

        /*item 长按点击*/
        normelHolder.nobtnItemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Hands the long press to the listener with the same position that the click
                // handler would use.
                onClassMircoclassNobtnGvListener.onItemLongClick(position, v);
                // Returning true consumes the long press, so the click listener does not also
                // fire when the finger lifts.
                return true;
            }
        });

        return convertView;
    }


    /**
     * Handlers read this field only when tapped, so a new listener takes effect even for rows
     * already on screen. The refresh rebinds the rows anyway.
     */
    public void setOnClassMircoclassNobtnGvListener(OnClassMircoclassNobtnGvListener onClassMircoclassNobtnGvListener) {
        this.onClassMircoclassNobtnGvListener = onClassMircoclassNobtnGvListener;
        notifyDataSetChanged();
    }

    public interface OnClassMircoclassNobtnGvListener {
        void onItemClick(int position, View view);

        void onItemLongClick(int position, View view);

    }



    /**
     * Caches the plain row's child views and is stored in the row's tag, so getView avoids
     * repeated lookups on recycled rows.
     */
    private class NormelViewHolder {

        private TextView titleNobtnTv;
        private TextView subjectNameTv;
        private TextView departmentNobtnTv;
        private TextView authorNobtnTv;
        private TextView typeNobtnTv;
        private ImageView showNobtnImg;
        private ImageView playNobtnImg;
        private LinearLayout nobtnItemView;

        NormelViewHolder(View itemView) {

            subjectNameTv = (TextView) itemView.findViewById(R.id.local_subject_name);

            titleNobtnTv = (TextView) itemView.findViewById(R.id.class_mircoclass_title_nobtn_tv);
            departmentNobtnTv = (TextView) itemView.findViewById(R.id.class_mircoclass_department_nobtn_tv);
            authorNobtnTv = (TextView) itemView.findViewById(R.id.class_mircoclass_author_nobtn_tv);
            typeNobtnTv = (TextView) itemView.findViewById(R.id.class_mircoclass_type_nobtn_tv);
            showNobtnImg = (ImageView) itemView.findViewById(R.id.class_mircoclass_video_nobtn_img);
            playNobtnImg = (ImageView) itemView.findViewById(R.id.class_mircoclass_play_nobtn_img);
            nobtnItemView = (LinearLayout) itemView.findViewById(R.id.class_mircoclass_video_nobtn_item);

        }
    }

}
