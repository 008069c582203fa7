/*
 * Base callback for HTTP requests whose hooks do nothing by default, so subclasses override only
 * the outcomes they need. onNetConnectFailure alone has default behaviour: it shows the net_error
 * string as a toast.
 */
package com.example.administrator.studentsclient.http;

import android.graphics.Bitmap;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;

public abstract class HttpCallback {
    /**
     * 成功
     *
     * @param result 请求结果，String类型
     */
    public void onSuccess(String result) {
    }

    /**
     * 失败
     */
    public void onFailure( int errorNo,String strMsg) {
    }

    public void onProgress(long currentTotalLen, long totalLen){};


    public void onBitmapSuccess(Bitmap bitmap){};

    public void onNetConnectFailure(){
        ToastUtil.showText(UiUtil.getString(R.string.net_error));
    }
}
