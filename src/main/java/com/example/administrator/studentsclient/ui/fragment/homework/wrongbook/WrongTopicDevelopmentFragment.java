/*
 * Renders one question of a wrong-topic practice set and collects the student's answer to it.
 * onCreateView reads the question bean, the index and the homework id from the arguments. initView
 * then calls initTopic to render the stem and reference text, and refreshDatas to restore saved
 * answers from the host activity's static map and from DataHolder. It then picks an answer layout
 * by question type: a ViewPager of child pages when there are several sub-questions, a single
 * RecyclerView list for one, or, for type 53, an image grid fed by the palette, camera and
 * gallery. Answer flags in DataHolder's wrong-answer state list are updated as answers change.
 * saveValue writes the whole answer back to the host map whenever setUserVisibleHint reports that
 * the page is not visible. The host moves between sub-questions through the public methods and
 * listens through OnLastQuestionCallback.
 */
package com.example.administrator.studentsclient.ui.fragment.homework.wrongbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homework.excellenthomework.PaletteActivity;
import com.example.administrator.studentsclient.activity.homework.excellenthomework.ShowImgActivity;
import com.example.administrator.studentsclient.activity.homework.owncheck.SelfTestDetailActivity;
import com.example.administrator.studentsclient.activity.homework.wrongtopic.OutwardBoundActivity;
import com.example.administrator.studentsclient.adapter.homework.excellenthomework.NewAnserGridAdapter;
import com.example.administrator.studentsclient.adapter.homework.wrongtopic.WrongSortTopicAnswerAdapter;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.homework.AnswerStateBean;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.OutwardBoundBean;
import com.example.administrator.studentsclient.bean.parentstudy.ParentResBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.ui.common.BaseFragment;
import com.example.administrator.studentsclient.ui.view.homework.SpacesItemDecoration;
import com.example.administrator.studentsclient.utils.DataHolder;
import com.example.administrator.studentsclient.utils.ScreenUtil;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.URLImageParser;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Implements the adapter callback so the single-sub-question list can report answer changes
 * straight to this fragment.
 */
public class WrongTopicDevelopmentFragment extends BaseFragment implements WrongSortTopicAnswerAdapter.OnAnswerThisQuestionCallback {

    @BindView(R.id.short_topic_detail_tv)
    TextView shortTopicDetailTv;
    @BindView(R.id.topic_detail_wv)
    WebView topicDetailWv;
    @BindView(R.id.short_topic_detail_wv)
    WebView shortTopicDetailWv;
    @BindView(R.id.short_topic_detail_sv)
    ScrollView shortTopicDetailSv;
    @BindView(R.id.minor_topic_rv)
    RecyclerView minorTopicRv;
    @BindView(R.id.minor_topic_vp)
    ViewPager minorTopicVp;
    @BindView(R.id.answer_img_srv)
    SwipeMenuRecyclerView answerImgSrv;
    @BindView(R.id.short_answer_sv)
    ScrollView shortAnswerSv;

    /**
     * Question taken from the "detailBean" argument; its question type selects the answer layout
     * in initView and the save path in saveValue.
     */
    private OutwardBoundBean.DataBean topicDetailBean;
    /**
     * One option list per sub-question, looked up in DataHolder's sort-answer map by index. A size
     * above one gives the pager and a size of one gives the plain list. When it is null or empty,
     * no adapter is set and both views keep their layout visibility.
     */
    private List<List<ParentResBean.SelectBean>> sortAnswerBeanList;

