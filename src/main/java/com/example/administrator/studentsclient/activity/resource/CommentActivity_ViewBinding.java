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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects CommentActivity's comment input, comment list, recommended-video list, title, subject
 * name, content area, refresh layout and two empty-state layouts. Taps on the back text, the send
 * button and the image view all go to onViewClicked.
 */
public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  /**
   * These three fields keep the click sources, so unbind can remove their listeners.
   */
  private View view2131362048;

  private View view2131362059;

  private View view2131362052;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // Searches from the decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws IllegalStateException naming the field when the id is absent or the
    // view's class does not match.
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noDataLl'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_TextView, "field 'titleTextView'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.resource_comment_content_ll, "field 'contentLl'", LinearLayout.class);
    // The back view serves as both field and click source; it is found once and type-checked by
    // castView before the listener is set.
    view = Utils.findRequiredView(source, R.id.back_TextView, "field 'backTextView' and method 'onViewClicked'");
    target.backTextView = Utils.castView(view, R.id.back_TextView, "field 'backTextView'", TextView.class);
    view2131362048 = view;
    // Debouncing ignores rapid repeat taps and hands the tapped view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view_edit_comment is bound as a plain View, so only its presence is checked, not its class.
    target.view_edit_comment = Utils.findRequiredView(source, R.id.view_edit_comment, "field 'view_edit_comment'");
    // tvSend forwards to the same onViewClicked as back and image, which tells them apart through
    // the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    view2131362059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.subjectNameTv = Utils.findRequiredViewAsType(source, R.id.comment_subject_name_tv, "field 'subjectNameTv'", TextView.class);
    target.mListViewRecommendVideo = Utils.findRequiredViewAsType(source, R.id.video_resource_comment_listview_video, "field 'mListViewRecommendVideo'", ListView.class);
    view = Utils.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onViewClicked'");
    target.imageView = Utils.castView(view, R.id.imageView, "field 'imageView'", ImageView.class);
    view2131362052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layoutNoData and noDataLl are two separate empty-state layouts, looked up by different ids.
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.recommend_no_data_layout, "field 'layoutNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etComment = null;
    target.noDataLl = null;
    target.listView = null;
    target.titleTextView = null;
    target.refreshLayout = null;
    target.contentLl = null;
    target.backTextView = null;
    target.view_edit_comment = null;
    target.tvSend = null;
    target.subjectNameTv = null;
    target.mListViewRecommendVideo = null;
    target.imageView = null;
    target.layoutNoData = null;

    // Each listener is removed before the view reference is dropped, so the views stop holding the
    // activity.
    view2131362048.setOnClickListener(null);
    view2131362048 = null;
    view2131362059.setOnClickListener(null);
    view2131362059 = null;
    view2131362052.setOnClickListener(null);
    view2131362052 = null;
  }
}
