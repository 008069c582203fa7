/*
 * Shows a group discussion screen that embeds a group chat and lets the user page through pictures
 * pushed during the discussion, with a position counter. onCreate reads a stored group id and,
 * when it is non-empty, builds the chat through initChatView. It then registers for EventBus and
 * starts the socket listeners, whose events reach talkListener. talkListener either closes the
 * screen or passes a comma-separated URL list to addContent. addContent resets answerUrls and
 * curImgPosition, which the click handler then steps through and previews, and the registration is
 * undone in onDestroy.
 */
package com.example.administrator.studentsclient.activity.homework.interact;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.application.MyApplication;
import com.example.administrator.studentsclient.bean.common.EventBusBean;
import com.example.administrator.studentsclient.utils.ImageLoaderUtil;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.SocketUtil;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import huanxin.ui.ChatFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscussGrpActivity extends BaseActivity {
    public MyApplication application;
    private ChatFragment chatFragment;
    @BindView(R.id.next)
    ImageView next;
    @BindView(R.id.picture_number)
    TextView pictureNumber;
    @BindView(R.id.previous)
    ImageView previous;
    @BindView(R.id.discuss_pic)
    ImageView discuss_pic;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    /**
     * Index into answerUrls of the picture on screen; the click handlers keep it between 0 and
     * answerUrls.length - 1, and addContent resets it to 0.
     */
    private int curImgPosition = 0;
    /**
     * Starts as an empty array so the preview click does nothing until content arrives; each
     * addContent call replaces the whole array.
     */
    private String[] answerUrls=new String[0];
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss_grp);
        application = (MyApplication) getApplication();
        ButterKnife.bind(this);
        initView();
        // An empty stored value means no chat is built, and only a toast tells the user why.
        String hxGroupId = SharePreferenceUtil.getValue(this, "hxGroupIdJR");
        Log.i("TAG", "-----hxGroupId------" + hxGroupId);

        try {
            if (!"".equals(hxGroupId) ) {
                // Type 2 is the case in which initChatView adds the stored group name to the
                // extras.
                int chatType = 2;
                ((DiscussGrpActivity)this.getActivity()).initChatView(hxGroupId, chatType);
            } else {
                ToastUtil.showText(getString(R.string.Please_switch_WIFI_to_join_the_class_the_group_did_not_get));
            }
        } catch (Exception e) {
            // Any exception while building the chat is shown as a toast with its text instead of
            // ending onCreate with a crash.
            ToastUtil.showText(getString(R.string.Abnormal_chat_to)+e.toString());
        }
        // 监听讨论结束和老师推送的内容
        EventBus.getDefault().register(this);
        // These listeners are started after EventBus registration, so their events reach
        // talkListener.
        SocketUtil.listenerStopTalk();
        SocketUtil.listenerTalkContent();
    }

    /**
     * Runs on the main thread because both branches touch the UI or finish the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void talkListener(EventBusBean bean) {
        // The constant is compared against the type, so a null type matches neither branch and the
        // event is ignored.
        if ("STOP_TALK".equals(bean.getType())) {
            finish();
        } else if ("TALK_CONTENT".equals(bean.getType())) {
            addContent(bean.getContent());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //物理键返回键事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Returning true consumes the back key, so the hardware back button does not leave
                // this screen; every other key gets the default handling.
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {

    }
    /**
     * Shows the first URL and resets the counter. An empty string still splits into one element,
     * so the label reads 1/1; for example, "a,b,c" gives three URLs and the label 1/3.
     */
    public void addContent(String picContent) {
        answerUrls = picContent.split(",");
        ImageLoaderUtil.getInstance().displayFromWeb(answerUrls[0],discuss_pic);
        curImgPosition = 0;
        pictureNumber.setText(1+"/"+answerUrls.length);
    }
    /**
     * Wraps each URL as a LocalMedia path so the picture selector can open its full-screen preview
     * at index pos.
     */
    public void onHomeworkDetailImgClick(int pos, String[] urls){
        List<LocalMedia>localMediaList= new ArrayList<>();
        for (String url:urls){
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(url);
            localMediaList.add(localMedia);
        }
        PictureSelector.create(this)
                .externalPicturePreview(pos,localMediaList);
    }
    /**
     * Chat parameters travel through this activity's own intent extras, which become the
     * fragment's arguments; a group name is added only when chatType is 2 and a value is stored
     * under userId + "_name".
     */
    public void initChatView(String userId, int chatType) {
        getIntent().putExtra("userId", userId);
        getIntent().putExtra("chatType", chatType);//聊天类型，单聊或者群聊
        getIntent().putExtra("nameStr", SharePreferenceUtil.getName());//自己的名字
        getIntent().putExtra("headImg", SharePreferenceUtil.getHeadUrl());//自己的头像
        if (StringUtil.isNotEmpty(SharePreferenceUtil.getValue(MyApplication.getContext(), userId + "_name"), false) &&
                chatType == 2) {
            getIntent().putExtra("groupName", SharePreferenceUtil.getValue(MyApplication.getContext(), userId + "_name"));
        }
        // EaseMob chatsdk
        chatFragment = new ChatFragment();
        chatFragment.setArguments(getIntent().getExtras());
        // Uses add rather than replace, so each call places one more fragment in the container.
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @OnClick({R.id.discuss_pic, R.id.previous, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.discuss_pic://预览图片
                // Opens the preview only after addContent has filled the array.
                if (answerUrls.length>0){
                    onHomeworkDetailImgClick(curImgPosition,answerUrls);
                }
                break;
            case R.id.next:
                // This handler moves the index down by one and shows a toast at 0. For example, at
                // index 2 of 3 (label 3/3), it loads index 1 and the label becomes 2/3.
                if (curImgPosition<=0){
                    ToastUtil.showText(UiUtil.getString(R.string.first_img));
                }else {
                    ImageLoaderUtil.getInstance().displayFromWeb(answerUrls[--curImgPosition], discuss_pic);
                    pictureNumber.setText((curImgPosition+1)+"/"+answerUrls.length);
                }
                break;
            case R.id.previous:
                // This handler moves the index up by one, stopping at the last element; with 3
                // URLs, index 2 is the limit and a further tap only shows a toast.
                if (curImgPosition>=answerUrls.length-1){
                    ToastUtil.showText(UiUtil.getString(R.string.last_img));
                }else {
                    ImageLoaderUtil.getInstance().displayFromWeb(answerUrls[++curImgPosition], discuss_pic);
                    pictureNumber.setText((curImgPosition+1)+"/"+answerUrls.length);
                }
                break;
        }
    }
}
