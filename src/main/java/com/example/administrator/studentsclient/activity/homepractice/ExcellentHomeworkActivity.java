/*
 * Shows a paged list of excellent homework, filtered by subject, beside a grid of the excellent
 * students for the selected homework; tapping a student opens a detail screen. onCreate starts two
 * independent requests: one for the subject list and one for the first page of homework. A
 * refreshing load (refresh true) replaces the list, selects item 0 and chains into
 * getExcellentStudent, while a load-more appends to the list. homeworkId, homeworkType and
 * selectedSubjectId hold the current selection and feed both the student request and the detail
 * intent. One LoadingDialog is shared across requests: a load shows it, and the step that ends the
 * load closes it.
 */
package com.example.administrator.studentsclient.activity.homepractice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.activity.homework.excellenthomework.ExcellentHomeworkChildActivity;
import com.example.administrator.studentsclient.adapter.homepractice.GoodWorkListAdapter;
import com.example.administrator.studentsclient.adapter.homework.excellenthomework.StudentAdapter;
import com.example.administrator.studentsclient.bean.common.GetNotDoneTaskBean;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.GoodHomeworkBean;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.GoodHomeworkStudentBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopSubjectWindow;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 作业精选详情
 */
public class ExcellentHomeworkActivity extends BaseActivity implements AdapterView.OnItemClickListener, StudentAdapter.OnExcellentStudentItemClickListener {

    @BindView(R.id.homework_list_lv)
    ListView mHomeworkListLv;
    @BindView(R.id.chose_subject_tv)
    TextView choseSubjectTv;
    @BindView(R.id.homework_student_list_gv)
    GridView mStudentListGv;
    @BindView(R.id.refresh_excellent_work_srl)
    SmartRefreshLayout refreshExcellentWorkSrl;
    @BindView(R.id.no_data_ll)
    LinearLayout noExcellentWorkLl;
    @BindView(R.id.refresh_excellent_student_srl)
    SmartRefreshLayout refreshExcellentStudentSrl;
    @BindView(R.id.excellent_student_no_data_rl)
    RelativeLayout noExcellentStudentRl;

