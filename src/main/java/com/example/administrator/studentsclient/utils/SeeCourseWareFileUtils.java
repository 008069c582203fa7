/*
 * Opens a courseware item after checking that it can be reached. A background thread opens and
 * closes a stream on pathId. Image types then go to the PictureSelector preview of that URL, while
 * every other type starts NewPdfActivity with pdfPath. Both branches report the access through
 * insertResourceAccess. The image branch also calls setAccessTimes when asked, while the PDF
 * branch passes the flag on as an extra. Any exception during the thread's work shows the
 * damaged-resource toast.
 */
package com.example.administrator.studentsclient.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.resource.NewPdfActivity;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class SeeCourseWareFileUtils {

    public static void courseWareItemClick(final Activity activity,
                                           final boolean isSetAccessTimes,
                                           final String pathId,
                                           final String resourceType,
                                           final String resourceName,
                                           final String pdfPath,
                                           final int resourceCategoryId,
                                           final String resourceId){

        // The probe is network I/O, which Android refuses on the main thread, so the whole
        // sequence runs on a new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 打开一次资源地址，无法访问时提示资源损坏
                    URL url = new URL(pathId);
                    // This only checks reachability. A malformed URL or any read failure jumps to
                    // the catch, and nothing is opened or counted.
                    url.openStream().close();
                    // The extension match ignores case, so JPG and jpg both take the preview path.
                    // Anything else, including a null type, goes to the PDF viewer.
                    if("png".equalsIgnoreCase(resourceType)||
                            "jpg".equalsIgnoreCase(resourceType)||
                            "jpeg".equalsIgnoreCase(resourceType)||
                            "gif".equalsIgnoreCase(resourceType)){
                        List<LocalMedia> localMediaList = new ArrayList<>();
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(pathId);
                        localMedia.setPosition(0);
                        localMediaList.add(localMedia);
                        PictureSelector.create(activity).externalPicturePreview(0, localMediaList);

                        // 给资源点击次数加1
                        insertResourceAccess(resourceCategoryId, resourceId);
                        if(isSetAccessTimes)  setAccessTimes(3);

                    }else {
                        insertResourceAccess(resourceCategoryId, resourceId);
                        // A finishing activity gets no new screen, though the access has already
                        // been reported above.
                        if(!activity.isFinishing()){
                            Intent intent = new Intent(activity, NewPdfActivity.class);
                            intent.putExtra("is_online", 1);
                            intent.putExtra("pdf_name", resourceName);
                            intent.putExtra("pdf_path", pdfPath);
                            intent.putExtra("set_access_times",isSetAccessTimes);
                            activity.startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    // A toast must be posted from the UI thread, so the catch hops back through
                    // runOnUiThread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity,
                                    UiUtil.getString(R.string.resource_courseware_damage),
                                    Toast.LENGTH_SHORT).show();
                        }
                    });

                }

            }
        }).start();
    }

    /**
     * Fire-and-forget report: results are dropped, and only a failure is logged.
     */
    private static void insertResourceAccess(int resourceCategoryId, String resourceId){
        new HttpImpl().insertResourceAccess(resourceCategoryId, resourceId, new HttpInterface() {
            @Override
            public void success(String response) {

            }

            @Override
            public void fail(String message) {
                Log.i("safas", "fail");
            }

            @Override
            public void netError() {

            }
        });
    }

    /**
     * The single argument is sent as the first value of HttpImpl.setAccessTimes, with zero as the
     * second; every outcome is ignored.
     */
    private static void setAccessTimes(int resourceCategoryId){
        new HttpImpl().setAccessTimes(resourceCategoryId, 0, new HttpInterface() {
            @Override
            public void success(String response) {

            }

            @Override
            public void fail(String message) {

            }

            @Override
            public void netError() {

            }
        });
    }
}
