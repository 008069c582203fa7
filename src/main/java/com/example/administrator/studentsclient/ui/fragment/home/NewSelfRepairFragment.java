/*
 * Shows cloud resources of two kinds, micro classes on tab 0 and courseware on tab 1, filtered by
 * the user's chosen subject, with a horizontal chapter strip and per-item like, collect and
 * download actions. onCreateView binds the views, gives every list a new empty object, asks the
 * server for the user's subjects and wires adapters and listeners; a successful subject reply
 * builds the subject tabs, picks the first subject and loads page 1 plus the chapter strip.
 * getResourceList reads resourcesTabSelectPosition to choose which list and page counter to use,
 * and appends each page to that list. Collect and cancel-collect change the UI at once and undo
 * the change if the server call fails. Downloads insert a local database record first, fetch the
 * file inside a new thread, and then either mark the record downloaded with the real file path or
 * delete it.
 */
package com.example.administrator.studentsclient.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.JZVideoPlayerActivity;
import com.example.administrator.studentsclient.activity.homeselfrepair.CloudResourceActivity;
import com.example.administrator.studentsclient.activity.homeselfrepair.PopularResourcesActivity;
import com.example.administrator.studentsclient.activity.resource.CommentActivity;
import com.example.administrator.studentsclient.adapter.resource.ChapterAdapter;
import com.example.administrator.studentsclient.adapter.resource.ResourcesCourseWareAdapter;
import com.example.administrator.studentsclient.adapter.resource.ResourcesMicroClassAdapter;
import com.example.administrator.studentsclient.bean.homeselfrepair.CloudResourceBean;
import com.example.administrator.studentsclient.bean.homeselfrepair.ResourcesChapterBean;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.homework.PersonalSubjectListBean;
import com.example.administrator.studentsclient.bean.resource.CancelCollectMsgBean;
import com.example.administrator.studentsclient.bean.resource.DeleteCollectClassBean;
import com.example.administrator.studentsclient.bean.resource.LikeAndCollectMsgBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.dao.LocalCourseware;
import com.example.administrator.studentsclient.dao.LocalCoursewareDaoUtils;
import com.example.administrator.studentsclient.dao.LocalMircoclass;
import com.example.administrator.studentsclient.dao.LocalMircoclassDaoUtils;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.common.BaseFragment;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopSubjectEditWindow;
import com.example.administrator.studentsclient.utils.ActivityUtil;
import com.example.administrator.studentsclient.utils.DateUtil;
import com.example.administrator.studentsclient.utils.DownloadUtils;
import com.example.administrator.studentsclient.utils.FileUtil;
import com.example.administrator.studentsclient.utils.LoadFileModel;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.studentsclient.utils.ResourceDLFileUtils;
import com.example.administrator.studentsclient.utils.SeeCourseWareFileUtils;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.example.tablayout.lib.SegmentTabLayout;
import com.example.tablayout.lib.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewSelfRepairFragment extends BaseFragment
        implements ChapterAdapter.OnChapterItemClickListener, ResourcesMicroClassAdapter.OnMicroClassClickListener,
        ResourcesCourseWareAdapter.OnCourseWareClickListener{

    /**
     * Lower bound of the date range sent by getResourceList; the upper bound is the current time
     * formatted by DateUtil, so every request covers everything from this date up to now.
     */
    private static final String FROM_DATE = "2000-01-01";

    /**
     * Shared object handed out by getInstance; onDestroy clears it only while it still points at
     * the fragment being destroyed.
     */
    private static NewSelfRepairFragment instance;

    /**
     * Two tabs built from resourcesTypeList; the selected index is stored in
     * resourcesTabSelectPosition, where 0 means micro class and 1 means courseware.
     */
    @BindView(R.id.resources_type_stl)
    SegmentTabLayout resourcesTypeStl;
    /**
     * Tabs rebuilt from the names in selectedSubjectList in list order, so a tab index is also an
     * index into selectedSubjectList, which is how refreshResourceList finds the subject id.
     */
    @BindView(R.id.subject_list_stl)
    SegmentTabLayout subjectListStl;
    /**
     * Horizontal chapter strip, filled by getTopThreeChapterList for the current subject and
     * resource kind.
     */
    @BindView(R.id.chapter_rv)
    RecyclerView chapterRv;
    /**
     * setNoDataView shows either this grid or microClassNoDataLl after each load, depending on
     * whether mMicroClassList holds any item.
     */
    @BindView(R.id.micro_class_gv)
    GridView microClassGv;
    /**
     * Shown in place of microClassGv when the micro class list is empty after a load or a failure.
     */
    @BindView(R.id.micro_class_no_data_ll)
    LinearLayout microClassNoDataLl;
    /**
     * Courseware grid; rows are looked up by position both here and in mCourseWareList, so the
     * adapter and the list must stay in the same order.
     */
    @BindView(R.id.course_ware_gv)
    GridView courseWareGv;
    /**
     * Shown in place of courseWareGv when mCourseWareList is empty after a load or a failure.
     */
    @BindView(R.id.course_ware_no_data_ll)
    LinearLayout courseWareNoDataLl;

    /**
     * Pull-down resets microClassPageNum to 1 and reloads; pull-up asks for the next page of micro
     * classes.
     */
    @BindView(R.id.resource_micro_class_srl)
    SmartRefreshLayout resourceMicroClassSrl;

    /**
     * Container of the micro class part; the resource tab listener shows it on tab 0 and hides it
     * on tab 1.
     */
    @BindView(R.id.resource_micro_class_ll)
    LinearLayout resourceMicroClassLl;

    /**
     * Container of the courseware part; visible only after tab 1 is selected by the resource tab
     * listener.
     */
    @BindView(R.id.resource_course_ware_ll)
    LinearLayout resourceCourseWareLl;
    /**
     * Same refresh and load-more handling as the micro class layout, but driving
     * courseWarePageNum.
     */
    @BindView(R.id.resource_course_ware_srl)
    SmartRefreshLayout resourceCourseWareSrl;

    /**
     * Set in onCreateView and released in onDestroyView; after unbinding, the bound view fields
     * are null, which the null checks in the network callbacks rely on.
     */
    private Unbinder unbinder;
    /**
     * Subjects the user has not picked; handed to the subject edit popup and sent back to the
     * server with the picked ones by saveUserSubjectInfo.
     */
    private List<PersonalSubjectListBean.DataBean.UnselectedListBean> unselectedSubjectList;
    /**
     * Subjects the user picked, in tab order; updateSubjectList clears and refills this object in
     * place rather than replacing it.
     */
    private List<PersonalSubjectListBean.DataBean.SelectedListBean> selectedSubjectList;
    /**
     * Owned by this fragment and handed to chapterAdapter; getTopThreeChapterList clears it and
     * refills it from each chapter reply.
     */
    private List<ResourcesChapterBean.DataBean> chapterBeanList;
    private ChapterAdapter chapterAdapter;
    private ResourcesMicroClassAdapter resourcesMicroClassAdapter;
    private ResourcesCourseWareAdapter resourcesCourseWareAdapter;

    /**
     * Read by getResourceList, reductionPageNum, getResourcesListFail and the chapter request, and
     * passed on to the search and chapter activities, so it decides which list every load and
     * rollback touches.
     */
    private int resourcesTabSelectPosition = 0;
    /**
     * Stays 0 until refreshResourceList copies the id of a selected subject; sent with both the
     * resource and the chapter requests.
     */
    private int subjectId = 0;
    /**
     * The order of these two names fixes the meaning of tab positions: index 0 is micro class and
     * index 1 is courseware throughout the class.
     */
    private String[] resourcesTypeList = {UiUtil.getString(R.string.micro_class),UiUtil.getString(R.string.courseware)};
    /**
     * Holds every page loaded so far for the current subject; a refresh clears it and each
     * successful reply appends to it.
     */
    private List<CloudResourceBean.DataBean.ListBean> mMicroClassList;
    /**
     * Courseware counterpart of mMicroClassList; onCourseWareDownload reads items from it by grid
     * position.
     */
    private List<CloudResourceBean.DataBean.ListBean> mCourseWareList;
    /**
     * One-based page counter for micro classes: set to 1 on refresh, raised by one on load-more,
     * and lowered by one on failure but never below 1.
     */
    private int microClassPageNum = 1;
    /**
     * One-based page counter for courseware, kept apart from the micro class counter so each tab
     * pages on its own.
     */
    private int courseWarePageNum = 1;

    /**
     * Built once in initView and reused across view recreations; shown before a load starts and
     * cancelled on success or failure.
     */
    private LoadingDialog loadingDialog;
    /**
     * Kept in a field so the finish callback can close the popup that invoked it.
     */
    private ShowPopSubjectEditWindow subjectEditWindow;
    // 课件是否是初次加载
    private boolean isFirstLoadCourseWareList = true;

    /**
     * The same fragment object is returned until it is destroyed, so its fields (lists, page
     * numbers, subjectId, the courseware first-load flag) outlive any single view. Only the views bound in
     * onCreateView are recreated, and they are null again after onDestroyView unbinds them.
     */
    public static NewSelfRepairFragment getInstance() {
        // Created lazily on the first call; because onDestroy sets the field back to null, the
        // next call after destruction builds a new fragment with fresh field values.
        if (instance == null) {
            instance = new NewSelfRepairFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_self_repair, container, false);
        // Binding has to come before initView, which uses the bound views without null checks.
        unbinder = ButterKnife.bind(this, view);

        // Runs on every view creation, so data from an earlier view is dropped, while page
        // numbers, subjectId and the dialog carry over from before.
        initList();
        // The reply to this request builds the subject tabs, sets subjectId and triggers the first
        // resource page and the chapter strip.
        getSubjectList();
        // Adapters created here wrap the new list objects from initList, so later list changes
        // reach the grids through these same references.
        initView();
        return view;
    }

    private void initList() {
        unselectedSubjectList = new ArrayList<>();
        selectedSubjectList = new ArrayList<>();

        chapterBeanList = new ArrayList<>();

        mMicroClassList = new ArrayList<>();
        mCourseWareList = new ArrayList<>();
    }

    private void initView() {
        // The dialog survives view recreation, so it is built only the first time a view is
        // created.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity(),getString(R.string.loading_now),true);
        }
        // 下拉刷新/微课
        resourceMicroClassSrl.setRefreshHeader(new MaterialHeader(getActivity()));
        // The footer shows the load-more progress that the load-more listener below starts.
        resourceMicroClassSrl.setRefreshFooter(new ClassicsFooter(getActivity()));
        // With auto load-more off, the next page is requested only when the user pulls up.
        resourceMicroClassSrl.setEnableAutoLoadmore(false);
        resourceMicroClassSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Checking isShowing first keeps a second pull from opening another dialog while
                // one is already shown.
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.showDialog();
                }
                // The counter is reset before the call because getResourceList reads it to choose
                // the page; the true flag also clears the list, so page 1 replaces the old data.
                microClassPageNum = 1;
                // getResourceList picks the list from resourcesTabSelectPosition, not from which
                // layout fired; this layout is the one shown on tab 0, so the two agree.
                getResourceList(true);
            }
        });
        // 加载更多/微课
        resourceMicroClassSrl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.showDialog();
                }
                // Raised before the request; if the load fails, reductionPageNum undoes it, e.g.
                // after page 3 a pull-up asks for 4 and a failure puts the counter back at 3.
                microClassPageNum++;
                getResourceList(false);
            }
        });
        // 下拉刷新/课件
        resourceCourseWareSrl.setRefreshHeader(new MaterialHeader(getActivity()));
        resourceCourseWareSrl.setRefreshFooter(new ClassicsFooter(getActivity()));
        resourceCourseWareSrl.setEnableAutoLoadmore(false);
        resourceCourseWareSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.showDialog();
                }
                // Resetting courseWarePageNum before getResourceList(true) makes the request fetch
                // page 1 into the freshly cleared courseware list.
                courseWarePageNum = 1;
                getResourceList(true);
            }
        });
        // 加载更多/课件
        resourceCourseWareSrl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.showDialog();
                }
                // Raised before the request and stepped back by reductionPageNum if the request
                // fails.
                courseWarePageNum++;
                getResourceList(false);
            }
        });

        // Tab 0 shows the first name of resourcesTypeList, the micro class label.
        resourcesTypeStl.setTabData(resourcesTypeList);
        resourcesTypeStl.setOnTabSelectListener(resourcesOnTabSelectListener);

        // Subject tab data is not set here; it arrives later from updateSegmentTabLayout once the
        // subject list is known.
        subjectListStl.setOnTabSelectListener(subjectOnTabSelectListener);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Chapters scroll sideways in one row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        chapterRv.setLayoutManager(linearLayoutManager);
        // The adapter keeps the chapterBeanList reference; getTopThreeChapterList empties and
        // refills it, then passes it back through setChapterBeanList.
        chapterAdapter = new ChapterAdapter(getActivity(), chapterBeanList);
        chapterAdapter.setOnChapterItemClickListener(this);
        chapterRv.setAdapter(chapterAdapter);

        // Wraps mMicroClassList, so appends in getResourceList appear after refreshMicroClassList
        // hands the list to the adapter again.
        resourcesMicroClassAdapter = new ResourcesMicroClassAdapter(getActivity(),mMicroClassList);
        resourcesMicroClassAdapter.setOnMicroClassClickListener(this);
        microClassGv.setAdapter(resourcesMicroClassAdapter);

        // Wraps mCourseWareList; download and collect callbacks from this adapter arrive with row
        // positions into that list.
        resourcesCourseWareAdapter = new ResourcesCourseWareAdapter(getActivity(),mCourseWareList);
        resourcesCourseWareAdapter.setOnCourseWareClickListener(this);
        courseWareGv.setAdapter(resourcesCourseWareAdapter);
    }

    /**
     * Each branch is debounced by PreventContinuousClicksUtils under its own key, so a quick
     * double tap opens only one popup or activity.
     */
    @OnClick({R.id.resource_menu_subject_edit_ll, R.id.resource_menu_search_resources_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.resource_menu_subject_edit_ll:
                // 设置我的学科
                if (PreventContinuousClicksUtils.isClickable("resource_menu_subject_edit_ll_click")) {
                    // The popup gets the current subject lists; its finish callback receives the
                    // edited lists, which replace the contents of the fields.
                    subjectEditWindow = new ShowPopSubjectEditWindow(getActivity(),
                            selectedSubjectList, unselectedSubjectList,
                            new ShowPopSubjectEditWindow.OnSubjectEditFinishedCallback() {
                                @Override
                                public void nnSubjectEditFinishedCallback(
                                        List<PersonalSubjectListBean.DataBean.SelectedListBean> selectedSubjects,
                                        List<PersonalSubjectListBean.DataBean.UnselectedListBean> noSelectedSubjects) {
                                    // The popup is closed before the lists and tabs are rebuilt.
                                    subjectEditWindow.canclePopUpWindow();
                                    // 改变数据源
                                    updateSubjectList(selectedSubjects,noSelectedSubjects);
                                    // 保存学科
                                    saveUserSubjectInfo();

                                    // Resources and chapters reload only when at least one subject
                                    // is still selected, starting from the first one; with none
                                    // selected, subjectId and the loaded lists stay as they were.
                                    if(selectedSubjectList != null && selectedSubjectList.size() > 0) {
                                        // 刷新学科资源
                                        refreshResourceList(0);
                                        // 获取章节
                                        getTopThreeChapterList();
                                    }
                                }
                            });
                    subjectEditWindow.showAtLocationPopupWindow(view);
                }
                break;
            case R.id.resource_menu_search_resources_ll:
                // 跳转搜索云资源
                if (PreventContinuousClicksUtils.isClickable("resource_menu_search_resources_ll_click")) {
                    Intent cloudIntent = new Intent(getActivity(), CloudResourceActivity.class);
                    // Passes the current tab index so the search screen can start on the same
                    // resource kind.
                    cloudIntent.putExtra("mic_cloud_target", resourcesTabSelectPosition);
                    ActivityUtil.toActivity(getActivity(), cloudIntent);
                }
                break;
        }
    }

    // 更新学科数据源及学科菜单
    private void updateSubjectList(List<PersonalSubjectListBean.DataBean.SelectedListBean> selectedSubjects,
                                   List<PersonalSubjectListBean.DataBean.UnselectedListBean> noSelectedSubjects) {
        // Both lists are created if missing, otherwise cleared and refilled in place, so any
        // holder of these list objects sees the new contents.
        if(selectedSubjectList == null) {
            selectedSubjectList = new ArrayList<>();
        } else {
            selectedSubjectList.clear();
        }
        if(unselectedSubjectList == null) {
            unselectedSubjectList = new ArrayList<>();
        } else {
            unselectedSubjectList.clear();
        }
        if(subjectListStl != null) {
            // Old tab views are removed before updateSegmentTabLayout sets the new names.
            subjectListStl.clearAllViews();
        }
        selectedSubjectList.addAll(selectedSubjects);

        unselectedSubjectList.addAll(noSelectedSubjects);
        // Rebuilds the subject tabs from the refilled selectedSubjectList.
        updateSegmentTabLayout();
    }

    // 保存学科到接口
    private void saveUserSubjectInfo() {
        // The reply is ignored: the local lists and tabs were already changed by updateSubjectList
        // whatever the server answers.
        new HttpImpl().saveUserSubjectInfo(new HttpInterface() {
            @Override
            public void success(String response) {

            }

            @Override
            public void fail(String reason) {

            }

            @Override
            public void netError() {

            }
        },selectedSubjectList,unselectedSubjectList);
    }

    /*  重新选择学科，刷新当前选择的学科资源列表
                参数：选择学科的position */
    private void refreshResourceList(int position) {
        // Only the counter and scroll position of the tab now shown are reset; the other tab keeps
        // its page number and list until it is reloaded.
        if(resourcesTabSelectPosition == 0) {
            microClassPageNum = 1;
            if(microClassGv != null) {
                // Scrolls the grid back to its first item so the new page 1 starts at the top.
                microClassGv.setSelection(0);
            }
        } else {
            courseWarePageNum = 1;
            if(courseWareGv != null) {
                courseWareGv.setSelection(0);
            }
        }
        // position indexes selectedSubjectList; callers check it first, e.g. with subjects whose
        // ids are 3 and 7, tapping tab 1 sets subjectId to 7 before page 1 is requested.
        subjectId = selectedSubjectList.get(position).getSubjectId();
        getResourceList(true);
    }

    // 课本内容点击事件回调
    @Override
    public void onChapterItemClick(String textbookId, String chapterName, String nodeId) {
        // Debounced so a double tap starts only one chapter screen.
        if(PreventContinuousClicksUtils.isClickable("chapter_item_click")) {
            Intent intent = new Intent(getActivity(), PopularResourcesActivity.class);
            // Sends the subject, chapter and tab index so the next screen can query the same
            // subject and resource kind.
            intent.putExtra("subjectid", subjectId);
            intent.putExtra("textbook_id", textbookId);
            intent.putExtra("resource_title", chapterName);
            intent.putExtra("node_id", nodeId);
            intent.putExtra("resources_tab_select_position", resourcesTabSelectPosition);
            startActivity(intent);
        }
    }

    // 微课，点赞回调
    @Override
    public void onItemLikeClick(int position, CloudResourceBean.DataBean.ListBean itemBean) {
        // Nothing changes here on success; on failure or network error microClassLikeFail flips
        // the like state of the bean.
        new HttpImpl().getPointPraiseMicroCourse(itemBean.getResourceId(), new HttpInterface() {
            @Override
            public void success(String response) {

            }

            @Override
            public void fail(String reason) {
                microClassLikeFail(itemBean);
            }

            @Override
            public void netError() {
                microClassLikeFail(itemBean);
            }
        });
    }

    /*
        微课，点赞失败，更新UI
                参数：item的实体bean
             */
    private void microClassLikeFail(CloudResourceBean.DataBean.ListBean itemBean) {
        // Changes the bean only while the activity is alive, the grid is bound and the item is
        // still in the current list, since a refresh may have replaced the list contents
        // meanwhile.
        if(getActivity() != null && !getActivity().isFinishing() && resourcesMicroClassAdapter != null &&
                microClassGv != null && mMicroClassList != null && mMicroClassList.contains(itemBean)) {
            // Turns the like state around: a bean with isLike "1" and likeCount 5 ends as "0" and
            // 4; one with "0" and 5 ends as "1" and 6.
            if ("1".equals(itemBean.getIsLike())) {
                itemBean.setLikeCount(itemBean.getLikeCount() - 1);
                itemBean.setIsLike("0");
            } else {
                itemBean.setLikeCount(itemBean.getLikeCount() + 1);
                itemBean.setIsLike("1");
            }
        }
    }

    // 跳转评论详情
    @Override
    public void onItemClick(final CloudResourceBean.DataBean.ListBean itemBean) {
        // Copies the fields CommentActivity reads from the intent, including the transcoding state
        // and picture flag of the item.
        Intent intent = new Intent(getActivity(), CommentActivity.class);
        intent.putExtra("microCourseName", itemBean.getResourceName());
        intent.putExtra("name", itemBean.getName());
        intent.putExtra("thumbnail", itemBean.getThumbnail());
        intent.putExtra("pathId", itemBean.getPathId());
        intent.putExtra("playTimes", itemBean.getPlayTimes());
        intent.putExtra("classId", itemBean.getClassId());
        intent.putExtra("subject_name", itemBean.getSubjectName());
        // ClassSpaceMicroCourseId
        intent.putExtra("classSpaceMicroCourseId", itemBean.getId());
        intent.putExtra("transcoding_state", itemBean.getTranscodingState());
        intent.putExtra("picFlag", itemBean.getPicFlag());
        intent.putExtra("miccourseid", itemBean.getResourceId());
        startActivity(intent);
        // The static listener is set after starting the activity and keeps itemBean, so a play
        // count reported back by CommentActivity is written into the bean shown in the grid.
        CommentActivity.mOnPlayListener = new CommentActivity.OnPlayListener() {
            @Override
            public void onPlay(int playTimes) {
                itemBean.setPlayTimes(playTimes);
            }
        };
    }

    // 微课，收藏回调
    @Override
    public void onMicroClassCollect(final int position, final CloudResourceBean.DataBean.ListBean itemBean) {
        // 点击时，先调用
        microCollectOperation(position,itemBean,1);

        // The row was already marked collected above; a reply with success meta and data above 0
        // counts a collect access, and any other outcome undoes the change with isCollect 0.
        new HttpImpl().insertPersonalSpaceResource(new HttpInterface() {
            @Override
            public void success(String response) {
                LikeAndCollectMsgBean msgBean  = new Gson().fromJson(response, LikeAndCollectMsgBean.class);
                if(msgBean != null && msgBean.getMeta() != null && msgBean.getMeta().isSuccess()) {
                    // A data value of 0 or less, even with a success meta, is treated as a failed
                    // collect.
                    if(msgBean.getData() > 0) {
                        DownloadUtils.setAccessTimes(Constants.COLLECT_MIRCOURSE);
                    } else {
                        microCollectOperation(position,itemBean,0);
                    }
                } else {
                    microCollectOperation(position,itemBean,0);
                }
            }

            @Override
            public void fail(String reason) {
                microCollectOperation(position,itemBean,0);
            }

            @Override
            public void netError() {
                microCollectOperation(position,itemBean,0);
            }
        },itemBean.getResourceId());

    }

    /*
        微课收藏数据操作
                参数：position，微课bean，是否收藏(0/1)
             */
    private void microCollectOperation(final int position,final CloudResourceBean.DataBean.ListBean itemBean,int isCollect) {
        // Same guards as microClassLikeFail, so a late reply for an item no longer in the list
        // changes nothing.
        if(getActivity() != null && !getActivity().isFinishing() && resourcesMicroClassAdapter != null &&
                microClassGv != null && mMicroClassList != null && mMicroClassList.contains(itemBean)) {
            // isCollect 0 lowers the count and 1 raises it, e.g. collectionTimes 10 goes to 11 on
            // tap and back to 10 if the server call then fails.
            if(isCollect == 0) {
                itemBean.setCollectionTimes(itemBean.getCollectionTimes() - 1);
            } else {
                itemBean.setCollectionTimes(itemBean.getCollectionTimes() + 1);
            }
            itemBean.setCollection(isCollect);
            // Only the row at position in microClassGv is redrawn rather than the whole grid.
            resourcesMicroClassAdapter.updateMicroClassIsCollection(position,itemBean,microClassGv);
        }
    }

    // 微课，取消收藏 回调
    @Override
    public void onMicroClassCancelCollect(final int position,final CloudResourceBean.DataBean.ListBean itemBean) {
        // 点击，调用此方法
        microCollectOperation(position,itemBean,0);

        // The row was already shown as not collected; a reply whose meta fails or whose data is 0
        // or less, a failure or a network error puts it back with isCollect 1.
        new HttpImpl().cancelCollection(new HttpInterface() {
            @Override
            public void success(String response) {
                Gson gson = new Gson();
                CancelCollectMsgBean msgBean = gson.fromJson(response, CancelCollectMsgBean.class);
                if(msgBean != null && msgBean.getMeta() != null && msgBean.getMeta().isSuccess()) {
                    if(msgBean.getData() <= 0) {
                        microCollectOperation(position,itemBean,1);
                    }
                } else {
                    microCollectOperation(position,itemBean,1);
                }
            }

            @Override
            public void fail(String reason) {
                microCollectOperation(position,itemBean,1);
            }

            @Override
            public void netError() {
                microCollectOperation(position,itemBean,1);
            }
        }, itemBean.getResourceId());
    }

    // 微课，下载 回调
    @Override
    public void onMicroClassDownload(final CloudResourceBean.DataBean.ListBean itemBean) {
        // Folder that holds downloaded micro class files; it is created if missing when the file
        // is written.
        String rootPath = FileUtil.getMircoClassPath();

        // One local record per resourceId: an item already recorded only shows a toast and is not
        // fetched again.
        if (!LocalMircoclassDaoUtils.hasMircoclass(getActivity(), itemBean.getResourceId())) {
            // Without a pathId there is nothing to fetch, so no record is written and only the
            // failure handling runs.
            if (TextUtils.isEmpty(itemBean.getPathId())) {
                microClassDownloadFail(itemBean);
            } else {
                // The record is written before the download starts, with download flag 0 and a
                // path built from resourceName; the type is the text after the last dot, e.g.
                // "lesson.mp4" gives "mp4", and a name without a dot gives the whole name.
                LocalMircoclassDaoUtils.insertOrReplaceInTx(getActivity(),
                        new LocalMircoclass(new Date().getTime(), itemBean.getResourceId(), itemBean.getResourceName(),
                                itemBean.getName(), itemBean.getThumbnail(), "",
                                itemBean.getSubjectName(), itemBean.getKnowledgePointName(),
                                itemBean.getResourceName().substring(itemBean.getResourceName().lastIndexOf(".") + 1),
                                itemBean.getPathId(), itemBean.getSubjectName(), 0,
                                new File(rootPath, itemBean.getResourceName()).getAbsolutePath()));
                // 下载
                downloadMicroResource(itemBean, rootPath);
            }
        } else {
            ToastUtil.showText(getString(R.string.mircoclass_int_your_local));
        }
    }

    /*
        微课下载资源
                参数：itemBean，保存路径
             */
    private void downloadMicroResource(final CloudResourceBean.DataBean.ListBean itemBean,final String rootPath) {
        // The request is started inside a new thread; its success path writes the file through
        // downloadMicro and its failure path deletes the record written above.
        new Thread(new Runnable() {
            @Override
            public void run() {
                LoadFileModel.loadPdfFile(itemBean.getPathId(), new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        downloadMicro(response, itemBean, rootPath);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        ResourceDLFileUtils.deleteDLFailMircoClass(getActivity(), itemBean.getResourceId());
                        microClassDownloadFail(itemBean);
                    }
                });
            }
        }).start();
    }

    /*
        下载微课资源
                参数：响应，itemBean，保存路径
             */
    private void downloadMicro(Response<ResponseBody> response, final CloudResourceBean.DataBean.ListBean itemBean,
                               String savePath) {
        try {
            ResponseBody responseBody = response.body();
            // A body of length 0 or unknown length (-1 from OkHttp) is treated as a failure, and
            // the pending record is deleted.
            if (responseBody.contentLength() > 0) {
                InputStream inputStream = responseBody.byteStream();
                File f = new File(savePath);
                if (!f.exists()) {
                    // Creates the micro class folder on first use.
                    f.mkdirs();
                }
                byte[] data = new byte[1024];
                int len = 0;
                String fileName;
                // The saved file is named by the current time in milliseconds plus resourceType,
                // not by resourceName, so the path stored at insert time is replaced by
                // updateDownloadInfo below.
                fileName = System.currentTimeMillis() + "." + itemBean.getResourceType();
                File file = new File(savePath + File.separator + fileName);
                try {
                    // The nested try/finally blocks close the output and then the input even when
                    // a read or write throws; the outer catch then deletes the record.
                    OutputStream outputStream = new FileOutputStream(file);
                    try {
                        while ((len = inputStream.read(data)) != -1) {
                            outputStream.write(data, 0, len);
                        }

                        outputStream.flush();
                    } finally {
                        outputStream.close();
                    }
                } finally {
                    inputStream.close();
                }
                // Marks the record downloaded (flag 1) with the real file path, then reports the
                // download of this resourceId through DownloadUtils.
                LocalMircoclassDaoUtils.updateDownloadInfo(getActivity(), itemBean.getResourceId(), 1,
                        file.getAbsolutePath());
                DownloadUtils.downloadResource(itemBean.getResourceId());
            } else {
                ResourceDLFileUtils.deleteDLFailMircoClass(getActivity(), itemBean.getResourceId());
                microClassDownloadFail(itemBean);
            }
        } catch (Exception e) {
            // Any exception, including a missing body, ends like a failed request: the record is
            // removed and the user is told.
            ResourceDLFileUtils.deleteDLFailMircoClass(getActivity(), itemBean.getResourceId());
            microClassDownloadFail(itemBean);
        }
    }

    // 微课下载失败
    private void microClassDownloadFail(final CloudResourceBean.DataBean.ListBean itemData) {
        // Work is posted to the UI thread because callers may run on the download thread; nothing
        // happens once the activity is gone or finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Lowers the bean's download count by one and shows the failure toast.
                    itemData.setDownloadTimes(itemData.getDownloadTimes() - 1);
                    ToastUtil.showText(getString(R.string.download_fail));
                }
            });
        }
    }

    // 课件，资源类型点击事件 回调
    @Override
    public void onCourseWareItemClick(CloudResourceBean.DataBean.ListBean itemBean) {
        // mp3 courseware plays in the video player activity as online audio; every other type goes
        // to SeeCourseWareFileUtils along with its pdfPath.
        if ("mp3".equals(itemBean.getResourceType())) {
            Intent intent = new Intent(getActivity(), JZVideoPlayerActivity.class);
            intent.putExtra(getString(R.string.media_type), getString(R.string.video_on_demand));
            intent.putExtra(getString(R.string.decode_type), getString(R.string.software));
            intent.putExtra(getString(R.string.video_path), itemBean.getPathId());
            intent.putExtra("where", Constants.ONLINE_AUDIO);
            intent.putExtra(getString(R.string.video_name), itemBean.getResourceName());
            intent.putExtra("resource_category_id", itemBean.getResourceCategoryId());
            intent.putExtra("miccourseid", itemBean.getResourceId());
            startActivity(intent);
        } else {
            SeeCourseWareFileUtils.courseWareItemClick(getActivity(), true, itemBean.getPathId(),
                    itemBean.getResourceType(), itemBean.getResourceName(), itemBean.getPdfPath(),
                    itemBean.getResourceCategoryId(), itemBean.getResourceId());
        }
    }

    // 回调/课件item，收藏按钮事件
    @Override
    public void onItemCollectionClick(final int position, final CloudResourceBean.DataBean.ListBean itemData) {
        // 如果为未收藏状态，改为收藏
        if(itemData.getCollection() == 0 && resourcesCourseWareAdapter != null && courseWareGv != null &&
                mCourseWareList != null && mCourseWareList.indexOf(itemData) >= 0) {
            // The row turns collected at once only when it is not collected yet and is still in
            // the list; the collect request below is sent in either case.
            resourcesCourseWareAdapter.updateCourseWareIsCollect(position, 1, courseWareGv);
            itemData.setCollection(1);
        }

        // 收藏到我的空间
        new HttpImpl().insertPersonalSpaceResource(new HttpInterface() {
            @Override
            public void success(String response) {
                LikeAndCollectMsgBean msgBean = new Gson().fromJson(response, LikeAndCollectMsgBean.class);
                // Here any parsed bean with non-zero data counts as success, and the meta is not
                // consulted; a null bean or 0 undoes the change.
                if (msgBean != null && msgBean.getData() != 0) {
                    DownloadUtils.setAccessTimes(Constants.COLLECT_COURSE);
                } else {
                    // Puts the row and the bean back to not collected.
                    collectOrCancelCollectionFail(itemData, position,0);
                }
            }

            @Override
            public void fail(String reason) {
                collectOrCancelCollectionFail(itemData, position,0);
            }

            @Override
            public void netError() {
                collectOrCancelCollectionFail(itemData, position,0);
            }
        }, itemData.getResourceId());
    }

    /*
        课件，收藏或取消收藏失败，更新UI
                参数：item的实体bean，item的position，需要更新课件的状态
             */
    private void collectOrCancelCollectionFail(final CloudResourceBean.DataBean.ListBean itemBean, final int position,int isCollect) {
        // Only acts while the activity is alive, the grid is bound and the item is still in
        // mCourseWareList; it sets both the row view and the bean to isCollect.
        if(getActivity() != null && !getActivity().isFinishing() && resourcesCourseWareAdapter != null
                && courseWareGv != null && mCourseWareList != null && mCourseWareList.contains(itemBean)) {
            resourcesCourseWareAdapter.updateCourseWareIsCollect(position, isCollect, courseWareGv);
            itemBean.setCollection(isCollect);
        }
    }

    // item，取消收藏按钮事件
    @Override
    public void onItemCancelCollectionClick(final int position,final CloudResourceBean.DataBean.ListBean itemData) {
        // 如果为收藏状态，需立即改变外观
        if(itemData.getCollection() == 1 && resourcesCourseWareAdapter != null && courseWareGv != null &&
                mCourseWareList != null && mCourseWareList.indexOf(itemData) >= 0) {
            // The row turns uncollected before the request is sent, and is restored to collected
            // by any failed outcome.
            resourcesCourseWareAdapter.updateCourseWareIsCollect(position, 0, courseWareGv);
            itemData.setCollection(0);
        }
        new HttpImpl().cancelCollection(new HttpInterface() {
            @Override
            public void success(String response) {
                DeleteCollectClassBean msgBean = gson.fromJson(response, DeleteCollectClassBean.class);
                // Only a missing bean, a missing meta or an unsuccessful meta counts as failure;
                // the data value is not checked.
                if(msgBean == null || msgBean.getMeta() == null || !msgBean.getMeta().isSuccess()) {
                    collectOrCancelCollectionFail(itemData, position,1);
                }
            }

            @Override
            public void fail(String reason) {
                collectOrCancelCollectionFail(itemData, position,1);
            }

            @Override
            public void netError() {
                collectOrCancelCollectionFail(itemData, position,1);
            }
        }, itemData.getResourceId());
    }

    // 回调/课件item，下载事件
    @Override
    public void onCourseWareDownload(int position, View courseWareView,ResourcesCourseWareAdapter.OnCourseWareDownloadCallBack callBack) {
        // Reads the item by grid position, so the position must still match mCourseWareList when
        // the tap arrives.
        final CloudResourceBean.DataBean.ListBean itemBean = mCourseWareList.get(position);
        final String rootPath = FileUtil.getCoursewarePath();

        // One local record per resourceId; an item already recorded shows a toast and is not
        // fetched again.
        if (!LocalCoursewareDaoUtils.hasCourseware(getActivity(), itemBean.getResourceId())) {
            // The adapter is told the item was not local yet before the record is written and the
            // download begins.
            callBack.onCourseWareNonExist();
            // Written with flag 0 and a path built from resourceName; downloadCourseWare later
            // stores flag 1 and the real path, or the record is deleted on failure.
            LocalCoursewareDaoUtils.insert(getActivity(),
                    new LocalCourseware(new Date().getTime(), itemBean.getResourceId(),
                            String.valueOf(itemBean.getResourceCategoryId()), itemBean.getResourceName(),
                            itemBean.getName(), itemBean.getThumbnail(), "",
                            itemBean.getSubjectName(), itemBean.getKnowledgePointName(),
                            itemBean.getResourceType(), itemBean.getPathId(), 0,
                            new File(rootPath, itemBean.getResourceName()).getAbsolutePath()));
            // 下载
            downloadCourseWareResource(itemBean, position,callBack, rootPath);
        } else {
            ToastUtil.showText(getString(R.string.courseware_in_your_local));
        }
    }

    /*
        课件下载资源
                参数：itemBean，needUpdatePos,保存路径
             */
    private void downloadCourseWareResource(final CloudResourceBean.DataBean.ListBean itemBean,final int needUpdatePos,
                                              final ResourcesCourseWareAdapter.OnCourseWareDownloadCallBack callBack,
                                              final String rootPath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String downloadPathStr;
                String resourceType = itemBean.getResourceType();
                // Audio and image types are fetched from pathId and every other type from pdfPath,
                // e.g. a "docx" item downloads its pdfPath and is saved as .pdf.
                if ("mp3".equals(resourceType) ||
                        "jpg".equals(resourceType) || "png".equals(resourceType) ||
                        "jpeg".equals(resourceType) || "gif".equals(resourceType)) {
                    downloadPathStr = itemBean.getPathId();
                } else {
                    downloadPathStr = itemBean.getPdfPath();
                }

                // With no URL the pending record is deleted and the failure is reported on the UI
                // thread; the return keeps the request from starting.
                if(TextUtils.isEmpty(downloadPathStr)) {
                    ResourceDLFileUtils.deleteDLFailCourse(getActivity(), itemBean.getResourceId());
                    if(getActivity() != null && !getActivity().isFinishing()) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onCourseWareFail(needUpdatePos);
                                ToastUtil.showText(getString(R.string.download_fail));
                            }
                        });
                    }
                    return;
                }

                // The reply is handled by downloadCourseWare, which reports its outcome through
                // courseWareHandler.
                LoadFileModel.loadPdfFile(downloadPathStr, new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        downloadCourseWare(response, itemBean, rootPath, needUpdatePos, callBack);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // 下载失败
                        callBack.onCourseWareFail(needUpdatePos);
                        // The pending record is removed so a later tap can try the download again.
                        ResourceDLFileUtils.deleteDLFailCourse(getActivity(), itemBean.getResourceId());
                        if(getActivity() != null && !getActivity().isFinishing()) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showText(getString(R.string.download_fail));
                                }
                            });
                        }
                    }
                });
            }
        }).start();
    }

    /*
        下载课件
                参数：response,itemBean,savePath,needUpdatePos,callBack
             */
    private void downloadCourseWare(Response<ResponseBody> response,
                                      final CloudResourceBean.DataBean.ListBean itemBean,String savePath
            ,int needUpdatePos,ResourcesCourseWareAdapter.OnCourseWareDownloadCallBack callBack) {
        // The message carries the outcome: what holds the row position on success or -1 on
        // failure, and obj holds the adapter callback.
        final Message msg = new Message();
        try {
            final ResponseBody responseBody = response.body();
            // A missing body or a length of 0 or unknown (-1) counts as a failure.
            if(responseBody != null && responseBody.contentLength() > 0) {
                InputStream inputStream = responseBody.byteStream();
                File f = new File(savePath);
                if (!f.exists()) {
                    f.mkdirs();
                }
                byte[] data = new byte[1024];
                int len = 0;

                String fileName;
                String resourceType = itemBean.getResourceType();
                // The extension follows the URL choice in downloadCourseWareResource: audio and
                // image types keep their own type and everything else is saved with .pdf.
                if ("mp3".equals(resourceType) ||
                        "jpg".equals(resourceType) || "png".equals(resourceType) ||
                        "jpeg".equals(resourceType) || "gif".equals(resourceType)) {
                    fileName = System.currentTimeMillis() + "." + resourceType;
                } else {
                    fileName = System.currentTimeMillis() + ".pdf";
                }
                File file = new File(savePath + File.separator + fileName);
                try {
                    OutputStream outputStream = new FileOutputStream(file);
                    try {
                        while ((len = inputStream.read(data)) != -1) {
                            outputStream.write(data, 0, len);
                        }
                        Log.i("111", "download-finish");
                        outputStream.flush();
                    } finally {
                        outputStream.close();
                    }
                } finally {
                    inputStream.close();
                }
                // Marks the record downloaded with the real file path.
                LocalCoursewareDaoUtils.updateDownloadInfo(getActivity(), itemBean.getResourceId(), 1, file.getAbsolutePath());

                // A position of 0 or more tells courseWareHandler the download succeeded for that
                // row.
                msg.what = needUpdatePos;
                DownloadUtils.downloadResource(itemBean.getResourceId());
            } else {
                ResourceDLFileUtils.deleteDLFailCourse(getActivity(), itemBean.getResourceId());
                msg.what = -1;
            }
        } catch (Exception e) {
            ResourceDLFileUtils.deleteDLFailCourse(getActivity(), itemBean.getResourceId());
            msg.what = -1;
        }

        msg.obj = callBack;
        // Every path, success, empty body or exception, ends here, so the callback always hears
        // one outcome through the handler.
        courseWareHandler.sendMessage(msg);
    }
    // 用于下载
    private Handler courseWareHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(getActivity() == null || !getActivity().isFinishing()) {
                // what above -1 is a row position to mark downloaded; -1 means failure, which is
                // passed on to onCourseWareFail.
                int position = msg.what;
                ResourcesCourseWareAdapter.OnCourseWareDownloadCallBack callBack = (ResourcesCourseWareAdapter.OnCourseWareDownloadCallBack) msg.obj;
                if(getActivity() != null && !getActivity().isFinishing()) {
                    if (position > -1) {
                        callBack.onCourseWareSuccess(position);
                        // 更新当前item
                        if (resourcesCourseWareAdapter != null) {
                            // Redraws only the finished row as downloaded in courseWareGv.
                            resourcesCourseWareAdapter.updateCourseWareItemDownloadState(position, courseWareGv);
                        }
                        ToastUtil.showText(getString(R.string.download_finish));
                    } else {
                        callBack.onCourseWareFail(position);
                        ToastUtil.showText(getString(R.string.download_fail));
                    }
                }
            }
            // Returning false leaves the message for the Handler's own handling after this
            // callback.
            return false;
        }
    });

    /*
        加载云资源，微课或课件
                参数：isRefresh，是否刷新
             */
    private void getResourceList(final boolean isRefresh) {
        // The tab picks which resource type code, page counter and list the request uses.
        final String resourceType;
        final int pageNum;
        if(resourcesTabSelectPosition == 0) {
            // 微课
            resourceType = "171";
            pageNum = microClassPageNum;
            // On refresh the list is cleared and the empty list handed to the adapter before the
            // request, so the grid empties while loading.
            if(isRefresh) {
                if(mMicroClassList == null) {
                    mMicroClassList = new ArrayList<>();
                } else {
                    mMicroClassList.clear();
                }
                refreshMicroClassList();
            }
        } else {
            // 课件
            resourceType = "99999";
            pageNum = courseWarePageNum;
            if(isRefresh) {
                if(mCourseWareList == null) {
                    mCourseWareList = new ArrayList<>();
                } else {
                    mCourseWareList.clear();
                }
                refreshCourseWareList();
            }
        }

        // The success path uses this captured tab, so a reply lands in the list of the tab that
        // asked even if the user switched tabs meanwhile; the failure paths read the current field
        // instead.
        final int requestTabPosition = resourcesTabSelectPosition;
        // Request arguments are the type code, subjectId, the date range from FROM_DATE to now,
        // three empty filters and the page number.
        new HttpImpl().getResourceHighQuality(new HttpInterface() {
            @Override
            public void success(String response) {
                // An empty reply leaves the list and layouts untouched; only the dialog below is
                // closed.
                if(StringUtil.isNotEmpty(response,true)) {
                    CloudResourceBean resourceBean = new Gson().fromJson(response, CloudResourceBean.class);
                    if (resourceBean != null && resourceBean.getMeta() != null && resourceBean.getMeta().isSuccess()
                            && resourceBean.getData() != null) {
                        if (requestTabPosition == 0) {
                            // 微课
                            if (resourceBean.getData().getList() != null) {
                                // New items are added after the pages already loaded.
                                mMicroClassList.addAll(resourceBean.getData().getList());
                            }
                            refreshMicroClassList();
                            if(resourceMicroClassSrl != null) {
                                resourceMicroClassSrl.finishLoadmore();
                                // Both finish calls run, since either a refresh or a load-more may
                                // be in progress.
                                resourceMicroClassSrl.finishRefresh(false);
                            }
                            setNoDataView(mMicroClassList, microClassGv, microClassNoDataLl);
                            // Load-more stays on only while the list has items, e.g. a page 1 with
                            // no items shows the no-data view and turns pull-up off.
                            isEnableLoadMore(mMicroClassList, resourceMicroClassSrl);
                        } else {
                            // 课件
                            if (resourceBean.getData().getList() != null) {
                                mCourseWareList.addAll(resourceBean.getData().getList());
                            }
                            refreshCourseWareList();
                            if(resourceCourseWareSrl != null) {
                                resourceCourseWareSrl.finishLoadmore();
                                resourceCourseWareSrl.finishRefresh(false);
                            }
                            setNoDataView(mCourseWareList, courseWareGv, courseWareNoDataLl);
                            isEnableLoadMore(mCourseWareList, resourceCourseWareSrl);
                            // The first-load flag is cleared only after a successful courseware
                            // reply, so a failed first load is retried on the next selection of
                            // tab 1.
                            isFirstLoadCourseWareList = false;
                        }
                    } else {
                        // A reply without success meta or data rolls the page counter back by one.
                        reductionPageNum();
                    }
                }
                if(loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.cancelDialog();
                }
            }

            @Override
            public void fail(String reason) {
                getResourcesListFail();
            }

            @Override
            public void netError() {
                getResourcesListFail();
            }
        },resourceType,subjectId,FROM_DATE,
                DateUtil.longToStr(System.currentTimeMillis()),"","","",pageNum);
    }

    /*
        加载资源列表失败
                微课或课件
             */
    private void getResourcesListFail() {
        // Handles the tab shown now, which may differ from the one that sent the request.
        if(resourcesTabSelectPosition == 0) {
            setNoDataView(mMicroClassList, microClassGv, microClassNoDataLl);
            isEnableLoadMore(mMicroClassList, resourceMicroClassSrl);
            // Ends any refresh or load-more in progress on that layout.
            smartRefreshLayoutSetting(resourceMicroClassSrl);
        } else {
            setNoDataView(mCourseWareList, courseWareGv, courseWareNoDataLl);
            isEnableLoadMore(mCourseWareList, resourceCourseWareSrl);
            smartRefreshLayoutSetting(resourceCourseWareSrl);
        }
        // Rolls the page counter back so the next load-more asks for the same page again.
        reductionPageNum();
        if(loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancelDialog();
        }
    }

    // 刷新微课列表
    private void refreshMicroClassList() {
        // Only acts while the grid is bound; the adapter is built lazily if missing, otherwise it
        // is handed the list again to redraw.
        if(microClassGv != null) {
            if(resourcesMicroClassAdapter == null) {
                resourcesMicroClassAdapter = new ResourcesMicroClassAdapter(getActivity(),mMicroClassList);
                resourcesMicroClassAdapter.setOnMicroClassClickListener(this);
                microClassGv.setAdapter(resourcesMicroClassAdapter);
            } else {
                resourcesMicroClassAdapter.setMicroClassList(mMicroClassList);
            }
        }
    }

    // 刷新课件列表
    private void refreshCourseWareList() {
        if(courseWareGv != null) {
            if(resourcesCourseWareAdapter == null) {
                resourcesCourseWareAdapter = new ResourcesCourseWareAdapter(getActivity(),mCourseWareList);
                resourcesCourseWareAdapter.setOnCourseWareClickListener(this);
                microClassGv.setAdapter(resourcesCourseWareAdapter);
            } else {
                resourcesCourseWareAdapter.setCourseWareList(mCourseWareList);
            }
        }
    }

    /*
        设置无数据页面
                参数：resource实体list，子控件，显示
             */
    private void setNoDataView(List<CloudResourceBean.DataBean.ListBean> listBeanList, GridView displayView,
                                 LinearLayout noDataView) {
        // Needs both views bound; exactly one of the grid and the empty view is visible
        // afterwards.
        if(noDataView != null && displayView != null) {
            if (listBeanList != null && listBeanList.size() > 0) {
                displayView.setVisibility(View.VISIBLE);
                noDataView.setVisibility(View.GONE);
            } else {
                displayView.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
            }
        }
    }

    // 刷新或加载失败时，请求页数回退一页
    private void reductionPageNum() {
        if(resourcesTabSelectPosition == 0) {
            // Never goes below 1, e.g. a failed refresh of page 1 stays at 1, while a failed
            // load-more of page 2 goes back to 1.
            if(microClassPageNum > 1) {
                microClassPageNum--;
            }
        } else {
            if(courseWarePageNum > 1) {
                courseWarePageNum--;
            }
        }
    }

    /*
        SmartRefreshLayout属性设置
                参数：SmartRefreshLayout
             */
    private void smartRefreshLayoutSetting(SmartRefreshLayout srl) {
        if(srl != null) {
            // 结束加载更多和刷新
            srl.finishLoadmore(false);
            srl.finishRefresh(false);
        }
    }

    // 是否允许加载更多
    private void isEnableLoadMore(List<CloudResourceBean.DataBean.ListBean> listBeanList,SmartRefreshLayout srl) {
        // Only a non-empty list allows pull-up; a null or empty list turns it off.
        boolean enableLoadMore = listBeanList != null && listBeanList.size() > 0;
        if(srl != null) {
            srl.setEnableLoadmore(enableLoadMore);
        }
    }

    // tab菜单点击事件
    private OnTabSelectListener resourcesOnTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            // Ignores tab taps while no view is bound.
            if(resourceMicroClassLl == null || resourceCourseWareLl == null) {
                return;
            }
            resourcesTabSelectPosition = position;
            // The chapter request sends the tab index plus one, so chapters are reloaded for the
            // new resource kind.
            getTopThreeChapterList();
            if(position == 0) {
                // 微课
                resourceMicroClassLl.setVisibility(View.VISIBLE);
                resourceCourseWareLl.setVisibility(View.GONE);
            } else {
                // 课件
                resourceMicroClassLl.setVisibility(View.GONE);
                resourceCourseWareLl.setVisibility(View.VISIBLE);
                // Courseware loads the first time tab 1 is opened for a view; later switches show
                // the list already held.
                if(isFirstLoadCourseWareList) {
                    if(loadingDialog != null && !loadingDialog.isShowing())
                    loadingDialog.showDialog();
                    getResourceList(true);
                }
            }
        }

        @Override
        public void onTabReselect(int position) {

        }
    };

    // 学科菜单 点击事件
    private OnTabSelectListener subjectOnTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            // The bounds check keeps refreshResourceList from reading past the end of
            // selectedSubjectList.
            if(selectedSubjectList != null && position < selectedSubjectList.size()) {
                // 刷新学科资源
                refreshResourceList(position);
                // 获取章节
                getTopThreeChapterList();
            }
        }

        @Override
        public void onTabReselect(int i) {

        }
    };

    // 查询我的学科列表
    private void getSubjectList() {
        new HttpImpl().getUserSubjectInfo(new HttpInterface() {
            @Override
            public void success(String response) {
                // Only a successful reply with at least one selected subject changes anything;
                // otherwise the tabs stay as they were and no resources load.
                PersonalSubjectListBean subjectListBean = new Gson().fromJson(response, PersonalSubjectListBean.class);
                if (subjectListBean != null && subjectListBean.getMeta() != null && subjectListBean.getMeta().isSuccess()
                        && subjectListBean.getData() != null &&
                        subjectListBean.getData().getSelectedList() != null &&
                        subjectListBean.getData().getSelectedList().size() > 0) {
                    // 更新学科列表
                    updateSubjectList(subjectListBean.getData().getSelectedList(), subjectListBean.getData().getUnselectedList());
                    // Loads page 1 and the chapters for the first subject, matching the first tab.
                    if (selectedSubjectList != null && selectedSubjectList.size() > 0) {
                        // 刷新学科资源
                        refreshResourceList(0);
                        // 获取章节
                        getTopThreeChapterList();
                    }
                }
            }

            @Override
            public void fail(String reason) {

            }

            @Override
            public void netError() {

            }
        });
    }

    // 更新学科菜单（SegmentTabLayout）
    private void updateSegmentTabLayout() {
        // Names follow selectedSubjectList order, so tab i stands for selectedSubjectList.get(i).
        String[] subjects = new String[selectedSubjectList.size()];
        for (int i = 0; i < selectedSubjectList.size(); i++) {
            PersonalSubjectListBean.DataBean.SelectedListBean subjectBean = selectedSubjectList.get(i);
            subjects[i] = subjectBean.getSubjectName();
        }
        if(getActivity() != null && !getActivity().isFinishing()) {
            // An empty name array skips the refresh, leaving the tabs as cleared by
            // updateSubjectList.
            if (subjects != null && subjects.length > 0 && subjectListStl != null) {
                subjectListStl.refreshTabData(subjects);
            }
        }
    }

    /*
        加载课本前三章
             */
    private void getTopThreeChapterList() {
        // The list is emptied and handed to the adapter before the request, so old chapters vanish
        // while new ones load.
        if(chapterBeanList == null) {
            chapterBeanList = new ArrayList<>();
        } else {
            chapterBeanList.clear();
        }
        chapterAdapter.setChapterBeanList(chapterBeanList);
        // Sends subjectId and the tab index plus one, so 1 for micro class and 2 for courseware;
        // failures leave the strip empty.
        new HttpImpl().getTopThreeChapterList(new HttpInterface() {
            @Override
            public void success(String response) {
                ResourcesChapterBean chapterBean = new Gson().fromJson(response, ResourcesChapterBean.class);
                if (chapterBean != null && chapterBean.getMeta() != null && chapterBean.getMeta().isSuccess()
                        && chapterBean.getData() != null) {
                    // Chapters from the reply are added to the list emptied above and handed to
                    // the adapter again.
                    chapterBeanList.addAll(chapterBean.getData());
                    chapterAdapter.setChapterBeanList(chapterBeanList);
                }
            }

            @Override
            public void fail(String reason) {

            }

            @Override
            public void netError() {

            }
        }, subjectId, resourcesTabSelectPosition + 1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting the flag makes a new view load courseware again when tab 1 is first selected;
        // page numbers and subjectId keep their values.
        isFirstLoadCourseWareList = true;
        // After unbinding, the bound view fields are null, so late network callbacks skip their
        // view updates.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared field only if it still refers to this fragment, so a newer fragment
        // from getInstance is kept.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Empty: loading starts from onCreateView instead of this hook.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * Empty: no outside caller can push data into this fragment through this hook.
     */
    @Override
    public void refreshData(Object... params) {

    }

}
