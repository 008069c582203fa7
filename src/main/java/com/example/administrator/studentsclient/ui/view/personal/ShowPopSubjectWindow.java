/*
 * Shows a pop-up window with a grid of subjects and reports taps through two callback interfaces.
 * Each constructor inflates its layout through the base class's initBasePopWindow and then wires
 * the views. One path uses the subject layout: the views are bound by annotation, and initView
 * builds a fixed four-column grid. The other path uses the grade layout: the views are looked up
 * by id, and initGradeView builds a grid with a given number of columns. A tap on a grid item
 * passes that subject's id and exam name to OnSelectSubject, and a tap on the "all" entry passes
 * id 0 and the localized "all" text to OnAllSubject.
 */
package com.example.administrator.studentsclient.ui.view.personal;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.adapter.personal.PopSubjectAdapter;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.ui.common.ShowPopUpWindow;

import java.util.List;

public class ShowPopSubjectWindow extends ShowPopUpWindow {

    /**
     * Not assigned by any constructor here; the base class's getView() supplies the root used for
     * binding.
     */
    private View view;
    Activity context;

    /**
     * This field and subRv are bound only by the constructors that inflate pop_subject_layout.
     * They stay null in the grade-layout constructors.
     */
    @BindView(R.id.allSubject_TextView)
    TextView allSubjectTextView;
    @BindView(R.id.sub_rv)
    RecyclerView subRv;
    private List<SubjectBean.DataBean> subjectBeanList;
    private OnSelectSubject onSelectSubject;
    private OnAllSubject onAllSubject;
    private PopSubjectAdapter popSubjectAdapter;
    /**
     * This field and gradeRv are set only by the constructors that inflate pop_grade_layout. They
     * stay null in the subject-layout constructors.
     */
    TextView allGradeTv;
    RecyclerView gradeRv;


    public ShowPopSubjectWindow(Activity context, List<SubjectBean.DataBean> subjectBeanList, OnSelectSubject onSelectSubject) {
        // setContext runs first because initBasePopWindow needs the context to inflate the layout.
        super.setContext(context);
        this.context = context;
        this.subjectBeanList = subjectBeanList;
        this.onSelectSubject = onSelectSubject;
        // The "all" text view is hidden here, and this constructor takes no OnAllSubject, so the
        // grid offers only single subjects.
        TextView allSubjectTv = (TextView) initBasePopWindow(R.layout.pop_subject_layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Constants.POP_ALL).findViewById(R.id.allSubject_TextView);
        allSubjectTv.setVisibility(View.GONE);
        setPopViewBg(new ColorDrawable(0xB0D7D7D7));
        // Binding must follow initBasePopWindow, because getView() returns the inflated content
        // only after that call.
        ButterKnife.bind(this, getView());
        initView();
    }


    /**
     * 带全部条目的
     *
     * @param context
     * @param subjectBeanList
     * @param onSelectSubject
     */
    public ShowPopSubjectWindow(Activity context, List<SubjectBean.DataBean> subjectBeanList, OnSelectSubject onSelectSubject, OnAllSubject onAllSubject, boolean isShowAll) {
        super.setContext(context);
        this.context = context;
        this.subjectBeanList = subjectBeanList;
        this.onSelectSubject = onSelectSubject;
        this.onAllSubject = onAllSubject;
        // This layout is not annotation-bound, so its views are found by id on the returned root.
        View gradeView = initBasePopWindow(R.layout.pop_grade_layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Constants.POP_ALL);
        setPopViewBg(new ColorDrawable(0xB0D7D7D7));
        allGradeTv = (TextView) gradeView.findViewById(R.id.all_grade_tv);
        // isShowAll only toggles visibility. The click listener that initGradeView sets on
        // allGradeTv exists either way.
        if (isShowAll) {
            allGradeTv.setVisibility(View.VISIBLE);
        } else {
            allGradeTv.setVisibility(View.GONE);
        }
        gradeRv = (RecyclerView) gradeView.findViewById(R.id.grade_rv);
        // The column count comes from Constants.POP_SHOW_CONTENT_COLUMNS rather than from the
        // caller.
        initGradeView(Constants.POP_SHOW_CONTENT_COLUMNS);
    }

