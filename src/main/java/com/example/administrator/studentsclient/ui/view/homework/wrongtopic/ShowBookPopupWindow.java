/*
 * Shows a popup that lets the user pick a textbook (status 1) or a supplementary volume (status 2)
 * for a subject, and hands the pick to a callback when the sure button is pressed. Construction
 * inflates the layout, binds the views and starts the network load for the chosen mode at once, so
 * the tag flows fill in asynchronously after the constructor returns. In mode 2 the supplementary
 * list fills flow1, and each supplementary chosen, starting with the first, triggers a second
 * request whose volumes fill flow2. The tap listeners keep textbook or refenenceBook in step with
 * the highlighted tag, and confirm reads whichever one matches status.
 */
package com.example.administrator.studentsclient.ui.view.homework.wrongtopic;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.adapter.homework.wrongtopic.PopTagAdapter;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.ClassTestGetSupplementaryBean;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.ClassTestGetSupplementaryVolumeBean;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.ClassTestGetTextBookInfoBean;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.TeacherPopBean;
import com.example.administrator.studentsclient.http.HttpCallback;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 教材选择window，含教辅选择和确认按钮
 */

public class ShowBookPopupWindow {
    @BindView(R.id.flow_1)
    TagFlowLayout flow1;
    @BindView(R.id.flow_2)
    TagFlowLayout flow2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll_jiaofu)
    LinearLayout llJiaofu;

    /**
     * Activity used to inflate the layout, build the loading dialog and create each tag adapter.
     */
    Activity context;
    PopBottomView popupWindow;
    private ClassTestGetTextBookInfoBean classTestGetTextBookInfoBean;
    private ClassTestGetSupplementaryBean classTestGetSupplementaryBean;
    private ClassTestGetSupplementaryVolumeBean classTestGetSupplementaryVolumeBean;
    /**
     * teacherPopBeans backs flow1 (textbooks or supplementaries) and teacherPopBeans2 backs flow2
     * (volumes); each is replaced on every successful load, and the listeners read the field at
     * click time, so a position indexes the list the current adapter was built from.
     */
    private List<TeacherPopBean> teacherPopBeans, teacherPopBeans2;
    /**
     * tagAdapter1 holds textbooks and tagAdapter2 supplementaries, both on flow1; tagAdapter3
     * holds volumes on flow2.
     */
    private PopTagAdapter tagAdapter1, tagAdapter2, tagAdapter3;
    private int status;    //1:选择教材  2：选择教辅
    private int subjectId;
    LoadingDialog loadingDialog;
    /**
     * Both start as empty beans, so confirming before any data arrives passes an empty bean rather
     * than null; textbook is the mode 1 result and refenenceBook the mode 2 result.
     */
    TeacherPopBean textbook = new TeacherPopBean();
    TeacherPopBean refenenceBook = new TeacherPopBean();
    /**
     * Only the callback of the constructor used is set, so status must be 1 with the textbook
     * callback and 2 with the reference callback, because onViewClicked calls only the one that
     * matches status.
     */
    SelectTextBookCallBack selectTextBookCallBack;
    SelectRefenenceBookCallBack selectRefenenceBookCallBack;
    int colnum;

    public ShowBookPopupWindow(Activity context, int status, int subjectId, SelectTextBookCallBack selectTextBookCallBack) {
        this.context = context;
        this.status = status;
        this.subjectId = subjectId;
        this.selectTextBookCallBack = selectTextBookCallBack;
        initView();
    }

    public ShowBookPopupWindow(Activity context, int status, int subjectId, SelectRefenenceBookCallBack selectRefenenceBookCallBack) {
        this.context = context;
        this.status = status;
        this.subjectId = subjectId;
        this.selectRefenenceBookCallBack = selectRefenenceBookCallBack;
        initView();
    }

    /**
     * Builds the popup and starts the load for status; a status other than 1 or 2 sends no request
     * and leaves both flows empty.
     */
    private void initView() {
        loadingDialog = new LoadingDialog(context, "正在加载...", false);
        View popView = context.getLayoutInflater().inflate(R.layout.pop, null);
        // Width is 700 dp converted to pixels; height wraps the content.
        popupWindow = new PopBottomView(popView, UiUtil.dip2Px(context, 700), WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Binding must come before any use of flow1, flow2, tvTitle or llJiaofu below, and it also
        // wires tv_sure to onViewClicked.
        ButterKnife.bind(this, popView);
        teacherPopBeans = new ArrayList<>();
        teacherPopBeans2 = new ArrayList<>();
        // Each flow keeps at most one tag selected at a time.
        flow1.setMaxSelectCount(1);
        flow2.setMaxSelectCount(1);
        if (status == 1) {
            llJiaofu.setVisibility(View.GONE);
            tvTitle.setText("教材");
            //获取课本
            loadingDialog.showDialog();
            // The dialog shown just before is cancelled in both onSuccess and onFailure.
            HttpImpl.getTextBookInfo(subjectId, new HttpCallback() {
                @Override
                public void onSuccess(String response) {
                    classTestGetTextBookInfoBean = new Gson().fromJson(response, ClassTestGetTextBookInfoBean.class);
                    // When meta reports failure nothing is shown, flow1 stays empty and textbook
                    // stays the empty bean.
                    if (classTestGetTextBookInfoBean.getMeta().isSuccess()) {
                        teacherPopBeans = new ArrayList<>();
                        for (int i = 0; i < classTestGetTextBookInfoBean.getData().size(); i++) {
                            // Each response item becomes a TeacherPopBean of its name and id, kept
                            // in response order.
                            teacherPopBeans.add(new TeacherPopBean(classTestGetTextBookInfoBean.getData().get(i).getTextbookName(), classTestGetTextBookInfoBean.getData().get(i).getId()));
                        }
                        tagAdapter1 = new PopTagAdapter(context, teacherPopBeans);
                        // Pre-highlights the first tag to match textbook being set to entry 0
                        // below; with three textbooks, tag 0 is lit and textbook is entry 0 until
                        // another tag is tapped.
                        tagAdapter1.setSelectedList(0);
                        flow1.setAdapter(tagAdapter1);
                        flow1.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowLayout parent) {
                                // Tapping position 2 stores entry 2 as textbook and moves the
                                // highlight there; returning true marks the click as handled.
                                textbook = teacherPopBeans.get(position);
                                tagAdapter1.setSelectedList(position);
                                return true;
                            }
                        });
                        if (teacherPopBeans != null && teacherPopBeans.size() > 0) {
                            textbook = teacherPopBeans.get(0);
                        }
                    }
                    loadingDialog.cancelDialog();
                }

                @Override
                public void onFailure(int code, String message) {
                    super.onFailure(code, message);
                    loadingDialog.cancelDialog();
                }
            });
        } else if (status == 2) {
            llJiaofu.setVisibility(View.VISIBLE);
            tvTitle.setText("教辅");
            loadingDialog.showDialog();
            // Mode 2 shows llJiaofu and loads the supplementaries first; the volumes come from a
            // second request per supplementary.
            HttpImpl.getSupplementary(subjectId, new HttpCallback() {
                @Override
                public void onSuccess(String response) {
                    classTestGetSupplementaryBean = new Gson().fromJson(response, ClassTestGetSupplementaryBean.class);
                    // Needs both a successful meta and at least one item; an empty list falls to
                    // the first toast, any other failure to the second.
                    if (classTestGetSupplementaryBean.getMeta().isSuccess() && classTestGetSupplementaryBean.getData().size() > 0) {
                        teacherPopBeans = new ArrayList<>();
                        for (int i = 0; i < classTestGetSupplementaryBean.getData().size(); i++) {
                            teacherPopBeans.add(new TeacherPopBean(classTestGetSupplementaryBean.getData().get(i).getSupplementaryName(), classTestGetSupplementaryBean.getData().get(i).getId()));
                        }
                        tagAdapter2 = new PopTagAdapter(context, teacherPopBeans);
                        tagAdapter2.setSelectedList(0);
                        flow1.setAdapter(tagAdapter2);
                        flow1.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowLayout parent) {
                                // Tapping a supplementary fetches its volumes, which replaces
                                // flow2's contents and resets refenenceBook to the first volume;
                                // textbook is not changed here.
                                getSupplementaryVolumeData(teacherPopBeans.get(position).getId());
                                tagAdapter2.setSelectedList(position);
                                return true;
                            }
                        });
                        if (teacherPopBeans != null && teacherPopBeans.size() > 0) {
                            // textbook holds the first supplementary only to supply its id for the
                            // initial volume request; confirm in mode 2 returns refenenceBook
                            // instead.
                            textbook = teacherPopBeans.get(0);
                            getSupplementaryVolumeData(textbook.getId());
                        }
                    } else if (classTestGetSupplementaryBean.getData() != null && classTestGetSupplementaryBean.getData().size() <= 0) {
                        ToastUtil.showText("教材数据缺失");
                    } else {
                        ToastUtil.showText("教辅获取失败");
                    }
                    // Closes the dialog once the supplementary list is handled, while the volume
                    // request started above may still be pending; its callback cancels the dialog
                    // again.
                    loadingDialog.cancelDialog();
                }

                @Override
                public void onFailure(int code, String message) {
                    super.onFailure(code, message);
                    loadingDialog.cancelDialog();
                }
            });
        }
    }

    /**
     * Loads the volumes of one supplementary by id into flow2 and resets refenenceBook to the
     * first one. Each call builds a new adapter and listener, so the last response to arrive
     * decides what flow2 shows.
     */
    private void getSupplementaryVolumeData(String id) {
        HttpImpl.getSupplementaryVolume(id, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                classTestGetSupplementaryVolumeBean = new Gson().fromJson(response, ClassTestGetSupplementaryVolumeBean.class);
                if (classTestGetSupplementaryVolumeBean.getMeta().isSuccess()) {
                    teacherPopBeans2 = new ArrayList<>();
                    for (int i = 0; i < classTestGetSupplementaryVolumeBean.getData().size(); i++) {
                        teacherPopBeans2.add(new TeacherPopBean(classTestGetSupplementaryVolumeBean.getData().get(i).getSupplementaryVolumeName(), classTestGetSupplementaryVolumeBean.getData().get(i).getId()));
                    }

                    tagAdapter3 = new PopTagAdapter(context, teacherPopBeans2);
                    // Highlights the first volume to match refenenceBook defaulting to it below.
                    tagAdapter3.setSelectedList(0);
                    flow2.setAdapter(tagAdapter3);
                    flow2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            // Stores the tapped volume as the value confirm will return.
                            refenenceBook = teacherPopBeans2.get(position);
                            tagAdapter3.setSelectedList(position);
                            return true;
                        }
                    });
                    // If the volume list is empty, refenenceBook is reset to an empty bean.
                    if (teacherPopBeans2 != null && teacherPopBeans2.size() > 0) {
                        refenenceBook = teacherPopBeans2.get(0);
                    } else {
                        refenenceBook = new TeacherPopBean();
                    }
                } else {
                    // On a failed meta, flow2 and refenenceBook keep whatever the previous load
                    // left.
                    ToastUtil.showText("获取失败");
                }
                // Cancels the dialog even though calls made from a tag tap never showed it.
                loadingDialog.cancelDialog();
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                loadingDialog.cancelDialog();
            }
        });
    }

    /**
     * 显示popwindow
     */
    public void showPopWindow() {
        // May be called while data is still loading; the flows fill in once the responses arrive.
        popupWindow.showFromCenter();
    }

    public void cancelPopWindow() {
        popupWindow.dismiss();
    }

    /**
     * Passes the current selection for status to its callback, then dismisses the popup; any other
     * status only dismisses.
     */
    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        switch (status) {
            case 1:
                selectTextBookCallBack.selectTextBook(textbook);
                break;
            case 2:
                selectRefenenceBookCallBack.selectRefenenceBook(refenenceBook);
                break;
        }
        cancelPopWindow();
    }


    public interface SelectTextBookCallBack {
        /**
         * Receives the textbook chosen in mode 1, or an empty bean if none loaded.
         */
        public void selectTextBook(TeacherPopBean textbook);
    }

    public interface SelectRefenenceBookCallBack {
        /**
         * Receives the volume chosen in mode 2, or an empty bean if none loaded or the list came
         * back empty.
         */
        public void selectRefenenceBook(TeacherPopBean refenenceBook);
    }
}
