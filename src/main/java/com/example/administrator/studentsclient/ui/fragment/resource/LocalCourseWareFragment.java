/*
 * Lists the courseware records saved in the local database and opens or deletes them.
 * refreshLocalData rebuilds the shared mLocalList from LocalCoursewareDaoUtils, hands it to the
 * adapter and switches between the list and the empty placeholder. A tap opens images in the
 * PictureSelector preview, "mp3" files in JZVideoPlayerActivity and any other type in
 * NewPdfActivity. If the file is gone, the tap instead offers to remove the record. A long press
 * offers to delete both the file and the record, and each successful removal reloads the list from
 * the database.
 */
package com.example.administrator.studentsclient.ui.fragment.resource;

import android.content.Intent;
import android.os.Bundle;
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
import com.example.administrator.studentsclient.activity.resource.NewPdfActivity;
import com.example.administrator.studentsclient.adapter.resource.LocalCourseWareAdapter;
import com.example.administrator.studentsclient.bean.resource.PersonalSpaceLocalBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.dao.LocalCourseware;
import com.example.administrator.studentsclient.dao.LocalCoursewareDaoUtils;
import com.example.administrator.studentsclient.ui.common.BaseFragment;
import com.example.administrator.studentsclient.ui.view.ShowPopPromptingWindow;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地资源管理
 */
