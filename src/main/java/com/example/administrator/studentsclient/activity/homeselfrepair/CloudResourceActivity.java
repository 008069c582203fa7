/*
 * Hosts one cloud-resource list screen. The "mic_cloud_target" extra picks the title and the
 * fragment placed in the content container: video for 0 or a missing extra, courseware for any
 * other value. The back button finishes the activity, and onDestroy drops the held manager and
 * transaction.
 */
package com.example.administrator.studentsclient.activity.homeselfrepair;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.ui.fragment.homeselfrepair.MicCloudCourseWareFragment;
import com.example.administrator.studentsclient.ui.fragment.homeselfrepair.MicCloudVideoFragment;
import com.example.administrator.studentsclient.utils.UiUtil;

public class CloudResourceActivity extends BaseActivity {
    private FragmentManager manager;
    private FragmentTransaction transaction;

    @BindView(R.id.mic_title_tv)
    TextView mMicTitleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_resource);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        // A missing extra defaults to 0, so the video fragment shows.
        if (getIntent().getIntExtra("mic_cloud_target", 0) == 0) {
            mMicTitleTv.setText(UiUtil.getString(R.string.mic_cloud_video));
            // Adds only when the container is empty, so a fragment already restored there is not
            // added a second time.
            if (manager.findFragmentById(R.id.content_layout_fl) == null) {
                transaction.add(R.id.content_layout_fl, new MicCloudVideoFragment());
            }
        } else {
            mMicTitleTv.setText(UiUtil.getString(R.string.mic_cloud_course_ware));
            if (manager.findFragmentById(R.id.content_layout_fl) == null) {
                transaction.add(R.id.content_layout_fl, new MicCloudCourseWareFragment());
            }
        }
        // Committed even when nothing was added to the transaction.
        transaction.commit();
    }

    @OnClick({R.id.cloud_resource_back_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cloud_resource_back_tv:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager = null;
        transaction = null;
    }
}
