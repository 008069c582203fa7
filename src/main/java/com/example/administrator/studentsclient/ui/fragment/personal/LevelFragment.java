/*
 * Shows the signed-in student's level, experience progress and a level ranking list. onCreateView
 * binds the views, then initData shows a loading dialog and requests either the class or the
 * school ranking, depending on type. initView then creates the list adapter and loads the avatar
 * with Glide. The reply reaches the getDataList callback, which parses it with Gson. It hands the
 * student's own rank and the ranking list to the adapter, and fills the level texts and the
 * progress bar. The success, fail and netError paths each dismiss the loading dialog.
 */
package com.example.administrator.studentsclient.ui.fragment.personal;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.adapter.personal.LevelAdapter;
import com.example.administrator.studentsclient.bean.personal.LevelRankingListBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.common.BaseFragment;
import com.example.administrator.studentsclient.ui.common.MyCircleImageView;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;

public class LevelFragment extends BaseFragment {

    private Unbinder unbinder;
    /**
     * Read from preferences when the fragment is constructed; initView reads it again so the
     * avatar uses the value current when the view is built.
     */
    private String myAvatorUrl = SharePreferenceUtil.getHeadUrl();//我的头像
    /**
     * Chooses which ranking initData requests; it defaults to the class ranking and can be changed
     * only through setType.
     */
    private int type = Constants.CLASS_LEVEL;

    @BindView(R.id.avatar_iv)
    MyCircleImageView avatarIv;
    @BindView(R.id.mine_level_tv)
    TextView mineLevelTv;
    @BindView(R.id.cur_level_tv)
    TextView curLevelTv;
    @BindView(R.id.cur_experience_tv)
    TextView curExperienceTv;
    @BindView(R.id.mine_next_level_tv)
    TextView mineNextLevelTv;
    @BindView(R.id.epx_list)
    ListView epxListView;
    @BindView(R.id.level_progress)
    ProgressBar levelProgress;

    private LevelAdapter levelAdapter;
    LoadingDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void refreshData(Object... params) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_level, null);
        isActiviy = true;
        // Binding has to come before initView, which uses epxListView and avatarIv; the returned
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        // initData runs before initView, so the request is already sent when levelAdapter is
        // created; the success callback uses that adapter.
        initData();
        initView();
        return v;
    }

    private void initView() {
        myAvatorUrl = SharePreferenceUtil.getHeadUrl();
        levelAdapter = new LevelAdapter(getActivity());
        epxListView.setAdapter(levelAdapter);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.headphoto)
                .error(R.drawable.headphoto)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(getContext())
                .load(myAvatorUrl)
                .apply(options)
                .into(avatarIv);
    }

    private void initData() {
        loadingDialog = new LoadingDialog(getActivity(), getString(R.string.loading_now), true);
        if (loadingDialog != null) {
            loadingDialog.showDialog();
        }

        levelRankingListBean = new LevelRankingListBean();
        // Only the two ranking constants send a request; any other type sends none.
        switch (type) {
            case Constants.CLASS_LEVEL:// 班级等级排行
                new HttpImpl().getClassLevelRankingList(getDataList);
                break;
            case Constants.SCHOOL_LEVEL:// 学校等级排行
                new HttpImpl().getSchoolLevelRankingList(getDataList);
                break;
            default:
                break;
        }

    }

    LevelRankingListBean levelRankingListBean;
    /**
     * Shared response handler for both ranking requests; success expects a JSON body matching
     * LevelRankingListBean.
     */
    HttpInterface getDataList = new HttpInterface() {
        @Override
        public void success(String response) {
            if (loadingDialog != null) {
                loadingDialog.cancelDialog();
            }
            Gson gson = new Gson();
            levelRankingListBean = gson.fromJson(response, LevelRankingListBean.class);
            // The body is used only when it parsed to a bean and its meta reports success;
            // getMeta() is dereferenced without a null check.
            if (levelRankingListBean != null && levelRankingListBean.getMeta().isSuccess()) {
                if (levelRankingListBean.getData() != null &&
                        levelRankingListBean.getData().getCurrentStudentRank() != null) {
                    // The student's own rank goes to the adapter even when the text updates below
                    // are skipped.
                    levelAdapter.setMineData(levelRankingListBean.getData().getCurrentStudentRank());
                    LevelRankingListBean.DataBean.CurrentStudentRankBean mineData = levelRankingListBean.getData().getCurrentStudentRank();
                    // Text and progress updates are skipped once the host activity is gone or
                    // finishing, or the fragment's views have been unbound.
                    if (getActivity() != null && !getActivity().isFinishing() && mineLevelTv != null) {
                        mineLevelTv.setText(getString(R.string.Lv_to) + mineData.getLevel());
                        // The "next level" label is simply the current level plus one, so level 3
                        // shows 4.
                        int mineNextLevel = mineData.getLevel() + 1;
                        mineNextLevelTv.setText(getString(R.string.Lv_to) + mineNextLevel);
                        curLevelTv.setText(UiUtil.getString(R.string.level_title) + mineData.getLevel() + UiUtil.getString(R.string.levels));
                        curExperienceTv.setText(UiUtil.getString(R.string.level_exp_dot) + mineData.getPoint());
                        // The bar spans points earned plus the experience still needed. For
                        // example, 120 points with 80 to go gives max 200 and progress 120, a bar
                        // 60% full.
                        levelProgress.setMax(mineData.getPoint() + mineData.getDistExperience());
                        levelProgress.setProgress(mineData.getPoint());
                        if (loadingDialog != null) {
                            loadingDialog.cancelDialog();
                        }
                    }
                }

                // The ranking list is passed on only when it is non-empty; an empty or missing
                // list leaves the adapter's current rows in place.
                if (levelRankingListBean.getData() != null &&
                        levelRankingListBean.getData().getStudentRankList() != null &&
                        levelRankingListBean.getData().getStudentRankList().size() > 0) {
                    levelAdapter.setLevelBeans(levelRankingListBean.getData().getStudentRankList());
                    if (loadingDialog != null) {
                        loadingDialog.cancelDialog();
                    }
                }
            }
        }

        @Override
        public void fail(String response) {
            if (loadingDialog != null) {
                loadingDialog.cancelDialog();
            }
        }

        @Override
        public void netError() {
            if (loadingDialog != null) {
                loadingDialog.cancelDialog();
            }
        }
    };

    @Override
    protected void lazyLoad() {
        if (!isFirstLoad) {
            isFirstLoad = true;

        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the bound view fields, which is what the mineLevelTv null check in the
        // success callback detects.
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Must be called before the view is created, because type is read only in initData; pass
     * Constants.CLASS_LEVEL or Constants.SCHOOL_LEVEL.
     */
    public void setType(int type) {
        this.type = type;
    }
}
