/*
 * Starts the web page activity with a title and an address in its intent, then checks that the
 * title bar shows the title, the WebView loads that address, and the back control closes the
 * activity.
 */
package com.example.administrator.studentsclient.activity.personal;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommonWebViewActivityTest {
    @Test
    public void showsTheGivenTitleAndPageAndBackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("title", "帮助").putExtra("url", "http://school.example/help.html");
        // setup() takes the activity through create, start and resume, so the title and the
        // WebView's load are in place before the asserts read them.
        CommonWebViewActivity activity = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        assertEquals("帮助", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("http://school.example/help.html", shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
        activity.findViewById(R.id.back_tv).performClick();
        // Idling the main looper runs any work the click posted before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
