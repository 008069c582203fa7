/*
 * Lets a student draw on a PaletteView with pen, eraser, undo, redo and clear, then saves the
 * drawing as a JPEG and returns its path to the caller. Saving runs on a worker thread: the view
 * builds a bitmap, saveImage writes it into the folder given by FileUtil.getPalettePath for the
 * homework id, and a media-scan broadcast follows. The thread then posts a message to mHandler,
 * whose handleMessage runs on the main thread, dismisses the progress dialog, and either shows a
 * failure toast or sets the result with "save_image_path" and finishes. onDestroy sets mDestroyed
 * and removes pending messages, so a save that ends after the screen closes does nothing. Both the
 * on-screen back button and the back key open a prompt to save or leave.
 */
package com.example.administrator.studentsclient.activity.homework.excellenthomework;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopPromptCommonWindow;
import com.example.administrator.studentsclient.utils.FileUtil;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.example.administrator.studentsclient.utils.palette.PaletteView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PaletteActivity extends BaseActivity implements PaletteView.Callback, Handler.Callback {

    @BindView(R.id.palette)
    PaletteView mPaletteView;
    @BindView(R.id.pen)
    ImageView mPenView;
    @BindView(R.id.eraser)
    ImageView mEraserView;
    @BindView(R.id.undo)
    ImageView mUndoView;
    @BindView(R.id.redo)
    ImageView mRedoView;

    /**
     * Message codes the save thread sends to mHandler; handleMessage branches on them.
     */
    private static final int MSG_SAVE_SUCCESS = 1;
    private static final int MSG_SAVE_FAILED = 2;

    /**
     * Created on the first save and reused by later saves; it cannot be cancelled, so it stays
     * until handleMessage dismisses it.
     */
    private ProgressDialog mSaveProgressDlg;
    /**
     * Built in onCreate on the main thread with this activity as callback, so save results are
     * handled on the UI thread.
     */
    private Handler mHandler;
    private ShowPopPromptCommonWindow backWindow;
    private ShowPopPromptCommonWindow clearWindow;

    /**
     * Replaced in onCreate by the "homework_id" extra, which may be null, and used only to choose
     * the save folder.
     */
    private String homeworkId = "";

    /**
     * Set in onDestroy and checked first in handleMessage, so a message that slips through is
     * ignored instead of touching the dialog or finishing again.
     */
    private boolean mDestroyed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_palette);
        ButterKnife.bind(this);
        homeworkId = getIntent().getStringExtra("homework_id");
        if (mPaletteView != null) {
            mPaletteView.setCallback(this);
        }
        // Starting state: pen mode shown as selected, and undo and redo disabled until
        // onUndoRedoStatusChanged reports history.
        mPenView.setSelected(true);
        mUndoView.setEnabled(false);
        mRedoView.setEnabled(false);
        mHandler = new Handler(this);
    }

    private void initSaveProgressDlg() {
        mSaveProgressDlg = new ProgressDialog(this);
        mSaveProgressDlg.setMessage(UiUtil.getString(R.string.palette_saving));
        mSaveProgressDlg.setCancelable(false);
    }

    @OnClick({R.id.tv_back, R.id.palette_save_ll, R.id.undo, R.id.redo, R.id.pen, R.id.eraser, R.id.clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                showBackPop();
                break;
            case R.id.palette_save_ll:
                savePalette();
                break;
            case R.id.undo:
                mPaletteView.undo();
                break;
            case R.id.redo:
                mPaletteView.redo();
                break;
            case R.id.pen:
                // Selecting pen clears the eraser's selected state and the reverse, so exactly one
                // tool appears selected after either tap.
                view.setSelected(true);
                mEraserView.setSelected(false);
                mPaletteView.setMode(PaletteView.Mode.DRAW);
                break;
            case R.id.eraser:
                view.setSelected(true);
                mPenView.setSelected(false);
                mPaletteView.setMode(PaletteView.Mode.ERASER);
                break;
            case R.id.clear:
                // Clearing passes a click throttle keyed "clear_palette_image_click" and then a
                // confirmation popup, with a second throttle on the confirm.
                if (PreventContinuousClicksUtils.isClickable("clear_palette_image_click")) {
                    showClearPop();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each call shows the dialog and starts a new worker thread; the back-prompt save path also
     * ends here.
     */
    private void savePalette() {
        if (mSaveProgressDlg == null) {
            initSaveProgressDlg();
        }
        mSaveProgressDlg.show();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The bitmap is built and compressed off the main thread, so a large drawing does
                // not block the UI while the dialog is shown.
                Bitmap bm = mPaletteView.buildBitmap();
                // Quality 100 is the top of JPEG's 0 to 100 scale.
                String path = saveImage(bm, 100);
                // A null path, from a null bitmap or a failed write, becomes MSG_SAVE_FAILED, and
                // the screen stays open for another try.
                if (path != null) {
                    scanFile(PaletteActivity.this, path);
                    Message msg = Message.obtain();
                    msg.what = MSG_SAVE_SUCCESS;
                    msg.obj = path;
                    mHandler.sendMessage(msg);
                } else {
                    Message msg = Message.obtain();
                    msg.what = MSG_SAVE_FAILED;
                    msg.obj = null;
                    mHandler.sendMessage(msg);
                }
            }
        }).start();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (mDestroyed) {
            return true;
        }
        switch (msg.what) {
            case MSG_SAVE_FAILED:
                mSaveProgressDlg.dismiss();
                ToastUtil.showText(UiUtil.getString(R.string.palette_saving_fail));
                break;
            case MSG_SAVE_SUCCESS:
                mSaveProgressDlg.dismiss();
                // msg.obj carries the saved file's absolute path only for MSG_SAVE_SUCCESS.
                String path = (String) msg.obj;
                Intent intent = new Intent();
                intent.putExtra("save_image_path", path);
                // The caller gets START_PALETTE_RESULT_CODE and reads the image path from the
                // "save_image_path" extra.
                setResult(Constants.START_PALETTE_RESULT_CODE, intent);
                finish();

                break;
        }
        return true;
    }

    private void scanFile(Context context, String filePath) {
        // Asks the media scanner to index the new JPEG by its file URI so other apps can see it.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File file = new File(filePath);
        Uri uri = Uri.fromFile(file);
        scanIntent.setData(uri);
        context.sendBroadcast(scanIntent);
    }

    private String saveImage(Bitmap bmp, int quality) {
        String result = null;
        // A null bitmap skips all file work and returns null.
        if (bmp != null) {

            File path = new File(FileUtil.getPalettePath(homeworkId));
            if (!path.exists()) {
                path.mkdirs();
            }

            long dataTake = System.currentTimeMillis();

            // The file is named after the current time in milliseconds, so a value of 12345 gives
            // 12345.jpg inside the homework's palette folder.
            File file = new File(path, dataTake + ".jpg");

            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                boolean compressed = bmp.compress(Bitmap.CompressFormat.JPEG, quality, fos);
                fos.flush();
                // The path is set only when compress reports success and flush returns without an
                // exception. Otherwise result stays null, and that becomes MSG_SAVE_FAILED.
                if (compressed) {
                    result = file.getAbsolutePath();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The stream is closed whether or not compression succeeded; a close error is only
                // printed and does not change the returned path.
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    @Override
    public void onUndoRedoStatusChanged() {
        mUndoView.setEnabled(mPaletteView.canUndo());
        mRedoView.setEnabled(mPaletteView.canRedo());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDestroyed = true;
        // Drops save results still queued for the destroyed activity.
        mHandler.removeMessages(MSG_SAVE_FAILED);
        mHandler.removeMessages(MSG_SAVE_SUCCESS);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key opens the save prompt and is not passed to super.onKeyDown, so it never
            // closes the screen directly.
            showBackPop();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void showBackPop() {
        // The exit callback closes the popup and saves, throttled by the key
        // "item_bank_finish_commit", while the reAnswer callback closes the popup and finishes
        // without saving.
        backWindow = new ShowPopPromptCommonWindow(PaletteActivity.this, Constants.POP_ALL, UiUtil.getString(R.string.palette_is_save), UiUtil.getString(R.string.palette_yes), UiUtil.getString(R.string.palette_no),
                new ShowPopPromptCommonWindow.ExitInterface() {
                    @Override
                    public void exit() {
                        backWindow.canclePopUpWindow();

                        if (PreventContinuousClicksUtils.isClickable("item_bank_finish_commit")) {
                            savePalette();
                        }

                    }
                }, new ShowPopPromptCommonWindow.ReAnswerInterface() {
            @Override
            public void reAnswer() {
                backWindow.canclePopUpWindow();

                finish();

            }
        }, true);
        backWindow.showAtLocationPopupWindow();
    }

    /**
     * 是否清除
     */
    private void showClearPop() {
        // The confirm callback closes the popup and then clears the canvas, guarded by its own
        // throttle key and a null check on the view.
        clearWindow = new ShowPopPromptCommonWindow
                (PaletteActivity.this, Constants.POP_ALL,
                        UiUtil.getString(R.string.palette_is_clear),
                        new ShowPopPromptCommonWindow.ExitInterface() {
                            @Override
                            public void exit() {
                                clearWindow.canclePopUpWindow();
                                if (PreventContinuousClicksUtils.isClickable("clear_palette_image_prompting_click")) {
                                    if (mPaletteView != null) {
                                        mPaletteView.clear();
                                    }

                                }
                            }
                        });
        clearWindow.showAtLocationPopupWindow();
    }

}
