/*
 * Shows a practice screen with a horizontal subject list, the current textbook, a chapter tree and
 * a grid of three practice levels, each loaded from the server in a chain. onCreateView fetches
 * subjects, then getTextBookInfo resolves a textbook for the chosen subject, then getNodeInfoList
 * and getNodeQuestionNum load the chapter tree and progress counts for that textbook. Choosing a
 * chapter unlocks levels through updateLevelList, and an unlocked level opens the answer screen
 * with the current subjectId, nodeId and nodeId36. Changing subject or textbook resets the node
 * ids and empties the level grid before reloading, so every step works on the fields the previous
 * step set.
 */
package com.example.administrator.studentsclient.ui.fragment.syncpractice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homepractice.PracticeHistoryActivity;
import com.example.administrator.studentsclient.activity.homework.singlepointbreach.SinglePointBreachAnswerActivity;
import com.example.administrator.studentsclient.adapter.syncpractice.SyncPracticeLevelListAdapter;
import com.example.administrator.studentsclient.adapter.syncpractice.SyncPracticeSubjectListAdapter;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.ClassTestGetTextBookInfoBean;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.TeacherPopBean;
import com.example.administrator.studentsclient.bean.syncpractice.NodeInfoListBean;
import com.example.administrator.studentsclient.bean.syncpractice.NodeQuestionNumBean;
import com.example.administrator.studentsclient.bean.syncpractice.SyncPracticeLevelListBean;
import com.example.administrator.studentsclient.bean.syncpractice.SyncPracticeSubjectListBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpCallback;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.common.BaseFragment;
import com.example.administrator.studentsclient.ui.view.homework.wrongtopic.ShowBookLocalDataPopWindow;
import com.example.administrator.studentsclient.ui.view.treeview.treeview.ChapterTreeAdapter;
import com.example.administrator.studentsclient.ui.view.treeview.treeview.Element;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Title:同步练习
 */
public class SyncPracticeFragment extends BaseFragment implements SyncPracticeSubjectListAdapter.OnSubjectItemClickListener, SyncPracticeLevelListAdapter.OnLevelItemClickListener {
    /**
     * This is a single shared instance. getInstance returns the same fragment on every call until
     * the fragment is destroyed.
     */
    private static SyncPracticeFragment instance;
    @BindView(R.id.subject_list_rv)
    RecyclerView subjectListRv;
    @BindView(R.id.not_get_subject_list_tv)
    TextView notGetSubjectListTv;
    @BindView(R.id.current_teaching_material_tv)
    TextView currentTeachingMaterialTv;
    @BindView(R.id.already_practice_unit_tv)
    TextView alreadyPracticeUnitTv;
    @BindView(R.id.already_answer_count_tv)
    TextView alreadyAnswerCountTv;
    @BindView(R.id.chapter_list_lv)
    ListView chapterListLv;
    @BindView(R.id.sync_practice_level_gv)
    GridView syncPracticeLevelGv;
    @BindView(R.id.chapter_tree_no_data_ll)
    LinearLayout chapterTreeNoDataLl;
    @BindView(R.id.level_no_data_ll)
    LinearLayout levelNoDataLl;
    /**
     * Labels for the three levels, read from string resources when the fragment is constructed;
     * initLevelList pairs entry i with level id i + 1, so this array must keep exactly three
     * entries.
     */
    private String[] levelStr = {UiUtil.getString(R.string.basic_knowledge_practice), UiUtil.getString(R.string.comprehensive_practice), UiUtil.getString(R.string.depth_practice)};
    private Unbinder unbinder;
    private SyncPracticeSubjectListAdapter mSubjectListAdapter;
    private SyncPracticeLevelListAdapter mLevelListAdapter;
    /**
     * Filled in the subject callback; the same list object is handed to the subject adapter in
     * initView, so clearing and refilling it changes what the adapter holds.
     */
    private List<SyncPracticeSubjectListBean.DataBean> mSubjectList;
    /**
     * Holds the three level beans in level order; clearLevelList empties it, and updateLevelList
     * rebuilds it when its size is not three.
     */
    private List<SyncPracticeLevelListBean> mLevelList;
    /**
     * Id of the textbook whose chapters and progress are requested; set in getTextBookInfo or by
     * the textbook picker.
     */
    private String mMaterialId;
    private ClassTestGetTextBookInfoBean mBookInfoBean;
    private int subjectId;
    private NodeInfoListBean mNodeInfoListBean;
    private ChapterTreeAdapter mChapterTreeAdapter;
    /**
     * Chapter id from Element.getId() of the selected chapter, sent as "node_id" when a level is
     * opened; null until a chapter is chosen.
     */
    private String nodeId;
    private ArrayList<Element> firstTitleBeans;
    private ArrayList<Element> allElements;
    private Map<String, Element> elementMap;
    /**
     * Value from Element.gettId() of the selected chapter, which getNodeInfoList sets from the
     * server item's getId(); sent as "node_id_thirty_six".
     */
    private String nodeId36;

