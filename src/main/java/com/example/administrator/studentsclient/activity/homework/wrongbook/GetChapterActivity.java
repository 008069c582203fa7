/*
 * Lets a student pick one chapter node from either a textbook's chapter tree or a supplementary
 * question bank's tree, and hands the choice back to the activity that opened it. On creation it
 * reads subjectId from the intent, fetches the student's textbooks, fills the segment tabs with
 * their names and loads the first book's tree; picking a tab loads that book, and the adjunct
 * button opens a popup whose choice loads a supplementary tree. Every load and keyword search
 * parses a JSON node list into Element objects, hands roots and all nodes to the shared adapter
 * and re-registers a listener whose content click stores chapterName and chapterId. searchWhat and
 * treeFlag record which source is active, and submit packs the chosen chapter, treeFlag and
 * textBookId into the result before finishing.
 */
package com.example.administrator.studentsclient.activity.homework.wrongbook;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.ClassTestGetTextBookInfoBean;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.ClassTestTreeBean;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.TeacherPopBean;
import com.example.administrator.studentsclient.http.HttpCallback;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.ui.view.homework.wrongtopic.ShowBookPopupWindow;
import com.example.administrator.studentsclient.ui.view.treeview.treeview.Element;
import com.example.administrator.studentsclient.ui.view.treeview.treeview.TreeBlueAdapter;
import com.example.administrator.studentsclient.ui.view.treeview.treeview.TreeViewItemClickListener;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.tablayout.lib.SegmentTabLayout;
import com.example.tablayout.lib.listener.OnTabSelectListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 教材下的章节
 */
public class GetChapterActivity extends BaseActivity {

