/*
 * Drives the student's personal page: it shows profile data read from SharePreferenceUtil, opens
 * the feature screens, and runs the logout, password-change and avatar-upload flows. onCreateView
 * inflates the layout, binds views with ButterKnife, and fills the avatar and text fields.
 * onViewClicked dispatches every bound click by view id; most entries are throttled per key and
 * open an activity through ActivityUtil. Password changes and avatar uploads go through HttpImpl
 * callbacks that update preferences and the UI on success. getInstance() hands out one static
 * instance, which onDestroy clears, and the unbinder created in onCreateView is released in
 * onDestroyView.
 */
package com.example.administrator.studentsclient.ui.fragment.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homeentrance.LoginActivity;
import com.example.administrator.studentsclient.activity.linspirer.LinspirerUtil;
import com.example.administrator.studentsclient.activity.personal.CommonWebViewActivity;
import com.example.administrator.studentsclient.activity.personal.FeedbackActivity;
import com.example.administrator.studentsclient.activity.personal.LevelActivity;
import com.example.administrator.studentsclient.activity.personal.NoteActivity;
import com.example.administrator.studentsclient.activity.resource.MyCollectionActivity;
import com.example.administrator.studentsclient.activity.resource.PersonalSpaceActivity;
import com.example.administrator.studentsclient.application.MyApplication;
import com.example.administrator.studentsclient.bean.common.EventBusBean;
import com.example.administrator.studentsclient.bean.personal.AvatorBean;
import com.example.administrator.studentsclient.bean.personal.ModifyPasswordBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.push.PushUtil;
import com.example.administrator.studentsclient.ui.common.BaseFragment;
import com.example.administrator.studentsclient.ui.common.MyCircleImageView;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopCleanCacheWindow;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopExitWindow;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopModifyPasswordWindow;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopPersonalHeadphotoWindow;
import com.example.administrator.studentsclient.utils.ActivityUtil;
import com.example.administrator.studentsclient.utils.BitmapUtil;
import com.example.administrator.studentsclient.utils.CamerUtil;
import com.example.administrator.studentsclient.utils.FileUtil;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：个人
 */
public class PersonalFragment extends BaseFragment {
    /**
     * Views bound by ButterKnife in onCreateView; the unbind in onDestroyView sets them back to
     * null.
     */
    @BindView(R.id.self_repair_my_notes_tv)
    TextView selfRepairMyNotesTv;
    @BindView(R.id.self_repair_my_space_tv)
    TextView selfRepairMySpaceTv;
    @BindView(R.id.self_repair_my_collect_tv)
    TextView selfRepairMyCollectTv;
    @BindView(R.id.student_account_tv)
    TextView studentAccountTv;
    @BindView(R.id.student_school_tv)
    TextView studentSchoolTv;
    @BindView(R.id.student_class_tv)
    TextView studentClassTv;
    @BindView(R.id.student_name_tv)
    TextView studentNameTv;
    @BindView(R.id.rank_ranking_ll)
    LinearLayout llRankRanking;
    @BindView(R.id.about_ll)
    LinearLayout llAbout;
    @BindView(R.id.help_ll)
    LinearLayout llHelp;
    @BindView(R.id.clean_cache_ll)
    LinearLayout cleanCacheLl;
    @BindView(R.id.feedback_ll)
    LinearLayout llFeedback;
    @BindView(R.id.change_password_ll)
    LinearLayout llChangePassword;
    @BindView(R.id.avatar_iv)
    MyCircleImageView avatarIv;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    //退出窗口
    private ShowPopExitWindow alertExitWindow;

    /**
     * Rebuilt on each avatar click; its two option listeners close it after acting.
     */
    private ShowPopPersonalHeadphotoWindow showPopPersonalHeadphotoWindow;//选择头像弹窗


    /**
     * Rebuilt on each password-change click; only the successful reply closes it.
     */
    private ShowPopModifyPasswordWindow showPopModifyPasswordWindow;

    /**
     * Shared instance returned by getInstance(); onDestroy resets it so the next call builds a
     * fresh fragment.
     */
    private static PersonalFragment instance;

