/*
 * Shows local courseware records filtered by a resource type id and lets the user open or delete
 * them. refreshLocalData(resourceTypeId) stores the filter, loads the matching records into a new
 * beanList, gives it to the adapter and toggles the empty state through setView. A tap previews
 * images in PictureSelector and sends any other type to FileDisplayActivity. If the file is
 * missing, the tap offers to remove the record. A long press offers to delete both the file and
 * the record. Removals here drop the row from beanList by position instead of reloading from the
 * database.
 */
package com.example.administrator.studentsclient.ui.fragment.resource;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.resource.FileDisplayActivity;
import com.example.administrator.studentsclient.adapter.resource.CoursewareLocalAdapter;
import com.example.administrator.studentsclient.bean.resource.CoursewareLocalListBean;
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
 * 班级微课 -- 本地资源管理
 */
public class PersonCoursewareLocalCoursewareFragment extends BaseFragment implements CoursewareLocalAdapter.OnClassCoursewareListener {
    /**
     * Created lazily by getInstance and held in a static field, so every call returns the same
     * fragment object.
     */
    private static PersonCoursewareLocalCoursewareFragment instance;
    @BindView(R.id.noneRl)
    RelativeLayout noneRl;
    @BindView(R.id.person_courseware_lv)
    ListView personCoursewareLv;
    CoursewareLocalAdapter coursewareAdapter;
    private Unbinder unbinder;

    /**
     * Replaced with a new list on each refresh. Click callbacks and prompts index into it by
     * position.
     */
    private List<CoursewareLocalListBean> beanList;

    private View v;
    /**
     * Set only by refreshLocalData and null before the first call. It filters the database query
     * and drives the "172" check in onItemClick.
     */
    private String resourceTypeId;

    public static PersonCoursewareLocalCoursewareFragment getInstance() {
        if (instance == null) {
            instance = new PersonCoursewareLocalCoursewareFragment();
        }
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With a null parent, the layout_ attributes of the layout's root element are not applied.
        v = inflater.inflate(R.layout.fragment_person_local_courseware, null);

        isActiviy = true;

        // Binding must come before initView, which uses personCoursewareLv.
        unbinder = ButterKnife.bind(this, v);

        initView();

        return v;
    }

    private void initView() {
        // The adapter starts with no list; setList supplies one on each refresh.
        coursewareAdapter = new CoursewareLocalAdapter(getContext(), false);
        personCoursewareLv.setAdapter(coursewareAdapter);
        coursewareAdapter.setClassCoursewareListener(this);
    }

    private void initData() {
        beanList = new ArrayList<>();

        List<LocalCourseware> coursewareLibs = LocalCoursewareDaoUtils.listLocalCourseware(getContext(), resourceTypeId);
        if (coursewareLibs != null && coursewareLibs.size() > 0) {
            for (int i = 0; i < coursewareLibs.size(); i++) {
                LocalCourseware lib = coursewareLibs.get(i);

                beanList.add(new CoursewareLocalListBean(lib.getImgUrl(), lib.getFileType(), lib.getTitle(), lib.getSubject(), lib.getUpdataUser(), lib.getKnowledgePoint(), lib.getFilePath(), lib.getUrl(), lib.getCoursewareId()));
            }
        }

        coursewareAdapter.setList(beanList);

        List<Integer> integerList = new ArrayList<>();
        integerList.add(R.id.person_courseware_lv);

        // 没有数据时，显示暂无图片
        if (beanList == null || beanList.size() == 0) {
            setNoDataVisibility(true, v, integerList);
        } else {
            setNoDataVisibility(false, v, integerList);
        }
    }

    /**
     * Must run after onCreateView, because coursewareAdapter and v are used without null checks.
     * For example, five stored records of the given type give five beans and show the list.
     */
    public void refreshLocalData(String resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
        beanList = new ArrayList<>();

        List<LocalCourseware> coursewareList = LocalCoursewareDaoUtils.listLocalCourseware(getContext(), resourceTypeId);
        // A null or empty result leaves beanList empty, so setView reports no data.
        if (coursewareList != null && coursewareList.size() > 0) {
            for (int i = 0; i < coursewareList.size(); i++) {
                LocalCourseware lib = coursewareList.get(i);

                // Each record becomes a bean with its fields passed in the constructor's order;
                // the courseware id comes last and is later used for removal.
                beanList.add(new CoursewareLocalListBean(lib.getImgUrl(), lib.getFileType(), lib.getTitle(), lib.getSubject(), lib.getUpdataUser(), lib.getKnowledgePoint(), lib.getFilePath(), lib.getUrl(), lib.getCoursewareId()));
            }
        }

        coursewareAdapter.setList(beanList);
        setView();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        // Unbinding before super sets both bound views to null. A second unbind throws
        // IllegalStateException.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void refreshData(Object... objects) {

    }

