/*
 * Fetches the micro-class list for a homework. getHomeworkMicroList fills a PostParam with the
 * homework id and the role stored in SharePreferenceUtil, turns it into JSON with Gson and posts
 * it through OkHttpUtils.postAync. The response string is parsed into MicroClassListBean and
 * passed to the caller's ClassTestCallBack.onSuccess. A failure passes only its message to
 * onError, and the error number is dropped.
 */
package com.example.administrator.studentsclient.http;

import com.example.administrator.studentsclient.bean.homework.excellenhomework.MicroClassListBean;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.google.gson.Gson;

public class MicroClassListService {

    /**
     * This path is appended to the server base address; it is public and not final, so other code
     * can reassign it before a call.
     */
    public static String GET_HOMEWORK_MICRO_LIST="/api/homeworkI/getHomeworkMicroList";

    public static void getHomeworkMicroList(String homeworkId,final ClassTestCallBack<MicroClassListBean> classTestCallBack){
        PostParam postParam=new PostParam();
        postParam.setHomeworkId(homeworkId);
        postParam.setRole(SharePreferenceUtil.getRole());
        String param=new Gson().toJson(postParam);
        OkHttpUtils.postAync("http://server.example/mic_cloud_wechat" + GET_HOMEWORK_MICRO_LIST, param, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The whole response body is read as one MicroClassListBean, so the bean's fields
                // must match the JSON keys the server sends.
                MicroClassListBean microClassListBean=new Gson().fromJson(result,MicroClassListBean.class);
                classTestCallBack.onSuccess(microClassListBean);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                classTestCallBack.onError(strMsg);
            }
        });
    }

    /**
     * Request body sent to the server; Gson writes the field names role and homeworkId as the JSON
     * keys.
     */
    static class PostParam{
        private int role;
        private String homeworkId;

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public String getHomeworkId() {
            return homeworkId;
        }

        public void setHomeworkId(String homeworkId) {
            this.homeworkId = homeworkId;
        }
    }

    public interface ClassTestCallBack<T>{

        void onSuccess(T result);

        void onError(String ex);

        void onCancelled(String ex);

        void onFinished();
    }
}
