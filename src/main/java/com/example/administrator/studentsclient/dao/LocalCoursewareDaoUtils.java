/*
 * Static helpers over the courseware table; each call fetches the DAO through the GreenDaoUtils
 * singleton and runs one query or write. Rows are found by coursewareId, by resourceTypeId or by
 * downloadStateFlag. The lookups by coursewareId use unique(), so at most one row may hold a given
 * id.
 */
package com.example.administrator.studentsclient.dao;

import android.content.Context;

import java.util.List;

public class LocalCoursewareDaoUtils {

    /**
     * 插入单个数据表
     *
     */
    public static void insert(Context context,LocalCourseware courseware) {
        LocalCoursewareDao userDao = GreenDaoUtils.getmInstance(context).getDaoSession().getLocalCoursewareDao();
        // Plain insert rather than insert-or-replace, so an existing row is never overwritten by
        // this call.
        userDao.insert(courseware);
    }

    public static List<LocalCourseware> listLocalCourseware(Context context,String resourceType) {
        List<LocalCourseware> localCoursewares = GreenDaoUtils.getmInstance(context).getDaoSession().getLocalCoursewareDao()
                .queryBuilder().where(LocalCoursewareDao.Properties.ResourceTypeId.eq(resourceType)).list();

        return localCoursewares;
    }

    /**
     * 查询表中所有的课件
     */
    public static List<LocalCourseware> getLocalCourseWareList(Context context){
        LocalCoursewareDao localCoursewareDao = GreenDaoUtils.getmInstance(context).getDaoSession().getLocalCoursewareDao();
        List<LocalCourseware> localCoursewares = localCoursewareDao.loadAll();
        return  localCoursewares;
    }


    public static void updateFilePath(Context context,String coursewareId,String filePath){
        LocalCoursewareDao databaseTableDao = GreenDaoUtils.getmInstance(context).getDaoSession().getLocalCoursewareDao();
        // unique() returns null when no row matches, which makes this a no-op, and throws if two
        // rows share the coursewareId.
        LocalCourseware localCourseware = databaseTableDao.queryBuilder().where(LocalCoursewareDao.Properties.CoursewareId.eq(coursewareId)).unique();
        if(localCourseware!=null){
            localCourseware.setFilePath(filePath);
            databaseTableDao.update(localCourseware);
        }
    }

    public static void updateDownloadInfo(Context context,String coursewareId,int downloadStateFlag,String filePath){
        LocalCoursewareDao databaseTableDao = GreenDaoUtils.getmInstance(context).getDaoSession().getLocalCoursewareDao();
        // Path and flag are set on the loaded object and written back in a single update.
        LocalCourseware localCourseware = databaseTableDao.queryBuilder().where(LocalCoursewareDao.Properties.CoursewareId.eq(coursewareId)).unique();
        if(localCourseware!=null){
            localCourseware.setFilePath(filePath);
            localCourseware.setDownloadStateFlag(downloadStateFlag);
            databaseTableDao.update(localCourseware);
        }
    }

    public static int getResourceDLState(Context context,String coursewareId){
        LocalCoursewareDao databaseTableDao = GreenDaoUtils.getmInstance(context).getDaoSession().getLocalCoursewareDao();
        LocalCourseware localCourseware = databaseTableDao.queryBuilder().where(LocalCoursewareDao.Properties.CoursewareId.eq(coursewareId)).unique();
        if(localCourseware!=null){
            return localCourseware.getDownloadStateFlag();
        }
        // -1 marks a missing row; it shares the int range of stored flags, so a row saved with
        // flag -1 reads the same.
        return -1;
    }

    public static List<LocalCourseware> getResourceDLingList(Context context){
        List<LocalCourseware> coursewareList = GreenDaoUtils.getmInstance(context).getDaoSession().getLocalCoursewareDao().queryBuilder()
                .where(LocalCoursewareDao.Properties.DownloadStateFlag.eq(0)).list();
        return coursewareList;
    }

    public static LocalCourseware getResourceDLing(Context context,String coursewareId){
        // Both conditions must hold, so a row with this id but flag 1 gives null, the same as no
        // row.
        LocalCourseware localcourseware = GreenDaoUtils.getmInstance(context).getDaoSession().getLocalCoursewareDao().queryBuilder()
                .where(LocalCoursewareDao.Properties.CoursewareId.eq(coursewareId), LocalCoursewareDao.Properties.DownloadStateFlag.eq(0)).unique();
        return localcourseware;
    }

    public static boolean hasCourseware(Context context,String resourceId){
        boolean hasCourseware = false;
        LocalCoursewareDao libDao = GreenDaoUtils.getmInstance(context).getDaoSession().getLocalCoursewareDao();
        // Scans every row in memory instead of querying. Each stored coursewareId must be
        // non-null, since equals is called on it, while a null resourceId simply matches nothing.
        List<LocalCourseware> libs = libDao.loadAll();
        for(int i = 0;i<libs.size();i++){
            if(libs.get(i).getCoursewareId().equals(resourceId)){
                hasCourseware = true;
                break;
            }
        }
        return hasCourseware;
    }

    public static boolean removeCourseware(Context context,String resourceId){
        boolean removeCourseware = false;
        LocalCoursewareDao libDao = GreenDaoUtils.getmInstance(context).getDaoSession().getLocalCoursewareDao();
        List<LocalCourseware> libs = libDao.loadAll();
        for(int i = 0;i<libs.size();i++){
            if(libs.get(i).getCoursewareId().equals(resourceId)){
                // Only the first matching row is deleted before the loop stops; the result is
                // false when no row matched.
                libDao.delete(libs.get(i));
                removeCourseware = true;
                break;
            }
        }
        return removeCourseware;
    }

}
