/*
 * Robolectric tests for the local download library: micro class and courseware records written
 * through LocalLibrary helpers, then read, updated and removed through the two DAO util classes.
 * Micro classes show in the local list only once their download state is 1, and until then they
 * are listed as downloading. The last test checks that ResourceDLFileUtils.deleteDLFailCourse
 * removes a failed courseware's partial file, its .tmp file and its record.
 */
package com.example.administrator.studentsclient.dao;

import android.content.Context;

import com.example.administrator.studentsclient.testutil.LocalLibrary;
import com.example.administrator.studentsclient.utils.ResourceDLFileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LocalLibraryDaoTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Starting from an empty library keeps records from earlier tests out of the counts.
        LocalLibrary.fresh();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void microClassIsListedOnlyOnceItsDownloadIsDone() {
        // State 0 leaves the micro class in the downloading list and out of the finished list.
        LocalLibrary.microClass(context, "m1", "函数.mp4", "", 0);
        assertTrue(LocalMircoclassDaoUtils.hasMircoclass(context, "m1"));
        assertEquals(0, LocalMircoclassDaoUtils.listLocalMircoclass(context).size());
        assertEquals(1, LocalMircoclassDaoUtils.getResourceDLingList(context).size());

        // Setting state 1 with a path moves the record to the finished list and removes it from
        // the downloading lookup.
        LocalMircoclassDaoUtils.updateDownloadInfo(context, "m1", 1, "/sdcard/函数.mp4");
        LocalMircoclass done = LocalMircoclassDaoUtils.listLocalMircoclass(context).get(0);
        assertEquals("/sdcard/函数.mp4", done.getFilePath());
        assertEquals("数学", done.getSubjectName());
        assertEquals(1, LocalMircoclassDaoUtils.getResourceDLState(context, "m1"));
        assertNull(LocalMircoclassDaoUtils.getResourceDLing(context, "m1"));
        // An id with no record gives state -1.
        assertEquals(-1, LocalMircoclassDaoUtils.getResourceDLState(context, "m2"));

        assertTrue(LocalMircoclassDaoUtils.removeMircoclass(context, "m1"));
        assertFalse(LocalMircoclassDaoUtils.hasMircoclass(context, "m1"));
    }

    @Test
    public void coursewareQueriesMatchOnTheirType() {
        LocalLibrary.courseware(context, "c1", "古诗.pdf", "pdf", "", 1);
        // listLocalCourseware filters by a type code, and this pdf record is returned only under
        // 168.
        assertEquals(1, LocalCoursewareDaoUtils.listLocalCourseware(context, "168").size());
        assertEquals(0, LocalCoursewareDaoUtils.listLocalCourseware(context, "171").size());
        LocalCoursewareDaoUtils.updateFilePath(context, "c1", "/sdcard/古诗.pdf");
        assertEquals("/sdcard/古诗.pdf", LocalCoursewareDaoUtils.getLocalCourseWareList(context).get(0).getFilePath());
        assertTrue(LocalCoursewareDaoUtils.hasCourseware(context, "c1"));
        // Removing an id with no record returns false.
        assertFalse(LocalCoursewareDaoUtils.removeCourseware(context, "c2"));
    }

    @Test
    public void failedDownloadLeavesNeitherFilesNorRecord() throws Exception {
        // Both a file at the record's path and a .tmp file beside it are created, so the delete
        // must handle both.
        File part = LocalLibrary.file(context, "古诗.pdf", "partial");
        LocalLibrary.courseware(context, "c1", "古诗.pdf", "pdf", part.getPath(), 0);
        File pre = LocalLibrary.file(context, "古诗.pdf.tmp", "partial");

        ResourceDLFileUtils.deleteDLFailCourse(context, "c1");
        assertFalse(part.exists());
        assertFalse(pre.exists());
        assertFalse(LocalCoursewareDaoUtils.hasCourseware(context, "c1"));
    }
}
