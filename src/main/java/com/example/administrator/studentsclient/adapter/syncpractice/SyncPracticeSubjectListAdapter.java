/*
 * Shows subjects as a RecyclerView list in which one row at a time is highlighted as selected.
 * onBindViewHolder draws each row from its bean, including the bean's selected flag, and attaches
 * a click handler. A click on a different, unlocked row goes through updateSelectedViewBg, which
 * moves the flag and the highlight from mSelectedPos to the new row before the listener is told.
 * mSelectedPos and the beans' flags are shared state that must agree; setSubjectList resets the
 * index to 0 without touching any flag.
 */
package com.example.administrator.studentsclient.adapter.syncpractice;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.syncpractice.SyncPracticeSubjectListBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.List;

public class SyncPracticeSubjectListAdapter extends RecyclerView.Adapter<SyncPracticeSubjectListAdapter.SubjectListHolder> {

    // 当前选中的item索引（自定义的认定为position）
    private int mSelectedPos = 0;
    private Context context;
    /**
     * Used to find the on-screen holder of the previously selected row when the selection moves.
     */
    private RecyclerView mRecyclerView;
    private OnSubjectItemClickListener mOnSubjectItemClickListener;
    /**
     * Held by reference; updateSelectedViewBg writes selected flags straight into these beans.
     */
    private List<SyncPracticeSubjectListBean.DataBean> mSubjectList;

    public SyncPracticeSubjectListAdapter(Context context, RecyclerView recyclerView, List<SyncPracticeSubjectListBean.DataBean> subjectList) {
        this.context = context;
        mRecyclerView = recyclerView;
        mSubjectList = subjectList;
    }

    public void setOnSubjectItemClickListener(OnSubjectItemClickListener onSubjectItemClickListener) {
        mOnSubjectItemClickListener = onSubjectItemClickListener;
    }

    public void setSubjectList(List<SyncPracticeSubjectListBean.DataBean> subjectList) {
        // 数据更换后选中位置重置为0
        mSelectedPos = 0;
        mSubjectList = subjectList;
        notifyDataSetChanged();
    }

    @Override
    public SubjectListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sync_practice_subject_list_layout, parent, false);
        return new SubjectListHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for a row.
        return mSubjectList != null ? mSubjectList.size() : 0;
    }

    @Override
    public void onBindViewHolder(SubjectListHolder holder, final int position) {
        final SyncPracticeSubjectListBean.DataBean bean = mSubjectList.get(position);
        holder.subjectNameTv.setText(bean.getSubjectName());
        // The practice_number string is a format pattern filled with the bean's student count.
        holder.practiceNumberTv.setText(String.format(UiUtil.getString(R.string.practice_number), bean.getStudentNum()));
        // The highlight follows the bean flag, not mSelectedPos, so a rebound row shows whatever
        // updateSelectedViewBg last wrote.
        if (bean.isSelected()) {
            holder.itemViewLl.setBackgroundResource(R.drawable.shape_sync_practice_subject_list_item_bg_selected);
        } else {
            holder.itemViewLl.setBackgroundResource(R.drawable.shape_sync_practice_subject_list_item_bg);
        }
        // 只有数学（科目ID 20）已开放，没有加锁的图片
        if (Constants.SUBJECT_MATHE_ID == bean.getSubjectId()) {
            holder.lockUpRl.setVisibility(View.GONE);
        } else {
            holder.lockUpRl.setVisibility(View.VISIBLE);
        }
        // Picks a per-subject background. An id outside these nine cases leaves subjectBgRl with
        // the background it had on the reused view.
        switch (bean.getSubjectId()) {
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
        }
        holder.itemViewLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound. The click is ignored
                // when no listener is set, when position no longer fits the list, or when the row
                // is already selected, so tapping the highlighted row does nothing.
                if (mOnSubjectItemClickListener != null && (mSubjectList != null && position < mSubjectList.size())
                        && (mSelectedPos != position)) {
                    // 如果选择的科目是数学，进入方法内部更新UI
                    if (Constants.SUBJECT_MATHE_ID == bean.getSubjectId()) {
                        updateSelectedViewBg(holder, position);
                        mOnSubjectItemClickListener.onSubjectItemClick(bean);
                    } else {
                        ToastUtil.showText(UiUtil.getString(R.string.function_not_open));
                    }
                }
            }
        });
    }

    private void updateSelectedViewBg(SubjectListHolder holder, int position) {
        // Looks up the old row by layout position. The result is null when that row is not laid
        // out, for example after it scrolls off screen.
        SubjectListHolder oldHolder = (SubjectListHolder) mRecyclerView.findViewHolderForLayoutPosition(mSelectedPos);
        if (oldHolder != null) {
            oldHolder.itemViewLl.setBackgroundResource(R.drawable.shape_sync_practice_subject_list_item_bg);
        } else {
            // 列表滑动时会出现oldHolder为空的情况
            notifyItemChanged(mSelectedPos);
        }
        // The old bean is cleared before mSelectedPos moves and the new bean is marked. Example:
        // clicking row 3 while row 0 is selected sets bean 0 to false, mSelectedPos to 3 and bean
        // 3 to true.
        mSubjectList.get(mSelectedPos).setSelected(false);
        mSelectedPos = position;
        mSubjectList.get(mSelectedPos).setSelected(true);
        // The tapped holder is on screen, so its background is set directly instead of through a
        // rebind.
        holder.itemViewLl.setBackgroundResource(R.drawable.shape_sync_practice_subject_list_item_bg_selected);
    }

    class SubjectListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.subject_name_tv)
        TextView subjectNameTv;
        @BindView(R.id.lock_up_rl)
        RelativeLayout lockUpRl;
        @BindView(R.id.practice_number_tv)
        TextView practiceNumberTv;
        @BindView(R.id.subject_bg_rl)
        RelativeLayout subjectBgRl;
        @BindView(R.id.item_view_ll)
        LinearLayout itemViewLl;

        private SubjectListHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching view binding class.
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Called only for rows that actually became selected, after the highlight has moved.
     */
    public interface OnSubjectItemClickListener {
        void onSubjectItemClick(SyncPracticeSubjectListBean.DataBean bean);
    }
}
