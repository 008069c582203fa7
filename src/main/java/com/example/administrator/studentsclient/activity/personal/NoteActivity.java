/*
 * Runs a personal-notes screen: a subject-filtered list of notes on the left and, on the right,
 * the selected note's title, content and images, which can be viewed or edited. onCreate binds the
 * views, initView wires the image grid and the note list, and initData fetches the subjects and
 * the notes; the note response fills the list and shows its first entry through updateNoteView and
 * refreshNoteView. The submit button turns isEdit on. Leaving edit mode by pressing submit again,
 * going back, changing subject, starting a new note or picking another note goes through
 * showPopNoteCommitWindow. Its confirm path runs commitEdit, downloadPic and updateNote, and its
 * cancel path restores the stored note. selectList and the image adapter's list describe the same
 * images in the same order, and the picker, drag and remove handlers update both.
 */
package com.example.administrator.studentsclient.activity.personal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.adapter.personal.NoteAdapter;
import com.example.administrator.studentsclient.adapter.personal.NoteImgAdapter;
import com.example.administrator.studentsclient.bean.common.ResourceDeleteBean;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.bean.homework.personalnote.NoteBean;
import com.example.administrator.studentsclient.bean.homework.personalnote.NoteSaveBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpCallback;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.http.OkHttpUtils;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopNoteCommitWindow;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopPromptCommonWindow;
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
import com.google.gson.JsonSyntaxException;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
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
import java.util.UUID;

/**
 * Implements the image adapter's long-click listener so that a long press on an image decides
 * whether drag sorting is allowed, based on isEdit.
 */
