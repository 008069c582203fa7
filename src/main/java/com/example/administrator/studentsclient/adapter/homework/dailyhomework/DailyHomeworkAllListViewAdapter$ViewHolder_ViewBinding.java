/*
 * Looks up the ten widgets of one homework list row in an inflated view, stores them in a
 * DailyHomeworkAllListViewAdapter.ViewHolder, and nulls them again on unbind. ButterKnife.bind in
 * the holder's constructor builds this class from the holder's name. That constructor reads
 * subjectNameTv's background right afterwards, so every lookup here must already be complete.
 */
package com.example.administrator.studentsclient.adapter.homework.dailyhomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class DailyHomeworkAllListViewAdapter$ViewHolder_ViewBinding<T extends DailyHomeworkAllListViewAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DailyHomeworkAllListViewAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the row layout or names a view of
    // another type. The quoted field name goes into that error.
    target.dailyHomeworkDateTv = Utils.findRequiredViewAsType(source, R.id.daily_homework_date_tv, "field 'dailyHomeworkDateTv'", TextView.class);
    target.dailyHomeworkDeadline = Utils.findRequiredViewAsType(source, R.id.daily_homework_deadline, "field 'dailyHomeworkDeadline'", TextView.class);
    target.dailyHomeworkSendDate = Utils.findRequiredViewAsType(source, R.id.daily_homework_send_date, "field 'dailyHomeworkSendDate'", TextView.class);
    target.dailyHomeworkTitle = Utils.findRequiredViewAsType(source, R.id.daily_homework_title, "field 'dailyHomeworkTitle'", TextView.class);
    target.dailyHomeworkType = Utils.findRequiredViewAsType(source, R.id.daily_homework_type, "field 'dailyHomeworkType'", TextView.class);
    target.homeworkTypeTv = Utils.findRequiredViewAsType(source, R.id.homework_type_tv, "field 'homeworkTypeTv'", TextView.class);
    target.doDailyHomeworkBtn = Utils.findRequiredViewAsType(source, R.id.do_daily_homework_btn, "field 'doDailyHomeworkBtn'", Button.class);
    target.dailyHomeworkScore = Utils.findRequiredViewAsType(source, R.id.daily_homework_score, "field 'dailyHomeworkScore'", TextView.class);
    target.subjectNameTv = Utils.findRequiredViewAsType(source, R.id.subject_name_tv, "field 'subjectNameTv'", TextView.class);
    target.imgSeal = Utils.findRequiredViewAsType(source, R.id.img_seal, "field 'imgSeal'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // subjectNameDefaultBg is not a bound view and is left untouched here.
    target.dailyHomeworkDateTv = null;
    target.dailyHomeworkDeadline = null;
    target.dailyHomeworkSendDate = null;
    target.dailyHomeworkTitle = null;
    target.dailyHomeworkType = null;
    target.homeworkTypeTv = null;
    target.doDailyHomeworkBtn = null;
    target.dailyHomeworkScore = null;
    target.subjectNameTv = null;
    target.imgSeal = null;

    this.target = null;
  }
}
