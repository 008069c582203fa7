/*
 * Lets the user pick one textbook from a list shown as tags in a centered popup. The constructor
 * turns each textbook in result into a TeacherPopBean, marks the one whose id matches selectId and
 * hands the list to a single-select tag layout. Tapping a tag updates textbook. The confirm button
 * passes that textbook to the callback and dismisses the popup.
 */
package com.example.administrator.studentsclient.ui.view.homework.wrongtopic;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.adapter.homework.wrongtopic.PopTagAdapter;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.ClassTestGetTextBookInfoBean;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.TeacherPopBean;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 教材选择Pop
 */

public class ShowBookLocalDataPopWindow {

    @BindView(R.id.flow_1)
    TagFlowLayout flow1;
    private Activity context;
    private ClassTestGetTextBookInfoBean result;
    private PopBottomView popupWindow;
    private TeacherPopBean textbook;
    private List<TeacherPopBean> mTextBookPopBeans;
    private SelectTextBookCallBack selectTextBookCallBack;
    /**
     * Id of the textbook to preselect, compared as text with each textbook id.
     */
    private String selectId;

    public ShowBookLocalDataPopWindow(Activity context, ClassTestGetTextBookInfoBean result, String selectId,
                                      SelectTextBookCallBack selectTextBookCallBack) {
        this.context = context;
        this.result = result;
        this.selectTextBookCallBack = selectTextBookCallBack;
        this.selectId = selectId;
        initView();
    }

    private void initView() {
        View popView = context.getLayoutInflater().inflate(R.layout.pop_teaching_material, null);
        popupWindow = new PopBottomView(popView, UiUtil.dip2Px(context, 700), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        ButterKnife.bind(this, popView);
        mTextBookPopBeans = new ArrayList<>();
        // Index of the preselected tag. It stays 0 when no id matches, so the first textbook is
        // selected by default; if several ids match, the last one wins.
        int pos = 0;
        for (int i = 0; i < result.getData().size(); i++) {
            if (String.valueOf(result.getData().get(i).getId()).equals(selectId)) {//编辑初始化选中条目
                mTextBookPopBeans.add(new TeacherPopBean(result.getData().get(i).getTextbookName(),
                        result.getData().get(i).getId() + "", true));
                pos = i;
            } else {
                mTextBookPopBeans.add(new TeacherPopBean(result.getData().get(i).getTextbookName(),
                        result.getData().get(i).getId() + ""));
            }

        }//教材信息

        // Skipped only when there are no textbooks. In that case textbook stays null and
        // confirming passes null to the callback.
        if (mTextBookPopBeans.size() > pos) {
            mTextBookPopBeans.get(pos).setChecked(true);
            selectId = mTextBookPopBeans.get(pos).getId();
            textbook = mTextBookPopBeans.get(pos);
        }

        final PopTagAdapter popTagAdapter = new PopTagAdapter(context, mTextBookPopBeans);
        // Marks the chosen tag in the adapter as well, so the highlight matches the bean flagged
        // above.
        popTagAdapter.setSelectedList(pos);
        flow1.setAdapter(popTagAdapter);
        //选中事件
        flow1.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Only the field changes here; nothing is sent until the confirm button is
                // pressed.
                textbook = mTextBookPopBeans.get(position);
                popTagAdapter.setSelectedList(position);
                return true;
            }
        });

        // Limits the layout to one selected tag at a time.
        flow1.setMaxSelectCount(1);

    }

    public void showPopWindow() {
        popupWindow.showFromCenter();
    }

    public void cancelPopWindow() {
        popupWindow.dismiss();
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // Sends the latest choice: the tapped tag, or the preselected one if no tag was tapped.
        selectTextBookCallBack.selectTextBook(textbook);
        cancelPopWindow();
    }

    public interface SelectTextBookCallBack {
        void selectTextBook(TeacherPopBean textbook);

    }
}
