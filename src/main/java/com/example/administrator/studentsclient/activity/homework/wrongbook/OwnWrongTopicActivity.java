/*
 * Shows, creates or edits a student's self-made wrong-question note, made of a text and an ordered
 * grid of images. With a "note" extra it opens read-only with an edit toggle; without one it opens
 * in create mode, ready to edit. Images live in urls, where String entries are paths that came
 * with the note and File entries are local pictures. selectList holds one picker LocalMedia per
 * image in the same order, so drags and removals keep the two lists in step. On submit, a new note
 * uploads its local Files through saveNote. An existing note first downloads every String image to
 * a local file, and updateNote runs once the last download succeeds.
 */
package com.example.administrator.studentsclient.activity.homework.wrongbook;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.adapter.homework.wrongtopic.OwnWrongTopicImageAdapter;
import com.example.administrator.studentsclient.bean.homework.personalnote.NoteSaveBean;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.GetErrorSelfCreationBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpCallback;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.OkHttpUtils;
import com.example.administrator.studentsclient.ui.view.ShowPopPromptingWindow;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.utils.FileUtil;
import com.example.administrator.studentsclient.utils.MediaUtil;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class OwnWrongTopicActivity extends BaseActivity {

    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.edit_tv)
    TextView editTv;
    @BindView(R.id.choseSubject_RelativeLayout)
    RelativeLayout choseSubjectRelativeLayout;
    @BindView(R.id.chose_sub_TextView)
    TextView choseSubTextView;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.note_content_et)
    EditText noteContentEt;
    @BindView(R.id.take_photo_iv)
    ImageView takePhotoIv;
    @BindView(R.id.takePhoto_TextView)
    TextView takePhotoTextView;
    @BindView(R.id.open_album_iv)
    ImageView openAlbumIv;
    @BindView(R.id.openAlbum_TextView)
    TextView openAlbumTextView;
    @BindView(R.id.submit_iv)
    ImageView submitIv;
    @BindView(R.id.submit_TextView)
    TextView submitTextView;
    /**
     * The note passed in the "note" extra; null means create mode. updateNote reads its ids and
     * pathId, so it must be non-null on that path.
     */
    private GetErrorSelfCreationBean.DataBean.ListBean noteBean;
    /**
     * True only when no note was passed. It picks the submit path, shows the subject chooser, and
     * makes check() demand a knowledge point.
     */
    private boolean isNew;
    /**
     * Flipped by edit_tv and applied by switchLayout. The click handlers test it themselves,
     * because their click targets are the _rl containers and not the views switchLayout disables.
     */
    private boolean isEdit;
    /**
     * Set when images arrive from a camera, album or picker result; it is one of the three signs
     * of unsaved changes tested on exit.
     */
    private boolean isPhotoChange;
    /**
     * Filled from the SubjectKnowledgeActivity result under request code 0; it stays 0 when that
     * extra is absent.
     */
    private int subjectId;
    private String subjectName;
    private String knowledgeId;
    private String knowledgeName;
    private OwnWrongTopicImageAdapter ownWrongTopicImageAdapter;
    @BindView(R.id.pic_lv)
    SwipeMenuRecyclerView picLv;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;
    /**
     * Number of downloads finished in the current submit, reset to 0 before each submit starts.
     */
    private int count = 0;
    /**
     * Holds the loaded image count after onCreate, then the number of downloads a submit waits
     * for, or -1 once a download has failed.
     */
    private int initUrlcount = 0;
    /**
     * Ordered image entries handed to the adapter; drag moves reorder them and the submit handler
     * sorts them into downloads and files.
     */
    private List<Object> urls = new ArrayList<>();
    /**
     * Local files uploaded by saveNote or updateNote; cleared at the start of every submit and
     * refilled from urls and finished downloads.
     */
    private List<File> files = new ArrayList<>();
    /**
     * Image count at load, compared with urls.size() when leaving to detect added or removed
     * images.
     */
    private int photoSize = 0;
    /**
     * Note text at load, compared with the trimmed current text when leaving.
     */
    private String text = "";
    /**
     * Passed to the picker as its preselection, so the picker returns the whole set and not only
     * the new picks.
     */
    private List<LocalMedia> selectList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_own_wrong_topic);
        ButterKnife.bind(this);
        noteBean = (GetErrorSelfCreationBean.DataBean.ListBean) this.getIntent().getSerializableExtra("note");
        // The loading dialog shown during an edit submit; the download and update callbacks cancel
        // it.
        dialog = new LoadingDialog(this, this.getString(R.string.loading_now), true);
        // Create mode is editable at once, so the edit toggle is hidden and the empty-state view
        // is shown.
        if (noteBean == null) {
            isEdit = true;
            isNew = true;
            titleTv.setText(UiUtil.getString(R.string.create_wrong_question));
            editTv.setVisibility(View.GONE);
            noDataLl.setVisibility(View.VISIBLE);
        } else {
            isNew = false;
            isEdit = false;
            titleTv.setText(UiUtil.getString(R.string.show_wrong_question));
            //加载顺序
            if (noteBean.getPicPathList() != null && noteBean.getPicPathList().size() > 0) {
                // selectList gets one LocalMedia per entry, with position i matching index i in
                // urls; two paths give positions 0 and 1.
                urls.addAll(noteBean.getPicPathList());
                for (int i = 0; i < urls.size(); i++) {
                    Object url = urls.get(i);
                    if (url instanceof File) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(((File) url).getAbsolutePath());
                        localMedia.setPosition(i);
                        selectList.add(localMedia);
                    } else {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath((String) url);
                        localMedia.setPosition(i);
                        selectList.add(localMedia);
                    }
                }
            }
            // This snapshot of the loaded image count is used as the baseline for the change
            // check.
            initUrlcount = urls.size();
            // Both baselines equal the loaded count, for example 3 for three images, and an empty
            // note shows the empty-state view.
            photoSize = urls.size();
            if (photoSize == 0) {
                noDataLl.setVisibility(View.VISIBLE);
            }
            editTv.setVisibility(View.VISIBLE);
        }
        // A new note shows the knowledge chooser; an existing one just shows its stored knowledge
        // names in the label.
        if (isNew) {
            choseSubjectRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            choseSubTextView.setText(noteBean.getKnowledgeNameStr());
        }
        // Removal drops the same index from selectList first, guarded by its size, and then from
        // the adapter, so the picker preselection keeps matching the grid.
        ownWrongTopicImageAdapter = new OwnWrongTopicImageAdapter(this, urls, new OwnWrongTopicImageAdapter.OnRemoveListener() {
            @Override
            public void onRemove(int pos) {
                if (selectList != null && selectList.size() > pos) {
                    selectList.remove(pos);
                }
                ownWrongTopicImageAdapter.removeItem(pos);
            }
        }, new OwnWrongTopicImageAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The preview list is rebuilt from urls on each click, in grid order, and the
                // picker opens it at the clicked position.
                List<LocalMedia> localMediaList = new ArrayList<>();
                for (Object url : urls) {
                    if (url instanceof File) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(((File) url).getAbsolutePath());
                        localMedia.setPosition(position);
                        localMediaList.add(localMedia);
                    } else {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath((String) url);
                        localMedia.setPosition(position);
                        localMediaList.add(localMedia);
                    }
                }
                PictureSelector.create(OwnWrongTopicActivity.this).externalPicturePreview(position, localMediaList);
            }
        });
        // Three columns with vertical scrolling turned off, so nine images fill three rows of a
        // grid that does not scroll by itself.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        picLv.setLayoutManager(layoutManager);
        picLv.setHasFixedSize(true);
        picLv.setAdapter(ownWrongTopicImageAdapter);
        // A long press starts a drag, which mItemMoveListener turns into list swaps and
        // mStateChangedListener shows by scaling and vibrating.
        picLv.setLongPressDragEnabled(true);
        picLv.setOnItemMoveListener(mItemMoveListener);
        picLv.setOnItemStateChangedListener(mStateChangedListener);
        // Item animation durations in milliseconds for remove, add and change.
        picLv.getItemAnimator().setRemoveDuration(250);
        picLv.getItemAnimator().setAddDuration(250);
        picLv.getItemAnimator().setChangeDuration(350);
        noteContentEt.setEnabled(isEdit);
        noteContentEt.setText(noteBean == null ? "" : noteBean.getErrorContent());
        // The watcher is attached after setText, so the loaded text is not filtered; only later
        // edits are checked.
        noteContentEt.addTextChangedListener(getPasswordTextWatcher(noteContentEt));
        // A missing note gives an empty baseline, matching the empty text set above.
        text = noteBean == null ? "" : noteBean.getErrorContent();
        // Applies the starting isEdit state to every control and to the adapter's delete buttons.
        switchLayout();
    }

    // 下载已有的网络图片，全部下载完成后提交修改
    private void dowloadPic(String url) {
        // The current milliseconds plus a random UUID give each download its own .jpg name in the
        // note folder, so parallel downloads do not overwrite each other.
        final String fileName = System.currentTimeMillis() + "_" + UUID.randomUUID() + ".jpg";
        final String rootPath = FileUtil.getNotePath();
        // The download runs asynchronously; the submit handler starts one per remote image and
        // returns at once.
        OkHttpUtils.downloadAsynFile(url, rootPath, fileName, new HttpCallback() {

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                count += 1;
                // Downloaded copies are appended in the order downloads finish, after the local
                // Files the submit handler added first.
                files.add(new File(rootPath, fileName));
                // updateNote runs only when this count reaches initUrlcount. That is set to the
                // number of remote images on submit. A failed download does not add to count; it
                // ends the submit instead.
                if (count == initUrlcount) {
                    updateNote();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                // With the target at -1, later successful downloads can never match, since count
                // is at least 1 after its increment, so no update is sent.
                initUrlcount = -1;
                ToastUtil.showText("修改错题失败");
                dialog.cancelDialog();
            }

            // Progress and bitmap callbacks only pass through to the base callback.
            @Override
            public void onProgress(long currentTotalLen, long totalLen) {
                super.onProgress(currentTotalLen, totalLen);
            }

            @Override
            public void onBitmapSuccess(Bitmap bitmap) {
                super.onBitmapSuccess(bitmap);
            }

            @Override
            public void onNetConnectFailure() {
                super.onNetConnectFailure();
                // A lost connection ends the submit the same way as a failed download.
                initUrlcount = -1;
                ToastUtil.showText("修改错题失败");
                dialog.cancelDialog();
            }
        });
    }

    /**
     * Both branches touch the same controls: enabled with green icons and blue text while editing,
     * disabled with gray icons and default text otherwise.
     */
    private void switchLayout() {
        if (isEdit) {
            noteContentEt.setEnabled(true);
            takePhotoTextView.setEnabled(true);
            takePhotoIv.setImageResource(R.drawable.note_camera_green);
            takePhotoTextView.setTextColor(getResources().getColor(R.color.t_blue));
            openAlbumTextView.setEnabled(true);
            openAlbumIv.setImageResource(R.drawable.note_photo_green);
            openAlbumTextView.setTextColor(getResources().getColor(R.color.t_blue));
            choseSubTextView.setEnabled(true);
            choseSubTextView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.choose_knowledge_green), null, null);
            choseSubTextView.setTextColor(getResources().getColor(R.color.t_blue));
            submitTextView.setEnabled(true);
            submitIv.setImageResource(R.drawable.commit_green);
            submitTextView.setTextColor(getResources().getColor(R.color.t_blue));
            // The adapter's delete buttons follow the edit state.
            ownWrongTopicImageAdapter.setDeleteShow(isEdit);
        } else {
            noteContentEt.setEnabled(false);
            takePhotoTextView.setEnabled(false);
            takePhotoIv.setImageResource(R.drawable.note_camera_gray);
            takePhotoTextView.setTextColor(getResources().getColor(R.color.color_test_default));
            openAlbumTextView.setEnabled(false);
            openAlbumIv.setImageResource(R.drawable.note_photo_gray);
            openAlbumTextView.setTextColor(getResources().getColor(R.color.color_test_default));
            choseSubTextView.setEnabled(false);
            choseSubTextView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.note_no_subject), null, null);
            choseSubTextView.setTextColor(getResources().getColor(R.color.color_test_default));
            submitTextView.setEnabled(false);
            submitIv.setImageResource(R.drawable.commit_gray);
            submitTextView.setTextColor(getResources().getColor(R.color.color_test_default));
            ownWrongTopicImageAdapter.setDeleteShow(isEdit);
        }
    }

    /**
     * Reorders urls during a drag and keeps selectList in step.
     */
    OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {

        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            // 此方法在Item拖拽交换位置时被调用。
            // 第一个参数是要交换为之的Item，第二个是目标位置的Item。

            // 交换数据，并更新adapter。
            int fromPosition = srcHolder.getAdapterPosition();
            // The item is carried to its target by adjacent swaps, which shifts everything in
            // between by one. From 0 to 2, [A,B,C] becomes [B,A,C] and then [B,C,A].
            int toPosition = targetHolder.getAdapterPosition();
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(urls, i, i + 1);
                    // selectList is swapped only while it has exactly as many entries as urls;
                    // otherwise its indices would not line up.
                    if (selectList != null && selectList.size() == urls.size()) {
                        Collections.swap(selectList, i, i + 1);
                    }
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(urls, i, i - 1);
                    if (selectList != null && selectList.size() == urls.size()) {
                        Collections.swap(selectList, i, i - 1);
                    }
                }
            }
            // A single move notification matches the net result of the swaps.
            ownWrongTopicImageAdapter.notifyItemMoved(fromPosition, toPosition);

            // 返回true，表示数据已交换。
            return true;
        }

        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
            // 此方法在Item在侧滑删除时被调用。

            // 从数据源移除该Item对应的数据，并刷新Adapter。
            int position = srcHolder.getAdapterPosition();
            // The swipe index comes from the adapter position, which matches the index in urls.
            urls.remove(position);
            ownWrongTopicImageAdapter.notifyItemRemoved(position);
        }
    };

    private OnItemStateChangedListener mStateChangedListener = new OnItemStateChangedListener() {
        // 监听Item的拖拽、侧滑状态：拖拽时放大Item并振动，回到空闲时恢复原大小。
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // The drag state scales the item to 1.25 on both axes and vibrates for 50 ms.
            if (actionState == OnItemStateChangedListener.ACTION_STATE_DRAG) {
                viewHolder.itemView.setScaleX(1.25f);//该方法是设置x轴上的放大倍率
                viewHolder.itemView.setScaleY(1.25f);//该方法是设置y轴上的放大倍率
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                assert vibrator != null;
                vibrator.vibrate(50);
            } else if (actionState == OnItemStateChangedListener.ACTION_STATE_SWIPE) {

            } else if (actionState == OnItemStateChangedListener.ACTION_STATE_IDLE) {
                viewHolder.itemView.setScaleX(1.00f);//该方法是设置x轴上的放大倍率
                viewHolder.itemView.setScaleY(1.00f);//该方法是设置y轴上的放大倍率
                // After a drop, every item is rebound, because the swaps changed the index of each
                // moved item.
                ownWrongTopicImageAdapter.notifyItemRangeChanged(0, urls.size());
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Unsaved changes mean any added image, an image count that differs from load, or
            // trimmed text that differs from load. Removing one of three images gives 3 against 2,
            // so the confirmation popup appears.
            if (isPhotoChange || photoSize != urls.size() || !text.equals(noteContentEt.getText().toString().trim())) {
                ShowPopPromptingWindow showPopPromptingWindow = new ShowPopPromptingWindow(this, Constants.POP_ALL, "确认退出编辑", new ShowPopPromptingWindow.PromptingInterface() {
                    @Override
                    public void prompting() {
                        OwnWrongTopicActivity.this.finish();
                    }
                });
                showPopPromptingWindow.showAtLocationPopupWindow();
            } else {
                this.finish();
            }
            // The back key is always handled here, either by finishing or by the popup, and its
            // result is false.
            flag = false;
        } else {
            // Any other key goes to the default handling.
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    @OnClick({R.id.back_tv, R.id.edit_tv, R.id.chose_sub_TextView, R.id.take_photo_rl, R.id.open_album_rl, R.id.submit_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                // Same unsaved-change test as the back key, but the popup is anchored to the
                // tapped view.
                if (isPhotoChange || photoSize != urls.size() || !text.equals(noteContentEt.getText().toString().trim())) {
                    ShowPopPromptingWindow showPopPromptingWindow = new ShowPopPromptingWindow(this, Constants.POP_ALL, "确认退出编辑", new ShowPopPromptingWindow.PromptingInterface() {
                        @Override
                        public void prompting() {
                            OwnWrongTopicActivity.this.finish();
                        }
                    });
                    showPopPromptingWindow.showAtLocationPopupWindow(view);
                } else {
                    this.finish();
                }
                break;
            case R.id.edit_tv:
                // Toggling swaps the label between its edit and un-edit strings before the layout
                // is refreshed.
                if (!isEdit) {
                    isEdit = true;
                    editTv.setText(R.string.un_edit);
                } else {
                    isEdit = false;
                    editTv.setText(R.string.edit);
                }
                switchLayout();
                break;
            case R.id.chose_sub_TextView:
                if (isEdit) {
                    // Request code 0 is read back in onActivityResult to set the subject and
                    // knowledge point.
                    Intent intent = new Intent(this, SubjectKnowledgeActivity.class);
                    startActivityForResult(intent, 0);
                }
                break;
            case R.id.take_photo_rl:
                if (isEdit) {
                    // Nine images is the cap. The picker also gets the current selection and a
                    // maximum of nine, so its result is the full new set.
                    if (urls.size() < 9) {
                        PictureSelector.create(this)
                                .openCamera(PictureMimeType.ofImage())
                                .selectionMedia(selectList)
                                .maxSelectNum(9)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    } else {
                        ToastUtil.showText("最多上传九张图");
                    }
                }
                break;
            case R.id.open_album_rl:
                if (isEdit) {
                    if (urls.size() < 9) {
                        PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofImage())
                                .selectionMedia(selectList)
                                .maxSelectNum(9)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    } else {
                        ToastUtil.showText("最多上传九张图");
                    }
                }
                break;
            case R.id.submit_rl:
                // Submit works only in edit mode and after check() passes.
                if (isEdit && check()) {
                    // files is cleared so a repeated submit does not upload entries from an
                    // earlier try.
                    files.clear();
                    if (!isNew && isEdit) {
                        dialog.setShowText(UiUtil.getString(R.string.uploading));
                        dialog.showDialog();
                        List<String> download = new ArrayList<>();
                        // String entries are queued for download; File entries go straight into
                        // files.
                        for (int i = 0; i < urls.size(); i++) {
                            if (urls.get(i) instanceof String) {
                                download.add((String) urls.get(i));
                            } else {
                                files.add((File) urls.get(i));
                            }
                        }
                        // Both counters are set before any download starts. With urls [String,
                        // File, String], files gets one File, initUrlcount is 2, and updateNote
                        // runs after the second download succeeds.
                        count = 0;
                        initUrlcount = download.size();
                        for (int j = 0; j < download.size(); j++) {
                            dowloadPic(download.get(j));
                        }
                        // With no remote images there is nothing to wait for, so the update is
                        // sent at once.
                        if (download.size() == 0) {
                            updateNote();
                        }
                    } else {
                        // A new note has only local images, so only File entries are uploaded.
                        for (int i = 0; i < urls.size(); i++) {
                            if (urls.get(i) instanceof File) {
                                files.add((File) urls.get(i));
                            }
                        }
                        saveNote();
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This first switch runs for every result code; the picker branch below requires
        // RESULT_OK.
        switch (requestCode) {
            case 0:
                // No data, as when the chooser is left without a pick, resets the label to its
                // prompt.
                if (data != null) {
                    subjectId = data.getIntExtra("subjectId", 0);
                    subjectName = data.getStringExtra("subjectName");
                    knowledgeId = data.getStringExtra("knowledgeId");
                    knowledgeName = data.getStringExtra("knowledgeName");
                    choseSubTextView.setText(subjectName + ":" + knowledgeName);
                } else {
                    choseSubTextView.setText("选择知识点");
                }
                break;
            case Constants.TAKE_PHOTO:
                // The camera result is read from the path the application object holds, and the
                // image is added only if that file exists.
                File file = new File(application.getCurPicPath());
                if (file.exists()) {
                    ownWrongTopicImageAdapter.notifyAddItem(file);
                    isPhotoChange = true;
                    noDataLl.setVisibility(View.GONE);
                }
                break;
            case Constants.CHOSE_PHOTO:
                if (data != null) {
                    // The gallery result is turned into a File through MediaUtil before being
                    // added.
                    File chosefile = MediaUtil.getPathFromPhoto(this, getContentResolver(), data);
                    ownWrongTopicImageAdapter.notifyAddItem(chosefile);
                    isPhotoChange = true;
                }
                break;
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    selectList.size();
                    if (selectList != null && !"".equals(selectList)) {
                        noDataLl.setVisibility(View.GONE);
                        // The cap is tested against the adapter size before the list is rebuilt.
                        if (ownWrongTopicImageAdapter.getListSize() < 9) {
                            // urls is rebuilt from the picker result. An old entry equal to a
                            // picked path is kept as that path string. Only String entries can
                            // match, since a File never equals a string, so each other pick is
                            // compressed and added as a new File.
                            List<Object> oldUrls = new ArrayList<>(urls);
                            urls.clear();
                            for (int i = 0; i < selectList.size(); i++) {
                                if (oldUrls.contains(selectList.get(i).getPath())) {
                                    urls.add(selectList.get(i).getPath());
                                    continue;
                                }
                                try {
                                    FileUtil.compressImg(new File(selectList.get(i).getPath()), this);
                                    ownWrongTopicImageAdapter.addItem(new File(selectList.get(i).getPath()));
                                } catch (Exception e) {
                                    ToastUtil.showText("你上传的图片已损坏，请删除重新上传");
                                }
                            }
                            // One full refresh after the rebuild, since entries were both cleared
                            // and added.
                            ownWrongTopicImageAdapter.notifyDataSetChanged();
                            isPhotoChange = true;
                        } else {
                            ToastUtil.showText("最多上传九张图");
                        }
                    } else {
                        noDataLl.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    private boolean check() {
        boolean flag = false;
        // A new note needs a chosen knowledge point. Any note then needs at least one image or
        // text that passes StringUtil.isNotEmpty; the result is true only when both tests pass.
        if (isNew && (subjectId < 0 || knowledgeId == null || "".equals(knowledgeId))) {
            ToastUtil.showText("请选择知识点");
        } else if (urls.size() == 0 && !StringUtil.isNotEmpty(noteContentEt.getText().toString(), false)) {
            ToastUtil.showText("请上传一张图片或添加错题内容");
        } else {
            flag = true;
        }
        return flag;
    }

    private void saveNote() {
        // saveNote shows its own LoadingDialog, which its callbacks cancel.
        final LoadingDialog dialog = new LoadingDialog(this, this.getString(R.string.uploading), true);
        dialog.showDialog();
        // Form fields for the new note, sent as strings along with the gathered files.
        Map<String, String> map = new HashMap<>();
        map.put("schoolId", "" + SharePreferenceUtil.getSchoolId());
        map.put("subjectId", "" + subjectId);
        map.put("studentNo", SharePreferenceUtil.getStudentNo());
        map.put("errorContent", noteContentEt.getText().toString());
        map.put("userUid", SharePreferenceUtil.getUid());
        map.put("knowledgeId", knowledgeId);
        HttpImpl.saveCreatedErrorQuestion(files, map, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (StringUtil.isNotEmpty(response, false)) {
                    NoteSaveBean noteSaveBean = new Gson().fromJson(response, NoteSaveBean.class);
                    // Saving counts as done only when meta reports success and data equals 1; then
                    // the screen closes.
                    if (noteSaveBean.getMeta().isSuccess() && noteSaveBean.getData() == 1) {
                        ToastUtil.showText("保存错题成功");
                        OwnWrongTopicActivity.this.finish();
                    } else {
                        ToastUtil.showText("保存错题失败");
                    }
                    dialog.cancelDialog();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                dialog.cancelDialog();
            }
        });
    }

    private void updateNote() {
        Map<String, String> map = new HashMap<>();
        // The note's id and pathId come from noteBean, so this path is for existing notes only.
        map.put("id", noteBean.getSelfCreationId());
        map.put("uid", SharePreferenceUtil.getUid());
        map.put("pathId", noteBean.getPathId());
        map.put("noteContent", noteContentEt.getText().toString());
        // files holds the kept local images followed by the downloaded copies of the remote ones.
        HttpImpl.updateErrorSelfCreation(files, map, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (StringUtil.isNotEmpty(response, false)) {
                    NoteSaveBean noteSaveBean = new Gson().fromJson(response, NoteSaveBean.class);
                    // Here success needs only the meta flag; a success closes the screen.
                    if (noteSaveBean.getMeta().isSuccess()) {
                        ToastUtil.showText("修改错题成功");
                        OwnWrongTopicActivity.this.finish();
                    } else {
                        ToastUtil.showText("修改错题失败");
                    }
                    dialog.cancelDialog();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                dialog.cancelDialog();
            }
        });
    }

    /**
     * Lowers by one the number of downloads a submit waits for before updateNote runs.
     */
    public void setUrlCount() {
        initUrlcount -= 1;
    }

    /**
     * This watcher checks the note text after every edit. When the text fails
     * StringUtil.isChineseOrLetterOrDigitAndSymbol, the character before the cursor is dropped.
     * That edit re-enters afterTextChanged, so trimming repeats until the text passes or is
     * empty.
     */
    public TextWatcher getPasswordTextWatcher(final EditText edittext) {
        return new TextWatcher() {
            private int editStart;
            private int editEnd;

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void afterTextChanged(Editable s) {
                // The cursor is read before any edit, so the removed character is the one just
                // typed.
                editStart = edittext.getSelectionStart();
                editEnd = edittext.getSelectionEnd();
                String str = "";
                if (!s.toString().equals("")) {
                    str = s.toString();
                }
                if (!str.equals("") && !StringUtil.isChineseOrLetterOrDigitAndSymbol(s.toString())) {
                    ToastUtil.showText(OwnWrongTopicActivity.this.getString(R.string.Can_only_enter_Chinese_numbers_and_letters));
                    // The cut point is the cursor, or the text end when the cursor is at 0. For
                    // "ab#" with the cursor at 3, delete(2, 3) leaves "ab".
                    int cut = editStart > 0 ? editStart : str.length();
                    try {
                        // The character before the cursor is removed in place. A failure is
                        // logged and not rethrown.
                        s.delete(cut - 1, cut);
                    } catch (Exception e) {
                        // The message may be null, so an empty string is appended to give Log a
                        // non-null text.
                        Log.d("sssss", e.getMessage() + "");
                    }
                }
            }
        };
    }

}