    /**
     * The "172" check uses the fragment's current resourceTypeId, not the item, so a tap on any
     * item of that type only shows the toast.
     */
    @Override
    public void onItemClick(final int pos) {

        final CoursewareLocalListBean listBean = beanList.get(pos);
        if ("172".equals(resourceTypeId)) {
            ToastUtil.showText(UiUtil.getString(R.string.resource_courseware_not_preview));
        } else {
            // A null path or a file missing from disk leads to the record-removal prompt.
            if (listBean.getPath() != null && new File(listBean.getPath()).exists()) {
                // 点击item 查看资源
                if ("png".equalsIgnoreCase(listBean.getCoursewareType()) ||
                        "jpg".equalsIgnoreCase(listBean.getCoursewareType()) ||
                        "jpeg".equalsIgnoreCase(listBean.getCoursewareType()) ||
                        "gif".equalsIgnoreCase(listBean.getCoursewareType())) {
                    List<LocalMedia> localMediaList = new ArrayList<>();
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(listBean.getPath());
                    localMedia.setPosition(0);
                    localMediaList.add(localMedia);
                    PictureSelector.create(getActivity()).externalPicturePreview(0, localMediaList);

                } else {
                    // Any type that is not an image is opened by path in FileDisplayActivity.
                    FileDisplayActivity.show(getActivity(), listBean.getPath());
                }
            } else {
                ShowPopPromptingWindow showPopPromptingWindow = new ShowPopPromptingWindow(getActivity(), Constants.POP_ALL, UiUtil.getString(R.string.resource_courseware_no_exist), new ShowPopPromptingWindow.PromptingInterface() {
                    @Override
                    public void prompting() {

                        // pos is read from beanList again at confirm time. If the record is
                        // removed, the row at pos is dropped and setView runs, so removing the
                        // last row shows the no-data state.
                        if (LocalCoursewareDaoUtils.removeCourseware(getContext(), beanList.get(pos).getCoursewareId())) {
                            beanList.remove(pos);
                            coursewareAdapter.setList(beanList);
                            setView();
                        }
                    }
                });
                showPopPromptingWindow.showAtLocationPopupWindow();


            }
        }

    }

    /**
     * On confirm, a null path shows a failure toast. An existing file must be deleted before its
     * record is removed, and a missing file leads straight to record removal. Each success removes
     * the row at pos and updates the view.
     */
    @Override
    public void onItemLongClick(final int pos, View view) {

        ShowPopPromptingWindow showPopPromptingWindow = new ShowPopPromptingWindow(getActivity(), Constants.POP_ALL, UiUtil.getString(R.string.resource_courseware_is_delete), new ShowPopPromptingWindow.PromptingInterface() {
            @Override
            public void prompting() {
                String removeFilePath = beanList.get(pos).getPath();
                if (removeFilePath == null) {
                    ToastUtil.showText(getString(R.string.local_resource_delete_fail));
                } else {
                    File file = new File(removeFilePath);
                    if (file.exists()) {
                        // If the file delete fails, neither the record nor the row is removed, and
                        // no message is shown.
                        if (file.delete()) {
                            if (LocalCoursewareDaoUtils.removeCourseware(getContext(), beanList.get(pos).getCoursewareId())) {
                                beanList.remove(pos);
                                coursewareAdapter.setList(beanList);
                                setView();
                            }
                        }
                    } else {
                        if (LocalCoursewareDaoUtils.removeCourseware(getContext(), beanList.get(pos).getCoursewareId())) {
                            beanList.remove(pos);
                            coursewareAdapter.setList(beanList);
                            setView();
                        }
                    }
                }
            }
        });

        showPopPromptingWindow.showAtLocationPopupWindow(view);
    }

    /**
     * Passes the list view id to setNoDataVisibility with true when beanList is null or empty, and
     * false otherwise.
     */
    private void setView() {
        List<Integer> integerList = new ArrayList<>();
        integerList.add(R.id.person_courseware_lv);

        // 没有数据时，显示暂无图片
        if (beanList == null || beanList.size() == 0) {
            setNoDataVisibility(true, v, integerList);
        } else {
            setNoDataVisibility(false, v, integerList);
        }
    }

}
