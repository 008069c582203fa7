/*
 * Holds a list of ResourceRecommendBean entries in one public field, which stays null until
 * assigned.
 */
package com.example.administrator.studentsclient.bean.resource;

import java.util.ArrayList;

public class ResourceRecommendListBean {

    public ArrayList<ResourceRecommendBean> list;
}
