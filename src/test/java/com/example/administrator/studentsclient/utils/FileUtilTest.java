/*
 * A Robolectric test that FileUtil.startActionFile opens a file under the app root path through a
 * URI from the app's FileProvider and grants read permission on it.
 */
package com.example.administrator.studentsclient.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {
    @Test
    public void aDocumentOpensThroughTheAppsFileProvider() throws Exception {
        // FileProvider keeps the roots it has read in a static cache, which would still hold an
        // earlier test's storage folder
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field of the support FileProvider, reached by its name, and
        // it must be cleared before the provider is first used in this test.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Activity activity = Robolectric.setupActivity(Activity.class);
        FileUtil.startActionFile(activity, new File(FileUtil.getRootPath(), "notes.pdf"), "application/pdf");
        Intent open = shadowOf(activity).getNextStartedActivity();
        // The authority is the package name plus .fileprovider, and the read flag lets the app
        // that opens the file read the URI.
        assertEquals(activity.getPackageName() + ".fileprovider", open.getData().getAuthority());
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
