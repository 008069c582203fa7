/*
 * Supplies a fragment pager with a caller-built list of pages and a tab title for each one. The
 * constructor picks the titles from the usage mode: the homework mode gets three titles, the
 * class-test mode gets two, and any other value keeps the three defaults from the field
 * initializer. The page count comes from the fragment list, so the caller must pass the fragments
 * in the same order as the titles for its mode, and no more of them than there are titles.
 */
package com.example.administrator.studentsclient.adapter.homework.dailyhomework;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.List;

public class DailyHomeworkTabAdapter extends FragmentPagerAdapter {

    /**
     * Filled in before the constructor body runs. The constructor replaces it only for the two
     * known modes.
     */
    private String[] mTabs = {
            UiUtil.getString(R.string.all),
            UiUtil.getString(R.string.To_be_done),
            UiUtil.getString(R.string.Already_done)
    };

    private List<Fragment> mFragmentTab;
    private Context mContext;
    private int useDis;


    public DailyHomeworkTabAdapter(FragmentManager fm, Context context, List<Fragment> fragments, int useDis) {
        super(fm);
        this.mContext = context;
        this.mFragmentTab = fragments;
        this.useDis = useDis;
        if (useDis == Constants.USEDIS_HOMEWORK) {
            mTabs = new String[]{
                    mContext.getString(R.string.all),
                    mContext.getString(R.string.To_be_done),
                    mContext.getString(R.string.Already_done)
            };
        } else if (Constants.USEDIS_CLASS_TEST == useDis) {
            mTabs = new String[]{
                    mContext.getString(R.string.To_be_done),
                    mContext.getString(R.string.Already_done)
            };
        }
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentTab.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentTab.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexed directly by page position, so mTabs needs at least getCount() entries, or this
        // throws.
        return mTabs[position];
    }
}
