// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.resource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Stores the header text, knowledge list, pager and the two arrow images of
 * ResourceRecommendPictureActivity. Three views (left arrow, right arrow and back_tv) report
 * clicks to the same onViewClicked(View). unbind nulls the five fields and clears the three
 * listeners.
 */
public class ResourceRecommendPictureActivity_ViewBinding implements Unbinder {
  private ResourceRecommendPictureActivity target;

  /**
   * Left-arrow reference kept for listener removal.
   */
  private View view2131296501;

  private View view2131296502;

  /**
   * Holds back_tv, which has a listener but no field, so unbind can still reach it.
   */
  private View view2131296417;

  @UiThread
  public ResourceRecommendPictureActivity_ViewBinding(ResourceRecommendPictureActivity target) {
    // Uses the decor view, which contains the ids only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResourceRecommendPictureActivity_ViewBinding(final ResourceRecommendPictureActivity target,
      View source) {
    this.target = target;

    View view;
    // These three are plain field lookups. Each throws IllegalStateException on a missing id or
    // wrong class.
    target.tvHeaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvHeaderCenter'", TextView.class);
    target.knowledgeList = Utils.findRequiredViewAsType(source, R.id.knowledge_list, "field 'knowledgeList'", ListView.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
    // The left arrow is stored in ivLeft and also sends its clicks to onViewClicked with itself as
    // the argument.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131296501 = view;
    // Debouncing means rapid taps on either arrow before the re-enable runs produce one call, not
    // several page moves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The right arrow mirrors the left one, so onViewClicked must branch on the view id.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back_tv gets only a listener, with no field.
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
    view2131296417 = view;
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
    ResourceRecommendPictureActivity target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeaderCenter = null;
    target.knowledgeList = null;
    target.vpPager = null;
    target.ivLeft = null;
    target.ivRight = null;

    // Each listener is cleared before the reference is dropped, the same order for all three
    // views.
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
  }
}
