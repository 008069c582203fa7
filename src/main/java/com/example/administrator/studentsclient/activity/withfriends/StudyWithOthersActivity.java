/*
 * Compares the student's scores in one exam, given by the examCode extra, with a random pick or
 * with a chosen friend. On open, getMyScoreFirst builds studywithOthersAdapter from group 0 of its
 * response and takes the header image from group 2. The random button calls getRandomScore
 * directly. The friend button opens StudyWithFriendsListActivity for a result; when that returns
 * code 1, getFriendsScore runs for the chosen studentNoTwo. Both comparison paths switch the
 * adapter with setExpress and setFriendDetail, then pass group 1 of the response to setRightList.
 */
package com.example.administrator.studentsclient.activity.withfriends;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.adapter.withfriends.StudywithOthersAdapter;
import com.example.administrator.studentsclient.bean.withfriends.CompareOtherScoreBean;
import com.example.administrator.studentsclient.bean.withfriends.MyScoreFirstBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.List;

public class StudyWithOthersActivity extends BaseActivity {
    /**
     * Bound by ButterKnife.bind in onCreate. Clicks on back_tv, withRandom_tv and withFriend_tv go
     * to onViewClicked.
     */
    @BindView(R.id.withOthers_rcy)
    RecyclerView withOthersRcy;
    @BindView(R.id.withRandom_tv)
    TextView withRandomTv;
    @BindView(R.id.withFriend_tv)
    TextView withFriendTv;
    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;

