/*
 * Shows one personal note for viewing, creating or editing: a title, a content field, a subject
 * and a grid of images that the picker caps at nine. onCreate reads the optional "note" and
 * "subjectlist" extras. Without a note the screen opens as a new note in edit mode; with one it
 * opens read-only and fills urls and selectList from the note's image URLs. Images chosen in the
 * picture selector come back through onActivityResult and are held in urls as remote URL Strings
 * or local Files, with selectList kept in the same order for the picker and the preview.
 * Submitting runs check, blocks input, and then either posts a new note through saveNote or, for
 * an existing note, downloads each remote image first so that updateNote uploads only local Files.
 */
package com.example.administrator.studentsclient.activity.personal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.adapter.personal.NoteImgAdapter;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.bean.homework.personalnote.NoteBean;
import com.example.administrator.studentsclient.bean.homework.personalnote.NoteSaveBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpCallback;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.OkHttpUtils;
import com.example.administrator.studentsclient.ui.view.ShowPopPromptingWindow;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopSubjectWindow;
import com.example.administrator.studentsclient.utils.FileUtil;
import com.example.administrator.studentsclient.utils.MediaUtil;
import com.example.administrator.studentsclient.utils.MyEditText;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoteContentActivity extends BaseActivity {
    /**
     * These views are bound by ButterKnife.bind in onCreate, so none of them may be touched before
     * that call.
     */
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.edit_tv)
    TextView editTv;
    @BindView(R.id.img_view)
    TextView imgView;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.note_content_et)
    MyEditText noteContentEt;
    @BindView(R.id.pic_lv)
    SwipeMenuRecyclerView picLv;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.submit_TextView)
    ImageView submitTextView;
    /**
     * Overlay that setSubmitTv(false) shows while a submit is running; its touch listener swallows
     * every touch so the views beneath it get no taps.
     */
    @BindView(R.id.no_enable_v)
    View noEnableV;
    @BindView(R.id.takePhoto_TextView)
    ImageView takePhotoTextView;
    @BindView(R.id.openAlbum_TextView)
    ImageView openAlbumTextView;
    @BindView(R.id.chose_sub_TextView)
    TextView choseSubTextView;
    @BindView(R.id.note_title_et)
    MyEditText noteTitleEt;

    /**
     * Mixed list of image entries: a String is a remote URL from the loaded note and a File is a
     * local image. The submit path branches on instanceof, so no other types may be put here.
     */
    private List<Object> urls = new ArrayList<>();
    /**
     * Note passed in as the "note" extra. Null means a new note. updateNote reads its id and
     * pathId, so it must be non-null whenever that method runs.
     */
    private NoteBean.DataBean.ListBean noteBean;
    /**
     * Files handed to saveNote or updateNote as the upload list; the submit path rebuilds it
     * before each request.
     */
    private List<File> files = new ArrayList<>();
    private NoteImgAdapter noteImgAdapter;
    /**
     * 笔记编辑状态
     */
    private boolean isEdit;
    /**
     * Running suffix for download file names, so two downloads started in the same millisecond
     * still get different names.
     */
    private int count = 0;
    /**
     * Kept in a field so that the selection callback can close the same popup it came from.
     */
    private ShowPopSubjectWindow showPopSubjectWindow;
    /**
     * Subject list from the "subjectlist" extra. It may be null, and in that case null is passed
     * to the subject popup.
     */
    private SubjectBean subjectBean;
    /**
     * 笔记所属科目Id
     */
    private int subjectId = -1;
    /**
     * True when no note was passed in. Only then is the subject chooser shown and a subject
     * required by check, and submit then always takes the saveNote path.
     */
    private boolean isNew;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_content);
        ButterKnife.bind(this);
        noteBean = getIntent().getParcelableExtra("note");
        subjectBean = getIntent().getParcelableExtra("subjectlist");
        // Created before any submit can happen, because the submit path and the network callbacks
        // show it and cancel it.
        dialog = new LoadingDialog(this, getString(R.string.loading_now), true);
        // A new note starts editable. The edit toggle is hidden because there is no read-only
        // state to switch from.
        if (noteBean == null) {
            isEdit = true;
            isNew = true;
            imgView.setVisibility(View.VISIBLE);
            editTv.setVisibility(View.GONE);
        } else {
            isNew = false;
            // A loaded note's images come from its URL list. Each entry is cast to String below,
            // so these entries are remote URLs.
            urls = noteBean.getUrls();
            // Each URL becomes a LocalMedia holding its index, so the picker and the preview see
            // the existing images preselected and in display order. A local copy of each image is
            // also downloaded.
            for (int i=0; i<urls.size(); i++){
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath((String) urls.get(i));
                localMedia.setPosition(i);
                selectList.add(localMedia);
                downloadPic((String) noteBean.getUrls().get(i), new DownloadPicCallBack() {
                    @Override
                    public void onDownloaded(File file) {
                    }
                });
            }
            // Image count at open time. The back checks compare urls.size() against it to detect
            // added or removed images.
            photoSize = urls.size();
            if (photoSize == 0){
                imgView.setVisibility(View.VISIBLE);
            }
            // An existing note starts read-only, and editTv lets the user switch into edit mode.
            isEdit = false;
            editTv.setVisibility(View.VISIBLE);
        }
        // initView reads urls, noteBean, isNew and isEdit, so all of them must be set before this
        // call.
        initView();
    }

    private void downloadPic(String url, DownloadPicCallBack callBack){
        // The file name comes from the current millisecond and a running counter. On success the
        // callback gets the file at rootPath2/fileName. On failure and network errors it gets null.
        final String fileName = System.currentTimeMillis() + "_" + (count++) + ".jpg";
        String rootPath = FileUtil.getNotePath();
        final String rootPath2 = rootPath;
        OkHttpUtils.downloadAsynFile(url, rootPath2, fileName, new HttpCallback() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                File file = new File(rootPath2, fileName);
                callBack.onDownloaded(file);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                callBack.onDownloaded(null);
            }

            @Override
            public void onProgress(long progress, long total) {
                super.onProgress(progress, total);
            }

            @Override
            public void onBitmapSuccess(Bitmap bp) {
                super.onBitmapSuccess(bp);
            }

            @Override
            public void onNetConnectFailure() {
                super.onNetConnectFailure();
                callBack.onDownloaded(null);
            }
        });
    }

    /**
     * Builds the image grid around urls and fills both text fields from noteBean. The closing
     * switchLayout call applies isEdit to the buttons and to the adapter's delete controls.
     */
    private void initView() {
        // The subject chooser appears only for new notes; updateNote sends no subject.
        if (isNew){
            choseSubTextView.setVisibility(View.VISIBLE);
        } else {
            choseSubTextView.setVisibility(View.GONE);
        }
        // The adapter callbacks handle removing one image and opening the preview at the tapped
        // position.
        noteImgAdapter = new NoteImgAdapter(this, urls, new NoteImgAdapter.OnRemoveListener() {
            @Override
            public void onRemove(int pos) {
                // The same index is removed from selectList and from the adapter, so the picker's
                // preselection stays aligned with the grid.
                selectList.remove(pos);
                noteImgAdapter.removeItem(pos);
            }
        }, new NoteImgAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped index is remembered so that a later preview through img_view starts
                // from the same image.
                picPos = position;
                PictureSelector.create(NoteContentActivity.this)
                        .externalPicturePreview(position, selectList);
            }
        });
        // Five columns with vertical scrolling turned off, so the grid never scrolls on its own
        // and lays out all its rows inside the page.
        GridLayoutManager layoutManager = new GridLayoutManager(this ,5,GridLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        picLv.setLayoutManager(layoutManager);
        picLv.setHasFixedSize(true);
        picLv.setAdapter(noteImgAdapter);
        picLv.setLongPressDragEnabled(true);// 开启拖拽
        picLv.setOnItemMoveListener(mItemMoveListener);// 监听拖拽，更新UI。
        picLv.setOnItemStateChangedListener(mStateChangedListener);// 监听拖拽和侧滑删除，更改Item的状态。
        // Item animation durations are in milliseconds.
        picLv.getItemAnimator().setRemoveDuration(250);
        picLv.getItemAnimator().setAddDuration(250);
        picLv.getItemAnimator().setChangeDuration(350);

        // Both text fields are enabled only in edit mode. switchLayout toggles the content field
        // again, but not the title field.
        noteContentEt.setEnabled(isEdit);
        noteContentEt.setTextColor(UiUtil.getColor(R.color.text_base));
        noteContentEt.setText(noteBean == null ? "" : noteBean.getNoteContent());
        // Both fields share one inputFilter instance. The filter measures dest, which is the text
        // of the field being edited, so the length limit applies to each field separately.
        noteContentEt.setFilters(new InputFilter[]{inputFilter});
        if(noteBean == null){
            noteContentEt.setHint(UiUtil.getString(R.string.input_text_note));
        } else {
            noteContentEt.setHint("");}
        // Initial texts saved as the baseline for the unchanged checks in the back button and back
        // key handlers.
        contentText = noteBean == null ? "" : noteBean.getNoteContent();

        noteTitleEt.setEnabled(isEdit);
        noteTitleEt.setTextColor(UiUtil.getColor(R.color.text_base));
        noteTitleEt.setText(noteBean == null ? "" : noteBean.getNoteTitle());
        noteTitleEt.setFilters(new InputFilter[]{inputFilter});
        if(noteBean == null){
            noteTitleEt.setHint(UiUtil.getString(R.string.input_text_note));
        } else {
            noteTitleEt.setHint("");}
        titleText = noteBean == null ? "" : noteBean.getNoteTitle();
        switchLayout();
    }

    /**
     * 根据是否处于编辑状态切换布局
     */
    private void switchLayout(){
        // Every state set here comes from isEdit alone. noteTitleEt is not part of this switch;
        // its enabled state is set once in initView.
        if (isEdit) {
            noteContentEt.setEnabled(true);
            noteContentEt.setTextColor(UiUtil.getColor(R.color.text_base));
            takePhotoTextView.setEnabled(true);
            takePhotoTextView.setImageResource(R.drawable.note_camera_green);
            openAlbumTextView.setEnabled(true);
            openAlbumTextView.setImageResource(R.drawable.note_photo_green);
            choseSubTextView.setEnabled(true);
            choseSubTextView.setTextColor(getResources().getColor(R.color.navigation_bar_color));
            submitTextView.setEnabled(true);
            submitTextView.setImageResource(R.drawable.commit_green);
            // The adapter shows delete controls only while isEdit is true.
            noteImgAdapter.setDeleteShow(isEdit);
        } else {
            noteContentEt.setEnabled(false);
            noteContentEt.setTextColor(UiUtil.getColor(R.color.text_base));
            takePhotoTextView.setEnabled(false);
            takePhotoTextView.setImageResource(R.drawable.note_camera_gray);
            openAlbumTextView.setEnabled(false);
            openAlbumTextView.setImageResource(R.drawable.note_photo_gray);
            choseSubTextView.setEnabled(false);
            choseSubTextView.setTextColor(getResources().getColor(R.color.t_light_grey));
            submitTextView.setEnabled(false);
            submitTextView.setImageResource(R.drawable.commit_gray);
            noteImgAdapter.setDeleteShow(isEdit);
        }
    }

    /**
     * One handler for all seven bound views, dispatched by view id.
     */
    @OnClick({R.id.back_tv, R.id.submit_TextView, R.id.takePhoto_TextView, R.id.openAlbum_TextView,
    R.id.edit_tv, R.id.img_view, R.id.chose_sub_TextView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.back_tv:
                //当怎么都没动
                if (!isPhotoChange && photoSize == urls.size() &&
                        contentText.equals(noteContentEt.getText().toString().trim()) &&
                        titleText.equals(noteTitleEt.getText().toString().trim())) {
                    finish();
                } else {
                    // Leaving with changes needs confirmation; the popup's callback finishes the
                    // activity.
                    ShowPopPromptingWindow showPopPromptingWindow = new ShowPopPromptingWindow(this, Constants.POP_ALL, "确认退出编辑", new ShowPopPromptingWindow.PromptingInterface() {
                        @Override
                        public void prompting() {
                            finish();
                        }
                    });
                    showPopPromptingWindow.showAtLocationPopupWindow(view);
                }
                break;
            //防重复点击，发布笔记
            case R.id.submit_TextView:
                // The key string throttles repeated taps on submit so that a double tap does not
                // send two requests.
                if (PreventContinuousClicksUtils.isClickable("submit_textview")) {
                    if (check()) {
                        // Submit is disabled and the overlay shown before any network work starts.
                        // Each failure callback, and the success callbacks, turn it back on.
                        setSubmitTv(false);
                        dialog.showDialog();
                        // New notes, and any submit made outside edit mode, are saved as a new
                        // note. Only an existing note being edited goes through the download and
                        // update path below.
                        if (!isEdit || isNew) {
                            // Only local File entries are uploaded on this path; remote URL
                            // Strings are skipped.
                            files.clear();
                            for (int i = 0; i < urls.size(); i++) {
                                if (urls.get(i) instanceof File) {
                                    files.add((File) urls.get(i));
                                }
                            }
                            saveNote();
                        } else {
                            // urls is taken from the adapter so that drags and removals made in
                            // the grid are included.
                            dialog.setShowText(UiUtil.getString(R.string.uploading));
                            urls = noteImgAdapter.getUrlList();
                            // There is one slot per image in display order, so the uploaded files
                            // keep the order the user arranged.
                            File[] downloads = new File[urls.size()];
                            for (int i = 0; i < urls.size(); i++) {
                                // A remote entry must be downloaded before it can be uploaded. Its
                                // slot is filled later, from the callback.
                                if (urls.get(i) instanceof String){
                                    final int finalI = i;
                                    downloadPic((String) urls.get(i), new DownloadPicCallBack() {
                                        @Override
                                        public void onDownloaded(File file) {
                                            if (file == null) {
                                                setSubmitTv(true);
                                                dialog.cancelDialog();
                                                ToastUtil.showText(UiUtil.getString(R.string.update_note_fail));
                                                return;
                                            }
                                            downloads[finalI] = file;
                                            // Downloads finish asynchronously and in any order, so
                                            // each completion checks whether all slots are now
                                            // filled. A failed download calls back with null, which
                                            // ends the submit and leaves its slot null.
                                            if (isFileNotNull(downloads)) {
                                                files = new ArrayList<>();
                                                files.addAll(Arrays.asList(downloads));
                                                updateNote();
                                            }
                                        }
                                    });
                                } else {
                                    // A local entry fills its slot at once. For example, with
                                    // [File b, File c] slot 0 is filled first but slot 1 is still
                                    // null; at i = 1 every slot is set, so updateNote runs before
                                    // the loop ends.
                                    downloads[i] = (File) urls.get(i);
                                    if (isFileNotNull(downloads)) {
                                        files = new ArrayList<>();
                                        files.addAll(Arrays.asList(downloads));
                                        updateNote();
                                    }
                                }
                            }
                            // With no images the loop never reaches updateNote, so it is called
                            // here and files is left as it was.
                            if (downloads.length == 0){
                                updateNote();
                            }
                        }
                    }
                }
                break;
            //拍照
            case R.id.takePhoto_TextView:
                // The camera opens only while fewer than nine images are shown. Passing selectList
                // keeps the current picks selected under the cap of nine.
                if (urls.size() < 9){
                    PictureSelector.create(this)
                            .openCamera(PictureMimeType.ofImage())
                            .selectionMedia(selectList)
                            .maxSelectNum(9)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                } else {
                    ToastUtil.showText("最多上传九张图");
                }
                break;
            //打开相册
            case R.id.openAlbum_TextView:
                // The gallery has no count check of its own; maxSelectNum(9) caps the total,
                // including the preselected entries.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMedia(selectList)
                        .maxSelectNum(9)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            //编辑
            case R.id.edit_tv:
                // Toggles edit mode and the content hint, then switchLayout updates the controls
                // to match.
                if (!isEdit){
                    isEdit = true;
                    editTv.setText(R.string.un_edit);
                    noteContentEt.setHint(UiUtil.getString(R.string.input_text_note));
                } else {
                    isEdit = false;
                    editTv.setText(R.string.edit);
                    noteContentEt.setHint("");
                }
                switchLayout();
                break;
            case R.id.img_view:
                // urls is refreshed from the adapter, and picPos is clamped to the last index so
                // that a removal after the last tap cannot point past the end.
                urls = new ArrayList<>();
                urls = noteImgAdapter.getUrlList();
                if (urls.size() > 0) {
                    if (picPos >= urls.size()){
                        picPos = urls.size() - 1;
                    }
                    // toString gives the URL for a String entry and the path for a File entry, so
                    // both kinds can be previewed.
                    String[] urlsss = new String[urls.size()];
                    for (int i=0; i<urls.size(); i++){
                        urlsss[i] = urls.get(i).toString();
                    }
                    onHomeworkDetailImgClick(picPos, urlsss);
                }
                break;
            case R.id.chose_sub_TextView:
                // The popup lists the passed-in subjects. Choosing one stores its id, shows its
                // name, and closes the popup.
                showPopSubjectWindow = new ShowPopSubjectWindow(NoteContentActivity.this,
                        subjectBean == null ? null : subjectBean.getData(), new ShowPopSubjectWindow.OnSelectSubject() {
                    @Override
                    public void onSelectSubject(int subjectId, String examSubjectName) {
                        // saveNote sends this id, and it is returned in the result extra. It stays
                        // -1 until a subject is picked, which check rejects for new notes.
                        NoteContentActivity.this.subjectId = subjectId;
                        choseSubTextView.setText(NoteContentActivity.this.getString(R.string.subject) + ":" + examSubjectName);
                        showPopSubjectWindow.canclePopUpWindow();
                    }
                });
                showPopSubjectWindow.showPopupWindow(view);
                break;
            default:break;
        }
    }
    /**
     * Receives the downloaded file, or null when the download failed or the network was
     * unreachable.
     */
    public interface DownloadPicCallBack {
        void onDownloaded(File file);
    }
    /**
     * true enables submit and hides the blocking overlay. false disables submit and shows the
     * overlay so that nothing else on the page reacts during an upload.
     */
    private void setSubmitTv(boolean isEnable){
        submitTextView.setEnabled(isEnable);
        if (isEnable){
            noEnableV.setVisibility(View.GONE);
        } else {
            noEnableV.setVisibility(View.VISIBLE);
            noEnableV.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning true consumes every touch on the overlay.
                    return true;
                }
            });
        }
    }

    /**
     * Returns true only when every slot holds a file. An empty array also returns true.
     */
    private boolean isFileNotNull(File[] files){
        boolean isOk = true;
        for (int i=0; i<files.length; i++){
            if (files[i] == null) isOk = false;
        }
        return isOk;
    }

    /**
     * 查看大图
     */
    public void onHomeworkDetailImgClick(int pos,String[] urls){
        // Builds a LocalMedia list from the paths, each with its index, and opens the preview at
        // pos. An empty array opens nothing.
        if(urls.length > 0) {
            List<LocalMedia> localMediaList = new ArrayList<>();
            for (int i=0; i<urls.length; i++){
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(urls[i]);
                localMedia.setPosition(i);
                localMediaList.add(localMedia);
            }
            PictureSelector.create(this)
                    .externalPicturePreview(pos, localMediaList);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = true;
        // The back key uses the same unchanged check as the back button: it finishes at once, or
        // it asks for confirmation first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 未做任何改动时直接返回上一级
            if (!isPhotoChange && photoSize == urls.size() && contentText.equals(noteContentEt.getText().toString().trim()) && titleText.equals(noteTitleEt.getText().toString().trim())) {
                finish();
                // Both branches return false without passing the back key to super.
                b = false;
            } else {
                ShowPopPromptingWindow showPopPromptingWindow = new ShowPopPromptingWindow(this, Constants.POP_ALL, "确认退出编辑", new ShowPopPromptingWindow.PromptingInterface() {
                    @Override
                    public void prompting() {
                        finish();
                    }
                });
                showPopPromptingWindow.showAtLocationPopupWindow();
                b = false;
            }
        }
        else {
            // Every other key gets the default handling.
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }

    /**
     * 保存笔记
     */
    private void saveNote(){
        // Sends the note fields and the user's school, student number and name as form parameters,
        // with files as the images.
        Map<String, String> params = new HashMap<>();
        params.put("schoolId", SharePreferenceUtil.getSchoolId() + "");
        params.put("subjectId", subjectId + "");
        params.put("studentNo", SharePreferenceUtil.getStudentNo());
        params.put("noteContent", noteContentEt.getText().toString());
        params.put("noteTitle", noteTitleEt.getText().toString());
        params.put("createUser", SharePreferenceUtil.getName());
        params.put("updateUser", SharePreferenceUtil.getName());
        new HttpImpl().saveNote(new HttpCallback() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // Submit is re-enabled before the response is parsed, so the user can retry after
                // a failed save.
                setSubmitTv(true);
                if (StringUtil.isNotEmpty(data, false)){
                    NoteSaveBean noteSaveBean = new Gson().fromJson(data, NoteSaveBean.class);
                    if (noteSaveBean.getMeta().isSuccess()){
                        // A save counts as done only when meta reports success and the data field
                        // equals 1. Only then is the result set and the activity finished.
                        if (noteSaveBean.getData() == 1 ) {
                                ToastUtil.showText(UiUtil.getString(R.string.save_note_sucess));
                                // The caller receives the subject id as an extra, with result code
                                // 0.
                                setResult(0, new Intent().putExtra("subjectId", subjectId));
                                finish();
                            } else {
                                ToastUtil.showText(UiUtil.getString(R.string.save_note_fail));
                            }
                    } else {
                        ToastUtil.showText(UiUtil.getString(R.string.save_note_fail));
                    }
                    // The dialog is cancelled here only when the response body is not empty.
                    dialog.cancelDialog();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                setSubmitTv(true);
                ToastUtil.showText(UiUtil.getString(R.string.save_note_fail));
                dialog.cancelDialog();
            }

            @Override
            public void onProgress(long progress, long total) {
                super.onProgress(progress, total);
            }

            @Override
            public void onBitmapSuccess(Bitmap bp) {
                super.onBitmapSuccess(bp);
            }

            @Override
            public void onNetConnectFailure() {
                // A connection failure re-enables submit and closes the dialog without a toast,
                // unlike onFailure.
                super.onNetConnectFailure();
                setSubmitTv(true);
                dialog.cancelDialog();
            }
        }, files, params);
    }

    /**
     * 更新笔记
     */
    private void updateNote() {
        // Sends the note's id and pathId, the user id and the content, with files as the images.
        // No title or subject is sent. It reads noteBean, so it runs only for an existing note.
        Map<String, String> params = new HashMap<>();
        params.put("id", noteBean.getId() + "");
        params.put("uid", SharePreferenceUtil.getUid());
        params.put("pathId", noteBean.getPathId());
        params.put("noteContent", noteContentEt.getText().toString());
        new HttpImpl().updateNote(new HttpCallback() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                setSubmitTv(true);
                if (StringUtil.isNotEmpty(data, false)) {
                    NoteSaveBean noteSaveBean = new Gson().fromJson(data, NoteSaveBean.class);
                    // Unlike saveNote, success depends only on meta and not on the data field.
                    if (noteSaveBean.getMeta().isSuccess()) {
                        ToastUtil.showText(UiUtil.getString(R.string.update_note_sucess));
                        setResult(0, new Intent().putExtra("subjectId", subjectId));
                        finish();
                    } else {
                        ToastUtil.showText(UiUtil.getString(R.string.update_note_fail));
                    }
                    dialog.cancelDialog();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                setSubmitTv(true);
                ToastUtil.showText(UiUtil.getString(R.string.update_note_fail));
                dialog.cancelDialog();
            }

            @Override
            public void onProgress(long progress, long total) {
                super.onProgress(progress, total);
            }

            @Override
            public void onBitmapSuccess(Bitmap bp) {
                super.onBitmapSuccess(bp);
            }

            @Override
            public void onNetConnectFailure() {
                super.onNetConnectFailure();
                setSubmitTv(true);
                dialog.cancelDialog();
            }

        }, files, params);
    }

    /**
     * A new note must have a subject, id of 0 or more. Any note then needs at least one image or
     * some trimmed content. The title is never required.
     */
    private boolean check() {
        boolean ok = false;
        if (isNew && subjectId<0){
            ToastUtil.showText(UiUtil.getString(R.string.please_chose_one_subject));
        } else {
            if (urls.size() != 0 || StringUtil.isNotEmpty(noteContentEt.getText().toString().trim(), false)) {
                ok = true;
            } else {
                ToastUtil.showText(UiUtil.getString(R.string.please_input_note_content));
            }
        }
        return ok;
    }

    /**
     * Rejects disallowed characters and caps each field at Constants.NOTE_FEEDBACK_MAX_INPUT
     * characters, truncating pasted text that would go past the limit.
     */
    private InputFilter inputFilter = new InputFilter() {
        CharSequence temp;
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The whole inserted chunk is dropped if StringUtil's character test fails for it,
            // even when only part of it is disallowed.
            if(!StringUtil.isChineseOrLetterOrDigitAndSymbol(source.toString())){
                ToastUtil.showText(getString(R.string.forbidden_input_expression));
                temp = "";
                return temp;
            }
            // 删减之前字数
            int srcCount = dest.length() - (dend - dstart);
            // 字数限制
            int curMaxCount = Constants.NOTE_FEEDBACK_MAX_INPUT - srcCount;
            // 新输入文字
            int inputCount = end - start;
            // For example, with a limit of 100, 98 characters already in the field and nothing
            // selected, pasting 5 characters gives curMaxCount 2. A toast is shown and the first 2
            // pasted characters are kept.
            if (curMaxCount < inputCount) {
                ToastUtil.showText(String.format(
                        UiUtil.getString(R.string.hint_please_input), Constants.NOTE_FEEDBACK_MAX_INPUT));
            }
            // A full field accepts nothing; returning an empty string discards the insertion.
            if (curMaxCount <= 0)
                return "";
            // 若新输入文字过多使最终字数超出限制，则截断
            if (curMaxCount >= inputCount)
                return null;
            else {
                return source.subSequence(start, start + curMaxCount);
            }
        }
    };

    /**
     * 照相
     */
    private static final int CAMERA_WITH_DATA = 10;
    /**
     * 相册
     */
    public static final int PHOTO_PICKED_WITH_DATA = 11;
    /**
     * 图片是否有变化
     */
    private boolean isPhotoChange;
    /**
     * Image count when the screen opened; 0 for a new note.
     */
    private int photoSize;
    /**
     * Trimmed text is compared against these, so a change in surrounding whitespace alone does not
     * count as an edit.
     */
    private String contentText = "";
    private String titleText = "";
    /**
     * Picker entries, passed as the preselection and used for previews. The drag listener keeps
     * them in the grid's order.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Start index for the image preview. onActivityResult resets it to the last image.
     */
    private int picPos = 0;
    /**
     * Camera and photo-pick request codes are handled whatever the result code. Picker results are
     * handled only on RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 照相
        switch (requestCode) {
            // The camera image is read from the path stored in application.getCurPicPath(), and it
            // is added only if that file exists.
            case CAMERA_WITH_DATA:
                final File file = new File(application.getCurPicPath());
                if (file.exists()) {
                    noteImgAdapter.notifyAddItem(file);
                    isPhotoChange = true;
                }
                break;
            case PHOTO_PICKED_WITH_DATA:
                // The chosen photo's path is resolved from the returned intent through MediaUtil.
                if (data != null) {
                    final File chosefile = MediaUtil.getPathFromPhoto(this, getContentResolver(), data);
                    noteImgAdapter.notifyAddItem(chosefile);
                    isPhotoChange = true;
                }
                break;
            default:
                break;
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList.clear();
                    // The picker result replaces selectList as a whole, including entries carried
                    // over from the note's URLs.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && !"".equals(selectList)) {
                        imgView.setVisibility(View.GONE);
                        // A result of more than nine images is rejected with a toast, and urls is
                        // left unchanged.
                        if (selectList.size() <= 9) {
                            // urls is cleared, and the adapter is refilled from the selection in
                            // the picker's order.
                            urls.clear();
                            for (int i = 0; i < selectList.size(); i++) {
                                File file1 = new File(selectList.get(i).getPath());
                                // A path with no local file is one of the note's remote URLs, so
                                // it is added back as a String.
                                if (!file1.exists()) {
                                    noteImgAdapter.addItem(selectList.get(i).getPath());
                                } else {
                                    try {
                                        // A local image is compressed before it is added as a
                                        // File.
                                        FileUtil.compressImg(new File(selectList.get(i).getPath()), this);
                                        noteImgAdapter.addItem(new File(selectList.get(i).getPath()));
                                    }catch (Exception e){
                                        // Removing entry i shifts the rest down, and i-- makes the
                                        // loop revisit i. For example, if b fails in [a, b, c] at
                                        // i = 1, i becomes 0 and is then incremented to 1, which
                                        // is now c, so no entry is skipped.
                                        selectList.remove(i--);
                                        ToastUtil.showText("你上传的图片已损坏，请删除重新上传");
                                    }
                                }
                            }
                            // The grid is redrawn once after the loop, and the change flag makes
                            // the back checks ask for confirmation.
                            noteImgAdapter.notifyDataSetChanged();
                            isPhotoChange = true;
                        } else {
                            ToastUtil.showText("最多上传九张图");
                        }
                    } else {
                        imgView.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
        // After any result picPos points at the last image, so the next preview opens on the
        // newest one.
        picPos = urls.size() -1;
    }

    /**
     * 拖拽监听
     */
    OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder,
                                  RecyclerView.ViewHolder targetHolder) {
            // 此方法在Item拖拽交换位置时被调用。
            // 第一个参数是要交换位置的Item，第二个是目标位置的Item。

            // 交换数据，并更新adapter。
            int fromPosition = srcHolder.getAdapterPosition();
            int toPosition = targetHolder.getAdapterPosition();
            // The item is moved one step at a time so that selectList matches the grid. For
            // example, moving 0 to 2 in [A, B, C] swaps 0 and 1 to give [B, A, C], then 1 and 2 to
            // give [B, C, A].
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(selectList, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(selectList, i, i - 1);
                }
            }
            // The adapter's own list is reordered the same way.
            noteImgAdapter.swapUrlList(fromPosition, toPosition);

            // 返回true，表示数据交换成功，ItemView可以交换位置。
            return true;
        }

        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
            // 此方法在Item在侧滑删除时被调用。

            // 从数据源移除该Item对应的数据，并刷新Adapter。
            int position = srcHolder.getAdapterPosition();
            // The removal happens in urls and the item is removed from the grid.
            urls.remove(position);
            noteImgAdapter.notifyItemRemoved(position);
        }
    };

    /**
     * 状态改变的监听
     */
    private OnItemStateChangedListener mStateChangedListener = new OnItemStateChangedListener() {
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // A dragged item is enlarged by 25% and the device vibrates for 50 ms as feedback.
            if (actionState == OnItemStateChangedListener.ACTION_STATE_DRAG) {
                viewHolder.itemView.setScaleX(1.25f);
                viewHolder.itemView.setScaleY(1.25f);
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                assert vibrator != null;
                vibrator.vibrate(50);
            } else if (actionState == OnItemStateChangedListener.ACTION_STATE_SWIPE) {
                // 侧滑状态。
            } else if (actionState == OnItemStateChangedListener.ACTION_STATE_IDLE) {
                // 正常闲置状态。
                viewHolder.itemView.setScaleX(1.0f);
                viewHolder.itemView.setScaleY(1.0f);
                // When the drag ends, the scale is reset and every item is rebound so the
                // positions shown match the new order.
                noteImgAdapter.notifyItemRangeChanged(0, urls.size());
            }
        }
    };
}
