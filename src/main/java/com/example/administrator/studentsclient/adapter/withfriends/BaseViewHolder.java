/*
 * Generic RecyclerView holder that looks up child views by id once and caches them, so repeated
 * binds of the same holder skip findViewById.
 */
package com.example.administrator.studentsclient.adapter.withfriends;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 通用的 ViewHolder：按 id 查找并缓存条目里的控件
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id. It lives as long as the holder, which matches the life of the item view.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final View mView;

    public BaseViewHolder(View itemView) {
        super(itemView);
        mView = itemView;
    }

    public static BaseViewHolder creatViewHolder(Context context, ViewGroup parent, int layoutId) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    /**
     * A miss calls findViewById and stores the result. An id that is not in the layout stores null
     * and is searched again next time. Callers cast the returned View.
     */
    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = mView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public View getmView() {
        return mView;
    }
}
