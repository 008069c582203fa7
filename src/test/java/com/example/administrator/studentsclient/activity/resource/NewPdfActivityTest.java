/*
 * Robolectric tests of the PDF viewer, and of FileDisplayActivity.show choosing between a remote
 * and a local file. An online path is fetched from the mock server into a cache file named by the
 * MD5 of its URL. A local path is opened directly, with no request made.
 */
package com.example.administrator.studentsclient.activity.resource;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.IsolatedApiServer;
import com.example.administrator.studentsclient.testutil.LocalLibrary;
import com.example.administrator.studentsclient.utils.MD5Utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewPdfActivityTest {
    private static final String URL = "http://edu-service.example/files/poem.pdf";

    @Rule
    public ApiServer api = new IsolatedApiServer();

    /**
     * is_online 1 makes the viewer fetch the path as a URL; 0 treats it as a local file.
     */
    private NewPdfActivity open(String path, int online) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewPdfActivity.class)
                .putExtra("pdf_path", path).putExtra("is_online", online).putExtra("pdf_name", "古诗");
        return Robolectric.buildActivity(NewPdfActivity.class, intent).setup().get();
    }

    @Test
    public void onlinePdfIsFetchedIntoTheCacheAndShown() throws Exception {
        // A small body with two page markers is served as the PDF.
        api.answer("%PDF-1.4 /Type /Page /Type /Page");
        final NewPdfActivity activity = open(URL, 1);
        // The cache file sits under "007/" in external storage and is named by MD5Utils.md5Decode
        // of the URL plus ".pdf". The test waits until that file has bytes.
        final File cached = new File(Environment.getExternalStorageDirectory(), "007/" + MD5Utils.md5Decode(URL) + ".pdf");
        ApiServer.waitFor(() -> cached.length() > 0);

        // The only request made is for the URL's path.
        assertEquals("/files/poem.pdf", api.server.takeRequest().getPath());
        assertEquals("古诗", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        // No toast means the fetched file loaded without a page error.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void localFileWithoutPagesReportsTheFailedPage() throws Exception {
        // A local file with no pages makes the viewer report page 1 as failed, and the server is
        // never contacted.
        File broken = LocalLibrary.file(RuntimeEnvironment.getApplication(), "broken.pdf", "not a pdf");
        open(broken.getPath(), 0);
        assertEquals("文件加载失败:1", ShadowToast.getTextOfLatestToast());
        assertEquals(0, api.server.getRequestCount());
    }

    @Test
    public void fileDisplayFetchesOnlyRemotePaths() {
        Activity host = Robolectric.setupActivity(Activity.class);
        // show decides is_online from whether the path is remote; the local launch also carries
        // the file name as pdf_name.
        FileDisplayActivity.show(host, URL);
        FileDisplayActivity.show(host, "/sdcard/古诗.pdf");
        Intent local = shadowOf(host).getNextStartedActivity();
        Intent remote = shadowOf(host).getNextStartedActivity();
        assertEquals(FileDisplayActivity.class.getName(), remote.getComponent().getClassName());
        assertEquals(1, remote.getIntExtra("is_online", 0));
        assertEquals(0, local.getIntExtra("is_online", 1));
        assertEquals("古诗.pdf", local.getStringExtra("pdf_name"));
    }
}
