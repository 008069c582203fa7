/*
 * Static helpers over the LocalMircoclass table, matched on mircoclassId and filtered by
 * downloadStateFlag, each using the DAO from the GreenDaoUtils singleton. Rows are written with
 * insertOrReplaceInTx, and the update methods then change their path and state in place. The
 * readers split rows by flag: 0 for getResourceDLing and getResourceDLingList, 1 for
 * listLocalMircoclass.
 */
package com.example.administrator.studentsclient.dao;

import android.content.Context;

import java.util.List;

public class LocalMircoclassDaoUtils {


    /**
     * 插入或者替换单个数据表
     */
    public static void insertOrReplaceInTx(Context context,LocalMircoclass mircoclass) {
        LocalMircoclassDao userDao = GreenDaoUtils.getmInstance(context).getDaoSession().getLocalMircoclassDao();
        // Runs in its own transaction and replaces a row with the same key rather than failing, so
        // saving the same object twice keeps one row.
        userDao.insertOrReplaceInTx(mircoclass);
    }

    public static void updateFilePath(Context context,String mircoclassId,String filePath){
        LocalMircoclassDao databaseTableDao = GreenDaoUtils.getmInstance(context).getDaoSession().getLocalMircoclassDao();
        // unique() gives null when no row matches, making this a no-op, and throws if more than
        // one row shares the mircoclassId.
        LocalMircoclass localMircoclass = databaseTableDao.queryBuilder().where(LocalMircoclassDao.Properties.MircoclassId.eq(mircoclassId)).unique();
        if(localMircoclass!=null){
            localMircoclass.setFilePath(filePath);
            databaseTableDao.update(localMircoclass);
        }
    }


    public static void updateDownloadInfo(Context context,String mircoclassId,int downloadStateFlag,String filePath){
        LocalMircoclassDao databaseTableDao = GreenDaoUtils.getmInstance(context).getDaoSession().getLocalMircoclassDao();
        LocalMircoclass localMircoclass = databaseTableDao.queryBuilder().where(LocalMircoclassDao.Properties.MircoclassId.eq(mircoclassId)).unique();
        if(localMircoclass!=null){
            // Path and flag are set on the loaded object and written in a single update.
            localMircoclass.setFilePath(filePath);
            localMircoclass.setDownloadStateFlag(downloadStateFlag);
            databaseTableDao.update(localMircoclass);
        }
    }

    public static int getResourceDLState(Context context,String mircoclassId){
        LocalMircoclassDao databaseTableDao = GreenDaoUtils.getmInstance(context).getDaoSession().getLocalMircoclassDao();
        LocalMircoclass localMircoclass = databaseTableDao.queryBuilder().where(LocalMircoclassDao.Properties.MircoclassId.eq(mircoclassId)).unique();
        if(localMircoclass!=null){
            return localMircoclass.getDownloadStateFlag();
        }
        // -1 stands for no matching row; a caller cannot tell it from a stored flag of -1.
        return -1;
    }

    public static List<LocalMircoclass> getResourceDLingList(Context context){
        List<LocalMircoclass> mircoclassList = GreenDaoUtils.getmInstance(context).getDaoSession().getLocalMircoclassDao().queryBuilder()
                .where(LocalMircoclassDao.Properties.DownloadStateFlag.eq(0)).list();
        return mircoclassList;
    }

    public static LocalMircoclass getResourceDLing(Context context,String mircoclassId){
        LocalMircoclass localMircoclass = GreenDaoUtils.getmInstance(context).getDaoSession().getLocalMircoclassDao()
                .queryBuilder()
                .where(LocalMircoclassDao.Properties.DownloadStateFlag.eq(0),
                        LocalMircoclassDao.Properties.MircoclassId.eq(mircoclassId))
                .unique();
        return localMircoclass;
    }

    public static List<LocalMircoclass> listLocalMircoclass(Context context) {
        List<LocalMircoclass> localMircoclasss = GreenDaoUtils.getmInstance(context).getDaoSession().getLocalMircoclassDao()
                .queryBuilder()
                .where(LocalMircoclassDao.Properties.DownloadStateFlag.eq(1))
                .list();
        return localMircoclasss;
    }

    public static boolean hasMircoclass(Context context,String mircoclassId){
        boolean hasMircoclass = false;
        LocalMircoclassDao libDao = GreenDaoUtils.getmInstance(context).getDaoSession().getLocalMircoclassDao();
        // Unlike removeMircoclass, this filters in the query, so only matching rows are loaded;
        // any count above zero gives true.
        List<LocalMircoclass> libs = libDao.queryBuilder().where(LocalMircoclassDao.Properties.MircoclassId.eq(mircoclassId)).list();
        if(libs.size()>0){
            return true;
        }
        return hasMircoclass;
    }

    public static boolean removeMircoclass(Context context,String mircoclassId){
        boolean removeMircoclass = false;
        LocalMircoclassDao libDao = GreenDaoUtils.getmInstance(context).getDaoSession().getLocalMircoclassDao();
        List<LocalMircoclass> libs = libDao.loadAll();
        for(int i = 0;i<libs.size();i++){
            // Scans all rows in memory and deletes only the first whose mircoclassId equals the
            // argument; each stored mircoclassId must be non-null for equals to be called on it.
            if(libs.get(i).getMircoclassId().equals(mircoclassId)){
                libDao.delete(libs.get(i));
                removeMircoclass = true;
                break;
            }
        }
        return removeMircoclass;
    }

}
