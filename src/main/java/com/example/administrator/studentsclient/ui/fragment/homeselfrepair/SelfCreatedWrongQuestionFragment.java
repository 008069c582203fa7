/*
 * Shows the student's self-created wrong questions as a paged list, filtered by a subject tab, a
 * time range picked from a popup, and an optional textbook chapter picked in another activity. In
 * onAttach the fragment registers itself with the host MyWrongBookActivity. The host later
 * delivers subjects through onGetSubjectList, which picks the first subject and starts the first
 * request. Every filter change resets the page to 1 and calls getSelfCreatedWrongQuestionList as a
 * refresh, while pulling up asks for the next page and appends it. The shared fields subjectId,
 * timeId, textBookId, chapterId and wrongQuestionPageNum make up each request, so they must be set
 * before the call.
 */
package com.example.administrator.studentsclient.ui.fragment.homeselfrepair;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homeselfrepair.AddWrongQuestionActivity;
import com.example.administrator.studentsclient.activity.homeselfrepair.MyWrongBookActivity;
import com.example.administrator.studentsclient.activity.homeselfrepair.WrongQuestionDetailsActivity;
import com.example.administrator.studentsclient.activity.homework.wrongbook.GetChapterActivity;
import com.example.administrator.studentsclient.adapter.homeselfrepair.WrongQuestionListAdapter;
import com.example.administrator.studentsclient.bean.common.PopCommonBean;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.ExamWrongBean;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.KnowledgeListBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.interfaces.IGetSubjectListener;
import com.example.administrator.studentsclient.interfaces.ILoadingDialogListener;
import com.example.administrator.studentsclient.ui.common.BaseFragment;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopCommonWindow;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.studentsclient.utils.StringUtil;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 功能: 自建错题fragment
 */
public class SelfCreatedWrongQuestionFragment extends BaseFragment implements IGetSubjectListener,WrongQuestionListAdapter.WrongQuestionOperationListener {

    private Unbinder         unbinder;
    /**
     * Single shared instance handed out by getInstance; onDestroyView clears it, so the next
     * getInstance call builds a new fragment.
     */
    private static SelfCreatedWrongQuestionFragment  instance;
    /**
     * Set by the host through setLoadingDialogListener; a request shows the loading dialog only
     * when this is set.
     */
    private ILoadingDialogListener                   loadingDialogListener;
    @BindView(R.id.wrong_question_time_tv)
    TextView                                         wrongQuestionTimeTv;    //时间
    @BindView(R.id.wrong_question_subject_stl)
    SegmentTabLayout                                 wrongQuestionSubjectStl;//科目
    @BindView(R.id.wrong_question_list_srl)
    SmartRefreshLayout                               wrongQuestionListSrl;   //列表刷新
    @BindView(R.id.wrong_question_list_lv)
    ListView                                         wrongQuestionListLv;    //列表
    @BindView(R.id.wrong_question_no_data_ll)
    LinearLayout                                     wrongQuestionNoDataLl;  //无数据
    @BindView(R.id.selection_section_tv)
    TextView                                         selectionSectionTv;     //选择章节
    /**
     * Stays -1 until onGetSubjectList picks a subject; while it is -1 the chapter picker does not
     * open.
     */
    private int                                      subjectId = -1;         //科目id
    /**
     * Time filter sent with each request; it starts at "1", the id initDate gives the first popup
     * entry, and is replaced by the chosen entry's id as a string.
     */
    private String timeId                      = "1";                          //时间
    /**
     * Stays empty until a chapter comes back in onActivityResult; it is sent as is with every
     * request, like chapterId.
     */
    private String textBookId = "";         //教材
    private String chapterId = "";          //章节
    private WrongQuestionListAdapter                 mWrongQuestionListAdapter;
    /**
     * One-based page sent with the request; each refresh sets it to 1, load-more adds 1 first, and
     * a failed load-more takes that 1 back.
     */
    private int                                      wrongQuestionPageNum = 1;   //页码
    /**
     * Created in onCreateView and handed to the adapter; a refresh clears it and load-more appends
     * to it.
     */
    private List<ExamWrongBean.DataBean.ListBean>    wrongQuestionList;      //错题列表
    private List<SubjectBean.DataBean>               mSubjectList;           //科目列表
    /**
     * Popup entries built from month in initDate.
     */
    private List<PopCommonBean> conditionList;                           //数据集合
    private ShowPopCommonWindow showPopMonthWindow;                      //选择月份
    /**
     * Labels for the time popup; their order fixes the ids 1 to 5 that initDate assigns.
     */
    private String[]                                 month     = {UiUtil.getString(R.string.one_week), UiUtil.getString(R.string.one_month), UiUtil.getString(R.string.three_month), UiUtil.getString(R.string.half_year), UiUtil.getString(R.string.one_year)};
    /**
     * 单例模式
     */
    public static SelfCreatedWrongQuestionFragment getInstance() {
        // Creates the fragment on the first call, or after onDestroyView has cleared instance.
        if (instance == null) {
            instance = new SelfCreatedWrongQuestionFragment();
        }
        return instance;
    }

