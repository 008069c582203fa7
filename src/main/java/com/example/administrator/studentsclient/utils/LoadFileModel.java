package com.example.administrator.studentsclient.utils;

import com.example.administrator.studentsclient.finaldata.Urls;
import com.example.administrator.studentsclient.interfaces.LoadFileApi;

import okhttp3.ResponseBody;
import retrofit2.Callback;
import retrofit2.Retrofit;

/**
 * Fetches a file (courseware, PDF, picture, audio) by its full URL through {@link LoadFileApi}.
 * The callback runs on the main thread with the whole body read.
 */
public class LoadFileModel {

    private static LoadFileApi api;

    public static void loadPdfFile(String url, Callback<ResponseBody> callback) {
        if (api == null) {
            api = new Retrofit.Builder().baseUrl(Urls.BASE_URL + "/").build().create(LoadFileApi.class);
        }
        api.loadPdfFile(url).enqueue(callback);
    }
}
