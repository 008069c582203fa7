/*
 * Holds a tab's title and its two icon resource ids, and hands them out through the
 * CustomTabEntity getters. The fields are set only in the constructors. The single-argument form
 * sets both icons to 0.
 */
package com.example.tablayout.lib;

import com.example.tablayout.lib.listener.CustomTabEntity;

/**
 * 标签数据：标题与选中、未选中两张图标（纯文字标签的图标为 0）
 */
public class TabEntity implements CustomTabEntity {

    private String title;
    private int selectedIcon;
    private int unSelectedIcon;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    public TabEntity(String title) {
        this(title, 0, 0);
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
