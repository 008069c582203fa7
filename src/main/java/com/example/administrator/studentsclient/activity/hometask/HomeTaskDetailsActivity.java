/*
 * Shows a homework task's details. onCreate reads the title, id, subject, times, completion counts
 * and star rating from the launching Intent, sets up two horizontal lists backed by the courseware
 * and micro-class lists, and then asks the server for the task's resources. The response is split
 * by resource type into those two lists, each section is shown or hidden, and the screen switches
 * between the content layout and the no-data layout. Tapping an item records a read, marks the
 * item read, and opens a player or a file viewer unless the resource is flagged deleted. The back
 * button and the back key both finish with START_TASK_DETAIL_RESULT_CODE.
 */
package com.example.administrator.studentsclient.activity.hometask;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.activity.common.JZVideoPlayerActivity;
import com.example.administrator.studentsclient.adapter.hometask.HomeTaskDetailsAdapter;
import com.example.administrator.studentsclient.bean.hometask.NewTaskDetailBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.studentsclient.utils.SeeCourseWareFileUtils;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业详情
 */

public class HomeTaskDetailsActivity extends BaseActivity implements HomeTaskDetailsAdapter.OnTaskDetailsListener {
  @BindView(R.id.home_task_details_title_tv)
  TextView mTaskTitleTv;
  @BindView(R.id.task_end_time_tv)
  TextView taskEndTimeTv;
  @BindView(R.id.task_details_micro_class_tv)
  TextView mTaskMicroClassTv;
  @BindView(R.id.task_details_micro_class_rv)
  RecyclerView mTaskMicroClassRv;
  @BindView(R.id.task_details_exercises_ll)
  LinearLayout mTaskExercisesLl;
  @BindView(R.id.task_details_courseware_tv)
  TextView mTaskCoursewareTv;
  @BindView(R.id.task_details_courseware_rv)
  RecyclerView mTaskCoursewareRv;
  @BindView(R.id.task_start_time_tv)
  TextView taskStartTimeTv;
  @BindView(R.id.task_finish_num_tv)
  TextView taskFinishNumTv;
  @BindView(R.id.task_srb)
  ScaleRatingBar taskSrb;
  @BindView(R.id.task_details_exercises_operation_tv)
  TextView taskShowTv;
  @BindView(R.id.task_exercises_num_tv)
  TextView taskExercisesNumTv;
  @BindView(R.id.no_data_ll)
  LinearLayout noDataLl;
  @BindView(R.id.task_details_content_ll)
  LinearLayout mTaskContentLl;
  @BindView(R.id.view_video)
  LinearLayout viewVideo;
  @BindView(R.id.view_resource)
  LinearLayout viewResource;
  /**
   * Resources not of type RESOURCE_VIDEO_ID. The courseware adapter is built on this same list
   * instance, so the list is cleared and refilled in place rather than replaced.
   */
  private List<NewTaskDetailBean.DataBean.ResourceListBean> mCourseWareList;
  /**
   * Resources of type RESOURCE_VIDEO_ID, shared by reference with the micro-class adapter.
   */
  private List<NewTaskDetailBean.DataBean.ResourceListBean> mMicroClassList;
  private String subjectName;
  private HomeTaskDetailsAdapter mCoursewareAdapter;
  private HomeTaskDetailsAdapter mMicroClassAdapter;
  private final String TAG = "HomeTaskDetailsActivity";
  /**
   * Read from the Intent in initView and used for the detail request, the read records and the
   * feedback screen.
   */
  private String taskId = "";

