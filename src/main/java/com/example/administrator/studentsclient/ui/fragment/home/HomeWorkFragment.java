/*
 * Keeps one HomeWorkFragment in a static field, created on the first getInstance call and returned
 * on every later call; all behaviour comes from HomeTaskFragment.
 */
package com.example.administrator.studentsclient.ui.fragment.home;

/**
 * 首页（HomeActivity）的作业标签页：预习、复习作业卡片，即 HomeTaskFragment
 */
public class HomeWorkFragment extends HomeTaskFragment {

    private static HomeWorkFragment instance;

    public static HomeWorkFragment getInstance() {
        if (instance == null) {
            instance = new HomeWorkFragment();
        }
        return instance;
    }
}
