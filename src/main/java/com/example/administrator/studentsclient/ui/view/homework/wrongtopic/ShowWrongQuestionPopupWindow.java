/*
 * Builds a popup, 700 dip wide, that shows a given answer, an HTML analysis with inline images,
 * the option answers rendered in a web view and an optional grid of pictures. The constructor
 * stores its arguments and then calls initView, so all content is built once at construction, and
 * later changes to the passed strings or list do not reach the views. initView inflates the layout
 * and binds the four views through ButterKnife, then fills each of them. showPopWindow and
 * cancelPopWindow only show or dismiss that prepared window.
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
import com.example.administrator.studentsclient.bean.homework.wrongtopic.HomeworkWrongBean;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.PictureListBean;
import com.example.administrator.studentsclient.ui.view.ClickWebView;
import com.example.administrator.studentsclient.utils.URLImageParserUtil;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class ShowWrongQuestionPopupWindow {
    Activity context;
    PopBottomView popupWindow;
    private List<HomeworkWrongBean.DataBean.ListBean> datas;
    private String myAnswer, getQuestionContentPathStr, getQuestionAnalysisPathStr, picPath;
    @BindView(R.id.right_answers)
    ClickWebView rightAnswers;
    @BindView(R.id.my_answers)
    TextView myAnswers;
    @BindView(R.id.popup_question_analysis)
    TextView popupQuestionAnalysis;
    @BindView(R.id.gv)
    GridView gridView;
    private List<HomeworkWrongBean.DataBean.ListBean.OptionsInfoWithBLOBsBean> optionsInfoWithBLOBs;
    private HomeworkWrongBean.DataBean.ListBean.OptionsInfoWithBLOBsBean optionBeans;

    private URLImageParserUtil imageGetter;

    private PicSelectAdapter picSelectAdapter;

    /**
     * Every argument is consumed by initView. optionsInfoWithBLOBs must be non-null because its
     * size is read. A null or empty picPath only hides the picture grid.
     */
    public ShowWrongQuestionPopupWindow(Activity context, String myAnswer, String getQuestionContentPathStr,
                                        String getQuestionAnalysisPathStr, List<HomeworkWrongBean.DataBean.ListBean.OptionsInfoWithBLOBsBean> optionsInfoWithBLOBs,
                                        String picPath) {
        this.context = context;
        this.myAnswer = myAnswer;
        this.getQuestionAnalysisPathStr = getQuestionAnalysisPathStr;
        this.getQuestionContentPathStr = getQuestionContentPathStr;
        this.optionsInfoWithBLOBs = optionsInfoWithBLOBs;
        this.picPath = picPath;
        initView();
    }

    private void initView() {
        View popView = context.getLayoutInflater().inflate(R.layout.popupwindow_show_item_answer, null);
        // Width is 700 dip converted by UiUtil.dip2Px, and height wraps the content.
        popupWindow = new PopBottomView(popView, UiUtil.dip2Px(context, 700), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Binding must come before the URLImageParserUtil is created and before any setText call,
        // because the annotated view fields stay null until this line fills them.
        ButterKnife.bind(this, popView);

        //数据展示
        imageGetter = new URLImageParserUtil(popupQuestionAnalysis);
        // Appends each option's getQuestionAnswer in list order into one HTML string with no
        // separator. For example, "<p>A</p>" and "<p>C</p>" give "<p>A</p><p>C</p>". An empty list
        // loads an empty page, and a null answer appends the text "null".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < optionsInfoWithBLOBs.size(); i++) {
            optionBeans = optionsInfoWithBLOBs.get(i);
            sb.append(optionBeans.getQuestionAnswer());
        }
        myAnswers.setText(Html.fromHtml(myAnswer));
        // The image getter is tied to the analysis TextView, so images referenced in the analysis
        // HTML are fetched through it. The answer text above is rendered without an image getter.
        popupQuestionAnalysis.setText(Html.fromHtml(getQuestionAnalysisPathStr, imageGetter, null));
        rightAnswers.getSettings().setDefaultTextEncodingName("UTF-8");
        WebSettings webSettings = rightAnswers.getSettings();
        // A fixed 100 percent text zoom keeps the answer HTML at its normal size instead of
        // following the system font scale.
        webSettings.setTextZoom(100);
        webSettings.setSupportZoom(true); // 支持可以缩放
        // With a null base URL, relative links in the answer HTML have no page address to resolve
        // against, so only absolute resource URLs load.
        rightAnswers.loadDataWithBaseURL(null, sb.toString(), "text/html", "UTF-8", null);

        if (picPath != null && !"".equals(picPath)) {
            gridView.setVisibility(View.VISIBLE);
            // Splits on commas and skips blank pieces, so "a.jpg,,b.jpg" yields two
            // PictureListBean items. A string of only commas yields none, and the grid then stays
            // visible but empty.
            String[] strings = picPath.split(",");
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
