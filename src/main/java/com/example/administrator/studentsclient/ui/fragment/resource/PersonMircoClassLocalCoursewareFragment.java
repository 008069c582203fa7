/*
 * Shows the micro-class records kept by LocalMircoclassDaoUtils in a grid, one cell per record.
 * initData rebuilds classMircoclassLocalBeans from the store and hands it to the adapter;
 * onCreateView, lazyLoad and refreshData all call it. The adapter reports taps and long presses by
 * position, and those positions index into the same list. A tap plays the record's file in
 * JZVideoPlayerActivity if it is on disk, and otherwise offers to drop the record. A long press
 * asks before deleting both the file and the record. One shared instance is handed out through a
 * static field, which onDestroy clears.
 */
package com.example.administrator.studentsclient.ui.fragment.resource;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.JZVideoPlayerActivity;
import com.example.administrator.studentsclient.adapter.resource.MircoclassLocalAdapter;
import com.example.administrator.studentsclient.bean.resource.ClassMircoclassLocalBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.dao.LocalMircoclass;
import com.example.administrator.studentsclient.dao.LocalMircoclassDaoUtils;
import com.example.administrator.studentsclient.ui.common.BaseFragment;
import com.example.administrator.studentsclient.ui.view.ShowPopPromptingWindow;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 个人中心
 * 本地微课
 */
public class PersonMircoClassLocalCoursewareFragment extends BaseFragment implements MircoclassLocalAdapter.OnClassMircoclassNobtnGvListener {
    @BindView(R.id.person_courseware_gv)
    GridView personCoursewareGv;
    /**
     * Built in initView before any data exists; initData and the delete handlers pass it the
     * current list through setDatas.
     */
    MircoclassLocalAdapter gvAdapter;
    Unbinder unbinder;
    @BindView(R.id.noneRl)
    RelativeLayout noneRl;
    /**
     * Rebuilt as a new list by each initData; its order must match what the adapter was given,
     * since click positions index into it.
     */
    List<ClassMircoclassLocalBean> classMircoclassLocalBeans;
    private View view;
    /**
     * Cleared in onDestroy, but only when it still refers to the fragment being destroyed.
     */
    private static PersonMircoClassLocalCoursewareFragment instance;

