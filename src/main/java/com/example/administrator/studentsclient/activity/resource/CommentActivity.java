/*
 * Plays one micro-course video described by Intent extras, lists its comments page by page, and
 * offers recommended videos that can replace it on the same screen. onCreate reads the extras,
 * builds both lists and their adapters, requests the recommendation list and the first comment
 * page, then counts one play, reports it through the static mOnPlayListener and starts the player.
 * Comment pages go into datas, the list CommentAdapter displays, and curPage tracks the last page
 * requested. Choosing a recommended video overwrites the current video's fields, restarts the
 * player and reloads page 1 of that video's comments.
 */
package com.example.administrator.studentsclient.activity.resource;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.adapter.resource.CommentAdapter;
import com.example.administrator.studentsclient.bean.resource.CommentBean;
import com.example.administrator.studentsclient.bean.resource.RecommendVideoBean;
import com.example.administrator.studentsclient.bean.resource.SendCommentBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.utils.FileUtil;
import com.example.administrator.studentsclient.utils.NoDoubleClickUtil;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.example.administrator.studentsclient.activity.common.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseActivity {
    /**
     * Static, so every instance shares it and it outlives the activity; onCreate calls it with the
     * new play count only when it is non-null.
     */
    public static OnPlayListener mOnPlayListener;
    //视频播放地址
    private String pathId;
    //空间微课Id
    private int classSpaceMicroCourseId;
    //微课ID
    private String microCourseId;
    /**
     * 评论列表sub
     */
    private List<CommentBean.DataBean.ListBean> datas;

    /**
     * Holds the last parsed comment response and is overwritten by each successful OnListPost.
     */
    private CommentBean listBean;

    private SendCommentBean sendCommentBean;

    //视频描述、创建者、缩略图、播放次数
    private String microCourseName;
    private String name;
    private String thumbnail;
    private int playTimes;
    private int picFlag;
    /**
     * The "0" default lasts only until initData, which replaces it with the extra, or with null
     * when the extra is absent.
     */
    private String transcodingState = "0";
    private CommentAdapter mAdapter;
    /**
     * Page number sent with each comment request; it starts at 1, load-more raises it, and only
     * the fail and netError paths lower it again.
     */
    private int curPage = 1;

    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.title_TextView)
    TextView titleTextView;
    @BindView(R.id.smart_refresh_layout_srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.resource_comment_content_ll)
    LinearLayout contentLl;
    @BindView(R.id.back_TextView)
    TextView backTextView;
    @BindView(R.id.view_edit_comment)
    View view_edit_comment;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.comment_subject_name_tv)
    TextView subjectNameTv;
    @BindView(R.id.video_resource_comment_listview_video)
    ListView mListViewRecommendVideo;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.recommend_no_data_layout)
    LinearLayout layoutNoData;
    private List<RecommendVideoBean.DataBean> mRecommendVideoList;
    private RecommendVideoAdapter mRecommendVideoAdapter;
    private JZVideoPlayerStandard myJZVideoPlayerStandard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
        // Looked up directly rather than through @BindView; it must come after setContentView or
        // findViewById finds nothing.
        myJZVideoPlayerStandard = (JZVideoPlayerStandard) findViewById(R.id.jz_video);
        datas = new ArrayList<>();
        mRecommendVideoList = new ArrayList<>();

        //初始化参数
        initData();

        //初始化VIew
        initView();

        //请求网络数据
        OnListPost(true);

        //播放视频


        playTimes++;
        // playTimes here already counts this visit, so the adapter and the listener both see the
        // extra's value plus one; an extra of 5, for example, shows 6. mAdapter exists at this
        // point only because initView ran first.
        mAdapter.setPlayTimes(playTimes);
        mAdapter.notifyDataSetChanged();
        if (mOnPlayListener != null) {
            mOnPlayListener.onPlay(playTimes);
        }

        myJZVideoPlayerStandard.setVisibility(View.VISIBLE);
        playJZVideo();


    }

    /**
     * init view
     *
     */
    private void initView() {
        // Pull-to-refresh is off, and load-more never starts by itself or when the list does not
        // fill the screen; isEnableLoadMore later decides whether load-more is available at all.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarts from page 1 with isRefresh true, so datas is cleared before the new
                // page is added.
                curPage = 1;
                OnListPost(true);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request so OnListPost asks for the next page; if
                // the request fails, reductionPageNum moves it back.
                curPage++;
                OnListPost(false);
            }
        });


        // The adapter receives the same datas list object; name and playTimes come from initData,
        // which must run before this.
        mAdapter = new CommentAdapter(this);
        mAdapter.setName(name);
        mAdapter.setPlayTimes(playTimes);
        mAdapter.setDatas(datas);

        view_edit_comment.setVisibility(View.GONE);
        // Replying from the list only shows a toast, and the editor row above stays hidden.
        mAdapter.setOnCallback(new CommentAdapter.OnClickSendComment() {//关闭回复框
            @Override
            public void callback() {
                ToastUtil.showText(R.string.not_open_comment);
            }
        });

        listView.setAdapter(mAdapter);
        // Every insertion into the comment box passes through inputFilter.
        etComment.setFilters(new InputFilter[]{inputFilter});

        titleTextView.setText(microCourseName);
        updateResourceThumbnail(thumbnail);
        subjectNameTv.setText(getIntent().getStringExtra("subject_name"));
        mRecommendVideoAdapter = new RecommendVideoAdapter(mRecommendVideoList);
        mListViewRecommendVideo.setAdapter(mRecommendVideoAdapter);
        mListViewRecommendVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only positions inside mRecommendVideoList switch the video; any other position
                // is ignored.
                if (mRecommendVideoList != null && position < mRecommendVideoList.size()) {
                    refreshVideoView(position);
                }

            }
        });
        // Recommendations are requested once, here; switching videos later does not reload them.
        getVideoList();
    }

    private void initData() {
        //接收视频信息
        microCourseName = getIntent().getStringExtra("microCourseName");
        name = getIntent().getStringExtra("name");
        thumbnail = getIntent().getStringExtra("thumbnail");
        pathId = getIntent().getStringExtra("pathId");
        // Integer extras default to 0 when absent, while string extras come back null, so name,
        // thumbnail, pathId and microCourseId can be null.
        playTimes = getIntent().getIntExtra("playTimes", 0);
        classSpaceMicroCourseId = getIntent().getIntExtra("classSpaceMicroCourseId", 0);
        // This id is sent with every comment request, comment post and recommendation request.
        microCourseId = getIntent().getStringExtra("miccourseid");
        transcodingState = getIntent().getStringExtra("transcoding_state");
        // 200 is the only picFlag value for which updateResourceThumbnail loads the thumbnail
        // image.
        picFlag = getIntent().getIntExtra("picFlag", 0);

    }

    /**
     * 输入框的过滤操作
     */
    private InputFilter inputFilter = new InputFilter() {
        // Returning null keeps the inserted text unchanged; returning "" drops the whole inserted
        // chunk, so pasting text that StringUtil.isMatcher matches removes all of it and shows the
        // toast each time.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String info = null;
            if (StringUtil.isMatcher(source.toString())) {
                ToastUtil.showText(UiUtil.getString(R.string.forbidden_input_expression));
                info = "";
            }
            return info;
        }
    };


    //获取手机可用高度
    private int getDisplayHeight() {
        // This is the full pixel height from the current display metrics; nothing is subtracted
        // for the status bar.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int displayHeight = dm.heightPixels;

        return displayHeight;
    }

    /**
     * 获取状态高度
     *
     * @return
     */
    private int getStatusBarHeight() {
        int result = 0;
        // getIdentifier returns 0 when the platform defines no such dimen, and the result then
        // stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 请求网络
     */
    private void OnListPost(final boolean isRefresh) {
        // Requests the page in curPage for microCourseId; both values are read when the call is
        // made, and the callback runs later.
        new HttpImpl().getComment(microCourseId, String.valueOf(curPage), new HttpInterface() {
            @Override
            public void success(String json) {
                // Gson returns null for an empty body, so listBean and its meta are null-checked
                // before use.
                listBean = new Gson().fromJson(json, CommentBean.class);
                if (null != listBean && null != listBean.getMeta() && listBean.getMeta().isSuccess()) {
                    if (null != listBean.getData()) {
                        // On refresh the list is emptied and a null placeholder goes to index 0,
                        // ahead of the page's comments; a page of 3 comments therefore gives a
                        // size of 4, and a page of none gives 1.
                        if (isRefresh){
                            if (datas == null) {
                                datas = new ArrayList<>();
                            }
                            datas.clear();
                            datas.add(null);
                        }
                        // On load-more the new page is appended after the entries already shown.
                        datas.addAll(listBean.getData().getList());
                        mAdapter.setDatas(datas);
                    }
                }
                // These calls run whether or not the response was a success, so the empty view and
                // the load-more state always follow datas.
                setNoDataView();
                isEnableLoadMore();
                if (refreshLayout != null) {
                    // Both indicators are stopped because the same callback serves refresh and
                    // load-more.
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefresh(false);
                }
            }

            @Override
            public void fail(String message) {
                setNoDataView();
                isEnableLoadMore();
                // Undoes the increment from onLoadmore so a retry asks for the same page; a failed
                // request for page 3, for example, leaves curPage at 2.
                reductionPageNum();
                smartRefreshLayoutSetting();
            }

            @Override
            public void netError() {
                setNoDataView();
                isEnableLoadMore();
                reductionPageNum();
                smartRefreshLayoutSetting();
            }
        });
    }

    private void setNoDataView() {
        // Returns early when the bound views are null, because this runs from network callbacks.
        if (noDataLl == null || listView == null) {
            return;
        }
        // The placeholder counts toward the size, so after a refresh that delivered data the list
        // stays visible even with zero comments.
        if (datas != null && datas.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            noDataLl.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            noDataLl.setVisibility(View.VISIBLE);
        }
    }

    private void reductionPageNum() {
        // Never drops below 1, so a failed first page leaves curPage at 1.
        if (curPage > 1){
            curPage--;
        }
    }

    private void smartRefreshLayoutSetting() {
        if (refreshLayout != null) {
            // Both are finished as failed, which stops whichever indicator was running.
            refreshLayout.finishLoadmore(false);
            refreshLayout.finishRefresh(false);
        }
    }

    private void isEnableLoadMore() {
        // Follows the same rule as the empty view: load-more is allowed whenever datas has any
        // entry, the placeholder included.
        boolean enable = datas != null && datas.size() > 0;
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadmore(enable);
        }
    }

    /**
     * 发布评论
     */
    private void sendComment() {
        // The callback is the first argument, followed by the box text and microCourseId.
        new HttpImpl().sendComment(new HttpInterface() {
            @Override
            public void success(String json) {
                Log.d("结果", json);
                Gson gson = new Gson();
                sendCommentBean = gson.fromJson(json, SendCommentBean.class);
                // On success the box is cleared and the comments are reloaded with isRefresh true,
                // which rebuilds datas from the page in curPage. On fail or netError the text
                // stays in the box.
                if (sendCommentBean.getMeta().isSuccess()) {
                    etComment.setText("");
                    ToastUtil.showText("发布成功");
                    OnListPost(true);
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

    /**
     * 播放视频
     */
    private void playJZVideo() {
        // Starts from pathId, which refreshVideoView replaces when a recommendation is chosen.
        String mVideoPath = pathId;
        // Paths under FileUtil.getRootPath() are played as is. Any other path must contain a "."
        // after its last "/", or the substring call throws. The file name (between the last "/"
        // and the last ".") is UTF-8 URL-encoded with spaces as %20, then remaining spaces become
        // %20. For example, ".../视频.mp4"
        // becomes ".../%E8%A7%86%E9%A2%91.mp4". replace() changes every occurrence of that name in
        // the path.
        if (mVideoPath != null && !mVideoPath.contains(FileUtil.getRootPath())) {
            String fileName = mVideoPath.substring(mVideoPath.lastIndexOf("/") + 1, mVideoPath.lastIndexOf("."));
            try {
                mVideoPath = mVideoPath.replace(fileName, URLEncoder.encode(fileName, "utf-8").replace("+", "%20"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            mVideoPath = mVideoPath.replace(" ", "%20");
        }

        Intent intent = getIntent();
        String intentAction = intent.getAction();
        // When the activity was opened with ACTION_VIEW, the intent's data URI replaces the
        // computed path for the first play only.
        if (!TextUtils.isEmpty(intentAction) && intentAction.equals(Intent.ACTION_VIEW)) {
            mVideoPath = intent.getDataString();
            // Clearing the action on the activity's own intent stops later calls, such as those
            // from refreshVideoView, from reusing the data URI.
            intent.setAction(null);
        }
        // These are static JZVideoPlayer settings, so landscape applies to every player in the
        // app, in normal and in fullscreen mode.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

        myJZVideoPlayerStandard.setUp(mVideoPath, JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");


        // Clicking the start button from code begins playback at once, without a tap from the
        // user.
        myJZVideoPlayerStandard.startButton.performClick();
        myJZVideoPlayerStandard.backButton.setVisibility(View.GONE);

    }

    @OnClick({R.id.back_TextView, R.id.tv_send, R.id.imageView})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_send://发送评论
                // Only an exactly empty string is rejected; text made only of spaces is still
                // sent.
                if ("".equals(etComment.getText().toString()) || etComment.getText().toString() == null) {//评论不能为空
                    ToastUtil.showText(getString(R.string.Comments_can_not_be_empty));
                } else {
                    // The editor row is hidden whether or not the tap passes the fast-click check.
                    view_edit_comment.setVisibility(View.GONE);
                    // NoDoubleClickUtil drops rapid repeat taps, so sending and hiding the
                    // keyboard happen only for a tap that passes it.
                    if (NoDoubleClickUtil.isNotFastClick()) {
                        sendComment();//发送评论

                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0); // 强制隐藏键盘
                    }
                    break;
                }
                break;
            case R.id.back_TextView:
                finish();
                break;



        }
    }


    /**
     * Receives the play count after onCreate's increment, through the static mOnPlayListener.
     */
    public interface OnPlayListener {
        void onPlay(int playTimes);
    }


    private void getVideoList() {
        // Uses the microCourseId from the extras, because the list is requested only from
        // initView.
        new HttpImpl().getVideoList(microCourseId, new HttpInterface() {
            @Override
            public void success(String json) {
                RecommendVideoBean videoBean = new Gson().fromJson(json, RecommendVideoBean.class);
                if (null != videoBean && null != videoBean.getMeta() && videoBean.getMeta().isSuccess()) {
                    if (null != videoBean.getData()) {

                        // The list is refilled in place, keeping the object the adapter already
                        // holds; setData then tells the ListView to redraw.
                        if (mRecommendVideoList == null) {
                            mRecommendVideoList = new ArrayList<>();
                        } else {
                            mRecommendVideoList.clear();
                        }
                        mRecommendVideoList.addAll(videoBean.getData());
                        mRecommendVideoAdapter.setData(mRecommendVideoList);
                    }
                }
                // Runs on every outcome, so the no-data layout appears whenever the list is still
                // empty after the request.
                setVideoListNoData();
            }

            @Override
            public void fail(String message) {
              setVideoListNoData();
            }

            @Override
            public void netError() {
              setVideoListNoData();
            }
        });
    }

    private void setVideoListNoData() {
        if (layoutNoData != null && mListViewRecommendVideo != null) {
            if (mRecommendVideoList != null && mRecommendVideoList.size() > 0) {
                layoutNoData.setVisibility(View.GONE);
                mListViewRecommendVideo.setVisibility(View.VISIBLE);
            } else {
                mListViewRecommendVideo.setVisibility(View.GONE);
                layoutNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 推荐列表 视频适配器
     */
    private class RecommendVideoAdapter extends BaseAdapter {

        /**
         * From construction on this is the same list object as mRecommendVideoList, so its
         * positions match the ones the item click handler reads.
         */
        private List<RecommendVideoBean.DataBean> data;

        public RecommendVideoAdapter(List<RecommendVideoBean.DataBean> data) {
            this.data = data;
        }

        public void setData(List<RecommendVideoBean.DataBean> data) {
            this.data = data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return data == null ? 0 : data.size();
        }

        @Override
        public Object getItem(int position) {
            return data == null ? null : data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are not stable across data changes.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolderVideo viewHolder;
            // A row is inflated and tagged with a new ViewHolderVideo only when convertView is
            // null; a recycled row reuses its tag's holder, and every field is set again below so
            // no old values remain.
            if (convertView == null) {
                convertView = LayoutInflater.from(CommentActivity.this).inflate(R.layout.item_recommend_video, parent, false);
                viewHolder = new ViewHolderVideo(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolderVideo) convertView.getTag();
            }
            viewHolder.tv_video_name.setText(data.get(position).getMicroCourseName());
            viewHolder.tv_video_author.setText(data.get(position).getCreateUserName());

            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.video_default)
                    .error(R.drawable.video_default)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            // Binding Glide to the activity ties the load to its lifecycle; thumbnail(0.1f) first
            // shows a copy at a tenth of the size, and video_default shows while loading and on
            // error.
            Glide.with(CommentActivity.this).load(data.get(position).getThumbnail()).thumbnail(0.1f).apply(options).into(viewHolder.img_thumbnail);

            return convertView;
        }


    }

    /**
     * Static with package-visible fields so the CommentActivity$ViewHolderVideo_ViewBinding class
     * in the same package can assign them; the constructor's ButterKnife.bind call runs that
     * binding on the row.
     */
    public static class ViewHolderVideo {
        @BindView(R.id.tv_video_name)
        TextView tv_video_name;
        @BindView(R.id.tv_video_author)
        TextView tv_video_author;

        @BindView(R.id.img_thumbnail)
        ImageView img_thumbnail;

        ViewHolderVideo(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * 刷新视频View
     *
     * @param position
     */
    private void refreshVideoView(int position) {
        // pathId, name and playTimes are overwritten first, because playJZVideo and the adapter
        // read them below.
        RecommendVideoBean.DataBean itemData = mRecommendVideoList.get(position);
        titleTextView.setText(itemData.getMicroCourseName());
        updateResourceThumbnail(itemData.getThumbnail());
        name = itemData.getCreateUserName();
        playTimes = itemData.getPlayTimes();
        pathId = mRecommendVideoList.get(position).getPathId();

        // Releasing all players stops the previous video before the same player is set up with the
        // new path.
        JZVideoPlayer.releaseAllVideos();
        playJZVideo();

        if (datas == null) {
            datas = new ArrayList<>();
        } else {
            datas.clear();
        }
        // The comment list is reset to one empty ListBean with deleteFlag 0, not the null
        // placeholder; the refresh at the end then clears it and puts null back at index 0.
        CommentBean.DataBean.ListBean d = new CommentBean.DataBean.ListBean();
        d.setDeleteFlag(0);
        datas.add(d);
        if (mAdapter == null) {
            mAdapter = new CommentAdapter(this);
            listView.setAdapter(mAdapter);
        }
        mAdapter.setDatas(datas);
        mAdapter.setName(name);
        mAdapter.setPlayTimes(playTimes);
        // microCourseId and curPage must be set before OnListPost, which reads both when it builds
        // the request; the recommendation's resourceId becomes the id for comments and later
        // posts. picFlag is not changed, so the thumbnail rule from the original extras still
        // applies.
        microCourseId = itemData.getResourceId();
        curPage = 1;
        OnListPost(true);

    }

    private void updateResourceThumbnail(String thumbnailPath) {
        // For any picFlag but 200, the subject name is shown and thumbnailPath is ignored; 200
        // hides the name and loads thumbnailPath into imageView, with subject_type as the
        // placeholder and error image.
        if (picFlag != 200) {
            subjectNameTv.setVisibility(View.VISIBLE);
        } else {
            subjectNameTv.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.subject_type)
                    .error(R.drawable.subject_type)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            Glide.with(this).load(thumbnailPath).thumbnail(0.1f).apply(options).into(imageView);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //如果返回值为true，则该键被前台的Activity消耗掉了　　
        if (keyCode == KeyEvent.KEYCODE_BACK && JZVideoPlayer.backPress()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // goOnPlayOnPause is static and acts on the current player; NullPointerException and
        // IllegalStateException are caught and printed so neither escapes onPause.
        if (myJZVideoPlayerStandard != null)
            try {
                JZVideoPlayerStandard.goOnPlayOnPause();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
    }

    @Override
    public void onBackPressed() {
        // Same check for the onBackPressed path: the activity closes only when the player did not
        // use the press.
        if (!JZVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (myJZVideoPlayerStandard != null) {
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases JZVideoPlayer's static player state so playback stops along with the activity.
        JZVideoPlayer.releaseAllVideos();
    }


}
