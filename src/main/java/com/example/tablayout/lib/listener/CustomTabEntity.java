package com.example.tablayout.lib.listener;

import android.support.annotation.DrawableRes;

/**
 * 封装bar数据实体
 *
 **/

public interface CustomTabEntity {
    /**
     * 返回标题
     */
    String getTabTitle();

    /**
     * 选中状态下按钮页面
     */
    @DrawableRes
    int getTabSelectedIcon();

    /**
     * 未选中状态下按钮页面
     */
    @DrawableRes
    int getTabUnselectedIcon();
}
