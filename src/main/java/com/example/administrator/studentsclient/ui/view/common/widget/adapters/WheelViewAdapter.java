package com.example.administrator.studentsclient.ui.view.common.widget.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * WheelView 的适配器
 */
public interface WheelViewAdapter {

    /**
     * 获取条目数量
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * 获取wheel item 的View
     *
     * @param index        the item index
     * @param convertView  the old view to reuse if possible
     * @param parent the parent that this view will eventually be attached to
     * @return the wheel item View or null
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * Gets empty wheel View
     *
     * @param convertView    the old view to reuse if possible
     * @param parent the parent that this view will eventually be attached to
     * @return the empty wheel item View or null
     */
    View getEmptyItem(View convertView, ViewGroup parent);


    /**
     * Register an observer that is called when changes happen to the data used by this adapter.
     *
     * @param observer the object that gets notified when the data set changes.
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregister an observer that has previously been registered with this adapter via
     * {@link #registerDataSetObserver}.
     *
     * @param observer the object to unregister.
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
