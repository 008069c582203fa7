/*
 * Binds views of a quiz wrong-question layout to fields of a QuizWrongQuestionFragment and sends
 * clicks on three views to its onViewClicked. The constructor runs on the UI thread and resolves
 * ids under the source view in order. It throws on the first one that is missing or of the wrong
 * type. unbind clears the ten target fields, then detaches the three listeners through references
 * this class keeps, and finally drops target so that a second unbind throws.
 */
package com.example.administrator.studentsclient.ui.fragment.homeselfrepair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.example.tablayout.lib.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuizWrongQuestionFragment_ViewBinding<T extends QuizWrongQuestionFragment> implements Unbinder {
  protected T target;

  /**
   * This and the two fields below back target fields that unbind nulls before detaching listeners.
   * Keeping them here lets the listener removal still reach the views.
   */
  private View wrongQuestionTimeTvView;

  private View selectionSectionTvView;

  private View clearChapterIvView;

  @UiThread
  public QuizWrongQuestionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The description text names both the field and
    // the method so the failure can be traced.
    view = Utils.findRequiredView(source, R.id.wrong_question_time_tv, "field 'wrongQuestionTimeTv' and method 'onViewClicked'");
    target.wrongQuestionTimeTv = Utils.castView(view, R.id.wrong_question_time_tv, "field 'wrongQuestionTimeTv'", TextView.class);
    wrongQuestionTimeTvView = view;
    // The three listeners all call the same onViewClicked with the clicked view. The debouncing
    // base class lets one click through per UI-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A failure at any lookup leaves the target with only the fields assigned before it.
    target.homeworkListSrl = Utils.findRequiredViewAsType(source, R.id.homework_list_srl, "field 'homeworkListSrl'", SmartRefreshLayout.class);
    target.homeworkListLv = Utils.findRequiredViewAsType(source, R.id.homework_list_lv, "field 'homeworkListLv'", ListView.class);
    target.homeworkNoDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'homeworkNoDataLl'", LinearLayout.class);
    target.wrongQuestionSubjectStl = Utils.findRequiredViewAsType(source, R.id.wrong_question_subject_stl, "field 'wrongQuestionSubjectStl'", SegmentTabLayout.class);
    target.wrongQuestionListSrl = Utils.findRequiredViewAsType(source, R.id.wrong_question_list_srl, "field 'wrongQuestionListSrl'", SmartRefreshLayout.class);
    target.wrongQuestionListLv = Utils.findRequiredViewAsType(source, R.id.wrong_question_list_lv, "field 'wrongQuestionListLv'", ListView.class);
    target.wrongQuestionNoDataLl = Utils.findRequiredViewAsType(source, R.id.wrong_question_no_data_ll, "field 'wrongQuestionNoDataLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.selection_section_tv, "field 'selectionSectionTv' and method 'onViewClicked'");
    target.selectionSectionTv = Utils.castView(view, R.id.selection_section_tv, "field 'selectionSectionTv'", TextView.class);
    selectionSectionTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_chapter_iv, "field 'clearChapterIv' and method 'onViewClicked'");
    // castView throws if the view under clear_chapter_iv is not an ImageView.
    target.clearChapterIv = Utils.castView(view, R.id.clear_chapter_iv, "field 'clearChapterIv'", ImageView.class);
    clearChapterIvView = view;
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
    T target = this.target;
    // A second unbind finds target null here and throws, instead of calling setOnClickListener on
    // references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wrongQuestionTimeTv = null;
    target.homeworkListSrl = null;
    target.homeworkListLv = null;
    target.homeworkNoDataLl = null;
    target.wrongQuestionSubjectStl = null;
    target.wrongQuestionListSrl = null;
    target.wrongQuestionListLv = null;
    target.wrongQuestionNoDataLl = null;
    target.selectionSectionTv = null;
    target.clearChapterIv = null;

    // Removing each listener releases the anonymous class that captured target, so the views no
    // longer hold the fragment.
    wrongQuestionTimeTvView.setOnClickListener(null);
    wrongQuestionTimeTvView = null;
    selectionSectionTvView.setOnClickListener(null);
    selectionSectionTvView = null;
    clearChapterIvView.setOnClickListener(null);
    clearChapterIvView = null;

    // Cleared last so the null check above guards any later call.
    this.target = null;
  }
}
