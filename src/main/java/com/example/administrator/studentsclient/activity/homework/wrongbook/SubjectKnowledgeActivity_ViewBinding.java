// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.homework.wrongbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires SubjectKnowledgeActivity to its layout. The two-argument constructor looks up listView in
 * the given source view and assigns it to the activity's field. It also attaches a debounced click
 * listener to back_TextView that forwards to onViewClicked. The one-argument constructor uses the
 * window's decor view as the source. A required id that is missing from the layout makes the
 * lookup fail. unbind clears the target first, then nulls listView and detaches the back listener.
 * A second call finds the target already null and throws IllegalStateException.
 */
public class SubjectKnowledgeActivity_ViewBinding implements Unbinder {
  private SubjectKnowledgeActivity target;

  private View view2131362044;

  @UiThread
  public SubjectKnowledgeActivity_ViewBinding(SubjectKnowledgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectKnowledgeActivity_ViewBinding(final SubjectKnowledgeActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.back_TextView, "method 'onViewClicked'");
    view2131362044 = view;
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
    SubjectKnowledgeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    view2131362044.setOnClickListener(null);
    view2131362044 = null;
  }
}
