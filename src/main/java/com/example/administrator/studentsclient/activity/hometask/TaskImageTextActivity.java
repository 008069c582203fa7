/*
 * Shows a teacher's image/text homework and, based on the task_commit_state intent extra, either
 * lets the student compose a text-plus-images answer or shows the answer already submitted with
 * its star rating. onCreate binds the views, initView picks the mode and builds the adapters, and
 * getTaskDetail fetches the assignment. In submitted mode getStudentTaskCommitContent fetches the
 * answer as well, and two flags decide which success callback dismisses loadingDialog. The picked
 * images live in selectList, which ImgAdapter, onActivityResult, backOperation and
 * CommitDataThread all share. CommitDataThread copies and compresses the images off the main
 * thread, posts them, and hands each result back through runOnUiThread.
 */
package com.example.administrator.studentsclient.activity.hometask;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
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
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopPromptCommonWindow;
import com.example.administrator.studentsclient.utils.FileUtil;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.willy.ratingbar.ScaleRatingBar;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发送件图文作业
 */

public class TaskImageTextActivity extends BaseActivity {

    /**
     * Images picked for the answer. ImgAdapter keeps this same list instance, so onActivityResult
     * clears and refills it rather than assigning a new list, and CommitDataThread reads it when
     * submitting.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Resource paths of the teacher's assignment. The grid adapter and the pager adapter are both
     * built on this reference, so initTeacherArrangementTaskList refills it in place. imgItemClick
     * casts each entry to String.
     */
    private List<Object> teacherArrangementTaskList = new ArrayList<>();

    @BindView(R.id.task_title_tv)
    TextView taskTitleTv;

    @BindView(R.id.teacher_arrangement_task_rv)
    SwipeMenuRecyclerView teacherArrangementTaskRv;

    @BindView(R.id.img_hacky_pager)
    HackyViewPager imgHackyPager;

    @BindView(R.id.img_current_num_tv)
    TextView imgCurrentNumTv;

    @BindView(R.id.image_text_sv)
    ScrollView imageTextSv;

    @BindView(R.id.teacher_arrangement_task_content_tv)
    TextView arrangementContentTv;

    @BindView(R.id.image_content_rv)
    RecyclerView imageCommitRv;

    @BindView(R.id.evaluation_ll)
    LinearLayout evaluationLl;

    @BindView(R.id.input_content_et)
    EditText inputContentEt;

    @BindView(R.id.task_srb)
    ScaleRatingBar taskSrb;

    @BindView(R.id.only_image_ll)
    LinearLayout onlyImageLl;

    @BindView(R.id.commit_content_title_tv)
    TextView commitContentTitleTv;

    @BindView(R.id.commit_content_tv)
    TextView commitContentTv;

    @BindView(R.id.commit_task_img_smrv)
    SwipeMenuRecyclerView commitTaskImgSmrv;

    @BindView(R.id.task_commit_ll)
    LinearLayout taskCommitLl;

    private ImgAdapter selectedImageAdapter;
    private NoteImgAdapter commitTaskImgAdapter;

