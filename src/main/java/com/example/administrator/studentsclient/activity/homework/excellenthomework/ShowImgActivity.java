package com.example.administrator.studentsclient.activity.homework.excellenthomework;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;

/**
 * 全屏显示一张图片（picUrl），点击关闭
 */
public class ShowImgActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_img);
        ImageView imageView = (ImageView) findViewById(R.id.show_img_iv);
        Glide.with(this).load(getIntent().getStringExtra("picUrl")).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
