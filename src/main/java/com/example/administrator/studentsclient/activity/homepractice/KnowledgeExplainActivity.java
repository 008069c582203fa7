/*
 * Shows the video and courseware that explain one knowledge point, fetched for the knowledge code
 * passed in the launching intent. onCreate reads the intent extras and then calls
 * getSpbtResourceInfo, which shows a loading dialog and sends the request. Every callback path
 * ends in setNoDataView, which shows either the resource panel or the empty view and closes the
 * dialog. The parsed response is kept in bean and shared with the click handler, so video and
 * courseware taps only act once a response with data has arrived. Leaving through the back button
 * or the back key sets the same result code before finishing.
 */
package com.example.administrator.studentsclient.activity.homepractice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.activity.homework.singlepointbreach.SinglePointBreachAnswerActivity;
import com.example.administrator.studentsclient.activity.resource.CommentActivity;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.homework.KnowledgeExplainBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.studentsclient.utils.SeeCourseWareFileUtils;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;

/**
 * 知识点讲解
 */
public class KnowledgeExplainActivity extends BaseActivity {


    @BindView(R.id.knowledge_name_tv)
    TextView knowledgeNameTv;
    @BindView(R.id.video_ll)
    LinearLayout videoLl;
    @BindView(R.id.number_of_visitors_tv)
    TextView numberOfVisitorsTv;
    @BindView(R.id.video_thumbnail_iv)
    ImageView videoThumbnailIv;
    @BindView(R.id.course_ware_type_iv)
    ImageView courseWareTypeIv;
    @BindView(R.id.course_ware_name_tv)
    TextView courseWareNameTv;
    @BindView(R.id.course_ware_ll)
    LinearLayout courseWareLl;
    @BindView(R.id.resource_ll)
    LinearLayout resourceLl;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;

