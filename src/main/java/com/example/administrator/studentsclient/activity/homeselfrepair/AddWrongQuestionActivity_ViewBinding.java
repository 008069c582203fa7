// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.homeselfrepair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.ui.common.HackyViewPager;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the add-wrong-question screen: subject and chapter labels, an image counter, a
 * HackyViewPager of question images and the previous, next and delete image buttons. It sends taps
 * on nine views to the target's single onViewClicked(View).
 */
public class AddWrongQuestionActivity_ViewBinding implements Unbinder {
  private AddWrongQuestionActivity target;

  /**
   * Nine stored views, one per click binding, are kept so unbind can detach each listener; only
   * the first three also back target fields.
   */
  private View view2131361964;

  private View view2131361966;

  private View view2131361968;

  private View view2131361956;

  private View view2131361957;

  private View view2131361958;

  private View view2131361960;

  private View view2131361967;

  private View view2131361962;

  @UiThread
  public AddWrongQuestionActivity_ViewBinding(AddWrongQuestionActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so the content view
    // must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWrongQuestionActivity_ViewBinding(final AddWrongQuestionActivity target, View source) {
    this.target = target;

    View view;
    // Plain field lookups come first; each throws if its id is missing from the layout or the view
    // has a different type.
    target.selectedSubjectNameTv = Utils.findRequiredViewAsType(source, R.id.selected_subject_name_tv, "field 'selectedSubjectNameTv'", TextView.class);
    target.selectionChapterTv = Utils.findRequiredViewAsType(source, R.id.selection_chapter_tv, "field 'selectionChapterTv'", TextView.class);
    target.wrongQuestionImgCurrentNumTv = Utils.findRequiredViewAsType(source, R.id.wrong_question_current_image_tv, "field 'wrongQuestionImgCurrentNumTv'", TextView.class);
    target.wrongQuestionImgHackyPager = Utils.findRequiredViewAsType(source, R.id.wrong_question_img_hacky_pager, "field 'wrongQuestionImgHackyPager'", HackyViewPager.class);
    // The previous, next and delete buttons are each found once and used both as a typed
    // LinearLayout field and as a click source.
    view = Utils.findRequiredView(source, R.id.wrong_question_previous_img_ll, "field 'wrongQuestionPreviousImgLl' and method 'onViewClicked'");
    target.wrongQuestionPreviousImgLl = Utils.castView(view, R.id.wrong_question_previous_img_ll, "field 'wrongQuestionPreviousImgLl'", LinearLayout.class);
    view2131361964 = view;
    // Every listener forwards the clicked view, so onViewClicked must switch on its id to tell the
    // nine sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wrong_question_next_img_ll, "field 'wrongQuestionNextImgLl' and method 'onViewClicked'");
    target.wrongQuestionNextImgLl = Utils.castView(view, R.id.wrong_question_next_img_ll, "field 'wrongQuestionNextImgLl'", LinearLayout.class);
    view2131361966 = view;
    // Because the debouncing flag is shared, tapping previous and then next before the main thread
    // re-enables clicks fires only previous.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_wrong_question_img_ll, "field 'deleteWrongQuestionImgLl' and method 'onViewClicked'");
    target.deleteWrongQuestionImgLl = Utils.castView(view, R.id.delete_wrong_question_img_ll, "field 'deleteWrongQuestionImgLl'", LinearLayout.class);
    view2131361968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here the views are bound for clicks only: back, commit, add subject, chapter selection,
    // add image and the click frame, with no target field for any of them.
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
    view2131361956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.self_created_wrong_question_commit_ll, "method 'onViewClicked'");
    view2131361957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_subject_ll, "method 'onViewClicked'");
    view2131361958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selection_chapter_ll, "method 'onViewClicked'");
    view2131361960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_wrong_question_img_ll, "method 'onViewClicked'");
    view2131361967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wrong_question_click_view_fl, "method 'onViewClicked'");
    view2131361962 = view;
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
    AddWrongQuestionActivity target = this.target;
    // Target is cleared first so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the seven typed fields are nulled on the target; the click-only views are reached
    // through the stored references below.
    target.selectedSubjectNameTv = null;
    target.selectionChapterTv = null;
    target.wrongQuestionImgCurrentNumTv = null;
    target.wrongQuestionImgHackyPager = null;
    target.wrongQuestionPreviousImgLl = null;
    target.wrongQuestionNextImgLl = null;
    target.deleteWrongQuestionImgLl = null;

    // Each listener is detached before its reference is dropped, so none of the nine views can
    // call onViewClicked on an activity whose bindings are cleared.
    view2131361964.setOnClickListener(null);
    view2131361964 = null;
    view2131361966.setOnClickListener(null);
    view2131361966 = null;
    view2131361968.setOnClickListener(null);
    view2131361968 = null;
    view2131361956.setOnClickListener(null);
    view2131361956 = null;
    view2131361957.setOnClickListener(null);
    view2131361957 = null;
    view2131361958.setOnClickListener(null);
    view2131361958 = null;
    view2131361960.setOnClickListener(null);
    view2131361960 = null;
    view2131361967.setOnClickListener(null);
    view2131361967 = null;
    view2131361962.setOnClickListener(null);
    view2131361962 = null;
  }
}
