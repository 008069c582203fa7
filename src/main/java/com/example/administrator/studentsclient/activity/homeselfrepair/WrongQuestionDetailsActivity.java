/*
 * Shows one wrong question from intent extras: its content, the student's answer, the analysis,
 * any attached pictures and the correct answers gathered from its options. initView does all the
 * work in one pass. It reads the extras, picks the option bean type from wrong_question_target,
 * renders the HTML pieces into text views or web views, sends an access-timer request and fills
 * the picture grid. An unknown target returns early, leaving only the title set.
 */
package com.example.administrator.studentsclient.activity.homeselfrepair;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.adapter.homework.wrongtopic.PicSelectAdapter;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.ExamWrongBean;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.HomeworkWrongBean;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.PictureListBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.view.ClickWebView;
import com.example.administrator.studentsclient.utils.URLImageParserUtil;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class WrongQuestionDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.content_cwv)
    ClickWebView titleContentCwv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.my_answers)
    TextView myAnswers;
    @BindView(R.id.popup_question_analysis)
    TextView popupQuestionAnalysis;
    @BindView(R.id.right_answers)
    ClickWebView rightAnswers;
    @BindView(R.id.gv)
    GridView gridView;
    /**
     * Filled from the intent extras in initView and left null when an extra is missing. myAnswer,
     * content and getQuestionAnalysisPathStr are passed to Html.fromHtml or contains without a
     * null check.
     */
    private String myAnswer;                    // 我的答案
    private String getQuestionAnalysisPathStr;  // 解析
    private String picPath;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_question_details);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        titleTv.setText(UiUtil.getString(R.string.wrong_question_details));
        Intent intent = getIntent();
        // Collects the questionAnswer of every option, which becomes the HTML shown in
        // rightAnswers.
        StringBuilder sb = new StringBuilder();

        if (intent != null) {
            if (intent.hasExtra("my_answer")) {
                myAnswer = intent.getStringExtra("my_answer");
            }
            if (intent.hasExtra("question_analysis_path")) {
                getQuestionAnalysisPathStr = intent.getStringExtra("question_analysis_path");
            }
            if (intent.hasExtra("wrong_question_ksdatplj")) {
                picPath = intent.getStringExtra("wrong_question_ksdatplj");
            }
            if (intent.hasExtra("wrong_question_content")) {
                content = intent.getStringExtra("wrong_question_content");
            }

            // target 0--HomeworkWrongBean的选项 1--ExamWrongBean的选项，其他值不再显示
            int target = intent.getIntExtra("wrong_question_target", -1);
            // Target 0 reads the options as homework option beans and 1 as exam option beans. Both
            // come from the same extra key, and any other value, including the missing-extra
            // default -1, stops initView here.
            switch (target) {
                case 0:
                    List<HomeworkWrongBean.DataBean.ListBean.OptionsInfoWithBLOBsBean> optionsInfoWithBLOBs = intent.getParcelableArrayListExtra("options_info_with_blobs");
                    for (int i = 0; i< optionsInfoWithBLOBs.size(); i++){
                        HomeworkWrongBean.DataBean.ListBean.OptionsInfoWithBLOBsBean optionBeans = optionsInfoWithBLOBs.get(i);
                        // Answers are joined with no separator, so options answering "A" and "C"
                        // display as "AC".
                        sb.append(optionBeans.getQuestionAnswer());
                    }
                    break;
                case 1:
                    List<ExamWrongBean.DataBean.ListBean.OptionsInfoWithBLOBsBean> testOptionsInfoWithBLOBs = intent.getParcelableArrayListExtra("options_info_with_blobs");
                    for (int i = 0; i< testOptionsInfoWithBLOBs.size(); i++){
                        ExamWrongBean.DataBean.ListBean.OptionsInfoWithBLOBsBean testOptionBeans = testOptionsInfoWithBLOBs.get(i);
                        sb.append(testOptionBeans.getQuestionAnswer());
                    }
                    break;
                default:
                    // Returning here skips all rendering, the picture grid and the access-timer
                    // request.
                    return;
            }
        }
        URLImageParserUtil urlImageParserUtil = new URLImageParserUtil(contentTv);
        // Html.fromHtml does not lay out tables, so content containing "<table" is loaded into the
        // web view and the text view is hidden. All other content goes to the text view.
        if(content.contains("<table")){
            titleContentCwv.setVisibility(View.VISIBLE);
            contentTv.setVisibility(View.GONE);
            //        编码格式
            titleContentCwv.getSettings().setDefaultTextEncodingName("UTF-8");
            //        设置支持放大缩小
            WebSettings webSettings = titleContentCwv.getSettings();
            webSettings.setTextZoom(100);
            webSettings.setSupportZoom(true);
            // A null base URL means relative links in the content have nothing to resolve against.
            titleContentCwv.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }else {
            titleContentCwv.setVisibility(View.GONE);
            contentTv.setVisibility(View.VISIBLE);
            // The image getter loads img tags into contentTv; without it, images in the content
            // would not be drawn.
            contentTv.setText(Html.fromHtml(content, urlImageParserUtil, null));
        }


        myAnswers.setText(Html.fromHtml(myAnswer));

        // Sent after the question text and answer are shown and before the analysis and pictures;
        // its result is ignored.
        setAccessTimer();

        URLImageParserUtil imageGetter = new URLImageParserUtil(popupQuestionAnalysis);
        popupQuestionAnalysis.setText(Html.fromHtml(getQuestionAnalysisPathStr, imageGetter,null));

        //        编码格式
        rightAnswers.getSettings().setDefaultTextEncodingName("UTF-8");
        //        设置支持放大缩小
        WebSettings webSettings = rightAnswers.getSettings();
        webSettings.setTextZoom(100);
        webSettings.setSupportZoom(true);
        // The joined option answers are loaded as HTML with the same UTF-8 and zoom settings as
        // the content web view.
        rightAnswers.loadDataWithBaseURL(null, sb.toString(), "text/html", "UTF-8", null);

        // 图片显示
        if(picPath != null && !"".equals(picPath)){
            gridView.setVisibility(View.VISIBLE);
            // 转为list
            String[] split = picPath.split(",");
            ArrayList<PictureListBean> pictureListBeans = new ArrayList<>();
            for (String aSplit : split) {
                if (!TextUtils.isEmpty(aSplit)) {
                    PictureListBean pictureListBean = new PictureListBean();
                    pictureListBean.setKsdatplj(String.valueOf(aSplit));
                    pictureListBeans.add(pictureListBean);
                }
            }
            PicSelectAdapter picSelectAdapter = new PicSelectAdapter(this, pictureListBeans);
            gridView.setAdapter(picSelectAdapter);
        }else {
            gridView.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    /**设置错题访问时间*/
    public void setAccessTimer() {
        // Every callback is empty, so success, failure and network errors all leave the screen
        // unchanged.
        new HttpImpl().setAccessTimer(new HttpInterface() {
            @Override
            public void success(String response) {
            }

            @Override
            public void fail(String message) {
            }

            @Override
            public void netError() {
            }
        },Constants.WRONG_QUESTION_TIMER,"");
    }
}
