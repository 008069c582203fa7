/*
 * RecyclerView adapter that shows one row per subject with its name, practice count, level badge,
 * subject background and a selected or unselected row background. Selection is kept in two places:
 * each bean's selected flag decides the row background when onBindViewHolder runs, and
 * mSelectedPos holds the index of the selected row. A click on any row other than mSelectedPos
 * goes through updateSelectedViewBg, which moves both the flag and the index, and then reports the
 * clicked bean to the listener. The RecyclerView passed to the constructor is used only to find
 * the holder of the previously selected row.
 */
package com.example.administrator.studentsclient.adapter.homework.dailyhomework;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.homework.SinglePointBreachSubjectListBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.List;

public class SinglePointBreachSubjectListAdapter extends RecyclerView.Adapter<SinglePointBreachSubjectListAdapter.SubjectListHolder> {

    private Context context;
    private RecyclerView mRecyclerView;
    private List<SinglePointBreachSubjectListBean.DataBean> mSubjectList;
    /**
     * Index of the selected row. It starts at 0, so a first click on row 0 does nothing until
     * another row has been picked.
     */
    private int mSelectedPos = 0;

    public SinglePointBreachSubjectListAdapter(Context context, RecyclerView recyclerView, List<SinglePointBreachSubjectListBean.DataBean> subjectList) {
        this.context = context;
        this.mRecyclerView = recyclerView;
        this.mSubjectList = subjectList;
    }

    /**
     * Replaces the data and puts the selected index back to 0 before redrawing every row. No
     * bean's selected flag is changed here, so the highlighted rows come from the flags in the new
     * list.
     */
    public void setSubjectList(List<SinglePointBreachSubjectListBean.DataBean> subjectList) {
        this.mSubjectList = subjectList;
        mSelectedPos = 0;
        notifyDataSetChanged();
    }

    public interface OnSubjectItemClickListener {
        void onSubjectItemClick(SinglePointBreachSubjectListBean.DataBean item);
    }

    private OnSubjectItemClickListener mOnSubjectItemClickListener;

    public void setOnSubjectItemClickListener(OnSubjectItemClickListener onSubjectItemClickListener) {
        this.mOnSubjectItemClickListener = onSubjectItemClickListener;
    }

