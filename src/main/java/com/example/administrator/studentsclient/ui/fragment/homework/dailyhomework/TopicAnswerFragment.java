/*
 * Shows one homework question and records the student's answer to it. onCreateView reads the
 * question bean, the question's index string and the homework id from the arguments. It then
 * either builds per-sub-question option groups with getData or rebuilds them from the bean saved
 * in NewAnswerActivity.map under that index. Depending on the question code, initView shows a
 * pager of WorkTopicAnswerInfoFragment pages, a single option list, or an image grid fed by the
 * camera, the gallery and PaletteActivity. Answer flags and image paths go into the shared
 * DataHolder state at position index. saveVal writes the answer bean back into the map when the
 * page is hidden.
 */
package com.example.administrator.studentsclient.ui.fragment.homework.dailyhomework;

import android.app.Service;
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
import com.example.administrator.studentsclient.activity.homework.excellenthomework.NewAnswerActivity;
import com.example.administrator.studentsclient.activity.homework.excellenthomework.PaletteActivity;
import com.example.administrator.studentsclient.activity.homework.excellenthomework.ShowImgActivity;
import com.example.administrator.studentsclient.adapter.homework.dailyhomework.HomeworkSortTopicAnswerAdapter;
import com.example.administrator.studentsclient.adapter.homework.excellenthomework.NewAnserGridAdapter;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.AnsItemBean;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.homework.AnswerDetailBean;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.homework.AnswerStateBean;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 日常作业作答
 */
public class TopicAnswerFragment extends BaseFragment implements HomeworkSortTopicAnswerAdapter.OnAnswerThisQuestionCallback {

    /**
     * Shows the joined option info of a code "53" question when that HTML contains a table;
     * otherwise shortTopicDetailTv shows it.
     */
    @BindView(R.id.short_topic_detail_wv)
    WebView shortTopicDetailWv;
    @BindView(R.id.short_topic_detail_tv)
    TextView shortTopicDetailTv;
    /**
     * Visible only when initTopic finds a stem to show; initView also reads its visibility to
     * choose the image grid's column count.
     */
    @BindView(R.id.short_topic_detail_sv)
    ScrollView shortTopicDetailSv;
    @BindView(R.id.topic_detail_wv)
    WebView topicDetailWv;
    /**
     * Used when there is more than one sub-question group, one page per group.
     */
    @BindView(R.id.minor_topic_vp)
    ViewPager minorTopicVp;
    /**
     * Used instead of the pager when there is exactly one sub-question group.
     */
    @BindView(R.id.minor_topic_rv)
    RecyclerView minorTopicRv;
    /**
     * Grid of answer image paths for code "53", with long-press drag reordering.
     */
    @BindView(R.id.answer_img_srv)
    SwipeMenuRecyclerView answerImgSrv;
    /**
     * The image answer area, shown only for code "53".
     */
    @BindView(R.id.short_answer_sv)
    ScrollView shortAnswerSv;

