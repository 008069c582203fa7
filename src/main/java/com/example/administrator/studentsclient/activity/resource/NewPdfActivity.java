/*
 * Shows a PDF in the barteksc PDFView, either from a local path or after downloading it to a cache
 * file. onCreate reads the "pdf_path", "is_online" and "pdf_name" extras. A local path goes
 * straight to initView. An online path goes through downLoadFromNet, which writes the Retrofit
 * response body to the file named by getCacheFile and then calls initView with that file's path. A
 * loading dialog opens at start and is closed on each exit path and again in loadComplete.
 * onPageChanged keeps the title showing the name and a page counter.
 */
package com.example.administrator.studentsclient.activity.resource;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.utils.LoadFileModel;
import com.example.administrator.studentsclient.utils.Md5Tool;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewPdfActivity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {
    static String TAG = "pdf_download";//文件下载
    
    /**
     * Holds the last zero-based page index that onPageChanged reported.
     */
    Integer pageNumber = 0;
    /**
     * Set from the "pdf_name" extra, in the local branch or after a download, and used as the
     * title prefix in onPageChanged; it stays null until then.
     */
    String pdfFileName;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    /**
     * Created in showProgress. hideProgress checks for null and for an already hidden dialog, so
     * calling it more than once (finally block, then loadComplete) has no further effect.
     */
    private LoadingDialog dialog;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_pdf);
        ButterKnife.bind(this);
    
        // The dialog opens before the path is checked, so every branch below must end in
        // hideProgress, directly or through a callback.
        showProgress();
    
        //获取打开路径
        String pdfPath = getIntent().getStringExtra("pdf_path");
        // A null or empty path only shows a toast; the activity stays open with an empty viewer.
        if (TextUtils.isEmpty(pdfPath)) {
            ToastUtil.showText(UiUtil.getString(R.string.loading_fail));
            hideProgress();
            return;
        }
    
        //pdf在线预览
        if (1 == getIntent().getIntExtra("is_online", 1)) {
            downLoadFromNet(pdfPath);//不是本地，先下载到缓存目录
        } else {
            hideProgress();
            pdfFileName = getIntent().getStringExtra("pdf_name");
            if (!TextUtils.isEmpty(pdfPath)) {
                initView(pdfPath);
            }
            if (!TextUtils.isEmpty(pdfFileName)) {
                titleTv.setText(pdfFileName);
            }
        }
    }
    
    /**
     * The cache name comes from the URL, so the same URL always maps to the same file. A
     * zero-length file left there is deleted before the download starts. A
     * non-empty file does not skip the download, because onResponse clears the folder and writes
     * it again.
     */
    private void downLoadFromNet(final String url) {//使用Retrofit下载
        //问题：如果文件夹中存在大小为0的辣鸡文件，就无法下载，因此需要将其删除
        final File file = getCacheFile(url);
        if (file.exists() && file.length() <= 0) {
            Log.d(TAG, "删除空文件！！");
            file.delete();
        }
        LoadFileModel.loadPdfFile(url, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.d(TAG, "下载文件-->onResponse");
                InputStream is = null;
                // The body is copied in chunks of at most 2048 bytes.
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    // Retrofit gives a null body for a non-success response. The call on the next
                    // line then throws, and the catch below reports it.
                    ResponseBody body = response.body();
                    is = body.byteStream();
                    long total = body.contentLength();
                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/007/");
                    // Every plain file directly inside the cache folder is deleted before the new
                    // one is written, so only the latest download stays there.
                    deleteFile(file);
                    if (!file.exists()) {
                        file.mkdirs();//先得到文件的上级目录，并创建上级目录，在创建文件

                        Log.d(TAG, "创建缓存目录： " + file.toString());
                    }
                    // The same name is used by the zero-length check before the request and by
                    // onFailure, so all three refer to one file.
                    file = getCacheFile(url);//PDF名字根据URL生成
                    Log.d(TAG, "创建缓存文件： " + file.toString());
                    if (!file.exists()) {
                        file.createNewFile();//再创建文件
                    }
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // The percentage is only logged. Example: 1024 of 4096 bytes gives (1024 /
                        // 4096) * 100 = 25.
                        int progress = (int) (sum * 1.0f / total * 100);
                        Log.d(TAG, "写入缓存文件" + file.getName() + "进度: " + progress);
                    }
                    fos.flush();
                    Log.d(TAG, "文件下载成功,准备展示文件。");
    
                    // The dialog closes before rendering starts; the call in finally then does
                    // nothing.
                    hideProgress();//下载完成取消转圈圈
                    String pdfDownloadPath = file.getAbsolutePath();//PDF下载本地路径
                    pdfFileName = getIntent().getStringExtra("pdf_name");//PDF文件名称
                    if (!TextUtils.isEmpty(pdfDownloadPath)) {
                        initView(pdfDownloadPath);//下载完成之后将PDF展示出来
                    }
                    // The title is skipped if the user has already left the screen while the
                    // download ran.
                    if (!TextUtils.isEmpty(pdfFileName) && !NewPdfActivity.this.isFinishing()) {
                        titleTv.setText(pdfFileName);
                    }
    
                    // The access counter is sent only when the caller asked for it and the file
                    // was fully written.
                    boolean isAcessTimes = getIntent().getBooleanExtra("set_access_times", false);
                    if (isAcessTimes) {
                        setAccessTimes(Constants.ONLINE_COURSE);
                    }
                } catch (Exception e) {
                    Log.d(TAG, "文件下载异常 = " + e.toString());
                    ToastUtil.showText(UiUtil.getString(R.string.loading_fail));
                    if (file.exists()) {
                        file.delete();
                    }
                } finally {
                    // This runs on success and on error. Both streams are closed, and errors from
                    // close are ignored.
                    hideProgress();
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
    
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideProgress();
                Log.d(TAG, "文件下载失败");
                final File file = getCacheFile(url);
                if (file.exists()) {
                    Log.d(TAG, "删除下载失败文件");
                    file.delete();
                }
            }
        });
    }
    
    private File getCacheFile(String url) {
        // The path is a fixed folder under external storage plus the name from getFileName.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/007/" + getFileName(url));
        Log.d(TAG, "缓存文件 = " + file.toString());
        return file;
    }
    
    private String getFileName(String url) {
        return Md5Tool.hashKey(url) + "." + getFileType(url);
    }
    
    /**
     * （备注：根据url获取文件的类型）到最后一个点；
     *
     * @param paramString ：URL
     * @return 文件的类型
     */
    private static String getFileType(String paramString) {
        // Returns everything after the last dot in the whole string, query included. Example:
        // "x.pdf?v=2" gives "pdf?v=2". An empty or null string, or one without a dot after the
        // last slash, gives "".
        String str = "";
    
        if (TextUtils.isEmpty(paramString)) {
            Log.d(TAG, "paramString---->null");
            return str;
        }
        Log.d(TAG, "paramString:" + paramString);
        int i = paramString.lastIndexOf('.');
        if (i <= -1 || i < paramString.lastIndexOf('/')) {
            Log.d(TAG, "i <= -1");
            return str;
        }
        str = paramString.substring(i + 1);
        Log.d(TAG, "paramString.substring(i + 1)------>" + str);
    
        return str;
    }
    
    /**
     * 请求记录数+1
     */
    private static void setAccessTimes(int resourceType) {
        // Sends the resource type with 0 to HttpImpl. All three callbacks are empty, so the result
        // is ignored and the screen does not change. The method is static and holds no reference
        // to the activity.
        HttpImpl http = new HttpImpl();
        http.setAccessTimes(resourceType, 0, new HttpInterface() {
            @Override
            public void success(String msg) {
            }
        
            @Override
            public void fail(String errorMsg) {
            }
        
            @Override
            public void netError() {
            }
        });
    }
    
    private void showProgress() {
        // Each call builds a new dialog and replaces the field.
        dialog = new LoadingDialog(this, UiUtil.getString(R.string.loading_now), true);
        dialog.showDialog();
    }
    
    private void hideProgress() {
        if (null != dialog && dialog.isShowing()) {
            dialog.cancelDialog();
        }
    }
    
    private void initView(String pdfDownloadPath) {
        // Opens the file with vertical swiping, double tap and page 0 as the start page. It
        // registers this activity for page change, load complete and page error events, so the
        // title, the dialog and the error toast are driven from here.
        pdfView.fromFile(new File(pdfDownloadPath))
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .enableAnnotationRendering(false)
                .password(null)
                .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                // spacing between pages in dp. To define spacing color, set view background
                .spacing(0)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .onPageError(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .load();
    }
    
    @OnClick(R.id.back_tv)
    public void onViewClicked() {
        finish();
    }
    
    @Override
    public void loadComplete(int nbPages) {
        // This is the last point where the dialog is hidden, once the document has been parsed and
        // its page count is known.
        hideProgress();
    }
    
    
    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
        // page is zero-based. Example: page 0 of 12 shows "name 1 / 12". A null pdfFileName is
        // printed as empty.
        titleTv.setText(String.format("%s %s / %s", pdfFileName == null ? "" : pdfFileName, page + 1, pageCount));
    }
    
    @Override
    public void onPageError(int page, Throwable t) {
        // The toast shows the page one-based, while the log below shows the zero-based index.
        ToastUtil.showText("文件加载失败:" + (page + 1));
        Log.e("PDF", "Cannot load page " + page);
    }
    
    /**
     * A folder that does not exist is left alone. Only regular files directly inside the folder
     * are deleted; subfolders are kept.
     */
    private void deleteFile(File file) {
        if (!file.exists()) {
            return;
        }
        for (File file1 : file.listFiles()) {
            if (file1.exists() && file1.isFile()) {
                file1.delete();
            }
        }
    }
}
