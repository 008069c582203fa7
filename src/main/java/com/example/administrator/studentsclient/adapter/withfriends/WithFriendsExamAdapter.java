/*
 * Lists a friend's exams in a RecyclerView, each row showing name, date and score. setList
 * replaces the data and redraws. Row taps are passed by position to the ClickListener, which must
 * be set before any tap. Exam times are epoch milliseconds, formatted by longToYYMMDD.
 */
package com.example.administrator.studentsclient.adapter.withfriends;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.withfriends.WithExamListBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WithFriendsExamAdapter extends RecyclerView.Adapter<BaseViewHolder> {


    private Context context;
    /**
     * Starts empty so the count is 0 before setList; setList may still store null, which
     * getItemCount also treats as empty.
     */
    private List<WithExamListBean.DataBean.ListBean> list = new ArrayList<>();
    private ClickListener clickListener;

    public WithFriendsExamAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<WithExamListBean.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return BaseViewHolder.creatViewHolder(context, parent, R.layout.item_withfriend_exam);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        TextView examName = (TextView) holder.getView(R.id.examName_tv);
        TextView examTime = (TextView) holder.getView(R.id.examTime_tv);
        TextView score = (TextView) holder.getView(R.id.score_tv);
        if (list != null) {
            examName.setText(list.get(position).getExamName());
            examTime.setText(longToYYMMDD(list.get(position).getExamTime()));
            // The score is followed by the unit character 分 (points).
            score.setText(list.get(position).getExamScore() + "分");
        }
        holder.getmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time.
                clickListener.onItemClick(position);
            }
        });

    }

    public interface ClickListener {
        void onItemClick(int position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Builds a new formatter on each call and uses the device's default locale and time zone. For
     * 0 in a UTC zone the result is 1970/01/01.
     */
    private String longToYYMMDD(long longDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        Date date = new Date();
        date.setTime(longDate);
        return formatter.format(date);
    }


}
