/*
 * Shows a list of knowledge points, each row with its name, its lost-score rate and a checkbox,
 * and counts how many rows are checked. getView binds a row and installs a click listener that
 * toggles the box, records the state by position and reports the new count to the
 * OnItemCheckedChanged listener. updateAllItemCheckedState sets every row at once by clearing the
 * per-row states and changing the default they fall back to. The listener must be set before any
 * row is clicked, since the click handler calls it directly.
 */
package com.example.administrator.studentsclient.adapter.homepractice;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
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
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.List;

public class StartDetectionAdapter extends BaseAdapter {
    private Context mContext;
    private List<NeedToCtrlKnowledgeBean.DataBean.ListOfKnowledgesBean> mDataList;
    private OnItemCheckedChanged onItemCheckedChanged;
    public interface OnItemCheckedChanged{
        /**
         * knowledgeCode is the knowledge code of the toggled row. checkedTotalNum is the count
         * after the toggle.
         */
        void onItemCheckedChanged(boolean isChecked,String knowledgeCode,int checkedTotalNum);
    }
    /**
     * Running number of checked rows, raised or lowered by one on each click and reset by
     * updateAllItemCheckedState.
     */
    private int checkedTotalNum;
    /**
     * Set only by updateAllItemCheckedState, and starts unchecked.
     */
    private boolean itemIsChecked = false;
    /**
     * Checked state by position, written only by row clicks and emptied by
     * updateAllItemCheckedState.
     */
    private SparseBooleanArray itemCheckedStates = new SparseBooleanArray();
    public StartDetectionAdapter(Context mContext,List<NeedToCtrlKnowledgeBean.DataBean.ListOfKnowledgesBean> dataList) {
        this.mContext = mContext;
        this.mDataList = dataList;
        checkedTotalNum = 0;
    }

    public void setOnItemCheckedChanged(OnItemCheckedChanged onItemCheckedChanged) {
        this.onItemCheckedChanged = onItemCheckedChanged;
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


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        // Rows are recycled: a fresh row is inflated and its holder stored as the tag, otherwise
        // the tagged holder is reused and all its contents are overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_start_detection_lv, parent, false);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final NeedToCtrlKnowledgeBean.DataBean.ListOfKnowledgesBean itemData = mDataList.get(position);
        if (itemData != null) {
            // The row label combines the 1-based position and the knowledge name, so position 0 is
            // shown as 1.
            String tempStr = String.format(UiUtil.getString(R.string.knowledge_point_name), String.valueOf(position + 1), itemData.getKnowledgeName());
            holder.knowledgePointNameTv.setText(tempStr);
            if(!TextUtils.isEmpty(itemData.getLostScoreRate())){
                // The rate string must contain a percent sign, and the text before the last one is
                // parsed, so "12.5%" gives 12.5.
                float tempPart1 = Float.valueOf(itemData.getLostScoreRate().substring(0,itemData.getLostScoreRate().lastIndexOf("%")));
                // A whole number such as "40%" (40.0 % 1 == 0) uses the no-decimal format, while
                // 12.5 leaves a remainder and uses the two-decimal format.
                if(tempPart1%1.0f==0){
                    holder.knowledgePointLossRateTv.setText(String.format(UiUtil.getString(R.string.percentage_no_keep_decimal_digits),tempPart1));
                }else{
                    holder.knowledgePointLossRateTv.setText(String.format(UiUtil.getString(R.string.percentage_keep_two_decimal_digits),tempPart1));
                }
            }else{
                // An empty or null rate is shown as 0%.
                holder.knowledgePointLossRateTv.setText("0%");
            }
            // The checkbox takes the state kept per row, falling back to the adapter-wide flag set
            // by updateAllItemCheckedState.
            final int itemPosition = position;
            holder.lossRateCb.setChecked(itemCheckedStates.get(itemPosition, itemIsChecked));
            holder.itemViewLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggle the box, then store its new state for this position so a later rebind
                    // or a recycled view shows the same state.
                    holder.lossRateCb.setChecked(!holder.lossRateCb.isChecked());
                    itemCheckedStates.put(itemPosition, holder.lossRateCb.isChecked());
                    if(holder.lossRateCb.isChecked()){
                        // Example: with 3 rows checked, checking another reports 4, and unchecking
                        // one reports 2.
                        checkedTotalNum++;
                    }else{
                        checkedTotalNum--;
                    }
                    onItemCheckedChanged.onItemCheckedChanged(holder.lossRateCb.isChecked()
                            ,itemData.getKnowledgeCode()
                            ,checkedTotalNum);
                }
            });
        }
        return convertView;
    }

    /**
     * Checks or unchecks every row. Per-row entries are cleared so each row falls back to
     * isChecked, and the count becomes the full list size or zero. mDataList must be non-null
     * here.
     */
    public void updateAllItemCheckedState(boolean isChecked) {
        this.itemIsChecked = isChecked;
        itemCheckedStates.clear();
        if(isChecked){
            checkedTotalNum = mDataList.size();
        }else{
            checkedTotalNum = 0;
        }

        // Rebinds the visible rows so their checkboxes show the new state.
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.knowledge_point_name_tv)
        TextView knowledgePointNameTv;
        @BindView(R.id.knowledge_point_loss_rate_tv)
        TextView knowledgePointLossRateTv;
        @BindView(R.id.loss_rate_cb)
        CheckBox lossRateCb;
        @BindView(R.id.knowledge_point_item_ll)
        LinearLayout itemViewLl;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields from itemView through the matching binding class.
            ButterKnife.bind(this, itemView);

        }
    }
}
