/*
 * Feeds a score ranking to a RecyclerView with a fixed layout. Position 0 is a header card for the
 * first entry, position 1 is the current user's own row built from presonListBean, and each later
 * position p shows totalListBeans[p - 2]. The header row and the own row take their rank from the
 * data when it is usable, and otherwise fall back. List rows with no rank fall back to rankNum +
 * 1, where rankNum is found once in the constructor. Position 1, position 2, position 3 and all
 * later positions each get their own cup and text colors, and RankHolder keeps the layout's
 * original cup and colors so position 1 can restore them on a recycled holder.
 */
package com.example.administrator.studentsclient.adapter.homework.chartshomework;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.homework.HomeworkRankingBean;
import com.example.administrator.studentsclient.ui.common.MyCircleImageView;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;

import java.util.List;

/**
 * 成绩排行榜
 */
public class HomeworkChartsDayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * getItemViewType gives CHARTS_DAY_USER only to position 0 and CHARTS_DAY_RANK to every other
     * position.
     */
    private final int CHARTS_DAY_USER = 1;
    private final int CHARTS_DAY_RANK = 2;
    List<HomeworkRankingBean.DataBean.TotalListBean> totalListBeans;
    HomeworkRankingBean.DataBean.PresonListBean presonListBean ;
    /**
     * The title is set only for values 1 to 4. With a non-empty list it is overwritten by the rank
     * text anyway.
     */
    private int type;//1:今日;2:本周;3:本月;4:全部
    /**
     * Index of the first entry whose rank is null. It stays 0 both when no entry has a null rank
     * and when entry 0 does.
     */
    private int rankNum;

    /**
     * statisticsRank must be non-null, since the loop calls size() on it. pr must be non-null
     * whenever the list is, because position 1 then always exists and is bound from it.
     */
    public HomeworkChartsDayAdapter(Context context,  List<HomeworkRankingBean.DataBean.TotalListBean> statisticsRank, HomeworkRankingBean.DataBean.PresonListBean pr,int type) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.totalListBeans = statisticsRank;
        this.presonListBean = pr;
        this.type = type;
        // The loop stops at the first null rank, e.g. ranks "1", "2", null, null give rankNum 2.
        for(int i=0;i<statisticsRank.size();i++){
            if(statisticsRank.get(i).getRank()==null){
                rankNum = i;
                break;
            }
        }
    }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            // getItemViewType yields only these two values, so holder is never returned as null.
            switch (viewType) {
                case CHARTS_DAY_USER:
                    View userView = mInflater.inflate(R.layout.item_charts_day_user, parent, false);
                    holder = new UserHolder(userView);
                    break;
                case CHARTS_DAY_RANK:
                    View rankView = mInflater.inflate(R.layout.item_charts_day_rank, parent, false);
                    holder = new RankHolder(rankView);
                    break;
            }
            return holder;
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            String header_view_rank ;
            switch (getItemViewType(position)) {
                case CHARTS_DAY_USER:
                    UserHolder userHolder = (UserHolder) holder;
                    // These titles are only a default: with a non-empty list they are replaced
                    // below by the rank text.
                    if (type==1){
                        userHolder.userText.setText("今日成绩排行榜第一名");
                    }else if (type==2){
                        userHolder.userText.setText("本周成绩排行榜第一名");
                    }else if (type==3){
                        userHolder.userText.setText("本月成绩排行榜第一名");
                    }else if (type==4){
                        userHolder.userText.setText("全部成绩排行榜第一名");
                    }
                    if(totalListBeans!=null&&totalListBeans.size()>0) {
                        // A null or empty name for the first entry shows "---".
                        if (totalListBeans.get(0).getName() != null && !"".equals(totalListBeans.get(0).getName())) {
                            userHolder.userName.setText(totalListBeans.get(0).getName());
                        } else {
                            userHolder.userName.setText("---");
                        }
                        // String.valueOf turns a null rank into "null", which the test below
                        // catches along with empty text and "0". Those cases show rank 1.
                        // Otherwise Double.valueOf accepts decimal text, e.g. "1.0" shows 1.
                        header_view_rank = String.valueOf(totalListBeans.get(0).getRank());
                        if (!TextUtils.isEmpty(header_view_rank) && !"null".equals(header_view_rank) && !("0".equals(header_view_rank))) {
                            userHolder.userText.setText(mContext.getString(R.string.Ranking_frist_char) + Double.valueOf(header_view_rank).intValue() + mContext.getString(R.string.Ranking_last_char));
                        } else {
                            userHolder.userText.setText(mContext.getString(R.string.Ranking_frist_char) + "1" + mContext.getString(R.string.Ranking_last_char));
                        }
                        // Crops to fill the circle view, shows headphoto while loading and on
                        // failure, and lets Glide cache both the source and the resized image on
                        // disk. The 0.1f thumbnail loads a tenth-size image first.
                        RequestOptions options = new RequestOptions()
                                .centerCrop()
                                .placeholder(R.drawable.headphoto)
                                .error(R.drawable.headphoto)
                                .diskCacheStrategy(DiskCacheStrategy.ALL);

                        Glide.with(mContext).load(totalListBeans.get(0).getHeadUrl()).thumbnail(0.1f).apply(options).into(userHolder.userIcon);
                    }
                    break;
                case CHARTS_DAY_RANK:
                    RankHolder rankHolder = (RankHolder) holder;
                    // Position 1 puts back the cup and colors saved in RankHolder, because a
                    // recycled holder may still carry a top-level icon and color from another
                    // position.
                    if(position==1){//"我"
                        rankHolder.rank_cup.setImageDrawable(rankHolder.defaultCup);
                        rankHolder.rankText.setTextColor(rankHolder.defaultRankColor);
                        rankHolder.rank_text_one.setTextColor(rankHolder.defaultOneColor);
                        rankHolder.rank_text_two.setTextColor(rankHolder.defaultTwoColor);
                        rankHolder.tvScore.setTextColor(rankHolder.defaultScoreColor);
                        // The name falls back to the one stored through SharePreferenceUtil when
                        // the own entry has none.
                        if (presonListBean.getName()!=null&&!(presonListBean.getName().isEmpty())) {
                            rankHolder.leadText.setText("" + presonListBean.getName());
                        }else {
                            rankHolder.leadText.setText("" + SharePreferenceUtil.getName());
                        }
                        // The own rank is used when it is non-null, non-empty and not "0", e.g.
                        // "5.0" shows 5. Otherwise a dash is shown and the search below runs.
                        if (presonListBean.getRank()!=null&&!TextUtils.isEmpty(String.valueOf(presonListBean.getRank())) &&
                                !("0".equals(String.valueOf(presonListBean.getRank())))) {
                            rankHolder.rankText.setText("" + Double.valueOf(String.valueOf(presonListBean.getRank())).intValue());
                        } else {
                            rankHolder.rankText.setText("-");
                            // With no usable own rank, the list is searched by uid, and
                            // Double.valueOf also accepts decimal rank text. A match without a
                            // positive rank shows rankNum + 1, or its own position i + 1 when
                            // rankNum is 0. With no match the dash stays.
                            for(int i=0;i<totalListBeans.size();i++){

                                if(presonListBean.getUid()!=null&& !presonListBean.getUid().equals("")&&totalListBeans.get(i).getUid()!=null&&
                                        !totalListBeans.get(i).getUid().equals("")&&presonListBean.getUid().equals(totalListBeans.get(i).getUid())){
                                    String rank = totalListBeans.get(i).getRank();
                                    if(rank!=null&& !rank.equals("")&&Double.valueOf(rank).intValue()>0){
                                        rankHolder.rankText.setText("" + Double.valueOf(rank).intValue());
                                    }else{
                                        if (rankNum>0){
                                            rankHolder.rankText.setText(String.valueOf(rankNum+1));
                                        }else {
                                            rankHolder.rankText.setText(String.valueOf(i+1));
                                        }
                                    }
                                }

                            }
                        }
                        // The score gets the score suffix. Empty text or the text "null" shows 0.0
                        // instead.
                        if(!TextUtils.isEmpty(presonListBean.getScore())&& !"null".equals(presonListBean.getScore())) {
                            rankHolder.tvScore.setText(presonListBean.getScore()+mContext.getString(R.string.score));
                        }else{
                            rankHolder.tvScore.setText("0.0"+mContext.getString(R.string.score));
                        }
                    }else if(position==2){
                        // Positions 2 and 3 hold entries 0 and 1 and take the first and second
                        // level styling. Every later position takes the third level cup and color.
                        rankHolder.rank_cup.setImageResource(R.drawable.icon_first_level);
                        rankHolder.rankText.setTextColor(ContextCompat.getColor(mContext,R.color.level_first));//设置颜色
                        rankHolder.rank_text_one.setTextColor(ContextCompat.getColor(mContext,R.color.level_first));//设置颜色
                        rankHolder.rank_text_two.setTextColor(ContextCompat.getColor(mContext,R.color.level_first));//设置颜色
                        rankHolder.tvScore.setTextColor(ContextCompat.getColor(mContext,R.color.level_first));//设置颜色
                    }else if(position==3){
                        rankHolder.rank_cup.setImageResource(R.drawable.icon_second_level);
                        rankHolder.rankText.setTextColor(ContextCompat.getColor(mContext,R.color.level_second));//设置颜色
                        rankHolder.rank_text_one.setTextColor(ContextCompat.getColor(mContext,R.color.level_second));//设置颜色
                        rankHolder.rank_text_two.setTextColor(ContextCompat.getColor(mContext,R.color.level_second));//设置颜色
                        rankHolder.tvScore.setTextColor(ContextCompat.getColor(mContext,R.color.level_second));//设置颜色
                    }else {
                        rankHolder.rank_cup.setImageResource(R.drawable.icon_third_level);
                        rankHolder.rankText.setTextColor(ContextCompat.getColor(mContext,R.color.level_third));//设置颜色
                        rankHolder.rank_text_one.setTextColor(ContextCompat.getColor(mContext,R.color.level_third));//设置颜色
                        rankHolder.rank_text_two.setTextColor(ContextCompat.getColor(mContext,R.color.level_third));//设置颜色
                        rankHolder.tvScore.setTextColor(ContextCompat.getColor(mContext,R.color.level_third));//设置颜色
                    }
                    // List rows get their text after the styling. A rank that prints as empty or
                    // "null" becomes rankNum + 1, e.g. ranks "1", "2", null make row 4 show 3.
                    // Unlike the header, "0" is not treated as missing here, and every null-ranked
                    // entry shows the same number because rankNum is a single value.
                    if(position>1) {
                        header_view_rank = String.valueOf(totalListBeans.get(position - 2).getRank());
                        if (!TextUtils.isEmpty(header_view_rank) && !"null".equals(header_view_rank)) {
                            rankHolder.rankText.setText(""+Double.valueOf(header_view_rank).intValue());
                        }else{
                            rankHolder.rankText.setText(""+(rankNum+1));
                        }

                        // The name is set directly from the entry, with no fallback text.
                        rankHolder.leadText.setText(totalListBeans.get(position - 2).getName());
                        // header_view_rank is reused for the score text, with the same
                        // empty-or-"null" fallback to 0.0.
                        header_view_rank = String.valueOf(totalListBeans.get(position - 2).getScore());
                        if(!TextUtils.isEmpty(header_view_rank)&& !"null".equals(header_view_rank)){
                            rankHolder.tvScore.setText(header_view_rank+mContext.getString(R.string.score));
                        }else{
                            rankHolder.tvScore.setText("0.0"+mContext.getString(R.string.score));
                        }
                    }
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // Two fixed rows plus one row per entry, e.g. 5 entries give 7 rows. A null list gives
            // no rows at all, header included, while an empty list still gives the header and the
            // own row.
            return totalListBeans == null ? 0 : (totalListBeans.size() + 2);
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? CHARTS_DAY_USER : CHARTS_DAY_RANK;
        }

        /**
         * 第一名的item
         */
        class UserHolder extends RecyclerView.ViewHolder {
            /**
             * Views of the header card. userText first gets the title and then, for a non-empty
             * list, the rank line.
             */
            private TextView userText;
            private TextView userName;
            private MyCircleImageView userIcon;

            UserHolder(View itemView) {
                super(itemView);
                userText = (TextView) itemView.findViewById(R.id.work_rank_user_text);
                userName = (TextView) itemView.findViewById(R.id.work_rank_user_name);
                userIcon = (MyCircleImageView) itemView.findViewById(R.id.work_rank_user_icon);
            }
        }



        /**
         * Views of one ranking row, used for the own row and for every list row.
         */
        class RankHolder extends RecyclerView.ViewHolder {

            ImageView rank_cup;
            TextView rank_text_one,rank_text_two;
            TextView rankText;
            TextView leadText;
            TextView tvScore;
            /**
             * Cup and colors as they come from the freshly inflated layout, read in the
             * constructor before any bind changes them. Only position 1 writes them back.
             */
            Drawable defaultCup;
            ColorStateList defaultRankColor, defaultOneColor, defaultTwoColor, defaultScoreColor;

            RankHolder(View itemView) {
                super(itemView);
                rank_cup = (ImageView) itemView.findViewById(R.id.rank_cup);
                rank_text_one = (TextView) itemView.findViewById(R.id.rank_text_one);
                rank_text_two = (TextView) itemView.findViewById(R.id.rank_text_two);
                rankText = (TextView) itemView.findViewById(R.id.rank_text);
                leadText = (TextView) itemView.findViewById(R.id.rank_lead_text);
                tvScore = (TextView) itemView.findViewById(R.id.tv_score);
                defaultCup = rank_cup.getDrawable();
                defaultRankColor = rankText.getTextColors();
                defaultOneColor = rank_text_one.getTextColors();
                defaultTwoColor = rank_text_two.getTextColors();
                defaultScoreColor = tvScore.getTextColors();
            }
        }

    }
