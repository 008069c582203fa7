// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.ui.fragment.homework.excellenthomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds an AnswerListFragment's list, grid, scroll container and two buttons, and sends clicks on
 * picture, photo and palette to its one onViewClicked handler. unbind nulls the fields and
 * detaches the three listeners, and it may be called only once.
 */
public class AnswerListFragment_ViewBinding implements Unbinder {
  private AnswerListFragment target;

  /**
   * Holds the view that received a click listener, so unbind can remove it. There is one field per
   * clickable view.
   */
  private View view2131362423;

  private View view2131362424;

  private View view2131362249;

  @UiThread
  public AnswerListFragment_ViewBinding(final AnswerListFragment target, View source) {
    this.target = target;

    // Holds each clickable view between the lookup, the cast into its field and the listener
    // setup.
    View view;
    // Throws if the id is missing under source or its view is not of the requested type.
    target.answerList = Utils.findRequiredViewAsType(source, R.id.list, "field 'answerList'", ListView.class);
    target.answerGrid = Utils.findRequiredViewAsType(source, R.id.gv_answer, "field 'answerGrid'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.picture, "field 'picture' and method 'onViewClicked'");
    target.picture = Utils.castView(view, R.id.picture, "field 'picture'", Button.class);
    view2131362423 = view;
    // All three listeners forward the clicked view to the same onViewClicked, which has to branch
    // on the view's id. DebouncingOnClickListener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo, "field 'photo' and method 'onViewClicked'");
    target.photo = Utils.castView(view, R.id.photo, "field 'photo'", Button.class);
    view2131362424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_subject = Utils.findRequiredViewAsType(source, R.id.ll_subject, "field 'll_subject'", ScrollView.class);
    // palette has no field in the fragment; it is bound only for its click, and it is kept here
    // only so the listener can be removed later.
    view = Utils.findRequiredView(source, R.id.palette, "method 'onViewClicked'");
    view2131362249 = view;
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
    AnswerListFragment target = this.target;
    // A null target means the bindings were already cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerList = null;
    target.answerGrid = null;
    target.picture = null;
    target.photo = null;
    target.ll_subject = null;

    // Removing the listeners stops the views from holding anonymous classes that capture the
    // fragment after unbinding.
    view2131362423.setOnClickListener(null);
    view2131362423 = null;
    view2131362424.setOnClickListener(null);
    view2131362424 = null;
    view2131362249.setOnClickListener(null);
    view2131362249 = null;
  }
}