    @Override
    public SubjectListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_single_point_breach_subject_list_layout, parent, false);
        return new SubjectListHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list rather than failing.
        return mSubjectList != null ? mSubjectList.size() : 0;
    }

    @Override
    public void onBindViewHolder(final SubjectListHolder holder, final int position) {
        final SinglePointBreachSubjectListBean.DataBean subjectListBean = mSubjectList.get(position);
        holder.subjectNameTv.setText((subjectListBean.getSubjectName()));
        // The practice_number string is a format pattern that the student count is filled into.
        holder.practiceNumberTv.setText(String.format(UiUtil.getString(R.string.practice_number), subjectListBean.getStudentNum()));

        // Both branches are needed because holders are reused, so a row must always overwrite the
        // background left by the last item it showed.
        if (subjectListBean.isSelected()) {
            holder.itemViewLl.setBackgroundResource(R.drawable.shape_sync_practice_subject_list_item_bg_selected);
        } else {
            holder.itemViewLl.setBackgroundResource(R.drawable.shape_sync_practice_subject_list_item_bg);
        }

        // Target levels 1 to 4 map to badges d, c, b and a; for example level 3 shows score_b. Any
        // other value clears the image so a reused row does not keep an old badge.
        switch (subjectListBean.getTargetLevel()) {
            case 1:
                holder.scoreLevelIv.setImageResource(R.drawable.score_d);
                break;
            case 2:
                holder.scoreLevelIv.setImageResource(R.drawable.score_c);
                break;
            case 3:
                holder.scoreLevelIv.setImageResource(R.drawable.score_b);
                break;
            case 4:
                holder.scoreLevelIv.setImageResource(R.drawable.score_a);
                break;
            default:
                holder.scoreLevelIv.setImageDrawable(null);
                break;
        }

        // Each known subject id gets its own background; an unknown id sets resource 0, which
        // removes the background left by a reused row.
        switch (subjectListBean.getSubjectId()) {
            case Constants.SUBJECT_CHINESE_ID:
                holder.subjectBgRl.setBackgroundResource(R.drawable.yuwen_bg);
                break;
            case Constants.SUBJECT_MATHE_ID:
                holder.subjectBgRl.setBackgroundResource(R.drawable.shuxue_bg);
                break;
            case Constants.SUBJECT_ENGLISH_ID:
                holder.subjectBgRl.setBackgroundResource(R.drawable.yingyu_bg);
                break;
            case Constants.SUBJECT_PHYSICAL_ID:
                holder.subjectBgRl.setBackgroundResource(R.drawable.wuli_bg);
                break;
            case Constants.SUBJECT_CHEMICAL_ID:
                holder.subjectBgRl.setBackgroundResource(R.drawable.huaxue_bg);
                break;
            case Constants.SUBJECT_BIOLOGICAL_ID:
                holder.subjectBgRl.setBackgroundResource(R.drawable.shengwu_bg);
                break;
            case Constants.SUBJECT_HISTORY_ID:
                holder.subjectBgRl.setBackgroundResource(R.drawable.lishi_bg);
                break;
            case Constants.SUBJECT_GEOGRAPHIC_ID:
                holder.subjectBgRl.setBackgroundResource(R.drawable.dili_bg);
                break;
            case Constants.SUBJECT_POLITICAL_ID:
                holder.subjectBgRl.setBackgroundResource(R.drawable.zhengzhi_bg);
                break;
            default:
                holder.subjectBgRl.setBackgroundResource(0);
                break;
        }

        // The click handler captures the position and bean from the time of binding, not from the
        // time of the click.
        holder.itemViewLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSubjectItemClickListener != null) {
                    // Guards against the list having been replaced with a shorter one after this
                    // row was bound.
                    if (mSubjectList != null && position < mSubjectList.size()) {
                        // Clicking the row already selected does nothing and does not call the
                        // listener. For example, with mSelectedPos at 2, clicking row 2 is
                        // ignored, while clicking row 5 moves the highlight and reports row 5.
                        if (mSelectedPos != position) {
                            updateSelectedViewBg(holder, position);
                            mOnSubjectItemClickListener.onSubjectItemClick(subjectListBean);
                        }
                    }
                }
            }
        });
    }

    /**
     * Repaints the old selection and the new one without a full rebind. If the old row is on
     * screen its background is set directly; if not, notifyItemChanged asks for a later rebind,
     * and by the time that happens the old bean's flag below is already false, so it binds
     * unselected.
     */
    private void updateSelectedViewBg(SubjectListHolder holder, int position) {
        SubjectListHolder itemViewHolder = (SubjectListHolder) mRecyclerView.findViewHolderForLayoutPosition(mSelectedPos);
        if (itemViewHolder != null) {
            itemViewHolder.itemViewLl.setBackgroundResource(R.drawable.shape_sync_practice_subject_list_item_bg);
        } else {
            notifyItemChanged(mSelectedPos);
        }
        // The old bean must be cleared before mSelectedPos moves, because after the next line the
        // old index is lost.
        mSubjectList.get(mSelectedPos).setSelected(false);
        mSelectedPos = position;
        mSubjectList.get(mSelectedPos).setSelected(true);
        // The clicked row is painted directly, since its bean is now flagged selected but it will
        // not be rebound right away.
        holder.itemViewLl.setBackgroundResource(R.drawable.shape_sync_practice_subject_list_item_bg_selected);
    }

    /**
     * Row holder whose fields are filled by ButterKnife.bind through the matching generated
     * binding class.
     */
    class SubjectListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.subject_name_tv)
        TextView subjectNameTv;
        @BindView(R.id.score_level_iv)
        ImageView scoreLevelIv;
        @BindView(R.id.practice_number_tv)
        TextView practiceNumberTv;
        @BindView(R.id.subject_bg_rl)
        RelativeLayout subjectBgRl;
        @BindView(R.id.item_view_ll)
        LinearLayout itemViewLl;

        private SubjectListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