    public void setLoadingDialogListener(ILoadingDialogListener loadingDialogListener) {
        this.loadingDialogListener = loadingDialogListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_self_created_wrong_question, container, false);
        // Fields must be bound before initView uses them; the list is created before initView so
        // the adapter gets the same list object that later requests fill.
        unbinder = ButterKnife.bind(this, view);
        wrongQuestionList = new ArrayList<>();
        initDate();
        initView();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registers this fragment so the host can call onGetSubjectList; the cast throws
        // ClassCastException if the host is any other activity.
        MyWrongBookActivity myWrongBookActivity = (MyWrongBookActivity) context;
        myWrongBookActivity.setSelfCreateSubjectListener(this);
    }

    private void initView() {
        //错题列表刷新
        setSmartRefreshLayoutStyle(wrongQuestionListSrl);
        // Pull-down restarts at page 1 and replaces the list.
        wrongQuestionListSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {     //刷新
                wrongQuestionPageNum = 1;
                getSelfCreatedWrongQuestionList(true);
            }
        });
        // The page is raised before the request so it asks for the next page; fail and netError
        // lower it again.
        wrongQuestionListSrl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {    //加载更多
                wrongQuestionPageNum ++;
                getSelfCreatedWrongQuestionList(false);
            }
        });
        //错题列表
        mWrongQuestionListAdapter = new WrongQuestionListAdapter(getActivity(), wrongQuestionList);
        wrongQuestionListLv.setAdapter(mWrongQuestionListAdapter);
        mWrongQuestionListAdapter.setOperationListener(SelfCreatedWrongQuestionFragment.this);
        // A tab tap changes the subject and reloads; the tab titles themselves are set in
        // onGetSubjectList.
        wrongQuestionSubjectStl.setOnTabSelectListener(subjectOnTabSelectListener);
    }

    /**
     * 设置刷新组件样式和属性
     */
    private void setSmartRefreshLayoutStyle(SmartRefreshLayout refreshLayout) {
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Load-more runs only when the user pulls up, and not while the rows are shorter than the
        // screen.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
    }

    /**
     * 点击事件: 时间条件、选择章节、添加错题
     */
    @OnClick({R.id.wrong_question_time_tv, R.id.selection_section_tv, R.id.add_wrong_question_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wrong_question_time_tv:     //时间条件
                showExamTimePop();
                break;
            case R.id.selection_section_tv:       //选择章节
                // Repeated taps are filtered by key; without a subject there is nothing to pass to
                // the chapter picker, so the tap is ignored.
                if (!PreventContinuousClicksUtils.isClickable("selection_section_tv")) return;
                if(subjectId== -1)return;
                Intent intentToChapter = new Intent(getActivity(), GetChapterActivity.class);
                intentToChapter.putExtra("subjectId", subjectId);
                // Request code 0 is matched in onActivityResult.
                startActivityForResult(intentToChapter,0);
                break;
            case R.id.add_wrong_question_ll:      //添加错题
                if(!PreventContinuousClicksUtils.isClickable("add_wrong_question_ll"))return;
                Intent intent = new Intent(getActivity(), AddWrongQuestionActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When no data intent comes back, the chapter filter and the list stay as they are.
        if(data!=null){
            switch (requestCode) {
                case 0:
                    /**
                     * 获取章节信息chapterName,textBookId,chapterId
                     */
                    String chapterName = data.getStringExtra("chapterName");
                    // A missing chapter name only resets the button text; the previous chapterId
                    // and textBookId are kept and nothing reloads.
                    if(chapterName==null){
                        selectionSectionTv.setText(UiUtil.getString(R.string.selection_section));
                    }else{
                        // The new chapter and textbook replace the old ones, then the list reloads
                        // from page 1.
                        chapterId = data.getStringExtra("chapterId");
                        textBookId = data.getStringExtra("textBookId");
                        selectionSectionTv.setText(chapterName);
                        wrongQuestionPageNum =1;
                        getSelfCreatedWrongQuestionList(true);
                    }
                    break;
                default:
                    break;
            }
        }
    }
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Clearing the static instance makes getInstance build a fresh fragment for the next view.
        instance = null;
    }

    @Override
    public void refreshData(Object... data) {

    }

    /**
     * 获取科目信息回调
     */
    @Override
    public void onGetSubjectList(List<SubjectBean.DataBean> subjectList) {
        // Copies the incoming list, whose indexes match the tab positions; an empty list leaves
        // subjectId unchanged and loads nothing.
        mSubjectList = new ArrayList<>();
        mSubjectList.addAll(subjectList);
        if (mSubjectList.size() > 0) {
            subjectId = mSubjectList.get(0).getSubjectId();
            // Tab titles are built in the same order, so tab i maps to mSubjectList.get(i).
            String[] subjects=new String[subjectList.size ()];
            for(int i=0; i<subjectList.size (); i++){
                SubjectBean.DataBean bean=subjectList.get (i);
                subjects[i]=bean.getExamSubjectName ();
            };
            // Tabs are set only while the activity is still alive, but the request below is made
            // either way.
            if (getActivity()!=null&&!getActivity().isFinishing ()) {
                wrongQuestionSubjectStl.setTabData (subjects);
            }
            wrongQuestionPageNum = 1;
            getSelfCreatedWrongQuestionList(true);
        }
    }

    private OnTabSelectListener subjectOnTabSelectListener = new OnTabSelectListener() {  //subjectTabSwitching
        @Override
        public void onTabSelect(int position) {
            // The bounds check skips positions with no subject, such as a tap before
            // onGetSubjectList has run.
            if (mSubjectList != null&&position<mSubjectList.size ()) {
                subjectId = mSubjectList.get(position).getSubjectId();
                wrongQuestionPageNum = 1;
                getSelfCreatedWrongQuestionList(true);
            }
        }
        @Override
        public void onTabReselect(int position) {
        }
    };

    /**
     * 获取自建错题列表
     */
    private void getSelfCreatedWrongQuestionList(final boolean isRefresh) {
        if (loadingDialogListener != null) {
            loadingDialogListener.onShowDialog();
        }
        // The request takes the current filters and page; its callbacks run later and read
        // isRefresh from this call.
        new HttpImpl().getSelfCreatedWrongQuestionList(new HttpInterface() {
            @Override
            public void success(String response) {        //请求成功,返回列表
                // A blank response skips the list handling below, so the list and the empty view
                // stay as they were; only the refresh state and the dialog are closed.
                if (StringUtil.isNotEmpty(response, true)) {
                    ExamWrongBean wrongQuestionBean = new Gson().fromJson(response, ExamWrongBean.class);
                    // Only a parsed response with a successful meta and a non-null list changes
                    // the rows; otherwise the old rows stay and only the views below update.
                    if (wrongQuestionBean != null && wrongQuestionBean.getMeta() != null && wrongQuestionBean.getMeta().isSuccess() && wrongQuestionBean.getData() != null && wrongQuestionBean.getData().getList() != null) {
                        // A refresh empties the list first so page 1 replaces the old rows, while
                        // load-more appends. Example: a refresh returns 10 rows and a load-more
                        // returns 10 more, so the adapter holds 20.
                        if (isRefresh) {
                            if (wrongQuestionList == null) {
                                wrongQuestionList = new ArrayList<>();
                            } else {
                                wrongQuestionList.clear();
                            }
                        }
                        wrongQuestionList.addAll(wrongQuestionBean.getData().getList());
                        mWrongQuestionListAdapter.setWrongQuestionList(wrongQuestionList);
                    }
                    // The list is shown when it has at least one row, otherwise the empty view;
                    // load-more is enabled on the same condition.
                    setNoDataView(!(wrongQuestionList == null || wrongQuestionList.size() <= 0), wrongQuestionNoDataLl, wrongQuestionListLv);
                    isEnableWrongQuestionLoadMore();
                    if (wrongQuestionListSrl != null) {
                        wrongQuestionListSrl.finishLoadmore();
                        wrongQuestionListSrl.finishRefresh(false);
                    }
                    loadingDialogListener.onCloseDialog();
                } else {
                    smartRefreshLayoutSetting(wrongQuestionListSrl);
                    loadingDialogListener.onCloseDialog();
                }
            }
            @Override
            public void fail(String message) {
                // A failed load-more undoes the page increase from onLoadmore, so the next pull
                // asks for the same page again; a refresh stays at page 1.
                if (!isRefresh) {
                    wrongQuestionPageNum--;
                }
                setNoDataView(!(wrongQuestionList == null || wrongQuestionList.size() <= 0), wrongQuestionNoDataLl, wrongQuestionListLv);
                isEnableWrongQuestionLoadMore();
                smartRefreshLayoutSetting(wrongQuestionListSrl);
                loadingDialogListener.onCloseDialog();
            }
            @Override
            public void netError() {
                // Recovers the same way as fail: the page rolls back after a failed load-more, and
                // the rows already loaded stay on screen.
                if (!isRefresh) {
                    wrongQuestionPageNum--;
                }
                setNoDataView(!(wrongQuestionList == null || wrongQuestionList.size() <= 0), wrongQuestionNoDataLl, wrongQuestionListLv);
                isEnableWrongQuestionLoadMore();
                smartRefreshLayoutSetting(wrongQuestionListSrl);
                loadingDialogListener.onCloseDialog();
            }
        }, timeId, subjectId, textBookId, chapterId, wrongQuestionPageNum);
    }

    /**
     * 跳转错题详情页面
     */
    @Override
    public void onItemClick(String content, ExamWrongBean.DataBean.ListBean itemData) {
        Intent intent = new Intent(getActivity(), WrongQuestionDetailsActivity.class);
        // Passes this item's answer, analysis path, options and content to the details screen
        // under fixed extra keys, which the details activity must read by the same names.
        intent.putExtra( "wrong_question_target",1);
        intent.putExtra("my_answer", itemData.getKsdanr());
        intent.putExtra("question_analysis_path", itemData.getQuestionAnalysisPathStr());
        intent.putParcelableArrayListExtra("options_info_with_blobs", (ArrayList) itemData.getOptionsInfoWithBLOBs());
        intent.putExtra("wrong_question_ksdatplj", itemData.getKsdatplj());
        intent.putExtra("wrong_question_content",content);
        startActivity(intent);
    }

    /**
     *  相似专项练习
     */
    @Override
    public void refreshRetrainingVolume(ArrayList<KnowledgeListBean> kpointList, String questionBankId, int subjectId) {

    }

    /***** ***** ******  通用操作 ****** *****  *****   ******/

    /**
     * 设置是否显示无数据
     */
    private void setNoDataView(boolean hasData, LinearLayout ll, ListView lv) {
        // Both views are null after unbind has cleared them, so the method then does nothing.
        if (ll == null || lv == null) {
            return;
        }
        if (hasData) {
            lv.setVisibility(View.VISIBLE);
            ll.setVisibility(View.GONE);
        } else {
            lv.setVisibility(View.GONE);
            ll.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 界面控件加载结束
     */
    private void smartRefreshLayoutSetting(SmartRefreshLayout smartRefreshLayout) {
        if (smartRefreshLayout != null) {
            // Ends whichever of load-more or refresh is pending, marking it unsuccessful.
            smartRefreshLayout.finishLoadmore(false);
            smartRefreshLayout.finishRefresh(false);
        }
    }
    /**
     * 错题列表有数据时才允许加载更多
     */
    private void isEnableWrongQuestionLoadMore() {
        // Enables load-more only when at least one row is loaded, so an empty list cannot ask for
        // page 2.
        boolean isLoadMore = wrongQuestionList != null && wrongQuestionList.size() > 0;
        if (wrongQuestionListSrl != null) {
            wrongQuestionListSrl.setEnableLoadmore(isLoadMore);
        }
    }
    /**
     * 初始化数据
     */
    private void initDate() {
        conditionList = new ArrayList<>();
        // Ids start at 1: the first label gets id 1 and the fifth gets 5, and showExamTimePop
        // turns the chosen id into timeId.
        for (int i=0; i<month.length; i++) {
            PopCommonBean popCommonBean = new PopCommonBean(month[i], i+1);
            conditionList.add (popCommonBean);
        }
    }

    /**
     * 显示选择时间弹框
     */
    private void showExamTimePop() {
        // A new popup is built on each tap; picking an entry closes it, shows the entry's name,
        // stores its id as the time filter and reloads from page 1. Example: picking the second
        // entry sets timeId to "2".
        showPopMonthWindow = new ShowPopCommonWindow(getActivity(), conditionList, new ShowPopCommonWindow.OnSelectCondition() {
            @Override
            public void onSelectCondition(String name, int id) {
                showPopMonthWindow.canclePopUpWindow();//隐藏弹框
                wrongQuestionTimeTv.setText(name);
                timeId =id+"";
                wrongQuestionPageNum = 1;
                getSelfCreatedWrongQuestionList(true);
            }
        },Constants.POP_SHOW_CONTENT_COLUMNS);
        showPopMonthWindow.showAtLocationPopupWindow();
    }
}
