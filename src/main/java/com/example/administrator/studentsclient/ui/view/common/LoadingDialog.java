/*
 * Shows a transparent modal dialog with a spinning image and a text line. The constructor inflates
 * the layout, sets "正在加载", then replaces it with the given message and starts an endless rotation
 * animator. showDialog and cancelDialog add checks on the owning Activity and also run a second,
 * resource-loaded animation on the image. onStart and onStop restart and stop the animator around
 * each showing. The context must be an Activity, because both methods cast it to one.
 */
package com.example.administrator.studentsclient.ui.view.common;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;

/**
 * 描述：圆圈进度条加载框
 */

public class LoadingDialog extends Dialog {
    private Context context;
    private AnimationDrawable mAnimation;

    private ImageView ivProgress;
    private TextView tvInfo;
    private RelativeLayout root;
    private ObjectAnimator anim;

    public LoadingDialog(Context context,String msg,boolean cancelable) {
        /**
         * 设置Theme （注意，一定要设置）
         */
        super(context, R.style.MyLoadingDialog);
        this.context = context;
        this.initDialog(cancelable);
        this.setShowText(msg);
    }

    /**
     * Each call builds a new dialog, because the local variable always starts null; nothing is
     * kept between calls.
     */
    public static LoadingDialog getInstance(Context context,String text,boolean cancelable){
        LoadingDialog mDialog=null;
        if(null==mDialog){
            mDialog=new LoadingDialog(context,text,cancelable);
        }
        return mDialog;

    }

    private void initDialog(boolean cancelable) {
        // 设置自定义的布局  
        setContentView(R.layout.loading_dialog_view);
        ivProgress = (ImageView) findViewById(R.id.img);
        tvInfo = (TextView) findViewById(R.id.tipTextView);
        root = (RelativeLayout) findViewById(R.id.dialog_view);
        setCancelable(cancelable);
        initData();
    }
    /**
     * Must run after initDialog has looked up the views. The default text set here is overwritten
     * right away by setShowText in the constructor.
     */
    private void initData() {
        root.setBackgroundResource(R.color.transparent);
        tvInfo.setText("正在加载");
        startAnim(ivProgress);
    }
    
    public void showDialog() {
    	// Showing is skipped while the Activity is finishing or the dialog is already visible, so
    	// repeated calls don't stack.
    	if (context != null && !((Activity) context).isFinishing()) {
    		if (this != null && !isShowing()) {
                Animation rotate = AnimationUtils.loadAnimation(context, R.anim.dialog_load_animation);
                ivProgress.startAnimation(rotate);
    			show();
    		}
    	}
    }
    
    public void cancelDialog() {
    	// A finishing screen still closes its dialog; a destroyed one has lost the dialog's window.
    	if (context != null && !((Activity) context).isDestroyed()) {
    		if (this != null && isShowing()){
                ivProgress.clearAnimation();
                // Stops the rotation started in the constructor. A later show starts it again
                // in onStart.
                anim.cancel();
    			cancel();
    		}
    	}
    }
    
    public void setProgressText(String proText) {
    	tvInfo.setText(proText);
    }
    
    public void setShowText(String showText) {
    	tvInfo.setText(showText);
    }

    /**
     * Shows the dialog full screen on a dark backdrop. Zero decor padding lets the layout reach
     * the window edges. Unlike showDialog, it checks neither the Activity nor the current state
     * and adds no resource animation.
     */
    public void showCustomDialog() {
        root.setBackgroundResource(R.color.black_323232);
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(layoutParams);
        this.getWindow().getDecorView().setPadding(0,0,0,0);
        show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // isStarted stays true for a repeating animator that is still running, so a rotation
        // already running from the constructor is not restarted at first show.
        if (anim != null && !anim.isStarted()) {
            anim.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (anim != null) {
            anim.cancel();
        }
    }

    /**
     * The suppression covers passing Animation.INFINITE to an animator, which accepts the same -1
     * value as its own infinite constant.
     */
    @SuppressLint("WrongConstant")
    private void startAnim(View v) {
        // 从0到1080度转，绕自己中心转
        anim = ObjectAnimator.ofFloat(v, "rotation", new float[]{0f, 1080f});
        // 1080 degrees in 2500 ms gives three turns per cycle. The start and end angles look the
        // same and the interpolator is linear, so each repeat joins without a visible jump or
        // change of speed.
        anim.setDuration(2500);// 动画持续时间
        // 匀速线性插值器
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);// 无限循环
        anim.start();// 动画开始播放
    }
    
}
