/*
 * Plays one video on a full page with the JZ video player, taking the title and the source from
 * intent extras keyed by the video_name and video_path string resources. Playback starts as soon
 * as the page is created. Back, pause and destroy are passed to the player's static helpers, so
 * the player gets the back press first, pauses with the page and is released when the page closes.
 */
package com.example.administrator.studentsclient.activity.common;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

/**
 * 视频播放页面：用饺子播放器播放 video_path（网络地址或本地文件），标题为 video_name
 */
public class JZVideoPlayerActivity extends BaseActivity {

    private JZVideoPlayerStandard videoPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jz_video_player);
        String name = getIntent().getStringExtra(getString(R.string.video_name));
        String path = getIntent().getStringExtra(getString(R.string.video_path));
        TextView titleTv = (TextView) findViewById(R.id.title_tv);
        titleTv.setText(name);
        findViewById(R.id.back_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        videoPlayer = (JZVideoPlayerStandard) findViewById(R.id.jz_video);
        // A null name becomes an empty title for the player, while the title bar above shows the
        // raw value.
        videoPlayer.setUp(path, JZVideoPlayer.SCREEN_WINDOW_NORMAL, name == null ? "" : name);
        // Tapping the start button in code begins playback with no user action.
        videoPlayer.startButton.performClick();
    }

    @Override
    public void onBackPressed() {
        // The page closes only when the player has not consumed the back press itself.
        if (!JZVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JZVideoPlayer.releaseAllVideos();
    }
}