public class NoteActivity extends BaseActivity implements NoteImgAdapter.OnItemLongClickListener {

    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.tv_choose_subject)
    TextView tvChooseSubject;
    @BindView(R.id.noneRl)
    RelativeLayout noneRl;
    @BindView(R.id.new_note_tv)
    TextView newNoteTv;
    @BindView(R.id.noneTv)
    TextView noneTv;
    @BindView(R.id.noneV)
    View noneV;
    @BindView(R.id.note_title_et)
    MyEditText noteTitleEt;
    @BindView(R.id.note_content_et)
    MyEditText noteContentEt;
    @BindView(R.id.left_view)
    LinearLayout leftView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.takePhoto_TextView)
    ImageView takePhotoTextView;
    @BindView(R.id.openAlbum_TextView)
    ImageView openAlbumTextView;
    @BindView(R.id.submit_TextView)
    TextView submitTextView;
    @BindView(R.id.no_enable_v)
    View noEnableV;
    @BindView(R.id.pic_lv)
    SwipeMenuRecyclerView picLv;
    @BindView(R.id.note_list)
    ListView noteLv;
    @BindView(R.id.list_no_enable_v)
    View listNoEnableV;
    // 防双击变量
    private static final int MIN_CLICK_DELAY_TIME = 1500;
    /**
     * Static, so it is shared by every instance of this screen; it holds the time in milliseconds
     * of the last call to lvEnabledDelayed.
     */
    private static long lastClickTime;
    private ShowPopSubjectWindow showPopSubjectWindow;
    /**
     * Set by initData whenever the subject response is non-empty. The subject picker and the
     * new-note intent read it, and while it is null the picker shows a toast instead of opening.
     */
    private SubjectBean subjectBean;
    // 学科ID
    private int subjectId = 0;
    private ShowPopPromptCommonWindow promptCommonWindow;
    /**
     * Incremented on each load-more before the list is requested again; getNoteList itself
     * receives only the subject id.
     */
    private int curPage = 1;
    /**
     * Inflated root kept so the no-data helpers and the commit pop-up opened from a list click can
     * be given the whole layout.
     */
    private View view;
    private NoteAdapter noteAdapter;
    /**
     * Last parsed note-list response; updateNoteView shows its list and updateNote re-renders that
     * same list after a save.
     */
    private NoteBean noteBean;
    // 是否处于编辑状态
    private boolean isEdit;
    private ShowPopNoteCommitWindow noteCommitWindow;
    private NoteImgAdapter noteImgAdapter;
    /**
     * Picker entries for the current note's images, kept in the same order as the image adapter so
     * preview, camera/gallery preselection, drag and remove all address the same index.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Image sources for the grid: a String is either a remote address or a local path, and any
     * other entry is a File. It is handed to the image adapter at construction and replaced from
     * getUrlList in commitEdit.
     */
    private List<Object> urls = new ArrayList<>();
    /**
     * Files resolved by commitEdit and uploaded by updateNote; after a successful save their
     * absolute paths become the note's fileContent.
     */
    private List<File> files = new ArrayList<>();

    /**
     * Continuation run after the commit pop-up closes. isCommited is true only when updateNote's
     * save succeeded; cancelling, or confirming with no note selected, passes false.
     */
    private interface OnNextListener {
        void onNext(boolean isCommited);
    }

    ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated by hand, not by id, so the root view can be kept in the view
        // field.
        view = getLayoutInflater().inflate(R.layout.activity_note, null);
        setContentView(view);
        // Binding must come before initView and initData, because both touch the bound views, and
        // initView must build the adapters before initData's responses try to fill them.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        // The remove callback drops the entry from selectList only when pos is inside it, so a
        // position the picker list does not have is ignored and the two lists stay aligned.
        noteImgAdapter = new NoteImgAdapter(this, urls, new NoteImgAdapter.OnRemoveListener() {
            @Override
            public void onRemove(int pos) {
                if (pos < selectList.size()) {
                    selectList.remove(pos);
                    noteImgAdapter.removeItem(pos);
                }

            }
        }, new NoteImgAdapter.OnItemClickLitener() {
            // Preview reads selectList, so the tapped position matches the right image only while
            // selectList mirrors the adapter's order.
            @Override
            public void onItemClick(View view, int position) {
                //预览图片
                PictureSelector.create(NoteActivity.this).externalPicturePreview(position, selectList);
            }
        });
        noteImgAdapter.setmOnItemLongClickListener(this);
        // Four columns; returning false from canScrollVertically stops the grid from scrolling by
        // itself, so it only moves with the surrounding layout.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        picLv.setLayoutManager(layoutManager);
        picLv.setHasFixedSize(true);
        picLv.setAdapter(noteImgAdapter);
        // Drag starts off; onItemLongClick switches it on only while editing.
        picLv.setLongPressDragEnabled(false);

        picLv.setOnItemMoveListener(mItemMoveListener);
        picLv.setOnItemStateChangedListener(mStateChangedListener);
        picLv.getItemAnimator().setRemoveDuration(250);
        picLv.getItemAnimator().setAddDuration(250);
        picLv.getItemAnimator().setChangeDuration(350);
        // Starts with no data; updateNoteView supplies the list once the note request succeeds.
        noteAdapter = new NoteAdapter(this, null);
        noteLv.setAdapter(noteAdapter);
        // The return value tells the adapter whether to switch selection right now. In edit mode
        // it returns false and the pop-up's callback switches with setSelect, but only when
        // isCommited is false, so after a successful save the old note stays selected.
        noteAdapter.setOnClickListener(new NoteAdapter.OnClickListener() {
            @Override
            public boolean onClick(final NoteBean.DataBean.ListBean bean, final int oldPosition, final int newPosition, final View v) {
                boolean isSuccess = true;
                if (isEdit) {
                    // Here view is the activity's root field, not the clicked row (that is v), so
                    // the pop-up is anchored to the whole layout.
                    showPopNoteCommitWindow(view, new OnNextListener() {
                        @Override
                        public void onNext(boolean isCommited) {
                            if (!isCommited) {
                                noteAdapter.setSelect(oldPosition, newPosition, v);
                                refreshNoteView(bean);
                            }

                        }
                    });
                    isSuccess = false;
                } else {
                    refreshNoteView(bean);
                }
                return isSuccess;
            }
        });
        refreshView.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page counter moves on, then the list is requested again for the current
                // subject; finishLoadmore in each callback closes the footer.
                curPage++;
                getNoteList(subjectId);
            }
        });
    }

    // 编辑状态下允许长按拖拽排序
    @Override
    public void onItemLongClick(View view, int position) {
        // Long-press drag is allowed only in edit mode. The flag keeps its last value until the
        // next long press, so leaving edit mode does not switch it off by itself.
        picLv.setLongPressDragEnabled(isEdit);

    }

    // 防双击方法
    public static boolean lvEnabledDelayed() {
        // Returns true only when at least 1500 ms have passed since the previous call, and every
        // call, accepted or not, moves lastClickTime. Example: calls at 10000, 11000 and 12000 ms
        // give true, false, false, because each gap is 1000 ms from the call before, not from the
        // last accepted one.
        boolean isLvEnabled = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            isLvEnabled = true;
        }
        lastClickTime = curClickTime;
        Log.e("123", isLvEnabled + "");
        return isLvEnabled;
    }

    private void initData() {
        // The loading dialog shown here is closed by whichever of the two requests below ends it
        // first; each note-list callback closes it.
        dialog = new LoadingDialog(this, getString(R.string.loading_now), true);
        dialog.showDialog();
        // The first load uses subjectId 0, the field's starting value.
        getNoteList(subjectId);
        HttpImpl httpMain = new HttpImpl();
        httpMain.getSubjectlistBySid(new HttpInterface() {
            @Override
            public void success(String json) {
                if (StringUtil.isNotEmpty(json, false)) {
                    // Assigned before the checks, so a response that fails them still leaves
                    // subjectBean non-null.
                    subjectBean = new Gson().fromJson(json, SubjectBean.class);
                    if (subjectBean == null || subjectBean.getMeta() == null || !subjectBean.getMeta().isSuccess() || subjectBean.getData() == null) {
                        ToastUtil.showText(UiUtil.getString(R.string.get_data_fail));
                        dialog.cancelDialog();
                        return;
                    }

                }
            }

            @Override
            public void fail(String errorString) {
                dialog.cancelDialog();
            }

            @Override
            public void netError() {
                dialog.cancelDialog();
            }
        }, "0");
    }

    private void getNoteList(int subjectId) {
        HttpImpl httpMain = new HttpImpl();
        httpMain.getNoteList(new HttpInterface() {
            @Override
            public void success(String json) {
                if (StringUtil.isNotEmpty(json, false)) {
                    try {
                        // On a JsonSyntaxException noteBean keeps whatever the previous response
                        // left in it, and the checks below then run on that value.
                        noteBean = new Gson().fromJson(json, NoteBean.class);
                    } catch (JsonSyntaxException e) {

                    }
                    if (noteBean != null) {
                        // The view is updated only when the data is present and the meta reports
                        // success; any other parsed response shows the fetch-failed toast.
                        if (!(noteBean.getData() == null || !noteBean.getMeta().isSuccess())) {
                            updateNoteView();
                        } else {
                            ToastUtil.showText(UiUtil.getString(R.string.get_data_fail));
                        }
                    }
                }
                // Reached on every success path, so the load-more footer and the dialog close even
                // when the body was empty or rejected.
                refreshView.finishLoadmore();
                dialog.cancelDialog();
            }

            @Override
            public void fail(String errorString) {
                refreshView.finishLoadmore();
                dialog.cancelDialog();
            }

            @Override
            public void netError() {
                refreshView.finishLoadmore();
                dialog.cancelDialog();
            }
        }, subjectId);
    }

    private void updateNoteView() {
        // Refills the list, switches the no-data overlays for the list area and the detail area on
        // an empty result, and then shows the first note.
        noteAdapter.refreshData(noteBean.getData().getList(), true);
        List<Integer> integerList = new ArrayList<>();
        integerList.add(R.id.refresh_view);
        setNoDataVisibility(noteAdapter.getCount() == 0, view, integerList);
        List<Integer> integerList2 = new ArrayList<>();
        integerList2.add(R.id.right_view);
        setSecondNoDataVisibility(noteAdapter.getCount() == 0, view, integerList2);
        // On an empty list null is passed, and refreshNoteView ignores null, so the detail fields
        // keep their previous contents.
        refreshNoteView(noteAdapter.getCount() == 0 ? null : noteBean.getData().getList().get(0));
    }

    /**
     * Copies a note into the detail pane, enabling the fields only in edit mode, and rebuilds both
     * image lists from the comma-separated fileContent. Example: "a.jpg,b.jpg" gives urls [a.jpg,
     * b.jpg] and two LocalMedia at positions 0 and 1; an empty fileContent splits to [""], so the
     * pics[0] check leaves both lists empty.
     */
    private void refreshNoteView(NoteBean.DataBean.ListBean bean) {
        if (bean != null) {
            noteTitleEt.setEnabled(isEdit);
            noteTitleEt.setTextColor(UiUtil.getColor(R.color.text_base));
            noteTitleEt.setText(TextUtils.isEmpty(bean.getNoteTitle()) ? "" : bean.getNoteTitle());
            noteContentEt.setEnabled(isEdit);
            noteContentEt.setTextColor(UiUtil.getColor(R.color.t_grey));
            noteContentEt.setText(TextUtils.isEmpty(bean.getNoteContent()) ? "" : bean.getNoteContent());
            takePhotoTextView.setEnabled(isEdit);
            openAlbumTextView.setEnabled(isEdit);
            String[] pics = bean.getFileContent().split(",");
            urls.clear();
            if (!(pics == null || pics.length <= 0 || TextUtils.isEmpty(pics[0]))) {
                urls.addAll(Arrays.asList(pics));
            }
            // The grid is refreshed before selectList is rebuilt; both end up holding the same
            // paths in the same order.
            noteImgAdapter.notifyDataSetChanged();
            selectList.clear();
            for (int i = 0; i < urls.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath((String) urls.get(i));
                localMedia.setPosition(i);
                selectList.add(localMedia);
            }
        }
    }

    /**
     * When editing, each navigating action is wrapped in the commit pop-up and runs from onNext. A
     * failed save never calls onNext, so the action does not happen and the screen stays as it is.
     */
    @OnClick({R.id.back_tv, R.id.tv_choose_subject, R.id.new_note_tv, R.id.tv_to_big, R.id.delete_note_ll})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                // When editing, finish runs only after onNext. On confirm that call comes only
                // from a successful save or when no note is selected, so a failed save keeps the
                // screen open.
                if (isEdit) {
                    showPopNoteCommitWindow(view, new OnNextListener() {
                        @Override
                        public void onNext(boolean isCommited) {
                            finish();
                        }
                    });
                } else {
                    finish();
                }

                break;
            case R.id.tv_choose_subject:
                // The picker opens after the pop-up whether the edit was saved or discarded, since
                // isCommited is not checked.
                if (isEdit) {
                    showPopNoteCommitWindow(view, new OnNextListener() {
                        @Override
                        public void onNext(boolean isCommited) {
                            if (subjectBean == null) {
                                ToastUtil.showText(UiUtil.getString(R.string.none_subject_now));
                                return;
                            }
                            showPopSubjectWindow = new ShowPopSubjectWindow(NoteActivity.this, subjectBean.getData(), new ShowPopSubjectWindow.OnSelectSubject() {

                                @Override
                                public void onSelectSubject(int subject, String examSubjectName) {
                                    subjectId = subject;
                                    tvChooseSubject.setText(examSubjectName);
                                    // Choosing a subject, or the all-subjects entry, stores its
                                    // id, shows its name and reloads the list for it before
                                    // closing the picker.
                                    getNoteList(subjectId);
                                    showPopSubjectWindow.canclePopUpWindow();
                                }
                            }, new ShowPopSubjectWindow.OnAllSubject() {

                                @Override
                                public void onAllSubject(int subject, String examSubjectName) {
                                    subjectId = subject;
                                    tvChooseSubject.setText(examSubjectName);
                                    getNoteList(subjectId);
                                    showPopSubjectWindow.canclePopUpWindow();
                                }
                            });
                            showPopSubjectWindow.showPopupWindow(tvChooseSubject);
                        }
                    });
                } else {
                    if (subjectBean == null) {
                        ToastUtil.showText(UiUtil.getString(R.string.none_subject_now));
                        return;
                    }
                    showPopSubjectWindow = new ShowPopSubjectWindow(NoteActivity.this, subjectBean.getData(), new ShowPopSubjectWindow.OnSelectSubject() {

                        @Override
                        public void onSelectSubject(int subject, String examSubjectName) {
                            subjectId = subject;
                            tvChooseSubject.setText(examSubjectName);
                            getNoteList(subjectId);
                            showPopSubjectWindow.canclePopUpWindow();
                        }
                    }, new ShowPopSubjectWindow.OnAllSubject() {

                        @Override
                        public void onAllSubject(int subject, String examSubjectName) {
                            subjectId = subject;
                            tvChooseSubject.setText(examSubjectName);
                            getNoteList(subjectId);
                            showPopSubjectWindow.canclePopUpWindow();
                        }
                    });
                    showPopSubjectWindow.showPopupWindow(tvChooseSubject);
                }

                break;
            case R.id.new_note_tv:
                if (isEdit) {
                    showPopNoteCommitWindow(view, new OnNextListener() {
                        @Override
                        public void onNext(boolean isCommited) {
                            // The new-note screen gets the subject list; its result, returned with
                            // code 0, is handled in onActivityResult, which switches subject and
                            // reloads.
                            Intent intent = new Intent(NoteActivity.this, NoteContentActivity.class);
                            intent.putExtra("subjectlist", subjectBean);
                            startActivityForResult(intent, 0);
                        }
                    });
                } else {
                    Intent intent = new Intent(this, NoteContentActivity.class);
                    intent.putExtra("subjectlist", subjectBean);
                    startActivityForResult(intent, 0);
                }
                break;
            case R.id.tv_to_big:
                // Toggles the left list pane between visible and gone.
                leftView.setVisibility(leftView.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                break;
            case R.id.delete_note_ll:
                // Deletion needs a selected note; without one the tap does nothing.
                if (noteAdapter != null) {
                    final NoteBean.DataBean.ListBean currentBean = noteAdapter.getCurrentBean();
                    if (currentBean != null) {
                        deleteNote(currentBean);
                    }
                }
                break;
        }
    }

    private void deleteNote(final NoteBean.DataBean.ListBean currentBean) {
        // Deletion runs only from the prompt's exit callback, which closes the prompt first and
        // then sends the request.
        promptCommonWindow = new ShowPopPromptCommonWindow(NoteActivity.this, Constants.POP_ALL, UiUtil.getString(R.string.delete_note), new ShowPopPromptCommonWindow.ExitInterface() {

            @Override
            public void exit() {
                promptCommonWindow.canclePopUpWindow();
                deleteNoteOperation(currentBean);

            }
        });
        promptCommonWindow.showAtLocationPopupWindow();
    }

    private void deleteNoteOperation(final NoteBean.DataBean.ListBean currentBean) {
        HttpImpl httpMain = new HttpImpl();
        httpMain.deleteNote(new HttpInterface() {
            @Override
            public void success(String json) {
                // After a successful delete the list is reloaded for the current subject, which
                // also reselects the first note. A network error leaves no message.
                if (StringUtil.isNotEmpty(json, true)) {
                    ResourceDeleteBean resourceDeleteBean = new Gson().fromJson(json, ResourceDeleteBean.class);
                    if (resourceDeleteBean == null || resourceDeleteBean.getMeta() == null || !resourceDeleteBean.getMeta().isSuccess()) {
                        ToastUtil.showText(UiUtil.getString(R.string.delete_note_fail));

                    } else {
                        getNoteList(subjectId);
                    }
                } else {
                    ToastUtil.showText(UiUtil.getString(R.string.delete_note_fail));
                }

            }

            @Override
            public void fail(String errorString) {
                ToastUtil.showText(UiUtil.getString(R.string.delete_note_fail));
            }

            @Override
            public void netError() {
            }
        }, currentBean.getId(), currentBean.getPathId());
    }

    @OnClick({R.id.submit_TextView, R.id.takePhoto_TextView, R.id.openAlbum_TextView})
    public void onEditNoteClicked(final View view) {
        switch (view.getId()) {
            case R.id.submit_TextView:
                // The first tap enters edit mode. A tap while editing opens the commit pop-up,
                // whose confirm and cancel already leave edit mode, so its continuation has
                // nothing more to do.
                if (PreventContinuousClicksUtils.isClickable("note_submit_tv")) {
                    if (!isEdit) {
                        isEdit = true;
                        switchEditLayout();
                    } else {
                        showPopNoteCommitWindow(view, new OnNextListener() {
                            @Override
                            public void onNext(boolean isCommited) {
                            }
                        });
                    }
                }
                break;
            case R.id.takePhoto_TextView:
                // The camera opens only with fewer than nine images, and the current selection is
                // passed in so the result comes back as the whole set.
                if (selectList.size() < 9) {
                    PictureSelector.create(this)
                            .openCamera(PictureMimeType.ofImage())
                            .selectionMedia(selectList)
                            .maxSelectNum(9)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                } else {
                    ToastUtil.showText("最多上传九张图");
                }
                break;
            case R.id.openAlbum_TextView:
                // The gallery has no count check here; maxSelectNum(9) caps the picker, and
                // onActivityResult also rejects more than nine.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMedia(selectList)
                        .maxSelectNum(9)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
        }
    }

    private void switchEditLayout() {
        // Applies isEdit to the fields, the image delete buttons, the input filter and the colours
        // and icons, so callers set isEdit first.
        noteTitleEt.setEnabled(isEdit);
        noteContentEt.setEnabled(isEdit);
        takePhotoTextView.setEnabled(isEdit);
        openAlbumTextView.setEnabled(isEdit);
        noteImgAdapter.setDeleteShow(isEdit);

        InputFilter[] inputFilters;
        if (isEdit) {
            inputFilters = new InputFilter[]{inputFilter};
        } else {
            inputFilters = new InputFilter[]{};
        }
        // setFilters replaces the field's whole filter array; outside edit mode an empty array
        // removes the character and length filter.
        noteTitleEt.setFilters(inputFilters);
        noteContentEt.setFilters(inputFilters);
        if (isEdit) {
            submitTextView.setText(UiUtil.getString(R.string.un_edit));
            noteTitleEt.setTextColor(UiUtil.getColor(R.color.t_light_grey));
            noteContentEt.setTextColor(UiUtil.getColor(R.color.t_light_grey));
            takePhotoTextView.setImageResource(R.drawable.note_camera_green);
            openAlbumTextView.setImageResource(R.drawable.note_photo_green);
        } else {
            submitTextView.setText(UiUtil.getString(R.string.edit));
            noteTitleEt.setTextColor(UiUtil.getColor(R.color.text_base));
            noteContentEt.setTextColor(UiUtil.getColor(R.color.t_grey));
            takePhotoTextView.setImageResource(R.drawable.note_camera_gray);
            openAlbumTextView.setImageResource(R.drawable.note_photo_gray);
        }
    }

    // 确认提交popwindow
    private void showPopNoteCommitWindow(View view, final OnNextListener onNextListener) {
        // Both choices leave edit mode first. Confirm then saves through commitEdit, and onNext
        // runs only when the save succeeds or no note is selected. Cancel reloads the stored note,
        // dropping typed text and image changes, and continues with false.
        noteCommitWindow = new ShowPopNoteCommitWindow(this, new ShowPopNoteCommitWindow.OnPopClickListener() {

            @Override
            public void onConfirm() {
                isEdit = false;
                switchEditLayout();
                commitEdit(onNextListener);
            }

            @Override
            public void onCancel() {
                isEdit = false;
                switchEditLayout();
                refreshNoteView(noteAdapter.getCurrentBean());
                onNextListener.onNext(false);
            }
        });
        noteCommitWindow.showPopupWindow(view);
    }

    private void commitEdit(final OnNextListener onNextListener) {
        // Shows the upload dialog and blocks the submit button and both touch overlays until a
        // callback re-enables them.
        dialog.setShowText(UiUtil.getString(R.string.uploading));
        dialog.showDialog();
        setSubmitTv(false);
        urls = noteImgAdapter.getUrlList();

        final File[] downloads = new File[urls.size()];
        for (int i = 0; i < urls.size(); i++) {
            if (urls.get(i) instanceof String) {
                String url = String.valueOf(urls.get(i));
                if (url.startsWith("http://")) {
                    final int finalI = i;
                    downloadPic((String) urls.get(i), new NoteContentActivity.DownloadPicCallBack() {
                        @Override
                        public void onDownloaded(File file) {
                            downloads[finalI] = file;
                            if (isFileNotNull(downloads)) {
                                files = new ArrayList<>();
                                files.addAll(Arrays.asList(downloads));
                                updateNote(onNextListener);
                            }
                        }
                    });
                } else {
                    downloads[i] = new File(url);
                    if (isFileNotNull(downloads)) {
                        files = new ArrayList<>();
                        files.addAll(Arrays.asList(downloads));
                        updateNote(onNextListener);
                    }
                }
            } else {
                downloads[i] = (File) urls.get(i);
                if (isFileNotNull(downloads)) {
                    files = new ArrayList<>();
                    files.addAll(Arrays.asList(downloads));
                    updateNote(onNextListener);
                }
            }
        }
        // With no images the loop never reaches updateNote, so the save with an empty file list is
        // sent here.
        if (downloads.length == 0) {
            files = new ArrayList<>();
            updateNote(onNextListener);
        }
    }

    /**
     * The overlays consume every touch by returning true, so while a save is running neither the
     * editor nor the note list reacts.
     */
    private void setSubmitTv(boolean isEnabled) {
        submitTextView.setEnabled(isEnabled);
        if (isEnabled) {
            noEnableV.setVisibility(View.GONE);
            listNoEnableV.setVisibility(View.GONE);
        } else {
            noEnableV.setVisibility(View.VISIBLE);
            listNoEnableV.setVisibility(View.VISIBLE);
            noEnableV.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            listNoEnableV.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
    }

    /**
     * With no current note there is nothing to update, so the submit button is re-enabled, the
     * dialog closed and the caller continued without a save.
     */
    private void updateNote(final OnNextListener onNextListener) {
        // With a note selected, the form sends id, uid, pathId and the current title and content,
        // together with the resolved files.
        Map<String, String> map = new HashMap<>();
        if (noteAdapter.getCurrentBean() == null) {
            setSubmitTv(true);
            dialog.cancelDialog();
            onNextListener.onNext(false);
        } else {
            map.put("id", "" + noteAdapter.getCurrentBean().getId());
            map.put("uid", SharePreferenceUtil.getUid());
            map.put("pathId", noteAdapter.getCurrentBean().getPathId());
            map.put("noteContent", noteContentEt.getText().toString());
            map.put("noteTitle", noteTitleEt.getText().toString());
            HttpImpl httpMain = new HttpImpl();
            httpMain.updateNote(new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    setSubmitTv(true);
                    if (StringUtil.isNotEmpty(result, false)) {

                        NoteSaveBean noteSaveBean = new Gson().fromJson(result, NoteSaveBean.class);
                        // On success the selected note is updated locally from the edit fields, so
                        // the list and detail change without a reload.
                        if (noteSaveBean.getMeta().isSuccess()) {
                            ToastUtil.showText(UiUtil.getString(R.string.update_note_sucess));
                            noteAdapter.getCurrentBean().setNoteContent(noteContentEt.getText().toString());
                            noteAdapter.getCurrentBean().setNoteTitle(noteTitleEt.getText().toString());
                            String fileContent = "";
                            // Joins the absolute paths of the files that exist, with a comma after
                            // every entry but the last. Example: [A, B] gives "A,B"; if B is
                            // missing it gives "A,", and the split in refreshNoteView drops the
                            // trailing empty entry, leaving [A].
                            for (int i = 0; i < files.size(); i++) {
                                if (files.get(i) != null && files.get(i).isFile()) {
                                    fileContent += files.get(i).getAbsolutePath();
                                }
                                if (i < files.size() - 1) {
                                    fileContent += ",";
                                }
                            }
                            noteAdapter.getCurrentBean().getUrls().clear();
                            noteAdapter.getCurrentBean().setFileContent(fileContent);
                            refreshNoteView(noteAdapter.getCurrentBean());
                            // Re-renders the same list so the edited row shows the new title, then
                            // continues the caller's action.
                            noteAdapter.refreshData(noteBean.getData().getList(), false);
                            onNextListener.onNext(true);
                        } else {
                            ToastUtil.showText(UiUtil.getString(R.string.update_note_fail));
                        }
                    } else {
                        ToastUtil.showText(UiUtil.getString(R.string.update_note_fail));
                    }
                    // Closes the dialog after both the success and the rejected outcomes. Failure
                    // paths do not call onNext, so the deferred action is dropped.
                    dialog.cancelDialog();
                }

                @Override
                public void onFailure(int errorNo, String msg) {
                    super.onFailure(errorNo, msg);
                    setSubmitTv(true);
                    ToastUtil.showText(UiUtil.getString(R.string.update_note_fail));
                    dialog.cancelDialog();
                }

                @Override
                public void onProgress(long currentLen, long total) {
                    super.onProgress(currentLen, total);
                }

                @Override
                public void onBitmapSuccess(Bitmap bitmap) {
                    super.onBitmapSuccess(bitmap);
                }

                @Override
                public void onNetConnectFailure() {
                    super.onNetConnectFailure();
                    setSubmitTv(true);
                    dialog.cancelDialog();
                }
            }, files, map);
        }
    }

    /**
     * True when no slot is null; an empty array also gives true.
     */
    private boolean isFileNotNull(File[] files) {
        boolean enable = true;
        for (File file : files) {
            if (file == null) {
                enable = false;
            }
        }
        return enable;
    }

    /**
     * The file is named after the current time in milliseconds plus a random UUID. callBack is called only on
     * success, with the downloaded file.
     */
    private void downloadPic(String url, final NoteContentActivity.DownloadPicCallBack callBack) {
        // On failure or a lost connection the button is re-enabled and the dialog closed, so the
        // save never continues and no onNext follows.
        final String fileName = System.currentTimeMillis() + "_" + UUID.randomUUID() + ".jpg";
        final String rootPath = FileUtil.getNotePath();
        OkHttpUtils.downloadAsynFile(url, rootPath, fileName, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                File file = new File(rootPath, fileName);
                callBack.onDownloaded(file);
            }

            @Override
            public void onFailure(int errorNo, String msg) {
                super.onFailure(errorNo, msg);
                setSubmitTv(true);
                ToastUtil.showText(UiUtil.getString(R.string.update_note_fail));
                dialog.cancelDialog();
            }

            @Override
            public void onProgress(long currentLen, long total) {
                super.onProgress(currentLen, total);
            }

            @Override
            public void onBitmapSuccess(Bitmap bitmap) {
                super.onBitmapSuccess(bitmap);
            }

            @Override
            public void onNetConnectFailure() {
                super.onNetConnectFailure();
                setSubmitTv(true);
                dialog.cancelDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a result intent nothing is handled, including the picker and camera branches
        // below.
        if (data == null) {
            return;
        }
        // Code 0 here is the new-note screen's result. The returned subjectId, default 0, is
        // matched against the loaded subjects. Example: 5 selects the subject with id 5 and shows
        // its name; an id with no match keeps the current subject. The list is reloaded either
        // way.
        if (resultCode == 0) {
            //根据子页面传回的subjectId切换学科并刷新笔记列表
            for (int i = 0; subjectBean != null && subjectBean.getData() != null && i < subjectBean.getData().size(); i++) {
                if (subjectBean.getData().get(i).getSubjectId() == data.getIntExtra("subjectId", 0)) {
                    tvChooseSubject.setText(subjectBean.getData().get(i).getExamSubjectName());
                    subjectId = subjectBean.getData().get(i).getSubjectId();
                    break;
                }
            }
            getNoteList(subjectId);
        }
        switch (requestCode) {
            // Adds the photo saved at the application's current picture path, but only if that
            // file exists.
            case Constants.TAKE_PHOTO:
                //重新更新图片库
                File file = new File(application.getCurPicPath());
                if (file.exists()) {
                    noteImgAdapter.notifyAddItem(file);
                }
                break;
            case Constants.CHOSE_PHOTO:
                //重新更新图片库
                if (data != null) {   //检测是否选取图片
                    // Resolves the chosen content to a file and appends it to the grid.
                    File chosefile = MediaUtil.getPathFromPhoto(this, getContentResolver(), data);
                    noteImgAdapter.notifyAddItem(chosefile);
                }
                break;
        }
        // The picker result replaces selectList with the full new selection, because the current
        // selection was handed to the picker when it opened.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList.clear();
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList == null || "".equals(selectList)) {
                        return;
                    } else if (selectList.size() > 9) {
                        ToastUtil.showText("最多上传九张图");
                    } else {
                        // Rebuilds the grid from the result. A path with no local file is added as
                        // a String. An existing file is compressed in place and added as a File.
                        // If compression throws, the entry leaves selectList and i is stepped back
                        // so the next entry, now at the same index, is not skipped.
                        urls.clear();
                        for (int i = 0; i < selectList.size(); i++) {
                            File file1 = new File(selectList.get(i).getPath());
                            if (!file1.exists())
                                noteImgAdapter.addItem(selectList.get(i).getPath());
                            else {
                                try {
                                    FileUtil.compressImg(new File(selectList.get(i).getPath()), this);
                                    noteImgAdapter.addItem(new File(selectList.get(i).getPath()));
                                } catch (Exception e) {
                                    ToastUtil.showText("你上传的图片已损坏，请删除重新上传");
                                    selectList.remove(i);
                                    i--;
                                }

                            }
                        }
                        noteImgAdapter.notifyDataSetChanged();
                        break;
                    }

            }

        }
    }

    /**
     * Moves the dragged entry by swapping neighbours, so the other entries shift by one. Example:
     * moving index 0 to 2 in [a, b, c] swaps to [b, a, c] and then [b, c, a]. The adapter makes
     * the same move through swapUrlList.
     */
    OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            // 此方法在Item拖拽交换位置时被调用。
            // 第一个參数是要交换为之的Item的ViewHolder，第二个參数是目标位置的ViewHolder。
            int fromPosition = srcHolder.getAdapterPosition();
            int toPosition = targetHolder.getAdapterPosition();
            if (fromPosition < toPosition) {
                // 分别把中间所有的item的位置重新交换
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(selectList, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(selectList, i, i - 1);
                }
            }
            noteImgAdapter.swapUrlList(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
            // 此方法在Item在侧滑删除时被调用。
            int position = srcHolder.getAdapterPosition();
            // 从数据源移除该Item对应的数据，并刷新Adapter。
            selectList.remove(position);
            // A swiped item is removed at the same index from selectList and from the adapter,
            // keeping the two aligned.
            noteImgAdapter.removeItem(position);
        }
    };
    /**
     * Enlarges the dragged item to 1.25 times and vibrates for 50 ms when a drag starts. On
     * release it restores the scale and queues a refresh of every image cell so the cells redraw
     * in their new order.
     */
    private OnItemStateChangedListener mStateChangedListener = new OnItemStateChangedListener() {
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // 拖拽的Item或者侧滑删除的Item状态改变后被调用。

            // actionState有三个值：
            // ItemTouchHelper.ACTION_STATE_IDLE：手指松开，拖拽或者侧滑完成。
            // ItemTouchHelper.ACTION_STATE_DRAG：长按拖拽开始。
            // ItemTouchHelper.ACTION_STATE_SWIPE：侧滑开开始。
            // 如果是拖拽，这里放大该Item并震动
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                // Item被按下时。
                viewHolder.itemView.setScaleX(1.25f);
                viewHolder.itemView.setScaleY(1.25f);
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                assert vibrator != null;
                vibrator.vibrate(50);

            } else if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                // 侧滑删除时。
            } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                // 手指松开时。
                viewHolder.itemView.setScaleX(1f);
                viewHolder.itemView.setScaleY(1f);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Posted through the handler rather than called inline, so it runs after
                        // this state callback has returned.
                        noteImgAdapter.notifyItemRangeChanged(0, urls.size());
                    }
                });
            }
        }
    };
    /**
     * Created while the activity is constructed on the main thread, so posted work runs on the
     * main thread.
     */
    Handler handler = new Handler();

    /**
     * Applied to title and content while editing. An insertion containing any character outside
     * the allowed set is dropped whole with a toast. Otherwise keep is the room left after
     * removing the replaced range; returning null accepts the text as typed. Example for a limit
     * of 100: with 98 characters and a 5-character paste over nothing, keep is 2, a toast appears
     * and only the first 2 characters are inserted.
     */
    private InputFilter inputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            CharSequence charSequence;
            if (!StringUtil.isChineseOrLetterOrDigitAndSymbol(source.toString())) {
                ToastUtil.showText(getString(R.string.forbidden_input_expression));
                charSequence = "";
            } else {
                int keep = Constants.NOTE_FEEDBACK_MAX_INPUT - (dest.length() - (dend - dstart));
                if (keep < end - start) {
                    ToastUtil.showText(String.format(UiUtil.getString(R.string.hint_please_input),Constants.NOTE_FEEDBACK_MAX_INPUT));
                }
                charSequence = (keep <= 0) ? "" : ((keep >= end - start) ? null : source.subSequence(start, start + keep));
            }
            return charSequence;
        }
    };
}