    /**
     * File paths of an answer already submitted, shown by commitTaskImgAdapter; it is filled only
     * in submitted mode.
     */
    private List<Object> commitTaskList = new ArrayList<>();
    private NoteImgAdapter taskImgAdapter;
    private ImagePagerAdapter imagePagerAdapter;
    /**
     * Page index shown in imgHackyPager, changed only by previousImg and nextImg, which keep it
     * between 0 and size - 1 while the list is non-empty.
     */
    private int curImgPosition = 0;
    /**
     * Stays "" until initView reads the task_id extra; it is used by both requests, the homework
     * file directory, the submission and the feedback screen.
     */
    private String taskId = "";
    private LoadingDialog loadingDialog;
    /**
     * Completion flags for the two detail requests: whichever success callback runs second sees
     * the other flag set and cancels loadingDialog. In compose mode initView sets
     * isGetCommitTaskSuccess up front because only one request is made.
     */
    private boolean isGetArrangementTaskSuccess;
    private boolean isGetCommitTaskSuccess;
    private ShowPopPromptCommonWindow promptCommonWindow;
    /**
     * Submission confirmation popup; onKeyDown checks it so that Back is ignored while it is
     * showing.
     */
    private ShowPopPromptCommonWindow commitWindow;
    /**
     * Shown just before CommitDataThread starts; each of the thread's three result callbacks
     * cancels it.
     */
    private LoadingDialog commitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_image_text);
        ButterKnife.bind(this);
        // initView must run first because getTaskDetail sends taskId and its callbacks use the
        // adapters that initView creates.
        initView();
        getTaskDetail();
    }

    private void initView() {
        taskId = getIntent().getStringExtra("task_id");
        taskTitleTv.setText(getIntent().getStringExtra("task_title"));
        commitDialog = new LoadingDialog(this, UiUtil.getString(R.string.submit_now), false);
        loadingDialog = new LoadingDialog(this, UiUtil.getString(R.string.loading_now), true);

//     初始化老师布置作业View
        initTeacherArrangementView();

        // State 1 selects submitted mode: the commit bar and input views are hidden, and the
        // evaluation, submitted text and submitted image grid are shown. Any other value,
        // including a missing extra (default 0), selects compose mode.
        if (1 == getIntent().getIntExtra("task_commit_state", 0)) {
            taskCommitLl.setVisibility(View.GONE);
            evaluationLl.setVisibility(View.VISIBLE);
            commitContentTitleTv.setVisibility(View.VISIBLE);
            commitContentTv.setVisibility(View.VISIBLE);
            inputContentEt.setVisibility(View.GONE);
            commitTaskImgSmrv.setVisibility(View.VISIBLE);
            imageCommitRv.setVisibility(View.GONE);
            // Star rating comes from task_start_num, or 0 when the extra is absent.
            int startNum = getIntent().getIntExtra("task_start_num", 0);
            taskSrb.setRating(startNum);

            // The removal callback is empty, so submitted images cannot be removed here.
            commitTaskImgAdapter = new NoteImgAdapter(this, commitTaskList, new NoteImgAdapter.OnRemoveListener() {
                @Override
                public void onRemove(int pos) {
                }
            }, new NoteImgAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Each grid uses its own throttle key, so a tap here is not blocked by a
                    // recent tap on another control.
                    if (PreventContinuousClicksUtils.isClickable("task_image_commit_img")) {
                        imgItemClick(commitTaskList, position);
                    }
                }
            });
            // Three-column grid with vertical scrolling turned off, so it does not scroll on its
            // own.
            GridLayoutManager imgLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            commitTaskImgSmrv.setLayoutManager(imgLayoutManager);
            commitTaskImgSmrv.setHasFixedSize(true);
            commitTaskImgSmrv.setAdapter(commitTaskImgAdapter);
            // Only this branch makes the second request; isGetCommitTaskSuccess stays false until
            // it succeeds.
            getStudentTaskCommitContent();
        } else {
            // No submitted content is loaded in this mode, so it is marked done and
            // getTaskDetail's success alone closes the loading dialog.
            isGetCommitTaskSuccess = true;
            taskCommitLl.setVisibility(View.VISIBLE);
            evaluationLl.setVisibility(View.GONE);
            commitContentTitleTv.setVisibility(View.GONE);
            commitContentTv.setVisibility(View.GONE);
            inputContentEt.setVisibility(View.VISIBLE);
            commitTaskImgSmrv.setVisibility(View.GONE);
            imageCommitRv.setVisibility(View.VISIBLE);

            // Applies inputFilter, which rejects any text matched by StringUtil.isMatcher and caps
            // the length at Constants.MAX_INPUT.
            inputContentEt.setFilters(new InputFilter[]{inputFilter});

            // Passes the activity's own selectList, so changes made in either place are seen by
            // both.
            selectedImageAdapter = new ImgAdapter(this, selectList);
            GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            imageCommitRv.setLayoutManager(layoutManager);
            imageCommitRv.setHasFixedSize(true);
            imageCommitRv.setAdapter(selectedImageAdapter);
        }
    }

    /**
     * 初始化老师布置作业View
     */
    private void initTeacherArrangementView() {

        // Teacher images are read-only: the removal callback is empty, and a tap opens the preview
        // for that position.
        taskImgAdapter = new NoteImgAdapter(this, teacherArrangementTaskList, new NoteImgAdapter.OnRemoveListener() {
            @Override
            public void onRemove(int pos) {
            }
        }, new NoteImgAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                if (PreventContinuousClicksUtils.isClickable("task_image_teacher_arrangement_image")) {
                    imgItemClick(teacherArrangementTaskList, position);
                }
            }
        });
        // Two-column grid with vertical scrolling turned off, so it does not scroll on its own.
        GridLayoutManager imgLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        teacherArrangementTaskRv.setLayoutManager(imgLayoutManager);
        teacherArrangementTaskRv.setHasFixedSize(true);
        teacherArrangementTaskRv.setAdapter(taskImgAdapter);

        // The pager shares the same list as the grid; getTaskDetail shows it, instead of the grid,
        // when the task has images but no text.
        imagePagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), teacherArrangementTaskList);
        imgHackyPager.setNoScroll(true);
        imgHackyPager.setAdapter(imagePagerAdapter);
        // Starts on page 0, matching the initial curImgPosition.
        imgHackyPager.setCurrentItem(0);
        imgHackyPager.setClickable(false);
    }

    /**
     * Builds a preview list from the given paths; each entry is created with the tapped position.
     * Entries are cast to String, so the list must hold Strings.
     */
    private void imgItemClick(List<Object> urls, int position) {
        List<LocalMedia> localMediaList = new ArrayList<>();
        for (Object url : urls) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath((String) url);
            localMedia.setPosition(position);
            localMediaList.add(localMedia);
        }
        PictureSelector.create(this).externalPicturePreview(position, localMediaList);
    }

    @OnClick({R.id.back_tv, R.id.click_view_fl, R.id.previous_img_btn, R.id.next_img_btn, R.id.task_commit_ll, R.id.feedback_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                backOperation();
                break;
            case R.id.click_view_fl:
                // Opens the full preview at the pager's current page, and only when there are
                // assignment images.
                if (PreventContinuousClicksUtils.isClickable("task_audio_click_view_fl") && teacherArrangementTaskList.size() > 0) {
                    onHomeworkDetailImgClick(imgHackyPager.getCurrentItem());
                }
                break;
            case R.id.previous_img_btn:
                previousImg();
                break;
            case R.id.next_img_btn:
                nextImg();
                break;
            case R.id.task_commit_ll:

                if (PreventContinuousClicksUtils.isClickable("task_image_text_commit")) {
                    // Captured as final for the confirm callback; because it is trimmed,
                    // whitespace-only text counts as empty.
                    final String str = inputContentEt.getText().toString().trim();
                    // A submission needs text or at least one image; otherwise only a toast is
                    // shown.
                    if (TextUtils.isEmpty(str) && selectList.size() <= 0) {
                        ToastUtil.showText(UiUtil.getString(R.string.please_input_content));
                    } else {
                        commitWindow = new ShowPopPromptCommonWindow(this, Constants.NOT_OUTSIDE_TOUCHABLE, UiUtil.getString(R.string.whether_sure_commit_task), UiUtil.getString(R.string.selector_time_ok), UiUtil.getString(R.string.selector_time_cancel), new ShowPopPromptCommonWindow.ExitInterface() {
                            @Override
                            public void exit() {
                                // The confirm button has its own throttle key, so a double tap on
                                // it cannot start two commit threads.
                                if (PreventContinuousClicksUtils.isClickable("task_image_text_content_commit")) {
                                    commitWindow.canclePopUpWindow();
                                    // The dialog is shown before the thread starts; the thread's
                                    // callbacks cancel it.
                                    commitDialog.showDialog();
                                    new CommitDataThread(str).start();
                                }
                            }
                        }, new ShowPopPromptCommonWindow.ReAnswerInterface() {
                            @Override
                            public void reAnswer() {
                                commitWindow.canclePopUpWindow();
                            }
                        });
                        commitWindow.showAtLocationPopupWindow();
                    }
                }
                break;
            case R.id.feedback_ll:
                if (PreventContinuousClicksUtils.isClickable("task_audio_feedback_ll")) {
                    Intent intent = new Intent(this, TaskFeedbackActivity.class);
                    intent.putExtra("task_id", taskId);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 作业图片点击处理
     */
    public void onHomeworkDetailImgClick(int pos) {
        // Unlike imgItemClick, each entry records its own index, and toString is used instead of a
        // cast; null entries become empty paths.
        if (teacherArrangementTaskList.size() > 0) {
            List<LocalMedia> localMediaList = new ArrayList<>();
            for (int i = 0; i < teacherArrangementTaskList.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                if (teacherArrangementTaskList.get(i) != null) {
                    localMedia.setPath(teacherArrangementTaskList.get(i).toString());
                } else {
                    localMedia.setPath("");
                }
                localMedia.setPosition(i);
                localMediaList.add(localMedia);
            }
            PictureSelector.create(this).externalPicturePreview(pos, localMediaList);
        }
    }

    private void previousImg() {
        // At the first page it only toasts. Moving from index 1 to 0 with 3 images sets the
        // counter to 1 of 3, formatted from R.string.number with (position + 1, size).
        if (curImgPosition <= 0) {
            ToastUtil.showText(UiUtil.getString(R.string.first_img));
        } else {
            curImgPosition--;
            imgHackyPager.setCurrentItem(curImgPosition);
            imgCurrentNumTv.setText(String.format(UiUtil.getString(R.string.number), curImgPosition + 1, teacherArrangementTaskList.size()));
        }
    }

    private void nextImg() {
        // With an empty list, size - 1 is -1, so 0 >= -1 holds and it only toasts. With 3 images
        // at index 2 it shows last_img; from index 0 it moves to 1 and shows 2 of 3.
        if (curImgPosition >= teacherArrangementTaskList.size() - 1) {
            ToastUtil.showText(UiUtil.getString(R.string.last_img));
        } else {
            curImgPosition++;
            imgHackyPager.setCurrentItem(curImgPosition);
            imgCurrentNumTv.setText(String.format(UiUtil.getString(R.string.number), curImgPosition + 1, teacherArrangementTaskList.size()));
        }
    }


    private void getTaskDetail() {
        new HttpImpl().getTeacherArrangementTaskContent(new HttpInterface() {
            @Override
            public void success(String response) {

                // Set before parsing, so an empty, unsuccessful or unparseable response still
                // counts as finished for the dialog logic below.
                isGetArrangementTaskSuccess = true;

                if (StringUtil.isNotEmpty(response, true)) {
                    NewTaskDetailBean bean = new Gson().fromJson(response, NewTaskDetailBean.class);
                    // UI updates are skipped while the activity is finishing, but the dialog check
                    // after this block still runs.
                    if (!isFinishing()) {
                        if (bean != null && bean.getMeta() != null && bean.getMeta().isSuccess() && bean.getData() != null) {
                            // Two layouts. With no task text, the images go in the single-image
                            // pager with a counter. With text, the text is shown in the scroll
                            // view and the images go in the two-column grid.
                            if (TextUtils.isEmpty(bean.getData().getTaskContent())) {
                                imageTextSv.setVisibility(View.GONE);
                                arrangementContentTv.setVisibility(View.GONE);
                                teacherArrangementTaskRv.setVisibility(View.GONE);

                                if (bean.getData().getResourceList() != null && bean.getData().getResourceList().size() > 0) {
                                    onlyImageLl.setVisibility(View.VISIBLE);
                                    initTeacherArrangementTaskList(bean.getData().getResourceList());
                                    // The list was already refilled in place; setting it again and
                                    // notifying refreshes the pager's pages.
                                    imagePagerAdapter.setUrlList(teacherArrangementTaskList);
                                    imagePagerAdapter.notifyDataSetChanged();
                                    // Counter starts at the first image, for example 1 of 4,
                                    // consistent with curImgPosition 0; an empty list would show 0
                                    // of 0.
                                    imgCurrentNumTv.setText(String.format(UiUtil.getString(R.string.number), teacherArrangementTaskList.size() > 0 ? 1 : 0, teacherArrangementTaskList.size()));
                                } else {
                                    onlyImageLl.setVisibility(View.GONE);
                                    teacherArrangementTaskRv.setVisibility(View.GONE);
                                }

                            } else {
                                arrangementContentTv.setVisibility(View.VISIBLE);
                                arrangementContentTv.setText(bean.getData().getTaskContent());
                                imageTextSv.setVisibility(View.VISIBLE);
                                if (bean.getData().getResourceList() != null && bean.getData().getResourceList().size() > 0) {
                                    onlyImageLl.setVisibility(View.GONE);
                                    teacherArrangementTaskRv.setVisibility(View.VISIBLE);
                                    initTeacherArrangementTaskList(bean.getData().getResourceList());
                                    // The grid holds the same list that was just refilled, so a
                                    // notify is enough to refresh it.
                                    taskImgAdapter.notifyDataSetChanged();
                                } else {
                                    onlyImageLl.setVisibility(View.GONE);
                                    teacherArrangementTaskRv.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
                // Dismisses only if the other request has already succeeded; otherwise that
                // request's success callback does it.
                if (isGetCommitTaskSuccess) {
                    loadingDialog.cancelDialog();
                }
            }

            @Override
            public void fail(String message) {
                // Failure or network error cancels the dialog at once, without waiting for the
                // other request.
                loadingDialog.cancelDialog();
            }

            @Override
            public void netError() {
                loadingDialog.cancelDialog();
            }
        }, taskId);
    }

    /**
     * Refills in place rather than assigning a new list, so the adapters holding this reference
     * stay in step; the null branch only creates a new list if the field is null. Every resource
     * adds its path, null paths included.
     */
    private void initTeacherArrangementTaskList(List<NewTaskDetailBean.DataBean.ResourceListBean> resourceListBeanList) {
        if (teacherArrangementTaskList == null) {
            teacherArrangementTaskList = new ArrayList<>();
        } else {
            teacherArrangementTaskList.clear();
        }
        for (NewTaskDetailBean.DataBean.ResourceListBean resourceListBean : resourceListBeanList) {
            teacherArrangementTaskList.add(resourceListBean.getResourcePath());
        }
    }

    private void getStudentTaskCommitContent() {
        new HttpImpl().getStudentTaskCommitContent(new HttpInterface() {
            @Override
            public void success(String response) {

                // Same ordering as getTaskDetail: the flag is set before parsing, so any success
                // response counts as finished.
                isGetCommitTaskSuccess = true;

                if (StringUtil.isNotEmpty(response, true)) {
                    StudentTaskCommitContentBean bean = new Gson().fromJson(response, StudentTaskCommitContentBean.class);
                    if (!isFinishing()) {
                        if (bean != null && bean.getMeta() != null && bean.getMeta().isSuccess() && bean.getData() != null) {
                            // An empty commit text leaves the view's existing text unchanged.
                            if (!TextUtils.isEmpty(bean.getData().getCommitText())) {
                                commitContentTv.setText(bean.getData().getCommitText());
                            }
                            // A null file list leaves the grid untouched. Otherwise commitTaskList
                            // is cleared and refilled in place with each file's path, since the
                            // adapter holds this list.
                            if (bean.getData().getCommitFileInfoList() != null) {
                                if (commitTaskList == null) {
                                    commitTaskList = new ArrayList<>();
                                } else {
                                    commitTaskList.clear();
                                }
                                for (StudentTaskCommitContentBean.DataBean.CommitFileInfoListBean fileInfoListBean : bean.getData().getCommitFileInfoList()) {
                                    commitTaskList.add(fileInfoListBean.getFilePath());
                                }
                                commitTaskImgAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                if (isGetArrangementTaskSuccess) {
                    loadingDialog.cancelDialog();
                }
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
     * Compose-mode picker grid: each selected image has a remove button, followed by one add tile
     * while fewer than 9 images are selected.
     */
    private class ImgAdapter extends
            RecyclerView.Adapter<ImgAdapter.ViewHolder> {
        private List<LocalMedia> selectList;
        private Activity activity;


        private ImgAdapter(Activity activity, List<LocalMedia> selectList) {
            this.activity = activity;
            this.selectList = selectList;

        }

        /**
         * Notifies both the removal and the changed range so the following cells rebind. Their
         * click listeners capture the position at bind time and would otherwise point at stale
         * indexes.
         */
        private void removeItem(int pos) {
            selectList.remove(pos);
            notifyItemRemoved(pos);
            notifyItemRangeChanged(pos, getItemCount());
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView cameraImg;
            private ImageView cancelImg;
            private ImageView imgAdd;

            public ViewHolder(View itemView) {
                super(itemView);
                cameraImg = (ImageView) itemView.findViewById(R.id.note_show_img);
                cancelImg = (ImageView) itemView.findViewById(R.id.note_cancel_img);
                imgAdd = (ImageView) itemView.findViewById(R.id.img_add);
            }
        }

        @Override
        public int getItemCount() {
            // Cell count: 1 (add tile only) when the list is null; size + 1 below 9 (4 picked
            // gives 5 cells, the last one the add tile); 9 once 9 or more are picked, with no add
            // tile.
            return selectList == null ? 1 : selectList.size() < 9 ? selectList.size() + 1 : 9;
        }

        @Override
        public ImgAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(
                    R.layout.item_note_img_layout, parent, false);
            ImgAdapter.ViewHolder viewHolder = new ImgAdapter.ViewHolder(view);
            return viewHolder;
        }


        @Override
        public void onBindViewHolder(final ImgAdapter.ViewHolder holder, final int position) {
            // Positions below the list size show images; the position equal to the size is the add
            // tile.
            if (selectList != null && position < selectList.size()) {
                holder.imgAdd.setVisibility(View.GONE);
                holder.cameraImg.setVisibility(View.VISIBLE);
                holder.cancelImg.setVisibility(View.VISIBLE);

                Glide.with(activity).
                        applyDefaultRequestOptions(new RequestOptions()
                                .placeholder(R.drawable.icon_default)
                                .error(R.drawable.icon_default))
                        .load(selectList.get(position).getPath()).into(holder.cameraImg);

                holder.cancelImg.setVisibility(View.VISIBLE);
                holder.cancelImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the position captured at bind time; removeItem's range notification
                        // rebinds the later cells so their positions stay current.
                        removeItem(position);
                    }
                });

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Previews the selection list itself, starting at this image.
                        PictureSelector.create(TaskImageTextActivity.this).externalPicturePreview(position, selectList);
                    }
                });
            } else {
                holder.imgAdd.setVisibility(View.VISIBLE);
                holder.cameraImg.setVisibility(View.GONE);
                holder.cancelImg.setVisibility(View.GONE);
                holder.imgAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the gallery for images with the current selection preselected and
                        // a limit of 9; the result returns to onActivityResult under
                        // CHOOSE_REQUEST.
                        PictureSelector.create(TaskImageTextActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .selectionMedia(selectList)
                                .maxSelectNum(9)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                });
            }
        }
    }

    /**
     * Answer text filter: it rejects matched input and truncates anything past
     * Constants.MAX_INPUT.
     */
    private InputFilter inputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            // Any chunk that StringUtil.isMatcher matches is rejected whole, with a toast.
            if (StringUtil.isMatcher(source.toString())) {
                ToastUtil.showText(UiUtil.getString(R.string.forbidden_input_expression));
                return "";
            }

            // destCount is the length left after removing the span being replaced. With a limit of
            // 100 and 95 characters already there: pasting 8 keeps the first 5 and toasts, typing
            // 3 returns null (accepted as is), and at 100 the result is empty.
            int destCount = dest.length() - (dend - dstart);
            int sourceCount = end - start;
            int defineCount = Constants.MAX_INPUT;
            int returnCount = defineCount - destCount;
            if (returnCount < sourceCount) {
                ToastUtil.showText(String.format(UiUtil.getString(R.string.hint_please_input), defineCount));
            }
            return returnCount <= 0 ? "" : (returnCount >= sourceCount ? null : source.subSequence(start, start + returnCount));
        }
    };

    /**
     * 处理图片选择后的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // A null result exits without touching the selection.
                    if (PictureSelector.obtainMultipleResult(data) == null) {
                        return;
                    } else {
                        // The picker was opened with the current selection preselected, so the
                        // returned list replaces the old one rather than being appended. The size
                        // check runs on the current list, before it is cleared.
                        if (selectList.size() <= 9) {
                            selectList.clear();
                            selectList.addAll(PictureSelector.obtainMultipleResult(data));
                            selectedImageAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showText(UiUtil.getString(R.string.upload_up_to_nine_maps));
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back runs backOperation unless the commit popup is showing. Every key returns false, and
        // super.onKeyDown is not called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (commitWindow == null || !commitWindow.isShow()) {
                backOperation();
            }
        }
        return false;
    }

    private void backOperation() {
        // Deletes the task's homework file directory first, whatever the user chooses next.
        FileUtil.deleteDirectory(FileUtil.getHomeworkFilesPath(taskId));
        // Checks the untrimmed text, so whitespace-only input still triggers the give-up prompt.
        // With no text and no images it finishes immediately.
        if (TextUtils.isEmpty(inputContentEt.getText().toString()) && selectList.size() <= 0) {
            finish();
        } else {
            promptCommonWindow = new ShowPopPromptCommonWindow(this, Constants.POP_ALL, UiUtil.getString(R.string.give_up_commit_task), new ShowPopPromptCommonWindow.ExitInterface() {
                @Override
                public void exit() {
                    promptCommonWindow.canclePopUpWindow();
                    finish();
                }
            });
            promptCommonWindow.showAtLocationPopupWindow();
        }
    }

    /**
     * Runs the file copying and compression off the main thread; every UI change in its callbacks
     * goes through runOnUiThread.
     */
    private class CommitDataThread extends Thread {

        private String content;

        public CommitDataThread(String content) {
            this.content = content;
        }

        @Override
        public void run() {

            List<String> imgList = new ArrayList<>();
            // 拷贝文件到作业文件目录下
            for (LocalMedia media : selectList) {
                File chooseFile = new File(media.getPath());
                File file = new File(FileUtil.getHomeworkFilesPath(taskId) + File.separator + System.currentTimeMillis() + "_" + imgList.size() + ".png");
                FileUtil.copyFile(chooseFile.getAbsolutePath(), file.getAbsolutePath());
                // 压缩
                FileUtil.compressImg(file, TaskImageTextActivity.this);
                imgList.add(file.getPath());
            }

            // An empty audio list is sent, so only text and images are posted.
            List<AudioInfoBean> audioInfoList = new ArrayList<>();

            new HttpImpl().postImageTextTask(taskId, content, imgList, false, audioInfoList, new HttpInterface() {

                @Override
                public void success(final String response) {
                    // Wrapped in runOnUiThread so that toasts, finish and the dialog run on the
                    // main thread whatever thread delivers the callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SignMsgBean resultBean = new Gson().fromJson(response, SignMsgBean.class);
                            // On success it deletes the copied files, sets
                            // START_TASK_DETAIL_RESULT_CODE for the caller and finishes. On
                            // failure it only toasts, leaving the screen open for another attempt.
                            // The dialog is cancelled in both cases.
                            if (resultBean != null && resultBean.getMeta() != null && resultBean.getMeta().isSuccess()) {
                                // 删除作业文件目录中的文件
                                FileUtil.deleteDirectory(FileUtil.getHomeworkFilesPath(taskId));
                                ToastUtil.showText(UiUtil.getString(R.string.commit_sucess));
                                setResult(Constants.START_TASK_DETAIL_RESULT_CODE);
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
                            // Failure keeps the copied files; backOperation deletes the directory
                            // when the screen is left.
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


}
