/*
 * Feeds a ListView with ranked knowledge points, one row per list entry, showing each point's
 * number, name and lost-score rate. The list comes from the constructor or from
 * setTopKnowledgeList, which also refreshes the view. getCount reports zero while the list is
 * null, so getView is only asked for positions inside a non-null list. Each row caches its
 * TextViews in a ViewHolder kept in the view tag, and the first three rows get highlight colors.
 */
package com.example.administrator.studentsclient.adapter.homepractice;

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
import com.example.administrator.studentsclient.bean.homepractice.NeedToCtrlKnowledgeBean;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.List;

public class ConsolidationPracticeAdapter extends BaseAdapter {

    private List<NeedToCtrlKnowledgeBean.DataBean.ListOfKnowledgesBean> topKnowledgeList;
    private Context context;

    public ConsolidationPracticeAdapter(Context context,List<NeedToCtrlKnowledgeBean.DataBean.ListOfKnowledgesBean> topKnowledgeList){
        this.context = context;
        this.topKnowledgeList = topKnowledgeList;
    }

    /**
     * Replacing the list alone would not redraw; notifyDataSetChanged makes the ListView ask for
     * its rows again.
     */
    public void setTopKnowledgeList(List<NeedToCtrlKnowledgeBean.DataBean.ListOfKnowledgesBean> topKnowledgeList){
        this.topKnowledgeList = topKnowledgeList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return topKnowledgeList != null ? topKnowledgeList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return topKnowledgeList != null ? topKnowledgeList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row is inflated and its holder is stored in the tag; a recycled row reuses the
        // holder from its tag, which skips the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_consolidation_practice_lv, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NeedToCtrlKnowledgeBean.DataBean.ListOfKnowledgesBean knowledge = topKnowledgeList.get(position);
        if(knowledge != null){
            // Rows are numbered from one, so position 0 is shown as point 1 next to the knowledge
            // name.
            String knowledgeName = String.format(UiUtil.getString(R.string.knowledge_point_name),String.valueOf(position + 1), knowledge.getKnowledgeName());
            //设置失分率
            if(!TextUtils.isEmpty(knowledge.getLostScoreRate())){
                // The rate is the text before its last '%' sign, e.g. "12.5%" parses to 12.5 and
                // "25%" to 25.0, which then picks the whole-number format below.
                float lostRate = Float.valueOf(knowledge.getLostScoreRate().substring(0,knowledge.getLostScoreRate().lastIndexOf("%")));
                //整数时不保留小数，否则保留两位小数
                if(lostRate % 1 == 0){
                    holder.lossRateTv.setText(String.format(UiUtil.getString(R.string.percentage_no_keep_decimal_digits),lostRate));
                }else{
                    holder.lossRateTv.setText(String.format(UiUtil.getString(R.string.percentage_keep_two_decimal_digits),lostRate));
                }
            }else{
                holder.lossRateTv.setText("0%");
            }
            holder.knowledgePointNameTv.setText(knowledgeName);
            //字体颜色控制
            int knowledgeColor;
            int lossRateColor;
            // The first row uses color_fe4141, the second and third use color_f98131, and every
            // later row is black, with the same color for both texts.
            if(position == 0){
                knowledgeColor = UiUtil.getColor(R.color.color_fe4141);
                lossRateColor = UiUtil.getColor(R.color.color_fe4141);
            }else if(1 == position || 2 == position){
                knowledgeColor = UiUtil.getColor(R.color.color_f98131);
                lossRateColor = UiUtil.getColor(R.color.color_f98131);
            }else{
                knowledgeColor = UiUtil.getColor(R.color.black);
                lossRateColor = UiUtil.getColor(R.color.black);
            }
            holder.knowledgePointNameTv.setTextColor(knowledgeColor);
            holder.lossRateTv.setTextColor(lossRateColor);
        }
        return convertView;
    }

    static
    class ViewHolder {
        @BindView(R.id.knowledge_point_name_tv)
        TextView knowledgePointNameTv;
        @BindView(R.id.loss_rate_tv)
        TextView lossRateTv;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
