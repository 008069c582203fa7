/*
 * Opens the video player screen with a video name and URL passed as intent extras, and checks that
 * the player view was given that URL and that the title view shows the name.
 */
package com.example.administrator.studentsclient.activity.common;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jzvd.JZVideoPlayerStandard;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class JZVideoPlayerActivityTest {
    @Test
    public void playsTheGivenVideoUnderItsName() {
        Context context = RuntimeEnvironment.getApplication();
        // The extra keys are read from string resources rather than written as literals, so the
        // test sends under whatever keys those resources hold.
        Intent intent = new Intent(context, JZVideoPlayerActivity.class)
                .putExtra(context.getString(R.string.video_name), "函数.mp4")
                .putExtra(context.getString(R.string.video_path), "http://edu-service.example/v/函数.mp4");
        // setup() takes the activity through create, start and resume, so the views are filled in
        // before the checks read them.
        JZVideoPlayerActivity activity = Robolectric.buildActivity(JZVideoPlayerActivity.class, intent).setup().get();

        JZVideoPlayerStandard player = (JZVideoPlayerStandard) activity.findViewById(R.id.jz_video);
        // getCurrentUrl must equal the URL sent in the intent, character for character.
        assertEquals("http://edu-service.example/v/函数.mp4", player.getCurrentUrl());
        assertEquals("函数.mp4", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
    }
}
