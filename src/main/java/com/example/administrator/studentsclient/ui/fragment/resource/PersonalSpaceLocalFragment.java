/*
 * Lists the micro-class records kept by LocalMircoclassDaoUtils in a ListView, with an empty-state
 * layout shown when there are none. refreshLocalData clears mLocalList and refills it from the
 * store; the adapter was built around that same list and is passed it again through setList. A tap
 * plays the record's file in JZVideoPlayerActivity, or offers to remove the record if the file is
 * gone. A long press confirms, then deletes the file and the record. Both paths reload everything
 * through refreshLocalData. lazyLoad and refreshData do nothing, so data loads in onCreateView,
 * after a deletion, or when a caller invokes refreshLocalData.
 */
package com.example.administrator.studentsclient.ui.fragment.resource;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.JZVideoPlayerActivity;
import com.example.administrator.studentsclient.adapter.resource.PersonalSpaceLocalAdapter;
import com.example.administrator.studentsclient.bean.resource.PersonalSpaceLocalBean;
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
 * 个人空间本地资源界面
 *
 */
public class PersonalSpaceLocalFragment extends BaseFragment implements PersonalSpaceLocalAdapter.OnPersonalSpaceLocalGvListener {
    private View mView;
    @BindView(R.id.personal_space_resource_lv)
    ListView mPersonSpaceLocalLv;
    private PersonalSpaceLocalAdapter mLocalAdapter;
    /**
     * Created before the adapter and then cleared and refilled in place, so the list object stays
     * the same.
     */
    private List<PersonalSpaceLocalBean> mLocalList;
    @BindView(R.id.no_data_ll)
    LinearLayout noneLl;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_personal_space_local, container, false);
        isActiviy = true;
        unbinder = ButterKnife.bind(this, mView);
        // Must exist before initView, because the adapter's constructor takes it.
        mLocalList = new ArrayList<>();
        initView();
        refreshLocalData();
        return mView;
    }

    private void initView() {
        mLocalAdapter = new PersonalSpaceLocalAdapter(getContext(), mLocalList);
        mPersonSpaceLocalLv.setAdapter(mLocalAdapter);
        // 设置监听
        mLocalAdapter.setOnClassMircoclassNobtnGvListener(this);
    }

    /**
     * Public so other code can reload the list. The null checks on the adapter and views let it
     * run when those are not built or were cleared by unbind.
     */
    public void refreshLocalData() {
        if (mLocalList == null) {
            mLocalList = new ArrayList<>();
        }
        // Clearing in place stops a reload from stacking records on top of the old ones.
        mLocalList.clear();
        // 通过dao获取本地数据
        List<LocalMircoclass> libs = LocalMircoclassDaoUtils.listLocalMircoclass(getContext());
        if (libs != null && libs.size() > 0) {
            for (int i = 0; i < libs.size(); i++) {
                LocalMircoclass lib = libs.get(i);
                if (mLocalList != null) {
                    // The record's mircoclass id becomes the resource id, which the delete
                    // handlers later pass to removeMircoclass.
                    mLocalList.add(new PersonalSpaceLocalBean(lib.getMircoclassId(), lib.getTitle(), lib.getUpdataUser(),
                            lib.getFileType(), lib.getSubject(), lib.getKnowledgePoint(), "171", lib.getUrl(), lib.getFilePath()));
                }
            }
        }
        if (mLocalAdapter != null) {
            mLocalAdapter.setList(mLocalList);
        }
        setView();
    }

    private void setView() {
        // Shows either the list or the empty layout, never both; each view is null-checked in case
        // the bindings are cleared.
        if (mLocalList != null && mLocalList.size() > 0) {
            if (noneLl != null) {
                noneLl.setVisibility(View.GONE);
            }
            if (mPersonSpaceLocalLv != null) {
                mPersonSpaceLocalLv.setVisibility(View.VISIBLE);
            }
        } else {
            if (noneLl != null) {
                noneLl.setVisibility(View.VISIBLE);
            }
            if (mPersonSpaceLocalLv != null) {
                mPersonSpaceLocalLv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onItemClick(final int position, View view) {
        // The bean is captured now, so a later confirm acts on this record even if the list has
        // changed by then.
        final PersonalSpaceLocalBean listBean = mLocalList.get(position);
        // The null check comes before new File, which throws NullPointerException on a null path.
        if (listBean.getFilePath() != null && new File(listBean.getFilePath()).exists()) {
            Intent intent = new Intent(getActivity(), JZVideoPlayerActivity.class);
            intent.putExtra(getString(R.string.media_type), getString(R.string.video_on_demand));
            intent.putExtra(getString(R.string.decode_type), getString(R.string.software));
            intent.putExtra(getString(R.string.video_name), listBean.getResourceName());
            intent.putExtra(getString(R.string.video_path), listBean.getFilePath());
            startActivity(intent);
        } else {
            ShowPopPromptingWindow showPopPromptingWindow = new ShowPopPromptingWindow(getActivity(), Constants.POP_ALL, UiUtil.getString(R.string.resource_courseware_no_exist), new ShowPopPromptingWindow.PromptingInterface() {
                @Override
                public void prompting() {
                    // The record is removed by the captured bean's id rather than by position.
                    if (LocalMircoclassDaoUtils.removeMircoclass(getContext(), listBean.getResourceId())) {
                        // Reloaded from the store rather than removed by position, since the
                        // list may have been reloaded or shortened while the prompt was open.
                        refreshLocalData();
                    }
                }
            });
            showPopPromptingWindow.showAtLocationPopupWindow(view);
        }
    }

    @Override
    public void onItemLongClick(final int position, View view) {
        // Captured before the prompt opens, so the confirm handler does not read mLocalList by a
        // position that may have gone stale.
        final PersonalSpaceLocalBean listBean = mLocalList.get(position);
        ShowPopPromptingWindow showPopPromptingWindow = new ShowPopPromptingWindow(getActivity(), Constants.POP_ALL, UiUtil.getString(R.string.resource_courseware_is_delete), new ShowPopPromptingWindow.PromptingInterface() {
            @Override
            public void prompting() {
                String removeFilePath = listBean.getFilePath();
                // Both null and empty paths end in the failure toast, and the record is kept.
                if (TextUtils.isEmpty(removeFilePath)) {
                    ToastUtil.showText(getString(R.string.local_resource_delete_fail));
                } else {
                    File file = new File(removeFilePath);
                    if (file.exists()) {
                        // The record is removed only after the file delete succeeds; a failed
                        // delete leaves both the file and the record with no message.
                        if (file.delete()) {
                            if (LocalMircoclassDaoUtils.removeMircoclass(getContext(), listBean.getResourceId())) {
                                refreshLocalData();
                            }
                        }
                    } else {
                        // The file is already missing, so only the stored record is removed before
                        // the reload.
                        if (LocalMircoclassDaoUtils.removeMircoclass(getContext(), listBean.getResourceId())) {
                            refreshLocalData();
                        }
                    }
                }
            }
        });
        showPopPromptingWindow.showAtLocationPopupWindow(view);
    }

    /**
     * Left empty, so showing this fragment later does not reload the list.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    public void refreshData(Object... data) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; setView's null checks keep a later refreshLocalData from touching
        // them.
        unbinder.unbind();
    }
}
