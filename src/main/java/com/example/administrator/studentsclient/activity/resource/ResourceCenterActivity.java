package com.example.administrator.studentsclient.activity.resource;

import android.os.Bundle;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;

/**
 * 资源中心
 */
public class ResourceCenterActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resource_center);

    }
}
