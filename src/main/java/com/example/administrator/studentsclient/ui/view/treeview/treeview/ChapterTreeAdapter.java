/*
 * Adapts a flattened chapter tree to a ListView. topElements is the visible rows in display order,
 * allElements is every node, and elementMap finds a node by id. setData restores the saved
 * selection, expands that node's ancestors from the root down, refreshes the list and scrolls to
 * the selection. Row taps either toggle a node through onAddImgClick, which inserts or removes
 * child rows in topElements in place, or select a leaf. Selecting a leaf reports it to
 * OnTreeViewListener and saves it through SharePreferenceUtil.
 */
package com.example.administrator.studentsclient.ui.view.treeview.treeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.utils.ScreenUtil;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChapterTreeAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    //默认的条目基数
    private int indentionBase;
    /**
     * 数据源，可增减
     */
    private ArrayList<Element> topElements;
    private ArrayList<Element> allElements;
    private Map<String, Element> elementMap;
    private OnTreeViewListener onTreeViewListener;
    /**
     * Id of the highlighted row. An empty string means nothing is highlighted.
     */
    private String lightId = "";
    private int type;

    public void setOnTreeViewListener(OnTreeViewListener onTreeViewListener) {
        this.onTreeViewListener = onTreeViewListener;
    }

    public ChapterTreeAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        indentionBase = 15;
        lightId = "";
    }

    /**
     * Call setOnTreeViewListener first if the saved id may belong to a nested node, because
     * expandById calls the listener.
     */
    public void setData(ArrayList<Element> topElements, Map<String, Element> elementMap, ArrayList<Element> allElements, int type, ListView listView) {
        this.topElements = topElements;
        this.allElements = allElements;
        this.elementMap = elementMap;
        this.type = type;
        lightId = SharePreferenceUtil.getChapterId();
        // With no saved chapter, the third node is chosen and saved, but only when it is at level
        // 2. With a root, a level-1 node, and then a level-2 node, that is the first leaf.
        if (TextUtils.isEmpty(lightId) && allElements.size() > 2 && allElements.get(2).getLevel() == 2) {
            SharePreferenceUtil.setMaterialChapterId(allElements.get(2).getBookId(), allElements.get(2).getId(), allElements.get(2).getContentText(), allElements.get(2).gettId());
            lightId = allElements.get(2).getId();
        }
        // Expands the chain of ancestors so the highlighted node becomes a visible row before its
        // position is looked up.
        expandById(lightId, new ArrayList<String>());
        notifyDataSetChanged();
        int selectedPosition = getSelectedPosition();
        if (listView != null) {
            // The scroll is delayed 300 ms so the refreshed list has laid out. It then scrolls the
            // selected row to the top over 200 ms.
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (listView != null) {
                        listView.smoothScrollToPositionFromTop(selectedPosition, 0, 200);
                    }
                }
            }, 300);
        }
    }

    /**
     * Returns the index of lightId among the visible rows, or 0 when it is not shown.
     */
    private int getSelectedPosition() {
        int pos = 0;
        for (int i = 0; i < topElements.size(); i++) {
            if (lightId.equals(topElements.get(i).getId())) {
                pos = i;
                break;
            }

        }
        return pos;
    }

    private ArrayList<Element> getTopElements() {
        return topElements;
    }

    private ArrayList<Element> getAllElementss() {
        return allElements;
    }

    @Override
    public int getCount() {
        return topElements == null ? 0 : topElements.size();
    }

    @Override
    public Object getItem(int i) {
        return topElements == null ? null : topElements.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_chapter_tree_layout, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Element element = topElements.get(position);
        int level = element.getLevel();
        // Levels 0 and 1 are heading rows: they hide the practice state and get 8dp of vertical
        // padding. Deeper rows show their state and get no vertical padding.
        if (level == Element.TOP_LEVEL || 1 == level) {
            holder.practiceStateTv.setVisibility(View.GONE);
            holder.chapterItemViewLl.setPadding(indentionBase * (level + 1), ScreenUtil.dip2px(context, 8), holder.chapterItemViewLl.getPaddingRight(), ScreenUtil.dip2px(context, 8));
        } else {
            holder.practiceStateTv.setVisibility(View.VISIBLE);
            holder.chapterItemViewLl.setPadding(indentionBase * (level + 1), ScreenUtil.dip2px(context, 0), holder.chapterItemViewLl.getPaddingRight(), ScreenUtil.dip2px(context, 0));
        }
        // The highlighted row gets a light-blue background and 14sp text. Other rows take a size
        // and color by level, because recycled views would otherwise keep the highlight.
        if (!lightId.equals("") && lightId.equals(element.getId())) {
            holder.background.setBackgroundResource(R.color.t_backgroud_light_blue);
            holder.contentText.setTextColor(context.getResources().getColor(R.color.navigation_bar_color));
            holder.contentText.setTextSize(14);
        } else {
            holder.background.setBackgroundResource(R.color.white);
            if (level == Element.TOP_LEVEL || 1 == level) {
                holder.contentText.setTextColor(context.getResources().getColor(R.color.text_base));
                holder.contentText.setTextSize(15);
            } else {
                holder.contentText.setTextColor(context.getResources().getColor(R.color.gray_darker));
                holder.contentText.setTextSize(14);
            }
        }
        // An exerciseStatus of 0 shows "wait for practice". Any other value shows "already
        // practiced".
        if (element.getExerciseStatus() == 0) {
            holder.practiceStateTv.setText(UiUtil.getString(R.string.wait_for_practice));
            holder.practiceStateTv.setTextColor(UiUtil.getColor(R.color.color_aed581));
        } else {
            holder.practiceStateTv.setText(UiUtil.getString(R.string.already_practice));
            holder.practiceStateTv.setTextColor(UiUtil.getColor(R.color.color_test_default));
        }
        holder.contentText.setText(element.getContentText());
        if (element.isHasChildren() && !element.isExpanded()) {
            holder.disclosureImg.setImageResource(R.drawable.screening_conditions);
            holder.disclosureImg.setVisibility(View.VISIBLE);
        } else if (element.isHasChildren() && element.isExpanded()) {
            holder.disclosureImg.setImageResource(R.drawable.retract);
            holder.disclosureImg.setVisibility(View.VISIBLE);
        } else if (!element.isHasChildren()) {
            holder.disclosureImg.setImageResource(R.drawable.screening_conditions);
            holder.disclosureImg.setVisibility(View.INVISIBLE);
        }
        holder.chapterItemViewLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A heading with children only toggles and returns, so it is never highlighted or
                // saved. Any other row, including a heading without children, becomes the
                // selection.
                if (element.getLevel() == Element.TOP_LEVEL || 1 == element.getLevel()) {
                    if (element.isHasChildren()) {
                        onAddImgClick(position);
                        notifyDataSetChanged();
                        onTreeViewListener.onTreeItemClick(position);
                        return;
                    }
                }
                onTreeViewListener.onTreeContentClick(element, type);
                lightId = element.getId();
                SharePreferenceUtil.setMaterialChapterId(element.getBookId(), element.getId(), element.getContentText(), element.gettId());
                notifyDataSetChanged();
            }
        });
        holder.unfoldKnowledgePointLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The unfold control toggles at any level. For a leaf, onAddImgClick returns at
                // once.
                onAddImgClick(position);
                notifyDataSetChanged();
                onTreeViewListener.onTreeItemClick(position);
            }
        });
        return convertView;
    }

    /**
     * Walks up through parent ids and prepends each id, so ids ends up ordered from root to
     * selected node. For a level-0 root A with child B and grandchild C, selecting C gives [A, B,
     * C].
     */
    private void expandById(String selectId, List<String> ids) {
        Element element = elementMap.get(selectId);
        if (element != null) {
            ids.add(0, selectId);
            if (element.getLevel() != Element.TOP_LEVEL) {
                expandById(element.getParendId(), ids);
            } else {
                // The ids are expanded in root-first order because a child becomes a row in
                // topElements only after its parent is expanded. In the example, expanding A
                // inserts B, then expanding B inserts C, and C itself has no children.
                for (int i = 0; i < ids.size(); i++) {
                    for (int j = 0; j < topElements.size(); j++) {
                        if (ids.get(i).equals(topElements.get(j).getId())) {
                            onAddImgClick(j);
                        }
                    }
                }
                // When the selected node is nested, the deepest id becomes the highlight and is
                // reported to the listener. A selected root is only expanded.
                if (ids.size() > 1) {
                    Element e = elementMap.get(ids.get(ids.size() - 1));
                    lightId = e.getId();
                    onTreeViewListener.onTreeContentClick(e, type);
                }
            }
        }
    }

    /**
     * 字条目增量
     *
     * @param position
     */
    private void onAddImgClick(int position) {
        // Mutates the live topElements list in place. Callers must call notifyDataSetChanged
        // afterwards.
        Element element = (Element) getItem(position);
        Log.i("element", element.getContentText() + element.getLevel() + element.isHasChildren());
        ArrayList<Element> topElements = getTopElements();
        ArrayList<Element> allElements = getAllElementss();
        int level = element.getLevel();
        if (!element.isHasChildren()) {
            return;
        }
        if (element.isExpanded()) {
            Log.i("element=isExpanded", element.isExpanded() + "");
            element.setExpanded(false);
            ArrayList<Element> elementsToDel = new ArrayList<Element>();
            int i = position + 1;
            // A node's visible descendants are the rows right after it that have a greater level.
            // The scan stops at the first row whose level is the same or lower.
            while (i < topElements.size() && level < topElements.get(i).getLevel()) {
                elementsToDel.add(topElements.get(i));
                i++;
            }
            topElements.removeAll(elementsToDel);
        } else {
            int i;
            int itemAddPos;
            int pos = position;
            // Expanding a root first collapses the whole tree, so only one root is open at a time.
            // The root's position is then found again because the removals shift indices. Example:
            // [A, a1, a2, B] with B at index 3 becomes [A, B], and pos becomes 1.
            if (element.getLevel() == Element.TOP_LEVEL) {
                ArrayList<Element> elementsToDel = new ArrayList<Element>();
                for (i = 0; i < topElements.size(); i++) {
                    if (topElements.get(i).getLevel() != Element.TOP_LEVEL) {
                        elementsToDel.add(topElements.get(i));
                    } else {
                        topElements.get(i).setExpanded(false);
                    }
                }
                topElements.removeAll(elementsToDel);
                for (i = 0; i < topElements.size(); i++) {
                    if (element.getId().equals(topElements.get(i).getId())) {
                        pos = i;
                    }
                }
            }
            element.setExpanded(true);
            itemAddPos = 1;
            for (i = 0; i < allElements.size(); i++) {
                // Children are the nodes whose parent id equals this id, inserted right after the
                // node in allElements order. Each node's parent id must be non-null, since equals
                // is called on it.
                if (allElements.get(i).getParendId().equals(element.getId())) {
                    // Children are inserted collapsed, so a later expand starts from an empty
                    // subtree.
                    allElements.get(i).setExpanded(false);
                    topElements.add(pos + itemAddPos, allElements.get(i));
                    itemAddPos++;
                }
            }
        }
    }

    public interface OnTreeViewListener {
        void onTreeItemClick(int position);

        void onTreeContentClick(Element element, int type);
    }

    class ViewHolder {
        @BindView(R.id.disclosureImg)
        ImageView disclosureImg;
        @BindView(R.id.contentText)
        TextView contentText;
        @BindView(R.id.practice_state_tv)
        TextView practiceStateTv;
        @BindView(R.id.tree_backgroud_item)
        LinearLayout background;
        @BindView(R.id.unfold_knowledge_point_ll)
        LinearLayout unfoldKnowledgePointLl;
        @BindView(R.id.chapter_item_view_ll)
        LinearLayout chapterItemViewLl;

        /**
         * Binds the row's views through the matching ViewBinding class. One holder is kept per row
         * view in its tag.
         */
        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
