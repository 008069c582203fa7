/*
 * Adapts the JZVideoPlayer library view into an audio bar. getLayoutId supplies jz_layout_audio,
 * init looks up the previous, next and title views and routes their clicks to an optional
 * OnPlayListener, and setUp shows objects[0] as the title. Each state callback first calls the
 * library version, then swaps startButton's image: the pause image only while playing, and the
 * play image in the normal, paused, completed and error states. An error is also reported through
 * onPlayError.
 */
package com.example.administrator.studentsclient.ui.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;

import cn.jzvd.JZVideoPlayer;

/**
 * 音频播放条：播放/暂停、进度、时间、名称，以及上一条、下一条按钮
 */
public class JZAudioPlayer extends JZVideoPlayer {

    public ImageView lastButton;
    public ImageView nextButton;
    public TextView titleTextView;
    /**
     * May be null; every use checks it, so arrow clicks and errors are ignored until
     * setOnPlayListener is called.
     */
    private OnPlayListener onPlayListener;

    public JZAudioPlayer(Context context) {
        super(context);
    }

    public JZAudioPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layout_audio;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // These lookups follow super.init; all three ids must exist in jz_layout_audio, or the
        // setOnClickListener calls below fail on a null view.
        lastButton = findViewById(R.id.audio_last_iv);
        nextButton = findViewById(R.id.audio_next_iv);
        titleTextView = findViewById(R.id.audio_title_tv);
        lastButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPlayListener != null) {
                    onPlayListener.onLastPlay();
                }
            }
        });
        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPlayListener != null) {
                    onPlayListener.onNextPlay();
                }
            }
        });
    }

    public void setOnPlayListener(OnPlayListener onPlayListener) {
        this.onPlayListener = onPlayListener;
    }

    /**
     * objects[0]：显示的名称
     */
    @Override
    public void setUp(Object[] dataSourceObjects, int defaultUrlMapIndex, int screen, Object... objects) {
        super.setUp(dataSourceObjects, defaultUrlMapIndex, screen, objects);
        // Null or empty objects, or a null first element, give an empty title; any other first
        // element is shown via String.valueOf, e.g. an Integer 3 shows as "3".
        titleTextView.setText(objects != null && objects.length > 0 && objects[0] != null ? String.valueOf(objects[0]) : "");
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        startButton.setImageResource(R.drawable.jz_click_play_selector);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // Playing is the only state that shows the pause image; the other four state overrides
        // reset it to the play image.
        startButton.setImageResource(R.drawable.jz_click_pause_selector);
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        startButton.setImageResource(R.drawable.jz_click_play_selector);
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        startButton.setImageResource(R.drawable.jz_click_play_selector);
    }

    @Override
    public void onStateError() {
        super.onStateError();
        startButton.setImageResource(R.drawable.jz_click_play_selector);
        // The listener is told after the button has been reset to the play image.
        if (onPlayListener != null) {
            onPlayListener.onPlayError();
        }
    }

    /**
     * onLastPlay and onNextPlay come from the two arrow buttons; onPlayError comes from
     * onStateError.
     */
    public interface OnPlayListener {
        void onPlayError();

        void onLastPlay();

        void onNextPlay();
    }
}