    /**
     * Besides listing the rows, the adapter keeps the selected position, which
     * onExcellentStudentItemClick reads back to find the score setting flag.
     */
    private GoodWorkListAdapter excellentWorkAdapter;
    /**
     * Collects pages in order; only refreshing loads and failed requests clear it, so page 2 is
     * appended after page 1.
     */
    private List<GoodHomeworkBean.DataBean.ExcellenceEntityLstBean> excellentWorkList;
    private List<GoodHomeworkStudentBean.DataBean> studentList;
    private StudentAdapter studentAdapter;
    private String homeworkId;
    /**
     * Sent with every list request; it starts at 0 and changes only through the subject popup.
     */
    private int subjectId = 0;
    private ShowPopSubjectWindow showPopSubjectWindow;
    /**
     * Starts empty and is replaced only when the subject request succeeds; the popup reads it when
     * it is opened.
     */
    private List<SubjectBean.DataBean> mSubjectBeanList;
    public LoadingDialog dialog;
    /**
     * 1-based page sent with the list request; it is reset to 1 before each refreshing load and
     * incremented before each load-more.
     */
    private int pageNum = 1;
    /**
     * Together with homeworkId these describe the selected homework; both the refresh path and
     * onItemClick set all three together.
     */
    private int homeworkType, selectedSubjectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excellent_homework);
        ButterKnife.bind(this);
        excellentWorkList = new ArrayList<>();
        studentList = new ArrayList<>();
        mSubjectBeanList = new ArrayList<>();
        initView();
        // The two requests do not depend on each other, because the popup reads the subject list
        // only when it is opened.
        getSubjectList();
        pageNum = 1;
        getExcellentWorkList(true);

    }

    private void initView() {
        choseSubjectTv.setText(UiUtil.getString(R.string.all));
        // The dialog must exist before the first request, since getExcellentWorkList calls
        // showDialog on it without a null check.
        dialog = new LoadingDialog(this, getString(R.string.loading_now), true);
        refreshExcellentWorkSrl.setRefreshHeader(new MaterialHeader(this));
        refreshExcellentWorkSrl.setRefreshFooter(new ClassicsFooter(this));
        // With these two settings, load-more fires only on an explicit pull-up, and never while
        // the list is shorter than the screen.
        refreshExcellentWorkSrl.setEnableAutoLoadmore(false);
        refreshExcellentWorkSrl.setEnableLoadmoreWhenContentNotFull(false);
        refreshExcellentWorkSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                getExcellentWorkList(true);
            }
        });
        refreshExcellentWorkSrl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: after page 1 has loaded, a pull-up sets pageNum to 2 and requests page
                // 2, whose items are appended.
                pageNum++;
                getExcellentWorkList(false);
            }
        });
        excellentWorkAdapter = new GoodWorkListAdapter(this, excellentWorkList);
        mHomeworkListLv.setAdapter(excellentWorkAdapter);
        mHomeworkListLv.setOnItemClickListener(this);
        refreshExcellentStudentSrl.setRefreshHeader(new MaterialHeader(this));
        // The student grid has no paging, so a pull only fetches the students of the current
        // homeworkId again.
        refreshExcellentStudentSrl.setEnableLoadmore(false);
        refreshExcellentStudentSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getExcellentStudent();
            }
        });
        studentAdapter = new StudentAdapter(ExcellentHomeworkActivity.this, studentList);
        mStudentListGv.setAdapter(studentAdapter);
        studentAdapter.setOnExcellentStudentItemClickListener(this);

    }


    @OnClick({R.id.back_tv, R.id.chose_subject_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.chose_subject_tv:
                // The popup is built again on every click, so it picks up a subject list that
                // arrived after an earlier click.
                showPopSubjectWindow = new ShowPopSubjectWindow(ExcellentHomeworkActivity.this,
                        mSubjectBeanList, new ShowPopSubjectWindow.OnSelectSubject() {
                    @Override
                    public void onSelectSubject(int subject, String subjectName) {
                        // Selecting one subject and selecting all subjects take the same steps:
                        // store the id, go back to page 1, and reload with refresh true so the
                        // first item of the new list becomes selected.
                        subjectId = subject;
                        pageNum = 1;
                        getExcellentWorkList(true);
                        choseSubjectTv.setText(subjectName);
                        showPopSubjectWindow.canclePopUpWindow();
                    }
                }, new ShowPopSubjectWindow.OnAllSubject() {
                    @Override
                    public void onAllSubject(int subject, String subjectName) {
                        subjectId = subject;
                        pageNum = 1;
                        getExcellentWorkList(true);
                        choseSubjectTv.setText(subjectName);
                        showPopSubjectWindow.canclePopUpWindow();
                    }
                });
                showPopSubjectWindow.showPopupWindow(view);
                break;
        }
    }

    /**
     * 获取优秀作业列表
     *
     * @param refresh true 时从第一页重新加载并选中第一项
     */
    private void getExcellentWorkList(final boolean refresh) {
        // On a refreshing load that returns data, success leaves this dialog open, and
        // getExcellentStudent closes it when the student request ends.
        dialog.showDialog();
        new HttpImpl().getGoodHomeWork(new HttpInterface() {
            @Override
            public void success(String json) {
                final GoodHomeworkBean listBean = new Gson().fromJson(json, GoodHomeworkBean.class);
                // Only the first data entry is read; a response counts as data only if meta
                // reports success and that entry's excellence list is non-empty.
                if (listBean != null && listBean.getMeta() != null &&
                        listBean.getMeta().isSuccess() && listBean.getData() != null &&
                        listBean.getData().size() > 0 && listBean.getData().get(0).getExcellenceEntityLst() != null
                        && listBean.getData().get(0).getExcellenceEntityLst().size() > 0) {
                    if (refresh == true) {
                        // The ids are stored before getExcellentStudent runs because that request
                        // sends homeworkId.
                        GoodHomeworkBean.DataBean.ExcellenceEntityLstBean oneWorkBean = listBean.getData()
                                .get(0).getExcellenceEntityLst().get(0);
                        homeworkId = oneWorkBean.getHomeworkId();
                        homeworkType = oneWorkBean.getHomeworkType();
                        selectedSubjectId = oneWorkBean.getSubjectId();
                        getExcellentStudent();
                        excellentWorkAdapter.setSelectedPosition(0);
                        if (excellentWorkList == null) {
                            excellentWorkList = new ArrayList<>();
                        } else {
                            excellentWorkList.clear();
                        }
                    } else {
                        // A load-more starts no student request, so the dialog is closed here.
                        closeDialog();
                    }
                    // Example: a refresh clears the list and then adds page 1; a load-more keeps
                    // page 1 and adds page 2 after it.
                    excellentWorkList.addAll(listBean.getData().get(0).getExcellenceEntityLst());
                    excellentWorkAdapter.setExcellentWorkList(excellentWorkList);
                } else {
                    // An empty or failed answer on a refresh empties both the work list and the
                    // student list; on a load-more, the items already shown stay.
                    if (refresh == true) {
                        clearExcellentStudents();
                    }
                    closeDialog();
                }
                setNoDataView();
                // unbind in the binding class sets the bound views to null, so callbacks check
                // them before use.
                if (refreshExcellentWorkSrl != null) {
                    refreshExcellentWorkSrl.finishLoadmore();
                    refreshExcellentWorkSrl.finishRefresh(false);
                }
            }

            @Override
            public void fail(String data) {
                // On a request failure or a network error, both lists are emptied, both
                // placeholders are shown, both pull gestures are ended and the dialog is closed.
                clearExcellentStudents();
                setNoDataView();
                setStudentNoDataView();
                smartRefreshLayoutSetting();
                closeDialog();
            }

            @Override
            public void netError() {
                clearExcellentStudents();
                setNoDataView();
                setStudentNoDataView();
                smartRefreshLayoutSetting();
                closeDialog();

            }
        }, subjectId, pageNum);
    }

    /**
     * Despite its name, this empties the work list as well as the student list and pushes both to
     * their adapters.
     */
    private void clearExcellentStudents() {
        if (excellentWorkList == null) {
            excellentWorkList = new ArrayList<>();
        }
        excellentWorkList.clear();
        if (excellentWorkAdapter != null) {
            excellentWorkAdapter.setExcellentWorkList(excellentWorkList);
        }
        if (studentList == null) {
            studentList = new ArrayList<>();
        }
        studentList.clear();
        studentAdapter.setStudentList(studentList);
    }

    /**
     * Switches between the list and its placeholder based on the current size, so it has to run
     * after every change to excellentWorkList.
     */
    private void setNoDataView() {
        if (noExcellentWorkLl != null && mHomeworkListLv != null) {
            if (excellentWorkList != null && excellentWorkList.size() > 0) {
                mHomeworkListLv.setVisibility(View.VISIBLE);
                noExcellentWorkLl.setVisibility(View.GONE);
            } else {
                mHomeworkListLv.setVisibility(View.GONE);
                noExcellentWorkLl.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Ends both pull-down and pull-up as unsuccessful, so neither indicator keeps spinning after a
     * failure.
     */
    private void smartRefreshLayoutSetting() {
        if (refreshExcellentWorkSrl != null) {
            refreshExcellentWorkSrl.finishLoadmore(false);
            refreshExcellentWorkSrl.finishRefresh(false);
        }
    }

    /**
     * 获取优秀学生
     */
    private void getExcellentStudent() {
        // The dialog is shown only if hidden, because on the refresh chain the list request's
        // dialog is still up.
        if (dialog != null && !dialog.isShowing()) {
            dialog.showDialog();
        }

        new HttpImpl().getGoodHomeworkStudent(new HttpInterface() {
            @Override
            public void success(String json) {
                GoodHomeworkStudentBean listBean = new Gson().fromJson(json, GoodHomeworkStudentBean.class);
                // An empty data list is accepted and brings up the placeholder; a response whose
                // meta fails leaves studentList as it was.
                if (listBean != null && listBean.getMeta() != null
                        && listBean.getMeta().isSuccess() && listBean.getData() != null) {
                    if (studentList == null) {
                        studentList = new ArrayList<>();
                    } else {
                        studentList.clear();
                    }
                    studentList.addAll(listBean.getData());
                    studentAdapter.setStudentList(studentList);
                }
                setStudentNoDataView();
                if (refreshExcellentStudentSrl != null) {
                    refreshExcellentStudentSrl.finishRefresh(false);
                }
                // Closes the dialog and ends the chain that getExcellentWorkList began on a
                // refresh.
                closeDialog();
            }

            @Override
            public void fail(String data) {
                setStudentNoDataView();
                studentSrlSetting();
                closeDialog();
            }

            @Override
            public void netError() {
                setStudentNoDataView();
                studentSrlSetting();
                closeDialog();
            }
        }, homeworkId);

    }

    /**
     * Does nothing when the dialog is absent or already hidden, so any callback can call it
     * whether or not it showed the dialog.
     */
    private void closeDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancelDialog();
        }
    }


    /**
     * Mirrors setNoDataView for the student grid and its placeholder.
     */
    private void setStudentNoDataView() {
        if (noExcellentStudentRl != null && mStudentListGv != null) {
            if (studentList != null && studentList.size() > 0) {
                mStudentListGv.setVisibility(View.VISIBLE);
                noExcellentStudentRl.setVisibility(View.GONE);
            } else {
                mStudentListGv.setVisibility(View.GONE);
                noExcellentStudentRl.setVisibility(View.VISIBLE);
            }
        }
    }

    private void studentSrlSetting() {
        if (refreshExcellentStudentSrl != null) {
            refreshExcellentStudentSrl.finishRefresh(false);
        }
    }

    /**
     * 获取启用的科目
     */
    private void getSubjectList() {
        new HttpImpl().getSubjectlistBySid(new HttpInterface() {
            @Override
            public void success(String json) {
                // An empty body or a failed request leaves mSubjectBeanList unchanged, so the
                // popup then shows whatever list it already held, which at first is empty.
                if (StringUtil.isNotEmpty(json, false)) {
                    SubjectBean subjectBean = new Gson().fromJson(json, SubjectBean.class);
                    if (subjectBean != null && subjectBean.getMeta() != null
                            && subjectBean.getMeta().isSuccess() && subjectBean.getData() != null) {
                        mSubjectBeanList = subjectBean.getData();
                    }
                }
            }

            @Override
            public void fail(String data) {
            }

            @Override
            public void netError() {
            }
        }, "1");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The selection and stored ids change before the delete check. The earlier homework's
        // students are cleared first, so the grid never shows them for the new selection.
        studentList.clear();
        studentAdapter.setStudentList(studentList);
        setStudentNoDataView();
        // This position is stored in the adapter and read later by onExcellentStudentItemClick.
        excellentWorkAdapter.setSelectedPosition(position);
        GoodHomeworkBean.DataBean.ExcellenceEntityLstBean oneWorkBean
                = (GoodHomeworkBean.DataBean.ExcellenceEntityLstBean) excellentWorkAdapter.getItem(position);
        homeworkId = oneWorkBean.getHomeworkId();
        homeworkType = oneWorkBean.getHomeworkType();
        selectedSubjectId = oneWorkBean.getSubjectId();
        // Students for the new selection are fetched only if the delete check passes.
        getHomeworkDeleteStatus();
    }

    @Override
    public void onExcellentStudentItemClick(int position) {
        // The size check ignores taps on positions that no longer exist after the list has been
        // cleared or replaced.
        if (studentList != null && position < studentList.size()) {
            Intent intent = new Intent(ExcellentHomeworkActivity.this,
                    ExcellentHomeworkChildActivity.class);
            intent.putExtra("student_no", studentList.get(position).getStudentNo());
            intent.putExtra("homework_id", homeworkId);
            intent.putExtra("homework_type", homeworkType);
            intent.putExtra("subjectid", selectedSubjectId);
            // The flag comes from the row at the adapter's selected position, which was set
            // together with the stored ids.
            intent.putExtra("score_setting_flag", excellentWorkList.get(excellentWorkAdapter.getSelectedPosition()).getScoreSettingFlag());
            startActivityForResult(intent, Constants.START_EXCELLENT_WORK_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the child screen returns result code 602, the list reloads from page 1 and the
        // first item is selected again.
        if (602 == resultCode) {
            pageNum = 1;
            getExcellentWorkList(true);
        }
    }

    /**
     * 检查作业是否被删除
     */
    private void getHomeworkDeleteStatus() {
        // The homework counts as present only when meta succeeds and data equals 0; any other
        // data, a failed meta or an empty body counts as deleted.
        new HttpImpl().getHomeworkDeleteStatus(new HttpInterface() {
            @Override
            public void success(String json) {
                if (StringUtil.isNotEmpty(json, true)) {
                    GetNotDoneTaskBean notDoneTaskBean = new Gson().fromJson(json, GetNotDoneTaskBean.class);
                    if (notDoneTaskBean != null && notDoneTaskBean.getMeta() != null
                            && notDoneTaskBean.getMeta().isSuccess() && notDoneTaskBean.getData() == 0) {
                        getExcellentStudent();
                    } else {
                        getHomeworkDeleteStatusFail();
                    }
                } else {
                    getHomeworkDeleteStatusFail();
                }
            }

            @Override
            public void fail(String data) {
                // A failure only shows a toast and a network error does nothing, so the student
                // grid stays empty as onItemClick left it.
                ToastUtil.showText(UiUtil.getString(R.string.get_data_fail));
            }

            @Override
            public void netError() {
            }
        }, homeworkId);
    }

    private void getHomeworkDeleteStatusFail() {
        // Treats the homework as deleted: it shows a toast, then reloads from page 1 so that the
        // first remaining item is selected.
        ToastUtil.showText(UiUtil.getString(R.string.homework_delete));
        pageNum = 1;
        getExcellentWorkList(true);
    }
}
