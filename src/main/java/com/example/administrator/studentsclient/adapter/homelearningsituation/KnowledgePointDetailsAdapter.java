/*
 * Supplies rows for a list of per-knowledge-point statistics: the name, four scoring rates and two
 * practice counts. Data comes from the constructor or from setKnowledgePointDetailsList, which
 * swaps the whole list and asks the list view to redraw. getView reuses row views through a
 * ViewHolder kept in the view's tag. It stripes rows by position and picks a number format by
 * whether each value has a fractional part. getCount and getItem accept a null list, but getView
 * reads the list directly, so it relies on only being asked for positions below getCount.
 */
package com.example.administrator.studentsclient.adapter.homelearningsituation;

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
import com.example.administrator.studentsclient.bean.homelearningsituation.CareerKnowledgePointBean;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 生涯数据分析-知识点详情-列表条目适配器
 */
public class KnowledgePointDetailsAdapter extends BaseAdapter {
    /**
     * Used only to get a LayoutInflater when a new row view has to be created.
     */
    private Context context;

    /**
     * May be null, which shows as an empty list; it is replaced as a whole, never edited in place
     * here.
     */
    private List<CareerKnowledgePointBean.DataBean> knowledgePointDetailsList;

    //阿拉伯数值格式化。 0；格式化为整数的字符串
    private DecimalFormat decimalFormat ;
    //阿拉伯数值格式化。 0.0 格式化为保留一位小数的字符串
    private DecimalFormat decimalFormatKeepOne;

    /**
     * 生涯数据分析-知识点详情-列表条目适配器-构造方法
     *
     * @param context :上下文
     */
    public KnowledgePointDetailsAdapter(Context context ,List<CareerKnowledgePointBean.DataBean> knowledgePointDetailsList) {
        this.context = context;
        this.knowledgePointDetailsList = knowledgePointDetailsList;
        // Pattern "0" rounds to a whole number, e.g. 12.0 gives "12"; "0.0" keeps one decimal,
        // e.g. 3.46 gives "3.5".
        decimalFormat= new DecimalFormat("0");
        decimalFormatKeepOne= new DecimalFormat("0.0");
    }

    /**
     * 设置知识点详情列表数据
     *
     * @param knowledgePointDetailsList :知识点详情列表数据
     */
    public void setKnowledgePointDetailsList(List<CareerKnowledgePointBean.DataBean> knowledgePointDetailsList) {
        this.knowledgePointDetailsList = knowledgePointDetailsList;
        // Makes the list view call getCount and getView again so the new rows appear.
        notifyDataSetChanged();
    }

