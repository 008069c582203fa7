/*
 * Binds views of a homework wrong-question layout to fields of a HomeWorkWrongQuestionFragment and
 * sends clicks from nine views to its single onViewClicked method. The constructor runs on the UI
 * thread and resolves each id under the source view in a fixed order. It throws on the first id
 * that is missing or whose view is not the requested type. unbind nulls the twenty-one target
 * fields and then detaches the nine listeners through references kept in this class. The target
 * field ties the two together: it is set by the constructor and cleared last by unbind, so a
 * binding can be unbound only once.
 */
package com.example.administrator.studentsclient.ui.fragment.homeselfrepair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.ui.common.HackyViewPager;
import com.example.tablayout.lib.CommonTabLayout;
import com.example.tablayout.lib.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeWorkWrongQuestionFragment_ViewBinding<T extends HomeWorkWrongQuestionFragment>
    implements Unbinder {
  protected T target;

  /**
   * Three of these nine references (this one, selectionSectionTvView and clearChapterIvView)
   * mirror target fields that unbind nulls before it removes listeners. So the binding keeps its
   * own copy of each.
   */
  private View wrongQuestionTimeTvView;

  private View selectionSectionTvView;

  private View clearChapterIvView;

  /**
   * This view and the five after it have no field in the target, and only their click listeners
   * are bound. These references are the only way unbind can reach them to detach those listeners.
   */
  private View clickViewFlView;

  private View previousImgBtnView;

  private View nextImgBtnView;

  private View outwardBoundTrainingLlView;

  private View microClassExplainLlView;

  private View correctExplanationLlView;

  @UiThread
  public HomeWorkWrongQuestionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description text names the field and the
    // method, so the message identifies the failing binding.
    view = Utils
        .findRequiredView(source, R.id.wrong_question_time_tv, "field 'wrongQuestionTimeTv' and method 'onViewClicked'");
    target.wrongQuestionTimeTv = Utils
        .castView(view, R.id.wrong_question_time_tv, "field 'wrongQuestionTimeTv'", TextView.class);
    wrongQuestionTimeTvView = view;
    // Every listener in this constructor forwards to the same target.onViewClicked and passes the
    // clicked view, so that method must tell the sources apart itself. The debouncing base class
    // suppresses extra clicks within the same UI-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If any lookup throws, the fields assigned before it stay set on the target, and no binding
    // object is returned that could unbind them.
    target.bankHomeworkListSrl = Utils
        .findRequiredViewAsType(source, R.id.bank_homework_list_srl, "field 'bankHomeworkListSrl'", SmartRefreshLayout.class);
    target.bankHomeworkListLv = Utils
        .findRequiredViewAsType(source, R.id.bank_homework_list_lv, "field 'bankHomeworkListLv'", ListView.class);
    target.bankHomeworkNoDataLl = Utils
        .findRequiredViewAsType(source, R.id.bank_no_data_ll, "field 'bankHomeworkNoDataLl'", LinearLayout.class);
    target.cardHomeworkListSrl = Utils
        .findRequiredViewAsType(source, R.id.card_homework_list_srl, "field 'cardHomeworkListSrl'", SmartRefreshLayout.class);
    target.cardHomeworkListLv = Utils
        .findRequiredViewAsType(source, R.id.card_homework_list_lv, "field 'cardHomeworkListLv'", ListView.class);
    target.cardHomeworkNoDataLl = Utils
        .findRequiredViewAsType(source, R.id.card_no_data_ll, "field 'cardHomeworkNoDataLl'", LinearLayout.class);
    target.mSubjectStl = Utils
        .findRequiredViewAsType(source, R.id.wrong_question_subject_stl, "field 'mSubjectStl'", SegmentTabLayout.class);
    target.wrongQuestionListSrl = Utils
        .findRequiredViewAsType(source, R.id.wrong_question_list_srl, "field 'wrongQuestionListSrl'", SmartRefreshLayout.class);
    target.wrongQuestionListLv = Utils
        .findRequiredViewAsType(source, R.id.wrong_question_list_lv, "field 'wrongQuestionListLv'", ListView.class);
    target.wrongQuestionNoDataLl = Utils
        .findRequiredViewAsType(source, R.id.wrong_question_no_data_ll, "field 'wrongQuestionNoDataLl'", LinearLayout.class);
    // castView checks the view found under homework_type_ctl against CommonTabLayout. If the
    // layout puts another type there, construction throws at this point.
    target.homeworkTypeStl = Utils
        .findRequiredViewAsType(source, R.id.homework_type_ctl, "field 'homeworkTypeStl'", CommonTabLayout.class);
    view = Utils
        .findRequiredView(source, R.id.selection_section_tv, "field 'selectionSectionTv' and method 'onViewClicked'");
    target.selectionSectionTv = Utils
        .castView(view, R.id.selection_section_tv, "field 'selectionSectionTv'", TextView.class);
    selectionSectionTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils
        .findRequiredView(source, R.id.clear_chapter_iv, "field 'clearChapterIv' and method 'onViewClicked'");
    target.clearChapterIv = Utils
        .castView(view, R.id.clear_chapter_iv, "field 'clearChapterIv'", ImageView.class);
    clearChapterIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageHomeworkLl = Utils
        .findRequiredViewAsType(source, R.id.image_homework_ll, "field 'imageHomeworkLl'", LinearLayout.class);
    target.cardHomeworkRl = Utils
        .findRequiredViewAsType(source, R.id.card_homework_rl, "field 'cardHomeworkRl'", RelativeLayout.class);
    target.cardHomeworkInfoNoDataLl = Utils
        .findRequiredViewAsType(source, R.id.card_homework_info_no_data_ll, "field 'cardHomeworkInfoNoDataLl'", LinearLayout.class);
    target.imgHackyPager = Utils
        .findRequiredViewAsType(source, R.id.img_hacky_pager, "field 'imgHackyPager'", HackyViewPager.class);
    target.imgCurrentNumTv = Utils
        .findRequiredViewAsType(source, R.id.img_current_num_tv, "field 'imgCurrentNumTv'", TextView.class);
    target.wrongQuestionSectionTv = Utils
        .findRequiredViewAsType(source, R.id.wrong_question_section_tv, "field 'wrongQuestionSectionTv'", TextView.class);
    target.wrongQuestionNumListLv = Utils
        .findRequiredViewAsType(source, R.id.wrong_question_num_list_lv, "field 'wrongQuestionNumListLv'", ListView.class);
    // The description mentions only the method, because no target field receives this view.
    view = Utils.findRequiredView(source, R.id.click_view_fl, "method 'onViewClicked'");
    clickViewFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.previous_img_btn, "method 'onViewClicked'");
    previousImgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_img_btn, "method 'onViewClicked'");
    nextImgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.outward_bound_training_ll, "method 'onViewClicked'");
    outwardBoundTrainingLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.micro_class_explain_ll, "method 'onViewClicked'");
    microClassExplainLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.correct_explanation_ll, "method 'onViewClicked'");
    correctExplanationLlView = view;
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
    // Calling unbind a second time reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Target fields are cleared first. The listener removal below uses this class's own view
    // references, so it does not depend on these fields.
    target.wrongQuestionTimeTv = null;
    target.bankHomeworkListSrl = null;
    target.bankHomeworkListLv = null;
    target.bankHomeworkNoDataLl = null;
    target.cardHomeworkListSrl = null;
    target.cardHomeworkListLv = null;
    target.cardHomeworkNoDataLl = null;
    target.mSubjectStl = null;
    target.wrongQuestionListSrl = null;
    target.wrongQuestionListLv = null;
    target.wrongQuestionNoDataLl = null;
    target.homeworkTypeStl = null;
    target.selectionSectionTv = null;
    target.clearChapterIv = null;
    target.imageHomeworkLl = null;
    target.cardHomeworkRl = null;
    target.cardHomeworkInfoNoDataLl = null;
    target.imgHackyPager = null;
    target.imgCurrentNumTv = null;
    target.wrongQuestionSectionTv = null;
    target.wrongQuestionNumListLv = null;

    wrongQuestionTimeTvView.setOnClickListener(null);
    wrongQuestionTimeTvView = null;
    selectionSectionTvView.setOnClickListener(null);
    selectionSectionTvView = null;
    clearChapterIvView.setOnClickListener(null);
    clearChapterIvView = null;
    // These six views can be reached only through references held here, which is why their
    // listeners are detached here and nowhere else.
    clickViewFlView.setOnClickListener(null);
    clickViewFlView = null;
    previousImgBtnView.setOnClickListener(null);
    previousImgBtnView = null;
    nextImgBtnView.setOnClickListener(null);
    nextImgBtnView = null;
    outwardBoundTrainingLlView.setOnClickListener(null);
    outwardBoundTrainingLlView = null;
    microClassExplainLlView.setOnClickListener(null);
    microClassExplainLlView = null;
    correctExplanationLlView.setOnClickListener(null);
    correctExplanationLlView = null;

    // Clearing target last makes any later unbind call fail on the null check above.
    this.target = null;
  }
}
