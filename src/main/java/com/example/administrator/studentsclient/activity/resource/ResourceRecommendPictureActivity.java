/*
 * Shows a set of pictures for a recommended resource in a ViewPager, next to a list of knowledge
 * points taken from the launching intent. onCreate reads pathId, then initUI fills the knowledge
 * list, registers the page listener, hides both arrows and shows the loading dialog. getData then
 * requests the picture list for pathId. Success, failure and network error all end in setUI, which
 * installs the adapter, dismisses the dialog and decides whether the right arrow shows. After
 * that, the page listener and the arrow clicks keep the arrows in step with the current page. Both
 * of them read the adapter, which exists only once setUI has run.
 */
package com.example.administrator.studentsclient.activity.resource;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.adapter.resource.ResourceRecommendPictureAdapter;
import com.example.administrator.studentsclient.bean.resource.SecretPaperPictureResultBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;

import java.util.ArrayList;

/**
 * 推荐资源——图片详情
 */

public class ResourceRecommendPictureActivity extends BaseActivity {

    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.knowledge_list)
    ListView knowledgeList;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    //查看大图数据适配器
    private ResourceRecommendPictureAdapter adapter;
    /**
     * Taken from the "pathId" extra and sent as the only key of the picture request; it is null
     * when the extra is absent.
     */
    private String pathId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resource_recommedn_picture);
        ButterKnife.bind(this);
        pathId = getIntent().getStringExtra("pathId");

        initUI();
        getData();
    }

    @Override
    protected void onDestroy() {
        // The listener is a field that touches the arrow views, so it is detached before the
        // activity goes away.
        vpPager.removeOnPageChangeListener(onPageChangeListener);
        super.onDestroy();
    }

    /**
     * 初始化控件
     */
    private void initUI() {
        //设置知识点
        String knowledge = getIntent().getStringExtra("knowledgeName");
        if (!TextUtils.isEmpty(knowledge)) {
            // Knowledge names arrive comma-joined, so "A,B" becomes two rows. A null or empty
            // extra skips the block, and the list then gets no adapter at all.
            String[] strs = knowledge.split(",");
            ArrayList<String> array = new ArrayList<>();
            for (String str : strs) {
                array.add(str);
            }
            knowledgeList.setAdapter(new ArrayAdapter<>(this, R.layout.item_knowledge_class_mic, R.id.tv_knowledge, array));
        }
        tvHeaderCenter.setText(R.string.Details);

        vpPager.addOnPageChangeListener(onPageChangeListener);
        // Both arrows start hidden; setUI decides the right arrow once the reply or failure
        // arrives.
        ivLeft.setVisibility(View.GONE);
        ivRight.setVisibility(View.GONE);
        //加载动画
        dialog = new LoadingDialog(getActivity(), getString(R.string.Loading), true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.showDialog();
    }

    /**
     * 获得数据网络请求
     */
    private void getData() {
        HttpImpl http = new HttpImpl();
        http.getSecretPaperPicture(new HttpInterface() {
            @Override
            public void success(String response) {
                SecretPaperPictureResultBean resultBean = gson.fromJson(response, SecretPaperPictureResultBean.class);
                // The list stays null when the response parses to null, and setUI then hides the
                // right arrow just as it does on failure.
                ArrayList<String> list = null;
                if (resultBean != null) {
                    list = resultBean.data;
                }
                setUI(list);
            }

            @Override
            public void fail(String message) {
                // Failure goes through setUI with null so the loading dialog is still dismissed
                // and the pager gets an adapter.
                setUI(null);
            }

            @Override
            public void netError() {
                setUI(null);
            }
        }, pathId);
    }

    /**
     * 在网络请求后设置界面
     */
    private void setUI(ArrayList<String> list) {

        // The adapter is created only here, so onPageSelected and the right-arrow click rely on
        // one of the three callbacks having already run.
        adapter = new ResourceRecommendPictureAdapter(this, list);
        vpPager.setAdapter(adapter);
        dialog.cancelDialog();

        ivLeft.setVisibility(View.GONE);
        //如果集合为null或者数据只有一条，则隐藏下一页按钮
        if (list == null || list.size() <= 1) {
            ivRight.setVisibility(View.GONE);
        } else {
            ivRight.setVisibility(View.VISIBLE);
        }
    }

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Branches are tested in order, so with count 3 page 0 hides left and shows right,
            // page 2 shows left and hides right, and page 1 shows both.
            if (position == 0) {
                ivLeft.setVisibility(View.GONE);
                ivRight.setVisibility(View.VISIBLE);
            } else if (position == adapter.getCount() - 1) {

                ivLeft.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.GONE);
            } else {
                ivLeft.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @OnClick({R.id.back_tv, R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        // The current page is read first and bounds-checked per arrow, so setCurrentItem never
        // goes below 0 or past the adapter's last index.
        int position = vpPager.getCurrentItem();
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.iv_left:
                //上一页
                if (position > 0) {
                    vpPager.setCurrentItem(position - 1);
                }
                break;
            case R.id.iv_right:
                //下一页
                if (position < adapter.getCount() - 1) {
                    vpPager.setCurrentItem(position + 1);
                }
                break;
        }
    }
}
