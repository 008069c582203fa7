// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.ui.view.homework.wrongtopic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ShowBookPopupWindow's flow1, flow2, tvTitle, tvSure and llJiaofu fields by id and sends
 * tv_sure clicks to onViewClicked; unbind nulls the same fields and detaches the listener.
 */
public class ShowBookPopupWindow_ViewBinding implements Unbinder {
  private ShowBookPopupWindow target;

  /**
   * Holds the tv_sure view so unbind can remove its listener.
   */
  private View view2131296594;

  @UiThread
  public ShowBookPopupWindow_ViewBinding(final ShowBookPopupWindow target, View source) {
    this.target = target;

    View view;
    target.flow1 = Utils.findRequiredViewAsType(source, R.id.flow_1, "field 'flow1'", TagFlowLayout.class);
    target.flow2 = Utils.findRequiredViewAsType(source, R.id.flow_2, "field 'flow2'", TagFlowLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_sure is looked up once and used for both the tvSure field and the click listener, so both
    // refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    // Throws if the tv_sure view is not a TextView.
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131296594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Every lookup is required, so a missing id throws partway through, after the earlier fields
    // have been set.
    target.llJiaofu = Utils.findRequiredViewAsType(source, R.id.ll_jiaofu, "field 'llJiaofu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowBookPopupWindow target = this.target;
    // Binding can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flow1 = null;
    target.flow2 = null;
    target.tvTitle = null;
    target.tvSure = null;
    // Every field set in the constructor is nulled, so the window no longer holds these views
    // after unbind.
    target.llJiaofu = null;

    view2131296594.setOnClickListener(null);
    view2131296594 = null;
  }
}
