/*
 * Fills the six annotated views of a ChapterTreeAdapter row holder from one inflated row, and
 * releases them on unbind. The holder's constructor uses this, so every recycled row keeps its own
 * references.
 */
package com.example.administrator.studentsclient.ui.view.treeview.treeview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class ChapterTreeAdapter$ViewHolder_ViewBinding<T extends ChapterTreeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChapterTreeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.disclosureImg = Utils.findRequiredViewAsType(source, R.id.disclosureImg, "field 'disclosureImg'", ImageView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.contentText, "field 'contentText'", TextView.class);
    target.practiceStateTv = Utils.findRequiredViewAsType(source, R.id.practice_state_tv, "field 'practiceStateTv'", TextView.class);
    // The layout id tree_backgroud_item maps onto the holder field background, which getView
    // recolors for the highlighted row.
    target.background = Utils.findRequiredViewAsType(source, R.id.tree_backgroud_item, "field 'background'", LinearLayout.class);
    target.unfoldKnowledgePointLl = Utils.findRequiredViewAsType(source, R.id.unfold_knowledge_point_ll, "field 'unfoldKnowledgePointLl'", LinearLayout.class);
    target.chapterItemViewLl = Utils.findRequiredViewAsType(source, R.id.chapter_item_view_ll, "field 'chapterItemViewLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing is one-shot: target is set to null at the end, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.disclosureImg = null;
    target.contentText = null;
    target.practiceStateTv = null;
    target.background = null;
    target.unfoldKnowledgePointLl = null;
    target.chapterItemViewLl = null;

    this.target = null;
  }
}
