/*
 * Compares the student's scores with an opponent's, one RecyclerView row per leftList entry. Row 0
 * uses a header layout with both avatars and names, and shows leftList's first score as the
 * student's total; later rows show one subject each. Opponent scores come from rightList and are
 * matched by subject title through getThisSubjectScore. setExpress's flags decide what the
 * opponent side reveals. setRightList and setFriendDetail redraw the list, while setExpress does
 * not.
 */
package com.example.administrator.studentsclient.adapter.withfriends;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.withfriends.CompareOtherScoreBean;
import com.example.administrator.studentsclient.bean.withfriends.MyScoreFirstBean;
import com.example.administrator.studentsclient.ui.common.MyCircleImageView;
import com.example.administrator.studentsclient.utils.NumAnim;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudywithOthersAdapter extends RecyclerView.Adapter<BaseViewHolder> {


    private List<MyScoreFirstBean.DataBean> leftList;
    private List<CompareOtherScoreBean.DataBean> rightList;
    private Context context;
    /**
     * While false, the header leaves the opponent's avatar, name and score unset, and no row
     * compares scores.
     */
    private boolean expressData; //能否显示对手成绩
    private boolean exprssName = true; //是否显示对手姓名

    /**
     * Does not notify the adapter, so new flags take effect only at the next bind.
     */
    public void setExpress(boolean expressData, boolean exprssName) {
        this.expressData = expressData;
        this.exprssName = exprssName;
    }

    private String friendName = "";
    private String friendIconUrl = "";

    public void setFriendDetail(String friendName, String friendIconUrl) {
        this.friendName = friendName;
        this.friendIconUrl = friendIconUrl;
        notifyDataSetChanged();
    }


    private String headImgUrl = "";

    public StudywithOthersAdapter(Context context, List<MyScoreFirstBean.DataBean> leftList, String headImgUrl) {
        this.context = context;
        this.leftList = leftList;
        this.headImgUrl = headImgUrl;
    }

    public void setRightList(List<CompareOtherScoreBean.DataBean> rightList) {
        this.rightList = rightList;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type equals the position (see getItemViewType), so only row 0 gets the header
        // layout.
        if (viewType == 0) {
            return BaseViewHolder.creatViewHolder(context, parent, R.layout.item_withothers_top);
        } else {
            return BaseViewHolder.creatViewHolder(context, parent, R.layout.item_withothers);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ImageView item_left_cupIv, item_right_cupIv;
        TextView item_rightTv, item_leftTv, item_subjectTv;
        if (position == 0) {
            ImageView left_king_iv = (ImageView) holder.getView(R.id.left_king_iv);
            MyCircleImageView left_circleView = (MyCircleImageView) holder.getView(R.id.left_circleView);
            ImageView right_king_iv = (ImageView) holder.getView(R.id.right_king_iv);
            MyCircleImageView right_circleView = (MyCircleImageView) holder.getView(R.id.right_circleView);
            TextView right_nameTv = (TextView) holder.getView(R.id.right_nameTv);
            TextView left_scoreTv = (TextView) holder.getView(R.id.left_scoreTv);
            TextView right_scoreTv = (TextView) holder.getView(R.id.right_scoreTv);
            TextView studentName_tv = (TextView) holder.getView(R.id.studentName_tv);
            // The first leftList entry is read as the total; row 0 shows it in place of a subject.
            float leftTotalScore = leftList.get(0).getSubjectScore();  //学生总分
            Glide.with(context).setDefaultRequestOptions(new RequestOptions().error(context.getResources().getDrawable(R.mipmap.head_error)))
                    .load(headImgUrl)
                    .into(left_circleView);
            left_scoreTv.setText(leftTotalScore + "");
            // The student's own name comes from stored preferences, not from the list.
            studentName_tv.setText(SharePreferenceUtil.getName());
            if (expressData) {
                float rightTotalScore = 0;
                Glide.with(context)
                        .setDefaultRequestOptions(new RequestOptions().error(context.getResources().getDrawable(R.mipmap.head_error))).load(friendIconUrl)
                        .into(right_circleView);
                if (exprssName) {
                    right_nameTv.setText(friendName);
                } else {
                    // When the name is hidden, the opponent is labelled with the fixed text
                    // meaning "random".
                    right_nameTv.setText("随机");
                }
                if (rightList != null && rightList.size() != 0) {
                    // The opponent's total is the rightList entry titled 总分, or 0 if there is
                    // none.
                    rightTotalScore = getThisSubjectScore("总分");
                    // Counts the score text up to its value over 1.5 seconds.
                    NumAnim.startAnim(right_scoreTv, rightTotalScore, 1500L);
                    // Only a strictly higher score gives the student the crown; a tie such as 90
                    // vs 90 shows the opponent's crown. With an empty rightList, both crowns keep
                    // their layout visibility.
                    if (leftTotalScore > rightTotalScore) {
                        left_king_iv.setVisibility(View.VISIBLE);
                        right_king_iv.setVisibility(View.GONE);
                    } else {
                        left_king_iv.setVisibility(View.GONE);
                        right_king_iv.setVisibility(View.VISIBLE);
                    }
                }

            }
        } else {
            item_left_cupIv = (ImageView) holder.getView(R.id.left_cup_iv);
            item_right_cupIv = (ImageView) holder.getView(R.id.right_cup_iv);
            item_rightTv = (TextView) holder.getView(R.id.right_score_tv);
            item_leftTv = (TextView) holder.getView(R.id.left_score_tv);
            item_subjectTv = (TextView) holder.getView(R.id.subject_tv);
            // Subject rows use the leftList title for both the label and the rightList lookup, so
            // the two lists may differ in order and length.
            item_subjectTv.setText(leftList.get(position).getSubjectTitle());
            float leftItemScore = leftList.get(position).getSubjectScore();
            item_leftTv.setText(leftItemScore + "");

            // Without opponent data, the cups and the right score keep the layout's initial state.
            if (expressData && rightList != null && rightList.size() != 0) {
                float rightItemScore = getThisSubjectScore(leftList.get(position).getSubjectTitle());
                NumAnim.startAnim(item_rightTv, rightItemScore, 1500L);
                // Same tie rule as the header: equal scores give the cup to the opponent. The
                // winning score takes resource_publish_comment_text and the other takes
                // base_divider.
                if (leftItemScore > rightItemScore) {
                    item_left_cupIv.setVisibility(View.VISIBLE);
                    item_right_cupIv.setVisibility(View.GONE);
                    item_leftTv.setTextColor(context.getResources().getColor(R.color.resource_publish_comment_text));
                    item_rightTv.setTextColor(context.getResources().getColor(R.color.base_divider));
                } else {
                    item_left_cupIv.setVisibility(View.GONE);
                    item_right_cupIv.setVisibility(View.VISIBLE);
                    item_leftTv.setTextColor(context.getResources().getColor(R.color.base_divider));
                    item_rightTv.setTextColor(context.getResources().getColor(R.color.resource_publish_comment_text));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return leftList == null ? 0 : leftList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Gives each position its own view type, so a holder is only ever reused at the position
        // it was created for.
        return position;
    }

    /**
     * Linear scan that returns the first entry whose title equals subjectName; entries with null
     * titles are skipped and a missing subject gives 0. Example: rightList [A 300, B 95] looked up
     * with "B" gives 95.
     */
    private Float getThisSubjectScore(String subjectName) {
        Float mScoreNow = 0f;
        if (rightList != null && rightList.size() != 0) {
            for (CompareOtherScoreBean.DataBean dataBean : rightList) {
                if (dataBean.getSubjectTitle() != null) {
                    if (dataBean.getSubjectTitle().equals(subjectName)) {
                        if (rightList.size() > 1) {
                            Log.e("StudywithOthersAdapter", "rightList.get(1).getSubjectScore():" + rightList.get(1).getSubjectScore());
                        }
                        Log.e("StudywithOthersAdapter", "Float.valueOf(dataBean.getSubjectScore()):" + Float.valueOf(dataBean.getSubjectScore()));
                        mScoreNow = dataBean.getSubjectScore();
                        return mScoreNow;
                    }

                }
            }
        }
        return mScoreNow;
    }

    private String[] getJSON(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        JSONArray jsonobject = jsonObject.getJSONArray("data");
        String[] dataresult = new String[jsonobject.length()];
        for (int i = 0; i < jsonobject.length(); i++) {
            JSONObject ob = (JSONObject) jsonobject.opt(i);
            dataresult[i] = ob.getString("headImgUrl");
        }
        return dataresult;
    }

}
