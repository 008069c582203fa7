/*
 * Shows the teacher's homework comments for the student, filtered by subject: a list of past
 * comments plus two grids, one for positive labels and one for negative labels. onCreate binds the
 * views, starts the subject-list request that feeds the picker, and calls onListPost for the
 * starting filter, subjectId 0 under the "all" title. Picking an entry in the subject popup stores
 * its id and name and calls onListPost again, which re-titles both grids and fetches again. A
 * successful response fills the three adapters, and a failure or network error empties them, so
 * each view's empty placeholder shows.
 */
package com.example.administrator.studentsclient.activity.homework.evaluatehomework;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.adapter.homework.evaluatehomework.EvaluateHomeworkAdapter;
import com.example.administrator.studentsclient.adapter.homework.evaluatehomework.PositiveEvaluateGridViewAdapter;
import com.example.administrator.studentsclient.adapter.homework.evaluatehomework.UnPositiveEvaluateGridViewAdapter;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.bean.homework.evaluatehomework.CommentHomeworkBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopSubjectWindow;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * description：查看评语页面
 */

public class EvaluateHomeworkActivity extends BaseActivity {


    @BindView(R.id.evaluate_homework_back)
    TextView evaluateHomeworkBack;
    @BindView(R.id.evaluate_homework_listview)
    ListView listView;
    private CommentHomeworkBean listBean;
    private EvaluateHomeworkAdapter evaluateHomeworkAdapter;
    @BindView(R.id.positive_evaluate_gridview)
    GridView positiveEvaluateGridview;
    @BindView(R.id.negative_evaluate_gridview)
    GridView negativeEvaluateGridview;
    @BindView(R.id.select_subject_tv)
    TextView selectSubjectTv;
    @BindView(R.id.positive_label_impression_title)
    TextView positiveLabelImpressionTitle;
    @BindView(R.id.negative_label_impression_title)
    TextView negativeLabelImpressionTitle;
    private PositiveEvaluateGridViewAdapter positiveEvaluateGridViewAdapter;
    private UnPositiveEvaluateGridViewAdapter unPositiveEvaluateGridViewAdapter;

