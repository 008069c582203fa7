/*
 * Collects feedback text and up to nine picked images for the task whose id arrives in the intent,
 * then posts them. Text typed into the field passes an input filter that rejects strings matched
 * by StringUtil.isMatcher and clips input to Constants.TASK_FEEDBACK_MAX_INPUT. Picked images live
 * in selectList, one list object shared by the activity, the grid adapter and the submit thread.
 * Send disables the button, then a background thread copies and compresses each image into a
 * per-task folder before calling postTaskFeedback, and every callback hops back to the UI thread
 * to re-enable the button and close the dialog. Back asks for confirmation only when there is text
 * or at least one image.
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
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.bean.personal.SignMsgBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TaskFeedbackActivity extends BaseActivity {

    @BindView(R.id.tv_feedback_title_back)
    TextView tvFeedbackTitleBack;
    @BindView(R.id.ed_input_feedback)
    EditText edInputFeedback;
    @BindView(R.id.rv_feedback_img)
    RecyclerView rvFeedbackImg;
    @BindView(R.id.btn_feedback_send)
    TextView btnFeedbackSend;
    @BindView(R.id.no_enable_v)
    View noEnableV;
    /**
     * Passed by reference into ImgAdapter, so clearing and refilling it here is what the grid
     * shows after a notify call, and the submit thread reads the same list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private ImgAdapter noteImgAdapter;
    /**
     * Used both as the request's task id and to name the "feedback" + taskId folder that images
     * are copied into and later deleted.
     */
    String taskId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_feedback);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // getStringExtra returns null when the "task_id" extra is absent, replacing the ""
        // default.
        taskId = getIntent().getStringExtra("task_id");
        dialog = new LoadingDialog(this, UiUtil.getString(R.string.submit_now), true);
        // setFilters replaces the EditText's existing filter array with just this one.
        edInputFeedback.setFilters(new InputFilter[]{inputFilter});
        noteImgAdapter = new ImgAdapter(this, selectList);
        // Five columns with vertical scrolling turned off; at most nine cells are ever shown, so
        // the grid needs two rows (5 + 4).
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false; //禁止滑动
            }
        };
        rvFeedbackImg.setLayoutManager(gridLayoutManager);
        rvFeedbackImg.setHasFixedSize(true);
        rvFeedbackImg.setAdapter(noteImgAdapter);
    }


    @OnClick({R.id.tv_feedback_title_back, R.id.btn_feedback_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_feedback_title_back:
                // Text is not trimmed here, so spaces alone still count as unsaved input and
                // trigger the confirmation.
                if (!TextUtils.isEmpty(edInputFeedback.getText().toString()) || selectList.size() > 0) {
                    ShowPopPromptCommonWindow promptCommonWindow = new ShowPopPromptCommonWindow(this, Constants.POP_ALL, UiUtil.getString(R.string.give_up_feedback), new ShowPopPromptCommonWindow.ExitInterface() {
                        @Override
                        public void exit() {
                            finish();
                        }
                    });
                    promptCommonWindow.showPopupWindow(view);
                } else {
                    finish();
                }

                break;
            case R.id.btn_feedback_send:
                // Debounced under the key "task_feed_back_submit_tv"; content is trimmed, so
                // whitespace-only input only shows a toast and nothing is sent.
                if (PreventContinuousClicksUtils.isClickable("task_feed_back_submit_tv")) {
                    String content = edInputFeedback.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        ToastUtil.showText(UiUtil.getString(R.string.please_send_feedback_content));
                        return;
                    }
                    // The dialog is shown and the button disabled before the thread starts, so
                    // another tap cannot start a second upload; each HTTP callback undoes both.
                    dialog.showDialog();
                    setSubmitTv(false);
                    new CommitDataThread(content).start();
                }
                break;
        }
    }

    /**
     * When disabled, noEnableV is made visible and its touch listener returns true for every
     * event, so touches landing on it never reach views beneath; enabling hides it again.
     */
    private void setSubmitTv(boolean enable) {
        btnFeedbackSend.setEnabled(enable);
        if (enable) {
            noEnableV.setVisibility(View.GONE);
            btnFeedbackSend.setTextColor(UiUtil.getColor(R.color.navigation_bar_color));
        } else {
            noEnableV.setVisibility(View.VISIBLE);
            noEnableV.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            btnFeedbackSend.setTextColor(UiUtil.getColor(R.color.color_cccccc));
        }
    }

    /**
     * One cell per picked image plus a trailing add cell while fewer than nine are picked.
     */
    private class ImgAdapter extends RecyclerView.Adapter<ImgAdapter.ViewHolder> {

        private Activity activity;
        private List<LocalMedia> selectList;

        public ImgAdapter(Activity context, List<LocalMedia> list) {
            this.activity = context;
            this.selectList = list;
        }

        /**
         * With nine images there was no add cell and removal makes one appear, so the whole set is
         * refreshed; otherwise the removed cell is animated out and later cells are rebound so
         * their captured positions shift down.
         */
        private void removeItem(int position) {
            boolean wasFull = selectList.size() >= 9;
            selectList.remove(position);
            if (wasFull) {
                notifyDataSetChanged();
                return;
            }
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, getItemCount());
        }

        @Override
        public int getItemCount() {
            // Null list gives 1 cell (add only); fewer than nine gives size + 1, e.g. 3 images
            // give 4 cells; nine or more is capped at 9 with no add cell.
            int itemCount = 9;
            if (selectList == null) {
                itemCount = 1;
            } else if (selectList.size() < 9) {
                itemCount = selectList.size() + 1;
            }
            return itemCount;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_note_img_layout, parent, false);
            ViewHolder holder = new ViewHolder(view);

            return holder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Positions below the list size show an image with delete and preview; the position
            // equal to the size is the add cell.
            if (selectList != null && position < selectList.size()) {
                holder.imgAdd.setVisibility(View.GONE);

                holder.cameraImg.setVisibility(View.VISIBLE);
                holder.cancelImg.setVisibility(View.VISIBLE);

                Glide.with(activity)
                        .applyDefaultRequestOptions(new RequestOptions()
                                .placeholder(R.drawable.icon_default)
                                .error(R.drawable.icon_default))
                        .load(selectList.get(position)
                                .getPath())
                        .into(holder.cameraImg);


                holder.cancelImg.setVisibility(View.VISIBLE);
                holder.cancelImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the position captured at bind time; removeItem rebinds the shifted
                        // cells, so later cells receive their new positions.
                        removeItem(position);
                    }
                });
                // Tapping the image opens a preview of the whole list starting at this image.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //预览图片
                        PictureSelector.create(TaskFeedbackActivity.this).externalPicturePreview(position, selectList);
                    }
                });
            } else {
                holder.imgAdd.setVisibility(View.VISIBLE);
                holder.cameraImg.setVisibility(View.GONE);
                holder.cancelImg.setVisibility(View.GONE);
                holder.imgAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The gallery opens with the current list preselected and at most nine
                        // picks; its result replaces the list in onActivityResult.
                        PictureSelector.create(TaskFeedbackActivity.this).openGallery(PictureMimeType.ofImage()).selectionMedia(selectList)
                                .maxSelectNum(9)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                });
            }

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
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker leaves the list as it was; on a result
        // the list is cleared and refilled, not appended to.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST: //选取图片结果回调
                    if (PictureSelector.obtainMultipleResult(data) != null) {
                        if (selectList.size() <= 9) {
                            selectList.clear();
                            selectList.addAll(PictureSelector.obtainMultipleResult(data));
                            noteImgAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showText("最多上传九张图");
                        }
                    }
                    break;
            }
        }
    }


    /**
     * 数据处理线程
     */
    private class CommitDataThread extends Thread {

        private String content;

        public CommitDataThread(String content) {
            this.content = content;
        }

        @Override
        public void run() {
            // Runs off the UI thread. Each image is copied to a new file named
            // <millis>_<index>.png, e.g. <millis>_0.png then <millis>_1.png, in the task's
            // feedback folder and compressed there; the index keeps names apart when two copies
            // share a millisecond, and only copy paths are sent.
            List<String> imgList = new ArrayList<>();
            if (selectList.size() > 0) {
                for (LocalMedia path : selectList) {
                    File chooseFile = new File(path.getPath());
                    //新图片存储路径
                    File img = new File(FileUtil.getHomeworkFilesPath("feedback" + taskId) + File.separator + System.currentTimeMillis() + "_" + imgList.size() + ".png");
                    //拷贝到提交文件的文件夹中
                    FileUtil.copyFile(chooseFile.getAbsolutePath(), img.getAbsolutePath());
                    //压缩提交的图片
                    FileUtil.compressImg(img, TaskFeedbackActivity.this);
                    imgList.add(img.getPath());
                }
            }

            // Every callback touches views and the dialog, so each one posts its work through
            // runOnUiThread.
            new HttpImpl().postTaskFeedback(taskId, content, imgList, new HttpInterface() {
                @Override
                public void success(final String response) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setSubmitTv(true);
                            // Success needs meta present, isSuccess true and non-empty data; only
                            // then is the copy folder deleted and the screen closed, otherwise a
                            // failure toast shows with the button already re-enabled for a retry.
                            SignMsgBean resultBean = new Gson().fromJson(response, SignMsgBean.class);
                            if (resultBean.getMeta() != null) {
                                if (resultBean.getMeta().isSuccess() && !TextUtils.isEmpty(resultBean.getData())) {
                                    //清理本地图片
                                    FileUtil.deleteDirectory(FileUtil.getHomeworkFilesPath("feedback" + taskId));
                                    ToastUtil.showText(UiUtil.getString(R.string.commit_sucess));
                                    finish();
                                } else {
                                    ToastUtil.showText(UiUtil.getString(R.string.commit_fail));
                                }
                            } else {
                                ToastUtil.showText(UiUtil.getString(R.string.commit_fail));
                            }
                            dialog.cancelDialog();
                        }
                    });
                }

                @Override
                public void fail(String msg) {
                    // Same handling as netError: toast, re-enable, close the dialog; the copied
                    // files stay in the folder.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showText(UiUtil.getString(R.string.commit_fail));
                            setSubmitTv(true);
                            dialog.cancelDialog();
                        }
                    });

                }

                @Override
                public void netError() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setSubmitTv(true);
                            ToastUtil.showText(UiUtil.getString(R.string.commit_fail));
                            dialog.cancelDialog();
                        }
                    });

                }
            });
        }
    }


    /**
     * destLen is the current length minus the span being replaced, and maxLen is the room left.
     * For a limit of 10, text of 8 with nothing selected and a paste of 5 gives maxLen 2 < 5, so a
     * toast shows and only the first 2 characters are kept.
     */
    private InputFilter inputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // 输入的内容
            String sourceStr = source.toString();
            /*禁止输入表情*/
            if (StringUtil.isMatcher(sourceStr)) {
                ToastUtil.showText(UiUtil.getString(R.string.forbidden_input_expression));
                // Returning "" drops the whole insertion.
                return "";
            }
            // EditText中原有的内容
            int destLen = dest.length() - (dend - dstart);
            //判断长度限制
            int maxLen = Constants.TASK_FEEDBACK_MAX_INPUT - destLen;
            if (maxLen < end - start) {
                //输入的内容超过了字数限制
                String hindStr = UiUtil.getString(R.string.hint_please_input);
                hindStr = String.format(hindStr, Constants.TASK_FEEDBACK_MAX_INPUT);
                ToastUtil.showText(hindStr);
            }
            // Returning "" rejects the input, null accepts the source unchanged, and a subsequence
            // keeps only the first maxLen characters.
            if (maxLen <= 0) {//已无剩余长度
                return "";
            } else if (maxLen >= end - start) {//没有超过上限限制
                return null;
            } else {//截取部分超出范围的字符
                source = source.subSequence(start, start + maxLen);
            }
            return source;
        }
    };

}
