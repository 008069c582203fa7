/*
 * Fills a history list of practice reports in one of two row styles, chosen for the whole list by
 * practiceReportFlag. The value "0" uses the report layout, which compares the practice rate with
 * the exam rate. Any other value, null included, uses the sync-practice layout, which compares the
 * practice rate with a fixed threshold of 85. The data and the flag arrive together through the
 * constructor or setHistoryBeanList, which redraws the list. A tap on a row hands that row's bean
 * to OnHistoryItemClickListener, gated by PreventContinuousClicksUtils.
 */
package com.example.administrator.studentsclient.adapter.homework.dailyhomework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.homework.SinglePointBreachReportBean;
import com.example.administrator.studentsclient.utils.DateUtil;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.List;

public class SinglePointBreachReportAdapter extends BaseAdapter {

    private Context context;
    private List<SinglePointBreachReportBean.DataBean.ListBean> mHistoryBeanList;
    private OnHistoryItemClickListener mOnHistoryItemClickListener;
    /**
     * Read on every getView call. Because it is replaced together with the list, all rows of one
     * data set share one row style.
     */
    private String practiceReportFlag;


    public SinglePointBreachReportAdapter(Context ctx, List<SinglePointBreachReportBean.DataBean.ListBean> reportBeanList,
                                          String practiceReportFlagStr) {
        this.context = ctx;
        this.mHistoryBeanList = reportBeanList;
        this.practiceReportFlag = practiceReportFlagStr;
    }

    public void setOnReportItemClickListener(OnHistoryItemClickListener onHistoryItemClickListener) {
        this.mOnHistoryItemClickListener = onHistoryItemClickListener;
    }

    /**
     * Sets the list and the flag in one step before notifying, so no row is drawn with new data
     * under the old style.
     */
    public void setHistoryBeanList(List<SinglePointBreachReportBean.DataBean.ListBean> reportBeanList,
                                   String practiceReportFlagStr) {
        this.mHistoryBeanList = reportBeanList;
        this.practiceReportFlag = practiceReportFlagStr;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mHistoryBeanList != null ? mHistoryBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Each branch reuses convertView only when its tag holds that branch's holder type, since
        // a view inflated under one flag value may be handed to the other branch.
        if ("0".equals(practiceReportFlag)) {
            ViewHolder holder;
            // A recycled view tagged with a SyncViewHolder fails this test and is inflated afresh,
            // so this branch binds only report-layout views.
            if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_single_point_breach_report_layout, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // No null check is needed because getView is only called for positions below getCount,
            // which is zero when the list is null.
            final SinglePointBreachReportBean.DataBean.ListBean itemData = mHistoryBeanList.get(position);
            holder.reportNameTv.setText(itemData.getTitle());
            // This branch shows the creation date and time, while the sync branch shows only the
            // date.
            holder.reportTimeTv.setText(DateUtil.longToYYMMDDHHMMSS(itemData.getCreateTime()));
            holder.examRateTv.setText(String.format(UiUtil.getString(R.string.percentage_no_keep_decimal_digits),
                    itemData.getExamScoringRate()));
            holder.thisPracticeRateTv.setText(String.format(UiUtil.getString(
                    R.string.percentage_no_keep_decimal_digits), itemData.getExerciseScoringRate()));

            // An equal rate counts as keeping up: with an exam rate of 70, a practice rate of 70
            // gets color_aed581 and 69 gets color_fe4141.
            if (itemData.getExerciseScoringRate() >= itemData.getExamScoringRate()) {
                holder.thisPracticeRateTv.setTextColor(UiUtil.getColor(R.color.color_aed581));
            } else {
                holder.thisPracticeRateTv.setTextColor(UiUtil.getColor(R.color.color_fe4141));
            }
            // The listener captures the bean bound now, so a later tap reports this row's data
            // even if the list has been replaced since.
            holder.reportItemViewLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap goes through only when the click utility allows this key and a
                    // listener is set. The sync branch passes the same key.
                    if (PreventContinuousClicksUtils.isClickable("study_btn_tv_click")
                            && mOnHistoryItemClickListener != null) {
                        mOnHistoryItemClickListener.onHistoryItemClick(itemData);
                    }
                }
            });

        } else {

            SyncViewHolder holder;
            // This mirrors the check in the report branch, so a recycled report-layout view is
            // never cast to SyncViewHolder.
            if (convertView == null || !(convertView.getTag() instanceof SyncViewHolder)) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_sync_practice_history_layout, parent, false);
                holder = new SyncViewHolder(convertView);

                convertView.setTag(holder);
            } else {
                holder = (SyncViewHolder) convertView.getTag();
            }
            final SinglePointBreachReportBean.DataBean.ListBean itemData = mHistoryBeanList.get(position);
            holder.syncHistoryNameTv.setText(itemData.getTitle());
            // The date alone is inserted into the sync_practice_time string, which supplies the
            // text around it.
            holder.syncHistoryTimeTv.setText(String.format(UiUtil.getString(R.string.sync_practice_time),
                    DateUtil.longToYMD(itemData.getCreateTime())));
            holder.practiceRateTv.setText(String.format(UiUtil.getString(R.string.percentage_no_keep_decimal_digits),
                    itemData.getExerciseScoringRate()));
            // The bar here is a fixed 85, not the exam rate: a practice rate of 85 gets
            // color_aed581 and 84 gets color_fe4141.
            if (itemData.getExerciseScoringRate() >= 85) {
                holder.practiceRateTv.setTextColor(UiUtil.getColor(R.color.color_aed581));
            } else {
                holder.practiceRateTv.setTextColor(UiUtil.getColor(R.color.color_fe4141));
            }
            holder.answerTimeUseTv.setText(itemData.getAnswerTime());
            holder.syncHistoryItemViewLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PreventContinuousClicksUtils.isClickable("study_btn_tv_click")
                            && mOnHistoryItemClickListener != null) {
                        mOnHistoryItemClickListener.onHistoryItemClick(itemData);
                    }
                }
            });
        }
        // Either branch leaves convertView pointing at the view it bound, whether that view was
        // recycled or newly inflated.
        return convertView;
    }

    /**
     * Views of the report layout, used when the flag is "0".
     */
    class ViewHolder {
        @BindView(R.id.report_name_tv)
        TextView reportNameTv;
        @BindView(R.id.report_time_tv)
        TextView reportTimeTv;
        @BindView(R.id.exam_rate_tv)
        TextView examRateTv;
        @BindView(R.id.this_practice_rate_tv)
        TextView thisPracticeRateTv;
        @BindView(R.id.report_item_view_ll)
        LinearLayout reportItemViewLl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of the sync-practice layout, used for every other flag value.
     */
    class SyncViewHolder {
        @BindView(R.id.sync_history_name_tv)
        TextView syncHistoryNameTv;
        @BindView(R.id.sync_history_time_tv)
        TextView syncHistoryTimeTv;
        @BindView(R.id.practice_rate_tv)
        TextView practiceRateTv;
        @BindView(R.id.answer_time_use_tv)
        TextView answerTimeUseTv;
        @BindView(R.id.sync_history_)
        LinearLayout syncHistoryItemViewLl;

        SyncViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the whole bean of the tapped row, whichever layout that row uses.
     */
    public interface OnHistoryItemClickListener {
        void onHistoryItemClick(SinglePointBreachReportBean.DataBean.ListBean itemData);
    }
}
