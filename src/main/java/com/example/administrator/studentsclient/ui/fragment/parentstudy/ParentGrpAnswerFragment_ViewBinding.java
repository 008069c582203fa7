/*
 * Finds ParentGrpAnswerFragment's views by id, stores them in its fields, and sends clicks on the
 * picture and photo buttons to the fragment's onViewClicked. The clicked view is passed along, so
 * that one method can tell the two buttons apart. unbind undoes all of this and can run only once.
 */
package com.example.administrator.studentsclient.ui.fragment.parentstudy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.utils.ListViewInScroll;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ParentGrpAnswerFragment_ViewBinding<T extends ParentGrpAnswerFragment> implements Unbinder {
  protected T target;

  private View view2131690459;

  private View view2131690460;

  @UiThread
  public ParentGrpAnswerFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup fails at once if the id is absent or the view has the wrong type.
    target.answerList = Utils.findRequiredViewAsType(source, R.id.list, "field 'answerList'", ListViewInScroll.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.web_detail, "field 'tvDetail'", WebView.class);
    target.ll_subject = Utils.findRequiredViewAsType(source, R.id.ll_subject, "field 'll_subject'", LinearLayout.class);
    View view;
    // The view is kept in view2131690459 so unbind can remove its listener; the debouncing
    // listener ignores rapid repeated taps.
    view = Utils.findRequiredView(source, R.id.picture, "field 'picture' and method 'onViewClicked'");
    target.picture = Utils.castView(view, R.id.picture, "field 'picture'", Button.class);
    view2131690459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Wired the same way as the picture button, with its view kept in view2131690460.
    view = Utils.findRequiredView(source, R.id.photo, "field 'photo' and method 'onViewClicked'");
    target.photo = Utils.castView(view, R.id.photo, "field 'photo'", Button.class);
    view2131690460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.answerGrid = Utils.findRequiredViewAsType(source, R.id.gv_answer, "field 'answerGrid'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.answerList = null;
    target.tvDetail = null;
    target.ll_subject = null;
    target.picture = null;
    target.photo = null;
    target.answerGrid = null;

    // The listeners are cleared through the stored views, because the fragment's button fields
    // were set to null just above.
    view2131690459.setOnClickListener(null);
    view2131690459 = null;
    view2131690460.setOnClickListener(null);
    view2131690460 = null;

    // Clearing target makes any later unbind throw at the check above.
    this.target = null;
  }
}
