/*
 * Links an ExcellentClassSearchKnowledgeAdapter.ViewHolder to the views of one inflated item: the
 * constructor looks up five views by id in the source view and assigns them to the holder's
 * fields, while unbind clears those fields and releases the holder. ButterKnife.bind in the
 * holder's constructor reaches this class, so binding happens once per inflated row.
 */
package com.example.administrator.studentsclient.adapter.resource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class ExcellentClassSearchKnowledgeAdapter$ViewHolder_ViewBinding<T extends ExcellentClassSearchKnowledgeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ExcellentClassSearchKnowledgeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the source view or the view is of another
    // type; the quoted text names the field in that error.
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.excellent_iv_picture, "field 'ivPicture'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.excellent_iv_play, "field 'ivPlay'", ImageView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.excellent_tv_subject, "field 'tvSubject'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.excellent_tv_name, "field 'tvName'", TextView.class);
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.subject_name_tv, "field 'tvSubjectName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPicture = null;
    target.ivPlay = null;
    target.tvSubject = null;
    target.tvName = null;
    target.tvSubjectName = null;

    this.target = null;
  }
}
