// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.previousExam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects SubjectReportActivity's tvTitle, tlSubject and vpPager fields to the views with the
 * matching ids and sends taps on R.id.tv_back to onViewClicked; unbind undoes both.
 */
public class SubjectReportActivity_ViewBinding implements Unbinder {
  private SubjectReportActivity target;

  /**
   * Holds the back view found in the constructor so unbind can remove the listener it set.
   */
  private View view2131361952;

  @UiThread
  public SubjectReportActivity_ViewBinding(SubjectReportActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectReportActivity_ViewBinding(final SubjectReportActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, makes this throw IllegalStateException naming the
    // field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tlSubject = Utils.findRequiredViewAsType(source, R.id.tl_subject, "field 'tlSubject'", TabLayout.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131361952 = view;
    // The debouncing listener ignores rapid repeat taps and passes the tapped view on to the
    // activity.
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
    SubjectReportActivity target = this.target;
    // A second unbind throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tlSubject = null;
    target.vpPager = null;

    view2131361952.setOnClickListener(null);
    view2131361952 = null;
  }
}
