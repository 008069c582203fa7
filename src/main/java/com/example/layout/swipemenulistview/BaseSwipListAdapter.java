/*
 * Abstract list-adapter base whose per-position swipe check allows swiping on every row unless a
 * subclass overrides it.
 */
package com.example.layout.swipemenulistview;

import android.widget.BaseAdapter;

/**
 * 此类是能够实现侧滑效果的adapter
 *
 **/

public abstract class BaseSwipListAdapter extends BaseAdapter {
    public boolean getSwipEnableByPosition(int position) {
        return true;
    }
}