    /**
     * Returns the stored instance if one exists, otherwise creates and stores a new one; onDestroy
     * clears the reference so the next call builds a fresh fragment.
     */
    public static SyncPracticeFragment getInstance() {
        if (instance == null) {
            instance = new SyncPracticeFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subjects are requested before initView creates the adapters, so the subject callback
        // checks the adapter for null and relies on initView passing the same mSubjectList object.
        View view = inflater.inflate(R.layout.fragment_sync_practice, container, false);
        unbinder = ButterKnife.bind(this, view);
        mSubjectList = new ArrayList<>();
        mLevelList = new ArrayList<>();
        getSubjectList();
        // Fills the three locked level entries before initView so the level adapter starts with
        // them.
        initLevelList();
        initView();
        return view;
    }

    @Override
    protected void lazyLoad() {
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Subjects are laid out in a single horizontally scrolling row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        subjectListRv.setLayoutManager(linearLayoutManager);
        mSubjectListAdapter = new SyncPracticeSubjectListAdapter(getActivity(), subjectListRv, mSubjectList);
        mSubjectListAdapter.setOnSubjectItemClickListener(this);
        subjectListRv.setAdapter(mSubjectListAdapter);

        mLevelListAdapter = new SyncPracticeLevelListAdapter(getActivity(), mLevelList);
        mLevelListAdapter.setOnLevelItemClickListener(this);
        syncPracticeLevelGv.setAdapter(mLevelListAdapter);

        initTreeAdapter();
    }

    /**
     * Creates empty tree containers and the chapter adapter; getNodeInfoList later clears and
     * refills the same collections.
     */
    private void initTreeAdapter() {
        //章节树形结构
        firstTitleBeans = new ArrayList<>();
        allElements = new ArrayList<>();
        elementMap = new HashMap<>();
        mChapterTreeAdapter = new ChapterTreeAdapter(getActivity());
        chapterListLv.setAdapter(mChapterTreeAdapter);
        mChapterTreeAdapter.setOnTreeViewListener(new ChapterTreeAdapter.OnTreeViewListener() {
            @Override
            public void onTreeItemClick(int position) {
            }

            // Tapping a chapter records both of its ids and unlocks as many levels as its lv
            // value, e.g. lv 2 unlocks levels 1 and 2.
            @Override
            public void onTreeContentClick(Element element, int type) {
                nodeId36 = element.gettId();
                nodeId = element.getId();
                updateLevelList(element.getLv());
            }
        });


    }

    /**
     * 获取学科接口
     */
    private void getSubjectList() {
        // On success the list is rebuilt so that the subject whose id equals
        // Constants.SUBJECT_MATHE_ID comes first and is selected, and the rest follow in server
        // order, unselected.
        new HttpImpl().getSubjectInfoList(new HttpInterface() {
            @Override
            public void success(String result) {
                SyncPracticeSubjectListBean data = new Gson().fromJson(result, SyncPracticeSubjectListBean.class);
                // A null body, missing meta or failed meta leaves mSubjectList as it was, and the
                // size check below then decides what is shown.
                if (data != null && data.getMeta() != null && data.getMeta().isSuccess()) {
                    if (data.getData() != null) {
                        if (mSubjectList == null) {
                            mSubjectList = new ArrayList<>();
                        } else {
                            mSubjectList.clear();
                        }
                        // Only the first entry matching SUBJECT_MATHE_ID is added because of the
                        // break, and the second loop skips every matching id, so duplicates of
                        // that id are dropped.
                        for (SyncPracticeSubjectListBean.DataBean bean : data.getData()) {
                            if (Constants.SUBJECT_MATHE_ID == bean.getSubjectId()) {
                                bean.setSelected(true);
                                mSubjectList.add(bean);
                                break;
                            }
                        }
                        for (SyncPracticeSubjectListBean.DataBean bean : data.getData()) {
                            if (Constants.SUBJECT_MATHE_ID != bean.getSubjectId()) {
                                bean.setSelected(false);
                                mSubjectList.add(bean);
                            }
                        }
                        if (mSubjectListAdapter != null) {
                            mSubjectListAdapter.setSubjectList(mSubjectList);
                        }
                    }
                }
                // The first entry is used as the current subject: the math subject if the response
                // had one, otherwise the first subject in server order.
                if (mSubjectList.size() > 0) {
                    if (subjectListRv != null) {
                        subjectListRv.setVisibility(View.VISIBLE);
                    }
                    if (notGetSubjectListTv != null) {
                        notGetSubjectListTv.setVisibility(View.GONE);
                    }
                    // This subjectId starts the chain that loads the textbook, then the chapters
                    // and progress.
                    subjectId = mSubjectList.get(0).getSubjectId();
                    //获取教材信息
                    getTextBookInfo();
                } else {
                    if (subjectListRv != null) {
                        subjectListRv.setVisibility(View.GONE);
                    }
                    if (notGetSubjectListTv != null) {
                        notGetSubjectListTv.setVisibility(View.VISIBLE);
                    }
                }

            }

            // On a failed request or network error the list is hidden and the message shown, but
            // mSubjectList keeps any earlier contents.
            @Override
            public void fail(String failMsg) {
                if (subjectListRv != null) {
                    subjectListRv.setVisibility(View.GONE);
                }
                if (notGetSubjectListTv != null) {
                    notGetSubjectListTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void netError() {
                if (subjectListRv != null) {
                    subjectListRv.setVisibility(View.GONE);
                }
                if (notGetSubjectListTv != null) {
                    notGetSubjectListTv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void refreshData(Object... data) {
    }


    /**
     * Handles the history entry and the current textbook label, both bound by ButterKnife.
     */
    @OnClick({R.id.sync_practice_historical_records_ll, R.id.current_teaching_material_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sync_practice_historical_records_ll:
                // Repeated taps within the window checked by PreventContinuousClicksUtils under
                // this key are ignored, so the history screen is not opened twice.
                if (!PreventContinuousClicksUtils.isClickable("sync_practice_historical_records_click")) {
                    return;
                }
                Intent practiceReportIntent = new Intent(getActivity(), PracticeHistoryActivity.class);
                // Flag "1" is also sent when opening the answer screen from the level grid.
                practiceReportIntent.putExtra("practice_report_flag", "1");
                startActivity(practiceReportIntent);
                break;
            case R.id.current_teaching_material_tv:
                // The textbook picker can open only after getTextBookInfo has loaded the textbook
                // list and set a material id; otherwise a toast is shown.
                if (!TextUtils.isEmpty(mMaterialId) && mBookInfoBean != null) {
                    ShowBookLocalDataPopWindow showBookLocalDataPopWindow = new ShowBookLocalDataPopWindow(getActivity(), mBookInfoBean, mMaterialId, new ShowBookLocalDataPopWindow.SelectTextBookCallBack() {
                        @Override
                        public void selectTextBook(TeacherPopBean teacherPopBean) {
                            if (teacherPopBean != null) {
                                // Picking the textbook that is already current does nothing, so
                                // chapter selection and unlocked levels stay in place.
                                if (!mMaterialId.equals(teacherPopBean.getId())) {
                                    mMaterialId = teacherPopBean.getId();
                                    currentTeachingMaterialTv.setText(teacherPopBean.getName());
                                    // Stored chapter and both node ids are reset with the level
                                    // grid, so no level can be opened until a chapter in the new
                                    // textbook is chosen.
                                    SharePreferenceUtil.setValue("chapter", "");
                                    nodeId = null;
                                    nodeId36 = null;
                                    clearLevelList();
                                    //获取章节目录列表
                                    getNodeInfoList();
                                    //获取练习做题情况
                                    getNodeQuestionNum();
                                }
                            }
                        }
                    });
                    showBookLocalDataPopWindow.showPopWindow();
                } else {
                    ToastUtil.showText(UiUtil.getString(R.string.not_available_material));
                }
                break;
        }
    }

    @Override
    public void onSubjectItemClick(SyncPracticeSubjectListBean.DataBean subjectListBean) {
        // Switching subject clears the stored material and chapter values and the node ids before
        // the textbook for the new subject is requested.
        subjectId = subjectListBean.getSubjectId();
        SharePreferenceUtil.setValue("material", "");
        SharePreferenceUtil.setValue("chapter", "");
        nodeId = null;
        nodeId36 = null;
        clearLevelList();
        //获取教材信息
        getTextBookInfo();
    }

    @Override
    public void onLevelItemClickListener(int position, SyncPracticeLevelListBean syncPracticeLevelListBean) {
        // Locked levels only show a toast; unlocked ones open the answer screen with subject,
        // chapter ids and level id, and the result comes back under
        // REQUEST_SYNC_PRACTICE_ANSWER_CODE.
        if (syncPracticeLevelListBean.isUnlock()) {
            Intent intent = new Intent(getActivity(), SinglePointBreachAnswerActivity.class);
            intent.putExtra("is_answer_target", true);
            intent.putExtra("practice_report_flag", "1");
            intent.putExtra("subjectid", subjectId);
            intent.putExtra("node_id", nodeId);
            intent.putExtra("node_id_thirty_six",nodeId36);
            intent.putExtra("level_id", syncPracticeLevelListBean.getLevelId());
            startActivityForResult(intent, Constants.REQUEST_SYNC_PRACTICE_ANSWER_CODE);
        } else {
            ToastUtil.showText(UiUtil.getString(R.string.challenge_practice));
        }
    }

    /**
     * 获取教材信息
     */
    private void getTextBookInfo() {
        // Loads the textbook list for subjectId and chooses which textbook is current, then starts
        // the chapter and progress requests for it.
        HttpImpl.getTextBookByStudentUid(subjectId, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                // The parsed bean is kept in the field because the textbook picker in
                // onViewClicked is built from it.
                mBookInfoBean = new Gson().fromJson(result, ClassTestGetTextBookInfoBean.class);
                if (mBookInfoBean != null && mBookInfoBean.getMeta() != null && mBookInfoBean.getMeta().isSuccess() &&
                        mBookInfoBean.getData() != null && mBookInfoBean.getData().size() > 0) {
                    String textbookName = "";
                    // A stored material id is looked up in the returned list to find its display
                    // name; if no entry matches, mMaterialId keeps the stored value and
                    // textbookName stays empty.
                    mMaterialId = SharePreferenceUtil.getMaterialId();
                    if (!TextUtils.isEmpty(mMaterialId)) {
                        for (ClassTestGetTextBookInfoBean.DataBean bookinfoItem : mBookInfoBean.getData()) {
                            if (mMaterialId != null && mMaterialId.equals(bookinfoItem.getId())) {
                                // 当前教材ID 被选中的 并赋值给ID
                                mMaterialId = bookinfoItem.getId();
                                textbookName = bookinfoItem.getTextbookName();
                                break;
                            }
                        }
                    } else {
                        // 默认教材
                        mMaterialId = mBookInfoBean.getData().get(0).getId();
                        SharePreferenceUtil.setValue("material", mMaterialId);
                        textbookName = mBookInfoBean.getData().get(0).getTextbookName();
                    }
                    if (currentTeachingMaterialTv != null) {
                        currentTeachingMaterialTv.setText(textbookName);
                    }
                    //获取章节目录列表
                    getNodeInfoList();
                    //获取练习做题情况
                    getNodeQuestionNum();
                } else {
                    // An empty, unparsed or unsuccessful response is handled like a failed
                    // request: toast and empty level grid, with no chapter request.
                    getTeachingMaterialFail();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                getTeachingMaterialFail();
            }
        });
    }

    /**
     * Only the level grid is cleared here; the chapter tree keeps whatever it showed before.
     */
    private void getTeachingMaterialFail() {
        ToastUtil.showText(UiUtil.getString(R.string.get_teaching_material_fail));
        clearLevelList();
    }

    /**
     * Empties the shared level list, hands it to the adapter (creating one if initView has not run
     * yet), hides the grid and shows the no-data view. After this the list has size 0, which makes
     * updateLevelList rebuild the three entries.
     */
    private void clearLevelList() {
        if (mLevelList == null) {
            mLevelList = new ArrayList<>();
        } else {
            mLevelList.clear();
        }
        if (mLevelListAdapter == null) {
            mLevelListAdapter = new SyncPracticeLevelListAdapter(getActivity(), mLevelList);
            mLevelListAdapter.setOnLevelItemClickListener(this);
            if (syncPracticeLevelGv != null) {
                syncPracticeLevelGv.setAdapter(mLevelListAdapter);
            }
        } else {
            mLevelListAdapter.setLevelListBeanList(mLevelList);
        }
        if (syncPracticeLevelGv != null) {
            syncPracticeLevelGv.setVisibility(View.GONE);
        }
        if (levelNoDataLl != null) {
            levelNoDataLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 刷新章节目录列表
     */
    public void refreshNodeInfoList() {
        if (chapterTreeNoDataLl != null) {
            chapterTreeNoDataLl.setVisibility(View.VISIBLE);
        }
        if (levelNoDataLl != null) {
            levelNoDataLl.setVisibility(View.VISIBLE);
        }
        //获取章节目录列表
        getNodeInfoList();
        //获取练习做题情况
        getNodeQuestionNum();
    }

    /**
     * 获取章节目录
     */
    private void getNodeInfoList() {
        // Builds the chapter tree from a flat server list and hands it to the tree adapter. Nodes
        // whose levels value is 0 are the top-level entries, every node goes into allElements, and
        // elementMap indexes nodes by Element.getId(), so a repeated id keeps the last node. Tree
        // containers are cleared only on a successful response, so a failed request leaves the
        // previous tree data in place.
        new HttpImpl().getNodeInfoList(mMaterialId, subjectId, new HttpInterface() {
            @Override
            public void success(String result) {
                mNodeInfoListBean = new Gson().fromJson(result, NodeInfoListBean.class);
                if (mNodeInfoListBean != null && mNodeInfoListBean.getMeta() != null
                        && mNodeInfoListBean.getMeta().isSuccess() &&
                        mNodeInfoListBean.getData() != null) {
                    if (firstTitleBeans == null) {
                        firstTitleBeans = new ArrayList<>();
                    } else {
                        firstTitleBeans.clear();
                    }
                    if (allElements == null) {
                        allElements = new ArrayList<>();
                    } else {
                        allElements.clear();
                    }
                    if (elementMap == null) {
                        elementMap = new HashMap<>();
                    } else {
                        elementMap.clear();
                    }
                    for (NodeInfoListBean.DataBean item : mNodeInfoListBean.getData()) {
                        // Each element also carries the textbook id, exercise status and lv, the
                        // count of levels the chapter unlocks.
                        Element ele = new Element(item.getNodeName(), item.getLevels(), item.getNodeId(), item.getPerNodeId(), item.getId(), item.getHasChildren() == 1, false, null);
                        ele.settId(item.getId());
                        ele.setBookId(mMaterialId);
                        ele.setExerciseStatus(item.getExerciseStatus());
                        ele.setLv(item.getLv());
                        if (item.getLevels() == 0) {
                            firstTitleBeans.add(ele);
                        }
                        allElements.add(ele);
                        elementMap.put(ele.getId(), ele);
                        // When the stored chapter id matches a node, that chapter is reselected
                        // and its levels unlocked; the loop does not stop, so the last matching
                        // node wins.
                        if (!SharePreferenceUtil.getChapterId().equals("") && SharePreferenceUtil.getChapterId().equals(ele.getId())) {
                            nodeId36 = ele.gettId();
                            nodeId = ele.getId();
                            updateLevelList(ele.getLv());
                        }
                    }
                    if (mChapterTreeAdapter != null && chapterListLv != null) {
                        mChapterTreeAdapter.setData(firstTitleBeans, elementMap, allElements, 1, chapterListLv);
                    }
                } else {
                    ToastUtil.showText(UiUtil.getString(R.string.get_chapter_list_fail));
                }
                // Runs after both success and failure; the failure paths pass the field from the
                // last parse, so the tree's visibility then follows the previous response.
                setNoDataViewVisibility(mNodeInfoListBean);
            }

            @Override
            public void fail(String failMsg) {
                ToastUtil.showText(UiUtil.getString(R.string.get_chapter_list_fail));
                setNoDataViewVisibility(mNodeInfoListBean);
            }

            @Override
            public void netError() {
                ToastUtil.showText(UiUtil.getString(R.string.get_chapter_list_fail));
                setNoDataViewVisibility(mNodeInfoListBean);
            }
        });
    }

    /**
     * 设置章节目录停留页面
     *
     * @param nodeInfoListBean
     */
    private void setNoDataViewVisibility(NodeInfoListBean nodeInfoListBean) {
        if (nodeInfoListBean == null || nodeInfoListBean.getData() == null || nodeInfoListBean.getData().size() <= 0) {
            if (chapterTreeNoDataLl != null) {
                chapterTreeNoDataLl.setVisibility(View.VISIBLE);
            }
            if (chapterListLv != null) {
                chapterListLv.setVisibility(View.GONE);
            }
            clearLevelList();
        } else {
            if (chapterListLv != null) {
                chapterListLv.setVisibility(View.VISIBLE);
            }
            if (chapterTreeNoDataLl != null) {
                chapterTreeNoDataLl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化闯关等级列表
     */
    private void initLevelList() {
        if (mLevelList == null) {
            mLevelList = new ArrayList<>();
        } else {
            mLevelList.clear();
        }
        SyncPracticeLevelListBean levelListBean;
        for (int i = 0; i < 3; i++) {
            levelListBean = new SyncPracticeLevelListBean();
            levelListBean.setLevelId((i + 1));
            levelListBean.setLevelName(levelStr[i]);
            levelListBean.setUnlock(false);
            mLevelList.add(levelListBean);
        }
    }

    /**
     * 更新闯关等级列表
     */
    private void updateLevelList(int usableLevelNum) {
        if (mLevelList == null || mLevelList.size() != 3) {
            initLevelList();
        }
        for (int i = 0; i < mLevelList.size(); i++) {
            if (i < usableLevelNum) {
                mLevelList.get(i).setUnlock(true);
            } else {
                mLevelList.get(i).setUnlock(false);
            }
        }
        if (mLevelList.size() > 0) {
            if (syncPracticeLevelGv != null) {
                syncPracticeLevelGv.setVisibility(View.VISIBLE);
            }
            if (levelNoDataLl != null) {
                levelNoDataLl.setVisibility(View.GONE);
            }
        } else {
            if (syncPracticeLevelGv != null) {
                syncPracticeLevelGv.setVisibility(View.GONE);
            }
            if (levelNoDataLl != null) {
                levelNoDataLl.setVisibility(View.VISIBLE);
            }
        }
        // The adapter may be missing if this runs before initView, so it is created here with the
        // same list and listener.
        if (mLevelListAdapter == null) {
            mLevelListAdapter = new SyncPracticeLevelListAdapter(getActivity(), mLevelList);
            mLevelListAdapter.setOnLevelItemClickListener(this);
            if (syncPracticeLevelGv != null) {
                syncPracticeLevelGv.setAdapter(mLevelListAdapter);
            }
        } else {
            mLevelListAdapter.setLevelListBeanList(mLevelList);
        }
    }

    /**
     * 获取已完成做题数量
     */
    private void getNodeQuestionNum() {
        // Loads practice progress for the current textbook and subject into the two counters.
        new HttpImpl().getNodeQuestionNum(mMaterialId, subjectId, new HttpInterface() {
            @Override
            public void success(String result) {
                NodeQuestionNumBean mNodeQuestionNumBean = new Gson().fromJson(result, NodeQuestionNumBean.class);
                if (mNodeQuestionNumBean != null && mNodeQuestionNumBean.getMeta() != null
                        && mNodeQuestionNumBean.getMeta().isSuccess() &&
                        mNodeQuestionNumBean.getData() != null) {
                    if (alreadyPracticeUnitTv != null) {
                        // The unit counter is formatted from the string resource with two values,
                        // the practiced node count and the node total.
                        alreadyPracticeUnitTv.setText(String.format(UiUtil.getString(R.string.current_sort_topic_num),
                                mNodeQuestionNumBean.getData().getNodeNum(),
                                mNodeQuestionNumBean.getData().getNodeTotle()));
                    }
                    if (alreadyAnswerCountTv != null) {
                        alreadyAnswerCountTv.setText(mNodeQuestionNumBean.getData().getQuestionNum());
                    }
                } else {
                    // An unusable response resets the counters to zero units and a dash for the
                    // answer count.
                    if (alreadyPracticeUnitTv != null) {
                        alreadyPracticeUnitTv.setText(String.format(UiUtil.getString(R.string.current_sort_topic_num), "0", "0"));
                    }
                    if (alreadyAnswerCountTv != null) {
                        alreadyAnswerCountTv.setText("--");
                    }
                }
            }

            // Request failures and network errors leave the counters showing their previous
            // values.
            @Override
            public void fail(String failMsg) {

            }

            @Override
            public void netError() {

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields are null, which is why the HTTP callbacks check
        // each view before using it.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static reference is cleared only if it still points to this fragment, so a newer
        // instance stored by getInstance is not dropped.
        if (instance == this) {
            instance = null;
        }
    }
}
