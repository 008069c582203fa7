/*
 * Binds and clears the two views of a chapter row holder. The constructor finds each view by id in
 * the source view as the field's type. unbind nulls those fields and the target, so a second
 * unbind throws IllegalStateException.
 */
package com.example.administrator.studentsclient.adapter.resource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class ChapterAdapter$MyViewHolder_ViewBinding<T extends ChapterAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChapterAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an exception naming the quoted field if the id is absent or the view has another
    // type.
    target.chapterItemLl = Utils.findRequiredViewAsType(source, R.id.host_chapter_item_ll, "field 'chapterItemLl'", LinearLayout.class);
    target.chapterNameTv = Utils.findRequiredViewAsType(source, R.id.host_chapter_name_tv, "field 'chapterNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chapterItemLl = null;
    target.chapterNameTv = null;

    this.target = null;
  }
}
