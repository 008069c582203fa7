/*
 * Adds one GetScoreAverageResultDataBean to ResultBean with a plain getter and setter. The
 * reference is kept as given and is null until assigned.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

import com.example.administrator.studentsclient.bean.common.ResultBean;

/**
 * getScoreAverage 的返回：易、中、难题的得分
 */
public class GetScoreAverageResultBean extends ResultBean {

    private GetScoreAverageResultDataBean data;

    public GetScoreAverageResultDataBean getData() {
        return data;
    }

    public void setData(GetScoreAverageResultDataBean data) {
        this.data = data;
    }
}
