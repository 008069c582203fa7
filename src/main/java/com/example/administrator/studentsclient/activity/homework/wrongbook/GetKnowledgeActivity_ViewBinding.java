// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.homework.wrongbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds GetKnowledgeActivity's back and submit labels, search field, list and empty-state layout;
 * back, submit and search_rl send clicks to onViewClicked.
 */
public class GetKnowledgeActivity_ViewBinding implements Unbinder {
  private GetKnowledgeActivity target;

  /**
   * The three clicked views, held only so unbind can remove their listeners.
   */
  private View view2131296417;

  private View view2131296419;

  private View view2131296426;

  @UiThread
  public GetKnowledgeActivity_ViewBinding(GetKnowledgeActivity target) {
    // The decor view is the root, so this works only after the layout is set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetKnowledgeActivity_ViewBinding(final GetKnowledgeActivity target, View source) {
    this.target = target;

    View view;
    // A missing back_TextView, or one that is not a TextView, throws IllegalStateException with
    // the quoted description.
    view = Utils.findRequiredView(source, R.id.back_TextView, "field 'backTextView' and method 'onViewClicked'");
    target.backTextView = Utils.castView(view, R.id.back_TextView, "field 'backTextView'", TextView.class);
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // searchImageView, editText, listView and noDataLl are cast and stored without listeners.
    target.searchImageView = Utils.findRequiredViewAsType(source, R.id.search_ImageView, "field 'searchImageView'", ImageView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.submit_TextView, "field 'submitTextView' and method 'onViewClicked'");
    target.submitTextView = Utils.castView(view, R.id.submit_TextView, "field 'submitTextView'", TextView.class);
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each handler hands over the clicked view, so onViewClicked tells back, submit and search
        // apart by id.
        target.onViewClicked(p0);
      }
    });
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noDataLl'", LinearLayout.class);
    // search_rl has a listener but no field, so the activity only sees it as the clicked view's
    // id.
    view = Utils.findRequiredView(source, R.id.search_rl, "method 'onViewClicked'");
    view2131296426 = view;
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
    GetKnowledgeActivity target = this.target;
    // Throws if unbind already ran, since target is cleared only by unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The six fields are nulled so the activity holds no views after unbinding.
    target.backTextView = null;
    target.searchImageView = null;
    target.editText = null;
    target.listView = null;
    target.submitTextView = null;
    target.noDataLl = null;

    // Removes each listener, which otherwise keeps a reference to the activity through the
    // captured target.
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
  }
}
