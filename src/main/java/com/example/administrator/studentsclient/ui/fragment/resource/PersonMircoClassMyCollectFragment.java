/*
 * Shows the user's collected micro-lessons in a paged grid with pull-to-refresh and load-more,
 * filtered by subject and a date range, and lets each item be played, rated, liked, removed from
 * the collection, downloaded or used to start a chat. beanList is the shared state: the adapter
 * draws it and every grid callback looks items up in it by position. Refresh and every filter
 * change reset pageNum to 1 and replace beanList with an empty list before initData, which appends
 * each returned page. A download writes a local record, asks the server, then streams the file on
 * a worker thread and posts the result to handler, which updates the grid on the handler's thread.
 * Views must be bound and initView must have run before initData, since the request uses
 * loadingDialog and gvAdapter.
 */
package com.example.administrator.studentsclient.ui.fragment.resource;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homework.wrongbook.GetChapterActivity;
import com.example.administrator.studentsclient.activity.homework.wrongbook.GetKnowledgeActivity;
import com.example.administrator.studentsclient.activity.resource.CommentActivity;
import com.example.administrator.studentsclient.adapter.resource.MircoclassAdapter;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.bean.resource.CancelCollectMsgBean;
import com.example.administrator.studentsclient.bean.resource.ClassMircoclassBean;
import com.example.administrator.studentsclient.bean.resource.LikeAndCollectMsgBean;
import com.example.administrator.studentsclient.dao.LocalMircoclass;
import com.example.administrator.studentsclient.dao.LocalMircoclassDaoUtils;
import com.example.administrator.studentsclient.http.DownloadHttpInterface;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.common.BaseFragment;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.ui.view.homework.wrongtopic.ShowSelectorTimePopupWindow;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopSubjectWindow;
import com.example.administrator.studentsclient.utils.DateUtil;
import com.example.administrator.studentsclient.utils.FileUtil;
import com.example.administrator.studentsclient.utils.ResourceDLFileUtils;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import huanxin.ui.ChatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * -------------程序注释说明-----------------<br>
 * 程序的功能描述:个人微课-我的收藏
 */
