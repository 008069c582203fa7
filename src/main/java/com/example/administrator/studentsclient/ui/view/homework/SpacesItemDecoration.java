/*
 * Gives every RecyclerView item the same inset on all sides: horizontal on the left and right,
 * vertical on the top and bottom.
 */
package com.example.administrator.studentsclient.ui.view.homework;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 条目间距：左右各 horizontal，上下各 vertical（像素）
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontal;
    private final int vertical;

    public SpacesItemDecoration(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Insets of neighbouring items add up, so the gap between two items is twice the value,
        // e.g. vertical 8 gives 16 px between rows.
        outRect.set(horizontal, vertical, horizontal, vertical);
    }
}
