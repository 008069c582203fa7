/*
 * Robolectric tests for the personal tab, with each test driving it through taps and then checking
 * what follows. The check is on the activity started next, the latest popup window, a toast, or
 * values stored through SharePreferenceUtil. Most tests host a new PersonalFragment in a bare
 * FragmentActivity and read rows from its root view. The avatar and home-shell tests instead build
 * a whole NewHomeActivity and reach the tab through PersonalFragment.getInstance(). Network calls
 * go to the mock server of the ApiServer rule, answered either from its queue via answer() or by
 * the path-based dispatcher that freshShell installs.
 */
package com.example.administrator.studentsclient.ui.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homeentrance.LoginActivity;
import com.example.administrator.studentsclient.activity.homeentrance.NewHomeActivity;
import com.example.administrator.studentsclient.activity.personal.CommonWebViewActivity;
import com.example.administrator.studentsclient.activity.personal.FeedbackActivity;
import com.example.administrator.studentsclient.activity.personal.LevelActivity;
import com.example.administrator.studentsclient.activity.personal.NoteActivity;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalFragmentTest {
    /**
     * Declared as a JUnit rule, so it wraps every test; its server's dispatcher, queued answers
     * and recorded requests are what the network assertions work with.
     */
    @Rule
    public ApiServer api = new ApiServer();
    /**
     * Host of the fragment in the page tests; getNextStartedActivity is read from its shadow.
     */
    private FragmentActivity home;
    /**
     * Root view of the hosted fragment; every row id in the page tests is looked up here.
     */
    private View page;

    /**
     * Runs before every test. The name is stored before the fragment exists, so its view can show
     * it. The login state is set here because the exit test expects isLogin() to turn false.
     */
    @Before
    public void openThePage() {
        SharePreferenceUtil.putValue(RuntimeEnvironment.getApplication(), "name", "张三");
        SharePreferenceUtil.login();
        home = Robolectric.setupActivity(FragmentActivity.class);
        PersonalFragment fragment = new PersonalFragment();
        // commitNow attaches the fragment synchronously, so getView() on the next line already
        // returns its created view.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        page = fragment.getView();
    }

    /**
     * Builds the full shell and checks two things: the shell's fragment manager holds the tab
     * instance, and the notebook button starts NoteActivity.
     */
    @Test
    public void isATabOfTheHomeShellWhoseNotebookButtonOpensTheNotes() throws Exception {
        ActivityController<NewHomeActivity> shell = freshShell();
        assertTrue(shell.get().getSupportFragmentManager().getFragments().contains(PersonalFragment.getInstance()));
        click(shell.get().findViewById(R.id.new_home_notebook_tv));
        assertEquals(NoteActivity.class.getName(), shadowOf(shell.get()).getNextStartedActivity().getComponent().getClassName());
        // The shell is destroyed at the end so it does not keep holding the tab for later tests.
        shell.destroy();
    }

    /**
     * The home shell with the personal tab; the upload of a head photo is answered, the other tabs' requests refused.
     */
    private ActivityController<NewHomeActivity> freshShell() throws Exception {
        // Answering by path rather than by queue order means requests from the rest of the shell
        // can arrive in any order without using up the upload's answer.
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                MockResponse answer = request.getPath().endsWith("/api/personal/updateHeadImage")
                        ? new MockResponse().setBody("{\"meta\":{\"success\":true,\"message\":\"ok\"},\"data\":\"http://img.example/h.png\"}")
                        : new MockResponse().setResponseCode(404);
                // Every answer, refused or not, carries the Connection: close header.
                return answer.setHeader("Connection", "close");
            }
        });
        // the tab is a singleton: a home shell that an earlier test left open would still hold it
        Field instance = PersonalFragment.class.getDeclaredField("instance");
        // The field is static, so set(null, null) clears it with no receiver. setAccessible lets
        // reflection write it whatever its declared access.
        instance.setAccessible(true);
        instance.set(null, null);
        // setup() takes the new activity through create, start and resume, so its fragments and
        // views exist when it is returned.
        return Robolectric.buildActivity(NewHomeActivity.class).setup();
    }

    /**
     * Every tap first calls PreventContinuousClicksUtils.isClickable with a fixed key. After the
     * click, idling the main looper runs whatever the click posted, such as showing a popup or
     * starting an activity, before the caller asserts.
     */
    private void click(View view) {
        PreventContinuousClicksUtils.isClickable("test");
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps a row and returns the class name of the activity it started. getNextStartedActivity
     * removes that intent, so consecutive calls each see their own.
     */
    private String opened(int rowId) {
        click(page.findViewById(rowId));
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Rows that ask for a choice or a confirmation show a PopupWindow, and its buttons are reached
     * through the content view of the most recent one.
     */
    private static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window.getContentView();
    }

    /**
     * Avatar tap, then the album choice, then a reply to the resulting ACTION_PICK with a small
     * PNG. The test passes once the stored head URL equals the URL in the dispatcher's upload
     * answer.
     */
    @Test
    public void pickedPhotoIsUploadedAndBecomesTheAvatar() throws Exception {
        ActivityController<NewHomeActivity> shell = freshShell();
        click(PersonalFragment.getInstance().getView().findViewById(R.id.headphoto_ll));
        click(popup().findViewById(R.id.open_album_rl));
        // The kept IntentForResult carries the request that receiveResult later needs to route the
        // reply back to the same requester.
        ShadowActivity.IntentForResult pick = shadowOf(shell.get()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File photo = new File(shell.get().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40 by 40 ARGB bitmap written as PNG gives the picker's reply a real, decodable
            // image file.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result comes back with RESULT_OK and the file uri as its data, just as a gallery
        // answer would.
        shadowOf(shell.get()).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload and its answer are handled off the test thread, so the stored value is polled
        // instead of read once.
        ApiServer.waitFor(() -> "http://img.example/h.png".equals(SharePreferenceUtil.getHeadUrl()));
        assertTrue(ShadowToast.showedToast("头像设置成功"));
        shell.destroy();
    }

    @Test
    public void takenPhotoIsUploadedAndBecomesTheAvatar() throws Exception {
        // External storage is reported as mounted before the shell is built, so the fragment sees
        // mounted storage when it prepares the capture.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActivityController<NewHomeActivity> shell = freshShell();
        click(PersonalFragment.getInstance().getView().findViewById(R.id.headphoto_ll));
        click(popup().findViewById(R.id.take_photo_rl));
        ShadowActivity.IntentForResult capture = shadowOf(shell.get()).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // the camera writes the photo to the uri it is given
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = shell.get().getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // No data intent is returned: the fragment has to read the image from the output uri
        // written just above.
        shadowOf(shell.get()).receiveResult(capture.intent, Activity.RESULT_OK, null);
        ApiServer.waitFor(() -> "http://img.example/h.png".equals(SharePreferenceUtil.getHeadUrl()));
        shell.destroy();
    }

    /**
     * The name stored before the test appears behind a label prefix. Each row is checked against
     * the activity it starts. Help and about both open CommonWebViewActivity, with the page
     * address in the "url" extra.
     */
    @Test
    public void showsTheStudentAndOpensEachPersonalPage() {
        assertEquals("姓名：张三", ((TextView) page.findViewById(R.id.student_name_tv)).getText().toString());
        assertEquals(FeedbackActivity.class.getName(), opened(R.id.feedback_ll));
        assertEquals(LevelActivity.class.getName(), opened(R.id.rank_ranking_ll));
        assertEquals(NoteActivity.class.getName(), opened(R.id.self_repair_my_notes_tv));
        click(page.findViewById(R.id.help_ll));
        Intent help = shadowOf(home).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("http://school.example/cloud_wechat/views/student_about/help.html", help.getStringExtra("url"));
        click(page.findViewById(R.id.about_ll));
        // The about address carries a version query parameter, unlike the help one.
        assertEquals("http://school.example/cloud_wechat/views/student_about/about.html?version=1.0",
                shadowOf(home).getNextStartedActivity().getStringExtra("url"));
    }

    /**
     * A single queued success answer is consumed by the password request. Its data message becomes
     * the toast.
     */
    @Test
    public void changedPasswordIsSentAndSaved() throws Exception {
        api.answer("{\"meta\":{\"success\":true},\"data\":{\"message\":\"修改成功\"}}");
        click(page.findViewById(R.id.change_password_ll));
        View form = popup();
        ((EditText) form.findViewById(R.id.old_password_et)).setText("123456");
        ((EditText) form.findViewById(R.id.new_password_et)).setText("654321");
        ((EditText) form.findViewById(R.id.confirm_password_et)).setText("654321");
        click(form.findViewById(R.id.confirm_tv));
        // Waits up to ten seconds for the request. It returns null if none came, and the getPath
        // call that follows would then fail.
        RecordedRequest request = api.server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/mic_cloud_wechat/api/personal/modifyPassword/", request.getPath());
        ApiServer.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // the new password is kept (as MD5) for the next automatic login
        assertEquals("c3a5d5e3db1f84500ea96e43e1d80fe1", SharePreferenceUtil.getUserPassword());
    }

    /**
     * Each row holds the old password, the new one, the confirmation, and the toast expected for
     * it. The first row has all three equal, the second has a mismatched confirmation, and the
     * third has a five-character old password.
     */
    @Test
    public void passwordRulesStopTheRequest() {
        String[][] cases = {{"123456", "123456", "123456", "新密码不能与原密码相同"},
                {"123456", "654321", "654322", "新密码与确认密码不一致"}, {"12345", "654321", "654321", "请输入6到16位密码"}};
        for (String[] c : cases) {
            click(page.findViewById(R.id.change_password_ll));
            View form = popup();
            ((EditText) form.findViewById(R.id.old_password_et)).setText(c[0]);
            ((EditText) form.findViewById(R.id.new_password_et)).setText(c[1]);
            ((EditText) form.findViewById(R.id.confirm_password_et)).setText(c[2]);
            click(form.findViewById(R.id.confirm_tv));
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // None of the three forms may reach the server; every rejection happens before a request
        // is built.
        assertEquals(0, api.server.getRequestCount());
    }

    /**
     * Confirming the exit popup clears the login flag and the stored name, then starts
     * LoginActivity.
     */
    @Test
    public void exitLogsOutAndGoesToLogin() {
        click(page.findViewById(R.id.exit));
        click(popup().findViewById(R.id.confirm_rl));
        assertFalse(SharePreferenceUtil.isLogin());
        assertEquals("", SharePreferenceUtil.getName());
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A file created in the activity's cache directory must be gone once the clean-cache popup is
     * confirmed.
     */
    @Test
    public void cleanCacheEmptiesTheCacheOnConfirm() throws Exception {
        File cached = new File(home.getCacheDir(), "a.tmp");
        assertTrue(cached.createNewFile());
        click(page.findViewById(R.id.clean_cache_ll));
        click(popup().findViewById(R.id.confirm_tv));
        assertFalse(cached.exists());
    }
}