    /**
     * Parsed server response. It stays null until a request succeeds and is read by both the click
     * handler and setNoDataView.
     */
    private KnowledgeExplainBean bean;
    /**
     * Both values come from the launching intent and are passed unchanged to the practice screen;
     * knowledgeCode also keys the resource request.
     */
    private String knowledgeCode, examId;
    /**
     * Defaults to 0 when the intent carries no "subjectid" extra.
     */
    private int subjectId;

    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_explain);
        // Must run before any view field is used, because those fields stay null until binding.
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this, getString(R.string.loading_now), true);
        String knowledgeName = getIntent().getStringExtra("knowledgeName");
        knowledgeCode = getIntent().getStringExtra("knowledge_code");
        subjectId = getIntent().getIntExtra("subjectid", 0);
        examId = getIntent().getStringExtra("21");

        knowledgeNameTv.setText(knowledgeName);
        // Runs last, so the loading dialog and knowledgeCode are already set when the request
        // starts.
        getSpbtResourceInfo();

    }

    @OnClick({R.id.tv_back, R.id.go_to_practice_tv, R.id.video_play_rl, R.id.course_ware_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // Uses the same result as the back key in onKeyDown, so the caller gets one code
                // however the screen is left.
                setResult(Constants.RESULT_PRACTICE_STUDY_CODE);
                finish();
                break;
            case R.id.video_play_rl:
                // Guards against taps before the response arrives or after a request that failed;
                // without it, getData() would be called on null.
                if (bean != null && bean.getData() != null) {
                    // Each target has its own key, so a quick tap on the video does not block a
                    // tap on the courseware.
                    if (PreventContinuousClicksUtils.isClickable("video_play_rl_click")) {
                        Intent intent = new Intent(this, CommentActivity.class);
                        intent.putExtra("microCourseName", bean.getData().getVideoName());
                        intent.putExtra("name", bean.getData().getTeacherName());
                        intent.putExtra("thumbnail", bean.getData().getVideoPicUrl());
                        intent.putExtra("pathId", bean.getData().getVideoUrl());
                        intent.putExtra("playTimes", bean.getData().getPlayTimes());
                        intent.putExtra("subject_name", bean.getData().getSubjectName());
                        intent.putExtra("miccourseid", bean.getData().getVideoResourceId());
                        startActivity(intent);
                    }
                } else {
                    ToastUtil.showText(UiUtil.getString(R.string.play_video_fail));
                }
                break;
            case R.id.course_ware_ll:
                if (bean != null && bean.getData() != null) {
                    if (PreventContinuousClicksUtils.isClickable("course_ware_ll_click")) {
                        // The category id comes from the bean as a string and is converted to an
                        // Integer for the call.
                        SeeCourseWareFileUtils.courseWareItemClick(KnowledgeExplainActivity.this, false, bean.getData().getCoursewareUrl(),
                                bean.getData().getResourceType(), bean.getData().getCoursewareName(),
                                bean.getData().getPdfUrl(), Integer.valueOf(bean.getData().getResourceCategoryId()), bean.getData().getCoursewareResourceId());
                    }
                } else {
                    ToastUtil.showText(UiUtil.getString(R.string.resource_courseware_damage));
                }
                break;
            // Needs no loaded data, because practice starts from the intent values alone and so
            // still works when the resource request failed.
            case R.id.go_to_practice_tv:
                if (PreventContinuousClicksUtils.isClickable("go_to_practice_tv_click")) {
                    Intent intent = new Intent(this, SinglePointBreachAnswerActivity.class);
                    intent.putExtra("is_answer_target", true);
                    intent.putExtra("practice_report_flag", "0");
                    intent.putExtra("knowledge_code", knowledgeCode);
                    intent.putExtra("exam_id", examId);
                    intent.putExtra("subjectid", subjectId);
                    startActivity(intent);
                }
        }
    }

    /**
     * 获取知识点讲解的数据
     */
    private void getSpbtResourceInfo() {
        loadingDialog.showDialog();

        new HttpImpl().getSpbtResourceInfo(knowledgeCode, new HttpInterface() {
            @Override
            public void success(String data) {
                // Replaces bean, so setNoDataView below judges this new response.
                bean = new Gson().fromJson(data, KnowledgeExplainBean.class);
                if (bean != null && bean.getMeta() != null && bean.getMeta().isSuccess() && bean.getData() != null) {
                    // Hides only the empty section; when both names are empty, setNoDataView hides
                    // the whole resource panel instead.
                    if (TextUtils.isEmpty(bean.getData().getVideoName())) {
                        videoLl.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(bean.getData().getCoursewareName())) {
                        courseWareLl.setVisibility(View.GONE);
                    }
                    // The play count fills the placeholder in the number_of_viewers string
                    // resource.
                    numberOfVisitorsTv.setText(String.format(UiUtil.getString(R.string.number_of_viewers), bean.getData().getPlayTimes()));
                    // The same default drawable is shown while loading and on error, and
                    // centerCrop fills the thumbnail view.
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.ic_default_bg)
                            .error(R.drawable.ic_default_bg)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                    Glide.with(KnowledgeExplainActivity.this)
                            .load(bean.getData().getVideoPicUrl())
                            .thumbnail(0.1f)
                            .apply(options)
                            .into(videoThumbnailIv);

                    initCourseWareTypeImg();

                    courseWareNameTv.setText(bean.getData().getCoursewareName());
                }


                // Runs whether the parse found data or not, so the dialog closes on this path
                // either way.
                setNoDataView();
            }

            @Override
            public void fail(String error) {

                // fail and netError never assign bean, and the request runs only once from
                // onCreate, so bean is still null here and the no-data view is shown.
                setNoDataView();
            }

            @Override
            public void netError() {
                setNoDataView();
            }
        });
    }

    private void setNoDataView() {
        // These fields are null once unbind has cleared the bindings, so a late callback returns
        // here without touching views.
        if (noDataLl == null || resourceLl == null) {
            return;
        }
        // Shows the no-data view when the response is missing, unsuccessful or has no data, or
        // when both names are empty. For example, a successful response with only a video name
        // still shows the resource panel.
        if (bean == null || bean.getMeta() == null || !bean.getMeta().isSuccess() || bean.getData() == null || (TextUtils.isEmpty(bean.getData().getCoursewareName()) && TextUtils.isEmpty(bean.getData().getVideoName()))) {
            noDataLl.setVisibility(View.VISIBLE);
            resourceLl.setVisibility(View.GONE);
        } else {
            noDataLl.setVisibility(View.GONE);
            resourceLl.setVisibility(View.VISIBLE);
        }
        loadingDialog.cancelDialog();
    }

    private void initCourseWareTypeImg() {
        // A null or empty type skips the switch, since switching on a null String throws. A type
        // not listed, such as "mp4", keeps the icon the layout already shows.
        if (!TextUtils.isEmpty(bean.getData().getResourceType())) {
            switch (bean.getData().getResourceType()) {
                case "ppt":
                case "pptx":
                    courseWareTypeIv.setImageResource(R.drawable.courseware_ppt_new);
                    break;
                case "docx":
                case "doc":
                    courseWareTypeIv.setImageResource(R.drawable.courseware_word_new);
                    break;
                case "pdf":
                    courseWareTypeIv.setImageResource(R.drawable.courseware_pdf_new);
                    break;
                case "xlsx":
                case "xls":
                    courseWareTypeIv.setImageResource(R.drawable.courseware_excel_new);
                    break;
                case "jpg":
                case "png":
                case "jpeg":
                case "gif":
                    courseWareTypeIv.setImageResource(R.drawable.courseware_picture_new);
                    break;
                case "mp3":
                    courseWareTypeIv.setImageResource(R.drawable.courseware_audio);
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors tv_back: sets the result code, then finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(Constants.RESULT_PRACTICE_STUDY_CODE);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
