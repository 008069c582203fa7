/*
 * A home-page fragment with two entries: one opens the join-class screen and the other opens the
 * notes screen. One instance is created lazily and reused through getInstance. onCreateView
 * inflates the layout, sets the base class flag isActiviy and binds both entries with ButterKnife.
 * onDestroyView releases that binding before the superclass handles the view's destruction.
 * lazyLoad only records the first load in isFirstLoad, and refreshData does nothing.
 */
package com.example.administrator.studentsclient.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.joinclass.JoinClassActivity;
import com.example.administrator.studentsclient.activity.personal.NoteActivity;
import com.example.administrator.studentsclient.ui.common.BaseFragment;
import com.example.administrator.studentsclient.utils.ActivityUtil;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;

public class HomePageFragment extends BaseFragment{
    private Unbinder unbinder;
    @BindView(R.id.ll_join_course)
    RelativeLayout llJoinCourse;
    @BindView(R.id.ll_course_note)
    RelativeLayout llCourseNote;
    /**
     * Created on the first getInstance call and returned on every later call, so the same fragment
     * object is shared by all callers.
     */
    private static HomePageFragment instance;
    public static HomePageFragment getInstance(){
        if(instance == null){
            instance = new HomePageFragment();
        }
        return instance;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so the root view's layout_ attributes are not
        // resolved against any container.
        View v = inflater.inflate(R.layout.home_page_fragment,null);
        isActiviy = true;
        // The Unbinder is kept so onDestroyView can clear the bound views and click listeners.
        unbinder = ButterKnife.bind(this,v);
        return v;
    }

    @Override
    protected void lazyLoad() {
        // Only flips isFirstLoad to true; no data is loaded here.
        if(!isFirstLoad){
            isFirstLoad = true;
        }
    }

    @Override
    public void refreshData(Object... args) {

    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick({R.id.ll_join_course, R.id.ll_course_note})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_join_course:
                // isInClass is true only when the stored grade name and the stored class name both
                // differ from the empty string. For example, a set grade with an empty class gives
                // false.
                ActivityUtil.toActivity(getActivity(),new Intent(getActivity(), JoinClassActivity.class).putExtra("isInClass",
                        !"".equals(SharePreferenceUtil.getValue(getActivity(), "jrGradeNameJR")) && !"".equals(SharePreferenceUtil.getValue(getActivity(), "jrClassNameJR"))));
                break;
            case R.id.ll_course_note:
                ActivityUtil.toActivity(getActivity(),new Intent(getActivity(), NoteActivity.class));
                break;
        }
    }
}
