/*
 * Removes resources whose download did not finish. For each LocalMircoclass or LocalCourseware
 * record the DAO helpers return as still downloading, it deletes the partial file and the target
 * file on disk, then removes the record. The single-item methods do this for one id, while
 * deleteFiles sweeps every such record of both kinds.
 */
package com.example.administrator.studentsclient.utils;

import android.content.Context;

import com.example.administrator.studentsclient.dao.LocalCourseware;
import com.example.administrator.studentsclient.dao.LocalCoursewareDaoUtils;
import com.example.administrator.studentsclient.dao.LocalMircoclass;
import com.example.administrator.studentsclient.dao.LocalMircoclassDaoUtils;

import java.io.File;
import java.util.List;

public class ResourceDLFileUtils {
    public static void deleteDLFailMircoClass(Context context, String mircoClassId){
        LocalMircoclass localMircoclass =
                LocalMircoclassDaoUtils.getResourceDLing(context ,mircoClassId);
        deleteFile(localMircoclass.getPreDownloadPath());
        deleteFile(localMircoclass.getFilePath());

        // The record is removed only after both paths have been read from it and their files
        // deleted, since the record is where the paths come from.
        LocalMircoclassDaoUtils.removeMircoclass(context, mircoClassId);
    }

    public static void deleteDLFailCourse(Context context, String coursewareId){
        LocalCourseware  localCourseware = LocalCoursewareDaoUtils.getResourceDLing(context, coursewareId);
        deleteFile(localCourseware.getPreDownloadPath());
        deleteFile(localCourseware.getFilePath());

        LocalCoursewareDaoUtils.removeCourseware(context, coursewareId);
    }

    public static void deleteFiles(Context context){
        List<LocalMircoclass> localMircoclasses = LocalMircoclassDaoUtils.getResourceDLingList(context);
        for (LocalMircoclass localMircoclass : localMircoclasses){
            deleteFile(localMircoclass.getPreDownloadPath());
            deleteFile(localMircoclass.getFilePath());

            LocalMircoclassDaoUtils.removeMircoclass(context, localMircoclass.getMircoclassId());
        }

        List<LocalCourseware> localCoursewares = LocalCoursewareDaoUtils.getResourceDLingList(context);
        for (LocalCourseware localCourseware : localCoursewares ){
            deleteFile(localCourseware.getPreDownloadPath());
            deleteFile(localCourseware.getFilePath());

            LocalCoursewareDaoUtils.removeCourseware(context, localCourseware.getCoursewareId());
        }
    }

    /**
     * Null paths and files that do not exist are skipped. The boolean from delete is ignored, so a
     * failed deletion still lets the caller go on to remove the record.
     */
    private static void deleteFile(String path){
        if(path != null){
            File file = new File(path);
            if (file.exists()){
                file.delete();
            }
        }
    }
}
