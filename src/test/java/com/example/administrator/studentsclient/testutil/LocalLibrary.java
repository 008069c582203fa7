/*
 * Sets up the greenDAO local library for tests. fresh drops the cached GreenDaoUtils instance, so
 * the app opens its session again. file writes a file into the app's files directory. microClass
 * and courseware insert rows with fixed teacher, subject and URL values. A test calls fresh before
 * inserting rows, so that they land in that test's database.
 */
package com.example.administrator.studentsclient.testutil;

import android.content.Context;

import com.example.administrator.studentsclient.dao.GreenDaoUtils;
import com.example.administrator.studentsclient.dao.LocalCourseware;
import com.example.administrator.studentsclient.dao.LocalCoursewareDaoUtils;
import com.example.administrator.studentsclient.dao.LocalMircoclass;
import com.example.administrator.studentsclient.dao.LocalMircoclassDaoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

/** The local library (greenDAO) of a test: a fresh database and rows as the downloads write them. */
public class LocalLibrary {
    /** Each test has its own files; the app keeps one session, so it is opened anew. */
    public static void fresh() throws Exception {
        // Setting the static mInstance to null by reflection makes the app's next use of
        // GreenDaoUtils build a new instance.
        Field instance = GreenDaoUtils.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    public static File file(Context context, String name, String content) throws Exception {
        File file = new File(context.getFilesDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        // ISO-8859-1 writes each character below 256 as one byte, so the file has as many bytes as
        // content has characters.
        out.write(content.getBytes("ISO-8859-1"));
        out.close();
        return file;
    }

    public static void microClass(Context context, String id, String title, String path, int state) {
        // The temp path is the given path plus ".tmp"; state is stored as given, and
        // insertOrReplaceInTx is used for micro classes.
        LocalMircoclassDaoUtils.insertOrReplaceInTx(context, new LocalMircoclass(null, id, title, "王老师", "", path,
                "数学", "函数", "mp4", "http://edu-service.example/v.mp4", "数学", state, path + ".tmp"));
    }

    public static void courseware(Context context, String id, String title, String type, String path, int state) {
        LocalCoursewareDaoUtils.insert(context, new LocalCourseware(null, id, "168", title, "李老师", "", path,
                "语文", "古诗", type, "http://edu-service.example/c." + type, state, path + ".tmp"));
    }
}
