/*
 * Robolectric test that ImagePagerAdapter turns each item of a mixed list of URL strings and Files
 * into an ImageDetailFragment whose url argument names the image. A URL is passed as is, while a
 * File becomes a file: URL. The pager is attached to a plain FragmentActivity so the first page's
 * fragment is really created and gets a view.
 */
package com.example.administrator.studentsclient.adapter.personal;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.example.administrator.studentsclient.ui.common.ImageDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImagePagerAdapterTest {
    @Test
    public void showsEachImageOnItsOwnPageByUrlOrFile() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ImagePagerAdapter adapter = new ImagePagerAdapter(activity.getSupportFragmentManager(),
                Arrays.<Object>asList("http://img.example/a.png", new File("/sdcard/b.png")));
        ViewPager pager = new ViewPager(activity);
        // A fragment pager adapter adds its fragments into the pager by the pager's id, so the
        // pager needs one.
        pager.setId(1);
        activity.setContentView(pager);
        pager.setAdapter(adapter);
        // Idling lets the pager create and attach its first fragment, so getFragments has an entry
        // with a view.
        shadowOf(Looper.getMainLooper()).idle();
        ImageDetailFragment first = (ImageDetailFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals("http://img.example/a.png", first.getArguments().getString("url"));
        assertTrue(first.getView() instanceof ImageView);
        assertEquals("file:////sdcard/b.png", adapter.getItem(1).getArguments().getString("url"));
    }
}