  /**
   * The lists are created before initView because the adapters keep these references; initData
   * then empties them and loads the data.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_home_task_details);
    ButterKnife.bind(this);
    mCourseWareList = new ArrayList<>();
    mMicroClassList = new ArrayList<>();
    initView();
    initData();
  }

  private void initView() {
    mTaskTitleTv.setText(getIntent().getStringExtra("task_title"));
    taskId = getIntent().getStringExtra("task_id");
    subjectName = getIntent().getStringExtra("subject_name");
    String starTime = getIntent().getStringExtra("task_start_time");
    String endTime = getIntent().getStringExtra("task_end_time");
    // Both counts default to 0 when the extra is absent. For example, 3 and 40 fill the
    // task_finish_person format with commitNum first, then totalNum.
    int commitNum = getIntent().getIntExtra("task_commit_num", 0);
    int totalNum = getIntent().getIntExtra("task_total_num", 0);
    taskStartTimeTv.setText(getResources().getString(R.string.create_time_to, starTime));
    taskEndTimeTv.setText(getResources().getString(R.string.end_time_to, endTime));
    taskFinishNumTv.setText(String.format(UiUtil.getString(R.string.task_finish_person), commitNum, totalNum));
    int startNum = getIntent().getIntExtra("task_start_num", 0);
    // The rating is passed as an int, so the bar gets a whole number.
    taskSrb.setRating(startNum);
    // 课件资源展示
    mCoursewareAdapter = new HomeTaskDetailsAdapter(this, mCourseWareList, 0);
    mTaskCoursewareRv.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
    mTaskCoursewareRv.setAdapter(mCoursewareAdapter);
    mCoursewareAdapter.setOnTaskDetailsListener(this);
    // 微课资源展示
    mMicroClassAdapter = new HomeTaskDetailsAdapter(this, mMicroClassList, 1);
    mTaskMicroClassRv.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
    mTaskMicroClassRv.setAdapter(mMicroClassAdapter);
    mMicroClassAdapter.setOnTaskDetailsListener(this);
    // Created here because initData, which runs right after, calls getTaskDetail, and that shows
    // this dialog first.
    dialog = new LoadingDialog(this, UiUtil.getString(R.string.loading_now), true);
  }

  /**
   * Shows the no-data layout first, since both lists start empty, then empties the lists so that a
   * reload does not duplicate items.
   */
  private void initData() {
    setNoDataVisibility();
    if (mMicroClassList == null) {
      mMicroClassList = new ArrayList<>();
    } else {
      mMicroClassList.clear();
    }
    if (mCourseWareList == null) {
      mCourseWareList = new ArrayList<>();
    } else {
      mCourseWareList.clear();
    }
    getTaskDetail();
  }

  /**
   * Shows the loading dialog and requests the task's resources. Every callback path refreshes the
   * no-data layout and closes the dialog.
   */
  private void getTaskDetail() {
    dialog.showDialog();
    HttpImpl http = new HttpImpl();
    HttpInterface callBack = new HttpInterface() {
      @Override
      public void success(String data) {
        if (StringUtil.isNotEmpty(data, true)) {
          NewTaskDetailBean result = new Gson().fromJson(data, NewTaskDetailBean.class);

          // The response is dropped when the activity is finishing or meta reports failure; the
          // lists then stay empty and setNoDataVisibility below shows the no-data layout.
          if (!isFinishing() && result != null && result.getMeta() != null && result.getMeta().isSuccess()) {
            if (result.getData() != null && result.getData().getResourceList() != null) {
              for (NewTaskDetailBean.DataBean.ResourceListBean resourceListBean : result.getData().getResourceList()) {

                // 视频
                if (Constants.RESOURCE_VIDEO_ID == resourceListBean.getResourceType()) {

                  mMicroClassList.add(resourceListBean);

                } else {

                  mCourseWareList.add(resourceListBean);

                }
              }
              if (mMicroClassList != null && mMicroClassList.size() > 0) {
                viewVideo.setVisibility(View.VISIBLE);
                // The subject name is set before notifyDataSetChanged, so the rows rebound by that
                // call can use it.
                mMicroClassAdapter.setSubjectName(subjectName);
                mMicroClassAdapter.notifyDataSetChanged();
              } else {
                viewVideo.setVisibility(View.GONE);
              }

              if (mCourseWareList != null && mCourseWareList.size() > 0) {
                viewResource.setVisibility(View.VISIBLE);
                mCoursewareAdapter.setSubjectName(subjectName);
                mCoursewareAdapter.notifyDataSetChanged();
              } else {
                viewResource.setVisibility(View.GONE);
              }
            }
          }
        }

        // Runs after the lists are filled, so the content layout appears only when at least one
        // list has items.
        setNoDataVisibility();
        dialog.cancelDialog();
      }

      @Override
      public void fail(String data) {
        setNoDataVisibility();
        dialog.cancelDialog();
      }

      @Override
      public void netError() {
        setNoDataVisibility();
        dialog.cancelDialog();
      }
    };
    http.getTeacherArrangementTaskContent(callBack, taskId);
  }

  /**
   * Shows the no-data layout only when both lists are non-null and empty; a single item in either
   * list shows the content layout instead.
   */
  private void setNoDataVisibility() {

    // 没有数据时显示为暂时无数据布局
    if (mMicroClassList != null && mMicroClassList.size() <= 0 && mCourseWareList != null && mCourseWareList.size() <= 0) {
      noDataLl.setVisibility(View.VISIBLE);
      mTaskContentLl.setVisibility(View.GONE);
    } else {
      noDataLl.setVisibility(View.GONE);
      mTaskContentLl.setVisibility(View.VISIBLE);
    }
  }

