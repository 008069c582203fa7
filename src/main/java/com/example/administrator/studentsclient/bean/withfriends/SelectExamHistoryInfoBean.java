/*
 * Pairs a student number with a PageQueryBean paging object. Either build it fully with the
 * two-argument constructor or start empty and fill it through the setters, since both fields stay
 * null until set.
 */
package com.example.administrator.studentsclient.bean.withfriends;

public class SelectExamHistoryInfoBean {

    private String studentNo;
    private PageQueryBean pageQuery;

    public SelectExamHistoryInfoBean(String studentNo, PageQueryBean pageQuery) {
        this.studentNo = studentNo;
        this.pageQuery = pageQuery;
    }

    public SelectExamHistoryInfoBean() {
    }

    public String getStudentNo() {
        return studentNo;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public PageQueryBean getPageQuery() {
        return pageQuery;
    }

    public void setPageQuery(PageQueryBean pageQuery) {
        this.pageQuery = pageQuery;
    }
}
