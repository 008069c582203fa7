// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.ui.common.MyCircleImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for PersonalFragment: fourteen fragment fields are filled from source, and
 * thirteen views get click listeners that all forward to onViewClicked; nine views are both field
 * and click target, five are display-only and four are click-only.
 */
public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; unbind checks it to reject a second call.
   */
  private PersonalFragment target;

  /**
   * Declared in the same order the constructor binds them, and held only so unbind can detach
   * their listeners.
   */
  private View view2131362779;

  private View view2131362780;

  private View view2131362781;

  private View view2131362784;

  private View view2131362788;

  private View view2131362787;

  private View view2131362786;

  private View view2131362009;

  private View view2131362785;

  private View view2131362789;

  private View view2131362774;

  private View view2131362782;

  private View view2131362783;

  /**
   * Runs on the UI thread with source as a view whose subtree contains every id used below; any
   * lookup that fails throws at once, leaving earlier fields already set and later ones unbound.
   */
  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    // Each of the first three text entries is looked up once with findRequiredView, stored through
    // castView and given a listener, so one id serves both roles.
    view = Utils.findRequiredView(source, R.id.self_repair_my_notes_tv, "field 'selfRepairMyNotesTv' and method 'onViewClicked'");
    target.selfRepairMyNotesTv = Utils.castView(view, R.id.self_repair_my_notes_tv, "field 'selfRepairMyNotesTv'", TextView.class);
    view2131362779 = view;
    // DebouncingOnClickListener ignores further taps on any debounced view until its posted
    // re-enable runs, so a fast double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view to the same onViewClicked, so the view's id is
        // what separates the thirteen click targets.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.self_repair_my_space_tv, "field 'selfRepairMySpaceTv' and method 'onViewClicked'");
    target.selfRepairMySpaceTv = Utils.castView(view, R.id.self_repair_my_space_tv, "field 'selfRepairMySpaceTv'", TextView.class);
    view2131362780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.self_repair_my_collect_tv, "field 'selfRepairMyCollectTv' and method 'onViewClicked'");
    target.selfRepairMyCollectTv = Utils.castView(view, R.id.self_repair_my_collect_tv, "field 'selfRepairMyCollectTv'", TextView.class);
    view2131362781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four TextViews only display data; they get no listener and are looked up and cast in
    // one call.
    target.studentAccountTv = Utils.findRequiredViewAsType(source, R.id.student_account_tv, "field 'studentAccountTv'", TextView.class);
    target.studentSchoolTv = Utils.findRequiredViewAsType(source, R.id.student_school_tv, "field 'studentSchoolTv'", TextView.class);
    target.studentClassTv = Utils.findRequiredViewAsType(source, R.id.student_class_tv, "field 'studentClassTv'", TextView.class);
    target.studentNameTv = Utils.findRequiredViewAsType(source, R.id.student_name_tv, "field 'studentNameTv'", TextView.class);
    // From here through llChangePassword, each LinearLayout row is again both a field and a click
    // target, bound in this order.
    view = Utils.findRequiredView(source, R.id.rank_ranking_ll, "field 'llRankRanking' and method 'onViewClicked'");
    target.llRankRanking = Utils.castView(view, R.id.rank_ranking_ll, "field 'llRankRanking'", LinearLayout.class);
    view2131362784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_ll, "field 'llAbout' and method 'onViewClicked'");
    target.llAbout = Utils.castView(view, R.id.about_ll, "field 'llAbout'", LinearLayout.class);
    view2131362788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_ll, "field 'llHelp' and method 'onViewClicked'");
    target.llHelp = Utils.castView(view, R.id.help_ll, "field 'llHelp'", LinearLayout.class);
    view2131362787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clean_cache_ll, "field 'cleanCacheLl' and method 'onViewClicked'");
    target.cleanCacheLl = Utils.castView(view, R.id.clean_cache_ll, "field 'cleanCacheLl'", LinearLayout.class);
    view2131362786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_ll, "field 'llFeedback' and method 'onViewClicked'");
    target.llFeedback = Utils.castView(view, R.id.feedback_ll, "field 'llFeedback'", LinearLayout.class);
    view2131362009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password_ll, "field 'llChangePassword' and method 'onViewClicked'");
    target.llChangePassword = Utils.castView(view, R.id.change_password_ll, "field 'llChangePassword'", LinearLayout.class);
    view2131362785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView accepts any MyCircleImageView, including its subclass RoundImageView, so either can
    // sit under avatar_iv in the layout.
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", MyCircleImageView.class);
    // The last four views are click-only: the fragment has no field for them, and this binding
    // keeps the only reference, used by unbind.
    view = Utils.findRequiredView(source, R.id.exit, "method 'onViewClicked'");
    view2131362789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headphoto_ll, "method 'onViewClicked'");
    view2131362774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_space_ll, "method 'onViewClicked'");
    view2131362782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_collect_ll, "method 'onViewClicked'");
    view2131362783 = view;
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
    // Copying and then nulling this.target means any later unbind finds null and throws
    // IllegalStateException.
    PersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the fragment holds no reference to any of the fourteen views.
    target.selfRepairMyNotesTv = null;
    target.selfRepairMySpaceTv = null;
    target.selfRepairMyCollectTv = null;
    target.studentAccountTv = null;
    target.studentSchoolTv = null;
    target.studentClassTv = null;
    target.studentNameTv = null;
    target.llRankRanking = null;
    target.llAbout = null;
    target.llHelp = null;
    target.cleanCacheLl = null;
    target.llFeedback = null;
    target.llChangePassword = null;
    target.avatarIv = null;

    // Each listener captured the fragment, so removing the listeners keeps the views from holding
    // it; nulling these fields then drops this binding's hold on the views.
    view2131362779.setOnClickListener(null);
    view2131362779 = null;
    view2131362780.setOnClickListener(null);
    view2131362780 = null;
    view2131362781.setOnClickListener(null);
    view2131362781 = null;
    view2131362784.setOnClickListener(null);
    view2131362784 = null;
    view2131362788.setOnClickListener(null);
    view2131362788 = null;
    view2131362787.setOnClickListener(null);
    view2131362787 = null;
    view2131362786.setOnClickListener(null);
    view2131362786 = null;
    view2131362009.setOnClickListener(null);
    view2131362009 = null;
    view2131362785.setOnClickListener(null);
    view2131362785 = null;
    view2131362789.setOnClickListener(null);
    view2131362789 = null;
    view2131362774.setOnClickListener(null);
    view2131362774 = null;
    view2131362782.setOnClickListener(null);
    view2131362782 = null;
    view2131362783.setOnClickListener(null);
    view2131362783 = null;
  }
}