    private ShowPopSubjectWindow showPopSubjectWindow;
    /**
     * Subject filter sent with each comment request; it starts at 0 together with the "all" title.
     */
    private int subjectId = 0;
    @BindView(R.id.rl_none)
    RelativeLayout rlNone;
    @BindView(R.id.tv_nodata_up)
    TextView tvNodataUp;
    @BindView(R.id.tv_nodata_down)
    TextView tvNodataDown;
    /**
     * Fills the placeholder in both grid titles, so the titles always name the current filter.
     */
    private String subjectName = UiUtil.getString(R.string.all);
    /**
     * Candidate subjects for the popup. It is replaced only when the subject request returns a
     * non-empty list; each popup gets the list current at the time of the click.
     */
    private List<SubjectBean.DataBean> mSubjectBeanList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_evaluate_homework);
        ButterKnife.bind(this);
        // The list is created before the request starts, so a click that comes before any response
        // opens the popup with an empty list rather than null.
        mSubjectBeanList = new ArrayList<SubjectBean.DataBean>();
        getSubjectList();
        selectSubjectTv.setText(UiUtil.getString(R.string.all));
        onListPost();
        positiveEvaluateGridViewAdapter = new PositiveEvaluateGridViewAdapter(this);
        positiveEvaluateGridview.setAdapter(positiveEvaluateGridViewAdapter);
        unPositiveEvaluateGridViewAdapter = new UnPositiveEvaluateGridViewAdapter(this);
        negativeEvaluateGridview.setAdapter(unPositiveEvaluateGridViewAdapter);
        evaluateHomeworkAdapter = new EvaluateHomeworkAdapter(this);
        listView.setAdapter(evaluateHomeworkAdapter);
        // Each adapter view gets its own placeholder: rlNone for the history list, and a separate
        // text view for each grid.
        listView.setEmptyView(rlNone);
        positiveEvaluateGridview.setEmptyView(tvNodataUp);
        negativeEvaluateGridview.setEmptyView(tvNodataDown);
    }

    /*评语列表*/
    private void onListPost(){
        // Both titles are set before the request, so they follow the new subject even when the
        // request later fails.
        positiveLabelImpressionTitle.setText(String.format(UiUtil.getString(R.string.the_positive_impreession_of_the_teacher_on_your_label),subjectName));
        negativeLabelImpressionTitle.setText(String.format(UiUtil.getString(R.string.the_negative_impreession_of_the_teacher_on_your_label),subjectName));
        HttpImpl httpImpl = new HttpImpl();
        httpImpl.getHomeworkComment(new HttpInterface() {
            @Override
            public void success(String data) {
                // The whole response is parsed first; its meta success flag then decides between a
                // toast and filling the adapters.
                listBean = new Gson().fromJson(data, CommentHomeworkBean.class);
                if (!listBean.getMeta().isSuccess()){
                    // The adapters are not touched here, so the rows from the previous successful
                    // load stay on screen.
                    ToastUtil.showText(R.string.back_abnormal_results);
                }else if (listBean.getMeta().isSuccess()){

                    // goodCommentCount goes to the positive grid, badCommentCount to the negative
                    // grid, and commentHistory to the list.
                    positiveEvaluateGridViewAdapter.setDatas(listBean.getData().getGoodCommentCount());
                    unPositiveEvaluateGridViewAdapter.setDatas(listBean.getData().getBadCommentCount());
                    evaluateHomeworkAdapter.setDatas(listBean.getData().getCommentHistory());

                }
            }

            @Override
            public void fail(String error) {
                // Failures and network errors empty the views, so no earlier subject's data stays
                // under the new titles.
                Log.d("失败", error);
                clearCommentLists();
            }

            @Override
            public void netError() {
                clearCommentLists();
            }
        },subjectId);

    }

    /**
     * Raw ArrayLists fit each adapter's setDatas whatever its element type, hence the unchecked
     * suppression.
     */
    @SuppressWarnings("unchecked")
    private void clearCommentLists() {
        positiveEvaluateGridViewAdapter.setDatas(new ArrayList());
        unPositiveEvaluateGridViewAdapter.setDatas(new ArrayList());
        evaluateHomeworkAdapter.setDatas(new ArrayList());
    }

    /**
     * The back view and the subject view both route here and are told apart by view id.
     */
    @OnClick({R.id.evaluate_homework_back, R.id.select_subject_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.evaluate_homework_back:
                finish();
                break;
            case R.id.select_subject_tv:
                // A new popup is built on each click. Both callbacks do the same work: store the
                // id and name, relabel the picker, fetch again, then close the popup through the
                // field that holds it.
                showPopSubjectWindow = new ShowPopSubjectWindow(getActivity(), mSubjectBeanList, new ShowPopSubjectWindow.OnSelectSubject() {
                    @Override
                    public void onSelectSubject(int subject, String examSubjectName) {
                        subjectId = subject;
                        subjectName = examSubjectName;
                        selectSubjectTv.setText(examSubjectName);
                        onListPost();
                        showPopSubjectWindow.canclePopUpWindow();
                    }
                }, new ShowPopSubjectWindow.OnAllSubject() {
                    @Override
                    public void onAllSubject(int subject, String examSubjectName) {
                        subjectId = subject;
                        subjectName = examSubjectName;
                        selectSubjectTv.setText(examSubjectName);
                        onListPost();
                        showPopSubjectWindow.canclePopUpWindow();
                    }
                });
                // The popup is anchored to the subject text view that was clicked.
                showPopSubjectWindow.showPopupWindow(view);
                break;
        }
    }

    /**
     * 科目选择
     */
    private void getSubjectList() {
        HttpImpl httpImpl = new HttpImpl();
        // On failure or network error, mSubjectBeanList keeps its current contents.
        httpImpl.getSubjectlistBySid(new HttpInterface() {
            @Override
            public void success(String data) {
                if (StringUtil.isNotEmpty(data,false)) {
                    SubjectBean subjectBean = new Gson().fromJson(data, SubjectBean.class);
                    // Null or empty data leaves the earlier list in place, so the popup never
                    // loses subjects it already had.
                    if (subjectBean.getData()!=null&&subjectBean.getData().size()>0){
                            mSubjectBeanList = subjectBean.getData();
                    }
                }
            }

            @Override
            public void fail(String error) {

            }

            @Override
            public void netError() {

            }
        },"1");
    }
}
