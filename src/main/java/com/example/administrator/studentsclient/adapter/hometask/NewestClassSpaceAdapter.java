/*
 * Supplies rows for a list of class space resources. Each row shows a subject badge holding the
 * first character of the subject name, a resource name and its knowledge point text. The list is
 * kept by reference and swapped by setNewestTaskList, which asks the list to redraw. getView
 * reuses rows through a tag-held ViewHolder. For a non-null item it sets all three views,
 * including clearing branches, so a recycled row does not keep another item's badge or text.
 */
package com.example.administrator.studentsclient.adapter.hometask;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.hometask.NewestClassSpaceBean;
import com.example.administrator.studentsclient.constant.Constants;

import java.util.List;

public class NewestClassSpaceAdapter extends BaseAdapter {
    private Context context;

    /**
     * May be null; getCount then returns 0 and getItem returns null.
     */
    private List<NewestClassSpaceBean.DataBean> mNewestClassSpaceList;

    public NewestClassSpaceAdapter(Context context, List<NewestClassSpaceBean.DataBean> newestClassSpaceList) {
        this.context = context;
        this.mNewestClassSpaceList = newestClassSpaceList;
    }
    public void setNewestTaskList(List<NewestClassSpaceBean.DataBean> newestClassSpaceList) {
        mNewestClassSpaceList=newestClassSpaceList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mNewestClassSpaceList !=null?mNewestClassSpaceList.size():0;
    }

    @Override
    public Object getItem(int position) {
        return mNewestClassSpaceList !=null?mNewestClassSpaceList.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they follow list order and change when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated against the parent for its layout parameters but not attached; the list
            // adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_newest_class_space_lv, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The list calls getView only for positions below getCount, so the list is non-null at
        // this point.
        NewestClassSpaceBean.DataBean itemData = mNewestClassSpaceList.get(position);

        if(itemData != null){
            // 按科目id设置科目背景
            switch(itemData.getSubjectId()){
                // Subject ids 19 to 27 each pick a border drawable. Any other id clears the
                // background.
                case Constants.SUBJECT_CHINESE_ID:
                    holder.itemClassSpaceSubjectTv.setBackgroundResource(R.drawable.shape_chinese_border);
                    break;
                case Constants.SUBJECT_MATHE_ID:
                    holder.itemClassSpaceSubjectTv.setBackgroundResource(R.drawable.shape_math_border);
                    break;
                case Constants.SUBJECT_ENGLISH_ID:
                    holder.itemClassSpaceSubjectTv.setBackgroundResource(R.drawable.shape_english_border);
                    break;
                case Constants.SUBJECT_PHYSICAL_ID:
                    holder.itemClassSpaceSubjectTv.setBackgroundResource(R.drawable.shape_physics_border);
                    break;
                case Constants.SUBJECT_CHEMICAL_ID:
                    holder.itemClassSpaceSubjectTv.setBackgroundResource(R.drawable.shape_chemistry_border);
                    break;
                case Constants.SUBJECT_BIOLOGICAL_ID:
                    holder.itemClassSpaceSubjectTv.setBackgroundResource(R.drawable.shape_biology_border);
                    break;
                case Constants.SUBJECT_HISTORY_ID:
                    holder.itemClassSpaceSubjectTv.setBackgroundResource(R.drawable.shape_history_border);
                    break;
                case Constants.SUBJECT_GEOGRAPHIC_ID:
                    holder.itemClassSpaceSubjectTv.setBackgroundResource(R.drawable.shape_geography_border);
                    break;
                case Constants.SUBJECT_POLITICAL_ID:
                    holder.itemClassSpaceSubjectTv.setBackgroundResource(R.drawable.shape_politics_border);
                    break;
                default:
                    // Resource id 0 removes the background, so a recycled row with an unknown
                    // subject does not keep the previous subject's border.
                    holder.itemClassSpaceSubjectTv.setBackgroundResource(0);
                    break;
            }
            // A name is cut to its first character. A missing or empty name clears the
            // view's text.
            if (itemData.getSubjectName() != null && itemData.getSubjectName().length() > 0) {
                // The length check above keeps substring(0, 1) from running on an empty name,
                // which would throw.
                holder.itemClassSpaceSubjectTv.setText(itemData.getSubjectName().substring(0, 1));//科目显示第一个字
            } else {
                // Cleared explicitly so a recycled row does not keep the previous item's letter.
                holder.itemClassSpaceSubjectTv.setText("");
            }
            // Unlike the subject and knowledge views, the name is written straight from the item
            // with no empty check.
            holder.itemClassSpaceNameTv.setText(itemData.getResourceName());//课件名称
            // Knowledge text is written when it is non-empty; an empty value clears the
            // view's text.
            if(!TextUtils.isEmpty(itemData.getKnowledgeListStr())){
                holder.itemClassSpaceKnowledgeTv.setText(itemData.getKnowledgeListStr());//课件对应的知识点
            } else {
                holder.itemClassSpaceKnowledgeTv.setText("");
            }
        }

        return convertView;
    }


    /**
     * Holds the three row views found by ButterKnife; one is created per inflated row and kept in
     * that row's tag.
     */
    static class ViewHolder {
        @BindView(R.id.item_class_space_subject_tv)
        TextView itemClassSpaceSubjectTv;
        @BindView(R.id.item_class_space_name_tv)
        TextView itemClassSpaceNameTv;
        @BindView(R.id.item_class_space_knowledge_tv)
        TextView itemClassSpaceKnowledgeTv;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
