// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.resource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.utils.SwipeRefreshView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds eleven views of ResourceRecommendVideoActivity: title, image, comment list and input, like
 * controls, subject name, content layout and a SwipeRefreshView. Four of them (back text, image,
 * send text and like icon) forward clicks to the shared onViewClicked(View). unbind nulls all
 * eleven fields and then detaches those four listeners.
 */
public class ResourceRecommendVideoActivity_ViewBinding implements Unbinder {
  private ResourceRecommendVideoActivity target;

  /**
   * The four stored views mirror the four click sources, so unbind can clear their listeners after
   * the fields are gone.
   */
  private View view2131362028;

  private View view2131362032;

  private View view2131362039;

  private View view2131362311;

  @UiThread
  public ResourceRecommendVideoActivity_ViewBinding(ResourceRecommendVideoActivity target) {
    // Looks in the decor view, so this runs only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResourceRecommendVideoActivity_ViewBinding(final ResourceRecommendVideoActivity target,
      View source) {
    this.target = target;

    View view;
    // The back text is stored and wired. Its id is back_TextView, not the back_tv used by the
    // other screens.
    view = Utils.findRequiredView(source, R.id.back_TextView, "field 'backTextView' and method 'onViewClicked'");
    target.backTextView = Utils.castView(view, R.id.back_TextView, "field 'backTextView'", TextView.class);
    view2131362028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_TextView, "field 'titleTextView'", TextView.class);
    // The image view is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onViewClicked'");
    target.imageView = Utils.castView(view, R.id.imageView, "field 'imageView'", ImageView.class);
    view2131362032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // The comment input is stored without a listener.
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    // The send text forwards its clicks like the others. onViewClicked tells it apart by id.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    view2131362039 = view;
    // Debouncing drops a second tap that arrives before the posted re-enable runs, so one quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The like icon is the fourth and last click source.
    view = Utils.findRequiredView(source, R.id.videoLikeFlag_ImageView, "field 'videoLikeFlagImageView' and method 'onViewClicked'");
    target.videoLikeFlagImageView = Utils.castView(view, R.id.videoLikeFlag_ImageView, "field 'videoLikeFlagImageView'", ImageView.class);
    view2131362311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups are field-only. Any missing id or class mismatch throws
    // IllegalStateException naming the field.
    target.videoLikeNumTextView = Utils.findRequiredViewAsType(source, R.id.videoLikeNum_TextView, "field 'videoLikeNumTextView'", TextView.class);
    target.subjectNameTv = Utils.findRequiredViewAsType(source, R.id.recommend_subject_name_tv, "field 'subjectNameTv'", TextView.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.resource_content_ll, "field 'contentLl'", LinearLayout.class);
    // The target field has the project's SwipeRefreshView type, so the layout must use that class
    // for this id.
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.swipeRefreshView, "field 'swipeRefreshView'", SwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceRecommendVideoActivity target = this.target;
    // Nulling target first makes a repeated unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared, including the seven that carry no listener.
    target.backTextView = null;
    target.titleTextView = null;
    target.imageView = null;
    target.listView = null;
    target.etComment = null;
    target.tvSend = null;
    target.videoLikeFlagImageView = null;
    target.videoLikeNumTextView = null;
    target.subjectNameTv = null;
    target.contentLl = null;
    target.swipeRefreshView = null;

    // Listeners are removed one view at a time, so each view drops its captured reference to the
    // activity.
    view2131362028.setOnClickListener(null);
    view2131362028 = null;
    view2131362032.setOnClickListener(null);
    view2131362032 = null;
    view2131362039.setOnClickListener(null);
    view2131362039 = null;
    view2131362311.setOnClickListener(null);
    view2131362311 = null;
  }
}
