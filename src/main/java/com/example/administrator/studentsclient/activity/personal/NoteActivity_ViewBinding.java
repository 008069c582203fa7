// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.personal;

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
import com.example.administrator.studentsclient.utils.MyEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds seventeen NoteActivity fields and eight clickable views split between two handlers.
 * onViewClicked gets the back, subject choice, new note, tv_to_big and delete_note_ll views, and
 * onEditNoteClicked gets the take photo, open album and submit views. unbind nulls every field and
 * detaches all eight listeners.
 */
public class NoteActivity_ViewBinding implements Unbinder {
  private NoteActivity target;

  /**
   * Keeps the back view so unbind can detach its listener after backTv has been nulled.
   */
  private View view2131296416;

  private View view2131296446;

  private View view2131296447;

  private View view2131296456;

  private View view2131296457;

  private View view2131296460;

  /**
   * This field and the next hold the tv_to_big and delete_note_ll views, which have no activity
   * field, so unbind reaches them only through these two.
   */
  private View view2131296458;

  private View view2131296459;

  /**
   * Uses the decor view as the root, which needs the content view to be set already.
   */
  @UiThread
  public NoteActivity_ViewBinding(NoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteActivity_ViewBinding(final NoteActivity target, View source) {
    // target is stored first so unbind can find it later; every field below is written on this
    // same activity.
    this.target = target;

    View view;
    // Throws IllegalStateException with the quoted description if back_tv is missing, and castView
    // does the same if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131296416 = view;
    // Debouncing drops a repeat tap that arrives before the last click is handled. All five
    // onViewClicked views share this one method and are told apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_subject, "field 'tvChooseSubject' and method 'onViewClicked'");
    target.tvChooseSubject = Utils.castView(view, R.id.tv_choose_subject, "field 'tvChooseSubject'", TextView.class);
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noneRl = Utils.findRequiredViewAsType(source, R.id.noneRl, "field 'noneRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.new_note_tv, "field 'newNoteTv' and method 'onViewClicked'");
    target.newNoteTv = Utils.castView(view, R.id.new_note_tv, "field 'newNoteTv'", TextView.class);
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noneTv = Utils.findRequiredViewAsType(source, R.id.noneTv, "field 'noneTv'", TextView.class);
    // noneV, noEnableV and listNoEnableV are bound as plain View with no class check, so any view
    // class is accepted for them.
    target.noneV = Utils.findRequiredView(source, R.id.noneV, "field 'noneV'");
    // Both editor fields are checked against MyEditText, so those layout views must be MyEditText
    // or a subclass.
    target.noteTitleEt = Utils.findRequiredViewAsType(source, R.id.note_title_et, "field 'noteTitleEt'", MyEditText.class);
    target.noteContentEt = Utils.findRequiredViewAsType(source, R.id.note_content_et, "field 'noteContentEt'", MyEditText.class);
    target.leftView = Utils.findRequiredViewAsType(source, R.id.left_view, "field 'leftView'", LinearLayout.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    // The three editor actions go to onEditNoteClicked rather than onViewClicked, so that method
    // must handle the take photo, open album and submit views.
    view = Utils.findRequiredView(source, R.id.takePhoto_TextView, "field 'takePhotoTextView' and method 'onEditNoteClicked'");
    // The class check is against ImageView, so the takePhoto_TextView view must be an ImageView or
    // a subclass; the same holds for openAlbum_TextView.
    target.takePhotoTextView = Utils.castView(view, R.id.takePhoto_TextView, "field 'takePhotoTextView'", ImageView.class);
    view2131296456 = view;
    // The anonymous listener reads the constructor's target parameter, which is why that parameter
    // is declared final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditNoteClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.openAlbum_TextView, "field 'openAlbumTextView' and method 'onEditNoteClicked'");
    target.openAlbumTextView = Utils.castView(view, R.id.openAlbum_TextView, "field 'openAlbumTextView'", ImageView.class);
    view2131296457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditNoteClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_TextView, "field 'submitTextView' and method 'onEditNoteClicked'");
    target.submitTextView = Utils.castView(view, R.id.submit_TextView, "field 'submitTextView'", TextView.class);
    view2131296460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditNoteClicked(p0);
      }
    });
    target.noEnableV = Utils.findRequiredView(source, R.id.no_enable_v, "field 'noEnableV'");
    target.picLv = Utils.findRequiredViewAsType(source, R.id.pic_lv, "field 'picLv'", SwipeMenuRecyclerView.class);
    target.noteLv = Utils.findRequiredViewAsType(source, R.id.note_list, "field 'noteLv'", ListView.class);
    target.listNoEnableV = Utils.findRequiredView(source, R.id.list_no_enable_v, "field 'listNoEnableV'");
    // The description names only the method, because this view is bound for its click alone.
    view = Utils.findRequiredView(source, R.id.tv_to_big, "method 'onViewClicked'");
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_note_ll, "method 'onViewClicked'");
    view2131296459 = view;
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
    NoteActivity target = this.target;
    // unbind works once; a second call throws because target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seventeen fields are nulled before any listener is removed, and the order among them has
    // no effect.
    target.backTv = null;
    target.tvChooseSubject = null;
    target.noneRl = null;
    target.newNoteTv = null;
    target.noneTv = null;
    target.noneV = null;
    target.noteTitleEt = null;
    target.noteContentEt = null;
    target.leftView = null;
    target.refreshView = null;
    target.takePhotoTextView = null;
    target.openAlbumTextView = null;
    target.submitTextView = null;
    target.noEnableV = null;
    target.picLv = null;
    target.noteLv = null;
    target.listNoEnableV = null;

    // Each setOnClickListener(null) drops an anonymous listener that captured the activity, so
    // these views no longer keep it reachable.
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
  }
}
