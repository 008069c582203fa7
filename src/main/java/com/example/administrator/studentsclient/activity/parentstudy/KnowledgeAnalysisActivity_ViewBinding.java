// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.parentstudy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires KnowledgeAnalysisActivity to its layout. wrong_topic_back, tv_subject, time_EditText and
 * btn_choose_report are bound and given debounced listeners that all call onClick(View), so that
 * one method must tell them apart by the view passed in. time_EditText is bound as a TextView, and
 * btn_choose_report as a LinearLayout. knowledge_list is assigned as a RecyclerView, and
 * tv_report_name as a TextView. unbind nulls the six fields, detaches the four listeners, and
 * throws IllegalStateException on a second call.
 */
public class KnowledgeAnalysisActivity_ViewBinding implements Unbinder {
  private KnowledgeAnalysisActivity target;

  private View view2131362038;

  private View view2131362211;

  private View view2131362136;

  private View view2131362213;

  @UiThread
  public KnowledgeAnalysisActivity_ViewBinding(KnowledgeAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowledgeAnalysisActivity_ViewBinding(final KnowledgeAnalysisActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.wrong_topic_back, "field 'wrongTopicBack' and method 'onClick'");
    target.wrongTopicBack = Utils.castView(view, R.id.wrong_topic_back, "field 'wrongTopicBack'", TextView.class);
    view2131362038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.knowledgeList = Utils.findRequiredViewAsType(source, R.id.knowledge_list, "field 'knowledgeList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_subject, "field 'tvSubject' and method 'onClick'");
    target.tvSubject = Utils.castView(view, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    view2131362211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_EditText, "field 'timeEditText' and method 'onClick'");
    target.timeEditText = Utils.castView(view, R.id.time_EditText, "field 'timeEditText'", TextView.class);
    view2131362136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvReportName = Utils.findRequiredViewAsType(source, R.id.tv_report_name, "field 'tvReportName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_choose_report, "field 'btnChoose' and method 'onClick'");
    target.btnChoose = Utils.castView(view, R.id.btn_choose_report, "field 'btnChoose'", LinearLayout.class);
    view2131362213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrongTopicBack = null;
    target.knowledgeList = null;
    target.tvSubject = null;
    target.timeEditText = null;
    target.tvReportName = null;
    target.btnChoose = null;

    view2131362038.setOnClickListener(null);
    view2131362038 = null;
    view2131362211.setOnClickListener(null);
    view2131362211 = null;
    view2131362136.setOnClickListener(null);
    view2131362136 = null;
    view2131362213.setOnClickListener(null);
    view2131362213 = null;
  }
}
