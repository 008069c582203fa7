// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.resource;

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
import com.example.tablayout.lib.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects ClassMircoClassActivity's seventeen fields and routes taps on nine views to
 * onViewClicked. The fields cover the time, chapter and knowledge filters with their clear icons,
 * the back, title and collapse controls, the subject tab bar, the type label, the list, the empty
 * state and the refresh layout.
 */
public class ClassMircoClassActivity_ViewBinding implements Unbinder {
  private ClassMircoClassActivity target;

  /**
   * Each of these nine fields keeps one click source from the constructor, so unbind can detach
   * its listener.
   */
  private View view2131689654;

  private View view2131689720;

  private View view2131689724;

  private View view2131689726;

  private View view2131689721;

  private View view2131689725;

  private View view2131689727;

  private View view2131689719;

  private View view2131691486;

  @UiThread
  public ClassMircoClassActivity_ViewBinding(ClassMircoClassActivity target) {
    // Searches from the decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassMircoClassActivity_ViewBinding(final ClassMircoClassActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing or the view's
    // class does not match.
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.class_space_time_tv, "field 'timeTv'", TextView.class);
    target.clearTimeIv = Utils.findRequiredViewAsType(source, R.id.class_space_clear_time_iv, "field 'clearTimeIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.packUpIv = Utils.findRequiredViewAsType(source, R.id.pack_up_iv, "field 'packUpIv'", ImageView.class);
    target.packUpTv = Utils.findRequiredViewAsType(source, R.id.tv_pack_up, "field 'packUpTv'", TextView.class);
    target.conditionTakeUpLl = Utils.findRequiredViewAsType(source, R.id.condition_take_up_ll, "field 'conditionTakeUpLl'", LinearLayout.class);
    target.knowledgeTv = Utils.findRequiredViewAsType(source, R.id.class_space_knowledge_tv, "field 'knowledgeTv'", TextView.class);
    target.clearKnowledgeIv = Utils.findRequiredViewAsType(source, R.id.class_space_clear_knowledge_iv, "field 'clearKnowledgeIv'", ImageView.class);
    target.chapterTv = Utils.findRequiredViewAsType(source, R.id.class_space_chapter_tv, "field 'chapterTv'", TextView.class);
    target.clearChapterIv = Utils.findRequiredViewAsType(source, R.id.class_space_clear_chapter_iv, "field 'clearChapterIv'", ImageView.class);
    target.resourcesTitleTv = Utils.findRequiredViewAsType(source, R.id.cloud_resource_title_tv, "field 'resourcesTitleTv'", TextView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.subjectListStl = Utils.findRequiredViewAsType(source, R.id.subject_list_stl, "field 'subjectListStl'", SegmentTabLayout.class);
    target.resourcesTypeTv = Utils.findRequiredViewAsType(source, R.id.class_space_resource_type_tv, "field 'resourcesTypeTv'", TextView.class);
    // The resource list is looked up by R.id.class_space_resource_lv, while the refresh layout
    // uses R.id.refresh_class_courseware_lv.
    target.microClassLv = Utils.findRequiredViewAsType(source, R.id.class_space_resource_lv, "field 'microClassLv'", ListView.class);
    target.noneLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noneLl'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_class_courseware_lv, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Click sources are looked up again by id instead of reusing the fields, so back_tv, the three
    // filter texts, the three clear icons and condition_take_up_ll each appear in both passes.
    // Only retract_ll has no field.
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
    view2131689654 = view;
    // Debouncing ignores rapid repeat taps; every listener forwards the tapped view to the same
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_space_time_tv, "method 'onViewClicked'");
    view2131689720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_space_chapter_tv, "method 'onViewClicked'");
    view2131689724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_space_knowledge_tv, "method 'onViewClicked'");
    view2131689726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_space_clear_time_iv, "method 'onViewClicked'");
    view2131689721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_space_clear_chapter_iv, "method 'onViewClicked'");
    view2131689725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_space_clear_knowledge_iv, "method 'onViewClicked'");
    view2131689727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // condition_take_up_ll is a field and also a click source, so taps on the whole condition area
    // reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.condition_take_up_ll, "method 'onViewClicked'");
    view2131689719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // retract_ll must exist in the layout even though no field refers to it, or binding throws.
    view = Utils.findRequiredView(source, R.id.retract_ll, "method 'onViewClicked'");
    view2131691486 = view;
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
    // The local copy lets the fields be nulled after this.target is reset.
    ClassMircoClassActivity target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.clearTimeIv = null;
    target.backTv = null;
    target.packUpIv = null;
    target.packUpTv = null;
    target.conditionTakeUpLl = null;
    target.knowledgeTv = null;
    target.clearKnowledgeIv = null;
    target.chapterTv = null;
    target.clearChapterIv = null;
    target.resourcesTitleTv = null;
    target.titleRl = null;
    target.subjectListStl = null;
    target.resourcesTypeTv = null;
    target.microClassLv = null;
    target.noneLl = null;
    target.refreshLayout = null;

    // Each listener is removed before its view reference is dropped; this follows the order in
    // which the constructor set them.
    view2131689654.setOnClickListener(null);
    view2131689654 = null;
    view2131689720.setOnClickListener(null);
    view2131689720 = null;
    view2131689724.setOnClickListener(null);
    view2131689724 = null;
    view2131689726.setOnClickListener(null);
    view2131689726 = null;
    view2131689721.setOnClickListener(null);
    view2131689721 = null;
    view2131689725.setOnClickListener(null);
    view2131689725 = null;
    view2131689727.setOnClickListener(null);
    view2131689727 = null;
    view2131689719.setOnClickListener(null);
    view2131689719 = null;
    view2131691486.setOnClickListener(null);
    view2131691486 = null;
  }
}
