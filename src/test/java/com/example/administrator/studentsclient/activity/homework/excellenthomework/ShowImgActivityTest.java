/*
 * A Robolectric test opens the picture viewer with a local path in the picUrl extra. It checks
 * that a click on the image view closes the screen.
 */
package com.example.administrator.studentsclient.activity.homework.excellenthomework;

import android.content.Intent;

import com.example.administrator.studentsclient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShowImgActivityTest {

    @Test
    public void showsThePictureFullScreenUntilTapped() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowImgActivity.class).putExtra("picUrl", "/sdcard/answer.png");
        ShowImgActivity activity = Robolectric.buildActivity(ShowImgActivity.class, intent).setup().get();
        // The screen must still be open before the tap. That way the finish seen afterwards can
        // only come from the click on the image.
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.img).performClick();
        assertTrue(activity.isFinishing());
    }
}
