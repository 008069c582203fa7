/*
 * Shows a level ranking in a ListView, with the current student's own row first and the other
 * students after it. setMineData appends a row built from the student's data and the stored name.
 * setLevelBeans appends the rest, so setMineData must come first for the own row to lead, and
 * because both only append, repeated calls add duplicate rows. getView styles each row by its
 * index in the list rather than by its rank, then builds the rank text from string resources with
 * a large bold span over the number.
 */
package com.example.administrator.studentsclient.adapter.personal;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.personal.LevelRankingListBean;
import com.example.administrator.studentsclient.utils.ScreenUtil;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 等级排名ListView适配器
 */

public class LevelAdapter extends BaseAdapter {

    private Context context;
    private List<LevelRankingListBean.DataBean.StudentRankListBean> levelBeans;
    private LevelRankingListBean.DataBean.CurrentStudentRankBean mineData;

    /**
     * Maps the string keys "0" to "3" to level icons. The double-brace form fills each map when
     * the adapter is created.
     */
    private HashMap<String, Integer> levelPic = new HashMap<String, Integer>() {
        {
            put("0", R.drawable.icon_other_level);
            put("1", R.drawable.icon_first_level);
            put("2", R.drawable.icon_second_level);
            put("3", R.drawable.icon_third_level);
        }
    };

    /**
     * Colors are resolved through UiUtil once, when the adapter is constructed.
     */
    private HashMap<String, Integer> levelColor = new HashMap<String, Integer>() {
        {
            put("0", UiUtil.getColor(R.color.level_other));
            put("1", UiUtil.getColor(R.color.level_first));
            put("2", UiUtil.getColor(R.color.level_second));
            put("3", UiUtil.getColor(R.color.level_third));
        }
    };

    /**
     * Only keys "0" to "2" exist, so every row from index 3 onward reuses the "2" color.
     */
    private HashMap<String, Integer> levelExpColor = new HashMap<String, Integer>() {

        {
            put("0", UiUtil.getColor(R.color.red));
            put("1", UiUtil.getColor(R.color.level_exp_first));
            put("2", UiUtil.getColor(R.color.level_exp_second));
        }

    };

    public LevelAdapter(Context context) {
        this.context = context;
        this.levelBeans = new ArrayList<>();
        // A blank placeholder is used until setMineData supplies the real data.
        this.mineData = new LevelRankingListBean.DataBean.CurrentStudentRankBean();
    }

    public void setMineData(LevelRankingListBean.DataBean.CurrentStudentRankBean mineData) {
        this.mineData = mineData;
        //把自己的排名排到第一个
        levelBeans.add(new LevelRankingListBean.DataBean.StudentRankListBean(mineData.getStudentNo(), SharePreferenceUtil.getName(), mineData.getHeadImageUrl(),
                mineData.getClassName(), mineData.getRank(), mineData.getPoint(), mineData.getLevel(), null));
        this.notifyDataSetChanged();
    }

    public void setLevelBeans(List<LevelRankingListBean.DataBean.StudentRankListBean> levelBeans) {
        // This appends and never replaces, and a null list throws NullPointerException from
        // ArrayList.addAll.
        this.levelBeans.addAll(levelBeans);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return levelBeans == null ? 0 : levelBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return levelBeans == null ? null : levelBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_level_layout, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.expValueTv.setText(String.valueOf(levelBeans.get(i).getPoint()));
        viewHolder.nameTv.setText(levelBeans.get(i).getStudentName());
        viewHolder.expLevelTv.setText(String.valueOf(levelBeans.get(i).getLevel()));
        // Index 0 is the student's own row when setMineData ran first, so it gets the "0" icon and
        // the red experience color whatever its rank.
        if (i == 0) {
            viewHolder.levelImg.setImageResource(levelPic.get("0"));
            viewHolder.levelNumTv.setTextColor(levelColor.get("0"));
            viewHolder.expLevelTv.setTextColor(levelExpColor.get("0"));
        } else if (i == 1) {
            viewHolder.levelImg.setImageResource(levelPic.get("1"));
            viewHolder.levelNumTv.setTextColor(levelColor.get("1"));
            viewHolder.expLevelTv.setTextColor(levelExpColor.get("1"));
        } else if (i == 2) {
            viewHolder.levelImg.setImageResource(levelPic.get("2"));
            viewHolder.levelNumTv.setTextColor(levelColor.get("2"));
            viewHolder.expLevelTv.setTextColor(levelExpColor.get("2"));
        } else {
            viewHolder.levelImg.setImageResource(levelPic.get("3"));
            viewHolder.levelNumTv.setTextColor(levelColor.get("3"));
            viewHolder.expLevelTv.setTextColor(levelExpColor.get("2"));
        }
        // The string is the prefix resource, the rank, the suffix resource and ":". With
        // one-character prefix P and suffix S, rank 12 gives "P12S:", length 5.
        String numString = context.getString(R.string.Ranking_frist_char) + levelBeans.get(i).getRank() + context.getString(R.string.Ranking_last_char) + ":";
        SpannableStringBuilder sp = new SpannableStringBuilder(numString);
        // The span runs from index 1 to length minus 2, exclusive. For "P12S:" that is 1 to 3,
        // covering "12" only, which holds only while the prefix and suffix are one character each.
        // dip2px turns 30dp into pixels for AbsoluteSizeSpan.
        sp.setSpan(new AbsoluteSizeSpan(ScreenUtil.dip2px(context, 30.0F)), 1, numString.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new StyleSpan(Typeface.BOLD), 1, numString.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.levelNumTv.setText(sp);
        return view;
    }

    /**
     * Caches the five row views once per inflated row, so a recycled row skips findViewById.
     */
    private class ViewHolder {
        private ImageView levelImg;
        private TextView levelNumTv;
        private TextView nameTv;
        private TextView expLevelTv;
        private TextView expValueTv;

        ViewHolder(View view) {
            this.levelImg = (ImageView) view.findViewById(R.id.level_img_iv);
            this.levelNumTv = (TextView) view.findViewById(R.id.level_text_tv);
            this.nameTv = (TextView) view.findViewById(R.id.stu_name_tv);
            this.expLevelTv = (TextView) view.findViewById(R.id.exp_level_tv);
            this.expValueTv = (TextView) view.findViewById(R.id.exp_value_tv);
        }
    }


}