public class PersonMircoClassMyCollectFragment extends BaseFragment implements MircoclassAdapter.OnClassMircoclassGvListener {
    /**
     * Bound by ButterKnife in onCreateView. Unbinding in onDestroyView clears these fields, which
     * is why the network callbacks check refreshLayout for null before using it.
     */
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.refresh_footer)
    LinearLayout refreshFooter;
    @BindView(R.id.noneRl)
    RelativeLayout noneRl;
    /**
     * Holds the one fragment that getInstance returns, so its filters and beanList carry over
     * between calls for as long as the object lives.
     */
    private static PersonMircoClassMyCollectFragment instance = null;
    private ClassMircoclassBean mircoclassBean;
    /**
     * Items the grid shows, gathered page by page by initData. The adapter callbacks index into
     * this list by grid position, so it must keep the same order as the adapter's data.
     */
    private List<ClassMircoclassBean.DataBean.ListBean> beanList;
    private View view;
    MircoclassAdapter gvAdapter;
    /**
     * Date range sent with every list request. initDate sets it to the last three months, and the
     * time picker replaces it.
     */
    public String fromDate;
    public String toDate;
    public  String subjectName="";

    private String[] times;

    private ShowSelectorTimePopupWindow showSelectorTimePopupWindow;
    private ShowPopSubjectWindow showPopSubjectWindow;
    Unbinder unbinder;

    /**
     * Last start and end parts picked, handed back to ShowSelectorTimePopupWindow when it opens
     * again. They stay null until the first pick.
     */
    private String startYearAty;
    private String startMonthAty;
    private String startDayAty;
    private String endYearAty;
    private String endMonthAty;
    private String endDayAty;
    LoadingDialog loadingDialog;

    @BindView(R.id.subject_EditText)
    EditText subjectEditText;//学科名

    /**
     * Filled when the subject field is tapped and parsed again on each tap.
     */
    private SubjectBean subjectBean;//顶部筛选栏学科

    @BindView(R.id.knowledge_EditText)
    EditText knowledgeEditText;//知识点名称
    /**
     * This chapter and knowledge state is reset to empty strings, with treeFlag set to 0, whenever
     * the subject changes or a chapter or knowledge picker opens. onActivityResult fills it from
     * the picker's result.
     */
    private String knowledgeName;//知识点名称
    private String knowledgeId;
    private String knowledgePointId;//知识点Id
    private String nodeId = "";//知识点tree的nodeId
    private int treeFlag = 0;
    private String textBookId = "";

    @BindView(R.id.chapter_EditText)
    EditText chapterEditText;//章节名称
    private String chapterId;//章节Id
    private String chapterName;//章节名称

    @BindView(R.id.time_EditText)
    EditText timeEditText;

    @BindView(R.id.porson_microclass_select_layout)
    HorizontalScrollView selectLayout;

    private int pageSize = 10;
    /**
     * 1-based page for the next request. Load-more raises it before the request, and a failed
     * request lowers it again, but never below 1.
     */
    private int pageNum = 1;
    /**
     * 0 means no subject is chosen. It is sent unchanged with the list request, and while it is 0
     * the chapter and knowledge pickers refuse to open.
     */
    private int subjectId = 0;

    @BindView(R.id.person_courseware_gv)
    GridView personCoursewareGv;

    public PersonMircoClassMyCollectFragment() {
    }

    /**
     * Returns the same fragment on every call and creates it only on the first.
     */
    public static PersonMircoClassMyCollectFragment getInstance() {
        if (instance == null) {
            instance = new PersonMircoClassMyCollectFragment();
        }
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters here: views are bound before initDate writes to timeEditText, and initView
        // creates loadingDialog and gvAdapter before initData uses them.
        view = inflater.inflate(R.layout.fragment_person_mircoclass, container, false);
        unbinder = ButterKnife.bind(this, view);
        isActiviy = true;
        initDate();
        initView();
        initData();
        return view;
    }

    @Override
    protected void lazyLoad() {

    }
    /**
     * Resets the date filter to a window that runs from three months back to today, formatted
     * year-month-day. It shows the window in the time field, joined by the localized "to" string.
     */
    private void initDate() {
        toDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        //时间初始化到三个月前
        fromDate = DateUtil.get3MonthBefore();
        String time = fromDate + getString(R.string.to) + toDate;
        timeEditText.setText(time);
    }

    /**
     * Sets up the refresh layout and creates the loading dialog and the adapter. This must run
     * before any call to initData.
     */
    private void initView() {
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Load-more happens only when the user pulls up, and not at all while the items shown
        // don't fill the grid.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh starts over at page 1 with an empty list, so the fresh first
                // page is not appended after the old items.
                pageNum = 1;
                beanList = new ArrayList<>();
                gvAdapter.setClassDatas(beanList);
                initData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // Asks for the next page. If the request fails, fail and netError step pageNum
                // back. For example, on page 2 a pull asks for page 3, a failure returns pageNum
                // to 2, and the next pull asks for page 3 again.
                pageNum++;
                refreshFooter.setVisibility(View.VISIBLE);
                initData();
            }
        });
        selectLayout.setVisibility(View.VISIBLE);
        beanList = new ArrayList<>();
        loadingDialog = new LoadingDialog(getActivity(), getString(R.string.loading_now), true);
        // The adapter is attached to this grid and reports item actions back through the
        // OnClassMircoclassGvListener methods below.
        gvAdapter = new MircoclassAdapter(getContext(), 0, false,personCoursewareGv);
        personCoursewareGv.setAdapter(gvAdapter);
        gvAdapter.setOnClassMircoclassGvListener(this);
    }

    /**
     * Requests one page of collected items for subjectId, fromDate, toDate and pageNum, and
     * appends it to beanList. The loading dialog stays up until one of the three callbacks closes
     * it.
     */
    private void initData() {
        loadingDialog.showDialog();
        new HttpImpl().getCollectionResourceList(new HttpInterface() {
            @Override
            public void success(String response) {
                Gson gson = new Gson();
                mircoclassBean = gson.fromJson(response, ClassMircoclassBean.class);
                if (mircoclassBean != null && mircoclassBean.getData() != null) {
                    // Every returned item is marked as collected, since this list only holds the
                    // user's collection.
                    for (ClassMircoclassBean.DataBean.ListBean bean : mircoclassBean.getData().getList()) {
                        bean.setCollection(1);
                    }
                    // Pages accumulate. With pageNum 3, the items from pages 1 and 2 are already
                    // in beanList and page 3 goes after them.
                    beanList.addAll(mircoclassBean.getData().getList());
                    gvAdapter.setClassDatas(beanList);
                } else {
                    ToastUtil.showText(UiUtil.getString(R.string.get_data_fail));
                }
                // The empty-state view and the load-more switch are worked out again from beanList
                // after every response, including one that could not be parsed.
                setNoDataView();
                isEnableLoadMore();
                if (refreshLayout != null) {
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefresh(false);
                }
                loadingDialog.cancelDialog();
            }

            @Override
            public void fail(String error) {
                // The failed page is given back so the next load-more retries it. Page 1 stays at
                // 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                loadingDialog.cancelDialog();
                isEnableLoadMore();
                smartRefreshLayoutSetting();
                setNoDataView();
            }

            @Override
            public void netError() {
                if (pageNum > 1) {
                    pageNum--;
                }
                loadingDialog.cancelDialog();
                isEnableLoadMore();
                smartRefreshLayoutSetting();
                setNoDataView();
            }
        }, "171", subjectId, fromDate, toDate, pageNum);
    }
    /**
     * 关闭下拉刷新的状态
     */
    private void smartRefreshLayoutSetting() {
        // Ends both the refresh and the load-more state with a failed result. It is skipped once
        // the views are unbound.
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore(false);
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * Load-more is on only while beanList has items, so an empty collection cannot be paged. It
     * stays on after a page that adds nothing.
     */
    private void isEnableLoadMore() {
        boolean is = beanList != null && beanList.size() > 0;
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadmore(is);
        }
    }
    /**
     * 刷新收藏列表
     */
    public void refreshCollectData() {
        // Hands the current beanList to the adapter again, so the grid shows changes made to the
        // items in place. It does nothing before initView has created the adapter.
        if (gvAdapter != null) {
            gvAdapter.setClassDatas(beanList);
        }
    }
    /**
     * Passes the ids of the refresh view and its footer to setNoDataVisibility: true when beanList
     * is null or empty, false otherwise.
     */
    private void setNoDataView() {
        List<Integer> refresh = new ArrayList<>();
        refresh.add(R.id.refresh_view);
        refresh.add(R.id.refresh_footer);
        if (beanList == null || beanList.size() == 0) {
            setNoDataVisibility(true, view, refresh);
        } else {
            setNoDataVisibility(false, view, refresh);
        }
    }


    /**
     * Starts over at page 1 with a new empty list. The adapter receives that list once the request
     * succeeds.
     */
    @Override
    public void refreshData(Object... data) {
        pageNum = 1;
        beanList = new ArrayList<>();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null, which the refresh-layout null checks in the request
        // callbacks rely on.
        unbinder.unbind();
    }

    /**
     * 播放
     * @param view
     */
    @Override
    public void onGvPlay(int position, View view) {
        // Logs an access for the item without waiting for or checking the result, then opens
        // CommentActivity. The extras carry the item's names, thumbnail, path id, play count,
        // class, ids, subject and transcoding state, the same as in onGvEvaluate.
        ClassMircoclassBean.DataBean.ListBean listBean = beanList.get(position);
        new HttpImpl().insertResourceAccess(listBean.getResourceCategoryId(), listBean.getResourceId(), new HttpInterface() {
            @Override
            public void success(String response) {
            }

            @Override
            public void fail(String error) {
            }

            @Override
            public void netError() {
            }
        });
        Intent intent = new Intent(getActivity(), CommentActivity.class);
        intent.putExtra("microCourseName", beanList.get(position).getResourceName());
        intent.putExtra("name", beanList.get(position).getName());
        intent.putExtra("thumbnail", beanList.get(position).getThumbnail());
        intent.putExtra("pathId", beanList.get(position).getPathId());
        intent.putExtra("playTimes", beanList.get(position).getPlayTimes());
        intent.putExtra("classId", beanList.get(position).getClassId());
        intent.putExtra("classSpaceMicroCourseId", beanList.get(position).getId());
        intent.putExtra("subject_name", beanList.get(position).getSubjectName());
        intent.putExtra("transcoding_state",beanList.get(position).getTranscodingState());
        intent.putExtra("miccourseid",beanList.get(position).getResourceId());
        startActivity(intent);
    }
    /**
     * 收藏
     * @param view
     */
    @Override
    public void onGvCollect(int position, View view,int collection) {

    }
    /**
     * 取消收藏
     * @param view
     */
    @Override
    public void onGvCancelCollect(final int position, View view) {
        // Sends the cancel for the item's resource id. Whatever the outcome, the dialog closes and
        // the empty-state view is worked out again, so removing the last item shows it.
        loadingDialog.showDialog();
        final ClassMircoclassBean.DataBean.ListBean listBean = beanList.get(position);
        new HttpImpl().cancelCollection(new HttpInterface() {
            @Override
            public void success(String response) {
                Gson gson = new Gson();
                CancelCollectMsgBean msgBean = gson.fromJson(response, CancelCollectMsgBean.class);
                // The item is removed only when meta reports success. The item removed is the one
                // captured when the cancel was tapped.
                if (null != msgBean && msgBean.getMeta() != null && msgBean.getMeta().isSuccess()) {
                    beanList.remove(listBean);
                    gvAdapter.setClassDatas(beanList);
                    ToastUtil.showText(getString(R.string.cancel_collect));
                } else {
                    ToastUtil.showText(getString(R.string.cance_fail));
                }
                setNoDataView();
                loadingDialog.cancelDialog();
            }

            @Override
            public void fail(String error) {
                ToastUtil.showText(getString(R.string.cance_fail));
                loadingDialog.cancelDialog();
                setNoDataView();
            }

            @Override
            public void netError() {
                ToastUtil.showText(getString(R.string.cance_fail));
                loadingDialog.cancelDialog();
                setNoDataView();
            }
        }, listBean.getResourceId());
    }
    /**
     * 点赞
     * @param view
     * @param position
     */
    @Override
    public void onGvLike(final int position, View view,int zan) {
        // Sends the like for the item's resource id. A parsed response's data value becomes the
        // item's isLike state. An unparsed response, or a data value of 3, shows the failure toast
        // and leaves the item unchanged.
        loadingDialog.showDialog();
        ClassMircoclassBean.DataBean.ListBean listBean = beanList.get(position);
        new HttpImpl().getPointPraiseMicroCourse(listBean.getResourceId(), new HttpInterface() {
            @Override
            public void success(String response) {
                LikeAndCollectMsgBean likeAndCollectMsgBean = new Gson().fromJson(response, LikeAndCollectMsgBean.class);
                if (likeAndCollectMsgBean == null || likeAndCollectMsgBean.getData() ==3) {
                    ToastUtil.showText(getString(R.string.like_fail));
                } else {
                    beanList.get(position).setIsLike(likeAndCollectMsgBean.getData());
                    // The adapter gets the new like state together with the item's current
                    // likeCount as text. This method never changes likeCount itself.
                    gvAdapter.setCollectIsLike(position, likeAndCollectMsgBean.getData(),
                            String.valueOf(beanList.get(position).getLikeCount()));
                }
                loadingDialog.cancelDialog();
            }

            @Override
            public void fail(String error) {
                loadingDialog.cancelDialog();
            }

            @Override
            public void netError() {
                loadingDialog.cancelDialog();
            }
        });
    }
    /**
     * 下载
     * @param view
     */
    @Override
    public void onGvDownload(final int position, View view, final MircoclassAdapter.OnDownloadCallBack callBack) {
        final ClassMircoclassBean.DataBean.ListBean listBean = beanList.get(position);
        final String rootPath = FileUtil.getMircoClassPath();
        // Rejects a resource name that would put the file outside the download folder. For
        // example, folder /sdcard/mc with name ../x.mp4 resolves to /sdcard/x.mp4, which lacks the
        // prefix /sdcard/mc/, so the download fails at once.
        if (!isInsideFolder(rootPath, new File(rootPath, listBean.getResourceName()))) {
            callBack.onFail(position);
            ToastUtil.showText(getString(R.string.download_fail));
            return;
        }
        //判断本地数据库是否存在
        if (!LocalMircoclassDaoUtils.hasMircoclass(getContext(), listBean.getResourceId())) {
            callBack.onNonExist();
            // The local record is written before the transfer, with state 0 and the final file
            // path. A second tap then finds it and only shows the already-local toast.
            LocalMircoclassDaoUtils.insertOrReplaceInTx(getActivity(), new LocalMircoclass(new Date().getTime(), listBean.getResourceId(), listBean.getResourceName(), listBean.getName(), listBean.getThumbnail(),
                    "", listBean.getSubjectName(), listBean.getKnowledgePointName(), "mp4", listBean.getPathId(), listBean.getSubjectName(), 0,
                    new File(rootPath, listBean.getResourceName()).getAbsolutePath()));
            //触发个人微课-我的收藏下载
            new HttpImpl().downloadMicroCourse(listBean.getResourceId(), listBean.getPath(), listBean.getResourceName(), rootPath,
                    listBean.getResourceName(), new DownloadHttpInterface() {
                @Override
                public void success(String response, String fileName) {
                    // The file transfer runs on a new thread because download does blocking
                    // network and file I/O. Its result comes back through handler.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            download(listBean, rootPath, position, callBack);
                        }
                    }).start();
                }

                @Override
                public void fail(String msg) {
                    // A failed server call removes the local record written above, so the item can
                    // be downloaded again later.
                    callBack.onFail(position);
                    ResourceDLFileUtils.deleteDLFailMircoClass(getActivity(), listBean.getResourceId());
                    ToastUtil.showText(getString(R.string.download_fail));
                }

                @Override
                public void netError() {
                    // Same cleanup as fail, but no toast is shown.
                    callBack.onFail(position);
                    ResourceDLFileUtils.deleteDLFailMircoClass(getActivity(), listBean.getResourceId());
                }
            });
        } else {
            // An item that already has a local record is never downloaded again from here.
            ToastUtil.showText(getString(R.string.mircoclass_int_your_local));
        }
    }
    /**
     * 评价
     * @param view
     */
    @Override
    public void onGvEvaluate(int position, View view) {
        // Opens the same screen with the same extras as onGvPlay, but logs no access.
        Intent intent1 = new Intent(getActivity(), CommentActivity.class);
        intent1.putExtra("microCourseName", beanList.get(position).getResourceName());
        intent1.putExtra("name", beanList.get(position).getName());
        intent1.putExtra("thumbnail", beanList.get(position).getThumbnail());
        intent1.putExtra("pathId", beanList.get(position).getPathId());
        intent1.putExtra("playTimes", beanList.get(position).getPlayTimes());
        intent1.putExtra("classId", beanList.get(position).getClassId());
        intent1.putExtra("subject_name", beanList.get(position).getSubjectName());
        intent1.putExtra("classSpaceMicroCourseId", beanList.get(position).getId());
        intent1.putExtra("transcoding_state",beanList.get(position).getTranscodingState());
        intent1.putExtra("miccourseid",beanList.get(position).getResourceId());
        startActivity(intent1);
    }
    /**
     * 向老师咨询
     * @param position
     * @param view
     */
    @Override
    public void onGvConsultTeacher(int position, View view) {
        // Starts a chat with the item's chat user id and shows the item's name.
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("userId", beanList.get(position).getHuanxinUserId());
        intent.putExtra("name", beanList.get(position).getName());
        startActivity(intent);
    }

    @OnClick({R.id.subject_ImageView, R.id.subject_EditText, R.id.chapter_ImageView, R.id.chapter_EditText, R.id.knowledge_ImageView, R.id.knowledge_EditText, R.id.time_ImageView, R.id.time_EditText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.subject_EditText:
                // The subject list is fetched on every tap. The popup appears only when the
                // response is non-empty and meta reports success; fail and netError show nothing.
                new HttpImpl().getSubjectlistBySid(new HttpInterface() {
                    @Override
                    public void success(String response) {
                        if (StringUtil.isNotEmpty(response, false)) {
                            subjectBean = gson.fromJson(response, SubjectBean.class);
                            if (subjectBean.getMeta().isSuccess()) {
                                showPopSubjectWindow = new ShowPopSubjectWindow(getActivity(), subjectBean == null ? null : subjectBean.getData(),
                                        new ShowPopSubjectWindow.OnSelectSubject() {
                                            @Override
                                            public void onSelectSubject(int id, String subjectName) {
                                                // Picking a subject clears the chapter and knowledge
                                                // filters, which belong to the old subject. It then
                                                // empties the grid and loads page 1 for the new
                                                // subjectId.
                                                knowledgeId = "";
                                                knowledgePointId = "";
                                                nodeId = "";
                                                knowledgeName = "";
                                                knowledgeEditText.setText(knowledgeName);
                                                chapterId = "";
                                                chapterName = "";
                                                chapterEditText.setText(chapterName);
                                                pageNum = 1;
                                                treeFlag = 0;
                                                textBookId = "";
                                                personCoursewareGv.setSelection(0);
                                                beanList = new ArrayList<>();
                                                gvAdapter.setClassDatas(beanList);
                                                subjectId = id;
                                                subjectEditText.setText(subjectName);
                                                initData();
                                                showPopSubjectWindow.canclePopUpWindow();
                                            }
                                        }, new ShowPopSubjectWindow.OnAllSubject() {
                                    @Override
                                    public void onAllSubject(int id, String subjectName) {
                                        // Same reset as picking one subject. The id passed here
                                        // becomes subjectId as given.
                                        knowledgeId = "";
                                        knowledgePointId = "";
                                        nodeId = "";
                                        knowledgeName = "";
                                        knowledgeEditText.setText(knowledgeName);
                                        chapterId = "";
                                        chapterName = "";
                                        chapterEditText.setText(chapterName);
                                        pageNum = 1;
                                        treeFlag = 0;
                                        textBookId = "";
                                        personCoursewareGv.setSelection(0);
                                        beanList = new ArrayList<>();
                                        gvAdapter.setClassDatas(beanList);
                                        subjectId = id;
                                        subjectEditText.setText(subjectName);
                                        initData();
                                        showPopSubjectWindow.canclePopUpWindow();
                                    }
                                });
                                showPopSubjectWindow.showPopupWindow(view);
                            }
                        }
                    }

                    @Override
                    public void fail(String error) {

                    }

                    @Override
                    public void netError() {

                    }
                }, "1");
                break;

            case R.id.time_EditText:
                showSelectorTimePopupWindow = new ShowSelectorTimePopupWindow(getActivity(), new ShowSelectorTimePopupWindow.DateChooseInterface() {
                    @Override
                    public void getDateTime(String time, String startYear, String startMonth, String startDay, String endYear, String endMonth, String endDay) {
                        // A new range empties the grid and scrolls it to the top before page 1 is
                        // loaded.
                        pageNum = 1;
                        personCoursewareGv.setSelection(0);
                        beanList = new ArrayList<>();
                        gvAdapter.setClassDatas(beanList);
                        startYearAty = startYear;
                        startMonthAty = startMonth;
                        startDayAty = startDay;
                        endYearAty = endYear;
                        endMonthAty = endMonth;
                        endDayAty = endDay;
                        showSelectorTimePopupWindow.cancelPopWindow();
                        // The picker's time string holds the start and the end separated by one
                        // space. The first part becomes fromDate and the second becomes toDate.
                        times = time.split(" ");
                        fromDate = times[0];
                        toDate = times[1];
                        timeEditText.setText(fromDate + getString(R.string.to) + toDate);
                        initData();
                    }
                }, startYearAty, startMonthAty, startDayAty, endYearAty, endMonthAty, endDayAty);
                showSelectorTimePopupWindow.showPopWindow();
                break;

            case R.id.time_ImageView:
                // Clearing the time filter goes back to the default three-month window, not to an
                // open range.
                pageNum = 1;
                personCoursewareGv.setSelection(0);
                beanList = new ArrayList<>();
                gvAdapter.setClassDatas(beanList);
                initDate();
                initData();
                break;

            case R.id.subject_ImageView:
                // Clears every filter, including the subject by setting subjectId to 0, then
                // reloads from page 1 with the current dates.
                pageNum = 1;
                personCoursewareGv.setSelection(0);
                beanList = new ArrayList<>();
                gvAdapter.setClassDatas(beanList);
                knowledgePointId = "";
                nodeId = "";
                knowledgeName = "";
                knowledgeId = "";
                treeFlag = 0;
                chapterName = "";
                chapterId = "";
                textBookId = "";
                subjectId = 0;
                subjectEditText.setText("");
                initData();
                break;
            case R.id.chapter_EditText:
                // A subject must be chosen first. The picker's result arrives in onActivityResult
                // with request code 0.
                if (subjectId == 0) {
                    ToastUtil.showText(getString(R.string.Please_select_the_subject_first));
                } else {
                    knowledgePointId = "";
                    nodeId = "";
                    knowledgeName = "";
                    knowledgeId = "";
                    treeFlag = 0;
                    chapterName = "";
                    chapterId = "";
                    textBookId = "";
                    Intent intent = new Intent(getActivity(), GetChapterActivity.class);
                    intent.putExtra("subjectId", subjectId);
                    startActivityForResult(intent, 0);
                }
                break;

            case R.id.chapter_ImageView:
                // Clears the chapter and knowledge state and reloads, keeping the subject and the
                // dates.
                pageNum = 1;
                personCoursewareGv.setSelection(0);
                beanList = new ArrayList<>();
                gvAdapter.setClassDatas(beanList);
                knowledgePointId = "";
                nodeId = "";
                knowledgeName = "";
                knowledgeId = "";
                treeFlag = 0;
                chapterName = "";
                chapterId = "";
                textBookId = "";
                chapterEditText.setText("");
                initData();
                break;
            case R.id.knowledge_EditText:
                // Same subject check as for chapters. The result arrives with request code 1.
                if (subjectId == 0) {
                    ToastUtil.showText(getString(R.string.Please_select_the_subject_first));
                } else {
                    knowledgePointId = "";
                    nodeId = "";
                    knowledgeName = "";
                    knowledgeId = "";
                    treeFlag = 0;
                    chapterName = "";
                    chapterId = "";
                    textBookId = "";
                    Intent intent = new Intent(getActivity(), GetKnowledgeActivity.class);
                    intent.putExtra("subjectId", subjectId);
                    startActivityForResult(intent, 1);
                }
                break;

            case R.id.knowledge_ImageView:
                pageNum = 1;
                personCoursewareGv.setSelection(0);
                beanList = new ArrayList<>();
                gvAdapter.setClassDatas(beanList);
                knowledgePointId = "";
                nodeId = "";
                knowledgeName = "";
                knowledgeId = "";
                treeFlag = 0;
                chapterName = "";
                chapterId = "";
                textBookId = "";
                knowledgeEditText.setText("");
                initData();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored. Backing out of a picker therefore leaves the grid as
        // it was, while the fields cleared before the picker opened stay cleared.
        if (data != null) {
            switch (requestCode) {
                case 0:
                    pageNum = 1;
                    personCoursewareGv.setSelection(0);
                    beanList = new ArrayList<>();
                    gvAdapter.setClassDatas(beanList);
                    chapterId = data.getStringExtra("chapterId");
                    // A missing or empty chapterId still reloads page 1, but leaves the chapter
                    // name and tree fields empty. treeFlag defaults to 1 when its extra is absent,
                    // and nodeId takes the chapter id.
                    if (chapterId != null && !chapterId.equals("")) {
                        chapterName = data.getStringExtra("chapterName");
                        treeFlag = data.getIntExtra("treeFlag", 1);
                        textBookId = data.getStringExtra("textBookId");
                        nodeId = chapterId;
                        chapterEditText.setText(chapterName);
                    }
                    initData();
                    break;

                case 1:
                    pageNum = 1;
                    // A knowledge pick always sets treeFlag to 1 and uses the returned id as both
                    // knowledgeId and knowledgePointId.
                    treeFlag = 1;
                    personCoursewareGv.setSelection(0);
                    beanList = new ArrayList<>();
                    gvAdapter.setClassDatas(beanList);
                    knowledgeName = data.getStringExtra("knowledgeName");
                    knowledgeId = data.getStringExtra("knowledgeId");
                    knowledgePointId = knowledgeId;
                    knowledgeEditText.setText(knowledgeName);
                    initData();
                    break;
            }
        }
    }

    /**
     * 下载微课文件
     *
     * @param listBean 实体类
     * @param position 列表中的位置
     */
    private void download(ClassMircoclassBean.DataBean.ListBean listBean, String rootPath, int position, final MircoclassAdapter.OnDownloadCallBack callBack) {
        // Runs on the worker thread started by onGvDownload. Every outcome ends in one message to
        // handler, carrying the position on success or -1 on failure, plus the callback and the
        // item.
        Message message = new Message();
        try {
            String newPath = rootPath + "/" + listBean.getResourceName();
            File newfile = new File(newPath);
            // The target is checked again here, before any file is written.
            if (!isInsideFolder(rootPath, newfile)) {
                throw new IOException("invalid file name");
            }
            // The bytes are read from the item's pathId used as a URL.
            URL url = new URL(listBean.getPathId()); // real url address
            URLConnection conn = url.openConnection(); // connect to url
            InputStream is = conn.getInputStream(); // get inputStream
            int contentLength = conn.getContentLength(); // get file size
            Log.e("111", "contentLength = " + contentLength);
            File file = new File(rootPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            byte[] bs = new byte[1024];
            int len;
            // Bytes go first to a file named after the current milliseconds, and the local record
            // points at that file while it is written. Only after the whole stream is copied is
            // the file renamed to the resource name and the record marked 1 with the final path.
            String randomName = "" + System.currentTimeMillis();
            final File freshFile = new File(rootPath + "/" + randomName);
            LocalMircoclassDaoUtils.updateFilePath(getActivity(), listBean.getResourceId(), freshFile.getAbsolutePath());
            try {
                OutputStream os = new FileOutputStream(freshFile);
                try {
                    while ((len = is.read(bs)) != -1) {
                        os.write(bs, 0, len);
                    }
                    Log.e("111", "download-finish");
                    os.flush();
                } finally {
                    os.close();
                }
            } finally {
                is.close();
            }
            freshFile.renameTo(newfile);
            LocalMircoclassDaoUtils.updateDownloadInfo(getActivity(), listBean.getResourceId(), 1, newPath);
            message.what = position;
        } catch (Exception e) {
            // Any failure, including a malformed URL or an I/O error, removes the local record so
            // the item can be downloaded again.
            ResourceDLFileUtils.deleteDLFailMircoClass(getActivity(), listBean.getResourceId());
            message.what = -1;
        }
        message.obj = new Object[]{callBack, listBean};
        handler.sendMessage(message);
    }

    /**
     * 判断文件是否位于指定目录内
     */
    private static boolean isInsideFolder(String folder, File file) {
        // Compares canonical paths, which resolve ".." and symbolic links. The separator added to
        // the base keeps a sibling such as /sdcard/mc2/a from counting as inside /sdcard/mc. A
        // path that cannot be resolved counts as outside.
        try {
            String base = new File(folder).getCanonicalPath();
            String path = file.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return path.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Created in a field initializer with no explicit looper, so it uses the looper of the thread
     * that builds the fragment. Messages from the download thread are handled there, where the
     * toasts and grid updates run.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The position was captured when the download started. The item itself travels with
            // the message, since a refresh or filter change may have replaced beanList meanwhile.
            int position = msg.what;
            Object[] objs = (Object[]) msg.obj;
            MircoclassAdapter.OnDownloadCallBack callBack = (MircoclassAdapter.OnDownloadCallBack) objs[0];
            // On success it logs an access and an access-time record, checking neither result,
            // before telling the adapter's callback.
            if (position > -1) {
                ToastUtil.showText(getString(R.string.download_finish));
                ClassMircoclassBean.DataBean.ListBean bean = (ClassMircoclassBean.DataBean.ListBean) objs[1];
                new HttpImpl().insertResourceAccess(bean.getResourceCategoryId(), bean.getResourceId(), new HttpInterface() {
                    @Override
                    public void success(String response) {

                    }

                    @Override
                    public void fail(String error) {

                    }

                    @Override
                    public void netError() {

                    }
                });

                new HttpImpl().setAccessTimes(2, 0, new HttpInterface() {
                    @Override
                    public void success(String response) {

                    }

                    @Override
                    public void fail(String error) {

                    }

                    @Override
                    public void netError() {

                    }
                });
                //当刷新显示为已下载
                callBack.onSuccess(position);
                // Refreshes the finished item so it is drawn as downloaded. Child views count from
                // the first visible cell; a cell off screen is drawn from the local record when it
                // is bound again.
                View downloadCell = personCoursewareGv.getChildAt(position - personCoursewareGv.getFirstVisiblePosition());
                // For example, with the first visible cell at position 6, position 8 maps to child
                // 2. A cell that is off screen returns null and is skipped.
                if (downloadCell != null) {
                    gvAdapter.updateItem(position, downloadCell);
                }
            } else {
                callBack.onFail(position);
                ToastUtil.showText(getString(R.string.download_fail));
            }
            // Returning false lets the Handler's own handleMessage run as well, which does nothing
            // for a plain Handler.
            return false;
        }
    });
}
