/*
 * Shows a teacher's audio homework and lets the student either record, reorder and submit voice
 * answers, or replay answers already submitted along with the star rating. onCreate binds the
 * views and reads intent extras, and initView picks the mode from the "task_commit_state" extra: 1
 * loads the submitted files from the server into a TaskCommitAudioAdapter, any other value
 * collects local recordings from RecordVoiceButton into a VoiceAdapter. Both modes share one
 * JZAudioPlayer, driven through startAudio by item clicks, the previous/next callbacks and
 * playOnClickListener. The teacher's task request and the submitted-content request run side by
 * side, and two flags make the loading dialog close only after both have succeeded. Submitting
 * builds the file lists on a worker thread, posts them, and on success sets a result code and
 * finishes.
 */
package com.example.administrator.studentsclient.activity.hometask;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.adapter.hometask.TaskCommitAudioAdapter;
import com.example.administrator.studentsclient.adapter.personal.ImagePagerAdapter;
import com.example.administrator.studentsclient.adapter.personal.NoteImgAdapter;
import com.example.administrator.studentsclient.bean.hometask.AudioInfoBean;
import com.example.administrator.studentsclient.bean.hometask.NewTaskDetailBean;
import com.example.administrator.studentsclient.bean.hometask.StudentTaskCommitContentBean;
import com.example.administrator.studentsclient.bean.personal.SignMsgBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.common.HackyViewPager;
import com.example.administrator.studentsclient.ui.view.common.JZAudioPlayer;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopPromptCommonWindow;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.example.administrator.studentsclient.utils.audio.RecordVoiceButton;
import com.example.administrator.studentsclient.utils.audio.Voice;
import com.example.administrator.studentsclient.utils.audio.VoiceAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.neliveplayer.demo.receiver.NEPhoneCallStateObserver;
import com.netease.neliveplayer.demo.receiver.Observer;
import com.willy.ratingbar.ScaleRatingBar;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives the player's previous/next/error callbacks, clicks from the submitted-audio list, and
 * play and remove callbacks from the local recording list, so every playback change is routed
 * through this activity.
 */
