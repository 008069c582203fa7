/*
 * Static helpers over the LocalMircoclassLib table that insert rows, list them all, and test for
 * or remove a row by an int mircoclassId, using the DAO from the GreenDaoUtils singleton.
 */
package com.example.administrator.studentsclient.dao;

import android.content.Context;

import java.util.List;

public class LocalMircoclassLibDaoUtils {

    /**
     * 插入单个数据表
     *
     */
    public static void insert(Context context,LocalMircoclassLib mircoclassLib) {
        LocalMircoclassLibDao userDao = GreenDaoUtils.getmInstance(context).getDaoSession().getLocalMircoclassLibDao();
        userDao.insert(mircoclassLib);
    }


    /**
     * 查询表中所有的微课
     */
    public static List<LocalMircoclassLib> listLocalMircoclassLibDao(Context context){
        LocalMircoclassLibDao databaseTableDao = GreenDaoUtils.getmInstance(context).getDaoSession().getLocalMircoclassLibDao();
        // Returns every row with no filter or ordering; an empty table gives an empty list.
        List<LocalMircoclassLib> localMircoclassLibs = databaseTableDao.loadAll();
        return  localMircoclassLibs;
    }

    public static boolean hasMircoclass(Context context,int mircoclassId){
        boolean hasMircoclass = false;
        LocalMircoclassLibDao libDao = GreenDaoUtils.getmInstance(context).getDaoSession().getLocalMircoclassLibDao();
        // Whole-table scan comparing ids with ==; it stops at the first match and returns false on
        // an empty table.
        List<LocalMircoclassLib> libs = libDao.loadAll();
        for(int i = 0;i<libs.size();i++){
            if(libs.get(i).getMircoclassId()==mircoclassId){
                hasMircoclass = true;
                break;
            }
        }
        return hasMircoclass;
    }

    public static boolean removeMircoclass(Context context,int mircoclassId){
        boolean removeMircoclass = false;
        LocalMircoclassLibDao libDao = GreenDaoUtils.getmInstance(context).getDaoSession().getLocalMircoclassLibDao();
        List<LocalMircoclassLib> libs = libDao.loadAll();
        for(int i = 0;i<libs.size();i++){
            // Removes only the first matching row; true reports that a row was found and deleted.
            if(libs.get(i).getMircoclassId()==mircoclassId){
                libDao.delete(libs.get(i));
                removeMircoclass = true;
                break;
            }
        }
        return removeMircoclass;
    }

}