    private Unbinder unbinder;
    /**
     * Set in onCreateView and read by setUserVisibleHint to tell a visible page that has a view
     * from one that does not.
     */
    protected boolean isCreate = false;
    /**
     * Position of this question, used as a string key in the host maps and DataHolder, and parsed
     * with Integer.valueOf to index the wrong-answer state list. A non-numeric value would throw
     * NumberFormatException there.
     */
    private String index;
    /**
     * Image paths behind the short-answer grid, passed to the grid adapter. refreshDatas may
     * replace this list with the saved bean's list, so the adapter has to be built after that
     * call.
     */
    private List<String> answerImageData;
    private String outwardBoundId = "";// 作业ID
    private NewAnserGridAdapter answerImgAdapter;
    /**
     * LocalMedia entries kept alongside answerImageData and handed to the gallery as its
     * preselection.
     */
    private List<LocalMedia> selectList;
    private OnLastQuestionCallback mOnLastQuestionCallback;
    /**
     * Child page most recently created or made primary by AnswerPagerAdapter.
     */
    private WrongTopicAnswerInfoFragment topicAnswerInfoFragment;// 小题答案的子Fragment
    /**
     * Saved answer record loaded from the host map by refreshDatas and put back by saveValue.
     */
    private ParentResBean itemAnswerBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_answer_new, container, false);
        unbinder = ButterKnife.bind(this, view);
        isActiviy = true;
        isCreate = true;
        selectList = new ArrayList<>();
        answerImageData = new ArrayList<>();

        // The fragment must be created with arguments; all three keys are read here before
        // initView needs them.
        topicDetailBean = (OutwardBoundBean.DataBean) getArguments().getSerializable("detailBean");
        index = getArguments().getString("index");
        outwardBoundId = getArguments().getString("homework_id");

        initView();
        // Runs after initView because refreshDatas may have swapped answerImageData for the saved
        // list; mirroring it earlier would copy only the empty initial list.
        for (String path : answerImageData) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(path);
            selectList.add(localMedia);
        }

        return view;
    }

    /**
     * 初始化各种控件
     */
    private void initView() {
        // initTopic must come first because it sets shortTopicDetailSv's visibility, which the
        // type 53 branch reads to choose the grid's column count. refreshDatas must run before the
        // branch below because it loads sortAnswerBeanList and answerImageData.
        initTopic();// 初始化题目、各种小题目
        refreshDatas();

        // Types 54, 51 and 52 share the sub-question answer UI; the pager or the list is chosen by
        // the number of sub-questions.
        if ("54".equals(topicDetailBean.getQuestionType()) || "51".equals(topicDetailBean.getQuestionType()) || "52".equals(topicDetailBean.getQuestionType())) {
            // 选择题、主观题
            shortAnswerSv.setVisibility(View.GONE);

            if (sortAnswerBeanList != null && sortAnswerBeanList.size() > 1) { // 多个小题
                minorTopicRv.setVisibility(View.GONE);
                minorTopicVp.setVisibility(View.VISIBLE);

                // Keeps two pages on each side of the current one attached, so nearby
                // sub-questions are not rebuilt when the student swipes between them.
                minorTopicVp.setOffscreenPageLimit(2);
                AnswerPagerAdapter answerPagerAdapter = new AnswerPagerAdapter(getChildFragmentManager(), sortAnswerBeanList);
                // Each page change is reported to the host through PageListener, so it can decide
                // whether to show the commit button.
                minorTopicVp.addOnPageChangeListener(new PageListener());
                minorTopicVp.setAdapter(answerPagerAdapter);

            } else if (sortAnswerBeanList != null && sortAnswerBeanList.size() == 1) { // 只有一个小题
                minorTopicVp.setVisibility(View.GONE);
                minorTopicRv.setVisibility(View.VISIBLE);

                // Gives each row full width and content height instead of the default wrapped
                // width.
                LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,  RecyclerView.LayoutParams.WRAP_CONTENT);
                    }
                };
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                minorTopicRv.setLayoutManager(manager);
                minorTopicRv.addItemDecoration(new SpacesItemDecoration(ScreenUtil.dip2px(getActivity(), 20), ScreenUtil.dip2px(getActivity(), 5)));
                // Only the first and only option list is shown, in the adapter's "single" mode.
                // OnAnswerThisQuestion receives its answer changes.
                WrongSortTopicAnswerAdapter sortTopicAnswerAdapter = new WrongSortTopicAnswerAdapter(getActivity(), sortAnswerBeanList.get(0), "single");
                sortTopicAnswerAdapter.setOnAnswerThisQuestionCallback(this);
                minorTopicRv.setAdapter(sortTopicAnswerAdapter);
            }
        } else if ("53".equals(topicDetailBean.getQuestionType())) {
            // 简答题
            shortAnswerSv.setVisibility(View.VISIBLE);
            minorTopicVp.setVisibility(View.GONE);
            minorTopicRv.setVisibility(View.GONE);

            answerImgAdapter = new NewAnserGridAdapter(getActivity(), answerImageData);
            // Three columns when the question area is shown. Five when initTopic hid it, for
            // example when the stem strips down to nothing.
            int mode = 3;
            if (shortTopicDetailSv != null && shortTopicDetailSv.getVisibility() == View.GONE) {
                mode = 5;
            }
            answerImgSrv.setLayoutManager(new GridLayoutManager(getActivity(), mode, GridLayoutManager.VERTICAL, false));

            // 设置监听器。
            answerImgSrv.setSwipeItemClickListener(new SwipeItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // A tap opens the full-size viewer with the path at the tapped position.
                    Intent intent = new Intent(getActivity(), ShowImgActivity.class);
                    intent.putExtra("picUrl", answerImageData.get(position));
                    startActivity(intent);
                }
            });
            answerImgSrv.setAdapter(answerImgAdapter);
            // Reordering is applied to answerImageData by mItemMoveListener; mStateChangedListener
            // handles the drag feedback.
            answerImgSrv.setLongPressDragEnabled(true); // 开启拖拽。
            answerImgSrv.setOnItemMoveListener(mItemMoveListener);// 监听拖拽，更新UI。
            answerImgSrv.setOnItemStateChangedListener(mStateChangedListener);// 监听拖拽和侧滑删除，更新UI。

            answerImgAdapter.setOnClickListener(new NewAnserGridAdapter.OnClickListener() {
                @Override
                public void onClick(int position) {
                    // position indexes answerImageData, the list the grid shows and a drag reorders.
                    List<LocalMedia> previewList = new ArrayList<>();
                    for (String path : answerImageData) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(path);
                        previewList.add(media);
                    }
                    PictureSelector.create(getActivity())
                            .externalPicturePreview(position, previewList);
                }

                @Override
                public void removeItem(String photoBean) {
                    // remove(Object) drops only the first equal path, so with duplicate paths one
                    // copy stays in the grid.
                    answerImageData.remove(photoBean);
                    // Paths are removed from both lists so the gallery's preselection stays in
                    // step. The break after removing ends the loop at once,
                    // because continuing a for-each after removal would throw
                    // ConcurrentModificationException.
                    for (LocalMedia localMedia : selectList) {
                        if (localMedia.getPath().equals(photoBean)) {
                            selectList.remove(localMedia);
                            break;
                        }
                    }
                    // After the grid refreshes, the new image list is pushed to DataHolder's
                    // answer state.
                    answerImgAdapter.notifyDataSetChanged();// 重新刷新gridView
                    saveSubjectiveQuestionsAnswer();
                }
            });
        }
    }

    /**
     * 保存主观题答案的数据到缓存中
     */
    private void saveSubjectiveQuestionsAnswer() {
        // Writes the image list into the wrong-answer state entry at index only when that entry's
        // type and question number match this question, so a list in another order cannot take the
        // wrong images. For index "3" the list needs at least four entries; otherwise nothing is
        // written.
        List<AnswerStateBean> mAnswerStateList = DataHolder.getInstance().getWrongAnswerStateList();
        if (mAnswerStateList != null && mAnswerStateList.size() > Integer.valueOf(index)) {
            AnswerStateBean answerStateBean = mAnswerStateList.get(Integer.valueOf(index));
            if (answerStateBean.getQuestionTypeId().equals(topicDetailBean.getQuestionType())
                    && answerStateBean.getQuestionNum().equals(topicDetailBean.getQuestionNum())) {
                answerStateBean.setSelectedImages(answerImageData);
            }
        }
    }

    /**
     * 直接跳转到某一个小题
     * @param position
     */
    public void setCurrentSmallQuestion(int position) {
        // Bound views become null after onDestroyView unbinds them, hence the check.
        if (minorTopicVp != null) {
            minorTopicVp.setCurrentItem(position, true);
        }
    }

    /**
     * 跳到下一小题，已是最后一小题时回调
     */
    public void setNextSmallQuestion() {
        if (minorTopicVp != null) {
            // The last page is taken as the option count minus one. With 4 options, page 3 fires
            // onLastQuestionCallback; any earlier page scrolls smoothly to the next one. A
            // callback must have been set before this is called.
            if (minorTopicVp.getCurrentItem() == topicDetailBean.getOptionsInfoWithBLOBs().size() - 1) {
                mOnLastQuestionCallback.onLastQuestionCallback();
            } else {
                minorTopicVp.setCurrentItem(minorTopicVp.getCurrentItem() + 1, true);
            }
        }
    }

    /**
     * 是否显示提交按钮
     */
    public void isLastSmallQuestion() {
        // Does nothing when there is no callback, the views are unbound or there are no
        // sub-questions; otherwise the host gets this question's index and the current page.
        if (mOnLastQuestionCallback != null && minorTopicVp != null && sortAnswerBeanList != null) {
            mOnLastQuestionCallback.onShowCommitBtnCallback(Integer.valueOf(index), minorTopicVp.getCurrentItem());
        }
    }

    /**
     * setOnLastQuestionCallback
     * @param onLastQuestionCallback
     */
    public void setOnLastQuestionCallback(OnLastQuestionCallback onLastQuestionCallback) {
        mOnLastQuestionCallback = onLastQuestionCallback;
    }

    /**
     * 题目、小题目
     */
    private void initTopic() {
        StringBuilder questionSb = new StringBuilder();
        StringBuilder shortAnswerSb = new StringBuilder();

        // Only trimmed, non-empty content is kept; the builder stays empty otherwise.
        if (!TextUtils.isEmpty(topicDetailBean.getQuestionContent())) {
            questionSb.append(topicDetailBean.getQuestionContent().trim());
        }

        String questionContent = questionSb.toString();
        // The stripped copy is only used to decide whether anything visible remains. For example
        // "<p>&nbsp;</p>" becomes empty and hides the question area. The WebView still loads the
        // untouched questionSb with its markup. Content that matches an image is never stripped,
        // so an image-only question stays visible.
        if (!StringUtil.isMatcherImg(questionContent)) {
            // 去掉Html标签
            String reg = "<[^>]*>|\\n|&nbsp;";
            if (!TextUtils.isEmpty(questionContent)) {
                Pattern p = Pattern.compile(reg);
                // 替换、清空符合正则的字符串
                questionContent = p.matcher(questionContent).replaceAll("");
            }
        }

        // For type 53, the reference text is built from every option's info joined in order,
        // skipping null beans and empty texts.
        if ("53".equals(topicDetailBean.getQuestionType()) && topicDetailBean.getOptionsInfoWithBLOBs() != null && topicDetailBean.getOptionsInfoWithBLOBs().size() != 0) {
            // 简答题
            for (OutwardBoundBean.DataBean.OptionsInfoWithBLOBsBean answerBean : topicDetailBean.getOptionsInfoWithBLOBs()) {
                if (answerBean == null || TextUtils.isEmpty(answerBean.getOptionInfo())) {
                    continue;
                }

                shortAnswerSb.append(answerBean.getOptionInfo());
            }
        }

        // Uses the stripped text only to decide visibility, then loads the full markup from
        // questionSb.
        if (!TextUtils.isEmpty(questionContent)) {
            shortTopicDetailSv.setVisibility(View.VISIBLE);

            String questionStr = questionSb.toString();
            topicDetailWv.setVisibility(View.VISIBLE);
            topicDetailWv.getSettings().setDefaultTextEncodingName("UTF-8");
            WebSettings settings = topicDetailWv.getSettings();
            // Text zoom is fixed at 100 percent, so the system font scale does not enlarge the
            // stem.
            settings.setTextZoom(100);
            settings.setSupportZoom(true);
            // With a null base URL, the HTML is loaded as a string, so only absolute resource URLs
            // in it can resolve.
            topicDetailWv.loadDataWithBaseURL(null, questionStr, "text/html", "UTF-8", null);
        } else {
            shortTopicDetailSv.setVisibility(View.GONE);
        }

        String shortAnswerStr = shortAnswerSb.toString();

        // Text containing a table goes to the WebView, because Html.fromHtml does not lay out
        // tables. Other text goes to the TextView, with URLImageParser supplying the images for
        // img tags.
        if (shortAnswerStr.contains("<table")) {
            shortTopicDetailTv.setVisibility(View.GONE);
            shortTopicDetailWv.setVisibility(View.VISIBLE);
            // 加载URL
            shortTopicDetailWv.getSettings().setDefaultTextEncodingName("UTF-8");
            WebSettings settings = shortTopicDetailWv.getSettings();
            settings.setTextZoom(100);
            settings.setSupportZoom(true);
            shortTopicDetailWv.loadDataWithBaseURL(null, shortAnswerStr, "text/html", "UTF-8", null);
        } else {
            shortTopicDetailTv.setVisibility(View.VISIBLE);
            shortTopicDetailWv.setVisibility(View.GONE);

            URLImageParser p = new URLImageParser(shortTopicDetailTv);
            Spanned htmlSpan = Html.fromHtml(shortAnswerStr, p, null);
            shortTopicDetailTv.setText(htmlSpan);
        }
    }

    /**
     * 刷新数据
     */

    private void refreshDatas() {
        // The host's type picks which static map holds the saved answers; both are keyed by index.
        // Only the OutwardBoundActivity branch loads sortAnswerBeanList, so under any other host
        // it stays null.
        if (getActivity() instanceof OutwardBoundActivity) {
            if (OutwardBoundActivity.map != null && OutwardBoundActivity.map.get(index) != null) {
                itemAnswerBean = OutwardBoundActivity.map.get(index);
                sortAnswerBeanList = DataHolder.getInstance().getSortAnswerBeanMap().get(index);

                if ("53".equals(itemAnswerBean.getType())) {
                    // For type 53 the saved image list replaces answerImageData. Null becomes a
                    // new empty list, so later size and add calls work.
                    answerImageData = itemAnswerBean.getSubjectBean();
                    if (answerImageData == null) {
                        answerImageData = new ArrayList<>();
                    }
                }
            }
        } else {
            if (SelfTestDetailActivity.map != null && SelfTestDetailActivity.map.get(index) != null) {
                itemAnswerBean = SelfTestDetailActivity.map.get(index);
                if ("53".equals(itemAnswerBean.getType())) {
                    answerImageData = itemAnswerBean.getSubjectBean();
                    if (answerImageData == null) {
                        answerImageData = new ArrayList<>();
                    }
                }
            }
        }
    }

    /**
     * 底部三个按钮的点击事件
     * @param view
     */
    @OnClick({R.id.palette, R.id.picture, R.id.photo})
    public void onViewClicked(View view) {
        // The five-image limit is checked before any source opens. At five images, all three
        // buttons only show the toast.
        if (answerImageData.size() >= 5) {
            ToastUtil.showText(UiUtil.getString(R.string.max_five_pic));
            return;
        }
        switch (view.getId()) {
            case R.id.palette: {
                Intent paletteIntent = new Intent(getActivity(), PaletteActivity.class);
                paletteIntent.putExtra("homework_id", outwardBoundId);
                // The palette gets the homework id; its saved image comes back to onActivityResult
                // and is recognised by START_PALETTE_RESULT_CODE.
                startActivityForResult(paletteIntent, Constants.START_PALETTE_REQUEST_CODE);
                break;
            }
            case R.id.picture: {
                // 开启相机并拍照
                ToastUtil.showText(UiUtil.getString(R.string.photograph_focusing_accurate));
                // The camera result returns with request code TAKE_PHOTO.
                PictureSelector.create(getActivity())
                        .openCamera(PictureMimeType.ofImage())
                        .maxSelectNum(5)
                        .forResult(Constants.TAKE_PHOTO);
                break;
            }
            case R.id.photo: {
                // 进入相册
                PictureSelector.create(getActivity())
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(false)
                        .selectionMedia(selectList)// 设置之前已经选中的图片，便于选择和取消选择
                        .compress(true)
                        .maxSelectNum(5)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Constants.TAKE_PHOTO: {
                // Only the first returned path is added to the grid, and only if that file exists;
                // selectList receives every returned entry.
                if (PictureSelector.obtainMultipleResult(data) != null && PictureSelector.obtainMultipleResult(data).size() != 0) {
                    File file;
                    file = new File(PictureSelector.obtainMultipleResult(data).get(0).getPath());
                    if (file.exists()) {
                        answerImageData.add(file.getPath()); // 把该图片加入到列表中，然后刷新gridView。
                        if (selectList == null) {
                            selectList = new ArrayList<>();
                        }
                        selectList.addAll(PictureSelector.obtainMultipleResult(data));

                        answerImgAdapter.notifyDataSetChanged();// 重新刷新gridView
                        saveSubjectiveQuestionsAnswer();
                    }
                }
                break;
            }
            case PictureConfig.CHOOSE_REQUEST: {
                // 图片选择结果回调
                if (data != null) {
                    // A gallery result replaces the whole set: the grid is emptied and selectList
                    // becomes the returned list, so images the student unchecked drop out.
                    answerImageData.clear();//清空原有的图片
                    selectList = PictureSelector.obtainMultipleResult(data);

                    if (selectList != null && selectList.size() != 0) {
                        for (int i = 0; i < selectList.size(); i++) {
                            // At most five paths are kept. If seven come back, the first five are
                            // added and the toast is shown once.
                            if (answerImageData.size() >= 5) {
                                ToastUtil.showText(UiUtil.getString(R.string.max_five_pic));
                                break;
                            }

                            File choseFile = new File(selectList.get(i).getPath());
                            try {
                                answerImageData.add(choseFile.getPath()); // 把该图片加入到列表中，然后刷新gridView。
                                // The grid and the answer state are refreshed after each added
                                // path, not once at the end.
                                answerImgAdapter.notifyDataSetChanged();// 重新刷新gridView
                                saveSubjectiveQuestionsAnswer();
                            } catch (Exception e) {
                                ToastUtil.showText(UiUtil.getString(R.string.upload_image_damage));
                            }
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
        // Checked on resultCode after the switch, so a palette result is handled whatever request
        // code it arrives with.
        if (resultCode == Constants.START_PALETTE_RESULT_CODE && data != null) {
            // 拿到画板保存的图片路径
            String imagePath = data.getStringExtra("save_image_path");
            if (TextUtils.isEmpty(imagePath)) {
                ToastUtil.showText(UiUtil.getString(R.string.palette_save_fail));
            } else {
                // A path already in the list is ignored, and a path whose file no longer exists is
                // skipped. Accepted paths go into both lists.
                if (answerImageData != null && !answerImageData.contains(imagePath)) {
                    File paletteFile = new File(imagePath);
                    if (paletteFile.exists()) {
                        answerImageData.add(paletteFile.getPath());
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(imagePath);
                        selectList.add(localMedia);

                        answerImgAdapter.notifyDataSetChanged();// 重新刷新gridView
                        saveSubjectiveQuestionsAnswer();
                    }
                }
            }
        }
    }

    OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            // 此方法在Item拖拽交换位置时被调用。
            int fromPosition = srcHolder.getAdapterPosition() - 1;
            int toPosition = targetHolder.getAdapterPosition() - 1;

            if (fromPosition < 0 || toPosition < 0) {
                return false;
            }

            // Moves the item by adjacent swaps. From 0 to 2 on [a, b, c], the swaps (0,1) and
            // (1,2) give [b, c, a].
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(answerImageData, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(answerImageData, i, i - 1);
                }
            }
            answerImgAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
            // Removes the path at the holder's adapter position, without the shift used when
            // moving.
            int position = srcHolder.getAdapterPosition();
            answerImageData.remove(position);
            answerImgAdapter.notifyItemRemoved(position);
        }
    };

    private OnItemStateChangedListener mStateChangedListener = new OnItemStateChangedListener() {
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // While dragging, the item grows to 1.25 times its size and the device vibrates for 50
            // ms. This needs an attached activity for the system service.
            if (actionState == OnItemStateChangedListener.ACTION_STATE_DRAG) {
                viewHolder.itemView.setScaleX(1.25f);
                viewHolder.itemView.setScaleY(1.25f);
                Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);// 获取系统震动服务
                assert vibrator != null;
                vibrator.vibrate(50);
            } else if (actionState == OnItemStateChangedListener.ACTION_STATE_SWIPE) {

            } else if (actionState == OnItemStateChangedListener.ACTION_STATE_IDLE) {
                // On release the scale is restored and every item is rebound, so the grid matches
                // the reordered list.
                viewHolder.itemView.setScaleX(1.0F);
                viewHolder.itemView.setScaleY(1.0F);
                answerImgAdapter.notifyItemRangeChanged(0, answerImageData.size());
            }
        }
    };

    @Override
    public void refreshData(Object... obj) {

    }

    @Override
    protected void lazyLoad() {
        // Only sets the first-load flag; no data is loaded here.
        if (!isFirstLoad) {
            isFirstLoad = true;
        }
    }

    /**
     * Flattens the per-sub-question lists in order, so [[a, b], [c]] gives [a, b, c]; a null list
     * gives an empty result.
     */
    private List<ParentResBean.SelectBean> allItemSelectBeanList() {
        List<ParentResBean.SelectBean> allItemSelectBeanList = new ArrayList<>();

        if (sortAnswerBeanList != null) {
            for (List<ParentResBean.SelectBean> selectBeanList : sortAnswerBeanList) {
                allItemSelectBeanList.addAll(selectBeanList);
            }
        }

        return allItemSelectBeanList;
    }

    /**
     * Choice types 51 and 54 store every sub-question's selections; type 53 stores the images and
     * also updates DataHolder. Any other type leaves the bean unchanged, though it is still put
     * back.
     */
    public void saveValue() {
        if (topicDetailBean != null) {
            if ("51".equals(topicDetailBean.getQuestionType())
                    || "54".equals(topicDetailBean.getQuestionType())) {
                // 选择题（单选，多选）
                if (itemAnswerBean != null) {
                    itemAnswerBean.setSelectBeanList(allItemSelectBeanList());
                }
            } else if ("53".equals(topicDetailBean.getQuestionType())) {
                // 简答题
                if (itemAnswerBean != null) {
                    itemAnswerBean.setSubjectBean(answerImageData);
                    saveSubjectiveQuestionsAnswer();
                }
            }
            // 封装、保存到缓存中
            if (getActivity() instanceof OutwardBoundActivity) {
                OutwardBoundActivity.map.put(index, itemAnswerBean);
            } else {
                SelfTestDetailActivity.map.put(index, itemAnswerBean);
            }
        }
    }

    /**
     * Builds one WrongTopicAnswerInfoFragment per sub-question and relays each page's answer
     * changes into DataHolder's state list.
     */
    class AnswerPagerAdapter extends FragmentPagerAdapter implements WrongTopicAnswerInfoFragment.OnIsHaveAnswerCallback {
        private List<List<ParentResBean.SelectBean>> tempSortAnswerBeanList;

        private AnswerPagerAdapter(FragmentManager fm, List<List<ParentResBean.SelectBean>> sortAnswerBeanList) {
            super(fm);

            tempSortAnswerBeanList = sortAnswerBeanList;
        }

        @Override
        public int getCount() {
            return tempSortAnswerBeanList == null ? 0 : tempSortAnswerBeanList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) { return null; }

        @Override
        public Fragment getItem(int position) {
            // Each page receives its position, the page count and its own option list. The adapter
            // registers itself as the page's answer callback.
            topicAnswerInfoFragment = new WrongTopicAnswerInfoFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("current_page", position);
            bundle.putInt("total_page", tempSortAnswerBeanList == null ? 0 : tempSortAnswerBeanList.size());
            bundle.putSerializable("item_detail_bean", (Serializable) tempSortAnswerBeanList.get(position));
            topicAnswerInfoFragment.setOnIsHaveAnswerCallback(this);
            topicAnswerInfoFragment.setArguments(bundle);
            return topicAnswerInfoFragment;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Keeps topicAnswerInfoFragment pointing at the page that is currently shown.
            topicAnswerInfoFragment = (WrongTopicAnswerInfoFragment) object;

            super.setPrimaryItem(container, position, object);
        }

        @Override
        public void onIsHaveAnswerCallback(int position, boolean isHaveAnswer, String questionOptionsId) {
            // Sets the checked flag on the answer entry whose position matches the page, but only
            // when its option id equals the reported one. Page 2 therefore needs at least three
            // entries in that list.
            List<AnswerStateBean> mAnswerStateList = DataHolder.getInstance().getWrongAnswerStateList();
            if (mAnswerStateList != null && mAnswerStateList.size() > Integer.valueOf(index)) {
                AnswerStateBean answerStateBean = mAnswerStateList.get(Integer.valueOf(index));
                List<AnswerStateBean.AnswerBean> list = answerStateBean.getHomeworkExerciseInfo();
                if (list != null && list.size() > position && questionOptionsId.equals(list.get(position).getQuestionOptionsId())) {
                    list.get(position).setChecked(isHaveAnswer);
                }
            }
        }
    }

    /**
     * 最后一小题回调
     */
    public interface OnLastQuestionCallback {
        /**
         * Called when setNextSmallQuestion is asked to advance from the last sub-question.
         */
        void onLastQuestionCallback();
        /**
         * Gets the question index and the current page so the host can decide whether to show the
         * commit button.
         */
        void onShowCommitBtnCallback(int index, int currentPosition);
    }

    /**
     * 即时更新当前题目的答案情况
     * @param isHaveAnswer
     */
    @Override
    public void OnAnswerThisQuestion(boolean isHaveAnswer, String questionOptionsId) {
        // The single-sub-question layout always maps to entry 0 of this question's answer list,
        // and only when the option id matches.
        List<AnswerStateBean> mAnswerStateList = DataHolder.getInstance().getWrongAnswerStateList();

        if (mAnswerStateList != null && mAnswerStateList.size() > Integer.valueOf(index)) {
            AnswerStateBean answerStateBean = mAnswerStateList.get(Integer.valueOf(index));
            List<AnswerStateBean.AnswerBean> list = answerStateBean.getHomeworkExerciseInfo();
            if (list != null && list.size() > 0 && questionOptionsId.equals(list.get(0).getQuestionOptionsId())) {
                list.get(0).setChecked(isHaveAnswer);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Nothing runs when the page becomes visible after creation. Every other call saves, and
        // index is only set in onCreateView, so calls before the view exists skip saving.
        if (isVisibleToUser && isCreate) {
        } else if (index != null){
            // 已经离开页面，保存数据
            saveValue();
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the bound views; the public pager methods check minorTopicVp against
        // this.
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * ViewPager的滑动监听，切换小题时通知是否显示提交按钮
     */
    class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Reports each newly selected page with this question's index, the same data
            // isLastSmallQuestion sends.
            if (mOnLastQuestionCallback != null) {
                mOnLastQuestionCallback.onShowCommitBtnCallback(Integer.valueOf(index), position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
