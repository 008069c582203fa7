/*
 * Lets the student move subjects between a selected grid and an unselected grid. The constructor
 * copies both input lists, so adding or removing here does not change the caller's lists. It then
 * gives each grid an adapter that reports taps back to this window. The edit button toggles edit
 * mode and passes the flag to both adapters. While editing, adapter taps move a subject across by
 * building a bean of the other type with the same state, id and name. Finishing an edit, or
 * pressing cancel during one, hands both working lists to the callback. Cancel outside edit mode
 * closes the popup.
 */
package com.example.administrator.studentsclient.ui.view.personal;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.adapter.resource.NoSelectedSubjectsAdapter;
import com.example.administrator.studentsclient.adapter.resource.SelectedSubjectsAdapter;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.homework.PersonalSubjectListBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.ui.common.ShowPopUpWindow;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 编辑个人选择的课程
 */

public class ShowPopSubjectEditWindow extends ShowPopUpWindow implements SelectedSubjectsAdapter.OnSubjectCancelItemClickListener,
        NoSelectedSubjectsAdapter.OnSubjectCancelAddClickListener {

    @BindView(R.id.selected_subject_gv)
    GridView selectedSubjectGv;
    @BindView(R.id.no_selected_subject_gv)
    GridView noSelectedSubjectGv;
    @BindView(R.id.edit_subject_tv)
    TextView editSubjectTv;

    private Activity context;

    /**
     * Working copies: the same list objects go to the adapters and to the callback.
     */
    private List<PersonalSubjectListBean.DataBean.SelectedListBean> selectedSubjectList;
    private List<PersonalSubjectListBean.DataBean.UnselectedListBean> noSelectedSubjectList;
    private SelectedSubjectsAdapter selectedSubjectsAdapter;
    private NoSelectedSubjectsAdapter noSelectedSubjectsAdapter;
    private OnSubjectEditFinishedCallback onSubjectEditFinishedCallback;

    /**
     * Starts false and is flipped only by the edit button.
     */
    private boolean isEdit;

    public interface OnSubjectEditFinishedCallback {
        /**
         * Receives the working lists themselves, not copies, so later moves in this window change
         * what the receiver holds.
         */
        void nnSubjectEditFinishedCallback(List<PersonalSubjectListBean.DataBean.SelectedListBean> selectedList,
                                           List<PersonalSubjectListBean.DataBean.UnselectedListBean> unselectedList);
    }

    public ShowPopSubjectEditWindow(Activity context,
                                    List<PersonalSubjectListBean.DataBean.SelectedListBean> selectedSubjectList,
                                    List<PersonalSubjectListBean.DataBean.UnselectedListBean> noSelectedSubjectList,
                                    OnSubjectEditFinishedCallback onSubjectEditFinishedCallback) {
        super.setContext(context);
        this.context = context;

        this.selectedSubjectList = new ArrayList<>();
        this.selectedSubjectList.addAll(selectedSubjectList);

        this.noSelectedSubjectList = new ArrayList<>();
        this.noSelectedSubjectList.addAll(noSelectedSubjectList);

        this.onSubjectEditFinishedCallback = onSubjectEditFinishedCallback;

        // The last argument here is NOT_OUTSIDE_TOUCHABLE, where the other popups in this package
        // pass POP_ALL or an orientation.
        initBasePopWindow(R.layout.pop_subject_edit_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Constants.NOT_OUTSIDE_TOUCHABLE);
        setPopViewBg(new ColorDrawable(0xB0D7D7D7));

        // Must follow initBasePopWindow, since the grids and text are looked up in getView().
        ButterKnife.bind(this, getView());

        //已选的课程
        selectedSubjectsAdapter = new SelectedSubjectsAdapter(context, this.selectedSubjectList);
        // This window receives remove taps from the selected grid.
        selectedSubjectsAdapter.setOnSubjectCancelItemClickListener(this);
        selectedSubjectGv.setAdapter(selectedSubjectsAdapter);

        //未选的课程
        noSelectedSubjectsAdapter = new NoSelectedSubjectsAdapter(context, this.noSelectedSubjectList);
        // It also receives add taps from the unselected grid.
        noSelectedSubjectsAdapter.setOnSubjectAddItemClickListener(this);
        noSelectedSubjectGv.setAdapter(noSelectedSubjectsAdapter);
    }

    @OnClick({R.id.cancel_edit_subject_ll, R.id.edit_subject_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_edit_subject_ll://取消
                // During editing, cancel reports the current lists but leaves the popup open and
                // isEdit still true.
                if (isEdit){//编辑中 回调数据
                    if (onSubjectEditFinishedCallback != null) {
                        onSubjectEditFinishedCallback.nnSubjectEditFinishedCallback(selectedSubjectList, noSelectedSubjectList);
                    }
                }else {//关闭弹框
                    canclePopUpWindow();
                }
                break;
            case R.id.edit_subject_ll://编辑
                // Toggled first, so the branch below sees the new mode: false becomes true to
                // enter editing, and true becomes false to finish it.
                isEdit = !isEdit;

                if (isEdit){//进入编辑状态
                    editSubjectTv.setText(UiUtil.getString(R.string.done));
                    // Passes the new isEdit to both adapters along with their current lists.
                    refreshSelectedSubjects();
                    refreshNoSelectedSubjects();
                }else {//编辑完成 回调数据
                    editSubjectTv.setText(UiUtil.getString(R.string.edit));
                    // The grids are refreshed with isEdit now false before the lists are reported.
                    refreshSelectedSubjects();
                    refreshNoSelectedSubjects();
                    if (onSubjectEditFinishedCallback != null) {
                        onSubjectEditFinishedCallback.nnSubjectEditFinishedCallback(selectedSubjectList, noSelectedSubjectList);
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * 刷新已选择课程
     */
    private void refreshSelectedSubjects(){
        // Reuses the adapter when it exists and passes the edit flag. Otherwise it creates and
        // attaches one as the constructor does, without the flag.
        if (selectedSubjectsAdapter != null) {
            selectedSubjectsAdapter.setSelectedSubjectList(isEdit, selectedSubjectList);
        } else {
            selectedSubjectsAdapter = new SelectedSubjectsAdapter(context, selectedSubjectList);
            selectedSubjectsAdapter.setOnSubjectCancelItemClickListener(this);
            selectedSubjectGv.setAdapter(selectedSubjectsAdapter);
        }
    }

    /**
     * 刷新未选择课程
     */
    private void refreshNoSelectedSubjects(){
        // Same pattern as refreshSelectedSubjects, applied to the unselected grid.
        if (noSelectedSubjectsAdapter != null) {
            noSelectedSubjectsAdapter.setNoSelectedSubjectList(isEdit, noSelectedSubjectList);
        } else {
            noSelectedSubjectsAdapter = new NoSelectedSubjectsAdapter(context, noSelectedSubjectList);
            noSelectedSubjectsAdapter.setOnSubjectAddItemClickListener(this);
            noSelectedSubjectGv.setAdapter(noSelectedSubjectsAdapter);
        }
    }

    @Override
    public void onItemCancelClick(PersonalSubjectListBean.DataBean.SelectedListBean bean) {
        //1：从已选课程中移除
        if (selectedSubjectList != null && selectedSubjectList.contains(bean)){
            selectedSubjectList.remove(bean);
            refreshSelectedSubjects();
        }
        //2：加到未选课程中
        if (noSelectedSubjectList != null){
            // Builds a new unselected bean from state, id and name; for example, removing subject
            // id "3" yields an unselected entry with id "3".
            PersonalSubjectListBean.DataBean.UnselectedListBean unselectedListBean = new PersonalSubjectListBean.DataBean.UnselectedListBean();
            unselectedListBean.setState(bean.getState());
            unselectedListBean.setSubjectId(bean.getSubjectId());
            unselectedListBean.setSubjectName(bean.getSubjectName());
            // Whether this finds an existing entry depends on how the bean class defines equals.
            if (!noSelectedSubjectList.contains(unselectedListBean)){
                noSelectedSubjectList.add(unselectedListBean);
                refreshNoSelectedSubjects();
            }
        }
    }

    @Override
    public void onItemAddClick(PersonalSubjectListBean.DataBean.UnselectedListBean bean) {
        //1：从未选课程中移除
        if (noSelectedSubjectList != null && noSelectedSubjectList.contains(bean)){
            noSelectedSubjectList.remove(bean);
            refreshNoSelectedSubjects();
        }
        //2：加到已选课程中
        if (selectedSubjectList != null){
            // Copies state, id and name into a new selected bean, just as the cancel path does in
            // the other direction.
            PersonalSubjectListBean.DataBean.SelectedListBean selectedListBean = new PersonalSubjectListBean.DataBean.SelectedListBean();
            selectedListBean.setState(bean.getState());
            selectedListBean.setSubjectId(bean.getSubjectId());
            selectedListBean.setSubjectName(bean.getSubjectName());
            // As with the cancel path, duplicate detection relies on the bean class's equals.
            if (!selectedSubjectList.contains(selectedListBean)){
                selectedSubjectList.add(selectedListBean);
                refreshSelectedSubjects();
            }
        }
    }
}
