// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.ui.view.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds seven views of a ShowPopPersonalHeadphotoWindow; only tvBack gets a click listener here,
 * which forwards to onViewClicked.
 */
public class ShowPopPersonalHeadphotoWindow_ViewBinding implements Unbinder {
  private ShowPopPersonalHeadphotoWindow target;

  /**
   * The only view given a listener, kept so unbind can detach it.
   */
  private View view2131296589;

  @UiThread
  public ShowPopPersonalHeadphotoWindow_ViewBinding(final ShowPopPersonalHeadphotoWindow target,
      View source) {
    this.target = target;

    View view;
    // tv_back is looked up once and cast to TextView; a missing or mistyped view throws
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131296589 = view;
    // Debouncing drops a fast second tap on the back label.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
    // Field names differ from the ids here: llTakephoto binds R.id.take_photo_rl and llPicture
    // binds R.id.open_album_rl, both as RelativeLayout.
    target.llTakephoto = Utils.findRequiredViewAsType(source, R.id.take_photo_rl, "field 'llTakephoto'", RelativeLayout.class);
    target.openPaletteRl = Utils.findRequiredViewAsType(source, R.id.open_palette_rl, "field 'openPaletteRl'", RelativeLayout.class);
    target.llPicture = Utils.findRequiredViewAsType(source, R.id.open_album_rl, "field 'llPicture'", RelativeLayout.class);
    // paletteVerticalLine uses findRequiredView without a type, so a view of any class is
    // accepted.
    target.paletteVerticalLine = Utils.findRequiredView(source, R.id.palette_vertical_line, "field 'paletteVerticalLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPopPersonalHeadphotoWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.titleTv = null;
    target.popLayout = null;
    target.llTakephoto = null;
    target.openPaletteRl = null;
    target.llPicture = null;
    target.paletteVerticalLine = null;

    // Only tvBack's view had a listener attached in this binding, so it is the only one cleared.
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
  }
}
