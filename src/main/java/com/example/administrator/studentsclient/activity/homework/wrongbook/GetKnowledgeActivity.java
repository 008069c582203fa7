/*
 * Lets the user pick one knowledge point for a subject from a tree list and returns it to the
 * caller. onCreate binds the views, attaches an empty tree adapter and loads the full tree for the
 * subjectId taken from the launching intent. The search control either reloads that full tree or
 * loads a filtered tree for the typed text. Both loads rebuild the element lists and hand them to
 * the adapter, whose listener records the last clicked name and id. Submit sends those back as
 * result extras and closes the activity.
 */
package com.example.administrator.studentsclient.activity.homework.wrongbook;

import android.content.Intent;
import android.os.Bundle;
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
import com.example.administrator.studentsclient.bean.homework.wrongtopic.ClassTestTreeBean;
import com.example.administrator.studentsclient.http.HttpCallback;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.ui.view.treeview.treeview.Element;
import com.example.administrator.studentsclient.ui.view.treeview.treeview.TreeBlueAdapter;
import com.example.administrator.studentsclient.ui.view.treeview.treeview.TreeViewItemClickListener;
import com.example.administrator.studentsclient.utils.ToastUtil;

import java.util.ArrayList;

public class GetKnowledgeActivity extends BaseActivity {

