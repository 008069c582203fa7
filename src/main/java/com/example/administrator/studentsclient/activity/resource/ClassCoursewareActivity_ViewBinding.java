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
 * Connects ClassCoursewareActivity's list, refresh layout, empty-state layout, two segment tab
 * bars, the chapter, knowledge and time text views with their clear icons, and the title and
 * collapse views. Eight views send taps to the single onViewClicked method, which receives the
 * tapped view.
 */
public class ClassCoursewareActivity_ViewBinding implements Unbinder {
  private ClassCoursewareActivity target;

  /**
   * Each view-numbered field holds one click source from the constructor, so unbind can remove
   * that view's listener.
   */
  private View view2131362027;

  private View view2131362028;

  private View view2131362029;

  private View view2131362030;

  private View view2131362031;

  private View view2131362032;

  private View view2131361956;

  private View view2131361969;

  @UiThread
  public ClassCoursewareActivity_ViewBinding(ClassCoursewareActivity target) {
    // Uses the decor view as the search root, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassCoursewareActivity_ViewBinding(final ClassCoursewareActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws IllegalStateException naming the field, so
    // the layout and the fields must stay in step.
    target.mCourseWareLv = Utils.findRequiredViewAsType(source, R.id.class_courseware_lv, "field 'mCourseWareLv'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_class_courseware_lv, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noneLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noneLl'", LinearLayout.class);
    target.resourceSubjectStl = Utils.findRequiredViewAsType(source, R.id.subject_list_stl, "field 'resourceSubjectStl'", SegmentTabLayout.class);
    target.resourceTypeStl = Utils.findRequiredViewAsType(source, R.id.resource_type_list_stl, "field 'resourceTypeStl'", SegmentTabLayout.class);
    // For a view that is both a field and a click source, it is found once, type-checked by
    // castView, stored, and then given the listener.
    view = Utils.findRequiredView(source, R.id.class_space_chapter_tv, "field 'chapterTv' and method 'onViewClicked'");
    // castView reports a type mismatch for chapterTv as IllegalStateException rather than as a
    // later ClassCastException.
    target.chapterTv = Utils.castView(view, R.id.class_space_chapter_tv, "field 'chapterTv'", TextView.class);
    view2131362027 = view;
    // Debouncing ignores rapid repeat taps and forwards the tapped view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_space_clear_chapter_iv, "field 'clearChapterIv' and method 'onViewClicked'");
    target.clearChapterIv = Utils.castView(view, R.id.class_space_clear_chapter_iv, "field 'clearChapterIv'", ImageView.class);
    view2131362028 = view;
    // Each listener is a new instance, but they all call the same target method, so the activity
    // can tell the eight sources apart only through p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_space_knowledge_tv, "field 'knowledgeTv' and method 'onViewClicked'");
    target.knowledgeTv = Utils.castView(view, R.id.class_space_knowledge_tv, "field 'knowledgeTv'", TextView.class);
    view2131362029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_space_clear_knowledge_iv, "field 'clearKnowledgeIv' and method 'onViewClicked'");
    target.clearKnowledgeIv = Utils.castView(view, R.id.class_space_clear_knowledge_iv, "field 'clearKnowledgeIv'", ImageView.class);
    view2131362030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_space_time_tv, "field 'timeTv' and method 'onViewClicked'");
    target.timeTv = Utils.castView(view, R.id.class_space_time_tv, "field 'timeTv'", TextView.class);
    view2131362031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_space_clear_time_iv, "field 'clearTimeIv' and method 'onViewClicked'");
    target.clearTimeIv = Utils.castView(view, R.id.class_space_clear_time_iv, "field 'clearTimeIv'", ImageView.class);
    view2131362032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are bound as fields only; taps on them are not routed anywhere.
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.conditionTakeUpLl = Utils.findRequiredViewAsType(source, R.id.condition_take_up_ll, "field 'conditionTakeUpLl'", LinearLayout.class);
    target.packUpIv = Utils.findRequiredViewAsType(source, R.id.pack_up_iv, "field 'packUpIv'", ImageView.class);
    target.packUpTv = Utils.findRequiredViewAsType(source, R.id.tv_pack_up, "field 'packUpTv'", TextView.class);
    // back_tv and retract_ll are only click sources; no field is assigned for them here.
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
    view2131361956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retract_ll, "method 'onViewClicked'");
    view2131361969 = view;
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
    // target is copied to a local first, so the fields can still be cleared after this.target is
    // set to null.
    ClassCoursewareActivity target = this.target;
    // A second call throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCourseWareLv = null;
    target.refreshLayout = null;
    target.noneLl = null;
    target.resourceSubjectStl = null;
    target.resourceTypeStl = null;
    target.chapterTv = null;
    target.clearChapterIv = null;
    target.knowledgeTv = null;
    target.clearKnowledgeIv = null;
    target.timeTv = null;
    target.clearTimeIv = null;
    target.titleRl = null;
    target.conditionTakeUpLl = null;
    target.packUpIv = null;
    target.packUpTv = null;

    // Each stored view loses its listener before its reference is released, matching the eight
    // listeners set in the constructor.
    view2131362027.setOnClickListener(null);
    view2131362027 = null;
    view2131362028.setOnClickListener(null);
    view2131362028 = null;
    view2131362029.setOnClickListener(null);
    view2131362029 = null;
    view2131362030.setOnClickListener(null);
    view2131362030 = null;
    view2131362031.setOnClickListener(null);
    view2131362031 = null;
    view2131362032.setOnClickListener(null);
    view2131362032 = null;
    view2131361956.setOnClickListener(null);
    view2131361956 = null;
    view2131361969.setOnClickListener(null);
    view2131361969 = null;
  }
}
