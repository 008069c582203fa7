/*
 * Inflates the home student-interaction layout, binds its two row layouts through ButterKnife and
 * releases them when the view is destroyed. getInstance hands out one shared fragment object, and
 * clicks on either row arrive in onViewClicked.
 */
package com.example.administrator.studentsclient.ui.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.ui.common.BaseFragment;

/**
 * 首页，学生互动 fragment
 */

public class HomeInteractionFragment extends BaseFragment {

    /**
     * Created on the first getInstance call and then reused, so every caller gets the same
     * fragment object.
     */
    private static HomeInteractionFragment instance = null;
    private Unbinder unbinder;

    @BindView(R.id.home_interaction_chat_ll)
    LinearLayout mInteractionChatLl;

    @BindView(R.id.home_interaction_my_group_ll)
    LinearLayout mMyStudyGroupLl;

    /**
     * 获取实例对象
     */
    public static HomeInteractionFragment getInstance() {
        // There is no locking, so this check-then-create is meant for calls from a single thread
        // such as the UI thread.
        if (null == instance) {
            instance = new HomeInteractionFragment();
        }
        return instance;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mContainerView = inflater.inflate(R.layout.fragment_home_interaction, container, false);
        // The Unbinder is kept so onDestroyView can null the bound fields; the rows are only
        // usable after this bind.
        unbinder = ButterKnife.bind(this, mContainerView);
        return mContainerView;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void refreshData(Object... params) {
    }

    @OnClick({R.id.home_interaction_chat_ll, R.id.home_interaction_my_group_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_interaction_chat_ll:
                break;
            case R.id.home_interaction_my_group_ll:
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This relies on onCreateView having run first, since unbinder is assigned only there.
        unbinder.unbind();
    }

}