    /**
     * 带全部条目和自定义RecycleView分列
     *
     * @param context
     * @param taskStateList     数据源
     * @param onSelectTaskState 获取选中条目所标记的标签
     * @param onAll             获取选中 全部  所标记的标签
     * @param spanCount         gridview 列
     */
    public ShowPopSubjectWindow(Activity context, List<SubjectBean.DataBean> taskStateList, OnSelectSubject onSelectTaskState, OnAllSubject onAll, int spanCount) {
        super.setContext(context);
        this.context = context;
        this.subjectBeanList = taskStateList;
        this.onSelectSubject = onSelectTaskState;
        this.onAllSubject = onAll;
        View gradeView = initBasePopWindow(R.layout.pop_grade_layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Constants.POP_ALL);
        setPopViewBg(new ColorDrawable(0xB0D7D7D7));
        // Unlike the boolean constructor, this one leaves the visibility of allGradeTv as the
        // layout defines it.
        allGradeTv = (TextView) gradeView.findViewById(R.id.all_grade_tv);
        gradeRv = (RecyclerView) gradeView.findViewById(R.id.grade_rv);
        initGradeView(spanCount);
    }

    public ShowPopSubjectWindow(Activity context, List<SubjectBean.DataBean> subjectBeanList, OnSelectSubject onSelectSubject, OnAllSubject onAllSubject) {
        super.setContext(context);
        this.context = context;
        this.subjectBeanList = subjectBeanList;
        this.onSelectSubject = onSelectSubject;
        this.onAllSubject = onAllSubject;
        initBasePopWindow(R.layout.pop_subject_layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Constants.POP_ALL);
        setPopViewBg(new ColorDrawable(0xB0D7D7D7));
        ButterKnife.bind(this, getView());
        // Makes the "all" entry visible explicitly, because it takes an OnAllSubject that a tap on
        // that entry will call.
        allSubjectTextView.setVisibility(View.VISIBLE);
        initView();
    }


    /**
     * Requires allSubjectTextView and subRv to be bound already. The adapter reads the same list
     * this window keeps, so item positions map straight into subjectBeanList.
     */
    private void initView() {
        popSubjectAdapter = new PopSubjectAdapter(context, new PopSubjectAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is looked up again in subjectBeanList at tap time, so the list must
                // still hold that index when the item is tapped.
                onSelectSubject.onSelectSubject(subjectBeanList.get(position).getSubjectId(), subjectBeanList.get(position).getExamSubjectName());
            }
        }, subjectBeanList);
        allSubjectTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "all" choice is reported as id 0 along with the localized "all" string.
                onAllSubject.onAllSubject(0, context.getString(R.string.all));
            }
        });
        // The subject layout always shows four columns.
        subRv.setLayoutManager(new GridLayoutManager(context, 4));
        subRv.setAdapter(popSubjectAdapter);
    }

    /**
     * 带全部和可选列数的自定义RecycleView
     *
     * @param spanCount gridview显示列
     */
    private void initGradeView(int spanCount) {
        popSubjectAdapter = new PopSubjectAdapter(context, new PopSubjectAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                onSelectSubject.onSelectSubject(subjectBeanList.get(position).getSubjectId(), subjectBeanList.get(position).getExamSubjectName());
            }
        }, subjectBeanList);
        allGradeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAllSubject.onAllSubject(0, context.getString(R.string.all));
            }
        });
        gradeRv.setLayoutManager(new GridLayoutManager(context, spanCount));
        gradeRv.setAdapter(popSubjectAdapter);
    }

    public interface OnSelectSubject {
        /**
         * Receives the subject's id and exam subject name, not the grid position, despite the
         * parameter name.
         */
        void onSelectSubject(int idposition, String subjectName);
    }

    public interface OnAllSubject {
        void onAllSubject(int id, String text);
    }
}
