/*
 * Shows one exam's paper images, with one tab per subject. initView creates an empty list that the
 * pager adapter shares, links the tabs to the pager, and then requests image paths using the
 * stored student id and the "exam_id" extra. On success, each returned subject becomes an
 * OriginalBean whose image URLs are split from a comma-separated string. The bean is appended to
 * that shared list and the adapter is notified so its page and tab appear. The loading dialog
 * opens before the request and closes in each of the three callbacks.
 */
package com.example.administrator.studentsclient.activity.previousExam;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.adapter.previousExam.OriginalPagerAdager;
import com.example.administrator.studentsclient.bean.preniousExam.GetExamSubjectPaperPicPathBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetExamSubjectPaperPicPathResultBean;
import com.example.administrator.studentsclient.bean.preniousExam.ImageBean;
import com.example.administrator.studentsclient.bean.preniousExam.OriginalBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CheckOriginalItemActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tl_subject)
    TabLayout tlSubject;
    @BindView(R.id.vp_pager)
    ViewPager vpPaper;

    private OriginalPagerAdager originalPagerAdager;
    /**
     * The same list instance the adapter was built with; pages are added by mutating it and
     * notifying the adapter, so it must not be reassigned.
     */
    private List<OriginalBean> originalList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_original_item);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText(getIntent().getStringExtra("exam_name"));
        // dialog is not declared in this class, so it comes from BaseActivity; it must exist
        // before getExamSubjectPaperPicPath calls showDialog.
        dialog = new LoadingDialog(this, UiUtil.getString(R.string.loading_now), true);

        originalList = new ArrayList<>();
        originalPagerAdager = new OriginalPagerAdager(getSupportFragmentManager(), originalList);
        vpPaper.setAdapter(originalPagerAdager);
        // The list is still empty here, so this passes 0, which ViewPager raises to its minimum of
        // 1; the real limit is set after the data arrives.
        vpPaper.setOffscreenPageLimit(originalList.size());
        vpPaper.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // TabLayout observes the adapter, so its tabs are rebuilt whenever notifyDataSetChanged
        // adds a subject page.
        tlSubject.setupWithViewPager(vpPaper);
        // Scrollable mode keeps tabs at their natural width when there are many subjects, instead
        // of squeezing them to fit.
        tlSubject.setTabMode(TabLayout.MODE_SCROLLABLE);

        initData();
    }

    private void initData() {
        getExamSubjectPaperPicPath();
    }

    /**
     * 获取试卷信息
     */
    private void getExamSubjectPaperPicPath() {
        GetExamSubjectPaperPicPathBean getExamSubjectPaperPicPathBean = new GetExamSubjectPaperPicPathBean();
        getExamSubjectPaperPicPathBean.setStudentNo(SharePreferenceUtil.getStudentTeacherId());
        getExamSubjectPaperPicPathBean.setExamId(getIntent().getStringExtra("exam_id"));

        dialog.showDialog();
        HttpImpl httpImpl = new HttpImpl();
        httpImpl.getExamSubjectPaperPicPath(new HttpInterface() {
            @Override
            public void success(String resultJson) {
                // Closed before parsing, so the dialog goes away whatever the response holds.
                dialog.cancelDialog();

                Gson gson = new Gson();
                GetExamSubjectPaperPicPathResultBean getExamSubjectPaperPicPathResultBean = gson.fromJson(resultJson, GetExamSubjectPaperPicPathResultBean.class);
                // Gson returns null for an empty body, so that case and a missing meta both fall
                // through silently.
                if (getExamSubjectPaperPicPathResultBean != null && getExamSubjectPaperPicPathResultBean.getMeta() != null) {
                    if (getExamSubjectPaperPicPathResultBean.getMeta().isSuccess()) {
                        if (getExamSubjectPaperPicPathResultBean.getData() != null) {
                        // Each returned subject becomes one pager page, in server order.
                        for (GetExamSubjectPaperPicPathResultBean.DataBean data : getExamSubjectPaperPicPathResultBean.getData()) {
                            OriginalBean originalBean = new OriginalBean();
                            originalBean.setTitle(data.getXkmc());
                            List<ImageBean> imgList = new ArrayList<>();
                            // With no path string, setList is never called, but the subject page
                            // is still added below.
                            if (data.getPaperPicPath() != null) {
                                // For example, "a.jpg,b.jpg" gives two ImageBeans; String.split
                                // drops trailing empty parts, so "a.jpg," gives just one.
                                String[] path = data.getPaperPicPath().split(",");

                                for (String imgUrl : path) {
                                    ImageBean imageBean = new ImageBean();
                                    imageBean.setUrl(imgUrl);
                                    imgList.add(imageBean);
                                }
                                originalBean.setList(imgList);
                            }
                            originalList.add(originalBean);
                            // Notifying inside the loop refreshes the pager and tabs once per
                            // subject.
                            originalPagerAdager.notifyDataSetChanged();
                        }
                        // Keeps every subject page alive when swiping; for example, five subjects
                        // give a limit of 5.
                        vpPaper.setOffscreenPageLimit(originalList.size());
                        }
                    } else {
                        // On a non-success meta, the server's message is shown and no pages are
                        // added.
                        ToastUtil.showText(getExamSubjectPaperPicPathResultBean.getMeta().getMessage());
                    }
                }
            }

            @Override
            public void fail(String messageError) {
                // Failures only close the dialog, with no message, leaving the pager empty.
                dialog.cancelDialog();
            }

            @Override
            public void netError() {
                dialog.cancelDialog();
            }
        }, getExamSubjectPaperPicPathBean);
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
