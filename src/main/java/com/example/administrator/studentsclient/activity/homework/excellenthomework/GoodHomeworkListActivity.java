/*
 * Lists excellent homework grouped by send time and opens the student list for a selected
 * homework. Each fetch flattens the server's groups into one mixed list in which a send-time value
 * is followed by that group's homework entries; GoodHomeworkListAdapter shows these as header and
 * homework rows. As in the student list, the loading dialog is shown only when the swipe indicator
 * is not already spinning, and every callback closes both. Tapping a homework row starts
 * ExcellentHomeworkStudentListActivty with that homework's id, type and subject id.
 */
package com.example.administrator.studentsclient.activity.homework.excellenthomework;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.adapter.homework.excellenthomework.GoodHomeworkListAdapter;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.GoodHomeworkBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class GoodHomeworkListActivity extends BaseActivity implements AdapterView.OnItemClickListener {


  @BindView(R.id.tv_back) TextView tvBack;
  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.lv_good_homework_list) ListView lvGoodHomeworkList;
  @BindView(R.id.noneRl) RelativeLayout noneRl;
  @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
  private View view;
  /**
   * Holds send-time values and ExcellenceEntityLstBean items mixed together; for example, two
   * groups with 2 and 1 entries become [time1, e1, e2, time2, e3], which is five list positions.
   */
  private List<Object> adapterData;
  private GoodHomeworkListAdapter listAdapter;
  private GoodHomeworkBean listBean;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    view = getLayoutInflater().inflate(R.layout.activity_good_homework, null);
    setContentView(view);
    ButterKnife.bind(this);
    tvTitle.setText(R.string.good_homework_list);
    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        OnListPost();
      }
    });
    lvGoodHomeworkList.setOnItemClickListener(this);
    // Created before the first fetch so that success can clear and refill the same list.
    adapterData = new ArrayList<>();
    OnListPost();
  }

  private void OnListPost() {
    if (!swipeRefreshLayout.isRefreshing()) {
      dialog = new LoadingDialog(this, getString(R.string.loading_now), true);
      dialog.showDialog();
    }
    new HttpImpl().getGoodHomeWork(new HttpInterface() {
      @Override public void success(String response) {
        swipeRefreshLayout.setRefreshing(false);
        Gson gson = new Gson();
        listBean = gson.fromJson(response, GoodHomeworkBean.class);
        if (listBean.getMeta().isSuccess()) {
          // Clearing first keeps a refresh from appending a second copy of every group after the
          // old rows.
          if (adapterData != null) {
            adapterData.clear();
          }
          // Each group adds one header followed by all of its entries, so header positions depend
          // on the sizes of the groups before them.
          for (GoodHomeworkBean.DataBean dataBean : listBean.getData()) {
            adapterData.add(dataBean.getSendTime());
            adapterData.addAll(dataBean.getExcellenceEntityLst());
          }
          listAdapter = new GoodHomeworkListAdapter(GoodHomeworkListActivity.this, adapterData);
          lvGoodHomeworkList.setAdapter(listAdapter);
          List<Integer> ids = new ArrayList<>();
          ids.add(R.id.swipeRefreshLayout);
          // The no-data check counts groups, not flattened rows.
          if (listBean.getData() == null || listBean.getData().size() == 0) {
            setNoDataVisibility(true, view, ids);
          } else {
            setNoDataVisibility(false, view, ids);
          }
        }
        dialog.cancelDialog();
      }

      @Override public void fail(String message) {
        swipeRefreshLayout.setRefreshing(false);
        dialog.cancelDialog();
      }

      @Override public void netError() {
        swipeRefreshLayout.setRefreshing(false);
        dialog.cancelDialog();
      }
    }, 0, 1);
  }

  @OnClick(R.id.tv_back) public void onViewClicked() {
    finish();
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // view type 1 marks a homework row; other rows are send-time headers
    if (listAdapter.getItemViewType(position) == 1) {
      // The cast relies on rows of view type 1 holding ExcellenceEntityLstBean items, while header
      // rows hold the send-time value.
      GoodHomeworkBean.DataBean.ExcellenceEntityLstBean data =
          (GoodHomeworkBean.DataBean.ExcellenceEntityLstBean) listAdapter.getItem(position);
      Intent intent = new Intent(GoodHomeworkListActivity.this, ExcellentHomeworkStudentListActivty.class);
      intent.putExtra("homework_id", data.getHomeworkId());
      intent.putExtra("homework_type", data.getHomeworkType());
      intent.putExtra("subjectid",data.getSubjectId());
      // Header taps fall through the check above and start nothing.
      startActivity(intent);
    }
  }
}
