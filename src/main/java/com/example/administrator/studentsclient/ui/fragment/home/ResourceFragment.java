/*
 * A tab fragment that only inflates its layout; getInstance creates one instance lazily and reuses
 * it, and the empty lazyLoad and refreshData overrides mean that loading or refreshing it does
 * nothing.
 */
package com.example.administrator.studentsclient.ui.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.ui.common.BaseFragment;

/**
 * 首页（HomeActivity）的资源标签页
 */
public class ResourceFragment extends BaseFragment {

    private static ResourceFragment instance;

    public static ResourceFragment getInstance() {
        if (instance == null) {
            instance = new ResourceFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_resource, container, false);
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void refreshData(Object... args) {
    }
}
