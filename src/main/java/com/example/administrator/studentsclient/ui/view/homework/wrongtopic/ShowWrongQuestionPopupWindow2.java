/*
 * Creates the same 700 dip popup as the homework version, but its option list holds ExamWrongBean
 * entries. Construction stores the inputs and runs initView once, which inflates the layout, binds
 * the answer, analysis, web view and grid views, and fills them. The picture list is parsed from
 * the comma-separated path argument. showPopWindow shows the prepared window and cancelPopWindow
 * dismisses it, and neither one rebuilds any content.
 */
package com.example.administrator.studentsclient.ui.view.homework.wrongtopic;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.adapter.homework.wrongtopic.PicSelectAdapter;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.ExamWrongBean;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.PictureListBean;
import com.example.administrator.studentsclient.ui.view.ClickWebView;
import com.example.administrator.studentsclient.utils.URLImageParserUtil;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class ShowWrongQuestionPopupWindow2 {
    Activity context;
    PopBottomView popupWindow;
    private List<ExamWrongBean.DataBean.ListBean> datas;
    private String myAnswer, getQuestionContentPathStr, getQuestionAnalysisPathStr, path;
    @BindView(R.id.right_answers)
    ClickWebView rightAnswers;
    @BindView(R.id.my_answers)
    TextView myAnswers;
    @BindView(R.id.popup_question_analysis)
    TextView popupQuestionAnalysis;
    @BindView(R.id.gv)
    GridView gridView;
    private List<ExamWrongBean.DataBean.ListBean.OptionsInfoWithBLOBsBean> optionsInfoWithBLOBs;
    private ExamWrongBean.DataBean.ListBean.OptionsInfoWithBLOBsBean optionBeans;

    private URLImageParserUtil imageGetter;

    private PicSelectAdapter picSelectAdapter;

    /**
     * The option list must be non-null since initView reads its size, while a null or empty path
     * just hides the grid.
     */
    public ShowWrongQuestionPopupWindow2(Activity context, String myAnswer, String getQuestionContentPathStr,
                                         String getQuestionAnalysisPathStr, List<ExamWrongBean.DataBean.ListBean.OptionsInfoWithBLOBsBean> optionsInfoWithBLOBs,
                                         String path) {
        this.context = context;
        this.myAnswer = myAnswer;
        this.getQuestionAnalysisPathStr = getQuestionAnalysisPathStr;
        this.getQuestionContentPathStr = getQuestionContentPathStr;
        this.optionsInfoWithBLOBs = optionsInfoWithBLOBs;
        this.path = path;
        initView();
    }

    private void initView() {
        View popView = context.getLayoutInflater().inflate(R.layout.popupwindow_show_item_answer, null);
        // Width is 700 dip in pixels and height wraps the inflated content.
        popupWindow = new PopBottomView(popView, UiUtil.dip2Px(context, 700), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // The image getter and all setText calls below need the bound views, so this call must
        // stay ahead of them.
        ButterKnife.bind(this, popView);

        //数据展示
        imageGetter = new URLImageParserUtil(popupQuestionAnalysis);
        // Builds the web view page from each option's answer concatenated in order without
        // separators. With two options "<b>B</b>" and "<b>D</b>", the page is "<b>B</b><b>D</b>".
        // No options produce an empty page.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < optionsInfoWithBLOBs.size(); i++) {
            optionBeans = optionsInfoWithBLOBs.get(i);
            sb.append(optionBeans.getQuestionAnswer());
        }
        myAnswers.setText(Html.fromHtml(myAnswer));
        // Only the analysis HTML gets the URL image getter, so embedded images appear there and
        // not in the answer text.
        popupQuestionAnalysis.setText(Html.fromHtml(getQuestionAnalysisPathStr, imageGetter, null));
        rightAnswers.getSettings().setDefaultTextEncodingName("UTF-8");
        WebSettings webSettings = rightAnswers.getSettings();
        webSettings.setTextZoom(100);
        webSettings.setSupportZoom(true); // 支持可以缩放
        // The page is loaded from the string with a null base URL and UTF-8, so relative
        // references inside it are not resolved.
        rightAnswers.loadDataWithBaseURL(null, sb.toString(), "text/html", "UTF-8", null);

        if (path != null && !"".equals(path)) {
            gridView.setVisibility(View.VISIBLE);
            // Blank entries from doubled or leading commas are dropped. ",x.png,y.png" gives two
            // items, and Java's split already discards trailing empty pieces.
            String[] strings = path.split(",");
            ArrayList<PictureListBean> pictureListBeans = new ArrayList<>();
            for (int j = 0; j < strings.length; j++) {
                if (!TextUtils.isEmpty(strings[j])) {
                    PictureListBean listBean = new PictureListBean();
                    listBean.setKsdatplj(strings[j]);
                    pictureListBeans.add(listBean);
                }
            }
            picSelectAdapter = new PicSelectAdapter(context, pictureListBeans);
            gridView.setAdapter(picSelectAdapter);
        } else {
            gridView.setVisibility(View.GONE);
        }
    }

    public void showPopWindow(View v) {
        popupWindow.showFromCenter();
    }

    public void cancelPopWindow() {
        popupWindow.dismiss();
    }
}
