/*
 * Request for exam names filtered by student, a start and end time, and paging. The times are
 * Strings with no format check here, and pageQuery stays null unless setPageQuery is called.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

/**
 * getExamNameList 请求参数
 */
public class GetExamNameListBean {

    private String studentNo;
    private String startTime;
    private String endTime;
    private PageQueryBean pageQuery;

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPageQuery(PageQueryBean pageQuery) {
        this.pageQuery = pageQuery;
    }
}
