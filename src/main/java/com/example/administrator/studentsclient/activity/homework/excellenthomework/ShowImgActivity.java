/*
 * Reads the "picUrl" extra and passes it to Glide, which loads it into the img view and falls back
 * to icon_default when the load fails. A tap on that same view finishes the activity.
 */
package com.example.administrator.studentsclient.activity.homework.excellenthomework;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;

/**
 * 全屏查看一张图片（extra picUrl：本地路径或网址），点击关闭
 */
public class ShowImgActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_img);
        ImageView img = findViewById(R.id.img);
        // Glide.with(this) ties the request to this activity's lifecycle, so a pending load is
        // dropped once the screen is destroyed.
        Glide.with(this).load(getIntent().getStringExtra("picUrl"))
                .apply(new RequestOptions().error(R.drawable.icon_default))
                .into(img);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
