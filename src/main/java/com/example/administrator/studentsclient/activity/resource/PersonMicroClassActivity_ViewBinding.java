// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.resource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import com.example.tablayout.lib.SlidingTabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up the back text, tab strip, title text, title bar and ViewPager of
 * PersonMicroClassActivity and assigns them to its fields. No click handlers are attached here, so
 * unbind only clears the fields.
 */
public class PersonMicroClassActivity_ViewBinding implements Unbinder {
  private PersonMicroClassActivity target;

  @UiThread
  public PersonMicroClassActivity_ViewBinding(PersonMicroClassActivity target) {
    // Searches the decor view, so it works only once the content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonMicroClassActivity_ViewBinding(PersonMicroClassActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this throw IllegalStateException naming the
    // field.
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", SlidingTabLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonMicroClassActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references into its view tree.
    target.backTv = null;
    target.slidingLayout = null;
    target.titleTv = null;
    target.titleRl = null;
    target.viewpager = null;
  }
}
