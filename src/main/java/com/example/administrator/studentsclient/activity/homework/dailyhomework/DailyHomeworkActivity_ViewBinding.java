// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.homework.dailyhomework;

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
 * Binds the title, a back text button, a subject name text view, a tab layout and a view pager
 * into the activity. Clicks on back and on the subject name both call onViewClicked with the
 * clicked view. The two clicked views are also held here so unbind can remove their listeners.
 * Call one of the constructors once the layout is inflated, and call unbind once at teardown.
 */
public class DailyHomeworkActivity_ViewBinding implements Unbinder {
  private DailyHomeworkActivity target;

  /**
   * Same object as target.dailyHomeworkBack while bound. It is kept here because unbind nulls the
   * activity field before detaching the listener.
   */
  private View view2131362062;

  private View view2131362063;

  @UiThread
  public DailyHomeworkActivity_ViewBinding(DailyHomeworkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyHomeworkActivity_ViewBinding(final DailyHomeworkActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The lookup fails with an exception if the id is missing, and castView fails if the view is
    // not a TextView.
    view = Utils.findRequiredView(source, R.id.daily_homework_back, "field 'dailyHomeworkBack' and method 'onViewClicked'");
    target.dailyHomeworkBack = Utils.castView(view, R.id.daily_homework_back, "field 'dailyHomeworkBack'", TextView.class);
    view2131362062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The subject name is tappable as well as displayed, so one view serves as both a field and a
    // click source.
    view = Utils.findRequiredView(source, R.id.daily_homework_subject_tv, "field 'subjectNameTv' and method 'onViewClicked'");
    target.subjectNameTv = Utils.castView(view, R.id.daily_homework_subject_tv, "field 'subjectNameTv'", TextView.class);
    view2131362063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Tab layout and pager get no listener, so they need no stored reference here.
    target.dailyhomeworkTablayout = Utils.findRequiredViewAsType(source, R.id.dailyhomework_tablayout, "field 'dailyhomeworkTablayout'", TabLayout.class);
    target.dailyhomeworkViewpage = Utils.findRequiredViewAsType(source, R.id.dailyhomework_viewpage, "field 'dailyhomeworkViewpage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyHomeworkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.dailyHomeworkBack = null;
    target.subjectNameTv = null;
    target.dailyhomeworkTablayout = null;
    target.dailyhomeworkViewpage = null;

    // Removing the listener drops the view's reference to target, which the anonymous class holds.
    view2131362062.setOnClickListener(null);
    view2131362062 = null;
    view2131362063.setOnClickListener(null);
    view2131362063 = null;
  }
}
