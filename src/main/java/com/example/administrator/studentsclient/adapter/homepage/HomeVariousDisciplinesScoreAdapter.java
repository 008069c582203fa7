/*
 * Shows each subject's latest score in a list, one row per subject. The list comes from the
 * constructor or setScoreList, which replaces it and triggers a redraw. getView inflates a row
 * only when no recycled one is given and reuses the holder stored in its tag. It then writes the
 * subject name through a colon format string and three score values as plain strings.
 */
package com.example.administrator.studentsclient.adapter.homepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homepage.RecentScoreInfoBean;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.List;

/**
 * 首页-各科最新成绩列表适配器
 */
public class HomeVariousDisciplinesScoreAdapter extends BaseAdapter {

    /**
     * Null is allowed and shows as an empty list; the whole list is replaced by setScoreList.
     */
    private List<RecentScoreInfoBean.DataBeanX.DataBean> mScoreList;
    private Context context;

    /**
     * The list may be null here and set later through setScoreList.
     */
    public HomeVariousDisciplinesScoreAdapter(Context context ,List<RecentScoreInfoBean.DataBeanX.DataBean> mScoreList){
        this.context = context;
        this.mScoreList = mScoreList;
    }

    /**
     * 设置最新成绩数据列表
     *
     * @param mScoreList 最新成绩数据列表
     */
    public void setScoreList(List<RecentScoreInfoBean.DataBeanX.DataBean> mScoreList) {
        this.mScoreList = mScoreList;
        // Causes getCount and getView to run again for the new data.
        notifyDataSetChanged();
    }

    /**
     * 获取列表个数
     *
     * @return 列表中条目个数
     */
    @Override
    public int getCount() {
        // A null list gives zero rows.
        return mScoreList != null ? mScoreList.size() : 0;
    }

    /**
     * 获取当前被选中的条目
     *
     * @param position 被选中条目的索引值
     * @return 被选中的条目数据
     */
    @Override
    public Object getItem(int position) {
        // Only a null list returns null; a bad position still throws from List.get.
        return mScoreList != null ? mScoreList.get(position) : null;
    }

    /**
     * 获取当前被选中条目的索引值
     *
     * @param position 被选中条目的索引值
     * @return 被选中条目的索引值/id
     */
    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    /**
     * 获取列表每个条目的视图
     *
     * @param position : 当前条目索引
     * @param convertView : 条目视图
     * @param parent : 视图的父类
     * @return 当前条目
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // No recycled row is available, so one is inflated and its holder created once.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_various_disciplines_score_lv, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Read after the holder is ready; a null element leaves the recycled row's old text in
        // place.
        RecentScoreInfoBean.DataBeanX.DataBean itemData = mScoreList.get(position);
        if (itemData != null) {
            /*
             * 用占位符填充各科名称
             */
            String subjectName = String.format(UiUtil.getString(R.string.colon),itemData.getSubjectName());
            // The subject name is inserted into the colon string resource before being shown.
            viewHolder.subjectNameTv.setText(subjectName);
            viewHolder.myScoreTv.setText(String.valueOf(itemData.getSubjectScores()));
            // The view bound to class_highest_score_tv receives the subject's average score value.
            viewHolder.classHighestScoreTv.setText(String.valueOf(itemData.getSubjectAvgScore()));
            // String.valueOf prints each number exactly as the bean returns it, without rounding.
            viewHolder.totalScoreTv.setText(String.valueOf(itemData.getSubjectSumScore()));
        }
        return convertView;
    }

    /**
     * 实现列表重用显示优化
     */
    static class ViewHolder {
        @BindView(R.id.subject_name_tv)
        TextView subjectNameTv;
        @BindView(R.id.my_score_tv)
        TextView myScoreTv;
        @BindView(R.id.class_highest_score_tv)
        TextView classHighestScoreTv;
        @BindView(R.id.total_score_tv)
        TextView totalScoreTv;

        /**
         * 缓存传过来的控件
         *
         * @param view :绑定视图
         */
        ViewHolder(View view) {
            // Fills the four annotated fields from the row through the matching ViewBinding class.
            ButterKnife.bind(this,view);
        }
    }
}