    private Unbinder unbinder;
    /**
     * Taken from the "detailBean" argument; initTopic, getData and the save methods all read it.
     */
    private AnswerDetailBean.DataBean topicDetailBean;
    /**
     * Built by getData, or reused from NewAnswerActivity.map; saveVal puts it back into the map
     * under index.
     */
    private AnsItemBean itemAnswerBean;
    /**
     * One inner list per sub-question: an optional "title" item followed by that sub-question's
     * "option" items.
     */
    private List<List<AnsItemBean.SelectBean>> sortAnswerBeanList;
    /**
     * Numeric string: parsed with Integer.valueOf to pick the entry in mAnswerStateList and to
     * report to the host, and used as is as the key in NewAnswerActivity.map.
     */
    private String index;
    /**
     * Within this class, index is assigned in onCreateView right after this flag is set, so the
     * index check in setUserVisibleHint only lets saveVal run once the view has been created.
     */
    protected boolean isCreate = false;
    private NewAnserGridAdapter answerImgAdapter;
    /**
     * LocalMedia twins of answerImageData, passed to the gallery so earlier picks stay
     * preselected.
     */
    private List<LocalMedia> selectList;
    /**
     * Rebound by getItem when a page is created and by setPrimaryItem to the page currently shown.
     */
    private WorkTopicAnswerInfoFragment topicAnswerInfoFragment;
    private OnLastQuestionCallback mOnLastQuestionCallback;
    /**
     * Paths of the answer images, at most five by the checks in onViewClicked and the gallery
     * loop; the grid adapter and saveSubjectiveQuestionsAnswer work on this same list object.
     */
    private List<String> answerImageData;
    /**
     * Shared answer state from the DataHolder singleton; the entry at Integer.valueOf(index)
     * belongs to this question.
     */
    private List<AnswerStateBean> mAnswerStateList;
    /**
     * Only forwarded to PaletteActivity.
     */
    private String homeworkId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topic_answer, container, false);
        unbinder = ButterKnife.bind(this, view);
        isActiviy = true;
        isCreate = true;
        selectList = new ArrayList<>();
        answerImageData = new ArrayList<>();
        // getArguments() must be set and hold "detailBean", "index" and "homework_id"; the fields
        // filled here, including selectList and answerImageData, must be ready before initView
        // runs.
        topicDetailBean = (AnswerDetailBean.DataBean) getArguments().getSerializable("detailBean");
        mAnswerStateList = DataHolder.getInstance().getAnswerStateList();
        index = getArguments().getString("index");
        homeworkId = getArguments().getString("homework_id");
        initView();
        return view;
    }

    private void initView() {
        // Order matters: initTopic decides whether the stem area is shown, which later sets the
        // grid column count, and refreshData must fill sortAnswerBeanList and answerImageData
        // before any adapter is built on them.
        initTopic();
        // This no-argument call resolves to the private refreshData() below, because Java picks a
        // method that needs no varargs before the refreshData(Object...) override.
        refreshData();
        // Codes "51", "52" and "54" show option groups, "53" shows the image answer area, and any
        // other code shows only the stem.
        if ("54".equals(topicDetailBean.getQuestionCode()) || "51".equals(topicDetailBean.getQuestionCode())
                || "52".equals(topicDetailBean.getQuestionCode())) {
            shortAnswerSv.setVisibility(View.GONE);
            // refreshData fills sortAnswerBeanList, from getData or from the bean restored from
            // NewAnswerActivity.map. With a null or empty list, neither the pager nor the list is
            // set up.
            if (sortAnswerBeanList != null && sortAnswerBeanList.size() > 1) {
                minorTopicRv.setVisibility(View.GONE);
                minorTopicVp.setVisibility(View.VISIBLE);
                // Keeps up to two pages on each side of the current one alive, so nearby
                // sub-question fragments are not recreated while swiping.
                minorTopicVp.setOffscreenPageLimit(2);
                AnswerPagerAdapter answerPagerAdapter = new AnswerPagerAdapter(getChildFragmentManager(), sortAnswerBeanList);
                // Only page selections are handled; they let the host update its commit button for
                // the newly selected page.
                minorTopicVp.addOnPageChangeListener(new PageListener());
                minorTopicVp.setAdapter(answerPagerAdapter);
            } else if (sortAnswerBeanList != null && sortAnswerBeanList.size() == 1) {
                minorTopicVp.setVisibility(View.GONE);
                minorTopicRv.setVisibility(View.VISIBLE);
                // The default LinearLayoutManager params wrap both dimensions; this override makes
                // each option row match the parent's width.
                LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                };
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                minorTopicRv.setLayoutManager(manager);
                // Both spacings are given in dp and converted to pixels for the current screen
                // density.
                minorTopicRv.addItemDecoration(new SpacesItemDecoration(ScreenUtil.dip2px(getActivity(), 20),
                        ScreenUtil.dip2px(getActivity(), 5)));
                // The "single" adapter gets the only group; its answer changes come back through
                // OnAnswerThisQuestion on this fragment.
                HomeworkSortTopicAnswerAdapter sortTopicAnswerAdapter = new HomeworkSortTopicAnswerAdapter(getActivity(), sortAnswerBeanList.get(0), "single");
                sortTopicAnswerAdapter.setOnAnswerThisQuestionCallback(this);
                minorTopicRv.setAdapter(sortTopicAnswerAdapter);
            }
        } else if ("53".equals(topicDetailBean.getQuestionCode())) {
            shortAnswerSv.setVisibility(View.VISIBLE);
            minorTopicVp.setVisibility(View.GONE);
            minorTopicRv.setVisibility(View.GONE);
            // Created after refreshData, so it binds the restored image list when one was saved.
            answerImgAdapter = new NewAnserGridAdapter(getActivity(), answerImageData);
            // spanCount 控制RecycleView当前一行几个元素显示
            int spanCount = 3;
            // With the stem hidden, the grid has the full width, so five columns are used instead
            // of three.
            if (shortTopicDetailSv != null && shortTopicDetailSv.getVisibility() == View.GONE) {
                spanCount = 5;
            }
            answerImgSrv.setLayoutManager(new GridLayoutManager(getActivity(), spanCount, RecyclerView.VERTICAL, false));
            // Opens the full-size viewer for the tapped path; position indexes answerImageData
            // directly, so the adapter must show that list in the same order.
            answerImgSrv.setSwipeItemClickListener(new SwipeItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    Intent intent = new Intent(getActivity(), ShowImgActivity.class);
                    intent.putExtra("picUrl", answerImageData.get(position));
                    startActivity(intent);
                }
            });
            answerImgSrv.setAdapter(answerImgAdapter);
            // Drag moves are applied to answerImageData by mItemMoveListener, and the scale and
            // vibration feedback comes from mStateChangedListener.
            answerImgSrv.setLongPressDragEnabled(true);
            answerImgSrv.setOnItemMoveListener(mItemMoveListener);
            answerImgSrv.setOnItemStateChangedListener(mStateChangedListener);
            /*
             * 点击已捕获图片的RecycleView回调事件 position 删除
             */
            answerImgAdapter.setOnClickListener(new NewAnserGridAdapter.OnClickListener() {
                @Override
                public void onClick(int position) {
                    // The preview list is rebuilt from answerImageData on each tap, so it follows
                    // the grid's current order after drags and removals.
                    if (answerImageData != null && answerImageData.size() > 0) {
                        List<LocalMedia> previewList = new ArrayList<>();
                        for (String path : answerImageData) {
                            LocalMedia media = new LocalMedia();
                            media.setPath(path);
                            previewList.add(media);
                        }
                        PictureSelector.create(getActivity()).externalPicturePreview(position, previewList);
                    }
                }

                @Override
                public void removeItem(String path) {
                    // Removes the path from both lists; the break is needed because removing from
                    // selectList inside a for-each and then continuing would throw
                    // ConcurrentModificationException.
                    answerImageData.remove(path);
                    for (LocalMedia localMedia : selectList) {
                        if (localMedia.getPath().equals(path)) {
                            selectList.remove(localMedia);
                            break;
                        }
                    }
                    answerImgAdapter.notifyDataSetChanged();
                    // Pushes the shortened list to the shared answer state right away rather than
                    // waiting for saveVal.
                    saveSubjectiveQuestionsAnswer();
                }
            });
        }
    }

    class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        /**
         * Reports the question index and the new page so the host can decide whether to show its
         * commit button.
         */
        @Override
        public void onPageSelected(int position) {
            if (mOnLastQuestionCallback != null) {
                mOnLastQuestionCallback.onShowCommitBtnCallback(Integer.valueOf(index), position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    }

    /**
     * Smooth-scrolls to the given sub-question; does nothing before the view is bound.
     */
    public void setCurrentSmallQuestion(int position) {
        if (minorTopicVp != null) {
            minorTopicVp.setCurrentItem(position, true);
        }
    }

    public void setNextSmallQuestion() {
        if (minorTopicVp != null) {
            // Compares the page with the last exercise entry: with three entries, page 2 triggers
            // onLastQuestionCallback, while page 0 moves to page 1.
            if (minorTopicVp.getCurrentItem() == topicDetailBean.getHomeworkExerciseInfo().size() - 1) {
                mOnLastQuestionCallback.onLastQuestionCallback();
            } else {
                minorTopicVp.setCurrentItem(minorTopicVp.getCurrentItem() + 1, true);
            }
        }
    }

    /**
     * Returns nothing; it only re-sends onShowCommitBtnCallback for the page now shown.
     */
    public void isLastSmallQuestion() {
        if (mOnLastQuestionCallback != null && minorTopicVp != null && sortAnswerBeanList != null) {
            mOnLastQuestionCallback.onShowCommitBtnCallback(Integer.valueOf(index), minorTopicVp.getCurrentItem());
        }
    }

    /**
     * Supplies one WorkTopicAnswerInfoFragment per sub-question group and receives each page's
     * answered flag.
     */
    class AnswerPagerAdapter extends FragmentPagerAdapter implements WorkTopicAnswerInfoFragment.OnIsHaveAnswerCallback {
        private List<List<AnsItemBean.SelectBean>> tempSortAnswerBeanList;

        private AnswerPagerAdapter(FragmentManager fm, List<List<AnsItemBean.SelectBean>> sortAnswerBeanList) {
            super(fm);
            this.tempSortAnswerBeanList = sortAnswerBeanList;
        }

        @Override
        public int getCount() {
            // A null list gives an empty pager.
            return tempSortAnswerBeanList == null ? 0 : tempSortAnswerBeanList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment
            // for that position yet, so the field can briefly point at a neighbouring page until
            // setPrimaryItem runs.
            topicAnswerInfoFragment = new WorkTopicAnswerInfoFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("current_page", position);
            // The page gets its own position, the total page count and its group; the inner lists
            // built in this class are ArrayLists, which is what makes the Serializable cast hold.
            bundle.putInt("total_page", tempSortAnswerBeanList != null ? tempSortAnswerBeanList.size() : 0);
            bundle.putSerializable("item_detail_bean", (Serializable) tempSortAnswerBeanList.get(position));
            topicAnswerInfoFragment.setOnIsHaveAnswerCallback(this);
            topicAnswerInfoFragment.setArguments(bundle);
            return topicAnswerInfoFragment;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Keeps topicAnswerInfoFragment pointing at the page the user is looking at.
            topicAnswerInfoFragment = (WorkTopicAnswerInfoFragment) object;
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public void onIsHaveAnswerCallback(int position, boolean isHaveAnswer, String questionOptionsId) {
            // Updates the state only when the entry exists and its questionOptionsId matches: for
            // index "2" and position 1 it sets the flag on
            // mAnswerStateList.get(2).getHomeworkExerciseInfo().get(1). If either list is too
            // short, nothing changes.
            if (mAnswerStateList != null && mAnswerStateList.size() > Integer.valueOf(index)) {
                List<AnswerStateBean.AnswerBean> list = mAnswerStateList.get
                        (Integer.valueOf(index)).getHomeworkExerciseInfo();
                if (list != null && list.size() > position
                        && questionOptionsId.equals(list.get(position).getQuestionOptionsId())) {
                    list.get(position).setChecked(isHaveAnswer);
                }
            }
        }
    }

    /**
     * Set by the host; PageListener and isLastSmallQuestion skip their calls while it is null.
     */
    public void setOnLastQuestionCallback(OnLastQuestionCallback callback) {
        this.mOnLastQuestionCallback = callback;
    }

    /**
     * onLastQuestionCallback fires when the next sub-question is requested on the last page;
     * onShowCommitBtnCallback carries the question index and the current page.
     */
    public interface OnLastQuestionCallback {
        void onLastQuestionCallback();

        void onShowCommitBtnCallback(int index, int position);
    }

    private void initTopic() {
        // topicContentStr holds the stem HTML; topicTopicSb collects the option info that only
        // code "53" shows beneath it.
        StringBuilder topicContentStr = new StringBuilder();
        StringBuilder topicTopicSb = new StringBuilder();
        // 先添加题目题干信息
        if (!TextUtils.isEmpty(topicDetailBean.getQuestionContent())) {
            topicContentStr.append(topicDetailBean.getQuestionContent().trim());
        }
        String text = topicContentStr.toString();
        // When StringUtil.isMatcherImg reports a match, stripping is skipped, so a non-empty stem
        // stays visible even if it has no text besides its markup.
        boolean isMatch = StringUtil.isMatcherImg(text);
        if (!isMatch) {
            // This regex removes tags, line breaks and &nbsp; only to test whether the stem has
            // visible text. For example, "<p>&nbsp;</p>" becomes "", and the stem area is hidden.
            // The WebView still loads the untouched HTML from topicContentStr.
            String regEx = "<[^>]*>|\\n|&nbsp;";
            if (!TextUtils.isEmpty(text)) {
                Pattern pattern = Pattern.compile(regEx);
                Matcher matcher = pattern.matcher(text);
                text = matcher.replaceAll("");
            }
        }
        // For code "53", each non-empty optionInfo is appended in list order and shown as a single
        // block.
        if ("53".equals(topicDetailBean.getQuestionCode()) && topicDetailBean.getHomeworkExerciseInfo() != null
                && topicDetailBean.getHomeworkExerciseInfo().size() != 0) {
            for (AnswerDetailBean.AnswerBean answerBean : topicDetailBean.getHomeworkExerciseInfo()) {
                if (answerBean != null && !TextUtils.isEmpty(answerBean.getOptionInfo())) {
                    topicTopicSb.append(answerBean.getOptionInfo());
                }
            }
        }

        if (!TextUtils.isEmpty(text)) {
            shortTopicDetailSv.setVisibility(View.VISIBLE);
            String content = topicContentStr.toString();
            topicDetailWv.setVisibility(View.VISIBLE);
            topicDetailWv.getSettings().setDefaultTextEncodingName("UTF-8");
            WebSettings webSettings2 = topicDetailWv.getSettings();
            // A text zoom of 100 keeps the page at its own size whatever font scale the system
            // uses.
            webSettings2.setTextZoom(100);
            webSettings2.setSupportZoom(true);//设置支持放大
            topicDetailWv.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        } else {
            shortTopicDetailSv.setVisibility(View.GONE);
        }

        String topic = topicTopicSb.toString();
        // Html.fromHtml does not render table tags, so content with a table goes to the WebView,
        // and anything else goes to the TextView, where URLImageParser loads its images.
        if (topic.contains("<table")) {
            shortTopicDetailTv.setVisibility(View.GONE);
            shortTopicDetailWv.setVisibility(View.VISIBLE);
            shortTopicDetailWv.getSettings().setDefaultTextEncodingName("UTF-8");
            WebSettings webSettings2 = shortTopicDetailWv.getSettings();
            webSettings2.setTextZoom(100);
            webSettings2.setSupportZoom(true);//设置支持放大
            shortTopicDetailWv.loadDataWithBaseURL(null, topic, "text/html", "UTF-8", null);
        } else {
            shortTopicDetailTv.setVisibility(View.VISIBLE);
            shortTopicDetailWv.setVisibility(View.GONE);
            shortTopicDetailTv.setText(Html.fromHtml(topic, new URLImageParser(shortTopicDetailTv), null));
        }
    }

    /**
     * Empty override of the BaseFragment method; the private no-argument refreshData is the one
     * initView uses.
     */
    @Override
    public void refreshData(Object... param) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Constants.TAKE_PHOTO: // 拍照结果回调
                // Only the first camera result is added to answerImageData, and only if the file
                // exists on disk; all results are appended to selectList.
                if (PictureSelector.obtainMultipleResult(data) != null && PictureSelector.obtainMultipleResult(data).size() != 0) {
                    File file = new File(PictureSelector.obtainMultipleResult(data).get(0).getPath());
                    if (file.exists()) {
                        answerImageData.add(file.getPath());
                        if (selectList == null) {
                            selectList = new ArrayList<>();
                        }
                        selectList.addAll(PictureSelector.obtainMultipleResult(data));
                        answerImgAdapter.notifyDataSetChanged();
                        saveSubjectiveQuestionsAnswer();
                    }
                }
                break;
            case PictureConfig.CHOOSE_REQUEST:// 图片选择结果回调
                if (data != null) {
                    // The gallery is opened with selectList preselected, so its result stands for
                    // the whole new selection and replaces the old paths.
                    answerImageData.clear();
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() != 0) {
                        for (int i = 0; i < selectList.size(); i++) {
                            // Stops at five paths: picking seven images adds the first five, shows
                            // the toast and skips the rest.
                            if (answerImageData.size() >= 5) {
                                ToastUtil.showText(UiUtil.getString(R.string.max_five_pic));
                                break;
                            }
                            File choseFile = new File(selectList.get(i).getPath());
                            try {
                                answerImageData.add(choseFile.getPath());
                                answerImgAdapter.notifyDataSetChanged();
                                saveSubjectiveQuestionsAnswer();
                            } catch (Exception e) {
                                ToastUtil.showText(UiUtil.getString(R.string.upload_image_damage));
                            }
                        }
                    }
                }
                break;
        }
        /*
        获取画板图片的回调，添加到答案图片里面
        */
        if (resultCode == Constants.START_PALETTE_RESULT_CODE && data != null) {
            // This block checks only the result code, not the request code, so it runs after the
            // switch for any request that returns the palette result code.
            String img = data.getStringExtra("save_image_path");
            if (TextUtils.isEmpty(img)) {
                ToastUtil.showText(UiUtil.getString(R.string.palette_save_fail));
            } else {
                // A path already in the list is skipped, so saving the same drawing twice adds it
                // once; a LocalMedia is also added so the gallery preselects it.
                if (answerImageData != null && !answerImageData.contains(img)) {
                    File file = new File(img);
                    if (file.exists()) {
                        answerImageData.add(file.getPath());
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(img);
                        selectList.add(localMedia);
                        answerImgAdapter.notifyDataSetChanged();
                        saveSubjectiveQuestionsAnswer();
                    }
                }
            }
        }
    }

    /**
     * Creates a fresh answer bean and a fresh group list each time; codes other than "51", "52",
     * "53" and "54" get empty groups and no option list.
     */
    private AnsItemBean getData(AnswerDetailBean.DataBean detailBean) {
        itemAnswerBean = new AnsItemBean();
        sortAnswerBeanList = new ArrayList<>();
        itemAnswerBean.setType(detailBean.getQuestionCode());
        itemAnswerBean.setExerciseLibraryHomeworkQuestionId(detailBean.getExerciseLibraryHomeworkQuestionId());
        itemAnswerBean.setSelectCount(detailBean.getHomeworkExerciseInfo().size());
        itemAnswerBean.setQuestionNum(detailBean.getQuestionNum());
        if ("51".equals(detailBean.getQuestionCode()) || "54".equals(detailBean.getQuestionCode())
                || "53".equals(detailBean.getQuestionCode())) {
            // One group per exercise entry i: its title if optionInfo is non-empty, then each
            // non-empty option A to J with optionID i plus the letter, questionId i and the
            // entry's questionOptionsId. Entry 1 with only A and B gives "1A" and "1B".
            if (detailBean.getHomeworkExerciseInfo() != null && detailBean.getHomeworkExerciseInfo().size() != 0) {
                List<AnswerDetailBean.AnswerBean> detailBeanList = detailBean.getHomeworkExerciseInfo();
                for (int i = 0; i < detailBeanList.size(); i++) {
                    AnswerDetailBean.AnswerBean answerBean = detailBeanList.get(i);
                    List<AnsItemBean.SelectBean> itemDetailList = new ArrayList<>();
                    if (!TextUtils.isEmpty(answerBean.getOptionInfo())) {
                        AnsItemBean.SelectBean selectBean = new AnsItemBean.SelectBean();
                        selectBean.setContent(answerBean.getOptionInfo());
                        selectBean.setItemType("title");
                        itemDetailList.add(selectBean);
                    }
                    if (!TextUtils.isEmpty(answerBean.getOptionA())) {
                        AnsItemBean.SelectBean selectBean = new AnsItemBean.SelectBean();
                        selectBean.setContent(answerBean.getOptionA());
                        selectBean.setItemType("option");
                        selectBean.setOptionID(i + "A");
                        selectBean.setQuestionId(i);
                        selectBean.setQuestionOptionsId(answerBean.getQuestionOptionsId());
                        itemDetailList.add(selectBean);
                    }
                    if (!TextUtils.isEmpty(answerBean.getOptionB())) {
                        AnsItemBean.SelectBean selectBean = new AnsItemBean.SelectBean();
                        selectBean.setContent(answerBean.getOptionB());
                        selectBean.setItemType("option");
                        selectBean.setOptionID(i + "B");
                        selectBean.setQuestionId(i);
                        selectBean.setQuestionOptionsId(answerBean.getQuestionOptionsId());
                        itemDetailList.add(selectBean);
                    }
                    if (!TextUtils.isEmpty(answerBean.getOptionC())) {
                        AnsItemBean.SelectBean selectBean = new AnsItemBean.SelectBean();
                        selectBean.setContent(answerBean.getOptionC());
                        selectBean.setItemType("option");
                        selectBean.setOptionID(i + "C");
                        selectBean.setQuestionId(i);
                        selectBean.setQuestionOptionsId(answerBean.getQuestionOptionsId());
                        itemDetailList.add(selectBean);
                    }
                    if (!TextUtils.isEmpty(answerBean.getOptionD())) {
                        AnsItemBean.SelectBean selectBean = new AnsItemBean.SelectBean();
                        selectBean.setContent(answerBean.getOptionD());
                        selectBean.setItemType("option");
                        selectBean.setOptionID(i + "D");
                        selectBean.setQuestionId(i);
                        selectBean.setQuestionOptionsId(answerBean.getQuestionOptionsId());
                        itemDetailList.add(selectBean);
                    }
                    if (!TextUtils.isEmpty(answerBean.getOptionE())) {
                        AnsItemBean.SelectBean selectBean = new AnsItemBean.SelectBean();
                        selectBean.setContent(answerBean.getOptionE());
                        selectBean.setItemType("option");
                        selectBean.setOptionID(i + "E");
                        selectBean.setQuestionId(i);
                        selectBean.setQuestionOptionsId(answerBean.getQuestionOptionsId());
                        itemDetailList.add(selectBean);
                    }
                    if (!TextUtils.isEmpty(answerBean.getOptionF())) {
                        AnsItemBean.SelectBean selectBean = new AnsItemBean.SelectBean();
                        selectBean.setContent(answerBean.getOptionF());
                        selectBean.setItemType("option");
                        selectBean.setOptionID(i + "F");
                        selectBean.setQuestionId(i);
                        selectBean.setQuestionOptionsId(answerBean.getQuestionOptionsId());
                        itemDetailList.add(selectBean);
                    }
                    if (!TextUtils.isEmpty(answerBean.getOptionG())) {
                        AnsItemBean.SelectBean selectBean = new AnsItemBean.SelectBean();
                        selectBean.setContent(answerBean.getOptionG());
                        selectBean.setItemType("option");
                        selectBean.setOptionID(i + "G");
                        selectBean.setQuestionId(i);
                        selectBean.setQuestionOptionsId(answerBean.getQuestionOptionsId());
                        itemDetailList.add(selectBean);
                    }
                    if (!TextUtils.isEmpty(answerBean.getOptionH())) {
                        AnsItemBean.SelectBean selectBean = new AnsItemBean.SelectBean();
                        selectBean.setContent(answerBean.getOptionH());
                        selectBean.setItemType("option");
                        selectBean.setOptionID(i + "H");
                        selectBean.setQuestionId(i);
                        selectBean.setQuestionOptionsId(answerBean.getQuestionOptionsId());
                        itemDetailList.add(selectBean);
                    }
                    if (!TextUtils.isEmpty(answerBean.getOptionI())) {
                        AnsItemBean.SelectBean selectBean = new AnsItemBean.SelectBean();
                        selectBean.setContent(answerBean.getOptionI());
                        selectBean.setItemType("option");
                        selectBean.setOptionID(i + "I");
                        selectBean.setQuestionId(i);
                        selectBean.setQuestionOptionsId(answerBean.getQuestionOptionsId());
                        itemDetailList.add(selectBean);
                    }
                    if (!TextUtils.isEmpty(answerBean.getOptionJ())) {
                        AnsItemBean.SelectBean selectBean = new AnsItemBean.SelectBean();
                        selectBean.setContent(answerBean.getOptionJ());
                        selectBean.setItemType("option");
                        selectBean.setOptionID(i + "J");
                        selectBean.setQuestionId(i);
                        selectBean.setQuestionOptionsId(answerBean.getQuestionOptionsId());
                        itemDetailList.add(selectBean);
                    }
                    sortAnswerBeanList.add(itemDetailList);
                }
                // The bean keeps the flattened form; refreshData splits it back into groups on
                // restore.
                itemAnswerBean.setSelectBeanList(allItemSelectBeanList());
            }
        } else if ("52".equals(detailBean.getQuestionCode())) { // 52:判断
            if (detailBean.getHomeworkExerciseInfo() != null && detailBean.getHomeworkExerciseInfo().size() != 0) {
                List<AnswerDetailBean.AnswerBean> detailBeanList = detailBean.getHomeworkExerciseInfo();
                for (int i = 0; i < detailBeanList.size(); i++) {
                    AnswerDetailBean.AnswerBean answerBean = detailBeanList.get(i);
                    List<AnsItemBean.SelectBean> itemDetailList = new ArrayList<>();
                    if (!TextUtils.isEmpty(answerBean.getOptionInfo())) {
                        AnsItemBean.SelectBean selectBean = new AnsItemBean.SelectBean();
                        selectBean.setContent(answerBean.getOptionInfo());
                        selectBean.setItemType("title");
                        itemDetailList.add(selectBean);
                    }
                    // Every entry always gets both choices, with optionIDs i + "1" and i + "0", so
                    // entry 2 gives "21" and "20".
                    AnsItemBean.SelectBean selectBean1 = new AnsItemBean.SelectBean();
                    selectBean1.setContent("<p>" + getString(R.string.select_ture) + "</p>");
                    selectBean1.setItemType("option");
                    selectBean1.setOptionID(i + "1");
                    selectBean1.setQuestionId(i);
                    selectBean1.setQuestionOptionsId(answerBean.getQuestionOptionsId());
                    itemDetailList.add(selectBean1);

                    AnsItemBean.SelectBean selectBean2 = new AnsItemBean.SelectBean();
                    selectBean2.setContent("<p>" + getString(R.string.select_false) + "</p>");
                    selectBean2.setItemType("option");
                    selectBean2.setOptionID(i + "0");
                    selectBean2.setQuestionId(i);
                    selectBean2.setQuestionOptionsId(answerBean.getQuestionOptionsId());
                    itemDetailList.add(selectBean2);
                    sortAnswerBeanList.add(itemDetailList);
                }
                itemAnswerBean.setSelectBeanList(allItemSelectBeanList());
            }
        }
        return itemAnswerBean;
    }

    // 获取所有内容的选项bean，包含小题选项，选项拆分开的
    private List<AnsItemBean.SelectBean> allItemSelectBeanList() {
        // Concatenates the groups in order and holds the same SelectBean objects, not copies, so
        // state set on them through the groups is also seen in the flat list.
        List<AnsItemBean.SelectBean> allItemSelectBeanList = new ArrayList<>();
        if (sortAnswerBeanList != null) {
            for (List<AnsItemBean.SelectBean> selectBeanList : sortAnswerBeanList) {
                allItemSelectBeanList.addAll(selectBeanList);
            }
        }
        return allItemSelectBeanList;
    }

    private void refreshData() {
        // A saved bean for this index wins over the question data, so answers given earlier
        // survive leaving and returning to the page.
        if (NewAnswerActivity.map != null && NewAnswerActivity.map.get(index) != null) {
            itemAnswerBean = NewAnswerActivity.map.get(index);
            // The saved options come back as one flat list; each sub-question's group starts at its
            // title or at the first option with a new questionId, as getData built them.
            if (itemAnswerBean.getSelectBeanList() != null) {
                // Grouping example: a flat list title, 0A, 0B, title, 1A becomes two groups, title
                // 0A 0B and title 1A; without titles, 0A, 0B, 1A splits into 0A 0B and 1A because
                // the questionId changes.
                sortAnswerBeanList = new ArrayList<>();
                List<AnsItemBean.SelectBean> group = null;
                for (AnsItemBean.SelectBean selectBean : itemAnswerBean.getSelectBeanList()) {
                    AnsItemBean.SelectBean previous = group == null ? null : group.get(group.size() - 1);
                    if (previous == null || "title".equals(selectBean.getItemType())
                            || (!"title".equals(previous.getItemType()) && previous.getQuestionId() != selectBean.getQuestionId())) {
                        group = new ArrayList<>();
                        sortAnswerBeanList.add(group);
                    }
                    group.add(selectBean);
                }
            }
            // For code "53", the saved path list becomes answerImageData itself, and selectList
            // (created in onCreateView) gets a LocalMedia for each path.
            if ("53".equals(itemAnswerBean.getType())) {
                answerImageData = itemAnswerBean.getSubjectBean();
                if (answerImageData != null) {
                    for (String path : answerImageData) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(path);
                        selectList.add(localMedia);
                    }
                }
            }
        } else {
            itemAnswerBean = getData(topicDetailBean);
        }
    }

    /**
     * All three sources share the five-image cap checked first; camera results come back as
     * TAKE_PHOTO, gallery results as CHOOSE_REQUEST, and palette results are recognised by result
     * code in onActivityResult.
     */
    @OnClick({R.id.picture, R.id.photo, R.id.palette})
    public void onViewClicked(View view) {
        if (answerImageData.size() >= 5) {
            ToastUtil.showText(UiUtil.getString(R.string.max_five_pic));
            return;
        }
        switch (view.getId()) {
            case R.id.picture:
                // 打开相机
                ToastUtil.showText(UiUtil.getString(R.string.photograph_focusing_accurate));
                // The toast is shown before the camera opens; only the first captured image is
                // used on return.
                PictureSelector.create(getActivity())
                        .openCamera(PictureMimeType.ofImage())
                        .maxSelectNum(5)// 最大图片选择数量
                        .forResult(Constants.TAKE_PHOTO);
                break;
            case R.id.photo:
                // 打开相册
                PictureSelector.create(getActivity())
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(false)// 是否显示拍照按钮
                        .selectionMedia(selectList)
                        .compress(true)// 是否压缩 true or false
                        .maxSelectNum(5)// 最大图片选择数量
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.palette:
                // The palette screen gets the homework id and returns the saved drawing path as
                // "save_image_path".
                Intent intent = new Intent(getActivity(), PaletteActivity.class);
                intent.putExtra("homework_id", homeworkId);
                startActivityForResult(intent, Constants.START_PALETTE_REQUEST_CODE);
                break;
        }
    }

    /*
        保存数据信息
    */
    public void saveVal() {
        // Codes "51" and "54" re-flatten the groups into the bean, and code "53" stores the image
        // list and also pushes it to the shared state; other codes keep the option list getData
        // set or that was restored. The bean is then stored under index in either case.
        if (topicDetailBean != null) {
            if ("51".equals(topicDetailBean.getQuestionCode()) || "54".equals(topicDetailBean.getQuestionCode())) {
                if (sortAnswerBeanList != null) {
                    itemAnswerBean.setSelectBeanList(allItemSelectBeanList());
                }
            } else if ("53".equals(topicDetailBean.getQuestionCode())) {
                itemAnswerBean.setSubjectBean(answerImageData);
                saveSubjectiveQuestionsAnswer();
            }
            NewAnswerActivity.map.put(index, itemAnswerBean);
        }
    }

    /**
     * 保存作答图片到全局答题状态
     */
    private void saveSubjectiveQuestionsAnswer() {
        // Writes only when the state entry at index has the same question type id and question
        // number as this question, so a list whose order does not match is left untouched.
        if (mAnswerStateList != null && mAnswerStateList.size() > Integer.valueOf(index)) {
            AnswerStateBean answerStateBean = mAnswerStateList.get(Integer.valueOf(index));
            if (answerStateBean.getQuestionTypeId().equals(topicDetailBean.getQuestionTypeId())
                    && answerStateBean.getQuestionNum().equals(topicDetailBean.getQuestionNum())) {
                answerStateBean.setSelectedImages(answerImageData);
            }
        }
    }

    /**
     * Used by the single-group list, so only the first exercise entry of this question's state is
     * updated, and only when its questionOptionsId matches.
     */
    @Override
    public void OnAnswerThisQuestion(boolean isHaveAnswer, String questionOptionsId) {
        if (mAnswerStateList != null && mAnswerStateList.size() > Integer.valueOf(index)) {
            AnswerStateBean answerStateBean = mAnswerStateList.get(Integer.valueOf(index));
            List<AnswerStateBean.AnswerBean> list = answerStateBean.getHomeworkExerciseInfo();
            if (list != null && list.size() > 0 && questionOptionsId.equals(list.get(0).getQuestionOptionsId())) {
                list.get(0).setChecked(isHaveAnswer);
            }
        }
    }

    // 长按item上下拖动监听事件
    OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
        // Called repeatedly during a drag, once for each position the item passes over.
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            // 此方法在Item拖拽交换位置时被调用。
            // 第一个参数是要交换为之的Item的ViewHolder，
            // 第二个是当前位置的ViewHolder。
            // 交换完成后，讲第一个Position的Item更新数据，更新Adapter即可。
            int fromPosition = srcHolder.getAdapterPosition();
            int toPosition = targetHolder.getAdapterPosition();
            // A holder that is no longer bound reports a negative adapter position; the move is
            // then refused.
            if (fromPosition < 0 || toPosition < 0) return false;
            // 更新数据源
            if (fromPosition < toPosition) {
                // Adjacent swaps move the dragged item and shift the others by one: moving from 0
                // to 2 in a, b, c gives b, a, c and then b, c, a, which matches notifyItemMoved.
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
            // 此方法在Item在侧滑删除时被调用。
            // 侧滑删除数据源
            int position = srcHolder.getAdapterPosition();
            // Removes the swiped path by its adapter position and lets the grid animate just that
            // removal.
            answerImageData.remove(position);
            // 刷新数据
            answerImgAdapter.notifyItemRemoved(position);
        }
    };

    // 监听item的拖拽状态变化
    private OnItemStateChangedListener mStateChangedListener = new OnItemStateChangedListener() {
        // During a drag the item is enlarged by a quarter with a 50 ms vibration; at idle it
        // returns to normal size and every item is rebound so each one shows its new position.
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            if (actionState == ACTION_STATE_DRAG) {
                viewHolder.itemView.setScaleX(1.25f);
                viewHolder.itemView.setScaleY(1.25f);
                // 震动
                Vibrator vibrator = (Vibrator) getActivity().getSystemService(Service.VIBRATOR_SERVICE);
                assert vibrator != null;
                vibrator.vibrate(50);
            } else if (actionState == ACTION_STATE_SWIPE) {
            } else if (actionState == ACTION_STATE_IDLE) {
                viewHolder.itemView.setScaleX(1.0f);
                viewHolder.itemView.setScaleY(1.0f);
                answerImgAdapter.notifyItemRangeChanged(0, answerImageData.size());
            }
        }
    };

    /**
     * A pager host calls this as the page is shown or hidden, possibly before onCreateView, when
     * index is still null and nothing is saved; hiding a created page saves its answer.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if ((!isVisibleToUser || !isCreate) && index != null) {
            saveVal();
        }
    }

    // 懒加载
    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onDestroyView() {
        // Releases the ButterKnife view bindings made in onCreateView before the view is torn
        // down.
        unbinder.unbind();
        super.onDestroyView();
    }
}
