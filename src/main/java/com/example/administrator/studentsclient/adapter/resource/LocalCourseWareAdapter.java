/*
 * Shows locally stored courseware as list rows built from item_local_course_ware_lv, one for each
 * PersonalSpaceLocalBean supplied by the constructor or setList. getView reuses a recycled row
 * through the PersonalSpaceViewHolder in its tag, picks an icon from the bean's file type, fills
 * the title, subject, author and knowledge-point texts, and attaches click and long-click handlers
 * to the row's LinearLayout. Both handlers forward the row position and the tapped view to the
 * OnPersonalSpaceLocalGvListener set through setOnClassMircoclassNobtnGvListener.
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

public class LocalCourseWareAdapter extends BaseAdapter {
    private List<PersonalSpaceLocalBean> localData;
    private Context context;
    /**
     * Null until setOnClassMircoclassNobtnGvListener runs; the row handlers read it at the moment
     * of a click, not when the row is bound.
     */
    private OnPersonalSpaceLocalGvListener onPersonalSpaceLocalGvListener;

    public LocalCourseWareAdapter(Context context, List<PersonalSpaceLocalBean> loaclData) {
        this.context = context;
        this.localData = loaclData;
    }

    /**
     * Replaces the list reference and tells the view to rebind, so getCount and getView then read
     * the new data.
     */
    public void setList(List<PersonalSpaceLocalBean> loaclData){
        this.localData = loaclData;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        if(localData != null)
            return localData.size();
        else
            return 0;
    }

    @Override
    public Object getItem(int position) {
        // Gives the bean at the position, or null when no list has been supplied.
        if (localData != null) {
            return localData.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PersonalSpaceViewHolder holder;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_local_course_ware_lv,parent,false);
            holder = new PersonalSpaceViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (PersonalSpaceViewHolder) convertView.getTag();
        }

        // Positions stay below getCount, so a null list never reaches this line.
        PersonalSpaceLocalBean itemData = localData.get(position);
        // Matching is exact and case-sensitive, so "PDF", ".pdf" or no type hits no case and shows
        // the layout's own icon.
        switch (itemData.getFileType() == null ? "" : itemData.getFileType()) {
            case "ppt":
            case "pptx":
                holder.showIv.setImageResource(R.drawable.courseware_powerpointl);
                break;
            case "doc":
            case "docx":
                holder.showIv.setImageResource(R.drawable.courseware_word);
                break;
            case "pdf":
                holder.showIv.setImageResource(R.drawable.courseware_pdf);
                break;
            case "xls":
            case "xlsx":
                holder.showIv.setImageResource(R.drawable.courseware_excel);
                break;
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
                holder.showIv.setImageResource(R.drawable.courseware_png);
                break;
            case "zip":
                holder.showIv.setImageResource(R.drawable.courseware_zip);
                break;
            case "mp3":
                holder.showIv.setImageResource(R.drawable.audio);
                break;
            // Types not listed, including the empty string used for a null type, also get the PDF
            // icon; because every branch sets an icon, a recycled row never keeps the previous
            // item's icon.
            default:
                holder.showIv.setImageResource(R.drawable.courseware_pdf);
                break;
        }
        holder.titleTv.setText(itemData.getResourceName());
        holder.subjectNameTv.setText(itemData.getSubjectName());
        holder.authorTv.setText(itemData.getAuthor());
        holder.questionTv.setText(itemData.getKnowledgePointName());
        // Listeners are replaced on every bind, so a row recycled from position 3 to position 10
        // reports 10 when tapped.
        holder.itemViewLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPersonalSpaceLocalGvListener.onItemClick(position,v);
            }
        });
        holder.itemViewLl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the click listener does not also
                // fire when the finger lifts.
                onPersonalSpaceLocalGvListener.onItemLongClick(position,v);
                return true;
            }
        });
        return convertView;
    }

    /**
     * Finds the six row views once per inflated row; later binds reuse these references through
     * the view tag.
     */
    private class PersonalSpaceViewHolder {
        private TextView titleTv;
        private TextView subjectNameTv;
        private TextView questionTv;
        private TextView authorTv;
        private ImageView showIv;
        private LinearLayout itemViewLl;

        PersonalSpaceViewHolder(View itemView) {
            titleTv = (TextView) itemView.findViewById(R.id.course_ware_title_tv);
            subjectNameTv = (TextView) itemView.findViewById(R.id.course_ware_subject_tv);
            questionTv = (TextView) itemView.findViewById(R.id.course_ware_question_type_tv);
            authorTv = (TextView) itemView.findViewById(R.id.course_ware_author_tv);
            showIv = (ImageView) itemView.findViewById(R.id.course_ware_show_img);
            itemViewLl = (LinearLayout) itemView.findViewById(R.id.course_ware_item_ll);
        }
    }


    /**
     * Receives the position and the tapped LinearLayout for taps and long presses on a row.
     */
    public interface OnPersonalSpaceLocalGvListener {
        void onItemClick(int position, View view);

        void onItemLongClick(int position, View view);
    }

    /**
     * Stores one listener for all rows and asks the view to rebind its rows.
     */
    public void setOnClassMircoclassNobtnGvListener(OnPersonalSpaceLocalGvListener onClassMircoclassNobtnGvListener) {
        this.onPersonalSpaceLocalGvListener = onClassMircoclassNobtnGvListener;
        notifyDataSetChanged();
    }

}
