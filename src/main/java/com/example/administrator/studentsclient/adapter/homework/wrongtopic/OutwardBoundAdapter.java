/*
 * Shows one row per OutwardBoundBean.DataBean question. Each row has a numbered title, the
 * question markup, and all option texts joined into one answer field. It also decides whether the
 * outward view is shown. Views are looked up once per inflated row through ButterKnife and then
 * reused from the row tag.
 */
package com.example.administrator.studentsclient.adapter.homework.wrongtopic;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.OutwardBoundBean;
import com.example.administrator.studentsclient.utils.URLImageParserUtil;

import java.util.List;

public class OutwardBoundAdapter extends BaseAdapter{

    private Context mContext;
    private List<OutwardBoundBean.DataBean> datas;

    public OutwardBoundAdapter(Context context, List<OutwardBoundBean.DataBean> datas) {
        mContext = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // Returns the list size; 0 and non-zero sizes both give the size itself.
        return datas.size() != 0 ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_outward_bound, parent , false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Used as the image getter for both the question and answer markup of this row.
        URLImageParserUtil m = new URLImageParserUtil(holder.wrongTopicQuestionContext);
        StringBuffer sb = new StringBuffer();
        if (datas != null && datas.size() != 0) {
            if (datas.get(position).getOptionsInfoWithBLOBs() != null && !"".equals(datas.get(position).getOptionsInfoWithBLOBs())) {
                // The question text is set inside the loop, so it is written only when at least
                // one option entry exists; it is the same value on every pass.
                for (int i = 0; i < datas.get(position).getOptionsInfoWithBLOBs().size(); i++) {
                    OutwardBoundBean.DataBean.OptionsInfoWithBLOBsBean optionBeans = datas.get(position).getOptionsInfoWithBLOBs().get(i);

                    if (datas.get(position).getQuestionContent() != null) {
                        holder.wrongTopicQuestionContext.setText(Html.fromHtml(datas.get(position).getQuestionContent(), m, null));
                    }
                    // Per entry the order is optionInfo then A to J, with nulls turned into empty
                    // text so they add nothing.
                    sb.append(orEmpty(optionBeans.getOptionInfo()));
                    sb.append(orEmpty(optionBeans.getOptionA()));
                    sb.append(orEmpty(optionBeans.getOptionB()));
                    sb.append(orEmpty(optionBeans.getOptionC()));
                    sb.append(orEmpty(optionBeans.getOptionD()));
                    sb.append(orEmpty(optionBeans.getOptionE()));
                    sb.append(orEmpty(optionBeans.getOptionF()));
                    sb.append(orEmpty(optionBeans.getOptionG()));
                    sb.append(orEmpty(optionBeans.getOptionH()));
                    sb.append(orEmpty(optionBeans.getOptionI()));
                    sb.append(orEmpty(optionBeans.getOptionJ()));

                }

            }

            holder.wrongTopicQuestionAnswer.setText(Html.fromHtml(String.valueOf(sb), m, null));
            // The title number is one-based, so position 0 shows the Wrong_question text followed
            // by 1.
            holder.wrongTopicItemTv.setText(mContext.getString(R.string.Wrong_question) + (position + 1));
        }


        // The outward view is shown only when the question and the first option carry text. It
        // needs non-null content, a non-empty options list, and non-null optionInfo and optionA on
        // entry 0. If these three render empty, for example all are "", the view is hidden and the
        // answer shows No_type_of_test.
        if (datas.get(position).getQuestionContent() != null && datas.get(position).getOptionsInfoWithBLOBs() !=null) {
            if  (!datas.get(position).getOptionsInfoWithBLOBs().isEmpty() && datas.get(position).getOptionsInfoWithBLOBs().get(0).getOptionA() !=null && datas.get(position).getOptionsInfoWithBLOBs().get(0).getOptionInfo() != null) {
                if (TextUtils.isEmpty(Html.fromHtml(datas.get(position).getQuestionContent())) && TextUtils
                        .isEmpty(Html.fromHtml(datas.get(position).getOptionsInfoWithBLOBs().get(0).getOptionInfo())) && TextUtils
                        .isEmpty(Html.fromHtml(datas.get(position).getOptionsInfoWithBLOBs().get(0).getOptionA()))) {
                    holder.wrongTopicItemOutward.setVisibility(View.GONE);
                    holder.wrongTopicQuestionAnswer.setText(R.string.No_type_of_test);
                } else {
                    holder.wrongTopicItemOutward.setVisibility(View.VISIBLE);
                }
            }else {
                holder.wrongTopicItemOutward.setVisibility(View.GONE);
                holder.wrongTopicQuestionAnswer.setText(R.string.No_type_of_test);
            }
        }else {
            holder.wrongTopicItemOutward.setVisibility(View.GONE);
            // In this branch the placeholder replaces the question text rather than the answer
            // text.
            holder.wrongTopicQuestionContext.setText(R.string.No_type_of_test);
        }

        return convertView;
    }

    /**
     * Returns "" for null and the string form of anything else, so a null option appends nothing.
     */
    private static String orEmpty(Object s) {
        return s == null ? "" : String.valueOf(s);
    }

    static class ViewHolder {
        @BindView(R.id.wrong_topic_item_tv)
        TextView wrongTopicItemTv;
        @BindView(R.id.wrong_topic_question_context)
        TextView wrongTopicQuestionContext;
        @BindView(R.id.wrong_topic_question_answer)
        TextView wrongTopicQuestionAnswer;
        @BindView(R.id.wrong_topic_item_outward)
        TextView wrongTopicItemOutward;

        /**
         * Fills the four annotated fields from the row view; the matching ViewBinding class does
         * the lookups.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
