// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.homeselfrepair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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
 * Binds the activity's title text, two list views and their two empty-state layouts by resource
 * id, and wires the back button to the activity's onViewClicked. The views must already be
 * inflated when either constructor runs. unbind later clears every bound field and the back
 * listener, and may be called only once.
 */
public class WrongQuestionLookBackActivity_ViewBinding implements Unbinder {
  private WrongQuestionLookBackActivity target;

  /**
   * Back button. It is kept only so unbind can detach its listener, because no activity field
   * holds this view.
   */
  private View view2131361993;

  /**
   * Looks up views under the window's decor view, so the activity's content view must be set
   * before this runs.
   */
  @UiThread
  public WrongQuestionLookBackActivity_ViewBinding(WrongQuestionLookBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrongQuestionLookBackActivity_ViewBinding(final WrongQuestionLookBackActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.wrongQuestionReviewLv = Utils.findRequiredViewAsType(source, R.id.wrong_question_review_lv, "field 'wrongQuestionReviewLv'", ListView.class);
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noDataLl'", LinearLayout.class);
    target.teacherAddVideoLv = Utils.findRequiredViewAsType(source, R.id.teacher_add_video_lv, "field 'teacherAddVideoLv'", ListView.class);
    target.teacherAddNoDataLl = Utils.findRequiredViewAsType(source, R.id.teacher_add_video_no_data_ll, "field 'teacherAddNoDataLl'", LinearLayout.class);
    // The description string names the missing member in the exception thrown when the id is not
    // found under source.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131361993 = view;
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
    WrongQuestionLookBackActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of running on already-nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.wrongQuestionReviewLv = null;
    target.noDataLl = null;
    target.teacherAddVideoLv = null;
    target.teacherAddNoDataLl = null;

    // The anonymous listener captures target, so removing it stops the back view from keeping the
    // activity reachable.
    view2131361993.setOnClickListener(null);
    view2131361993 = null;
  }
}