    /**
     * Creates the fragment lazily on the first call and returns that same object on later calls
     * until onDestroy resets the field.
     */
    public static PersonalFragment getInstance() {
        if (instance == null) {
            instance = new PersonalFragment();
        }
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters from the container are not applied to
        // the root view.
        View v = inflater.inflate(R.layout.home_personal_fragment, null);

        // Binding has to come before the lines below, which write to the bound views.
        unbinder = ButterKnife.bind(this, v);
        // The exit entry is hidden when the desktop check returns true and shown otherwise.
        if (LinspirerUtil.isLinspierDesktop()) {
            v.findViewById(R.id.exit).setVisibility(View.GONE);
        } else {
            v.findViewById(R.id.exit).setVisibility(View.VISIBLE);
        }

        // Sets the inherited isActiviy flag once the view exists.
        isActiviy = true;
        // The default head photo is shown while loading and when the stored URL fails. Disk
        // caching of both the source and the transformed image lets later loads skip the network,
        // and thumbnail(0.1f) first shows a copy at a tenth of the size.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.headphoto)
                .error(R.drawable.headphoto)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        //默认头像
        Glide.with(this).load(SharePreferenceUtil.getHeadUrl()).thumbnail(0.1f).apply(options).into(avatarIv);
        // The name and account strings are format templates filled with the stored values; school
        // and class are shown exactly as stored.
        studentNameTv.setText(String.format(UiUtil.getString(R.string.student_name), SharePreferenceUtil.getName()));
        studentAccountTv.setText(String.format(UiUtil.getString(R.string.student_account), SharePreferenceUtil.getUserId()));
        studentSchoolTv.setText(SharePreferenceUtil.getSchoolName());
        studentClassTv.setText(SharePreferenceUtil.getClassName());
        return v;
    }


    @Override
    protected void lazyLoad() {
        // Only sets isFirstLoad on the first call; nothing else loads here, because onCreateView
        // already filled the views from preferences.
        if (!isFirstLoad) {
            isFirstLoad = true;

        }
    }

