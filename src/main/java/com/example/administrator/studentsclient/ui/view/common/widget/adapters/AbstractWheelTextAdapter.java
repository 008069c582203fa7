/*
 * Supplies text rows to WheelView. Subclasses provide getItemsCount and getItemText, and getItem
 * builds or reuses a view, fills its TextView, and sizes the text by whether the index equals
 * currentItem. Views are inflated from itemResourceId, or, when that id is 0, are a padded,
 * centred TextView. The TextView that receives the text is the row itself when itemTextResourceId
 * is 0. Every TextView filled with item text is remembered in the list that getTestViews returns,
 * and observers are registered in a DataSetObservable.
 */
package com.example.administrator.studentsclient.ui.view.common.widget.adapters;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 文字条目的 WheelView 适配器：子类给出条目数和第 index 项的文字。
 * 条目布局为 itemResource（0 时直接用一个 TextView），文字放在其中 id 为 itemTextResource 的 TextView；
 * 第 currentItem 项的字号为 maxsize（sp），其余为 minsize。
 * 建出的文字 View 都记在 getTestViews() 里，供调用方按文字改样式。
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;
    /**
     * Index drawn at maxTextSize; it is compared when each view is filled, so a change affects
     * only views filled afterwards.
     */
    protected int currentItem;
    /**
     * Sizes are in sp, because setTextSize(float) uses scaled pixels.
     */
    protected int maxTextSize;
    protected int minTextSize;

    /**
     * Grows by one for each distinct TextView filled in getItem and is never cleared here; blank
     * rows are not added.
     */
    private final ArrayList<View> textViews = new ArrayList<>();
    private final DataSetObservable dataSetObservable = new DataSetObservable();

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource,
                                       int currentItem, int maxsize, int minsize) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.currentItem = currentItem;
        this.maxTextSize = maxsize;
        this.minTextSize = minsize;
    }

    /**
     * @return 第 index 项的文字
     */
    protected abstract CharSequence getItemText(int index);

    /**
     * @return 已建出的各项文字 View
     */
    public ArrayList<View> getTestViews() {
        return textViews;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // An out-of-range index returns null, which WheelView skips.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        if (convertView == null) {
            convertView = createView(parent);
        }
        TextView textView = getTextView(convertView);
        if (textView != null) {
            // The contains check keeps a reused view from being listed twice.
            if (!textViews.contains(textView)) {
                textViews.add(textView);
            }
            CharSequence text = getItemText(index);
            textView.setText(text == null ? "" : text);
            textView.setTextSize(index == currentItem ? maxTextSize : minTextSize);
        }
        return convertView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createView(parent);
        }
        TextView textView = getTextView(convertView);
        if (textView != null) {
            textView.setText("");
            // Blank rows use the small size, so the larger selected size does not set their
            // height.
            textView.setTextSize(minTextSize);
        }
        return convertView;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        dataSetObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        dataSetObservable.unregisterObserver(observer);
    }

    private View createView(ViewGroup parent) {
        if (itemResourceId == 0) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            // 6 dp above and below, e.g. 12 px at density 2; the cast truncates, so density 1.75
            // gives 10.
            int padding = (int) (6 * context.getResources().getDisplayMetrics().density);
            textView.setPadding(0, padding, 0, padding);
            return textView;
        }
        return inflater.inflate(itemResourceId, parent, false);
    }

    private TextView getTextView(View view) {
        if (itemTextResourceId == 0) {
            // With no text id, the row itself must be a TextView; otherwise no text is set.
            return view instanceof TextView ? (TextView) view : null;
        }
        View textView = view.findViewById(itemTextResourceId);
        // A missing id, or a match that is not a TextView, returns null and the row is left
        // unfilled.
        return textView instanceof TextView ? (TextView) textView : null;
    }
}
