/*
 * Binds the three views of a recommended-video list row to a CommentActivity.ViewHolderVideo. The
 * constructor looks up each view by id in the inflated row and casts it, and
 * Utils.findRequiredViewAsType fails with the quoted field name when a view is missing or has the
 * wrong type. unbind() clears those fields and the stored target.
 */
package com.example.administrator.studentsclient.activity.resource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class CommentActivity$ViewHolderVideo_ViewBinding<T extends CommentActivity.ViewHolderVideo> implements Unbinder {
  protected T target;

  @UiThread
  public CommentActivity$ViewHolderVideo_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_video_name = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tv_video_name'", TextView.class);
    target.tv_video_author = Utils.findRequiredViewAsType(source, R.id.tv_video_author, "field 'tv_video_author'", TextView.class);
    target.img_thumbnail = Utils.findRequiredViewAsType(source, R.id.img_thumbnail, "field 'img_thumbnail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_video_name = null;
    target.tv_video_author = null;
    target.img_thumbnail = null;

    this.target = null;
  }
}
