/*
 * Binds KnowledgeExplainActivity's annotated fields to views in the given root and sends clicks on
 * four views to its onViewClicked. The constructor looks up every required view and casts it where
 * the field has a type. It keeps the four clickable views in fields so that unbind can detach
 * their listeners. unbind clears each view field on the target and then the target itself, so it
 * may run only once.
 */
package com.example.administrator.studentsclient.activity.homepractice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class KnowledgeExplainActivity_ViewBinding<T extends KnowledgeExplainActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View view2131296617;

  private View view2131296371;

  private View view2131296772;

  private View view2131297035;

  @UiThread
  public KnowledgeExplainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the string names the field in that error message.
    target.knowledgeNameTv = Utils.findRequiredViewAsType(source, R.id.knowledge_name_tv, "field 'knowledgeNameTv'", TextView.class);
    target.numberOfVisitorsTv = Utils.findRequiredViewAsType(source, R.id.number_of_visitors_tv, "field 'numberOfVisitorsTv'", TextView.class);
    target.videoThumbnailIv = Utils.findRequiredViewAsType(source, R.id.video_thumbnail_iv, "field 'videoThumbnailIv'", ImageView.class);
    target.courseWareTypeIv = Utils.findRequiredViewAsType(source, R.id.course_ware_type_iv, "field 'courseWareTypeIv'", ImageView.class);
    target.courseWareNameTv = Utils.findRequiredViewAsType(source, R.id.course_ware_name_tv, "field 'courseWareNameTv'", TextView.class);
    // course_ware_ll is both a field and a click target, so it is found once as a plain View, then
    // cast for the field and given a listener.
    view = Utils.findRequiredView(source, R.id.course_ware_ll, "field 'courseWareLl' and method 'onViewClicked'");
    target.courseWareLl = Utils.castView(view, R.id.course_ware_ll, "field 'courseWareLl'", LinearLayout.class);
    view2131296617 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled.
    // This sits on top of the activity's own PreventContinuousClicksUtils keys.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoLl = Utils.findRequiredViewAsType(source, R.id.video_ll, "field 'videoLl'", LinearLayout.class);
    target.resourceLl = Utils.findRequiredViewAsType(source, R.id.resource_ll, "field 'resourceLl'", LinearLayout.class);
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noDataLl'", LinearLayout.class);
    // tv_back has no field, only a handler, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_to_practice_tv, "method 'onViewClicked'");
    view2131296772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_play_rl, "method 'onViewClicked'");
    view2131297035 = view;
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
    // A second call throws instead of passing silently, because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.knowledgeNameTv = null;
    target.numberOfVisitorsTv = null;
    target.videoThumbnailIv = null;
    target.courseWareTypeIv = null;
    target.courseWareNameTv = null;
    target.courseWareLl = null;
    target.videoLl = null;
    target.resourceLl = null;
    target.noDataLl = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // target through their anonymous listeners.
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
    view2131297035.setOnClickListener(null);
    view2131297035 = null;

    this.target = null;
  }
}
