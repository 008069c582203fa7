// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.ui.view.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects a ShowPopSubjectEditWindow to its layout. Two GridViews and a TextView are assigned
 * directly to the window's fields. The cancel and edit layouts are not stored; they only get
 * debounced click listeners routed to onViewClicked, which must tell them apart by the view it
 * receives. unbind may run once: it nulls the three fields on the window and removes both
 * listeners.
 */
public class ShowPopSubjectEditWindow_ViewBinding implements Unbinder {
  private ShowPopSubjectEditWindow target;

  private View view2131363022;

  private View view2131363023;

  @UiThread
  public ShowPopSubjectEditWindow_ViewBinding(final ShowPopSubjectEditWindow target, View source) {
    this.target = target;

    View view;
    // Each of these three lookups throws IllegalStateException if the id is absent or the view has
    // a different type.
    target.selectedSubjectGv = Utils.findRequiredViewAsType(source, R.id.selected_subject_gv, "field 'selectedSubjectGv'", GridView.class);
    target.noSelectedSubjectGv = Utils.findRequiredViewAsType(source, R.id.no_selected_subject_gv, "field 'noSelectedSubjectGv'", GridView.class);
    target.editSubjectTv = Utils.findRequiredViewAsType(source, R.id.edit_subject_tv, "field 'editSubjectTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_edit_subject_ll, "method 'onViewClicked'");
    view2131363022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_subject_ll, "method 'onViewClicked'");
    view2131363023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Held locally because this.target is cleared before the window's fields are nulled.
    ShowPopSubjectEditWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectedSubjectGv = null;
    target.noSelectedSubjectGv = null;
    target.editSubjectTv = null;

    view2131363022.setOnClickListener(null);
    view2131363022 = null;
    view2131363023.setOnClickListener(null);
    view2131363023 = null;
  }
}