    /**
     * Stays null until getMyScoreFirst succeeds. The compare buttons and onActivityResult skip
     * their work while it is null.
     */
    private StudywithOthersAdapter studywithOthersAdapter;
    /**
     * Exam code taken from the launching Intent (WithFriendExamListActivity puts it there). It is
     * sent with every score request and stays null if the extra is missing.
     */
    private String examCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studywithothers);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // canScrollVertically returns false, so the RecyclerView itself never scrolls vertically.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        withOthersRcy.setLayoutManager(linearLayoutManager);


        // Gives the title input focus when the screen opens. onActivityResult does this again
        // after a friend is picked.
        titleTv.setFocusable(true);
        titleTv.setFocusableInTouchMode(true);
        titleTv.requestFocus();

        titleTv.setText("好友对比");
    }

    private void initData() {
        // Read before refreshData because the first request needs it.
        examCode = getIntent().getStringExtra("examCode");
        refreshData();
    }

    private void refreshData() {
        // Arguments are the exam code, then the stored student id, school id and student type.
        new HttpImpl().getMyScoreFirst(examCode,
                SharePreferenceUtil.getStudentTeacherId(),
                SharePreferenceUtil.getSchoolId(),
                SharePreferenceUtil.getStudentType(), new HttpInterface() {
                    @Override
                    public void success(String t) {

                        Gson gson = new Gson();
                        MyScoreFirstBean myScoreFirstBean = gson.fromJson(t, MyScoreFirstBean.class);
                        // The response must have at least three groups with a non-empty group 2,
                        // because groups 0 and 2 are read by index without checks.
                        List<MyScoreFirstBean.DataBean> list = myScoreFirstBean.getData().get(0);
                        String headImg = myScoreFirstBean.getData().get(2).get(0).getHeadImgUrl();
                        // The adapter can only be built once this response arrives, so setAdapter
                        // is called here and not in initView. Its rows come from group 0 and its
                        // header image from the first entry of group 2.
                        studywithOthersAdapter = new StudywithOthersAdapter(StudyWithOthersActivity.this, list, headImg);
                        withOthersRcy.setAdapter(studywithOthersAdapter);

                    }

                    @Override
                    public void fail(String msg) {
                        ToastUtil.showText("网络连接失败");
                    }

                    @Override
                    public void netError() {
                        ToastUtil.showText("网络连接失败");
                    }
                });
    }


    /**
     * Back finishes right away. The other two buttons also require isFastClick.
     */
    @OnClick({R.id.back_tv, R.id.withRandom_tv, R.id.withFriend_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.withRandom_tv:
                // setExpress(true, false) runs before the request and again on success, so the
                // adapter's display changes even if the request later fails.
                if (isFastClick() && studywithOthersAdapter != null) {
                    studywithOthersAdapter.setExpress(true, false);
                    // Arguments are class id, exam code, grade id, student id, school id and
                    // student type, all except the exam code read from SharePreferenceUtil.
                    new HttpImpl().getRandomScore(SharePreferenceUtil.getClassId(),
                            examCode,
                            SharePreferenceUtil.getGradeId(),
                            SharePreferenceUtil.getStudentTeacherId(),
                            SharePreferenceUtil.getSchoolId(),
                            SharePreferenceUtil.getStudentType(),
                            new HttpInterface() {
                                @Override
                                public void success(String t) {

                                    Gson gson = new Gson();
                                    CompareOtherScoreBean compareOtherScoreBean = gson.fromJson(t, CompareOtherScoreBean.class);
                                    // The right-hand list is replaced only when meta reports
                                    // success; otherwise the same toast used for transport errors
                                    // is shown.
                                    if (compareOtherScoreBean.getMeta().isSuccess()) {
                                        // Group 1 of the response feeds the right-hand list. Entry 1
                                        // is read for the log line when present.
                                        List<CompareOtherScoreBean.DataBean> list = compareOtherScoreBean.getData().get(1);
                                        if (list.size() > 1) {
                                            list.get(1).getSubjectScore();
                                            Log.e("StudyWithOthersActivity", "list.get(1).getSubjectScore():" + list.get(1).getSubjectScore());
                                        }
                                        // The random path passes false as the second flag. The
                                        // friend path passes true and also gives setFriendDetail
                                        // the friend's name and image.
                                        studywithOthersAdapter.setExpress(true, false);
                                        studywithOthersAdapter.setFriendDetail("", "");
                                        studywithOthersAdapter.setRightList(list);

                                    } else {
                                        ToastUtil.showText("网络连接失败");
                                    }

                                }

                                @Override
                                public void fail(String msg) {
                                    ToastUtil.showText("网络连接失败");

                                }

                                @Override
                                public void netError() {
                                    ToastUtil.showText("网络连接失败");

                                }
                            });


                }
                break;
            case R.id.withFriend_tv:
                // Does not need the adapter. Request code 1 is sent, but onActivityResult checks
                // only the result code.
                if (isFastClick()) {
                    Intent intent = new Intent(StudyWithOthersActivity.this, StudyWithFriendsListActivity.class);
                    startActivityForResult(intent, 1);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a friend tap in StudyWithFriendsListActivity sets code 1. Leaving with back gives
        // RESULT_CANCELED, and nothing is requested.
        if (resultCode == 1) {
            titleTv.setFocusable(true);
            titleTv.setFocusableInTouchMode(true);
            titleTv.requestFocus();

            // Same arguments as getRandomScore, plus the friend's studentNoTwo from the returned
            // Intent.
            new HttpImpl().getFriendsScore(SharePreferenceUtil.getClassId(),
                    examCode,
                    SharePreferenceUtil.getGradeId(),
                    SharePreferenceUtil.getStudentTeacherId(),
                    SharePreferenceUtil.getSchoolId(),
                    SharePreferenceUtil.getStudentType(),
                    data.getStringExtra("studentNoTwo"),
                    new HttpInterface() {
                        @Override
                        public void success(String t) {
                            // The request is sent even when the first score load has not finished.
                            // In that case its result is dropped here.
                            if (studywithOthersAdapter == null) {
                                return;
                            }
                            studywithOthersAdapter.setExpress(true, true);
                            // The name and image come from the result Intent, which the callback
                            // keeps as the effectively final data parameter.
                            studywithOthersAdapter.setFriendDetail(data.getStringExtra("studentNoTwoName"),
                                    data.getStringExtra("headImageUrl"));

                            Gson gson = new Gson();
                            CompareOtherScoreBean compareOtherScoreBean = gson.fromJson(t, CompareOtherScoreBean.class);
                            List<CompareOtherScoreBean.DataBean> list = compareOtherScoreBean.getData().get(1);
                            studywithOthersAdapter.setRightList(list);

                        }

                        @Override
                        public void fail(String msg) {
                            ToastUtil.showText("网络连接失败");
                        }

                        @Override
                        public void netError() {
                            ToastUtil.showText("网络连接失败");
                        }
                    });

        }
    }
}