public class LocalCourseWareFragment extends BaseFragment implements
        LocalCourseWareAdapter.OnPersonalSpaceLocalGvListener {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroy.
     */
    private Unbinder unbinder;
    @BindView(R.id.personal_space_resource_lv)
    ListView mPersonSpaceLocalLv;
    @BindView(R.id.no_data_ll)
    LinearLayout noneLl;
    private View mView;
    private LocalCourseWareAdapter mLocalAdapter;
    /**
     * The adapter holds this same list, and the click callbacks index into it by position, so it
     * must match the rows on screen.
     */
    private List<PersonalSpaceLocalBean> mLocalList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_course_ware_local, container, false);

        isActiviy = true;

        // Binding must come before initView, which uses mPersonSpaceLocalLv.
        unbinder = ButterKnife.bind(this, mView);
        // A list already filled by an earlier refreshLocalData call is kept, so recreating the
        // view does not drop loaded rows.
        if (mLocalList == null) {
            mLocalList = new ArrayList<>();
        }
        initView();
        return mView;
    }

    private void initView() {

        // The adapter gets this list instance. It starts empty until refreshLocalData fills it.
        mLocalAdapter = new LocalCourseWareAdapter(getContext(), mLocalList);
        mPersonSpaceLocalLv.setAdapter(mLocalAdapter);
        mLocalAdapter.setOnClassMircoclassNobtnGvListener(this);

    }

    /**
     * Clears and refills mLocalList in place from every stored record, then refreshes the adapter
     * and the visibility. It may run before the view exists: the adapter and view checks skip that
     * work, and onCreateView later reuses the filled list. For example, three database rows give
     * three beans and show the list, while zero rows show the placeholder.
     */
    public void refreshLocalData() {

        if (mLocalList == null) {
            mLocalList = new ArrayList<>();
        }
        mLocalList.clear();

        // A null or empty result leaves the list empty, so setView shows the placeholder.
        List<LocalCourseware> coursewareList = LocalCoursewareDaoUtils.getLocalCourseWareList(getContext());

        if (coursewareList != null && coursewareList.size() > 0) {
            for (int i = 0; i < coursewareList.size(); i++) {
                LocalCourseware lib = coursewareList.get(i);

                if (mLocalList != null) {
                    // The arguments are passed in the order of the PersonalSpaceLocalBean
                    // constructor, so they must stay in that order.
                    mLocalList.add(new PersonalSpaceLocalBean(
                            lib.getCoursewareId(),
                            lib.getTitle(),
                            lib.getUpdataUser(),
                            lib.getFileType(),
                            lib.getSubject(),
                            lib.getKnowledgePoint(),
                            lib.getResourceTypeId(),
                            lib.getUrl(),
                            lib.getFilePath()
                    ));
                }

            }
        }

        // The adapter is null if this runs before onCreateView.
        if (mLocalAdapter != null) {
            mLocalAdapter.setList(mLocalList);
        }
        setView();

    }

    /**
     * Both null checks cover calls before binding and after onDestroy, because unbind sets these
     * fields to null.
     */
    private void setView() {

        if (noneLl == null) {
            return;
        }

        if (mPersonSpaceLocalLv == null) {
            return;
        }

        if (mLocalList != null && mLocalList.size() > 0) {
            noneLl.setVisibility(View.GONE);
            mPersonSpaceLocalLv.setVisibility(View.VISIBLE);
        } else {
            noneLl.setVisibility(View.VISIBLE);
            mPersonSpaceLocalLv.setVisibility(View.GONE);
        }

    }

    @Override
    public void onItemClick(final int position, View view) {
        // The position indexes mLocalList directly, so it relies on the adapter showing this same
        // list.
        final PersonalSpaceLocalBean listBean = mLocalList.get(position);

        // Items whose resource id is "172" only show a toast and cannot be previewed.
        if ("172".equals(listBean.getResourceId())) {
            ToastUtil.showText(UiUtil.getString(R.string.resource_courseware_not_preview));
        } else {
            // A null path or a file missing from disk goes to the record-removal prompt below.
            if (listBean.getFilePath() != null && new File(listBean.getFilePath()).exists()) {

                // Image extensions are matched in any letter case. The file is previewed as a
                // one-item list starting at index 0.
                if ("png".equalsIgnoreCase(listBean.getFileType()) || "jpg".equalsIgnoreCase(listBean.getFileType()) ||
                        "jpeg".equalsIgnoreCase(listBean.getFileType()) || "gif".equalsIgnoreCase(listBean.getFileType())) {
                    List<LocalMedia> localMediaList = new ArrayList<>();
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(listBean.getFilePath());
                    localMedia.setPosition(0);
                    localMediaList.add(localMedia);

                    PictureSelector.create(getActivity()).externalPicturePreview(0, localMediaList);

                } else if ("mp3".equals(listBean.getFileType())) {
                    Intent intent = new Intent(getActivity(), JZVideoPlayerActivity.class);
                    intent.putExtra(getString(R.string.media_type), getString(R.string.video_on_demand));
                    intent.putExtra(getString(R.string.decode_type), getString(R.string.software));
                    intent.putExtra("where", Constants.LOCAL_AUDIO);
                    intent.putExtra(getString(R.string.video_name), listBean.getResourceName());
                    intent.putExtra(getString(R.string.video_path), listBean.getFilePath());
                    startActivity(intent);
                } else {
                    // Any type that is neither an image nor "mp3" opens here with is_online 0 and
                    // the local path.
                    Intent intent = new Intent(getActivity(), NewPdfActivity.class);
                    intent.putExtra("is_online", 0);
                    intent.putExtra("pdf_path", listBean.getFilePath());
                    intent.putExtra("pdf_name", listBean.getResourceName());
                    startActivity(intent);
                }

            } else {
                // Confirming removes only the database record, not a file. The row is dropped only
                // when that removal succeeds, by reloading the list, which may have changed while
                // the prompt was open.
                ShowPopPromptingWindow showPopPromptingWindow = new ShowPopPromptingWindow(getActivity(), Constants.POP_ALL, UiUtil.getString(R.string.resource_courseware_no_exist), new ShowPopPromptingWindow.PromptingInterface() {
                    @Override
                    public void prompting() {
                        if (LocalCoursewareDaoUtils.removeCourseware(getContext(), listBean.getResourceId())) {
                            refreshLocalData();
                        }
                    }
                });
                showPopPromptingWindow.showAtLocationPopupWindow();
            }
        }

    }

    /**
     * On confirm, a null path shows a failure toast. An existing file is deleted first, and its
     * record is removed only if that delete returns true. If the file is already missing, only the
     * record is removed. If the file delete fails, nothing else happens.
     */
    @Override
    public void onItemLongClick(final int position, View view) {

        final PersonalSpaceLocalBean listBean = mLocalList.get(position);

        ShowPopPromptingWindow showPopPromptingWindow = new ShowPopPromptingWindow(getActivity(), Constants.POP_ALL, UiUtil.getString(R.string.resource_courseware_is_delete), new ShowPopPromptingWindow.PromptingInterface() {
            @Override
            public void prompting() {
                // The bean was captured when the prompt opened, so a reload while the prompt is
                // open does not change which item is deleted.
                String removeFilePath = listBean.getFilePath();

                if (removeFilePath == null) {
                    ToastUtil.showText(getString(R.string.local_resource_delete_fail));
                } else {
                    File file = new File(removeFilePath);

                    if (file.exists()) {
                        if (file.delete()) {
                            if (LocalCoursewareDaoUtils.removeCourseware(getContext(), listBean.getResourceId())) {
                                refreshLocalData();
                            }
                        }
                    } else {
                        if (LocalCoursewareDaoUtils.removeCourseware(getContext(), listBean.getResourceId())) {
                            refreshLocalData();
                        }
                    }
                }
            }
        });

        // Unlike the missing-file prompt, this one is anchored to the pressed row.
        showPopPromptingWindow.showAtLocationPopupWindow(view);
    }

    /**
     * Left empty, so this fragment loads nothing lazily. Data comes only from refreshLocalData.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void refreshData(Object... objects) {

    }

    /**
     * Unbinding sets the bound views to null, which setView checks for. A second unbind throws
     * IllegalStateException.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