public class AudioTaskActivity extends BaseActivity implements JZAudioPlayer.OnPlayListener,
        TaskCommitAudioAdapter.OnTaskItemClickListener, VoiceAdapter.OnAudioOperationListener {
    @BindView(R.id.sound_recording_ll)
    LinearLayout mSoundRecordingLl;
    @BindView(R.id.lv)
    SwipeMenuRecyclerView listView;
    @BindView(R.id.button_rec)
    RecordVoiceButton mBtRec;
    @BindView(R.id.jz_videoplayer_mp3)
    JZAudioPlayer jzAudioPlayer;
    @BindView(R.id.commit_audio_lv)
    ListView commitAudioLv;//提交的音频列表
    @BindView(R.id.task_commit_ll)
    LinearLayout taskCommitLl;
    @BindView(R.id.arrangement_task_content_tv)
    TextView taskArrangementContentTv;//老师布置的作业信息
    @BindView(R.id.image_text_sv)
    ScrollView imageTextSv;//老师布置的图文作业内容
    @BindView(R.id.teacher_arrangement_task_rv)
    SwipeMenuRecyclerView teacherArrangementTaskRv;//布置作业列表
    @BindView(R.id.only_image_ll)
    LinearLayout onlyImageLl;
    @BindView(R.id.img_hacky_pager)
    HackyViewPager imgHackyPager;//图片滑动预览
    @BindView(R.id.img_current_num_tv)
    TextView imgCurrentNumTv;//当前图片第几页
    @BindView(R.id.commit_content_ll)
    LinearLayout commitContentLl;
    @BindView(R.id.task_srb)
    ScaleRatingBar taskSrb;
    @BindView(R.id.evaluation_ll)
    LinearLayout evaluationLl;
    @BindView(R.id.online_play_ll)
    LinearLayout onlinePlayLl;
    @BindView(R.id.home_task_details_title_tv)
    TextView taskTitleTv;
    /**
     * Created only in the recording mode and stays null in the submitted mode, which is why
     * handlers check it for null before use.
     */
    private VoiceAdapter adapter;
    /**
     * Read from the "task_id" extra and sent with both loading requests, the submission and the
     * feedback screen intent.
     */
    private String taskId = "";//作业id
    /**
     * Covers the initial load. It is created in initView, so it must exist before onCreate shows
     * it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Shown while a submission is uploading and cancelled by each of the upload callbacks.
     */
    private LoadingDialog commitDialog;
    /**
     * Each flag is set when its own request succeeds. The first request to succeed leaves the
     * dialog open until the other has also succeeded.
     */
    private boolean isGetArrangementTaskSuccess;
    private boolean isGetCommitTaskSuccess;

    //学生提交的音频
    private List<StudentTaskCommitContentBean.DataBean.CommitFileInfoListBean> commitTaskAudioList;
    private TaskCommitAudioAdapter taskCommitAudioAdapter;
    //老师布置的作业
    private List<Object> teacherArrangementTaskList = new ArrayList<>();
    private NoteImgAdapter taskImgAdapter;//图片作业list
    private ImagePagerAdapter imagePagerAdapter;
    /**
     * Index of the image shown in the pager. previousImg and nextImg keep it between 0 and size-1,
     * and it starts at 0 to match setCurrentItem(0).
     */
    private int curImgPosition = 0;

    /**
     * The order matters: initView creates loadingDialog and may start the submitted-content
     * request, and only then is the dialog shown and the task detail request started.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_task);
        ButterKnife.bind(this);
        // Keeps the screen on while this window is visible, so it does not sleep during recording
        // or playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Created before initView because the submitted mode passes this list straight into its
        // adapter.
        commitTaskAudioList = new ArrayList<>();
        initView();
        //发起加载布置作业操作
        loadingDialog.showDialog();
        getTaskDetail();
    }

    /**
     * Reads the intent extras, sets up the teacher's image views and the player, then builds one
     * of two layouts depending on whether the task was already submitted.
     */
    private void initView() {
        taskId = getIntent().getStringExtra("task_id");
        taskTitleTv.setText(getIntent().getStringExtra("task_title"));
        commitDialog = new LoadingDialog(this, UiUtil.getString(R.string.submit_now), false);
        loadingDialog = new LoadingDialog(this, UiUtil.getString(R.string.loading_now), true);
        initTeacherArrangementView();
        //注册音视频电话监听
        NEPhoneCallStateObserver.getInstance().observeLocalPhoneObserver(localPhoneObserver, true);
        //控制全屏时的横竖屏
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        jzAudioPlayer.setOnPlayListener(this);
        jzAudioPlayer.fullscreenButton.setVisibility(View.INVISIBLE);
        //设置重新播放
        jzAudioPlayer.startButton.setOnClickListener(playOnClickListener);
        // A value of 1 means the task is already submitted. A missing extra defaults to 0, which
        // selects the recording mode.
        if (1 == (getIntent().getIntExtra("task_commit_state", 0))) {
            // Star count passed by the caller and shown read-only in the rating bar. It defaults
            // to 0 stars.
            int startNum = getIntent().getIntExtra("task_start_num", 0);

            evaluationLl.setVisibility(View.VISIBLE);
            taskSrb.setRating(startNum);

            taskCommitLl.setVisibility(View.GONE);
            mSoundRecordingLl.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            commitContentLl.setVisibility(View.VISIBLE);
            taskCommitAudioAdapter = new TaskCommitAudioAdapter(AudioTaskActivity.this, commitTaskAudioList);
            commitAudioLv.setAdapter(taskCommitAudioAdapter);
            taskCommitAudioAdapter.setOnTaskItemClickListener(this);
            // Runs at the same time as getTaskDetail, which onCreate starts right after initView
            // returns.
            getStudentTaskCommitContent();
        } else {
            // No submitted-content request runs in this mode, so the flag is preset and
            // getTaskDetail's success alone closes the loading dialog.
            isGetCommitTaskSuccess = true;
            taskCommitLl.setVisibility(View.VISIBLE);
            evaluationLl.setVisibility(View.GONE);
            mSoundRecordingLl.setVisibility(View.VISIBLE);
            commitContentLl.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            adapter = new VoiceAdapter(this);
            listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            listView.setAdapter(adapter);
            adapter.setOnAudioOperationListener(this);
            // Long-press dragging reorders recordings through mItemMoveListener, and that order is
            // the order used at submission.
            listView.setLongPressDragEnabled(true);
            listView.setOnItemMoveListener(mItemMoveListener);
            listView.setOnItemStateChangedListener(mStateChangedListener);
            listView.getItemAnimator().setRemoveDuration(250);
            listView.getItemAnimator().setAddDuration(250);
            listView.getItemAnimator().setChangeDuration(350);
            mSoundRecordingLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Caps recordings at three: with three already in the list, a tap only shows a
                    // toast.
                    if (adapter.getDataSize() >= 3) {
                        ToastUtil.showText(UiUtil.getString(R.string.most_record_three_article));
                        return;
                    }
                    // Debounces rapid taps by key. Any playback is paused before recording starts,
                    // so the player does not play over the microphone.
                    if (PreventContinuousClicksUtils.isClickable("task_video_recording_click")) {
                        //开始录音前暂停音频的播放
                        pauseAudio();
                        mBtRec.startRecord();
                    }
                }
            });
            mBtRec.setEnrecordVoiceListener(new RecordVoiceButton.EnRecordVoiceListener() {
                @Override
                public void onFinishRecord(long length, String strLength, String filePath) {
                    // Each finished recording is appended to the end of the list, and the player
                    // row becomes visible.
                    adapter.add(new Voice(length, strLength, filePath));
                    onlinePlayLl.setVisibility(View.VISIBLE);
                    // The player is set up only for the first recording. Adding a second or third
                    // leaves the player on whatever it already holds.
                    if (adapter != null && adapter.getData().size() == 1) {
                        JZVideoPlayerManager.completeAll();
                        // The duration string is passed where the player takes its title, so local
                        // recordings show their length instead of a name.
                        jzAudioPlayer.setUp(adapter.getData().get(0).getFilePath(),
                                JZVideoPlayer.SCREEN_WINDOW_NORMAL,
                                adapter.getData().get(0).getStrLength());
                    }
                }
            });
        }
    }

    /**
     * Builds the two views over teacherArrangementTaskList: a two-column grid used when the task
     * has text, and a button-driven pager used when it has images only.
     */
    private void initTeacherArrangementView() {
        taskImgAdapter = new NoteImgAdapter(this, teacherArrangementTaskList, new NoteImgAdapter.OnRemoveListener() {
            @Override
            public void onRemove(int pos) {
            }
        }, new NoteImgAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                if (PreventContinuousClicksUtils.isClickable("task_teacher_arrangement_image")) {
                    // Builds a preview list from every image path and opens the external preview
                    // at the tapped position.
                    List<LocalMedia> localMediaList = new ArrayList<>();
                    for (Object url : teacherArrangementTaskList) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath((String) url);
                        localMedia.setPosition(position);
                        localMediaList.add(localMedia);
                    }
                    PictureSelector.create(AudioTaskActivity.this).externalPicturePreview(position, localMediaList);
                }
            }
        });

        // Vertical scrolling is turned off so the grid lays out its full height inside the
        // imageTextSv ScrollView instead of scrolling by itself.
        GridLayoutManager imgLayoutManager = new GridLayoutManager(this, 2,
                LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        teacherArrangementTaskRv.setLayoutManager(imgLayoutManager);
        teacherArrangementTaskRv.setHasFixedSize(true);
        teacherArrangementTaskRv.setAdapter(taskImgAdapter);

        imagePagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), teacherArrangementTaskList);
        // The pager is moved only by previousImg and nextImg, which keep curImgPosition and the
        // page counter in step with it.
        imgHackyPager.setNoScroll(true);
        imgHackyPager.setAdapter(imagePagerAdapter);
        imgHackyPager.setCurrentItem(0);
        imgHackyPager.setClickable(false);
    }

    /**
     * Handles the back, image zoom, previous and next image, submit and feedback taps. Most of
     * these actions are debounced by their own keys.
     */
    @OnClick({R.id.task_commit_ll, R.id.feedback_ll, R.id.back_tv, R.id.previous_img_btn,
            R.id.next_img_btn, R.id.click_view_fl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.back_tv:
                backOperation();
                break;
            //放大图片
            case R.id.click_view_fl:
                if (PreventContinuousClicksUtils.isClickable("task_audio_click_view_fl")) {
                    // With no images loaded, tapping the image area does nothing.
                    if (teacherArrangementTaskList.size() > 0) {
                        onHomeworkDetailImgClick(imgHackyPager.getCurrentItem());
                    }
                }
                break;
            //上一页
            case R.id.previous_img_btn:
                previousImg();
                break;
            //下一页
            case R.id.next_img_btn:
                nextImg();
                break;
            case R.id.task_commit_ll:
                // Submitting needs at least one recording. In the submitted mode adapter is null,
                // so this branch only shows the toast.
                if (adapter == null || adapter.getData().size() <= 0) {
                    ToastUtil.showText(UiUtil.getString(R.string.please_record_audio_task));
                    return;
                }
                if (PreventContinuousClicksUtils.isClickable("task_audio_commit")) {
                    // Asks for confirmation first. commitWindow is kept in a field because
                    // onKeyDown ignores back while this popup is showing.
                    commitWindow = new ShowPopPromptCommonWindow(this, Constants.NOT_OUTSIDE_TOUCHABLE,
                            UiUtil.getString(R.string.whether_sure_commit_task),
                            UiUtil.getString(R.string.selector_time_ok),
                            UiUtil.getString(R.string.selector_time_cancel), new ShowPopPromptCommonWindow.ExitInterface() {
                        @Override
                        public void exit() {
                            commitWindow.canclePopUpWindow();
                            commitDialog.showDialog();
                            // Playback is paused before the upload, and the upload runs on
                            // CommitDataThread with the adapter's current list, in the order after
                            // any drags.
                            pauseAudio();
                            new CommitDataThread(adapter.getData()).start();

                        }
                    }, new ShowPopPromptCommonWindow.ReAnswerInterface() {
                        @Override
                        public void reAnswer() {
                            commitWindow.canclePopUpWindow();
                        }
                    });
                    commitWindow.showAtLocationPopupWindow();
                }
                break;
            case R.id.feedback_ll:
                if (PreventContinuousClicksUtils.isClickable("task_audio_feedback_ll")) {
                    //跳转到点评界面
                    pauseAudio();
                    // Opens the feedback screen for the same task, with any playback paused first.
                    Intent intent = new Intent(this, TaskFeedbackActivity.class);
                    intent.putExtra("task_id", taskId);
                    startActivity(intent);
                }
                break;
        }
    }

    //布置作业图片放大
    public void onHomeworkDetailImgClick(int pos) {
        if (teacherArrangementTaskList.size() > 0) {
            List<LocalMedia> localMediaList = new ArrayList<>();
            for (int i = 0; i < teacherArrangementTaskList.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                if (teacherArrangementTaskList.get(i) != null)
                    localMedia.setPath(teacherArrangementTaskList.get(i).toString());
                else {
                    localMedia.setPath("");

                }
                localMedia.setPosition(i);
                localMediaList.add(localMedia);
            }
            PictureSelector.create(AudioTaskActivity.this).externalPicturePreview(pos, localMediaList);
        }
    }

    /**
     * Example: with 5 images and curImgPosition 2, the index becomes 1 and the counter shows page
     * 2 of 5. At index 0 it only shows the first-image toast.
     */
    private void previousImg() {
        if (curImgPosition <= 0) {
            ToastUtil.showText(UiUtil.getString(R.string.first_img));
        } else {
            curImgPosition--;
            imgHackyPager.setCurrentItem(curImgPosition);
            imgCurrentNumTv.setText(String.format(UiUtil.getString(R.string.number), curImgPosition + 1,
                    teacherArrangementTaskList.size()));
        }
    }

    /**
     * With an empty list the bound is -1, so index 0 is already at or past it and the last-image
     * toast is shown instead of moving.
     */
    private void nextImg() {
        if (curImgPosition >= (teacherArrangementTaskList.size() - 1)) {
            ToastUtil.showText(UiUtil.getString(R.string.last_img));
        } else {
            curImgPosition++;
            imgHackyPager.setCurrentItem(curImgPosition);
            imgCurrentNumTv.setText(String.format(UiUtil.getString(R.string.number), curImgPosition + 1,
                    teacherArrangementTaskList.size()));
        }
    }

    //获取教师布置的作业详情
    private void getTaskDetail() {
        // Loads the teacher's task. When the text is empty, only the image pager is shown.
        // Otherwise the text is shown with the image grid below it.
        new HttpImpl().getTeacherArrangementTaskContent(new HttpInterface() {
            @Override
            public void success(String response) {
                // Set before parsing, so a response that fails to parse or reports failure still
                // counts as finished for closing the dialog.
                isGetArrangementTaskSuccess = true;
                if (StringUtil.isNotEmpty(response, true)) {
                    NewTaskDetailBean bean = new Gson().fromJson(response, NewTaskDetailBean.class);
                    // Skips all view updates if the activity is already finishing, and also when
                    // meta is missing or not successful.
                    if (!isFinishing() && bean != null && bean.getMeta() != null && bean.getMeta().isSuccess()
                            && bean.getData() != null) {
                        if (TextUtils.isEmpty(bean.getData().getTaskContent())) {
                            //隐藏老师布置作业和图片列表
                            imageTextSv.setVisibility(View.GONE);
                            taskArrangementContentTv.setVisibility(View.GONE);
                            teacherArrangementTaskRv.setVisibility(View.GONE);
                            if (bean.getData().getResourceList() != null && bean.getData().getResourceList().size() > 0) {
                                onlyImageLl.setVisibility(View.VISIBLE);
                                initTeacherArrangementTaskList(bean.getData().getResourceList());
                                // The pager adapter is given the refreshed list again and then
                                // notified, so its page count follows the new images.
                                imagePagerAdapter.setUrlList(teacherArrangementTaskList);
                                imagePagerAdapter.notifyDataSetChanged();
                                //设置当前页数1或0
                                imgCurrentNumTv.setText(String.format(UiUtil.getString(R.string.number),
                                        teacherArrangementTaskList.size() > 0 ? 1 : 0, teacherArrangementTaskList.size()));
                            } else {
                                onlyImageLl.setVisibility(View.GONE);
                                teacherArrangementTaskRv.setVisibility(View.GONE);
                            }
                        } else {//显示布置的图文作业内容
                            //显示布置信息
                            taskArrangementContentTv.setVisibility(View.VISIBLE);
                            taskArrangementContentTv.setText(bean.getData().getTaskContent());
                            imageTextSv.setVisibility(View.VISIBLE);
                            if (bean.getData().getResourceList() != null && bean.getData().getResourceList().size() > 0) {
                                //显示老师布置作业和图片列表
                                teacherArrangementTaskRv.setVisibility(View.VISIBLE);
                                onlyImageLl.setVisibility(View.GONE);
                                initTeacherArrangementTaskList(bean.getData().getResourceList());
                                // The grid adapter already holds this same list object, so
                                // notifying it is enough to show the refilled paths.
                                taskImgAdapter.notifyDataSetChanged();
                            } else {
                                onlyImageLl.setVisibility(View.GONE);
                                teacherArrangementTaskRv.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                // Closes the dialog only if the other request has also succeeded. fail and
                // netError close it at once, whatever state the other request is in.
                if (isGetCommitTaskSuccess)
                    loadingDialog.cancelDialog();
            }

            @Override
            public void fail(String message) {
                loadingDialog.cancelDialog();
            }

            @Override
            public void netError() {
                loadingDialog.cancelDialog();
            }
        }, taskId);
    }

    //初始化老师布置作业图片列表数据
    private void initTeacherArrangementTaskList(List<NewTaskDetailBean.DataBean.ResourceListBean> resourceListBeanList) {
        if (teacherArrangementTaskList == null)
            teacherArrangementTaskList = new ArrayList<>();
        else
            teacherArrangementTaskList.clear();

        for (NewTaskDetailBean.DataBean.ResourceListBean resourceListBean : resourceListBeanList) {
            teacherArrangementTaskList.add(resourceListBean.getResourcePath());
        }
    }

    //获取学生完成音频作业信息
    private void getStudentTaskCommitContent() {
        // Loads the student's submitted files. If there are any, the player row is shown and the
        // first item is selected. A successful response with no files hides the row.
        new HttpImpl().getStudentTaskCommitContent(new HttpInterface() {
            @Override
            public void success(String response) {
                isGetCommitTaskSuccess = true;
                if (StringUtil.isNotEmpty(response, true)) {
                    StudentTaskCommitContentBean bean = new Gson().fromJson(response, StudentTaskCommitContentBean.class);
                    if (!isFinishing() && bean != null && bean.getMeta() != null && bean.getMeta().isSuccess()
                            && bean.getData() != null && bean.getData().getCommitFileInfoList() != null && bean.getData().getCommitFileInfoList().size() > 0) {
                        onlinePlayLl.setVisibility(View.VISIBLE);
                        if (commitTaskAudioList == null)
                            commitTaskAudioList = new ArrayList<>();
                        else
                            commitTaskAudioList.clear();
                        commitTaskAudioList.addAll(bean.getData().getCommitFileInfoList());
                        // The adapter is given the refreshed list, and item 0 is marked selected
                        // so it matches what playOnClickListener plays first.
                        taskCommitAudioAdapter.setCommitTaskList(commitTaskAudioList);
                        taskCommitAudioAdapter.setSelectedPosition(0);
                    } else
                        onlinePlayLl.setVisibility(View.INVISIBLE);
                }
                // Closes the dialog only if the teacher-task request has also succeeded. The fail
                // and netError paths close it right away.
                if (isGetArrangementTaskSuccess)
                    loadingDialog.cancelDialog();
            }

            @Override
            public void fail(String message) {
                loadingDialog.cancelDialog();
            }

            @Override
            public void netError() {
                loadingDialog.cancelDialog();
            }
        }, taskId);
    }

    /**
     * Unregisters the phone observer, releases every player and stops the progress timer, so no
     * playback or timer outlives the screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        NEPhoneCallStateObserver.getInstance().observeLocalPhoneObserver(localPhoneObserver, false);
        JZVideoPlayer.releaseAllVideos();
        jzAudioPlayer.cancelProgressTimer();
    }

    /**
     * A drag swaps the two items in VoiceAdapter, so the order in the data always matches the
     * order on screen and is the order used for submission.
     */
    OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            int fromPosition = srcHolder.getAdapterPosition();
            int toPosition = targetHolder.getAdapterPosition();
            adapter.swapUrlList(fromPosition, toPosition);
            return true;// 返回true表示处理了并可以换位置，返回false表示你没有处理并不能换位置。
        }

        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {

        }
    };

    /**
     * While an item is being dragged it is enlarged to 110% and the phone vibrates for 50 ms. It
     * goes back to normal size when the item returns to idle.
     */
    private OnItemStateChangedListener mStateChangedListener = new OnItemStateChangedListener() {
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            if (actionState == OnItemStateChangedListener.ACTION_STATE_DRAG) {
                viewHolder.itemView.setScaleX(1.1f);
                viewHolder.itemView.setScaleY(1.1f);
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                assert vibrator != null;
                vibrator.vibrate(50);
            } else if (actionState == OnItemStateChangedListener.ACTION_STATE_SWIPE) {
            } else if (actionState == OnItemStateChangedListener.ACTION_STATE_IDLE) {
                viewHolder.itemView.setScaleX(1.0f);
                viewHolder.itemView.setScaleY(1.0f);
            }
        }
    };

    /**
     * Plays a local recording when it is tapped, with repeat taps debounced.
     */
    @Override
    public void onLocalAudioItemClick(String audioPath, String audioName) {
        if (PreventContinuousClicksUtils.isClickable("task_local_audio_item_click")
                ) {
            startAudio(audioPath, audioName);
        }
    }

    /**
     * When the recording being played is deleted, the player is paused, reset and released, then
     * set up with the next recording if one is given. Otherwise it stays released.
     */
    @Override
    public void onAudioRemove(boolean isClearAllAudio, boolean isDeletePlaying, String nextAudioPath, String nextAudioName) {
        //点击删除而且正在播放列表中的音频时播放列表中的下一首音频
        if (jzAudioPlayer != null && isDeletePlaying) {
            //暂停音频
            pauseAudio();
            //重置播放时间
            jzAudioPlayer.resetProgressAndTime();
            JZVideoPlayer.releaseAllVideos();
            jzAudioPlayer.cancelProgressTimer();
            if (nextAudioPath != null) {
                jzAudioPlayer.setUp(nextAudioPath,
                        JZVideoPlayer.SCREEN_WINDOW_NORMAL, nextAudioName);
            }
        }
        // When the last recording is removed, the player row is hidden but keeps its space in the
        // layout.
        if (isClearAllAudio) {
            onlinePlayLl.setVisibility(View.INVISIBLE);
        }
    }

    //暂停正在播放的音频
    private void pauseAudio() {
        if (jzAudioPlayer != null) {
            //播放中
            if (jzAudioPlayer.currentState == Constants.CURRENT_STATE_PLAYING) {
                jzAudioPlayer.onEvent(Constants.ON_CLICK_PAUSE);
                JZMediaManager.pause();
                jzAudioPlayer.onStatePause();
            }
        }
    }

    /**
     * Builds the upload lists off the UI thread, then sends the recordings with a matching list of
     * name and length entries.
     */
    private class CommitDataThread extends Thread {

        private List<Voice> data;

        public CommitDataThread(List<Voice> data) {

            this.data = data;
        }

        @Override
        public void run() {
            List<String> audioList = new ArrayList<>();
            List<AudioInfoBean> audioInfoList = new ArrayList<>();
            // The two lists are filled in the same order, one entry per recording, so the Nth path
            // matches the Nth info. For example, "/sdcard/rec/a1.amr" is given the file name
            // "a1.amr".
            for (Voice audioBean : data) {
                audioList.add(audioBean.getFilePath());
                AudioInfoBean audioInfoBean = new AudioInfoBean();
                audioInfoBean.setFileName(new File(audioBean.getFilePath()).getName());
                audioInfoBean.setAudioLength(audioBean.getStrLength());
                audioInfoList.add(audioInfoBean);
            }
            new HttpImpl().postImageTextTask(taskId, "", audioList, true, audioInfoList, new HttpInterface() {
                @Override
                public void success(String response) {
                    // Results are posted to the UI thread because they show toasts, close the
                    // dialog and may finish the activity.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only a parsed response with successful meta counts as success. Then
                            // the caller gets START_TASK_DETAIL_RESULT_CODE and the screen closes.
                            // Every other outcome shows the failure toast, and the dialog is
                            // cancelled in all cases.
                            SignMsgBean resultBean = new Gson().fromJson(response, SignMsgBean.class);
                            if (resultBean != null && resultBean.getMeta() != null && resultBean.getMeta().isSuccess()) {
                                ToastUtil.showText(UiUtil.getString(R.string.commit_sucess));
                                setResult(Constants.START_TASK_DETAIL_RESULT_CODE);
                                //关闭界面
                                finish();

                            } else {
                                ToastUtil.showText(UiUtil.getString(R.string.commit_fail));
                            }
                            commitDialog.cancelDialog();
                        }
                    });
                }

                @Override
                public void fail(String message) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showText(UiUtil.getString(R.string.commit_fail));
                            commitDialog.cancelDialog();
                        }
                    });
                }

                @Override
                public void netError() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showText(UiUtil.getString(R.string.commit_fail));
                            commitDialog.cancelDialog();
                        }
                    });
                }
            });

        }

    }

    /**
     * Shows a toast when playback fails to load. The player keeps its error state, which the play
     * button treats as restart.
     */
    @Override
    public void onPlayError() {
        ToastUtil.showText(UiUtil.getString(R.string.video_loading_failed));
    }

    /**
     * Asks the active mode's adapter for the previous item. A null result means the current item
     * is already the first. Submitted items are titled by file name, local ones by duration.
     */
    @Override
    public void onLastPlay() {
        if (PreventContinuousClicksUtils.isClickable("task_audio_last_path"))
            if (1 == (getIntent().getIntExtra("task_commit_state", 0))) {
                if (taskCommitAudioAdapter != null) {
                    StudentTaskCommitContentBean.DataBean.CommitFileInfoListBean itemData = taskCommitAudioAdapter.getLastAudioPath();
                    if (itemData != null) {
                        startAudio(itemData.getFilePath(), itemData.getFileName());
                    } else
                        ToastUtil.showText(UiUtil.getString(R.string.first_audio));
                }
            } else {
                if (adapter != null) {
                    Voice itemData = adapter.getLastAudioPath();
                    if (itemData != null) {
                        startAudio(itemData.getFilePath(), itemData.getStrLength());
                    } else
                        ToastUtil.showText(UiUtil.getString(R.string.first_audio));
                }
            }
    }

    /**
     * Mirrors onLastPlay for the following item. A null result means the current item is already
     * the last.
     */
    @Override
    public void onNextPlay() {
        if (PreventContinuousClicksUtils.isClickable("task_audio_next_path"))
            if (1 == (getIntent().getIntExtra("task_commit_state", 0))) {
                if (taskCommitAudioAdapter != null) {
                    StudentTaskCommitContentBean.DataBean.CommitFileInfoListBean itemData = taskCommitAudioAdapter.getNextAudioPath();
                    if (itemData != null)
                        startAudio(itemData.getFilePath(), itemData.getFileName());
                    else
                        ToastUtil.showText(UiUtil.getString(R.string.last_audio));
                }
            } else {
                if (adapter != null) {
                    Voice itemData = adapter.getNextAudioPath();
                    if (itemData != null)
                        startAudio(itemData.getFilePath(), itemData.getStrLength());
                    else
                        ToastUtil.showText(UiUtil.getString(R.string.last_audio));

                }
            }
    }

    /**
     * The order matters: setUp loads the source and title, startVideo begins playback, and the
     * start-icon event then notifies the player's listeners.
     */
    private void startAudio(String audioUrl, String audioName) {
        jzAudioPlayer.setUp(audioUrl, JZVideoPlayer.SCREEN_WINDOW_NORMAL, audioName);
        jzAudioPlayer.startVideo();
        jzAudioPlayer.onEvent(Constants.ON_CLICK_START_ICON);
    }

    /**
     * Play-button state machine. Normal starts the loaded source. Initialization plays the first
     * item of the active mode's list. Playing pauses, paused resumes, and completed or error
     * restarts. Every state needs a Wi-Fi connection first, local recordings included.
     */
    private View.OnClickListener playOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!JZUtils.isWifiConnected(AudioTaskActivity.this)) {
                ToastUtil.showText(UiUtil.getString(R.string.net_error));
            } else {
                if (jzAudioPlayer.currentState == Constants.CURRENT_STATE_NORMAL) {
                    jzAudioPlayer.startVideo();
                    jzAudioPlayer.onEvent(Constants.ON_CLICK_START_ICON);
                } else if (jzAudioPlayer.currentState == Constants.CURRENT_STATE_INITIALIZATION) {
                    if (1 == (getIntent().getIntExtra("task_commit_state", 0))) {
                        if (commitTaskAudioList != null && commitTaskAudioList.size() > 0) {
                            startAudio(commitTaskAudioList.get(0).getFilePath(), commitTaskAudioList.get(0).getFileName());
                        }
                    } else {
                        if (adapter != null && adapter.getData().size() > 0) {
                            startAudio(adapter.getData().get(0).getFilePath(), adapter.getData().get(0).getStrLength());
                        }
                    }
                } else if (jzAudioPlayer.currentState == Constants.CURRENT_STATE_PLAYING) {//播放中，点击暂停
                    jzAudioPlayer.onEvent(Constants.ON_CLICK_PAUSE);
                    JZMediaManager.pause();
                    jzAudioPlayer.onStatePause();
                } else if (jzAudioPlayer.currentState == Constants.CURRENT_STATE_PAUSE) {//暂停中，点击继续播放
                    jzAudioPlayer.onEvent(Constants.ON_CLICK_RESUME);
                    JZMediaManager.start();
                    jzAudioPlayer.onStatePlaying();
                } else if (jzAudioPlayer.currentState == Constants.CURRENT_STATE_AUTO_COMPLETE
                        || jzAudioPlayer.currentState == Constants.CURRENT_STATE_ERROR) {
                    jzAudioPlayer.startVideo();
                    jzAudioPlayer.onEvent(Constants.ON_CLICK_START_ICON);
                }
            }
        }
    };


    /**
     * Plays a submitted file when it is tapped, with repeat taps debounced.
     */
    @Override
    public void OnTaskItemClick(String audioPath, String audioName) {
        if (PreventContinuousClicksUtils.isClickable("task_audio_item_click")) {
            startAudio(audioPath, audioName);
        }
    }

    /**
     * Both a ringing call and the return to idle release every player, so playback stops and must
     * be started again by the user.
     */
    Observer<Integer> localPhoneObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer phoneState) {
            if (phoneState == TelephonyManager.CALL_STATE_IDLE) {//挂断
                JZVideoPlayer.releaseAllVideos();
            } else if (phoneState == TelephonyManager.CALL_STATE_RINGING) {//来电
                JZVideoPlayer.releaseAllVideos();
            }
        }
    };

    /**
     * Set when the submit confirmation is created. onKeyDown checks it, and while it is null back
     * goes straight to backOperation.
     */
    private ShowPopPromptCommonWindow commitWindow;
    private ShowPopPromptCommonWindow promptCommonWindow;

    /**
     * Returns false without calling super, so the default back handling does not run and leaving
     * goes only through backOperation. While the submit popup is showing, back is ignored.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (commitWindow == null || !commitWindow.isShow()) {
                backOperation();
            }
        }
        return false;
    }

    //点击返回提醒操作
    private void backOperation() {
        if (adapter != null && adapter.getData().size() > 0) {
            promptCommonWindow = new ShowPopPromptCommonWindow(this, Constants.POP_ALL,
                    UiUtil.getString(R.string.give_up_commit_task), new ShowPopPromptCommonWindow.ExitInterface() {
                @Override
                public void exit() {
                    promptCommonWindow.canclePopUpWindow();
                    finish();
                }
            });
            promptCommonWindow.showAtLocationPopupWindow();
        } else
            finish();
    }
}
