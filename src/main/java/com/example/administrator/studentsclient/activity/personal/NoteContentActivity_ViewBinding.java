// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.utils.MyEditText;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects NoteContentActivity's views to its fields and sends taps on seven of them to its single
 * onViewClicked method, which tells them apart by view id. The constructor looks up each view
 * under the given root and casts it to the field's declared type. For each clickable view it also
 * keeps the view in a private field and attaches a debouncing listener. unbind reverses this: it
 * clears the activity's fields and then removes each stored listener. The binder must be built
 * after the activity's layout is set, and it can be unbound only once.
 */
public class NoteContentActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind call is detected.
   */
  private NoteContentActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The six view fields below play the
   * same role for the other clickable views.
   */
  private View view2131296416;

  private View view2131296465;

  private View view2131296468;

  private View view2131296460;

  private View view2131296456;

  private View view2131296457;

  private View view2131296467;

  /**
   * Searches from the window's decor view, so the content view must already be set or every
   * required lookup fails.
   */
  @UiThread
  public NoteContentActivity_ViewBinding(NoteContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteContentActivity_ViewBinding(final NoteContentActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, from lookup until its listener is attached.
    View view;
    // findRequiredView throws, with the quoted description in the message, when the id is not
    // under source. A layout without back_tv therefore fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131296416 = view;
    // Forwards to the activity's shared handler. The debouncing base class turns a fast double tap
    // into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_tv, "field 'editTv' and method 'onViewClicked'");
    target.editTv = Utils.castView(view, R.id.edit_tv, "field 'editTv'", TextView.class);
    view2131296465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_view, "field 'imgView' and method 'onViewClicked'");
    target.imgView = Utils.castView(view, R.id.img_view, "field 'imgView'", TextView.class);
    view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step and are not kept in this
    // binder.
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.noteContentEt = Utils.findRequiredViewAsType(source, R.id.note_content_et, "field 'noteContentEt'", MyEditText.class);
    target.picLv = Utils.findRequiredViewAsType(source, R.id.pic_lv, "field 'picLv'", SwipeMenuRecyclerView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_TextView, "field 'submitTextView' and method 'onViewClicked'");
    target.submitTextView = Utils.castView(view, R.id.submit_TextView, "field 'submitTextView'", ImageView.class);
    view2131296460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // noEnableV is stored as a plain View, so no cast is needed.
    target.noEnableV = Utils.findRequiredView(source, R.id.no_enable_v, "field 'noEnableV'");
    view = Utils.findRequiredView(source, R.id.takePhoto_TextView, "field 'takePhotoTextView' and method 'onViewClicked'");
    target.takePhotoTextView = Utils.castView(view, R.id.takePhoto_TextView, "field 'takePhotoTextView'", ImageView.class);
    view2131296456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.openAlbum_TextView, "field 'openAlbumTextView' and method 'onViewClicked'");
    target.openAlbumTextView = Utils.castView(view, R.id.openAlbum_TextView, "field 'openAlbumTextView'", ImageView.class);
    view2131296457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chose_sub_TextView, "field 'choseSubTextView' and method 'onViewClicked'");
    target.choseSubTextView = Utils.castView(view, R.id.chose_sub_TextView, "field 'choseSubTextView'", TextView.class);
    view2131296467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookups run in order, so the first missing id stops binding and is the one reported.
    target.noteTitleEt = Utils.findRequiredViewAsType(source, R.id.note_title_et, "field 'noteTitleEt'", MyEditText.class);
  }

  /**
   * Copies target to a local before nulling the field, so the activity's views can still be
   * cleared afterwards. A repeat call finds null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    NoteContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that still reads these fields sees null.
    target.backTv = null;
    target.editTv = null;
    target.imgView = null;
    target.contentLl = null;
    target.titleTv = null;
    target.titleRl = null;
    target.noteContentEt = null;
    target.picLv = null;
    target.bottomLayout = null;
    target.submitTextView = null;
    target.noEnableV = null;
    target.takePhotoTextView = null;
    target.openAlbumTextView = null;
    target.choseSubTextView = null;
    target.noteTitleEt = null;

    // Listeners are removed through the stored views, because the activity's fields were just
    // cleared.
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
    view2131296467.setOnClickListener(null);
    view2131296467 = null;
  }
}
