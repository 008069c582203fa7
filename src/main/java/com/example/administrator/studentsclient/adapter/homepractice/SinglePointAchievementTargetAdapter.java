/*
 * Shows one row per subject with the student's level, the target and a simulation outcome. The
 * adapter holds the list by reference and refreshes when the list is replaced. getView reuses row
 * views through a holder kept in the view tag, then fills the four texts from the element.
 */
package com.example.administrator.studentsclient.adapter.homepractice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homepractice.SinglePointAchievementTargetBean;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.List;

public class SinglePointAchievementTargetAdapter extends BaseAdapter {
    private Context context;
    /**
     * May be null, in which case getCount returns 0.
     */
    private List<SinglePointAchievementTargetBean.DataBean> achievementTargetList;

    public SinglePointAchievementTargetAdapter(Context context, List<SinglePointAchievementTargetBean.DataBean> achievementTargetList) {
        this.context = context;
        this.achievementTargetList = achievementTargetList;
    }

    /**
     * Replacing the list refreshes the view at once, and the list is not copied.
     */
    public void setAchievementTargetList(List<SinglePointAchievementTargetBean.DataBean> achievementTargetList) {
        this.achievementTargetList = achievementTargetList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return achievementTargetList != null ? achievementTargetList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return achievementTargetList != null ? achievementTargetList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when none can be reused, and its holder is stored in the tag so
        // reused rows skip the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_single_point_breach_achievement_target_lv, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SinglePointAchievementTargetBean.DataBean itemData = achievementTargetList.get(position);
        // A null element leaves the row as it was.
        if (null != itemData) {
            holder.subject_name_tv.setText(itemData.getSubjectName());
            holder.my_achievement_tv.setText(itemData.getLevelName());
            holder.target_tv.setText(itemData.getTargetName());
            // A result of 0 shows a dash in the default test color. A result of 1 shows not_reach
            // in color_fe4141, and any other value, such as 2, shows already_reach in
            // color_aed581.
            if (itemData.getResult() == 0) {
                //模拟结果
                holder.simulation_state_tv.setText("--");
                // Text and color are set together in each branch, because a reused row would
                // otherwise keep the color of the last result it showed.
                holder.simulation_state_tv.setTextColor(UiUtil.getColor(R.color.color_test_default));
            } else {
                if (1 == itemData.getResult()) {
                    //未达成
                    holder.simulation_state_tv.setText(UiUtil.getString(R.string.not_reach));
                    holder.simulation_state_tv.setTextColor(UiUtil.getColor(R.color.color_fe4141));
                } else {
                    //已达成
                    holder.simulation_state_tv.setText(UiUtil.getString(R.string.already_reach));
                    holder.simulation_state_tv.setTextColor(UiUtil.getColor(R.color.color_aed581));
                }
            }

        }
        return convertView;
    }

    /**
     * ButterKnife fills this holder from the four annotated ids when it is constructed.
     */
    static class ViewHolder {
        @BindView(R.id.subject_name_tv)
        TextView subject_name_tv;
        @BindView(R.id.my_achievement_tv)
        TextView my_achievement_tv;
        @BindView(R.id.target_tv)
        TextView target_tv;
        @BindView(R.id.simulation_state_tv)
        TextView simulation_state_tv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
