/*
 * Shows a list of exam reports, each row with the exam name, its date with dashes replaced by
 * slashes, and the total score. Rows reuse a ViewHolder whose views ButterKnife binds when the row
 * is first inflated. Clicks on the row, the test-paper analysis area and the original-volume area
 * go to the OnLearningReportListener with the item's position, id and name. setReportList swaps
 * the list and triggers a redraw.
 */
package com.example.administrator.studentsclient.adapter.learningsituation;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.preniousExam.TestListBean;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.text.DecimalFormat;
import java.util.List;

public class LearningSituationReportAdapter extends BaseAdapter {
    private Context context;
    private List<TestListBean> testList;
    private int target;

    public LearningSituationReportAdapter(Context context, List<TestListBean> testList, int target) {
        this.context = context;
        this.testList = testList;
        this.target = target;
        // A pattern with no fraction digits, used to print whole-number scores.
        decimalFormat = new DecimalFormat("0");
    }

    public void setReportList(List<TestListBean> testList) {
        this.testList = testList;
        notifyDataSetChanged();
    }

    public void setOnLearningReportListener(OnLearningReportListener onLearningReportListener) {
        this.onLearningReportListener = onLearningReportListener;
    }

    private OnLearningReportListener onLearningReportListener;
    private DecimalFormat decimalFormat;

    @Override
    public int getCount() {
        return testList != null ? testList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null when no list is set. Otherwise the position must be below getCount.
        return testList != null ? testList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_learning_report_lv, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final TestListBean itemData = testList.get(position);
        holder.reportNameTv.setText(itemData.getName());
        // Each dash becomes a slash, so "a-b-c" is shown as "a/b/c".
        holder.reportTimeTv.setText(itemData.getDate().replace("-", "/"));

        // Rebuilds the format if it is missing, although the constructor already sets it.
        if (decimalFormat == null) {
            decimalFormat = new DecimalFormat("0");
        }
        // With no point, the score text is cleared. A
        // non-numeric point throws NumberFormatException.
        if (!TextUtils.isEmpty(itemData.getPoint())) {
            String strPoint;
            float point = Float.valueOf(itemData.getPoint());
            // A score with a fractional part keeps its original string, while a whole score is
            // reprinted without decimals. For example, "87.5" stays "87.5", but "90.0" parses to
            // 90 and prints as "90".
            if ((point) % 1 != 0) {
                strPoint = itemData.getPoint();
            } else {
                strPoint = String.valueOf(decimalFormat.format(point));
            }
            holder.reportScoreTv.setText(String.format(UiUtil.getString(R.string.total_score),strPoint));
        } else {
            holder.reportScoreTv.setText("");
        }
        // Each handler captures itemData from this bind, so it reports the id and name the row
        // currently shows. Handlers are replaced on every bind of a recycled row.
        holder.testPaperAnalysisLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLearningReportListener.onTestPaperAnalysisItemClick(position, itemData.getId(), itemData.getName());
            }
        });
        holder.originalVolumeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLearningReportListener.onOriginalVolumeItemClick(position, itemData.getId(), itemData.getName());
            }
        });
        holder.itemViewLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLearningReportListener.onExamItemClickListener(position,itemData.getId(),itemData.getName());
            }
        });
        return convertView;
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields through the matching
     * ViewBinding class.
     */
    static
    class ViewHolder {
        @BindView(R.id.report_name_tv)
        TextView reportNameTv;
        @BindView(R.id.report_time_tv)
        TextView reportTimeTv;
        @BindView(R.id.report_score_tv)
        TextView reportScoreTv;
        @BindView(R.id.test_paper_analysis_ll)
        LinearLayout testPaperAnalysisLl;
        @BindView(R.id.view_the_original_volume_ll)
        LinearLayout originalVolumeLl;
        @BindView(R.id.item_view_ll)
        LinearLayout itemViewLl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }



    /**
     * All three callbacks receive the row position, the exam id and the exam name of the clicked
     * report.
     */
    public interface OnLearningReportListener {
        void onExamItemClickListener(int position,String id, String examName);
        void onTestPaperAnalysisItemClick(int position, String id, String examName);
        void onOriginalVolumeItemClick(int position, String id, String examName);
    }
}
