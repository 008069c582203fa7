/*
 * Bundles a student number with a PageQueryBean for paging; both can be filled at construction or
 * later through the setters.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

public class SelectExamHistoryInfoBean {

    private String studentNo;
    private PageQueryBean pageQuery;

    /**
     * Declaring this constructor removes Java's implicit no-argument one, so the empty constructor
     * below is what keeps new SelectExamHistoryInfoBean() compiling; that one leaves both fields
     * null.
     */
    public SelectExamHistoryInfoBean(String studentNo, PageQueryBean pageQuery) {
        super();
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
