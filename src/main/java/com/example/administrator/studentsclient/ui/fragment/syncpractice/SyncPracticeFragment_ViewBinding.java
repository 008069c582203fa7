// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.ui.fragment.syncpractice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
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
 * Binds SyncPracticeFragment's views to its fields and routes clicks on the current-material text
 * and the history row to its onViewClicked; unbind reverses both.
 */
public class SyncPracticeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a repeated unbind throw.
   */
  private SyncPracticeFragment target;

  /**
   * Kept so unbind can remove the listener of each clickable view.
   */
  private View view2131296509;

  private View view2131296507;

  /**
   * Runs on the main thread; a missing view or one of another type makes the lookup throw with the
   * quoted field name in the message.
   */
  @UiThread
  public SyncPracticeFragment_ViewBinding(final SyncPracticeFragment target, View source) {
    this.target = target;

    View view;
    target.subjectListRv = Utils.findRequiredViewAsType(source, R.id.subject_list_rv, "field 'subjectListRv'", RecyclerView.class);
    target.notGetSubjectListTv = Utils.findRequiredViewAsType(source, R.id.not_get_subject_list_tv, "field 'notGetSubjectListTv'", TextView.class);
    // This text view is both a field and a click target, so it is fetched once as a View, cast for
    // the field and kept uncast for unbind.
    view = Utils.findRequiredView(source, R.id.current_teaching_material_tv, "field 'currentTeachingMaterialTv' and method 'onViewClicked'");
    target.currentTeachingMaterialTv = Utils.castView(view, R.id.current_teaching_material_tv, "field 'currentTeachingMaterialTv'", TextView.class);
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same method, so the fragment must branch on the clicked
        // view's id.
        target.onViewClicked(p0);
      }
    });
    target.alreadyPracticeUnitTv = Utils.findRequiredViewAsType(source, R.id.already_practice_unit_tv, "field 'alreadyPracticeUnitTv'", TextView.class);
    target.alreadyAnswerCountTv = Utils.findRequiredViewAsType(source, R.id.already_answer_count_tv, "field 'alreadyAnswerCountTv'", TextView.class);
    target.chapterListLv = Utils.findRequiredViewAsType(source, R.id.chapter_list_lv, "field 'chapterListLv'", ListView.class);
    target.syncPracticeLevelGv = Utils.findRequiredViewAsType(source, R.id.sync_practice_level_gv, "field 'syncPracticeLevelGv'", GridView.class);
    target.chapterTreeNoDataLl = Utils.findRequiredViewAsType(source, R.id.chapter_tree_no_data_ll, "field 'chapterTreeNoDataLl'", LinearLayout.class);
    target.levelNoDataLl = Utils.findRequiredViewAsType(source, R.id.level_no_data_ll, "field 'levelNoDataLl'", LinearLayout.class);
    // The history row has no field; only its listener is bound, through view2131296507.
    view = Utils.findRequiredView(source, R.id.sync_practice_historical_records_ll, "method 'onViewClicked'");
    view2131296507 = view;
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
    SyncPracticeFragment target = this.target;
    // Failing here keeps a second unbind from working on views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fields stops the fragment from holding its destroyed views.
    target.subjectListRv = null;
    target.notGetSubjectListTv = null;
    target.currentTeachingMaterialTv = null;
    target.alreadyPracticeUnitTv = null;
    target.alreadyAnswerCountTv = null;
    target.chapterListLv = null;
    target.syncPracticeLevelGv = null;
    target.chapterTreeNoDataLl = null;
    target.levelNoDataLl = null;

    // Listeners capture target, so removing them keeps the views from holding on to the fragment.
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
  }
}
