/*
 * Acts as a menu: each entry view opens its own resource activity, and the back view uses the same
 * helper with no target so that it closes this screen instead.
 */
package com.example.administrator.studentsclient.activity.resource;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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
        // 各资源页面的入口
        open(R.id.resource_center_excellent_tv, ResourceExcellentClassActivity.class);
        open(R.id.resource_center_courseware_tv, PersonCoursewareActivity.class);
        open(R.id.resource_center_micro_class_tv, PersonMicroClassActivity.class);
        open(R.id.resource_center_class_courseware_tv, ClassCoursewareActivity.class);
        open(R.id.resource_center_class_micro_class_tv, ClassMircoClassActivity.class);
        open(R.id.back_tv, null);
    }

    /**
     * A null screen means finish this activity rather than start another one. The lookup needs the
     * views from activity_resource_center, so every call must come after setContentView.
     */
    private void open(int id, final Class<?> screen) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (screen == null) {
                    finish();
                } else {
                    startActivity(new Intent(ResourceCenterActivity.this, screen));
                }
            }
        });
    }
}
