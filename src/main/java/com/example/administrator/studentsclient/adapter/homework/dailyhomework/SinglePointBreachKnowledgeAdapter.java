/*
 * Fills a list of knowledge points, one row per entry. Each row shows the exam scoring rate and
 * the target rate, and once the point has been practised it also shows the practice rate, coloured
 * against the target. Each inflated row caches its ButterKnife-bound views in a holder kept as the
 * view's tag. The host screen passes data through the constructor or setKnowledgeBeanList. It
 * receives the practice and study button clicks through KnowledgeOperationCallback, and clicks do
 * nothing until that callback is set.
 */
package com.example.administrator.studentsclient.adapter.homework.dailyhomework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.homework.SinglePointBreachKnowledgeBean;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.List;

public class SinglePointBreachKnowledgeAdapter extends BaseAdapter {

    private Context context;
    /**
     * May be null, in which case getCount reports zero rows. The adapter only reads this list, and
     * setKnowledgeBeanList swaps it out whole.
     */
    private List<SinglePointBreachKnowledgeBean.DataBean> knowledgeBeanList;
    /**
     * Optional; while it is null, button taps in the rows are ignored.
     */
    private KnowledgeOperationCallback mKnowledgeOperationCallback;

    public SinglePointBreachKnowledgeAdapter(Context ctx, List<SinglePointBreachKnowledgeBean.DataBean> beanList) {
        this.context = ctx;
        this.knowledgeBeanList = beanList;
    }

    public void setKnowledgeOperationCallback(KnowledgeOperationCallback knowledgeOperationCallback) {
        this.mKnowledgeOperationCallback = knowledgeOperationCallback;
    }

    /**
     * Replaces the list and asks the list view to redraw, so visible rows rebind against the new
     * data. Passing null empties the list.
     */
    public void setKnowledgeBeanList(List<SinglePointBreachKnowledgeBean.DataBean> beanList) {
        this.knowledgeBeanList = beanList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return knowledgeBeanList != null ? knowledgeBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the data bean. Callers who want the bean must
        // read it from the list they supplied.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and binds only when no view is recycled. A recycled view already carries its
        // holder in the tag, so the view lookups are skipped.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_single_point_breach_knowledge_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // No null check is needed because getView is only called for positions below getCount, and
        // getCount is zero when the list is null.
        final SinglePointBreachKnowledgeBean.DataBean itemData = knowledgeBeanList.get(position);

        holder.knowledgeNameTv.setText(itemData.getKnowledgePointName());
        holder.myRateTv.setText(String.format(UiUtil.getString(R.string.percentage_keep_two_decimal_digits),
                itemData.getExamScoringRate()));
        holder.targetRateTv.setText(String.format(UiUtil.getString(R.string.percentage_keep_two_decimal_digits),
                itemData.getTargetScoringRate()));

        // Any exercise state other than 0 counts as practised. The practice rate is then shown and
        // the button offers to practise again.
        if (itemData.getExerciseState() == 0) {
            //  未练习
            holder.practiceRateTv.setText("--");
            holder.practiceRateTv.setTextColor(UiUtil.getColor(R.color.color_test_default));
            holder.practiceBtnTv.setText(UiUtil.getString(R.string.go_to_practice));
        } else {
            holder.practiceRateTv.setText(String.format(UiUtil.getString(
                    R.string.percentage_keep_two_decimal_digits), itemData.getExerciseScoringRate()));
            // Meeting the target exactly counts as reaching it: with a target of 80, a practice
            // rate of 80 gets color_aed581 and 79 gets color_fe4141.
            if (itemData.getExerciseScoringRate() >= itemData.getTargetScoringRate()) {
                holder.practiceRateTv.setTextColor(UiUtil.getColor(R.color.color_aed581));
            } else {
                holder.practiceRateTv.setTextColor(UiUtil.getColor(R.color.color_fe4141));
            }
            holder.practiceBtnTv.setText(UiUtil.getString(R.string.practice_again));
        }

        // Listeners are attached again on every bind because the holder moves between positions.
        // Each listener captures the position of this call.
        holder.practiceBtnRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is checked again at click time because setKnowledgeBeanList may have
                // swapped in a shorter list, or null, after this row was bound. A stale position
                // is then ignored instead of throwing.
                if (knowledgeBeanList != null && knowledgeBeanList.size() > position
                        && mKnowledgeOperationCallback != null) {
                    mKnowledgeOperationCallback.onPracticeBtnClick(
                            knowledgeBeanList.get(position).getKnowledgePointCode());
                }
            }
        });

        holder.studyBtnRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (knowledgeBeanList != null && knowledgeBeanList.size() > position
                        && mKnowledgeOperationCallback != null) {
                    // Name and code are read from the list that is current at click time, not from
                    // the bean that was shown when the row was bound.
                    mKnowledgeOperationCallback.onStudyBtnClick(
                            knowledgeBeanList.get(position).getKnowledgePointName(),
                            knowledgeBeanList.get(position).getKnowledgePointCode());
                }
            }
        });

        return convertView;
    }

    /**
     * Holds the row's views once ButterKnife has bound them, so rebinding a recycled row skips the
     * lookups.
     */
    class ViewHolder {
        @BindView(R.id.knowledge_name_tv)
        TextView knowledgeNameTv;
        @BindView(R.id.my_rate_tv)
        TextView myRateTv;
        @BindView(R.id.target_rate_tv)
        TextView targetRateTv;
        @BindView(R.id.practice_rate_tv)
        TextView practiceRateTv;
        @BindView(R.id.practice_btn_tv)
        TextView practiceBtnTv;
        @BindView(R.id.practice_btn_rl)
        RelativeLayout practiceBtnRl;
        @BindView(R.id.study_btn_rl)
        RelativeLayout studyBtnRl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by the host to start practice or study for one knowledge point, which the code
     * identifies.
     */
    public interface KnowledgeOperationCallback {

        void onPracticeBtnClick(String knowledgePointCodeStr);

        void onStudyBtnClick(String knowledgePointNameStr, String knowledgePointCodeStr);
    }
}
