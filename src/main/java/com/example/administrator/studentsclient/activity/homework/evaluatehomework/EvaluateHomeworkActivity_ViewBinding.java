/*
 * Links the activity's annotated fields and its click handler to views in the layout. The
 * constructor finds each view by id, casts it to the field's type and stores it on the target. It
 * also attaches listeners on the back view and the subject view that forward clicks to
 * onViewClicked. unbind undoes all of this and may run only once.
 */
package com.example.administrator.studentsclient.activity.homework.evaluatehomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

/**
 * Bounding T by the activity lets the same binder fill the fields of a subclass.
 */
public class EvaluateHomeworkActivity_ViewBinding<T extends EvaluateHomeworkActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept here so that unbind can remove their listeners.
   */
  private View view2131689779;

  private View view2131689780;

  @UiThread
  public EvaluateHomeworkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A local variable holds the view because it is used twice: it is cast into the field and it
    // also receives a listener. A required lookup throws if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.evaluate_homework_back, "field 'evaluateHomeworkBack' and method 'onViewClicked'");
    target.evaluateHomeworkBack = Utils.castView(view, R.id.evaluate_homework_back, "field 'evaluateHomeworkBack'", TextView.class);
    view2131689779 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    // This stops a fast double tap from finishing the activity twice or opening two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.evaluate_homework_listview, "field 'listView'", ListView.class);
    target.positiveEvaluateGridview = Utils.findRequiredViewAsType(source, R.id.positive_evaluate_gridview, "field 'positiveEvaluateGridview'", GridView.class);
    target.negativeEvaluateGridview = Utils.findRequiredViewAsType(source, R.id.negative_evaluate_gridview, "field 'negativeEvaluateGridview'", GridView.class);
    view = Utils.findRequiredView(source, R.id.select_subject_tv, "field 'selectSubjectTv' and method 'onViewClicked'");
    target.selectSubjectTv = Utils.castView(view, R.id.select_subject_tv, "field 'selectSubjectTv'", TextView.class);
    view2131689780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.positiveLabelImpressionTitle = Utils.findRequiredViewAsType(source, R.id.positive_label_impression_title, "field 'positiveLabelImpressionTitle'", TextView.class);
    target.negativeLabelImpressionTitle = Utils.findRequiredViewAsType(source, R.id.negative_label_impression_title, "field 'negativeLabelImpressionTitle'", TextView.class);
    target.rlNone = Utils.findRequiredViewAsType(source, R.id.rl_none, "field 'rlNone'", RelativeLayout.class);
    target.tvNodataUp = Utils.findRequiredViewAsType(source, R.id.tv_nodata_up, "field 'tvNodataUp'", TextView.class);
    target.tvNodataDown = Utils.findRequiredViewAsType(source, R.id.tv_nodata_down, "field 'tvNodataDown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so a second call fails here instead of touching
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.evaluateHomeworkBack = null;
    target.listView = null;
    target.positiveEvaluateGridview = null;
    target.negativeEvaluateGridview = null;
    target.selectSubjectTv = null;
    target.positiveLabelImpressionTitle = null;
    target.negativeLabelImpressionTitle = null;
    target.rlNone = null;
    target.tvNodataUp = null;
    target.tvNodataDown = null;

    // Listeners are removed before the references are dropped, so the views can no longer call
    // back into the activity.
    view2131689779.setOnClickListener(null);
    view2131689779 = null;
    view2131689780.setOnClickListener(null);
    view2131689780 = null;

    // Clearing target last marks the binding as spent for the guard above.
    this.target = null;
  }
}
