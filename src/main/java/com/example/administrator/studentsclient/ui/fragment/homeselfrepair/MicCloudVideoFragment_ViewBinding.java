// Generated code from Butter Knife. Do not modify!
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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills a MicCloudVideoFragment's view fields from the inflated layout and sends clicks on seven
 * views to its one onViewClicked handler. unbind reverses both steps. The constructor must run on
 * the inflated root before the fragment reads any bound field, and unbind may run only once.
 */
public class MicCloudVideoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled. unbind sets it to null, and that null also marks the
   * bindings as already cleared.
   */
  private MicCloudVideoFragment target;

  /**
   * Each of these view fields holds a view that was given a click listener, so unbind can detach
   * it later. Views bound only by type need no such slot.
   */
  private View view2131362027;

  private View view2131362028;

  private View view2131362023;

  private View view2131362024;

  private View view2131362025;

  private View view2131362026;

  private View view2131361969;

  @UiThread
  public MicCloudVideoFragment_ViewBinding(final MicCloudVideoFragment target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener. Each one is found once, cast
    // into its field, saved and given its listener before the next lookup.
    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    // A layout that lacks any of these views therefore fails here, not at first use.
    target.mCloudResourceSrl = Utils.findRequiredViewAsType(source, R.id.cloud_resource_srl, "field 'mCloudResourceSrl'", SmartRefreshLayout.class);
    target.conditionTakeUpLl = Utils.findRequiredViewAsType(source, R.id.condition_take_up_ll, "field 'conditionTakeUpLl'", LinearLayout.class);
    // The description names both the field and the method, and it is what the exception reports
    // when the view is absent.
    view = Utils.findRequiredView(source, R.id.class_space_time_tv, "field 'timeTv' and method 'onViewClicked'");
    target.timeTv = Utils.castView(view, R.id.class_space_time_tv, "field 'timeTv'", TextView.class);
    view2131362027 = view;
    // All seven listeners forward to the same onViewClicked and pass the clicked view, so the
    // fragment must tell them apart by id. DebouncingOnClickListener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_space_clear_time_iv, "field 'clearTimeIv' and method 'onViewClicked'");
    target.clearTimeIv = Utils.castView(view, R.id.class_space_clear_time_iv, "field 'clearTimeIv'", ImageView.class);
    view2131362028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_space_chapter_tv, "field 'chapterTv' and method 'onViewClicked'");
    target.chapterTv = Utils.castView(view, R.id.class_space_chapter_tv, "field 'chapterTv'", TextView.class);
    view2131362023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_space_clear_chapter_iv, "field 'clearChapterIv' and method 'onViewClicked'");
    target.clearChapterIv = Utils.castView(view, R.id.class_space_clear_chapter_iv, "field 'clearChapterIv'", ImageView.class);
    view2131362024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_space_knowledge_tv, "field 'knowledgeTv' and method 'onViewClicked'");
    target.knowledgeTv = Utils.castView(view, R.id.class_space_knowledge_tv, "field 'knowledgeTv'", TextView.class);
    view2131362025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_space_clear_knowledge_iv, "field 'clearKnowledgeIv' and method 'onViewClicked'");
    target.clearKnowledgeIv = Utils.castView(view, R.id.class_space_clear_knowledge_iv, "field 'clearKnowledgeIv'", ImageView.class);
    view2131362026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.packUpIv = Utils.findRequiredViewAsType(source, R.id.pack_up_iv, "field 'packUpIv'", ImageView.class);
    target.packUpTv = Utils.findRequiredViewAsType(source, R.id.tv_pack_up, "field 'packUpTv'", TextView.class);
    target.mCloudResourceNoDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'mCloudResourceNoDataLl'", LinearLayout.class);
    target.mCloudVideoLv = Utils.findRequiredViewAsType(source, R.id.mic_cloud_video_lv, "field 'mCloudVideoLv'", ListView.class);
    target.subjectListStl = Utils.findRequiredViewAsType(source, R.id.subject_list_stl, "field 'subjectListStl'", SegmentTabLayout.class);
    // No fragment field receives this view; only the listener is attached. The view is kept here
    // only so unbind can detach the listener.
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
    MicCloudVideoFragment target = this.target;
    // Guards against a second unbind: target is cleared on the first call, so a repeat call throws
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to views from the destroyed
    // hierarchy.
    target.mCloudResourceSrl = null;
    target.conditionTakeUpLl = null;
    target.timeTv = null;
    target.clearTimeIv = null;
    target.chapterTv = null;
    target.clearChapterIv = null;
    target.knowledgeTv = null;
    target.clearKnowledgeIv = null;
    target.packUpIv = null;
    target.packUpTv = null;
    target.mCloudResourceNoDataLl = null;
    target.mCloudVideoLv = null;
    target.subjectListStl = null;

    // Listeners are removed before the references are dropped, so the views stop holding listeners
    // that capture the fragment.
    view2131362027.setOnClickListener(null);
    view2131362027 = null;
    view2131362028.setOnClickListener(null);
    view2131362028 = null;
    view2131362023.setOnClickListener(null);
    view2131362023 = null;
    view2131362024.setOnClickListener(null);
    view2131362024 = null;
    view2131362025.setOnClickListener(null);
    view2131362025 = null;
    view2131362026.setOnClickListener(null);
    view2131362026 = null;
    view2131361969.setOnClickListener(null);
    view2131361969 = null;
  }
}
