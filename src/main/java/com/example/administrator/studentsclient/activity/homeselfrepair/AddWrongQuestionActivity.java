/*
 * Screen where a student builds a self-made wrong-question entry from three inputs: a subject
 * chosen from a list fetched on start, a chapter picked in GetChapterActivity, and up to nine
 * question images taken from the gallery or the camera. Images are held in two parallel lists kept
 * in the same order: the LocalMedia list that goes back to PictureSelector for preselection and
 * full-size preview, and a File list that feeds the pager adapter. Each image result replaces both
 * lists and resets the pager to the first image, and delete removes the same index from both.
 * Previous and next buttons move the pager and a counter, and leaving with images selected asks
 * for confirmation first.
 */
package com.example.administrator.studentsclient.activity.homeselfrepair;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.activity.homework.wrongbook.GetChapterActivity;
import com.example.administrator.studentsclient.adapter.personal.ImagePagerAdapter;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.common.HackyViewPager;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopPersonalHeadphotoWindow;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopPromptCommonWindow;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopSubjectWindow;
import com.example.administrator.studentsclient.utils.PictureSelectorUtil;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddWrongQuestionActivity extends BaseActivity {
    @BindView(R.id.selected_subject_name_tv)
    TextView selectedSubjectNameTv;
    @BindView(R.id.selection_chapter_tv)
    TextView selectionChapterTv;
    @BindView(R.id.wrong_question_current_image_tv)
    TextView wrongQuestionImgCurrentNumTv;
    @BindView(R.id.wrong_question_img_hacky_pager)
    HackyViewPager wrongQuestionImgHackyPager;
    @BindView(R.id.wrong_question_previous_img_ll)
    LinearLayout wrongQuestionPreviousImgLl;
    @BindView(R.id.wrong_question_next_img_ll)
    LinearLayout wrongQuestionNextImgLl;
    @BindView(R.id.delete_wrong_question_img_ll)
    LinearLayout deleteWrongQuestionImgLl;

    /**
     * Selection returned by PictureSelector. It is passed back when the gallery reopens so the
     * earlier choice is preselected, and it is used for preview. Same size and order as
     * wrongQuestionImgList.
     */
    private List<LocalMedia> wrongQuestionSelectList; //题目图片List
    /**
     * One File per entry of wrongQuestionSelectList, built from its path; this is the list the
     * pager adapter shows.
     */
    private List<Object> wrongQuestionImgList = new ArrayList<>(); //题目图片List
    private ImagePagerAdapter wrongQuestionImagePagerAdapter;

    /**
     * Index of the pager page on screen. It is changed by previous and next, reset to 0 on a new
     * image result, and reread from the pager after a delete. The counter shows it plus one.
     */
    private int curWrongQuestionImgPosition = 0; //当前放大图片的位置
    private ShowPopSubjectWindow showPopSubjectWindow;

    /**
     * -1 means no subject has been chosen yet; commit and chapter selection both stop while it
     * holds -1.
     */
    private int subjectId = -1; //科目ID
    /**
     * Filled together with chapterId only when the chapter screen returns a name.
     */
    private String textBookId = ""; //教材ID
    private String chapterId = ""; //章节ID

    /**
     * Starts empty and is replaced only when the server returns a non-empty list, so until then
     * the subject button opens nothing.
     */
    private List<SubjectBean.DataBean> mSubjectBeanList;

    private ShowPopPromptCommonWindow promptCommonWindow; //提示窗口

    //加载进度条
    private LoadingDialog commitDialog; //提交进度条
    private LoadingDialog loadingDialog; //加载信息进度条

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wrong_question);
        // Binding must come before initView, which configures the bound pager.
        ButterKnife.bind(this);

        wrongQuestionSelectList = new ArrayList<>();
        mSubjectBeanList = new ArrayList<>();
        // initView creates loadingDialog, which getSubjectList shows at once, so this order is
        // required.
        initView();
        getSubjectList();
    }

    /**
     * 界面Id获取及监听处理
     */
    private void initView() {
        //初始化进度条
        commitDialog = new LoadingDialog(this, UiUtil.getString(R.string.submit_now), false);
        loadingDialog = new LoadingDialog(this, UiUtil.getString(R.string.loading_now), true);

        // The adapter gets the same list object that onActivityResult and delete later refill, and
        // setUrlList is called again after each change.
        wrongQuestionImagePagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), wrongQuestionImgList);
        wrongQuestionImgHackyPager.setNoScroll(true);
        wrongQuestionImgHackyPager.setAdapter(wrongQuestionImagePagerAdapter);
        wrongQuestionImgHackyPager.setCurrentItem(0);
        wrongQuestionImgHackyPager.setClickable(false);
    }

    @OnClick({R.id.back_tv, R.id.self_created_wrong_question_commit_ll, R.id.add_subject_ll, R.id.selection_chapter_ll,
            R.id.add_wrong_question_img_ll, R.id.wrong_question_previous_img_ll, R.id.wrong_question_click_view_fl,
            R.id.wrong_question_next_img_ll, R.id.delete_wrong_question_img_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv: //返回
                backOperation();
                break;
            case R.id.self_created_wrong_question_commit_ll: //提交
                // Guards against double taps by key; on a valid click only the missing-subject
                // case is handled here, with a toast.
                if (PreventContinuousClicksUtils.isClickable("self_created_wrong_question_commit_ll")) {
                    if (subjectId == -1) {
                        ToastUtil.showText(UiUtil.getString(R.string.please_chose_one_subject));
                        return;
                    }
                }
                break;
            case R.id.add_subject_ll: //选择科目
                //显示选择科目Popupwindows
                if (mSubjectBeanList != null && mSubjectBeanList.size() > 0) {
                    showPopSubjectWindow = new ShowPopSubjectWindow(AddWrongQuestionActivity.this, mSubjectBeanList, new ShowPopSubjectWindow.OnSelectSubject() {
                        @Override
                        public void onSelectSubject(int subject, String examSubjectName) {
                            subjectId = subject;
                            selectedSubjectNameTv.setText(examSubjectName);
                            showPopSubjectWindow.canclePopUpWindow();
                        }
                    });
                    showPopSubjectWindow.showPopupWindow(view);
                }
                break;
            case R.id.selection_chapter_ll: //选择章节
                if (PreventContinuousClicksUtils.isClickable("selection_chapter_ll")) {
                    // The chapter screen needs a subject id, so the user is told to pick one
                    // first. Its answer comes back under request code 0.
                    if (subjectId != -1) {
                        Intent intentToChapter = new Intent(this, GetChapterActivity.class);
                        intentToChapter.putExtra("subjectId", subjectId);
                        startActivityForResult(intentToChapter, 0);
                    } else {
                        ToastUtil.showText(UiUtil.getString(R.string.please_chose_one_subject));
                    }
                }
                break;
            case R.id.add_wrong_question_img_ll: //添加题目图片
                chooseImage(view, wrongQuestionSelectList, Constants.WRONG_QUESTION_IMG_CHOOSE_REQUEST);
                break;
            case R.id.wrong_question_previous_img_ll: //题目图片上一张
                previousImg();
                break;
            case R.id.wrong_question_click_view_fl: //放大图片
                if (PreventContinuousClicksUtils.isClickable("wrong_question_click_view_fl")) {
                    // Preview opens on the pager's current page over the LocalMedia list, which
                    // indexes the same images as the pager.
                    if (wrongQuestionSelectList.size() > 0) {
                        PictureSelector.create(this)
                                .externalPicturePreview(wrongQuestionImgHackyPager.getCurrentItem(), wrongQuestionSelectList);
                    }
                }
                break;
            case R.id.wrong_question_next_img_ll: //题目图片下一张
                nextImg();
                break;
            case R.id.delete_wrong_question_img_ll: //删除题目图片
                // Both lists must be longer than the index before anything is removed, so an empty
                // pager or lists out of step make the click do nothing. Example: with three images
                // and page index 1 shown, the second entry leaves both lists and the counter then
                // uses the pager's current item over a size of two.
                int deleteIndex = wrongQuestionImgHackyPager.getCurrentItem();
                if (wrongQuestionSelectList != null && wrongQuestionSelectList.size() > deleteIndex
                        && wrongQuestionImgList != null && wrongQuestionImgList.size() > deleteIndex) {
                    wrongQuestionImgList.remove(wrongQuestionImgHackyPager.getCurrentItem());
                    wrongQuestionSelectList.remove(wrongQuestionImgHackyPager.getCurrentItem());
                    wrongQuestionImagePagerAdapter.setUrlList(wrongQuestionImgList);
                    wrongQuestionImagePagerAdapter.notifyDataSetChanged();
                    curWrongQuestionImgPosition = wrongQuestionImgHackyPager.getCurrentItem();
                    wrongQuestionImgCurrentNumTv.setText(String.format(UiUtil.getString(R.string.number), curWrongQuestionImgPosition + 1, wrongQuestionImgList.size()));
                    // Hides the counter and buttons once the last image is gone.
                    setWrongQuestionImgView();
                }
                break;
        }
    }

    /**
     * 选择图片
     *
     * @param view
     * @param selectList
     * @param chooseRequest
     */
    private void chooseImage(final View view, final List<LocalMedia> selectList, final int chooseRequest) {
        // The popup offers gallery or camera, and each choice closes the popup after acting.
        final ShowPopPersonalHeadphotoWindow showAddImgPop = new ShowPopPersonalHeadphotoWindow(this);
        showAddImgPop.setTitleTv(UiUtil.getString(R.string.chose_pic));
        showAddImgPop.showPopupWindow(view);

        showAddImgPop.getLlPicture().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery opens with the current selection preselected and a cap of nine, so
                // its result is the full new set, not an addition.
                PictureSelector.create(AddWrongQuestionActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMedia(selectList)
                        .maxSelectNum(9)// 最大图片选择数量
                        .forResult(chooseRequest);
                showAddImgPop.canclePopUpWindow();
            }
        });

        showAddImgPop.getLlTakephoto().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera is opened only while fewer than nine images are held; at nine, or
                // with a null list, a toast explains the limit.
                if (selectList != null && selectList.size() < 9) {
                    PictureSelectorUtil.camera(AddWrongQuestionActivity.this, selectList, chooseRequest);
                } else {
                    ToastUtil.showText(UiUtil.getString(R.string.upload_up_to_nine_maps));
                }
                showAddImgPop.canclePopUpWindow();
            }
        });
    }

    //上一张图片
    private void previousImg() {
        // Stays on the first page with a toast; otherwise steps back one and updates the counter.
        // For example, from index 2 of 4 images it moves to index 1 and the counter gets 2 and 4.
        if (curWrongQuestionImgPosition <= 0) {
            ToastUtil.showText(UiUtil.getString(R.string.first_img));
        } else {
            --curWrongQuestionImgPosition;
            wrongQuestionImgHackyPager.setCurrentItem(curWrongQuestionImgPosition);
            wrongQuestionImgCurrentNumTv.setText(String.format(UiUtil.getString(R.string.number), curWrongQuestionImgPosition + 1, wrongQuestionImgList.size()));
        }
    }

    //下一张图片
    private void nextImg() {
        // With an empty list, size minus one is -1, so 0 >= -1 and the last-image toast shows
        // instead of moving. With 4 images, index 3 is the last.
        if (curWrongQuestionImgPosition >= wrongQuestionImgList.size() - 1) {
            ToastUtil.showText(UiUtil.getString(R.string.last_img));
        } else {
            ++curWrongQuestionImgPosition;
            wrongQuestionImgHackyPager.setCurrentItem(curWrongQuestionImgPosition);
            wrongQuestionImgCurrentNumTv.setText(String.format(UiUtil.getString(R.string.number), curWrongQuestionImgPosition + 1, wrongQuestionImgList.size()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the image request is handled on RESULT_OK. The chapter result is read in the other
        // branch, when the code is not RESULT_OK but data came back.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Constants.WRONG_QUESTION_IMG_CHOOSE_REQUEST: //题目图片返回
                    if (PictureSelector.obtainMultipleResult(data) != null) {
                        // This checks the size held before the result, not the new one; the
                        // gallery's own cap of nine limits the new set.
                        if (wrongQuestionSelectList.size() <= 9) {
                            // Clear then addAll replaces the old selection, which was preselected
                            // in the gallery.
                            wrongQuestionSelectList.clear();
                            wrongQuestionSelectList.addAll(PictureSelector.obtainMultipleResult(data));
                            if (wrongQuestionImgList == null) {
                                wrongQuestionImgList = new ArrayList<>();
                            } else {
                                wrongQuestionImgList.clear();
                            }
                            // The File list is rebuilt in the same order so pager pages and
                            // preview indices line up.
                            for (LocalMedia localMedia : wrongQuestionSelectList) {
                                wrongQuestionImgList.add(new File(localMedia.getPath()));
                            }

                            wrongQuestionImagePagerAdapter.setUrlList(wrongQuestionImgList);
                            wrongQuestionImagePagerAdapter.notifyDataSetChanged();
                            // Position resets to the first page because the new list may be
                            // shorter than the old index.
                            curWrongQuestionImgPosition = 0;
                            wrongQuestionImgHackyPager.setCurrentItem(0);
                            wrongQuestionImgCurrentNumTv.setText(String.format(UiUtil.getString(R.string.number), curWrongQuestionImgPosition + 1, wrongQuestionImgList.size()));
                            setWrongQuestionImgView();
                        } else {
                            ToastUtil.showText(UiUtil.getString(R.string.upload_up_to_nine_maps));
                        }
                    } else {
                        // With no media in the result, only the visibility of the controls is
                        // refreshed.
                        setWrongQuestionImgView();
                    }
                    break;
            }
        } else if (data != null) {
            switch (requestCode) {
                case 0: //章节返回
                    String chapterName = data.getStringExtra("chapterName");
                    // Without a name the label falls back to the default prompt, and the previous
                    // chapterId and textBookId are kept.
                    if (chapterName == null) {
                        selectionChapterTv.setText(UiUtil.getString(R.string.selection_section));
                    } else {
                        chapterId = data.getStringExtra("chapterId");
                        textBookId = data.getStringExtra("textBookId");
                        selectionChapterTv.setText(chapterName);
                    }
                    break;
            }
        }
    }

    /**
     * 设置题目图片所有控件的信息
     */
    private void setWrongQuestionImgView() {
        // The counter, previous, next and delete controls show only while at least one image
        // exists; INVISIBLE keeps their layout space.
        if (wrongQuestionImgList != null && wrongQuestionImgList.size() > 0) {
            wrongQuestionImgCurrentNumTv.setVisibility(View.VISIBLE);
            wrongQuestionPreviousImgLl.setVisibility(View.VISIBLE);
            wrongQuestionNextImgLl.setVisibility(View.VISIBLE);
            deleteWrongQuestionImgLl.setVisibility(View.VISIBLE);
        } else {
            wrongQuestionImgCurrentNumTv.setVisibility(View.INVISIBLE);
            wrongQuestionPreviousImgLl.setVisibility(View.INVISIBLE);
            wrongQuestionNextImgLl.setVisibility(View.INVISIBLE);
            deleteWrongQuestionImgLl.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 获取科目列表
     */
    private void getSubjectList() {
        // The dialog is cancelled in all three callbacks, so it does not stay up after the request
        // ends.
        loadingDialog.showDialog();
        new HttpImpl().getSubjectlistBySid(new HttpInterface() {
            @Override
            public void success(String response) {
                loadingDialog.cancelDialog();
                // An empty response or empty data leaves the list unchanged; otherwise Gson parses
                // the body into SubjectBean.
                if (StringUtil.isNotEmpty(response, false)) {
                    SubjectBean subjectBean = new Gson().fromJson(response, SubjectBean.class);
                    if (subjectBean.getData() != null && subjectBean.getData().size() > 0) {
                        mSubjectBeanList = subjectBean.getData();
                    }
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
        }, "1");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back press goes through backOperation; the method returns false for all keys
        // without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backOperation();
        }
        return false;
    }

    /**
     * 返回操作
     */
    private void backOperation() {
        // Confirmation is asked only when images were selected; a chosen subject or chapter alone
        // does not trigger it.
        if (wrongQuestionSelectList != null && wrongQuestionSelectList.size() > 0) {
            promptCommonWindow = new ShowPopPromptCommonWindow(AddWrongQuestionActivity.this,
                    Constants.POP_ALL, UiUtil.getString(R.string.give_up_commit_self_create), new ShowPopPromptCommonWindow.ExitInterface() {
                @Override
                public void exit() {
                    // The exit callback closes the prompt before finishing the activity.
                    promptCommonWindow.canclePopUpWindow();
                    finish();
                }
            });
            promptCommonWindow.showAtLocationPopupWindow();
        } else {
            finish();
        }
    }
}