    @Override
    public void refreshData(Object... objs) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the bound view fields are null after this.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the static instance so getInstance() does not hand back a destroyed fragment.
        instance = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Closes the exit popup, if one was ever opened, so it does not outlive the fragment's
        // activity.
        if (alertExitWindow != null) {
            alertExitWindow.canclePopUpWindow();
        }
    }

    /**
     * A single handler serves all thirteen ids listed in the annotation, dispatched by view id.
     * Navigation entries pass a string key to PreventContinuousClicksUtils.isClickable and start
     * their activity only when it returns true. The key, not the view, is what gets checked.
     */
    @OnClick({R.id.feedback_ll, R.id.self_repair_my_notes_tv, R.id.self_repair_my_space_tv, R.id.self_repair_my_collect_tv
            , R.id.exit, R.id.headphoto_ll, R.id.personal_space_ll, R.id.my_collect_ll, R.id.rank_ranking_ll, R.id.change_password_ll
            , R.id.help_ll, R.id.clean_cache_ll, R.id.about_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.feedback_ll://意见反馈
                if (PreventContinuousClicksUtils.isClickable("feedback_ll")) {
                    ActivityUtil.toActivity(getActivity(), new Intent(getActivity(), FeedbackActivity.class));
                }
                break;
            case R.id.rank_ranking_ll://排行
                if (PreventContinuousClicksUtils.isClickable("rank_ranking_ll")) {
                    ActivityUtil.toActivity(getActivity(), new Intent(getActivity(), LevelActivity.class));
                }
                break;
            case R.id.self_repair_my_notes_tv://我的笔记
                if (PreventContinuousClicksUtils.isClickable("self_repair_my_notes_tv")) {
                    ActivityUtil.toActivity(getActivity(), new Intent(getActivity(), NoteActivity.class));
                }
                break;
            case R.id.self_repair_my_space_tv://我的空间
                if (PreventContinuousClicksUtils.isClickable("self_repair_my_space_tv")) {
                    ActivityUtil.toActivity(getActivity(), new Intent(getActivity(), PersonalSpaceActivity.class));
                }
                break;
            case R.id.self_repair_my_collect_tv://我的收藏
                if (PreventContinuousClicksUtils.isClickable("self_repair_my_collect_tv")) {
                    ActivityUtil.toActivity(getActivity(), new Intent(getActivity(), MyCollectionActivity.class));
                }
                break;
            case R.id.exit://退出
                // exit() runs when the popup calls back. It unregisters the push alias stored in
                // preferences, posts LOGOUT_CLASS over EventBus, and clears messages and the login
                // state before leaving the screen.
                alertExitWindow = new ShowPopExitWindow(getActivity(), View.GONE, new ShowPopExitWindow.ExitInterface() {
                    @Override
                    public void exit() {
                        PushUtil.unsetAlias(MyApplication.getContext(), SharePreferenceUtil.getMipush());
                        logoutClass();
                        SharePreferenceUtil.clearMsg();
                        SharePreferenceUtil.logout();
                        // When the ROM check is true, logout is reported by broadcast and the host
                        // activity simply finishes; otherwise the login screen is started.
                        if (LinspirerUtil.isLinspierRom()) {
                            LinspirerUtil.sendLogoutBroadcastToLinspirer(getActivity());
                            getActivity().finish();
                        } else {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            // setFlags first replaces any existing flags, then addFlags adds the
                            // task flags, so all three end up set. CLEAR_TASK together with
                            // NEW_TASK empties the current task, so Back cannot return to the
                            // logged-out screens.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            ActivityUtil.toActivity(getActivity(), intent);
                        }
                    }
                });
                alertExitWindow.showAtLocationPopupWindow(view);
                break;
            case R.id.headphoto_ll://点击修改头像
                showPopPersonalHeadphotoWindow = new ShowPopPersonalHeadphotoWindow(getActivity());
                showPopPersonalHeadphotoWindow.showPopupWindow(view);
                // The gallery pick starts with request code 11, so the chosen image comes back as
                // an activity result for that code; the popup closes right after launching.
                showPopPersonalHeadphotoWindow.getLlPicture().setOnClickListener(new View.OnClickListener() { //从相册选择头像
                    @Override
                    public void onClick(View view) {
                        Intent intentFromGallery = new Intent(Intent.ACTION_PICK, null);
                        intentFromGallery.setDataAndType(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        ActivityUtil.toActivity(getActivity(), intentFromGallery, 11);
                        showPopPersonalHeadphotoWindow.canclePopUpWindow();
                    }
                });
                showPopPersonalHeadphotoWindow.getLlTakephoto().setOnClickListener(new View.OnClickListener() { //拍照
                    @Override
                    public void onClick(View view) {
                        // Camera capture is handed to CamerUtil with the host activity, and then
                        // the popup is closed.
                        CamerUtil.openCamera(getActivity());
                        showPopPersonalHeadphotoWindow.canclePopUpWindow();
                    }
                });
                break;
            case R.id.personal_space_ll://我的空间
                // Uses the same throttle key as self_repair_my_space_tv, so both entries are
                // checked against one key; my_collect_ll below does the same with the collect key.
                if (PreventContinuousClicksUtils.isClickable("self_repair_my_space_tv")) {
                    ActivityUtil.toActivity(getActivity(), new Intent(getActivity(), PersonalSpaceActivity.class));
                }
                break;
            case R.id.my_collect_ll://我的收藏
                if (PreventContinuousClicksUtils.isClickable("self_repair_my_collect_tv")) {
                    ActivityUtil.toActivity(getActivity(), new Intent(getActivity(), MyCollectionActivity.class));
                }
                break;
            case R.id.change_password_ll://修改密码
                showPopModifyPasswordWindow = new ShowPopModifyPasswordWindow(getActivity(), new ShowPopModifyPasswordWindow.ModifyPasswordInterface() {
                    @Override
                    public void onModify(String oldPassword, String newPassword, String confrimPassword) {
                        // Checks run in order and stop at the first failure: empty old, empty new,
                        // empty confirmation, new equal to old, then a confirmation mismatch. The
                        // request is sent only when all of them pass. Example: old "a", new "b",
                        // confirm "c" fails at the mismatch check and shows that toast.
                        if (oldPassword.equals("")) {
                            ToastUtil.showText(getString(R.string.oldPassword_cant_null));
                        } else if (newPassword.equals("")) {
                            ToastUtil.showText(getString(R.string.newPassword_cant_null));
                        } else if (confrimPassword.equals("")) {
                            ToastUtil.showText(getString(R.string.confrimPassword_cant_null));
                        } else if (oldPassword.equals(newPassword)) {
                            ToastUtil.showText(getString(R.string.TheNewPassword_cannot_be_TheSame_as_theOldOne));
                        } else if (!oldPassword.equals(newPassword) && !newPassword.equals(confrimPassword)) {
                            ToastUtil.showText(getString(R.string.TheNewPassword_is_inconsistent_with_theConfirmationPassword));
                        } else if (!oldPassword.equals(newPassword) && newPassword.equals(confrimPassword)) {
                            new HttpImpl().getModifyPassword(oldPassword, newPassword, new HttpInterface() {
                                @Override
                                public void success(String str) {
                                    Log.d("PersonalFragment_修改密码", str);
                                    Gson gson = new Gson();
                                    // The reply is parsed into ModifyPasswordBean, and its meta
                                    // success flag decides the outcome.
                                    ModifyPasswordBean msgBean = gson.fromJson(str, ModifyPasswordBean.class);

                                    if (msgBean.getMeta().isSuccess()) {
                                        // On success the login state is set again and the new
                                        // password is stored, so the saved password follows the
                                        // change.
                                        SharePreferenceUtil.login();
                                        SharePreferenceUtil.setPassword(getActivity(), newPassword);
                                        // Appending "" turns a null message into the text "null"
                                        // instead of passing null to the toast.
                                        ToastUtil.showText(msgBean.getData().getMessage() + "");

                                        showPopModifyPasswordWindow.canclePopUpWindow();
                                    } else {
                                        ToastUtil.showText("修改失败");
                                    }


                                }

                                @Override
                                public void fail(String str) {

                                }

                                @Override
                                public void netError() {

                                }
                            });
                        }
                    }
                });
                showPopModifyPasswordWindow.showPopupWindow(view);
                break;
            case R.id.help_ll://帮助
                if (PreventContinuousClicksUtils.isClickable("help_ll")) {
                    // Help and about open CommonWebViewActivity through skipActivity with a title
                    // string and a page address; the about address also carries the app version
                    // name as a query parameter.
                    skipActivity(UiUtil.getString(R.string.help), "http://school.example/cloud_wechat/views/student_about/help.html");
                }
                break;
            case R.id.clean_cache_ll://清除缓存
                // The clean-cache popup is neither throttled nor kept in a field; each click
                // builds and shows a new one.
                ShowPopCleanCacheWindow showPopCleanCacheWindow = new ShowPopCleanCacheWindow(getActivity(), View.GONE);
                showPopCleanCacheWindow.showPopupWindow(view);
                break;
            case R.id.about_ll://关于
                if (PreventContinuousClicksUtils.isClickable("about_ll")) {
                    skipActivity(UiUtil.getString(R.string.about), "http://school.example/cloud_wechat/views/student_about/about.html?version=" + MyApplication.getAppVersionName());
                }
                break;
        }
    }

    /**
     * Progress dialog for the avatar upload, created in setAvatorImg and cancelled by the error
     * branches, the request callbacks and onAvatorError.
     */
    private LoadingDialog dialog;

    /**
     * Does nothing unless the fragment is attached. It shows the loading dialog, then on a
     * background thread validates and decodes the image, resizes it, saves and Base64-encodes it,
     * and uploads it. UI updates go through runOnUiThread.
     */
    public void setAvatorImg(final File file) {
        if (isAdded()) {
            dialog = new LoadingDialog(mContext, getString(R.string.modify_now), false);
            dialog.showDialog();
            new Thread() {
                @Override
                public void run() {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The resized avatar is always written to headImg.png under the app root path,
                    // whatever the picked file was called.
                    String filePath = FileUtil.getRootPath() + "/headImg.png";
                    try {
                        // A bounds-only decode reads the size without allocating pixels. An
                        // outWidth or outHeight of -1 means the file could not be decoded, so it
                        // is rejected before the full decode.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                        if (options.mCancel || options.outWidth == -1 || options.outHeight == -1) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showText(UiUtil.getString(R.string.pic_error));
                                    dialog.cancelDialog();
                                }
                            });

                            return;
                        }

                        // Full decode from a stream; a null bitmap means the data was not a
                        // decodable image, which is reported the same way as the bounds check.
                        FileInputStream fileInputStream = new FileInputStream(file.getAbsoluteFile());
                        Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream);
                        fileInputStream.close();
                        if (bitmap == null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showText(UiUtil.getString(R.string.pic_error));
                                    dialog.cancelDialog();
                                }
                            });
                            return;
                        }
                        // The bitmap goes through centerSquareScaleBitmap with size 300 before
                        // saving, so the upload uses that result rather than the original file.
                        bitmap = FileUtil.centerSquareScaleBitmap(bitmap, 300);
                        BitmapUtil.saveFile(bitmap, filePath);
                        final File headFile = new File(filePath);
                        // The saved file, not the picked one, is Base64-encoded and passed to
                        // updateHeadImage.
                        String base64 = BitmapUtil.fileToBase64(headFile);
                        new HttpImpl().updateHeadImage(new HttpInterface() {
                            @Override
                            public void success(String str) {
                                AvatorBean avatorBean = new Gson().fromJson(str, AvatorBean.class);
                                // Success needs both the meta message "ok" and the success flag.
                                // The returned data is then stored under the headimageurl key, and
                                // the avatar view loads the local file directly instead of
                                // fetching the URL.
                                if (avatorBean.getMeta().getMessage().equals("ok") && avatorBean.getMeta().isSuccess()) {
                                    SharePreferenceUtil.setValue(getActivity(), "headimageurl", avatorBean.getData());
                                    Glide.with(MyApplication.getContext()).load(filePath).into(avatarIv);
                                    // The toast is posted only while the fragment is still
                                    // attached, because getActivity() is needed to reach the UI
                                    // thread.
                                    if (isAdded()) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtil.showText(UiUtil.getString(R.string.set_avtor_sucess));
                                            }
                                        });
                                    }
                                } else {
                                    if (isAdded()) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtil.showText(UiUtil.getString(R.string.set_avtor_fail));
                                            }
                                        });
                                    }
                                }
                                // Cancelled after either outcome of a parsed reply.
                                dialog.cancelDialog();
                            }

                            @Override
                            public void fail(String str) {
                                dialog.cancelDialog();
                            }

                            @Override
                            public void netError() {
                                dialog.cancelDialog();
                            }
                        }, base64);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        // File-open and read errors report failure through onAvatorError, which
                        // also closes the dialog.
                        onAvatorError();
                    } catch (IOException e) {
                        e.printStackTrace();
                        onAvatorError();
                    }
                }
            }.start();
        }
    }

    private void onAvatorError() {
        // Acts only while attached; once detached, neither the toast nor the dialog cancel
        // happens.
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showText(UiUtil.getString(R.string.set_avtor_fail));
                    dialog.cancelDialog();
                }
            });
        }
    }

    /**
     * Opens CommonWebViewActivity, passing the page title and address as the title and url extras.
     */
    public void skipActivity(String title, String url) {
        Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
        intent.putExtra("title",
                title);
        intent.putExtra("url",
                url);
        ActivityUtil.toActivity(getActivity(), intent);
    }

    private void logoutClass() {
        // Posts an EventBusBean carrying LOGOUT_CLASS on the default EventBus, for whatever
        // subscribers are registered for that type.
        EventBus.getDefault().post(new EventBusBean("LOGOUT_CLASS"));
    }
}