  @OnClick({R.id.back_tv, R.id.tv_feedback, R.id.task_details_exercises_operation_tv})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back_tv:
        // Sets the same result code as the back key in onKeyDown before finishing.
        setResult(Constants.START_TASK_DETAIL_RESULT_CODE);
        finish();
        break;
      case R.id.tv_feedback:

        // The feedback screen opens only when PreventContinuousClicksUtils allows a click under
        // this key.
        if (PreventContinuousClicksUtils.isClickable("task_audio_feedback_ll")) {
          Intent intent = new Intent(this, TaskFeedbackActivity.class);
          intent.putExtra("task_id", taskId);
          startActivity(intent);
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onItemClick(int position, int taskTypeTarget, TextView tv) {
    if (PreventContinuousClicksUtils.isClickable("task_course_ware_item_click")) {
      if (taskTypeTarget == 0) {
        new HttpImpl().addStudentTaskReadRecord(taskId, mCourseWareList.get(position).getResourceId());
        tv.setText(UiUtil.getString(R.string.readed));
        mCourseWareList.get(position).setStudentReadState(1);
        // deleteFlag is compared as a string: only "1" counts as deleted, and null or any other
        // value opens the resource.
        if ("1".equals(mCourseWareList.get(position).getDeleteFlag())) {
          ToastUtil.showText(UiUtil.getString(R.string.resource_already_delete));
        } else {
          final NewTaskDetailBean.DataBean.ResourceListBean itemBean = mCourseWareList.get(position);

          // Only the exact lowercase extension "mp3" plays in JZVideoPlayerActivity as
          // ONLINE_AUDIO; for example, "MP3" goes to SeeCourseWareFileUtils instead.
          if ("mp3".equals(itemBean.getFilenameExtension())) {
            Intent intent = new Intent(this, JZVideoPlayerActivity.class);
            intent.putExtra(getString(R.string.media_type), getString(R.string.video_on_demand));
            intent.putExtra(getString(R.string.decode_type), getString(R.string.software));
            intent.putExtra(getString(R.string.video_path), itemBean.getResourcePath());
            intent.putExtra("where", Constants.ONLINE_AUDIO);
            intent.putExtra(getString(R.string.video_name), itemBean.getResourceName());
            intent.putExtra("miccourseid", itemBean.getResourceId());
            startActivity(intent);
          } else {

            // Every other courseware file goes to SeeCourseWareFileUtils, with the resource path
            // passed in two argument positions and a fixed 0.
            SeeCourseWareFileUtils.courseWareItemClick(this, true, itemBean.getResourcePath(), itemBean.getFilenameExtension(), itemBean.getResourceName(),
                itemBean.getResourcePath(), 0, itemBean.getResourceId());
          }
        }

      } else {
        new HttpImpl().addStudentTaskReadRecord(taskId, mMicroClassList.get(position).getResourceId());
        tv.setText(UiUtil.getString(R.string.learned));
        mMicroClassList.get(position).setStudentReadState(1);
        if ("1".equals(mMicroClassList.get(position).getDeleteFlag())) {
          ToastUtil.showText(UiUtil.getString(R.string.video_already_delete));
        } else {
          // Micro classes always open in the player, tagged ONLINE_MIRCOURSE under "where", unlike
          // mp3 courseware, which uses ONLINE_AUDIO.
          Intent intent = new Intent(this, JZVideoPlayerActivity.class);
          intent.putExtra(getString(R.string.media_type), getString(R.string.video_on_demand));
          intent.putExtra(getString(R.string.decode_type), getString(R.string.software));
          intent.putExtra(getString(R.string.video_path), mMicroClassList.get(position).getResourcePath());
          intent.putExtra("where", Constants.ONLINE_MIRCOURSE);
          intent.putExtra(getString(R.string.video_name), mMicroClassList.get(position).getResourceName());
          intent.putExtra("miccourseid", mMicroClassList.get(position).getResourceId());
          startActivity(intent);
        }
      }
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Returns false for every key, back included, so no key event is reported as consumed; other
    // keys are neither handled here nor passed to super.
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        setResult(Constants.START_TASK_DETAIL_RESULT_CODE);
        finish();
    }
    return false;
  }
}
