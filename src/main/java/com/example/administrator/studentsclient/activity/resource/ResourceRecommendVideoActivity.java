/*
 * Shows a recommended video's detail page, where the title, subject, like state and like count
 * come from intent extras, above a paged comment list and a box for posting comments. onCreate
 * wires swipe-refresh and load-more to this activity and gives the comment adapter an empty list.
 * It then calls initData, which reads extras, reports a play and sizes the content area, and
 * OnListPost, which fetches page curPage, 0 at first. Refresh and a successful post reset curPage
 * to 1 and reload, while load-more increments it. Every reply path of the list request calls
 * stopRefresh to clear the spinners. Tapping the thumbnail opens the player with pathId as the
 * video path, and tapping the like icon sends a like request whose reply sets the icon and count.
 */
package com.example.administrator.studentsclient.activity.resource;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.activity.common.JZVideoPlayerActivity;
import com.example.administrator.studentsclient.adapter.resource.CommentAdapter;
import com.example.administrator.studentsclient.bean.personal.SignMsgBean;
import com.example.administrator.studentsclient.bean.resource.CommentBean;
import com.example.administrator.studentsclient.bean.resource.LikeAndCollectMsgBean;
import com.example.administrator.studentsclient.bean.resource.SendCommentBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.utils.NoDoubleClickUtil;
import com.example.administrator.studentsclient.utils.SwipeRefreshView;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐资源——视频详情及评论页面
 */

public class ResourceRecommendVideoActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        SwipeRefreshView.OnLoadMoreListener {

