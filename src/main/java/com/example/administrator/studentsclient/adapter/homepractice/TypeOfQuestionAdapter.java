/*
 * Lists question types, each a row with a name and a checkbox, and lets at most one be selected at
 * a time. The selection lives in checkedQuestionTypeIdList: getView sets each box from it, and a
 * row click changes it, redraws the list and passes the selected id to the
 * OnQuestionTypeCheckedChanged listener. When no type is left selected, the listener gets an empty
 * string. The listener must be set before any row is clicked.
 */
package com.example.administrator.studentsclient.adapter.homepractice;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homepractice.NeedToCtrlKnowledgeBean;

import java.util.ArrayList;
import java.util.List;

public class TypeOfQuestionAdapter extends BaseAdapter {


    private OnQuestionTypeCheckedChanged onQuestionTypeCheckedChanged;
    public interface OnQuestionTypeCheckedChanged{
        void onQuestionTypeCheckedChanged(String questionTypeId);
    }
    private Context mContext;
    private List<NeedToCtrlKnowledgeBean.DataBean.ListOfSubjectTypeBean> mDataList;
    public TypeOfQuestionAdapter(Context mContext, List<NeedToCtrlKnowledgeBean.DataBean.ListOfSubjectTypeBean> dataList) {
        this.mContext = mContext;
        this.mDataList = dataList;

        // Created here because getView reads it for every row.
        checkedQuestionTypeIdList = new ArrayList<>();
    }

    public void setOnQuestionTypeCheckedChanged(OnQuestionTypeCheckedChanged onQuestionTypeCheckedChanged) {
        this.onQuestionTypeCheckedChanged = onQuestionTypeCheckedChanged;
    }

    @Override
    public int getCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mDataList != null ? mDataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Ids of the selected question types; the click handler keeps it to zero or one entry.
     */
    private List<String> checkedQuestionTypeIdList;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_type_of_question_lv, parent, false);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final NeedToCtrlKnowledgeBean.DataBean.ListOfSubjectTypeBean itemData = mDataList.get(position);
        if (itemData != null) {
            // The box is set from the list on every bind, so a recycled view never keeps a stale
            // check.
            if(checkedQuestionTypeIdList.contains(itemData.getQuestionTypeId())){
                holder.typeOfQuestionCb.setChecked(true);
            }else{
                holder.typeOfQuestionCb.setChecked(false);
            }
            holder.typeOfQuestionTv.setText(itemData.getQuestionTypeName());
            holder.typeOfQuestionLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The box is toggled first, and its new state decides whether this id becomes
                    // the selection or is dropped.
                    holder.typeOfQuestionCb.setChecked(!holder.typeOfQuestionCb.isChecked());
                    if (holder.typeOfQuestionCb.isChecked()) {
                        //选中组题类型
                        checkedQuestionTypeIdList.clear();
                        // With the list just cleared, this id is the only selection. Example: with
                        // A selected, tapping B leaves the list as [B].
                        checkedQuestionTypeIdList.add(itemData.getQuestionTypeId());
                    } else {
                        //取消选择组题类型
                        if (checkedQuestionTypeIdList.contains(itemData.getQuestionTypeId())) {
                            // The argument is a String, so this removes by value rather than by
                            // index.
                            checkedQuestionTypeIdList.remove(itemData.getQuestionTypeId());
                        }
                    }
                    // Redraws every row so a previously checked type now shows unchecked.
                    notifyDataSetChanged();
                    // Example: tapping A sends A's id, and tapping A again empties the list and
                    // sends an empty string.
                    if(checkedQuestionTypeIdList.size()>0){
                        onQuestionTypeCheckedChanged.onQuestionTypeCheckedChanged(checkedQuestionTypeIdList.get(0));
                    }else{
                        onQuestionTypeCheckedChanged.onQuestionTypeCheckedChanged("");
                    }
                }
            });
        }
        return convertView;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.type_of_question_tv)
        TextView typeOfQuestionTv;
        @BindView(R.id.type_of_question_cb)
        CheckBox typeOfQuestionCb;
        @BindView(R.id.type_of_question_ll)
        LinearLayout typeOfQuestionLl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
