// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.homework.excellenthomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.ui.common.MyCircleImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the answer sheet screen's views into the activity: back and start-answer text buttons, a
 * circular head photo, name and time text views, a frame layout, a list view and the title. Back
 * and start-answer clicks both reach onViewClicked with the clicked view, debounced against rapid
 * repeats. Lookups run in the order written, so the first missing id stops construction with an
 * exception naming that member. unbind nulls nine fields and detaches both listeners, and works
 * once only.
 */
public class AnswerSheetActivity_ViewBinding implements Unbinder {
  private AnswerSheetActivity target;

  /**
   * These are the views whose click listeners unbind must remove. Each points to the same view as
   * the matching activity field.
   */
  private View view2131361980;

  private View view2131361988;

  @UiThread
  public AnswerSheetActivity_ViewBinding(AnswerSheetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerSheetActivity_ViewBinding(final AnswerSheetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131361980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType casts to MyCircleImageView, so the layout must use that widget class,
    // or a subclass, for this id.
    target.ivHeadphoto = Utils.findRequiredViewAsType(source, R.id.iv_headphoto, "field 'ivHeadphoto'", MyCircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPublicTime = Utils.findRequiredViewAsType(source, R.id.tv_public_time, "field 'tvPublicTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    // Start answer is bound like back: one lookup, a cast into the field, then the listener.
    view = Utils.findRequiredView(source, R.id.tv_start_answer, "field 'tvStartAnswer' and method 'onViewClicked'");
    target.tvStartAnswer = Utils.castView(view, R.id.tv_start_answer, "field 'tvStartAnswer'", TextView.class);
    view2131361988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_answer_sheet_list, "field 'listView'", ListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerSheetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns any later unbind into an IllegalStateException at the guard
    // above.
    this.target = null;

    target.tvBack = null;
    target.ivHeadphoto = null;
    target.tvName = null;
    target.tvPublicTime = null;
    target.tvEndTime = null;
    target.tvStartAnswer = null;
    target.frameLayout = null;
    target.listView = null;
    target.tvTitle = null;

    // Listeners are cleared after the fields, which works because this binding still holds the two
    // clicked views.
    view2131361980.setOnClickListener(null);
    view2131361980 = null;
    view2131361988.setOnClickListener(null);
    view2131361988 = null;
  }
}
