/*
 * A home tab that shows two horizontal, page-snapping carousels of recent task cards, one for
 * preview and one for review, each with a badge for unfinished tasks. onCreateView binds the views
 * and builds both carousels over two lists. Later, the network callbacks clear and refill those
 * same lists and then notify the adapters. Data is requested on every onResume, and again when the
 * fragment becomes visible after its view exists. Each request round sends one recent-task request
 * and two count requests. isCreated is true from onCreateView to onDestroyView and gates the view
 * updates in the recent-task callback.
 */
package com.example.administrator.studentsclient.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.hometask.NewHomeTaskActivity;
import com.example.administrator.studentsclient.adapter.hometask.PreviewTaskCardAdapter;
import com.example.administrator.studentsclient.bean.common.GetNotDoneTaskBean;
import com.example.administrator.studentsclient.bean.hometask.HomeTaskNewBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.common.BaseFragment;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.example.administrator.studentsclient.utils.recycler.PageSnapHelper;
import com.example.administrator.studentsclient.utils.recycler.ScaleLayoutManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class HomeTaskFragment extends BaseFragment {

    /**
     * Built lazily on the first getInstance call and returned on every later call, so list
     * contents and adapters persist in that one object.
     */
    private static HomeTaskFragment instance;
    private Unbinder unbinder;

    @BindView(R.id.rv_preview_task)
    RecyclerView rvPreviewTask;
    @BindView(R.id.rv_review_task)
    RecyclerView rvReviewTask;
    @BindView(R.id.preview_no_data)
    TextView previewNoData;
    @BindView(R.id.review_no_data)
    TextView reviewNoData;
    @BindView(R.id.no_do_preview_task_tv)
    TextView noDoPreviewTaskNumTv;
    @BindView(R.id.no_do_review_task_tv)
    TextView noDoReviewTaskNumTv;

    /**
     * Spacing and minimum card scale shared by both carousels' ScaleLayoutManagers.
     */
    private int itemSpace = 35;
    private float minScale = 0.9f;
    private ScaleLayoutManager preManager;
    private ScaleLayoutManager reManager;
    /**
     * Created in initView and passed to the adapters. The callbacks clear and refill these same
     * list objects, so the adapters are only notified, never replaced.
     */
    private List<HomeTaskNewBean.DataBean.TaskDataBean> previewData;
    private List<HomeTaskNewBean.DataBean.TaskDataBean> reviewData;
    /**
     * setUserVisibleHint and the recent-task callback check this flag to decide whether views and
     * managers can be touched.
     */
    protected boolean isCreated = false;
    private PreviewTaskCardAdapter previewCardAdapter;
    private PreviewTaskCardAdapter reviewCardAdapter;

    public static HomeTaskFragment getInstance() {
        if (instance == null) {
            instance = new HomeTaskFragment();
        }
        return instance;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before onCreateView. Without the isCreated check, initData
        // could start requests whose callbacks use managers and adapters that are not built yet.
        if (isCreated && isVisibleToUser) {

            initData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_task, container, false);
        unbinder = ButterKnife.bind(this, view);
        isCreated = true;
        initView();
        return view;
    }

    private void initView() {
        previewData = new ArrayList<>();
        preManager = new ScaleLayoutManager(getContext(), itemSpace, LinearLayout.HORIZONTAL);
        // Looping starts on. The recent-task callback turns it off when exactly one card is
        // loaded.
        preManager.setInfinite(true);
        preManager.setMinScale(minScale);
        rvPreviewTask.setLayoutManager(preManager);
        PageSnapHelper snapHelper = new PageSnapHelper();//使用snaphelper实现整屏幕居中，一页一页
        snapHelper.attachToRecyclerView(rvPreviewTask);
        // Both carousels use the same adapter class and differ only in the last argument: 1 here
        // and 2 for review.
        previewCardAdapter = new PreviewTaskCardAdapter(getContext(), previewData, 1);
        rvPreviewTask.setAdapter(previewCardAdapter);


        reviewData = new ArrayList<>();
        reManager = new ScaleLayoutManager(getContext(), itemSpace, LinearLayout.HORIZONTAL);
        reManager.setInfinite(true);
        reManager.setMinScale(minScale);
        rvReviewTask.setLayoutManager(reManager);

        PageSnapHelper snapHelper1 = new PageSnapHelper();//使用snaphelper实现整屏幕居中，一页一页
        snapHelper1.attachToRecyclerView(rvReviewTask);
        reviewCardAdapter = new PreviewTaskCardAdapter(getContext(), reviewData, 2);
        rvReviewTask.setAdapter(reviewCardAdapter);
    }

    private void initData() {
        getRecentTaskByStu();
        // Each count request updates only the badge for its own useDis value.
        getNotDoHomeworkCount("2");
        getNotDoHomeworkCount("3");
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... args) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before unbinding, so a callback that arrives later skips the view updates that
        // depend on this flag.
        isCreated = false;
        unbinder.unbind();
    }

    @OnClick({R.id.preview_task_rl, R.id.review_task_rl})
    public void onViewClicked(View view) {
        Intent intent = new Intent(getActivity(), NewHomeTaskActivity.class);
        switch (view.getId()) {
            case R.id.preview_task_rl:
                // task_target tells NewHomeTaskActivity which panel was tapped: 0 for preview and
                // 1 for review.
                intent.putExtra("task_target", 0);
                break;
            case R.id.review_task_rl:
                intent.putExtra("task_target", 1);
                break;
        }
        //从首页进入的布置作业默认为【全部科目】
        intent.putExtra("subject_id", 0);
        intent.putExtra("subject_name", UiUtil.getString(R.string.all));
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads cards and badges on every resume, for example after returning from the task
        // screen.
        initData();
    }

    /**
     * 获取最新布置作业
     */
    private void getRecentTaskByStu() {
        new HttpImpl().getRecentTaskByStu(new HttpInterface() {
            @Override
            public void success(String response) {
                HomeTaskNewBean homeTaskNewBean = new Gson().fromJson(response, HomeTaskNewBean.class);
                if (homeTaskNewBean.getMeta().isSuccess() && homeTaskNewBean.getData() != null) {
                    // If the preview list is absent or empty, previewData keeps its cards from the
                    // last load and the adapter is not notified.
                    if (homeTaskNewBean.getData().getPredata() != null && homeTaskNewBean.getData().getPredata().size() > 0) {
                        previewData.clear();
                        for (HomeTaskNewBean.DataBean.TaskDataBean bean : homeTaskNewBean.getData().getPredata()) {
                            // A task is kept if its subject id is "20", "19" or "21", or if its
                            // task id is non-null. For example, subject "5" with a null task id is
                            // dropped.
                            if (("20".equals(bean.getSubjectId()) || "19".equals(bean.getSubjectId()) || "21".equals(bean.getSubjectId()))
                                    || bean.getTaskId() != null) {
                                previewData.add(bean);
                            }
                        }
                        // Looping depends on the filtered count: one card gives
                        // setInfinite(false), while zero cards or two or more keep it on.
                        if (previewData.size() == 1) {
                            preManager.setInfinite(false);
                        } else {
                            preManager.setInfinite(true);
                        }
                        previewCardAdapter.notifyDataSetChanged();
                    }
                    // The preview views are touched only while the fragment's view exists.
                    if (isCreated) {
                        if (previewData.size() > 0) {
                            previewNoData.setVisibility(View.GONE);
                            rvPreviewTask.setVisibility(View.VISIBLE);
                        } else {
                            previewNoData.setVisibility(View.VISIBLE);
                            rvPreviewTask.setVisibility(View.GONE);
                        }
                    }

                    if (homeTaskNewBean.getData().getRedata() != null && homeTaskNewBean.getData().getRedata().size() > 0) {
                        reviewData.clear();
                        for (HomeTaskNewBean.DataBean.TaskDataBean bean : homeTaskNewBean.getData().getRedata()) {
                            if (("20".equals(bean.getSubjectId()) || "19".equals(bean.getSubjectId()) || "21".equals(bean.getSubjectId()))
                                    || bean.getTaskId() != null) {
                                reviewData.add(bean);
                            }
                        }
                        reviewCardAdapter.notifyDataSetChanged();
                    }
                    // This check runs even when the review list is absent, so it uses whatever
                    // reviewData still holds from earlier loads.
                    if (reviewData.size() == 1) {
                        reManager.setInfinite(false);
                    } else {
                        reManager.setInfinite(true);
                    }
                }
                // This update sits outside the meta check, so it also runs when the response is
                // not successful and shows the placeholder if reviewData is empty.
                if (isCreated) {
                    if (reviewData.size() > 0) {
                        reviewNoData.setVisibility(View.GONE);
                        rvReviewTask.setVisibility(View.VISIBLE);
                    } else {
                        reviewNoData.setVisibility(View.VISIBLE);
                        rvReviewTask.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void fail(String error) {
                getRecentTaskByStuFail();
            }

            @Override
            public void netError() {
                getRecentTaskByStuFail();
            }
        });
    }

    /**
     * Null checks are used here instead of isCreated, so after unbind clears the bound views this
     * method changes nothing. Otherwise it shows both panels as empty.
     */
    private void getRecentTaskByStuFail() {
        if (reviewNoData != null) {
            reviewNoData.setVisibility(View.VISIBLE);
        }
        if (rvReviewTask != null) {
            rvReviewTask.setVisibility(View.GONE);
        }
        if (previewNoData != null) {
            previewNoData.setVisibility(View.VISIBLE);
        }
        if (rvPreviewTask != null) {
            rvPreviewTask.setVisibility(View.GONE);
        }
    }

    /**
     * 获取未完成作业
     *
     * @param useDis 作业类型：2-预习作业，3-复习作业
     */
    private void getNotDoHomeworkCount(final String useDis) {
        new HttpImpl().getNotDoHomeworkCount(new HttpInterface() {
            @Override
            public void success(String response) {
                GetNotDoneTaskBean getNotDoneTaskBean = new Gson().fromJson(response, GetNotDoneTaskBean.class);
                // A count of zero goes to the else branch and hides the badge, the same as a
                // failed request.
                if (getNotDoneTaskBean != null && getNotDoneTaskBean.getMeta() != null
                        && getNotDoneTaskBean.getMeta().isSuccess() && getNotDoneTaskBean.getData() > 0) {

                    if ("2".equals(useDis)) {
                        if (noDoPreviewTaskNumTv != null) {
                            noDoPreviewTaskNumTv.setVisibility(View.VISIBLE);
                            // For example, 100 shows the ninety_nine_plus string, while 99 shows
                            // "99".
                            if (getNotDoneTaskBean.getData() > 99) {
                                noDoPreviewTaskNumTv.setText(UiUtil.getString(R.string.ninety_nine_plus));
                            } else {
                                noDoPreviewTaskNumTv.setText(String.valueOf(getNotDoneTaskBean.getData()));
                            }
                        }
                    } else {
                        if (noDoReviewTaskNumTv != null) {
                            noDoReviewTaskNumTv.setVisibility(View.VISIBLE);
                            if (getNotDoneTaskBean.getData() > 99) {
                                noDoReviewTaskNumTv.setText(UiUtil.getString(R.string.ninety_nine_plus));
                            } else {
                                noDoReviewTaskNumTv.setText(String.valueOf(getNotDoneTaskBean.getData()));
                            }
                        }
                    }
                } else {
                    getNotDoHomeworkCountFail(useDis);
                }
            }

            @Override
            public void fail(String error) {
                getNotDoHomeworkCountFail(useDis);
            }

            @Override
            public void netError() {
                getNotDoHomeworkCountFail(useDis);
            }
        }, useDis, "");
    }

    /**
     * Any useDis other than "2" hides the review badge. The null checks cover callbacks that
     * arrive after unbind.
     */
    private void getNotDoHomeworkCountFail(String useDis) {
        if ("2".equals(useDis)) {
            if (noDoPreviewTaskNumTv != null) {
                noDoPreviewTaskNumTv.setVisibility(View.GONE);
            }
        } else {
            if (noDoReviewTaskNumTv != null) {
                noDoReviewTaskNumTv.setVisibility(View.GONE);
            }
        }
    }
}
