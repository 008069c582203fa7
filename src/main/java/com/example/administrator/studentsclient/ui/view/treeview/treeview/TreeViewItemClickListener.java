/*
 * Expands or collapses one row of a TreeBlueAdapter by editing its visible list in place. To
 * collapse, it removes the rows after the clicked one that have a greater level, which are the
 * node's shown descendants. To expand a top-level node, it first collapses every branch, so only
 * one top-level node is open at a time. It then inserts the node's direct children from
 * allElements right after it, each marked collapsed. Clicks on leaves change nothing.
 */
package com.example.administrator.studentsclient.ui.view.treeview.treeview;

import android.util.Log;

import java.util.ArrayList;

public class TreeViewItemClickListener {
    public static void onAddImgClick(final TreeBlueAdapter knowledgePointAdapter,final int position){
        final Element element = (Element) knowledgePointAdapter.getItem(position);
        Log.i("element",element.getContentText() + element.getLevel() + element.isHasChildren());
        ArrayList<Element> topElements = knowledgePointAdapter.getTopElements();
        ArrayList<Element> allElements = knowledgePointAdapter.getAllElementss();
        knowledgePointAdapter.getFristElements();
        if (element.isHasChildren()) {
            if (element.isExpanded()) {
                Log.i("element=isExpanded",""+ element.isExpanded());
                element.setExpanded(false);
                ArrayList<Element> elementsToDel = new ArrayList<Element>();

                // Descendants sit right after their parent in the list, so the scan stops at the
                // first row whose level is not deeper. Example: parent at 2 with level 1, rows 3
                // and 4 at level 2, row 5 at level 1 removes rows 3 and 4 only.
                for (int i = position + 1; i < topElements.size() && element.getLevel() < topElements.get(i).getLevel(); i++) {
                    elementsToDel.add(topElements.get(i));

                }

                topElements.removeAll(elementsToDel);


                knowledgePointAdapter.notifyDataSetChanged();

            } else {
                // Insert point for the children; it is recomputed below when the collapse pass
                // shifts the node's row.
                int pos = position;
                if (element.getLevel() == Element.TOP_LEVEL) {
                    // 展开顶层节点时先收起其他所有节点
                    ArrayList<Element> elementsToDel = new ArrayList<Element>();
                    // Keeps only the top-level rows and clears their expanded flags, which
                    // collapses every open branch, the clicked one included.
                    for(int i=0;i<topElements.size();i++){
                        if(topElements.get(i).getLevel()!=Element.TOP_LEVEL) {
                            elementsToDel.add(topElements.get(i));
                        }else{
                            topElements.get(i).setExpanded(false);
                        }
                    }
                    topElements.removeAll(elementsToDel);
                    // After the removal, the clicked node's row is found again by id, since
                    // removed rows above it moved its index.
                    for(int i=0;i<topElements.size();i++){
                        if(element.getId().equals(topElements.get(i).getId())){
                            pos=i;
                        }
                    }
                }
                element.setExpanded(true);

                // An offset of 1 puts the first child right after its parent. For a parent at 0
                // with three children, they land at 1, 2 and 3, in allElements order.
                int itemAddPos = 1;

                for (int i = 0; i < allElements.size(); i++) {

                    if (allElements.get(i).getParendId().equals(element.getId())) {
                        // Only direct children are added, each collapsed, so a child shows the add
                        // icon and its own children appear only when it is expanded.
                        allElements.get(i).setExpanded(false);
                        topElements.add(pos + itemAddPos, allElements.get(i));
                        itemAddPos++;
                    }
                }
                knowledgePointAdapter.notifyDataSetChanged();
            }

        }
    }
}
