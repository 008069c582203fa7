// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.homework.dailyhomework;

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
 * Binds the back button, title, right-side text button and a grid view into the activity. Back and
 * right-side clicks go to onViewClicked with the clicked view. Both clicked views are also kept
 * here so unbind can detach their listeners, and a second unbind throws.
 */
public class ChooseSubjectActivity_ViewBinding implements Unbinder {
  private ChooseSubjectActivity target;

  private View view2131691573;

  private View view2131691604;

  @UiThread
  public ChooseSubjectActivity_ViewBinding(ChooseSubjectActivity target) {
    // The decor view of the activity's window is the search root, so this must follow
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseSubjectActivity_ViewBinding(final ChooseSubjectActivity target, View source) {
    this.target = target;

    View view;
    // If tv_back is absent from the layout, construction fails with an exception naming tvBack and
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131691573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The right-side text is both a field and a click source, so it is looked up once and stored
    // in two places.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    view2131691604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseSubjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.gridView = null;

    // Detaching matters because each anonymous listener holds the final target captured by the
    // constructor.
    view2131691573.setOnClickListener(null);
    view2131691573 = null;
    view2131691604.setOnClickListener(null);
    view2131691604 = null;
  }
}
