// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.homework.wrongbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds OwnWrongTopicActivity's header, subject chooser, note editor, photo and album controls,
 * picture list and empty-state layout. Six views report clicks to onViewClicked: three with fields
 * and three container views with no field. unbind nulls the sixteen fields and detaches all six
 * listeners.
 */
public class OwnWrongTopicActivity_ViewBinding implements Unbinder {
  private OwnWrongTopicActivity target;

  /**
   * Six stored views, one per listener; unbind needs them because three have no activity field.
   */
  private View view2131361956;

  private View view2131362271;

  private View view2131362273;

  private View view2131362277;

  private View view2131362279;

  private View view2131362281;

  @UiThread
  public OwnWrongTopicActivity_ViewBinding(OwnWrongTopicActivity target) {
    // Searches from the decor view; call after setContentView or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnWrongTopicActivity_ViewBinding(final OwnWrongTopicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming backTv and onViewClicked if back_tv is
    // absent.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131361956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // titleTv gets no listener; in the header only back_tv and edit_tv are wired.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_tv, "field 'editTv' and method 'onViewClicked'");
    target.editTv = Utils.castView(view, R.id.edit_tv, "field 'editTv'", TextView.class);
    view2131362271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // edit_tv's clicks go to the same onViewClicked as back_tv, so that method must separate
        // them by id.
        target.onViewClicked(p0);
      }
    });
    // choseSubjectRelativeLayout is bound without a listener, while chose_sub_TextView, next in
    // order, is wired to onViewClicked.
    target.choseSubjectRelativeLayout = Utils.findRequiredViewAsType(source, R.id.choseSubject_RelativeLayout, "field 'choseSubjectRelativeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.chose_sub_TextView, "field 'choseSubTextView' and method 'onViewClicked'");
    target.choseSubTextView = Utils.castView(view, R.id.chose_sub_TextView, "field 'choseSubTextView'", TextView.class);
    view2131362273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These eleven fields are only looked up and cast; none gets a listener, including the photo,
    // album and submit icons and labels.
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    target.noteContentEt = Utils.findRequiredViewAsType(source, R.id.note_content_et, "field 'noteContentEt'", EditText.class);
    target.takePhotoIv = Utils.findRequiredViewAsType(source, R.id.take_photo_iv, "field 'takePhotoIv'", ImageView.class);
    target.takePhotoTextView = Utils.findRequiredViewAsType(source, R.id.takePhoto_TextView, "field 'takePhotoTextView'", TextView.class);
    target.openAlbumIv = Utils.findRequiredViewAsType(source, R.id.open_album_iv, "field 'openAlbumIv'", ImageView.class);
    target.openAlbumTextView = Utils.findRequiredViewAsType(source, R.id.openAlbum_TextView, "field 'openAlbumTextView'", TextView.class);
    target.submitIv = Utils.findRequiredViewAsType(source, R.id.submit_iv, "field 'submitIv'", ImageView.class);
    target.submitTextView = Utils.findRequiredViewAsType(source, R.id.submit_TextView, "field 'submitTextView'", TextView.class);
    // picLv must be a SwipeMenuRecyclerView in the layout, or binding throws here.
    target.picLv = Utils.findRequiredViewAsType(source, R.id.pic_lv, "field 'picLv'", SwipeMenuRecyclerView.class);
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noDataLl'", LinearLayout.class);
    // take_photo_rl, open_album_rl and submit_rl have listeners but no fields, so clicks on them
    // reach onViewClicked as bare views to be told apart by id.
    view = Utils.findRequiredView(source, R.id.take_photo_rl, "method 'onViewClicked'");
    view2131362277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_album_rl, "method 'onViewClicked'");
    view2131362279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_rl, "method 'onViewClicked'");
    view2131362281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners are debounced, so a second tap arriving before the first is processed
        // is dropped.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnWrongTopicActivity target = this.target;
    // unbind is single use: once target is null, any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all sixteen fields keeps the activity from holding these views after unbinding.
    target.backTv = null;
    target.titleTv = null;
    target.editTv = null;
    target.choseSubjectRelativeLayout = null;
    target.choseSubTextView = null;
    target.bottomLayout = null;
    target.contentLl = null;
    target.noteContentEt = null;
    target.takePhotoIv = null;
    target.takePhotoTextView = null;
    target.openAlbumIv = null;
    target.openAlbumTextView = null;
    target.submitIv = null;
    target.submitTextView = null;
    target.picLv = null;
    target.noDataLl = null;

    // Each anonymous listener captured the activity, so clearing all six of them, including the
    // three field-less containers, is what releases the activity from the views.
    view2131361956.setOnClickListener(null);
    view2131361956 = null;
    view2131362271.setOnClickListener(null);
    view2131362271 = null;
    view2131362273.setOnClickListener(null);
    view2131362273 = null;
    view2131362277.setOnClickListener(null);
    view2131362277 = null;
    view2131362279.setOnClickListener(null);
    view2131362279 = null;
    view2131362281.setOnClickListener(null);
    view2131362281 = null;
  }
}
