/*
 * Shows subject names in a RecyclerView, with the name stored in choose drawn in t_blue and every
 * other name in text_base. Each bind also writes the bean's checked flag to match, so flags follow
 * the highlight only for rows that have been bound. Clicking a name with a listener registered
 * passes its position and name to the listener, stores the name as choose and rebinds all rows,
 * which moves the highlight. Matching is by name, so two beans with the same name would both be
 * highlighted.
 */
package com.example.administrator.studentsclient.adapter.homework.synchrinousClassroom;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homework.syncClassroom.SubjectChooseBean;

import java.util.List;

public class MonthChooseListAdapter extends RecyclerView.Adapter<MonthChooseListAdapter.MyViewHolder> {
    private Context mContext;
    private List<SubjectChooseBean> data;
    /**
     * A null or empty choose highlights no row.
     */
    private String choose = "";
    private OnClickListener onClickListener;

    public MonthChooseListAdapter(Context mContext, List<SubjectChooseBean> data, String choose) {
        this.mContext = mContext;
        this.data = data;
        this.choose = choose;
    }

    @Override
    public MonthChooseListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MonthChooseListAdapter.MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_month_text, null));
    }

    @Override
    public void onBindViewHolder(MonthChooseListAdapter.MyViewHolder holder, final int position) {
        holder.tvSubject.setText(data.get(position).getSubjectName());
        // Example: with choose "March", the bean named "March" turns blue and is marked checked,
        // and all others are reset to unchecked.
        if (!TextUtils.isEmpty(choose) && choose.equals(data.get(position).getSubjectName())) {
            holder.tvSubject.setTextColor(mContext.getResources().getColor(R.color.t_blue));
            data.get(position).setChecked(true);
        } else {
            holder.tvSubject.setTextColor(mContext.getResources().getColor(R.color.text_base));
            data.get(position).setChecked(false);
        }
        holder.tvSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener a click changes nothing. The listener is called before choose
                // is updated, so it still sees the old selection.
                if (onClickListener != null) {
                    onClickListener.onClick(position, data.get(position).getSubjectName());
                    choose = data.get(position).getSubjectName();
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(int position, String str);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvSubject;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvSubject = (TextView) itemView.findViewById(R.id.tv_subject);
        }
    }
}