    @BindView(R.id.back_TextView)
    TextView backTextView;
    @BindView(R.id.title_TextView)
    TextView titleTextView;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.videoLikeFlag_ImageView)
    ImageView videoLikeFlagImageView;
    @BindView(R.id.videoLikeNum_TextView)
    TextView videoLikeNumTextView;
    @BindView(R.id.recommend_subject_name_tv)
    TextView subjectNameTv;
    @BindView(R.id.resource_content_ll)
    LinearLayout contentLl;
    @BindView(R.id.swipeRefreshView)
    SwipeRefreshView swipeRefreshView;
    /**
     * classId starts as "" but initData overwrites it from the "classId" extra, so it can become
     * null.
     */
    private String microCourseName, thumbnail, pathId, classId = "";
    //适配器
    private CommentAdapter mAdapter;
    //发布评论的结果
    private SendCommentBean sendCommentBean;
    //评论列表
    private CommentBean listBean;
    /**
     * The list the adapter shows: replaced wholesale for pages 0 and 1, appended to for later
     * pages.
     */
    private List<CommentBean.DataBean.ListBean> datas;
    /**
     * Starts at 0 so the first load takes the replace branch in OnListPost.
     */
    private int curPage = 0;
    private int classSpaceMicroCourseId;
    /**
     * Read from the "miccourseid" extra; it keys the play-count, comment list, comment post and
     * like requests.
     */
    private String microCourseId;
    /**
     * 0 selects the not-liked icon at launch; the like reply does not change this field.
     */
    private int videoLikeFlag;
    private int videoLikeNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resource_recommend_video);
        ButterKnife.bind(this);
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setOnLoadMoreListener(this);
        datas = new ArrayList<>();
        mAdapter = new CommentAdapter(this);
        // The adapter is attached with an empty list so the ListView has something to show before
        // the first reply arrives.
        mAdapter.setDatas(datas);
        listView.setAdapter(mAdapter);
        initData();
        OnListPost();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        microCourseName = getIntent().getStringExtra("microCourseName");
        thumbnail = getIntent().getStringExtra("thumbnail");
        pathId = getIntent().getStringExtra("pathId");
        classId = getIntent().getStringExtra("classId");
        String subjectName = getIntent().getStringExtra("subject_name");
        subjectNameTv.setText(subjectName);
        classSpaceMicroCourseId = getIntent().getIntExtra("classSpaceMicroCourseId", 0);
        microCourseId = getIntent().getStringExtra("miccourseid");
        videoLikeFlag = getIntent().getIntExtra("videoLikeFlag", 0);
        videoLikeNum = getIntent().getIntExtra("videoLikeNum", 0);
        titleTextView.setText(microCourseName);

        // A play is reported once per onCreate; the reply is only logged and parsed, with no
        // effect on the UI.
        addPlayTime(microCourseId);

        //动态调整内容区高度
        FrameLayout.LayoutParams horizontalLlParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Example: with heightPixels 1920, 90dp converting to 270px and a 72px status bar, the
        // content area gets 1920 − 270 − 72 = 1578px.
        horizontalLlParams.height = getDisplayHeight() - UiUtil.dip2Px(this, 90.0f) - getStatusBarHeight();
        contentLl.setLayoutParams(horizontalLlParams);

        if (videoLikeFlag == 0) {
            videoLikeFlagImageView.setImageResource(R.drawable.icon_like);
        } else {
            videoLikeFlagImageView.setImageResource(R.drawable.icon_liked);
        }
        videoLikeNumTextView.setText(String.valueOf(videoLikeNum));

    }

    private int getDisplayHeight() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    private int getStatusBarHeight() {
        int result = 0;
        // getIdentifier returns 0 when the dimension is not found, so the method then returns 0
        // and the full screen height minus 90dp is used.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 加载评论列表数据
     */
    private void OnListPost() {
        HttpImpl http = new HttpImpl();
        http.getComment(microCourseId, String.valueOf(curPage), new HttpInterface() {
            @Override
            public void success(String response) {
                listBean = new Gson().fromJson(response, CommentBean.class);
                // Replies for a page beyond the server's page count are dropped. Example: with 3
                // pages and curPage 4 nothing is added, but stopRefresh still runs.
                if (listBean.getMeta().isSuccess() && curPage <= listBean.getData().getPages()) {
                    if (curPage <= 1) {
                        // Pages 0 and 1 replace the list reference, so the adapter is handed the
                        // new list again below. Later pages append to it. As in CommentActivity, a
                        // null entry at index 0 stands for the adapter's header row.
                        datas = listBean.getData().getList();
                        datas.add(0, null);
                    } else {
                        datas.addAll(listBean.getData().getList());
                    }
                    mAdapter.setDatas(datas);
                }
                // Called on every outcome, including a rejected or past-the-end reply, so neither
                // spinner is left running.
                stopRefresh();
            }

            @Override
            public void fail(String message) {
                stopRefresh();
            }

            @Override
            public void netError() {
                stopRefresh();
            }
        });
    }

    /**
     * 发表评论请求
     */
    private void sendComment() {
        HttpImpl http = new HttpImpl();
        http.sendComment(new HttpInterface() {
            @Override
            public void success(String response) {
                Log.d("结果", response);
                Gson gson = new Gson();
                sendCommentBean = gson.fromJson(response, SendCommentBean.class);
                // When the server rejects the post, the text stays in the box and no message is
                // shown.
                if (sendCommentBean.getMeta().isSuccess()) {
                    etComment.setText("");
                    ToastUtil.showText("发布成功");
                    // Reloads from page 1, which replaces the list, so the new comment appears.
                    curPage = 1;
                    // Runs after the success toast, so the reload happens only for an accepted
                    // post.
                    OnListPost();
                }
            }

            @Override
            public void fail(String message) {
                Log.d("失败", message);
            }

            @Override
            public void netError() {

            }
        }, etComment.getText().toString(), microCourseId);
    }


    @OnClick({R.id.back_TextView, R.id.imageView, R.id.tv_send, R.id.videoLikeFlag_ImageView})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.back_TextView:
                finish();
                break;
            case R.id.imageView:
                Intent intent = new Intent(this, JZVideoPlayerActivity.class);
                intent.putExtra(getString(R.string.media_type), getString(R.string.video_on_demand));
                intent.putExtra(getString(R.string.decode_type), getString(R.string.software));
                intent.putExtra(getString(R.string.video_path), pathId);
                intent.putExtra(getString(R.string.video_name), microCourseName);
                intent.putExtra("where", Constants.ONLINE_MIRCOURSE);
                startActivity(intent);
                break;
            case R.id.tv_send:
                // Both tests compare the same text, so only an empty string takes this branch.
                if ("".equals(etComment.getText().toString()) || etComment.getText().toString() == null) {
                    ToastUtil.showText(getString(R.string.Comments_can_not_be_empty));
                } else {
                    // sendComment and the keyboard hiding both run only when
                    // NoDoubleClickUtil.isNotFastClick() returns true.
                    if (NoDoubleClickUtil.isNotFastClick()) {
                        sendComment();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
                break;
            case R.id.videoLikeFlag_ImageView:
                getPointPraiseMicroCourse();
                break;
        }
    }

    /**
     * 设置刷新停止状态
     */
    private void stopRefresh() {
        if (swipeRefreshView.isLoading()) {
            swipeRefreshView.setLoading(false);
        }
        if (swipeRefreshView.isRefreshing()) {
            swipeRefreshView.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // Reloading page 1 takes the replace branch, so stale comments are dropped rather than
        // duplicated.
        curPage = 1;
        OnListPost();
    }

    @Override
    public void onLoadMore() {
        // The page number is advanced before the request is sent, and OnListPost reads it when the
        // reply arrives.
        curPage++;
        OnListPost();
        //首次加载失败时还没有列表数据
        if (listBean != null && curPage > listBean.getData().getPages()) {
            ToastUtil.showText(getString(R.string.last_page));
        }
    }

    //增加播放次数
    private void addPlayTime(String id) {
        HttpImpl http = new HttpImpl();
        http.addMicroCoursePlayTime(id, new HttpInterface() {
            @Override
            public void success(String response) {
                Log.d("sss", response);
                SignMsgBean msgBean = new Gson().fromJson(response, SignMsgBean.class);
                if (msgBean != null && msgBean.getMeta() != null) {
                    if (msgBean.getMeta().isSuccess()) {
                    }
                }
            }

            @Override
            public void fail(String message) {
            }

            @Override
            public void netError() {
            }
        });
    }

    //视频点赞
    private void getPointPraiseMicroCourse() {
        HttpImpl http = new HttpImpl();
        http.getPointPraiseMicroCourse(microCourseId, new HttpInterface() {
            @Override
            public void success(String response) {

                LikeAndCollectMsgBean likeAndCollectMsgBean = new Gson().fromJson(response, LikeAndCollectMsgBean.class);

                // Both videoLikeFlag branches act the same way: data 1 sets the liked icon and
                // adds one, and data 0 sets the plain icon and subtracts one but not below 0.
                // Example: count 5 with data 0 gives 4, while count 0 with data 0 stays 0.
                if (likeAndCollectMsgBean.getMeta().isSuccess()) {
                    if (videoLikeFlag == 1) {

                        if (likeAndCollectMsgBean.getData() == 1) {
                            videoLikeFlagImageView.setImageResource(R.drawable.icon_liked);
                            videoLikeNum++;
                        }

                        if (likeAndCollectMsgBean.getData() == 0) {
                            videoLikeFlagImageView.setImageResource(R.drawable.icon_like);
                            if (videoLikeNum > 0) {
                                videoLikeNum--;
                            }
                        }
                    } else {
                        if (likeAndCollectMsgBean.getData() == 1) {
                            videoLikeFlagImageView.setImageResource(R.drawable.icon_liked);
                            videoLikeNum++;
                        }

                        if (likeAndCollectMsgBean.getData() == 0) {
                            videoLikeFlagImageView.setImageResource(R.drawable.icon_like);
                            if (videoLikeNum > 0) {
                                videoLikeNum--;
                            }
                        }
                    }
                    // The count is redrawn only after an accepted reply; a rejected reply leaves
                    // both the icon and the number as they were.
                    videoLikeNumTextView.setText(String.valueOf(videoLikeNum));
                }

            }

            @Override
            public void fail(String message) {

            }

            @Override
            public void netError() {

            }
        });
    }
}