    @BindView(R.id.back_TextView)
    TextView backTextView;
    @BindView(R.id.submit_TextView)
    TextView submitTextView;
    @BindView(R.id.adjunct_TextView)
    TextView adjunctTextView;
    @BindView(R.id.search_ImageView)
    ImageView searchImageView;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.teaching_material_stl)
    SegmentTabLayout teachingMaterialStl;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;
    /**
     * Created once in onCreate and reused; each tree load or search calls setData on it and
     * replaces its listener rather than building a new adapter.
     */
    private TreeBlueAdapter treeBlueAdapter;
    /**
     * Holds the most recently parsed tree response, overwritten by each load or search;
     * setNoDataViewVisibility reads it to decide between the list and the no-data view.
     */
    private ClassTestTreeBean classTestTreeBean;
    //树的标题List
    private ArrayList<Element> fristTitleBeans;
    //所有的树节点集合
    private ArrayList<Element> allElements;
    //教材名List
    private List<TeacherPopBean> teacherPopBeans;

    /**
     * chapterName and chapterId are set only by a content click in the tree and are reset to null
     * whenever another book is chosen; textBookId is the active book that the search button
     * queries against.
     */
    private String chapterName, chapterId, textBookId;
    private int subjectId;
    private int treeFlag;//"tree标示","教材章节：3","拓展题库：2"
    /**
     * Shown by getTextBookInfo and getTextBookTreeData and cancelled either by the tree response,
     * by its failure, or by the empty-list branch of the textbook request.
     */
    private LoadingDialog loadingDialog;
    //搜索类型判断，初始值为0，是没点击教材也没点击拓展题库，
    // 1时是选中了教材按钮，2时是选中了拓展题库按钮根据点击选项修改对应值
    private int searchWhat = 0;
    //教材章节的点击监听
    private OnTabSelectListener teachingMaterialOnCheckedChangeListener = new OnTabSelectListener() {


        @Override
        public void onTabSelect(int position) {
            // The tabs are built from teacherPopBeans in the same order, so a tab position is the
            // list index; with three books, position 2 selects the third book's id. The bounds
            // check guards against a tab firing before the list is filled.
            if (teacherPopBeans != null && position < teacherPopBeans.size()) {
                textBookId = teacherPopBeans.get(position).getId();
                if (!TextUtils.isEmpty(textBookId)) {
                    // Clearing the previous selection keeps submit from returning a chapter that
                    // belongs to the book just left.
                    chapterName = null;
                    chapterId = null;
                    getTextBookTreeData(textBookId);
                    // Marks the textbook source so the search button queries textbook nodes, and
                    // treeFlag 3 is what submit reports for this source.
                    searchWhat = 1;
                    treeFlag = 3;
                }
            }
        }

        @Override
        public void onTabReselect(int position) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_chapter);
        // Views must be bound before initData and getTextBookInfo touch them, and initData must
        // run first because the textbook request is sent with subjectId.
        ButterKnife.bind(this);
        allElements = new ArrayList<>();
        fristTitleBeans = new ArrayList<>();
        treeBlueAdapter = new TreeBlueAdapter(this);
        teacherPopBeans = new ArrayList<>();
        loadingDialog = new LoadingDialog(this, getString(R.string.loading_now), true);
        initData();
        // The request is issued before the adapter and tab listener are attached; the tab titles
        // themselves are filled in later by its response.
        getTextBookInfo();
        listView.setAdapter(treeBlueAdapter);
        teachingMaterialStl.setOnTabSelectListener(teachingMaterialOnCheckedChangeListener);
    }

    private void initData() {
        // Falls back to 0 when the caller passed no subjectId, and that 0 is then sent with the
        // textbook request.
        subjectId = getIntent().getIntExtra("subjectId", 0);
    }

    @OnClick({R.id.back_TextView, R.id.submit_TextView, R.id.adjunct_TextView, R.id.chapter_search_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_TextView:
                finish();
                break;
            case R.id.submit_TextView:
                Intent intent = new Intent();
                intent.putExtra("chapterName", chapterName);
                intent.putExtra("chapterId", chapterId);
                intent.putExtra("treeFlag", treeFlag);
                intent.putExtra("textBookId", textBookId);
                // Result code 0 is the platform's RESULT_CANCELED value, so the caller has to read
                // the extras rather than test the code. chapterName and chapterId stay null if no
                // node was tapped, and they are cleared when the user switches to another book.
                setResult(0, intent);
                finish();
                break;
            case R.id.adjunct_TextView:
                // The callback runs when a supplementary book is chosen: it clears the chapter
                // selection, loads that book's tree, switches searchWhat and treeFlag to 2 and
                // turns the adjunct label blue.
                ShowBookPopupWindow showBookPopupWindow = new ShowBookPopupWindow(this, 2, subjectId, new ShowBookPopupWindow.SelectRefenenceBookCallBack() {
                    @Override
                    public void selectRefenenceBook(TeacherPopBean teacherPopBean) {
                        textBookId = teacherPopBean.getId();
                        chapterName = null;
                        chapterId = null;
                        getRefenenceBookTreeData(teacherPopBean.getId());
                        searchWhat = 2;
                        adjunctTextView.setTextColor(getResources().getColor(R.color.t_blue));
                        treeFlag = 2;
                    }
                });
                showBookPopupWindow.showPopWindow();
                break;
            case R.id.chapter_search_rl:
                // searchWhat 0 means no source has been loaded yet, so there is nothing to search
                // and only a toast is shown.
                if (searchWhat == 0) {
                    ToastUtil.showText(getString(R.string.Please_select_the_reference_or_teaching_materials));
                } else {
                    //查询到教材
                    if (searchWhat == 1) {
                        // An empty or blank keyword reloads the whole textbook tree instead of
                        // sending an empty fuzzy query.
                        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                            getTextBookTreeData(textBookId);
                        } else {
                            HttpImpl.selectLikeTextBookNode(textBookId, editText.getText().toString().trim(), new HttpCallback() {
                                @Override
                                public void onSuccess(String s) {
                                    // A matching result replaces the displayed tree the same way a
                                    // full load does. When the result is empty only a toast
                                    // appears; the adapter is given no new data and the list and
                                    // no-data views keep their current visibility.
                                    classTestTreeBean = gson.fromJson(s, ClassTestTreeBean.class);
                                    if (classTestTreeBean.getMeta().isSuccess()) {
                                        fristTitleBeans = new ArrayList<>();
                                        allElements = new ArrayList<>();
                                        if (classTestTreeBean.getData() != null && classTestTreeBean.getData().size() > 0) {
                                            for (int i = 0; i < classTestTreeBean.getData().size(); i++) {
                                                ClassTestTreeBean.DataBean dataBean = classTestTreeBean.getData().get(i);
                                                // Each node keeps its name, level, id, parent id,
                                                // tId, child flag and record id; nodes at level 0
                                                // also go into the root list.
                                                Element element = new Element(dataBean.getName(), dataBean.getLevel(),
                                                        dataBean.getId(), dataBean.getpId(), dataBean.gettId(), dataBean.isHasChildren(),
                                                        false, dataBean.getRecordId());
                                                if (dataBean.getLevel() == 0) {
                                                    fristTitleBeans.add(element);
                                                }
                                                allElements.add(element);
                                            }
                                            // With nodes A at level 0, A1 at level 1 and B at
                                            // level 0, the root list is [A, B] and the full list
                                            // is [A, A1, B].
                                            treeBlueAdapter.setData(fristTitleBeans, allElements, fristTitleBeans, 1);
                                            treeBlueAdapter.setOnTreeViewListener(new TreeBlueAdapter.OnTreeViewListener() {
                                                @Override
                                                public void onTreeItemClick(int position) {
                                                    // Item clicks are passed to onAddImgClick together
                                                    // with the adapter and the clicked position.
                                                    TreeViewItemClickListener.onAddImgClick(treeBlueAdapter, position);
                                                }

                                                @Override
                                                public void onTreeContentClick(Element element, int type) {
                                                    // The last node tapped wins; these two fields are
                                                    // what submit returns.
                                                    chapterName = element.getContentText();
                                                    chapterId = element.getId();
                                                }
                                            });
                                        } else {
                                            ToastUtil.showText(getString(R.string.No_texts_retrieved));
                                        }
                                    } else {
                                        ToastUtil.showText(getString(R.string.System_is_abnormal));
                                    }
                                }
                            });
                        }
                    } else if (searchWhat == 2) {//查询到拓展题库
                        // For the supplementary source the keyword is sent as typed after
                        // trimming, even when it is empty, with no fallback to a full reload.
                        HttpImpl.getLikeSupplementaryInfo(textBookId, editText.getText().toString().trim(), new HttpCallback() {
                            @Override
                            public void onSuccess(String s) {
                                // Parsing and rendering follow the textbook search exactly,
                                // including the toast-only handling of an empty result.
                                classTestTreeBean = gson.fromJson(s, ClassTestTreeBean.class);
                                if (classTestTreeBean.getMeta().isSuccess()) {
                                    fristTitleBeans = new ArrayList<>();
                                    allElements = new ArrayList<>();
                                    if (classTestTreeBean.getData() != null && classTestTreeBean.getData().size() > 0) {
                                        for (int i = 0; i < classTestTreeBean.getData().size(); i++) {
                                            ClassTestTreeBean.DataBean dataBean = classTestTreeBean.getData().get(i);
                                            Element element = new Element(dataBean.getName(), dataBean.getLevel(),
                                                    dataBean.getId(), dataBean.getpId(), dataBean.gettId(), dataBean.isHasChildren(),
                                                    false, dataBean.getRecordId());
                                            if (dataBean.getLevel() == 0) {
                                                fristTitleBeans.add(element);
                                            }
                                            allElements.add(element);
                                        }
                                        treeBlueAdapter.setData(fristTitleBeans, allElements, fristTitleBeans, 1);
                                        treeBlueAdapter.setOnTreeViewListener(new TreeBlueAdapter.OnTreeViewListener() {
                                            @Override
                                            public void onTreeItemClick(int position) {
                                                TreeViewItemClickListener.onAddImgClick(treeBlueAdapter, position);
                                            }

                                            @Override
                                            public void onTreeContentClick(Element element, int type) {
                                                chapterName = element.getContentText();
                                                chapterId = element.getId();
                                            }
                                        });
                                    } else {
                                        ToastUtil.showText(getString(R.string.No_texts_retrieved));
                                    }
                                } else {
                                    ToastUtil.showText(getString(R.string.System_is_abnormal));
                                }
                            }
                        });

                    }
                }
                break;
        }
    }

    /**
     * 获取教材信息
     */
    private void getTextBookInfo() {
        // Opened here and left open on the success path until getTextBookTreeData's response
        // cancels it; the empty and failure paths cancel it directly.
        loadingDialog.showDialog();
        HttpImpl.getTextBookByStudentUid(subjectId, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                // The response, its meta and its data list are each checked for null, and an empty
                // book list is treated like a failure by showing the no-data view.
                final ClassTestGetTextBookInfoBean classTextBookInfoBean = new Gson().fromJson(response, ClassTestGetTextBookInfoBean.class);
                if (classTextBookInfoBean != null && classTextBookInfoBean.getMeta() != null && classTextBookInfoBean.getMeta().isSuccess()
                        && classTextBookInfoBean.getData() != null && classTextBookInfoBean.getData().size() > 0) {
                    if (teacherPopBeans == null) {
                        teacherPopBeans = new ArrayList<>();
                    }
                    // Clearing first means a repeated response replaces the book list instead of
                    // appending duplicate tabs.
                    teacherPopBeans.clear();
                    for (int i = 0; i < classTextBookInfoBean.getData().size(); i++) {
                        teacherPopBeans.add(new TeacherPopBean(classTextBookInfoBean.getData().get(i).getTextbookName(), classTextBookInfoBean.getData().get(i).getId()));//保存教材名和id
                    }
                    // The first book is loaded by default, which matches tab 0 of the segment
                    // layout built below.
                    textBookId = classTextBookInfoBean.getData().get(0).getId();
                    getTextBookTreeData(textBookId);
                    searchWhat = 1;
                    treeFlag = 3;
                    String[] mTitles = new String[teacherPopBeans.size()];
                    for (int i = 0; i < teacherPopBeans.size(); i++) {
                        mTitles[i] = teacherPopBeans.get(i).getName();
                    }
                    // Tab data is skipped if the activity is already finishing, so a late response
                    // does not update a closing screen.
                    if (!isFinishing()) {
                        teachingMaterialStl.setTabData(mTitles);
                    }
                } else {
                    loadingDialog.cancelDialog();
                    listView.setVisibility(View.GONE);
                    noDataLl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int code, String body) {
                // The list is hidden and the no-data view shown, since without books there is no
                // tree to display.
                super.onFailure(code, body);
                listView.setVisibility(View.GONE);
                noDataLl.setVisibility(View.VISIBLE);
                loadingDialog.cancelDialog();
            }
        });
    }

    /**
     * 获取教材树型数据
     */
    private void getTextBookTreeData(String textBookId) {
        // The dialog is shown only when not already visible, because on the initial path
        // getTextBookInfo has opened it already.
        if (loadingDialog != null) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.showDialog();
            }
        }
        HttpImpl.selectTextBookNode(textBookId, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                // A meta that is not successful yields only a toast, but the visibility step below
                // still reads this response.
                classTestTreeBean = gson.fromJson(response, ClassTestTreeBean.class);
                if (classTestTreeBean.getMeta().isSuccess()) {
                    fristTitleBeans = new ArrayList<>();
                    allElements = new ArrayList<>();
                    // The null check sits in the loop condition, so null data leaves both lists
                    // empty and the no-data view is shown.
                    for (int i = 0; classTestTreeBean.getData() != null && i < classTestTreeBean.getData().size(); i++) {
                        ClassTestTreeBean.DataBean dataBean = classTestTreeBean.getData().get(i);
                        Element element = new Element(dataBean.getName(), dataBean.getLevel(),
                                dataBean.getId(), dataBean.getpId(), dataBean.gettId(), dataBean.isHasChildren(),
                                false, dataBean.getRecordId());
                        if (dataBean.getLevel() == 0) {
                            fristTitleBeans.add(element);
                        }
                        allElements.add(element);
                    }
                    // The adapter receives the root list and the full node list, and the listener
                    // below is re-registered on every load.
                    treeBlueAdapter.setData(fristTitleBeans, allElements, fristTitleBeans, 1);
                    treeBlueAdapter.setOnTreeViewListener(new TreeBlueAdapter.OnTreeViewListener() {
                        @Override
                        public void onTreeItemClick(int position) {
                            TreeViewItemClickListener.onAddImgClick(treeBlueAdapter, position);
                        }

                        @Override
                        public void onTreeContentClick(Element element, int type) {
                            chapterName = element.getContentText();
                            chapterId = element.getId();
                        }
                    });
                } else {
                    ToastUtil.showText(getString(R.string.System_is_abnormal));
                }
                // The dialog is cancelled and visibility refreshed after either outcome of the
                // response.
                loadingDialog.cancelDialog();
                setNoDataViewVisibility();
            }

            @Override
            public void onFailure(int code, String body) {
                super.onFailure(code, body);
                loadingDialog.cancelDialog();
                // On failure classTestTreeBean still holds the previous response, so the list
                // keeps showing whatever tree was parsed last.
                setNoDataViewVisibility();
            }
        });
    }

    /**
     * 数据列表与无数据的LinearLayout显示隐藏
     */
    private void setNoDataViewVisibility() {
        // The list is visible only when the last parsed tree has at least one node; a null
        // response, null data or an empty list all show the no-data view.
        if (classTestTreeBean != null && classTestTreeBean.getData() != null && classTestTreeBean.getData().size() > 0) {
            listView.setVisibility(View.VISIBLE);
            noDataLl.setVisibility(View.GONE);
        } else {
            noDataLl.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }


    /**
     * 获取拓展题库树型数据
     */
    private void getRefenenceBookTreeData(String textBookId) {
        // Loads the full tree of a supplementary book picked in the popup; it takes the same
        // parsing path as the textbook tree but registers only a success handler.
        HttpImpl.getSupplementaryInfo(textBookId, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                classTestTreeBean = gson.fromJson(response, ClassTestTreeBean.class);
                // When meta is unsuccessful only a toast is shown, and the list, adapter and views
                // keep their previous state.
                if (classTestTreeBean.getMeta().isSuccess()) {
                    fristTitleBeans = new ArrayList<>();
                    allElements = new ArrayList<>();
                    for (int i = 0; classTestTreeBean.getData() != null && i < classTestTreeBean.getData().size(); i++) {
                        ClassTestTreeBean.DataBean dataBean = classTestTreeBean.getData().get(i);
                        Element element = new Element(dataBean.getName(), dataBean.getLevel(),
                                dataBean.getId(), dataBean.getpId(), dataBean.gettId(), dataBean.isHasChildren(),
                                false, dataBean.getRecordId());
                        if (dataBean.getLevel() == 0) {
                            fristTitleBeans.add(element);
                        }
                        allElements.add(element);
                    }
                    // The same adapter instance is reused, so the textbook tree is replaced by the
                    // supplementary tree in the same list.
                    treeBlueAdapter.setData(fristTitleBeans, allElements, fristTitleBeans, 1);
                    treeBlueAdapter.setOnTreeViewListener(new TreeBlueAdapter.OnTreeViewListener() {
                        @Override
                        public void onTreeItemClick(int position) {
                            TreeViewItemClickListener.onAddImgClick(treeBlueAdapter, position);
                        }

                        @Override
                        public void onTreeContentClick(Element element, int type) {
                            // Selecting here fills the same fields as the textbook tree, and
                            // submit tells the two sources apart by treeFlag 2.
                            chapterName = element.getContentText();
                            chapterId = element.getId();
                        }
                    });
                    // This path toggles the list and the no-data view and uses no loading dialog.
                    if (classTestTreeBean.getData() != null && classTestTreeBean.getData().size() > 0) {
                        // With at least one node the tree list is shown; a null or empty data list
                        // shows the no-data view instead.
                        listView.setVisibility(View.VISIBLE);
                        noDataLl.setVisibility(View.GONE);
                    } else {
                        listView.setVisibility(View.GONE);
                        noDataLl.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtil.showText(getString(R.string.System_is_abnormal));
                }
            }
        });
    }
}
