/*
 * Builds one page per subject for a ViewPager. Page 0 gets the general report fragment and every
 * later page gets a single-subject report, each given its subject entry plus the exam id and name.
 * instantiateItem and destroyItem manage the fragments directly. Each fragment is tagged with the
 * container id followed by the position, detached when its page leaves and reattached as the same
 * instance when it returns. getItem is called only when no fragment with that tag exists yet.
 */
package com.example.administrator.studentsclient.adapter.previousExam;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.ViewGroup;

import com.example.administrator.studentsclient.bean.preniousExam.GetSubjectResultDataBean;
import com.example.administrator.studentsclient.ui.fragment.perviousExam.GeneralReportFragment;
import com.example.administrator.studentsclient.ui.fragment.perviousExam.SingleReportFragment;

import java.util.List;

public class SubjectPagerAdager extends FragmentPagerAdapter {

    private FragmentManager fm;
    private List<GetSubjectResultDataBean> list;
    private String examId;
    private String examName;

    public SubjectPagerAdager(FragmentManager fm, List<GetSubjectResultDataBean> list, String examId, String examName) {
        super(fm);
        this.fm = fm;
        this.list = list;
        this.examId = examId;
        this.examName = examName;
    }

    @Override
    public Fragment getItem(int position) {
        // Only position 0 gets the general report; every other index uses the single-subject
        // fragment.
        return position == 0 ? GeneralReportFragment.newInstance(list.get(position), examId, examName) : SingleReportFragment.newInstance(list.get(position), examId, examName);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getSubjectName();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //取出特定tag的Fragment
        String name = container.getId()+""+position;
        Fragment fragment = fm.findFragmentByTag(name);
        Log.i("my",name);
        if (fragment != null) {
            //如果存在无需创建
            fm.beginTransaction().attach(fragment).commit();
            Log.i("my","attach");
        } else {
            //不存在创建用于存储
            fragment = getItem(position);
            fm.beginTransaction().add(container.getId(), fragment,name).commit();
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //设置特殊的tag
        String name = container.getId()+""+position;
        Fragment fragment = fm.findFragmentByTag(name);
        if (fragment !=null){
            //把Fragment缓存起来
            fm.beginTransaction().detach(fragment).commit();
        }
    }
}