    @BindView(R.id.back_TextView)
    TextView backTextView;
    @BindView(R.id.search_ImageView)
    ImageView searchImageView;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.submit_TextView)
    TextView submitTextView;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;

    /**
     * Created once in onCreate; every successful load swaps its contents through setData instead
     * of building a new adapter.
     */
    private TreeBlueAdapter treeBlueAdapter;
    private ClassTestTreeBean classTestTreeBean;

    /**
     * Holds only the level-0 elements of the latest successful response.
     */
    private ArrayList<Element> fristTitleBeans;
    /**
     * Holds every element of the latest successful response, level-0 ones included.
     */
    private ArrayList<Element> allElements;
    /**
     * knowledgeName and knowledgeId are written only by onTreeContentClick, so they stay null
     * until a content click and are not cleared by a reload or search.
     */
    private String knowledgeName;
    private String knowledgeId;
    /**
     * Read once in initData and reused by the search request.
     */
    private int subjectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_knowledge);
        ButterKnife.bind(this);
        // Both lists are non-null before any response arrives; each successful response replaces
        // them with new lists.
        allElements = new ArrayList<Element>();
        fristTitleBeans = new ArrayList<Element>();
        treeBlueAdapter = new TreeBlueAdapter(this);
        listView.setAdapter(treeBlueAdapter);
        initData();
    }

    private void initData() {
        // Falls back to 0 when the intent carries no subjectId extra.
        subjectId = getIntent().getIntExtra("subjectId", 0);
        // Only onSuccess is overridden here, so a request that does not reach it leaves the list
        // showing whatever it held before.
        HttpImpl.getKnowledge(subjectId, new HttpCallback() {

            @Override
            public void onSuccess(String data) {
                // gson is not declared in this class, so it is inherited from BaseActivity.
                classTestTreeBean = gson.fromJson(data, ClassTestTreeBean.class);
                if (classTestTreeBean.getMeta().isSuccess()) {
                    fristTitleBeans = new ArrayList<Element>();
                    allElements = new ArrayList<Element>();
                    // The null check sits in the loop condition, so null data runs zero
                    // iterations, gives empty lists and leads to the no-data view below.
                    for (int i = 0; classTestTreeBean.getData() != null && i < classTestTreeBean.getData().size(); i++) {
                        ClassTestTreeBean.DataBean dataBean = classTestTreeBean.getData().get(i);
                        // Every element gets the same constant "0" and false in those positions;
                        // only the name, level, ids and child flag come from the response.
                        Element element = new Element(dataBean.getName(), dataBean.getLevel(),
                                dataBean.getId(), dataBean.getpId(),
                                "0", dataBean.isHasChildren(),
                                false, dataBean.getRecordId());
                        // Example: items with levels 0, 1, 0 give two entries in fristTitleBeans
                        // and three in allElements.
                        if (dataBean.getLevel() == 0) {
                            //一级标题的名称
                            fristTitleBeans.add(element);
                        }
                        allElements.add(element);
                    }
                    //把所有的title的内容和一级标题的children放到adapter中
                    treeBlueAdapter.setData(fristTitleBeans, allElements, fristTitleBeans,
                            1);//布局划分的级数
                    // The listener is set again on every load; content clicks overwrite the stored
                    // selection, and item clicks pass the adapter and row position to
                    // TreeViewItemClickListener.onAddImgClick.
                    treeBlueAdapter.setOnTreeViewListener(new TreeBlueAdapter.OnTreeViewListener() {
                        @Override
                        public void onTreeContentClick(Element element, int type) {
                            knowledgeName = element.getContentText();
                            knowledgeId = element.getId();
                        }

                        @Override
                        public void onTreeItemClick(int position) {
                            TreeViewItemClickListener.onAddImgClick(treeBlueAdapter, position);
                        }
                    });
                    // Visibility follows the raw response size, so a response holding only
                    // non-level-0 items still hides the no-data view.
                    if (classTestTreeBean.getData() != null &&
                            classTestTreeBean.getData().size() > 0) {
                        noDataLl.setVisibility(View.GONE);
                    } else {
                        noDataLl.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtil.showText(getString(R.string.System_is_abnormal));
                }
            }
        });
    }


    /**
     * search_rl is a container id bound only for clicks; it is not one of the fields above.
     */
    @OnClick({R.id.back_TextView, R.id.submit_TextView, R.id.search_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_TextView:
                finish();
                break;
            case R.id.search_rl:
                // The text is trimmed first, so a whitespace-only query counts as empty and
                // reloads the full tree through initData.
                if ("".equals(editText.getText().toString().trim())) {
                    initData();
                } else {
                    // The trimmed text is the search term; the success path rebuilds the lists and
                    // listener the same way initData does.
                    HttpImpl.getLikeKnowledge(subjectId, editText.getText().toString().trim(), new HttpCallback() {
                        @Override
                        public void onSuccess(String data) {
                            classTestTreeBean = gson.fromJson(data, ClassTestTreeBean.class);
                            // Unlike initData, this path shows no toast when meta reports failure.
                            if (classTestTreeBean.getMeta().isSuccess()) {
                                fristTitleBeans = new ArrayList<Element>();
                                allElements = new ArrayList<Element>();
                                for (int i = 0; classTestTreeBean.getData() != null && i < classTestTreeBean.getData().size(); i++) {
                                    ClassTestTreeBean.DataBean dataBean = classTestTreeBean.getData().get(i);
                                    Element element = new Element(dataBean.getName(), dataBean.getLevel(),
                                            dataBean.getId(), dataBean.getpId(),
                                            "0", dataBean.isHasChildren(),
                                            false, dataBean.getRecordId());
                                    if (dataBean.getLevel() == 0) {
                                        //一级标题的名称
                                        fristTitleBeans.add(element);
                                    }
                                    allElements.add(element);
                                }
                                //把所有的title的内容和一级标题的children放到adapter中
                                treeBlueAdapter.setData(fristTitleBeans, allElements, fristTitleBeans,
                                        1);//布局划分的级数
                                // Replaces the listener with one holding the same logic, so a
                                // later content click in the filtered tree updates the stored
                                // selection.
                                treeBlueAdapter.setOnTreeViewListener(new TreeBlueAdapter.OnTreeViewListener() {
                                    @Override
                                    public void onTreeContentClick(Element element, int type) {
                                        knowledgeName = element.getContentText();
                                        knowledgeId = element.getId();
                                    }

                                    @Override
                                    public void onTreeItemClick(int position) {
                                        TreeViewItemClickListener.onAddImgClick(treeBlueAdapter, position);
                                    }
                                });
                                // As in initData, the check counts all returned items, not just
                                // level-0 ones.
                                if (classTestTreeBean.getData() != null &&
                                        classTestTreeBean.getData().size() > 0) {
                                    noDataLl.setVisibility(View.GONE);
                                } else {
                                    noDataLl.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
                }
                break;
            case R.id.submit_TextView:
                // Both extras are null when no content row was clicked since the activity started.
                Intent intent = new Intent();
                intent.putExtra("knowledgeName", knowledgeName);
                intent.putExtra("knowledgeId", knowledgeId);
                // The extras are returned under RESULT_CANCELED, the result code the caller
                // receives.
                setResult(RESULT_CANCELED, intent);
                finish();
                break;
        }
    }
}
