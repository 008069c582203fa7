/*
 * Callback interface with a single method that receives a SwipeMenu to build.
 */
package com.example.layout.swipemenulistview;

/**
 * 此类是创建侧滑菜单的工厂类
 *
 **/
public interface SwipeMenuCreator {

    void create(SwipeMenu menu);

}
