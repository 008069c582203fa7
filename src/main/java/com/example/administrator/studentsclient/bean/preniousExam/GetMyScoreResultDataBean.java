/*
 * Wraps the list of GetMyScoreListBean rows; the list is null until setGetMyScoreList is called.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

import java.util.List;

public class GetMyScoreResultDataBean {

    private List<GetMyScoreListBean> getMyScoreList;

    public List<GetMyScoreListBean> getGetMyScoreList() {
        return getMyScoreList;
    }

    public void setGetMyScoreList(List<GetMyScoreListBean> getMyScoreList) {
        this.getMyScoreList = getMyScoreList;
    }
}
