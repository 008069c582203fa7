/*
 * Shows one answer analysis as HTML in a full-screen pop-up that tapping outside does not dismiss.
 * The constructor removes the markup from a copy of the content to decide whether any real text is
 * left. Only then does it hide the placeholder layout and load the original HTML into the WebView.
 * The close row is the only control handled here.
 */
package com.example.administrator.studentsclient.ui.view.personal;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.ui.common.ShowPopUpWindow;

import java.util.regex.Pattern;

/**
 * note:解析
 */
public class ShowPopPracticeAnalysisWindow extends ShowPopUpWindow {
    @BindView(R.id.analysis_detail_wv)
    WebView analysisDetailWv;
    @BindView(R.id.question_analysis_rl)
    RelativeLayout questionAnalysisRl;

    public ShowPopPracticeAnalysisWindow(Activity context, String analysisContent) {
        super.setContext(context);
        // Turns off outside-touch dismissal before initBasePopWindow, so the close row is the only
        // way out that this class handles.
        setOutSideTouch(false);
        initBasePopWindow(R.layout.pop_practice_analysis_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Constants.POP_ALL);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, getView());

        // Null or empty content skips all of the WebView setup, so neither view's visibility is
        // changed here.
        if(!TextUtils.isEmpty(analysisContent)){
            // Strips tags, newlines and &nbsp; to check for text, so "<p>a&nbsp;b</p>\n" becomes
            // "ab". Content made only of markup becomes empty and is not shown.
            String reg = "<[^>]*>|\\n|&nbsp;";
            Pattern p = Pattern.compile(reg);
            String tempAnalysisContent = p.matcher(analysisContent).replaceAll("");
            // The test uses the stripped copy, but the WebView gets the untouched analysisContent
            // below, so tags and entities still render.
            if(!TextUtils.isEmpty(tempAnalysisContent)){
                questionAnalysisRl.setVisibility(View.GONE);
                analysisDetailWv.setVisibility(View.VISIBLE);
                analysisDetailWv.getSettings().setDefaultTextEncodingName("UTF-8");
                WebSettings settings = analysisDetailWv.getSettings();
                // A text zoom of 100 keeps the page at normal size whatever the system font scale
                // is, and setSupportZoom still lets the user zoom.
                settings.setTextZoom(100);
                settings.setSupportZoom(true);
                // With a null base URL, relative links or images in the HTML have no base address
                // to resolve against.
                analysisDetailWv.loadDataWithBaseURL(null, analysisContent, "text/html", "UTF-8", null);
            }
        }
    }

    @OnClick(R.id.close_answer_analysis_ll)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_answer_analysis_ll:
                canclePopUpWindow();
                break;
        }
    }
}
