package com.example.administrator.studentsclient.adapter.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.List;

/**
 * 表扬名单：每格一个学生名字
 */
public class PraseRvAdapter extends RecyclerView.Adapter<PraseRvAdapter.ViewHolder> {
    private Context context;
    private List<String> nameList;

    public PraseRvAdapter(Context context, List<String> nameList) {
        this.context = context;
        this.nameList = nameList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView nameTv = new TextView(context);
        nameTv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        nameTv.setGravity(Gravity.CENTER);
        nameTv.setPadding(0, 16, 0, 16);
        nameTv.setTextColor(UiUtil.getColor(R.color.text_base));
        return new ViewHolder(nameTv);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.nameTv.setText(nameList.get(position));
    }

    @Override
    public int getItemCount() {
        return nameList == null ? 0 : nameList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;

        ViewHolder(TextView itemView) {
            super(itemView);
            nameTv = itemView;
        }
    }
}
