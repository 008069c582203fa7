/*
 * Adapter for a tree shown as a flat list: topElements holds the rows now visible, in display
 * order, and allElements holds every node from which TreeViewItemClickListener takes children on
 * expand. setData replaces both lists and clears the highlight. getView indents each row's
 * disclosure icon by its level, marks the row whose id equals lightId, and picks the add or sub
 * icon from the expanded flag. Tapping a row's text reports it to the listener and then highlights
 * it; tapping the unfold area passes the position to the listener, which is expected to edit
 * topElements. A listener must be set before any row is tapped, since both click handlers call it
 * without a null check.
 */
package com.example.administrator.studentsclient.ui.view.treeview.treeview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;

import java.util.ArrayList;

public class TreeBlueAdapter extends BaseAdapter {
    private Context context;

    /**
     * Visible rows; getCount, getItem and getView all index into this list, so code that expands
     * or collapses the tree edits it in place.
     */
    private ArrayList<Element> topElements;
    /**
     * Full node set, searched by parent id when a node is expanded.
     */
    private ArrayList<Element> allElements;
    private ArrayList<Element> fristElements;
    private LayoutInflater inflater;
    /**
     * Left padding per tree level, in pixels, applied as indentionBase * (level + 1).
     */
    private int indentionBase;
    private OnTreeViewListener onTreeViewListener;
    /**
     * Passed back unchanged to onTreeContentClick so the listener can tell which tree raised the
     * click.
     */
    private int type;
    private int linghtItem = -1;
    /**
     * Id of the highlighted element; the empty string means no row is highlighted. Matching by id
     * rather than by position keeps the highlight on the same node when rows are inserted or
     * removed above it.
     */
    private String lightId = "";

    public TreeBlueAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        indentionBase = 10;
        linghtItem = -1;
        lightId = "";
    }

    public void setOnTreeViewListener(OnTreeViewListener onTreeViewListener) {
        this.onTreeViewListener = onTreeViewListener;
    }

    public ArrayList<Element> getFristElements() {
        return fristElements;
    }

    public void setData(ArrayList<Element> topElements, ArrayList<Element> allElements,ArrayList<Element> fristElements,
                        int type) {
        this.topElements = topElements;
        this.allElements = allElements;
        this.fristElements=fristElements;
        this.type=type;
        // New data starts with no highlighted row, so a highlight from the old tree cannot carry
        // over to a node with the same id.
        linghtItem = -1;
        lightId = "";
        notifyDataSetChanged();
    }

    public ArrayList<Element> getTopElements() {
        return topElements;
    }

    public void setTopElements(ArrayList<Element> topElements) {
        this.topElements = topElements;
    }

    public ArrayList<Element> getAllElementss() {
        return allElements;
    }

    @Override
    public int getCount() {
        // A null list before setData is treated as zero rows.
        return topElements == null ? 0 : topElements.size();
    }

    @Override
    public Object getItem(int position) {
        return topElements == null ? null : topElements.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.treeview_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Element element = topElements.get(position);
        final int level = element.getLevel();
        // For example, a level 2 node gets 10 * (2 + 1) = 30 px of left padding, while top-level
        // rows get 10 * (TOP_LEVEL + 1).
        holder.disclosureImg.setPadding(indentionBase * (level + 1), holder.disclosureImg.getPaddingTop(),
                holder.disclosureImg.getPaddingRight(), holder.disclosureImg.getPaddingBottom());
        // Both branches set every styled property, so a recycled row never keeps the colors of the
        // row it showed before.
        if(!lightId.equals("")&&lightId.equals(element.getId())){
            holder.selectView.setVisibility(View.VISIBLE);
            holder.background.setBackgroundResource(R.color.t_backgroud_light_blue);
            holder.contentText.setTextColor(context.getResources().getColor(R.color.black));
        }else{
            holder.selectView.setVisibility(View.INVISIBLE);
            holder.background.setBackgroundResource(R.color.white);
            holder.contentText.setTextColor(context.getResources().getColor(R.color.gray_darker));
        }
        holder.contentText.setText(element.getContentText());
        // For top-level nodes the check flag is kept equal to the expanded flag each time the row
        // is bound.
        if (element.isHasChildren() && !element.isExpanded()) {
            if (element.getLevel() == Element.TOP_LEVEL) {
                element.setCheck(false);
            }
            holder.disclosureImg.setImageResource(R.drawable.icon_blue_add);
            holder.disclosureImg.setVisibility(View.VISIBLE);
        } else if (element.isHasChildren() && element.isExpanded()) {
            if (element.getLevel() == Element.TOP_LEVEL) {
                element.setCheck(true);
            }
            holder.disclosureImg.setImageResource(R.drawable.icon_blue_sub);
            holder.disclosureImg.setVisibility(View.VISIBLE);
        } else if (!element.isHasChildren()) {
            holder.disclosureImg.setImageResource(R.drawable.icon_blue_add);
            holder.disclosureImg.setVisibility(View.INVISIBLE);
        }
        holder.contentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the highlight moves; the refresh then redraws every row
                // so the old highlight is cleared and the new one is shown.
                onTreeViewListener.onTreeContentClick(element,type);
                linghtItem = position;
                lightId = element.getId();
                notifyDataSetChanged();
            }
        });
        holder.unfoldKnowledgePointLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured when the row was bound is passed on; it indexes
                // topElements as it was at that time.
                onTreeViewListener.onTreeItemClick(position);
            }
        });
        notifyDataSetChanged();
        return convertView;
    }

    /**
     * Caches the child views of one row so a recycled convertView skips findViewById; it is stored
     * as the view's tag.
     */
    class ViewHolder {
        ImageView disclosureImg;
        TextView contentText;
        LinearLayout background;
        LinearLayout unfoldKnowledgePointLl;
        View selectView;
        View view;

        ViewHolder(View view) {
            disclosureImg = (ImageView) view.findViewById(R.id.disclosureImg);
            contentText = (TextView) view.findViewById(R.id.contentText);
            background = (LinearLayout) view.findViewById(R.id.tree_backgroud_item);
            unfoldKnowledgePointLl = (LinearLayout) view.findViewById(R.id.unfold_knowledge_point_ll);
            selectView = view.findViewById(R.id.select_logo_view);
            this.view = view;
        }
    }

    /**
     * 当用户操作treeview的点击事件 的接口
     */
    public interface OnTreeViewListener {
        /**
         * 当treeview的Item被点击了
         */
        void onTreeItemClick(int position);

        /**
         * 当treeview的右边内容被点击了
         */
        void onTreeContentClick(Element element, int type);
    }
}
