// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.homeselfrepair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the title, a right-side text button, a content input and a view named noEnableV to the
 * activity. Clicks on the right-side text and on the back button both go to the single
 * onViewClicked, which must tell them apart by the clicked view. unbind must be called at most
 * once; afterwards the activity's bound fields are null.
 */
public class WrongQuestionRevisingActivity_ViewBinding implements Unbinder {
  private WrongQuestionRevisingActivity target;

  private View view2131296452;

  private View view2131296444;

  @UiThread
  public WrongQuestionRevisingActivity_ViewBinding(WrongQuestionRevisingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrongQuestionRevisingActivity_ViewBinding(final WrongQuestionRevisingActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    // One lookup serves both the field and the click binding. castView then checks that the view
    // is a TextView and fails with the field description if it is not.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'rightTextTv' and method 'onViewClicked'");
    target.rightTextTv = Utils.castView(view, R.id.tv_right_text, "field 'rightTextTv'", TextView.class);
    view2131296452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.revisingContentEt = Utils.findRequiredViewAsType(source, R.id.input_revising_content_et, "field 'revisingContentEt'", EditText.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.noEnableV = Utils.findRequiredView(source, R.id.no_enable_v, "field 'noEnableV'");
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    // Kept separately because no activity field holds the back view, and unbind needs it to remove
    // the listener.
    view2131296444 = view;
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
    WrongQuestionRevisingActivity target = this.target;
    // A second call throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.rightTextTv = null;
    target.revisingContentEt = null;
    target.noEnableV = null;

    view2131296452.setOnClickListener(null);
    view2131296452 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
  }
}
