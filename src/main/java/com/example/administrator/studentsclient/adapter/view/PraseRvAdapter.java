/*
 * Shows a list of names in a RecyclerView. Each name is a centred TextView built in code rather
 * than inflated and held by a minimal ViewHolder.
 */
package com.example.administrator.studentsclient.adapter.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 表扬名单：每格一个姓名。
 */
public class PraseRvAdapter extends RecyclerView.Adapter<PraseRvAdapter.ViewHolder> {
    private final Context context;
    private final List<String> nameList;

    public PraseRvAdapter(Context context, List<String> nameList) {
        this.context = context;
        this.nameList = nameList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView nameTv = new TextView(context);
        nameTv.setGravity(Gravity.CENTER);
        // The padding values are raw pixels, so the actual spacing varies with screen density.
        nameTv.setPadding(8, 16, 8, 16);
        return new ViewHolder(nameTv);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binding only sets the text; gravity and padding were fixed once when the holder was
        // created.
        holder.nameTv.setText(nameList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return nameList == null ? 0 : nameList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameTv;

        ViewHolder(TextView itemView) {
            super(itemView);
            nameTv = itemView;
        }
    }
}
