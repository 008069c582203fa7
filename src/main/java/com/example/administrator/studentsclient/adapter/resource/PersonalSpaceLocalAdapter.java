/*
 * Shows PersonalSpaceLocalBean entries as rows giving subject, resource name, author and knowledge
 * point, with a fixed subject image and a visible play icon. setList swaps the data and redraws.
 * Taps and long presses on a row's item area are passed with the row position to the listener set
 * through setOnClassMircoclassNobtnGvListener. New row views get a holder that looks up their
 * child views once by id and is kept in the view tag for reuse.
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
import com.example.administrator.studentsclient.bean.resource.PersonalSpaceLocalBean;

import java.util.List;

public class PersonalSpaceLocalAdapter extends BaseAdapter {

    private Context context;
    /**
     * May be null, in which case getCount gives 0 and getItem gives null.
     */
    private List<PersonalSpaceLocalBean> loaclData;

    public PersonalSpaceLocalAdapter(Context context, List<PersonalSpaceLocalBean> loaclData) {
        this.context = context;
        this.loaclData = loaclData;
    }

    /**
     * Stores the caller's list itself and notifies, so every visible row is rebound from it.
     */
    public void setList(List<PersonalSpaceLocalBean> loaclData) {
        this.loaclData = loaclData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return loaclData != null ? loaclData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Only a null list gives null; a position outside the list is left to List.get.
        return loaclData != null ? loaclData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids follow row order and not the resource.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PersonalSpaceViewHolder holder;
        // Only a freshly inflated row runs the findViewById lookups; a recycled view gets its
        // holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_class_mircoclass_nobtn_gv, parent, false);
            holder = new PersonalSpaceViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PersonalSpaceViewHolder) convertView.getTag();
        }
        // Reading the list without a null check relies on getCount returning 0 when it is null.
        final PersonalSpaceLocalBean itemData = loaclData.get(position);
        // The same drawable is used for every row, whatever the item holds.
        holder.showNobtnImg.setImageResource(R.drawable.subject_type);
        // Both views are set visible on every bind, whatever the item holds.
        holder.playNobtnImg.setVisibility(View.VISIBLE);
        holder.subjectNameTv.setVisibility(View.VISIBLE);
        holder.subjectNameTv.setText(itemData.getSubjectName());
        holder.titleNobtnTv.setText(itemData.getResourceName());
        // The department view also shows the subject name, so the subject appears in two places in
        // the row.
        holder.departmentNobtnTv.setText(itemData.getSubjectName());
        holder.authorNobtnTv.setText(itemData.getAuthor());
        holder.typeNobtnTv.setText(itemData.getKnowledgePointName());

        // Listeners are set again on each bind so a recycled view reports its current position,
        // not the one it was first built for.
        holder.nobtnItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs the listener to be set before a row is tapped, as it is called directly.
                onPersonalSpaceLocalGvListener.onItemClick(position, v);
            }
        });
        holder.nobtnItemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onPersonalSpaceLocalGvListener.onItemLongClick(position, v);
                // Returning true consumes the long press, so lifting the finger does not also
                // trigger onItemClick for the same row.
                return true;
            }
        });
        return convertView;
    }

    /**
     * Keeps one row's child views so getView does not repeat the id lookups on each bind.
     */
    private class PersonalSpaceViewHolder {
        private TextView subjectNameTv;
        private LinearLayout nobtnItemView;
        private TextView titleNobtnTv;
        private TextView departmentNobtnTv;
        private TextView authorNobtnTv;
        private TextView typeNobtnTv;
        private ImageView showNobtnImg;
        private ImageView playNobtnImg;

        PersonalSpaceViewHolder(View view) {
            this.subjectNameTv = (TextView) view.findViewById(R.id.local_subject_name);
            this.titleNobtnTv = (TextView) view.findViewById(R.id.class_mircoclass_title_nobtn_tv);
            this.departmentNobtnTv = (TextView) view.findViewById(R.id.class_mircoclass_department_nobtn_tv);
            this.authorNobtnTv = (TextView) view.findViewById(R.id.class_mircoclass_author_nobtn_tv);
            this.typeNobtnTv = (TextView) view.findViewById(R.id.class_mircoclass_type_nobtn_tv);
            this.showNobtnImg = (ImageView) view.findViewById(R.id.class_mircoclass_video_nobtn_img);
            this.playNobtnImg = (ImageView) view.findViewById(R.id.class_mircoclass_play_nobtn_img);
            this.nobtnItemView = (LinearLayout) view.findViewById(R.id.class_mircoclass_video_nobtn_item);
        }
    }

    private OnPersonalSpaceLocalGvListener onPersonalSpaceLocalGvListener;

    /**
     * The field is read only when a row is clicked, so the refresh here only causes a rebind of
     * the visible rows.
     */
    public void setOnClassMircoclassNobtnGvListener(OnPersonalSpaceLocalGvListener onPersonalSpaceLocalGvListener) {
        this.onPersonalSpaceLocalGvListener = onPersonalSpaceLocalGvListener;
        notifyDataSetChanged();
    }

    // 适配器的点击监听接口，将点击事件交给View来处理
    public interface OnPersonalSpaceLocalGvListener {
        /**
         * position is the row index that getView was bound with, and view is the row's item layout
         * that was tapped.
         */
        void onItemClick(int position, View view);

        /**
         * Called instead of onItemClick for a long press, with the same position and view.
         */
        void onItemLongClick(int position, View view);
    }
}
