/*
 * Links KnowledgeAnalysisActivity's ten annotated view fields to views found by id under a source
 * view, and sets them back to null on unbind.
 */
package com.example.administrator.studentsclient.activity.previousExam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The type parameter lets one binding class serve the activity and its subclasses while keeping
 * the target typed.
 */
public class KnowledgeAnalysisActivity_ViewBinding<T extends KnowledgeAnalysisActivity> implements Unbinder {
  protected T target;

  @UiThread
  public KnowledgeAnalysisActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: if a view is missing or has the wrong type, Utils throws and names
    // the field in its message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_knowledge_point_info_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.wrongTopicBack = Utils.findRequiredViewAsType(source, R.id.wrong_topic_back, "field 'wrongTopicBack'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.knowledgeList = Utils.findRequiredViewAsType(source, R.id.knowledge_list, "field 'knowledgeList'", RecyclerView.class);
    target.reportList = Utils.findRequiredViewAsType(source, R.id.report_list, "field 'reportList'", ListView.class);
    target.noneLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noneLl'", LinearLayout.class);
    target.knowledgeNoDataLl = Utils.findRequiredViewAsType(source, R.id.knowledge_no_data_ll, "field 'knowledgeNoDataLl'", LinearLayout.class);
    target.knowledgeAllTv = Utils.findRequiredViewAsType(source, R.id.knowledge_parsing_all_tv, "field 'knowledgeAllTv'", TextView.class);
    target.knowledgeListLl = Utils.findRequiredViewAsType(source, R.id.knowledge_list_ll, "field 'knowledgeListLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.wrongTopicBack = null;
    target.tvSubject = null;
    target.tvTime = null;
    target.knowledgeList = null;
    target.reportList = null;
    target.noneLl = null;
    target.knowledgeNoDataLl = null;
    target.knowledgeAllTv = null;
    target.knowledgeListLl = null;

    // Dropping the target reference is what makes any later unbind call fail the check above.
    this.target = null;
  }
}
