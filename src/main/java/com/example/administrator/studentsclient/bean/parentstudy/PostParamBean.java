/*
 * Gathers the filters of a parent paper list request: student, paper type and status, date range,
 * subject and a page number, each set by its own setter.
 */
package com.example.administrator.studentsclient.bean.parentstudy;

/**
 * 家长试题列表请求参数
 */
public class PostParamBean {

    private String studentNo;
    /**
     * Type and status are ints, so leaving them unset gives 0 rather than null.
     */
    private int paperType;
    private String fromDate;
    private String toDate;
    private int paperStatus;
    private String subjectId;
    private PageQuery pageQuery;

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setPaperStatus(int paperStatus) {
        this.paperStatus = paperStatus;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setPageQuery(PageQuery pageQuery) {
        this.pageQuery = pageQuery;
    }

    /**
     * Carries only the page number; this request's paging object has no page size.
     */
    public static class PageQuery {

        /**
         * 0 unless set; which number the first page takes is not decided here.
         */
        private int pageNum;

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }
}
