package com.example.layout.swipemenulistview;

/**
 * 一行的侧滑菜单，由 SwipeMenuCreator.create 往里添加菜单项。
 * 目前没有 SwipeMenuCreator 的实现，这里不持有菜单项。
 */
public class SwipeMenu {
}
