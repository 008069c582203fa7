/*
 * Feeds a ListView with the newest homework entries, one row per list element. The list is held by
 * reference and replaced through setNewestHomeworkList, which refreshes the view. getView reuses
 * row views through a ViewHolder kept in the view tag. It fills the subject badge, title,
 * deadline, completion state and two type labels from the element, and hands the element to the
 * registered listener when the row is tapped.
 */
package com.example.administrator.studentsclient.adapter.homepractice;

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
import com.example.administrator.studentsclient.bean.homework.dailyhomework.DailyHomeworkBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.List;

public class NewestHomeWorkAdapter extends BaseAdapter {
    private Context context;
    /**
     * Null is allowed, and getCount then reports 0 rows.
     */
    private List<DailyHomeworkBean.DataBean.ListBean> mNewestHomeworkList;
    private OnHomeworkItemClickListener onHomeworkItemClickListener;

    public void setOnHomeworkItemClickListener(OnHomeworkItemClickListener onHomeworkItemClickListener) {
        this.onHomeworkItemClickListener = onHomeworkItemClickListener;
    }

    /**
     * Receives the tapped row's whole list element, not its position.
     */
    public interface OnHomeworkItemClickListener {
        void OnHomeworkItemClick(DailyHomeworkBean.DataBean.ListBean itemData);
    }


    public NewestHomeWorkAdapter(Context context, List<DailyHomeworkBean.DataBean.ListBean> newestHomeworkList) {
        this.context = context;
        mNewestHomeworkList = newestHomeworkList;
    }