    /**
     * 获取列表个数
     *
     * @return 列表中条目个数
     */
    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is not asked for any position.
        return knowledgePointDetailsList != null ? knowledgePointDetailsList.size() : 0;
    }

    /**
     * 获取当前被选中的条目
     *
     * @param position 被选中条目的索引值
     * @return 被选中的条目数据
     */
    @Override
    public Object getItem(int position) {
        // A position outside the list still throws from List.get; only a null list yields null.
        return knowledgePointDetailsList != null ? knowledgePointDetailsList.get(position) : null;
    }

    /**
     * 获取当前被选中条目的索引值
     *
     * @param position 被选中条目的索引值
     * @return 被选中条目的索引值/id
     */
    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow an item when the list is replaced.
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
        // Read before the view is prepared; a null element is allowed and handled below, but a
        // null list is not checked here.
        CareerKnowledgePointBean.DataBean itemData = knowledgePointDetailsList.get(position);
        if (convertView == null) {
            //创建整个条目的布局
            convertView = LayoutInflater.from(context).inflate(R.layout.item_knowledge_point_details_list, parent, false);
            // 用ViewHolder装载item里的控件
            viewHolder = new ViewHolder(convertView);
            // Storing the holder in the tag lets a recycled row skip the id lookups on later
            // calls.
            convertView.setTag(viewHolder);
        } else {
            // 用ViewHolder获得item里之前绑定过的控件（避免重复）
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A null element skips all binding, so a recycled row keeps whatever text and background
        // it showed before.
        if (itemData != null) {
            // Each of the four rates uses this format when it has no fractional part (value % 1 ==
            // 0), e.g. 80.0.
            String percentageNoKeepDd = UiUtil.getString(R.string.percentage_no_keep_decimal_digits);
            // Used instead for rates with a fractional part, e.g. 80.5; the rate is passed as the
            // single format argument.
            String percentageKeepDd = UiUtil.getString(R.string.percentage_keep_two_decimal_digits);
            // 偶数
            if (position % 2 == 0) {
                // Even positions (0, 2, 4, …) get single_bg and odd ones white; both branches set
                // a color because a recycled row may carry the other one.
                viewHolder.itemViewLl.setBackgroundColor(UiUtil.getColor(R.color.single_bg));
            }else {//奇数
                viewHolder.itemViewLl.setBackgroundColor(UiUtil.getColor(R.color.white));
            }

            //知识点名称
            viewHolder.knowledgePoint.setText(itemData.getKnowledgeName());
            //最近答题的平均得分率
            if(itemData.getRecentScoringRate()%1==0){
                //小数为0
                viewHolder.recentScoringRate.setText(String.format(percentageNoKeepDd,itemData.getRecentScoringRate()));
            }else {
                //小数不为0
                viewHolder.recentScoringRate.setText(String.format(percentageKeepDd,itemData.getRecentScoringRate()));
            }
            //所有答题的总得分率
            if(itemData.getSumScoringRate()%1==0){
                //小数位为0
                viewHolder.totalScoringRate.setText(String.format(percentageNoKeepDd,itemData.getSumScoringRate()));
            }else {
                //小数位不为0
                viewHolder.totalScoringRate.setText(String.format(percentageKeepDd,itemData.getSumScoringRate()));
            }
            //全班平均得分率
            if(itemData.getAvgScoringRate()%1==0){
                //小数为0
                viewHolder.classAverageScoringRate.setText(String.format(percentageNoKeepDd,itemData.getAvgScoringRate()));
            }else {
                //小数部分不为0
                viewHolder.classAverageScoringRate.setText(String.format(percentageKeepDd,itemData.getAvgScoringRate()));
            }
            //全班最高得分率
            if(itemData.getTopScoringRate()%1==0){
                //小数部分为0
                viewHolder.classHighestScoringRate.setText(String.format(percentageNoKeepDd,itemData.getTopScoringRate()));
            }else {
                //小数部分不为0
                viewHolder.classHighestScoringRate.setText(String.format(percentageKeepDd,itemData.getTopScoringRate()));
            }
            //个人答题数量
            //空对象处理
            if (decimalFormat== null){
                decimalFormat= new DecimalFormat("0");
            }
            //空对象处理
            if(decimalFormatKeepOne == null){
                decimalFormatKeepOne = new DecimalFormat("0.0");
            }
            // A count with no fractional part, e.g. 12.0, goes through decimalFormat and shows as
            // 12; otherwise String.valueOf prints every digit. The class average below is cut to
            // one decimal instead.
            if (itemData.getPersonalPracticeCount()%1==0){
                //小数位为0，去除
                viewHolder.personalExerciseVolume.setText(String.valueOf(decimalFormat.format(itemData.getPersonalPracticeCount())));
            }else {
                //小数位不为0,不去除
                viewHolder.personalExerciseVolume.setText(String.valueOf(itemData.getPersonalPracticeCount()));
            }
            //班级平均答题数量
            if(itemData.getAvgPracticeCount()%1 == 0 ){
                //小数位为0去除小数
                viewHolder.averageExerciseVolume.setText(String.valueOf(decimalFormat.format(itemData.getAvgPracticeCount())));
            }else {
                //小数位不为0保留一位小数
                viewHolder.averageExerciseVolume.setText(String.valueOf(decimalFormatKeepOne.format(itemData.getAvgPracticeCount())));
            }
        }
        // Returns the same view that was passed in when it could be reused, otherwise the newly
        // inflated one.
        return convertView;
    }

    /**
     * View的缓存机制
     */
    class ViewHolder {
        //知识点详情列表条目
        //整个item
        @BindView(R.id.whole_rl)
        LinearLayout itemViewLl;
        //知识点
        @BindView(R.id.column_tv1)
        TextView knowledgePoint;
        //最近答题的平均得分率
        @BindView(R.id.column_tv2)
        TextView recentScoringRate;
        //所有答题的总得分率
        @BindView(R.id.column_tv3)
        TextView totalScoringRate;
        //全班平均得分率
        @BindView(R.id.column_tv4)
        TextView classAverageScoringRate;
        //全班最高得分率
        @BindView(R.id.column_tv5)
        TextView classHighestScoringRate;
        //个人答题数量
        @BindView(R.id.column_tv6)
        TextView personalExerciseVolume;
        //班级平均答题数量
        @BindView(R.id.column_tv7)
        TextView averageExerciseVolume;

        /**
         * 缓存传过来的控件
         *
         * @param view :绑定视图
         */
        ViewHolder(View view) {
            // Fills the @BindView fields from the given row through the matching ViewBinding
            // class; the returned Unbinder is not kept.
            ButterKnife.bind(this, view);
        }
    }
}
