/*
 * Static helpers over the courseware library table that insert, list, test for and remove entries
 * matched on an int coursewareId, each taking its DAO from the GreenDaoUtils singleton.
 */
package com.example.administrator.studentsclient.dao;

import android.content.Context;

import java.util.List;

public class LocalCoursewareLibDaoUtils {

    /**
     * 插入单个数据表
     *
     */
    public static void insert(Context context,LocalCoursewareLib localCoursewareLibs) {
        LocalCoursewareLibDao userDao = GreenDaoUtils.getmInstance(context).getDaoSession().getLocalCoursewareLibDao();
        // Plain insert; each call adds one row.
        userDao.insert(localCoursewareLibs);
    }


    /**
     * 查询表中所有的课件
     */
    public static List<LocalCoursewareLib> listLocalCoursewareLids(Context context){
        LocalCoursewareLibDao databaseTableDao = GreenDaoUtils.getmInstance(context).getDaoSession().getLocalCoursewareLibDao();
        // Returns every row with no filter or ordering; an empty table gives an empty list.
        List<LocalCoursewareLib> localCoursewareLibs = databaseTableDao.loadAll();
        return  localCoursewareLibs;
    }

    public static boolean hasCourseware(Context context,int courseware){
        boolean hasCourseware = false;
        LocalCoursewareLibDao libDao = GreenDaoUtils.getmInstance(context).getDaoSession().getLocalCoursewareLibDao();
        // Loads the whole table and compares each coursewareId with == against the int argument;
        // an empty table gives false.
        List<LocalCoursewareLib> libs = libDao.loadAll();
        for(int i = 0;i<libs.size();i++){
            if(libs.get(i).getCoursewareId()==courseware){
                hasCourseware = true;
                break;
            }
        }
        return hasCourseware;
    }

    public static boolean removeCourseware(Context context,int coursewareId){
        boolean removeCourseware = false;
        LocalCoursewareLibDao libDao = GreenDaoUtils.getmInstance(context).getDaoSession().getLocalCoursewareLibDao();
        List<LocalCoursewareLib> libs = libDao.loadAll();
        for(int i = 0;i<libs.size();i++){
            if(libs.get(i).getCoursewareId()==coursewareId){
                // Deletes the first row whose id matches and stops, so later rows with the same id
                // stay; false means nothing matched.
                libDao.delete(libs.get(i));
                removeCourseware = true;
                break;
            }
        }
        return removeCourseware;
    }

}
