/*
 * Shows one interactive practice report, with its answer pictures one at a time above a list of
 * question answers. It starts two requests together, one for the picture URLs and one for this
 * student's answers. A shared counter reaches 2 only when both succeed, and then the handler fills
 * the image, the counter text and the list. If either request fails, the loading dialog is closed
 * and the screen stays unfilled. The picture arrows and preview work from a 1-based index into the
 * picture list.
 */
package com.example.administrator.studentsclient.activity.homework.synchronousClassroom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.adapter.homework.synchrinousClassroom.NewInteractivePracticeDetailAdapter;
import com.example.administrator.studentsclient.bean.homework.syncClassroom.PracticeQuestionAnswerBean;
import com.example.administrator.studentsclient.bean.homework.syncClassroom.PracticeQuestionImageBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class InteractivePracticeDetailActivity extends BaseActivity {
    private Context mContext;
    @BindView(R.id.wrong_topic_back)
    TextView wrongTopicBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_question_title)
    TextView tvQuestionTitle;
    @BindView(R.id.btn_turn_left)
    ImageView btnTurnLeft;
    @BindView(R.id.btn_turn_right)
    ImageView btnTurnRight;
    @BindView(R.id.tv_img_num)
    TextView tvImgNum;
    @BindView(R.id.img_practice_pic)
    ImageView imgPracticePic;
    @BindView(R.id.answer_list)
    RecyclerView listPracticeDetail;
    private NewInteractivePracticeDetailAdapter adapter;


    List<LocalMedia> selectList;
    private PracticeQuestionAnswerBean answerBean;
    private PracticeQuestionImageBean pictureBean;

    /**
     * Number of successful responses so far; it is never reset, so the handler is triggered once,
     * by whichever success brings it to 2.
     */
    private int message = 0;
    private String id = "";

    /**
     * 1-based position of the shown picture, with 0 meaning none is shown; the arrows keep it
     * between 1 and the list size.
     */
    private int currentImg = 0;

    LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interactive_practice_detail);
        ButterKnife.bind(this);
        // initView sets mContext, which the handler and the listeners use, before initData starts
        // the requests.
        initView();
        initData();
    }

    private void initView() {
        mContext = this;
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        listPracticeDetail.setLayoutManager(manager);
        wrongTopicBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        id = getIntent().getStringExtra("reportId");
        tvQuestionTitle.setText(getIntent().getStringExtra("title"));
        tvTitle.setText(getIntent().getStringExtra("title"));
        // This dialog is created with true, where the chart screen's dialog uses false, and it is
        // shown once for both requests.
        dialog = new LoadingDialog(this, getString(R.string.loading_now), true);
        dialog.showDialog();
        getPracticeDetailTitleUrl();
        getPracticeDetailQuestionAnswer();
    }

    private void getPracticeDetailTitleUrl() {
        new HttpImpl().getPracticeDetailTitleUrl(new HttpInterface() {
            @Override
            public void success(String response) {
                pictureBean = new Gson().fromJson(response, PracticeQuestionImageBean.class);
                if (pictureBean.getMeta().isSuccess()) {
                    message++;
                    if (message == 2) {
                        // Whichever response arrives second sends the message; the handler ignores
                        // the value and reads both beans from the fields.
                        handler.sendEmptyMessage(message);
                    }
                } else {
                    dialog.cancelDialog();
                }
            }

            @Override
            public void fail(String reason) {
                dialog.cancelDialog();
            }

            @Override
            public void netError() {
                dialog.cancelDialog();
            }
        }, id);
    }

    private void getPracticeDetailQuestionAnswer() {
        new HttpImpl().getPracticeDetailQuestionAnswer(new HttpInterface() {
            @Override
            public void success(String response) {
                answerBean = new Gson().fromJson(response, PracticeQuestionAnswerBean.class);
                if (answerBean.getMeta().isSuccess()) {
                    message++;
                    if (message == 2) {
                        handler.sendEmptyMessage(message);
                    }
                } else {
                    dialog.cancelDialog();
                }
            }

            @Override
            public void fail(String reason) {
                dialog.cancelDialog();
            }

            @Override
            public void netError() {
                dialog.cancelDialog();
            }
        }, id, SharePreferenceUtil.getStudentNo());
    }

    // Fills the view once both the pictures and the answers have arrived
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // With an empty picture list, nothing is loaded and no image or arrow listeners are
            // bound, so those views stay inert.
            if (pictureBean.getData().getAnswerPictureList().size() > 0) {
                Glide.with(mContext)
                        .load(pictureBean.getData().getAnswerPictureList().get(0))
                        .into(imgPracticePic);
                currentImg = 1;
                // Starts at the first picture, for example "1/3" for three pictures.
                tvImgNum.setText(1 + "/" + pictureBean.getData().getAnswerPictureList().size());
                bindListener();
            }
            // The answer list is filled whether or not there are pictures.
            adapter = new NewInteractivePracticeDetailAdapter(mContext, answerBean);
            listPracticeDetail.setAdapter(adapter);
            dialog.cancelDialog();
        }
    };

    private void bindListener() {
        imgPracticePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preview list is built on the first tap and reused after that, since the
                // picture list does not change after loading.
                if (selectList == null) {
                    selectList = new ArrayList<>();
                    for (String img :
                            pictureBean.getData().getAnswerPictureList()) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(img);
                        selectList.add(localMedia);
                    }
                }
                // The preview opens at the 0-based position of the picture now shown.
                PictureSelector.create((InteractivePracticeDetailActivity) mContext).externalPicturePreview(currentImg - 1, selectList);
            }
        });
        btnTurnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentImg > 1) {
                    currentImg--;
                    // Example: at 2 of 3, this steps to 1 and loads index 0, since list indexes
                    // are one below currentImg.
                    tvImgNum.setText(currentImg + "/" + pictureBean.getData().getAnswerPictureList().size());
                    Glide.with(mContext)
                            .load(pictureBean.getData().getAnswerPictureList().get(currentImg - 1))
                            .into(imgPracticePic);
                } else {
                    ToastUtil.showText(getString(R.string.Already_the_first_picture));
                }
            }
        });
        btnTurnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Loads index currentImg, the next picture, before stepping; with 3 pictures at
                // position 1 it loads index 1 and shows "2/3", and at position 3 it shows the
                // last-picture toast.
                if (currentImg < pictureBean.getData().getAnswerPictureList().size()) {
                    Glide.with(mContext)
                            .load(pictureBean.getData().getAnswerPictureList().get(currentImg))
                            .into(imgPracticePic);
                    currentImg++;
                    tvImgNum.setText(currentImg + "/" + pictureBean.getData().getAnswerPictureList().size());
                } else {
                    ToastUtil.showText(getString(R.string.Already_the_last_picture));
                }
            }
        });
    }
}
