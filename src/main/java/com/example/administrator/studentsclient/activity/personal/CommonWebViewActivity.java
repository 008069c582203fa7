/*
 * Shows a web page in a WebView under a title, taking the title and the address from the starting
 * Intent's "title" and "url" extras. The back view steps back through the page history and closes
 * the screen only when no earlier page remains.
 */
package com.example.administrator.studentsclient.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;

/**
 * 网页页面（帮助、关于、等级规则、系统通知）：标题取自"title"，网页地址取自"url"
 */
public class CommonWebViewActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web_view);
        // Must follow setContentView, because binding looks up titleTv and webView among the
        // window's views.
        ButterKnife.bind(this);
        titleTv.setText(getIntent().getStringExtra("title"));
        webView.getSettings().setJavaScriptEnabled(true);
        //在本页面内打开链接
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.back_tv)
    public void onViewClicked(View view) {
        // While history exists, back goes to the previous page; only on the first page does it
        // finish.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