    /**
     * The first call creates the fragment and keeps it in the static field. Later calls return
     * that same object until it is destroyed.
     */
    public static PersonMircoClassLocalCoursewareFragment getInstance() {
        if (instance == null) {
            instance = new PersonMircoClassLocalCoursewareFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come before initView, which uses personCoursewareGv, and initView must come
        // before initData, which calls gvAdapter.setDatas.
        view = inflater.inflate(R.layout.fragment_person_local_mircoclass, container, false);
        isActiviy = true;
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        gvAdapter = new MircoclassLocalAdapter(getContext(), 2);
        personCoursewareGv.setAdapter(gvAdapter);
        gvAdapter.setOnClassMircoclassNobtnGvListener(this);
    }

    private void initData() {
        // A fresh list each time, so repeated loads replace the rows rather than adding to them.
        classMircoclassLocalBeans = new ArrayList<>();

        // 通过dao获取本地数据
        List<LocalMircoclass> libs = LocalMircoclassDaoUtils.listLocalMircoclass(getContext());

        // When the store returns null or no records, setDatas is skipped and only setNoDataView
        // reacts to the empty list.
        if (libs != null && libs.size() > 0) {
            for (int i = 0; i < libs.size(); i++) {
                LocalMircoclass lib = libs.get(i);
                // The first argument is the record's index as text, so the third record gets "2";
                // the mircoclass id is passed separately and is what deletion uses.
                classMircoclassLocalBeans.add(new ClassMircoclassLocalBean(String.valueOf(i), lib.getTitle(), lib.getSubject(),
                        lib.getUpdataUser(), lib.getKnowledgePoint(), lib.getImgUrl(), lib.getFilePath(),
                        lib.getMircoclassId(), lib.getSubjectName()));
            }
            gvAdapter.setDatas(classMircoclassLocalBeans);
        }
        setNoDataView();
    }

    @Override
    protected void lazyLoad() {
        // Reloads from the store the same way onCreateView does.
        initData();
    }

    @Override
    public void refreshData(Object... data) {
        // 子类刷新数据的方法
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets personCoursewareGv and noneRl back to null; a second call would throw
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A fragment that is not the cached one leaves the static field alone, so it cannot wipe
        // out the instance getInstance returns.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onItemClick(int pos, View view) {
        final ClassMircoclassLocalBean listBean = classMircoclassLocalBeans.get(pos);
        // The null check comes first because new File(null) throws NullPointerException.
        if (listBean.getPath() != null && new File(listBean.getPath()).exists()) {
            Intent intent = new Intent(getActivity(), JZVideoPlayerActivity.class);
            intent.putExtra(getString(R.string.media_type), getString(R.string.video_on_demand));
            intent.putExtra(getString(R.string.decode_type), getString(R.string.software));
            intent.putExtra(getString(R.string.video_name), classMircoclassLocalBeans.get(pos).getTitle());
            intent.putExtra(getString(R.string.video_path), listBean.getPath());
            startActivity(intent);
        } else {
            // A missing file leads to this confirmation; on confirm, only the stored record is
            // removed, since there is no file to delete.
            ShowPopPromptingWindow showPopPromptingWindow = new ShowPopPromptingWindow(getActivity(), Constants.POP_ALL, UiUtil.getString(R.string.resource_courseware_no_exist), new ShowPopPromptingWindow.PromptingInterface() {
                @Override
                public void prompting() {

                    // The list and the grid change only if the store reports that the record was
                    // removed.
                    if (LocalMircoclassDaoUtils.removeMircoclass(getContext(), classMircoclassLocalBeans.get(pos).getMircoclassId())) {
                        // Removing by index shifts later rows down one, so the adapter is handed
                        // the list again to keep positions aligned.
                        classMircoclassLocalBeans.remove(pos);
                        gvAdapter.setDatas(classMircoclassLocalBeans);
                        setNoDataView();
                    }
                }
            });
            showPopPromptingWindow.showAtLocationPopupWindow(view);
        }
    }

    @Override
    public void onItemLongClick(int pos, View view) {
        // Nothing is deleted until the user confirms in the prompt.
        ShowPopPromptingWindow showPopPromptingWindow = new ShowPopPromptingWindow(getActivity(), Constants.POP_ALL, UiUtil.getString(R.string.resource_courseware_is_delete), new ShowPopPromptingWindow.PromptingInterface() {
            @Override
            public void prompting() {
                String removeFilePath = classMircoclassLocalBeans.get(pos).getPath();
                // With no path there is no file to delete, so the user sees a failure toast and
                // the record stays.
                if (removeFilePath == null) {
                    ToastUtil.showText(getString(R.string.local_resource_delete_fail));
                } else {

                    File file = new File(removeFilePath);
                    if (file.exists()) {
                        // The record is removed only after the file delete succeeds; if delete
                        // returns false, nothing changes and no message is shown.
                        if (file.delete()) {
                            if (LocalMircoclassDaoUtils.removeMircoclass(getContext(), classMircoclassLocalBeans.get(pos).getMircoclassId())) {
                                classMircoclassLocalBeans.remove(pos);
                                gvAdapter.setDatas(classMircoclassLocalBeans);
                                setNoDataView();
                            }
                        }
                    } else {
                        // The file is already gone, so only the stored record needs removing.
                        if (LocalMircoclassDaoUtils.removeMircoclass(getContext(), classMircoclassLocalBeans.get(pos).getMircoclassId())) {
                            classMircoclassLocalBeans.remove(pos);
                            gvAdapter.setDatas(classMircoclassLocalBeans);
                            setNoDataView();
                        }
                    }
                }
            }
        });
        showPopPromptingWindow.showAtLocationPopupWindow(view);
    }

    private void setNoDataView() {
        // The grid's id is the only entry in the list passed to setNoDataVisibility.
        List<Integer> integerList = new ArrayList<>();
        integerList.add(R.id.person_courseware_gv);
        // A null list counts as empty, like a list of size 0.
        if (classMircoclassLocalBeans == null || classMircoclassLocalBeans.size() == 0) {
            setNoDataVisibility(true, view, integerList);
        } else {
            setNoDataVisibility(false, view, integerList);
        }
    }

}