    /**
     * The list is kept by reference and not copied, so later changes to it show only after the
     * next notifyDataSetChanged.
     */
    public void setNewestHomeworkList(List<DailyHomeworkBean.DataBean.ListBean> newestHomeworkList) {
        this.mNewestHomeworkList = newestHomeworkList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mNewestHomeworkList != null ? mNewestHomeworkList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mNewestHomeworkList != null ? mNewestHomeworkList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id follows the position and not the element
        // when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no view can be reused, and its holder goes into the view tag
        // so later calls skip the id lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_newest_homework_lv, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null element skips all the filling below and returns the row unchanged.
        final DailyHomeworkBean.DataBean.ListBean itemData = mNewestHomeworkList.get(position);
        if (itemData != null) {
          /*
           * 学科Id
            19 语文
            20 数学
            21 英语
            22 物理
            23 化学
            24 生物
            25 历史
            26 地理
            27 政治
           * */
            int subjectId = itemData.getSubjectId();
            // The subject id picks the badge border. Ids 19 to 27 each have their own drawable,
            // and other ids clear the border.
            switch (subjectId) {
                //语文
                case Constants.SUBJECT_CHINESE_ID:
                    holder.itemHomeworkSubjectTv.setBackgroundResource(R.drawable.shape_chinese_border);
                    break;
                //数学
                case Constants.SUBJECT_MATHE_ID:
                    holder.itemHomeworkSubjectTv.setBackgroundResource(R.drawable.shape_math_border);
                    break;
                //英语
                case Constants.SUBJECT_ENGLISH_ID:
                    holder.itemHomeworkSubjectTv.setBackgroundResource(R.drawable.shape_english_border);
                    break;
                //物理
                case Constants.SUBJECT_PHYSICAL_ID:
                    holder.itemHomeworkSubjectTv.setBackgroundResource(R.drawable.shape_physics_border);
                    break;
                //化学
                case Constants.SUBJECT_CHEMICAL_ID:
                    holder.itemHomeworkSubjectTv.setBackgroundResource(R.drawable.shape_chemistry_border);
                    break;
                //生物
                case Constants.SUBJECT_BIOLOGICAL_ID:
                    holder.itemHomeworkSubjectTv.setBackgroundResource(R.drawable.shape_biology_border);
                    break;
                //历史
                case Constants.SUBJECT_HISTORY_ID:
                    holder.itemHomeworkSubjectTv.setBackgroundResource(R.drawable.shape_history_border);
                    break;
                //地理
                case Constants.SUBJECT_GEOGRAPHIC_ID:
                    holder.itemHomeworkSubjectTv.setBackgroundResource(R.drawable.shape_geography_border);
                    break;
                //政治
                case Constants.SUBJECT_POLITICAL_ID:
                    holder.itemHomeworkSubjectTv.setBackgroundResource(R.drawable.shape_politics_border);
                    break;
                // The background is cleared here because the row may be a reused one that showed a
                // subject with a border.
                default:
                    holder.itemHomeworkSubjectTv.setBackgroundResource(0);
                    break;
            }
            // A name of two or more characters is cut to its first character, so a three-character
            // name shows one character, and a one-character name shows whole.
            holder.itemHomeworkSubjectTv.setText(itemData.getSubjectName().length() >= 2 ? itemData.getSubjectName().substring(0, 1) : itemData.getSubjectName());
            holder.itemHomeworkTitleTv.setText(itemData.getHomeworkTitle());
            // The end_time_to string is used as a format pattern with the end time as its only
            // argument. Just after this, a commitState of 2 shows not_done and any other value, 0
            // included, shows already_finish.
            holder.itemHomeworkDeadlineTv.setText(String.format(UiUtil.getString(R.string.end_time_to), itemData.getEndTime()));
            //判断commitState字段值
            if (2 == itemData.getCommitState()) {
                //未完成
                holder.homeworkFinishStateTv.setText(UiUtil.getString(R.string.not_done));
            } else {
                //已完成
                holder.homeworkFinishStateTv.setText(UiUtil.getString(R.string.already_finish));
            }
            //作业类型展示
            if ((itemData.getHomeworkTypeCode() == 0 || itemData.getHomeworkTypeCode() == 1) && null != itemData.getHomeworkType()) {
                // A type code of 0 or 1 with non-null type text drops the text's last two
                // characters, so a six-character type shows its first four.
                holder.dailyHomeworkType.setText(itemData.getHomeworkType().substring(0, itemData.getHomeworkType().length() - 2));
            } else {
                // Any other code, or a null type, shows the noting string.
                holder.dailyHomeworkType.setText(R.string.noting);
            }
            // useDis 0 selects the homework label and 1 the classroom test label. Other values clear
            // the label.
            if (itemData.getUseDis() == Constants.USEDIS_HOMEWORK) {
                holder.homeworkTypeTv.setText(UiUtil.getString(R.string.home_work_page));
            } else if (itemData.getUseDis() == Constants.USEDIS_CLASS_TEST) {
                holder.homeworkTypeTv.setText(UiUtil.getString(R.string.classroom_testing));
            } else {
                // Empty text is set rather than leaving the label as it is, so a reused row does
                // not keep the previous label.
                holder.homeworkTypeTv.setText("");
            }

            // A new listener is set on every bind so that it captures this row's element rather
            // than the element the reused view showed before.
            holder.homeworkItemViewLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The key is fixed, so every row uses the same key for the click check. The
                    // tap is dropped when no listener is registered.
                    if (PreventContinuousClicksUtils.isClickable("homework_item_view_ll") && onHomeworkItemClickListener != null) {
                        onHomeworkItemClickListener.OnHomeworkItemClick(itemData);
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * ButterKnife fills this holder's fields from the annotated ids when the holder is
     * constructed.
     */
    static class ViewHolder {
        @BindView(R.id.homework_item_view_ll)
        LinearLayout homeworkItemViewLl;
        @BindView(R.id.item_homework_subject_tv)
        TextView itemHomeworkSubjectTv;
        @BindView(R.id.item_homework_title_tv)
        TextView itemHomeworkTitleTv;
        @BindView(R.id.item_homework_deadline_tv)
        TextView itemHomeworkDeadlineTv;
        @BindView(R.id.homework_finish_state_tv)
        TextView homeworkFinishStateTv;
        @BindView(R.id.daily_homework_type)
        TextView dailyHomeworkType;
        @BindView(R.id.homework_type_tv)
        TextView homeworkTypeTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
