/*
 * Shows a centered popup with the correct answer and the analysis text of a question. The
 * constructor stores the inputs and builds everything at once: it inflates the layout, binds the
 * two TextViews, joins the answer of every option and renders both texts as HTML with an image
 * getter so embedded images load. showPopWindow and cancelPopWindow then only show or dismiss the
 * popup built there.
 */
package com.example.administrator.studentsclient.ui.view.homework.wrongtopic;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.OutwardBoundBean;
import com.example.administrator.studentsclient.utils.URLImageParserUtil;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.List;

/**
 * 知识盘查 显示正确答案与解析的popupWindow
 */

public class OutwardBoundPopupWindow {
    Activity context;
    @BindView(R.id.right_answers)
    TextView rightAnswers;
    @BindView(R.id.popup_question_analysis)
    TextView popupQuestionAnalysis;
    private OutwardBoundBean.DataBean.OptionsInfoWithBLOBsBean optionBeans;
    private List<OutwardBoundBean.DataBean.OptionsInfoWithBLOBsBean> optionsInfoWithBLOBs;
    PopBottomView popupWindow;
    private String getQuestionAnalysisPathStr;
    private String getQuestionContentPathStr;
    private URLImageParserUtil imageGetter;


    public OutwardBoundPopupWindow(Activity context, String getQuestionAnalysisPathStr, String getQuestionContentPathStr,
                                   List<OutwardBoundBean.DataBean.OptionsInfoWithBLOBsBean> optionsInfoWithBLOBs) {
        this.getQuestionAnalysisPathStr = getQuestionAnalysisPathStr;
        this.getQuestionContentPathStr = getQuestionContentPathStr;
        this.optionsInfoWithBLOBs = optionsInfoWithBLOBs;
        this.context = context;
        initView();
    }

    private void initView() {
        View popView = context.getLayoutInflater().inflate(R.layout.popupwindow_show_item_outward, null);
        // The popup is 700dp wide, converted to pixels, and as tall as its content.
        popupWindow = new PopBottomView(popView, UiUtil.dip2Px(context, 700), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Binding must come before the text views are used below, because binding is what sets
        // rightAnswers and popupQuestionAnalysis.
        ButterKnife.bind(this, popView);

        // One image getter tied to the analysis view serves both HTML texts below.
        imageGetter = new URLImageParserUtil(popupQuestionAnalysis);
        StringBuffer sb = new StringBuffer();
        if (optionsInfoWithBLOBs != null && !"".equals(optionsInfoWithBLOBs)) {
            for (int i = 0; i < optionsInfoWithBLOBs.size(); i++) {
                optionBeans = optionsInfoWithBLOBs.get(i);
                // Answers are joined with no separator, so options answering A and C give AC.
                sb.append(optionBeans.getQuestionAnswer());
            }
        }

        //知识盘查解析 显示
        if (getQuestionAnalysisPathStr != null && !"".equals(getQuestionAnalysisPathStr)) {
            popupQuestionAnalysis.setText(Html.fromHtml(getQuestionAnalysisPathStr, imageGetter, null));
        }
        rightAnswers.setText(Html.fromHtml(String.valueOf(sb), imageGetter, null));
    }

    public void showPopWindow(View view) {
        popupWindow.showFromCenter();
    }

    public void cancelPopWindow() {
        popupWindow.dismiss();
    }

}
