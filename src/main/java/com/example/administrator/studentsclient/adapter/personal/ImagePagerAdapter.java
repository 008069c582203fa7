package com.example.administrator.studentsclient.adapter.personal;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.example.administrator.studentsclient.ui.common.ImageDetailFragment;

import java.io.File;
import java.util.List;

/**
 * 图片加载适配器
 */

public class ImagePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Entries must be String, File or null. Any other type fails the cast in getItem with
     * ClassCastException.
     */
    public List<Object> urlList;

    public ImagePagerAdapter(FragmentManager fm, List<Object> urlList) {
        super(fm);
        this.urlList = urlList;
    }

    @Override
    public int getCount() {
        return urlList == null ? 0 : urlList.size();
    }

    @Override
    public Fragment getItem(int position) {
        String url = "";
        if (urlList != null) {
            if (urlList.get(position) instanceof String) {
                url = (String) urlList.get(position);
            } else if (urlList.get(position) != null) {
                url = "file:///" + ((File) urlList.get(position)).getAbsolutePath();
            }
        }
        return ImageDetailFragment.newInstance(url);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager discard and rebuild all fragments on each
        // data change.
        return POSITION_NONE;
    }

    public List<Object> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<Object> urlList) {
        this.urlList = urlList;
    }
}
