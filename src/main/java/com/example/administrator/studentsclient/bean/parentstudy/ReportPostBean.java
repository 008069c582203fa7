/*
 * Gathers the filters of a test report list request: student, subject, school, report name and
 * type, a time range, and paging by page number and size.
 */
package com.example.administrator.studentsclient.bean.parentstudy;

/**
 * 测验报告列表请求参数
 */
public class ReportPostBean {

    /**
     * Int fields here default to 0 when no setter is called, so an unset subject or type means the
     * value 0, not an absent value.
     */
    private int useDis;
    private String studentNo;
    private int subjectId;
    /**
     * Time bounds are strings with no parsing or order check here.
     */
    private String startTime;
    private String endTime;
    private int testReportType;
    private String schoolId;
    private String reportName;
    private PageQuery pageQuery;

    public void setUseDis(int useDis) {
        this.useDis = useDis;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setTestReportType(int testReportType) {
        this.testReportType = testReportType;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public void setPageQuery(PageQuery pageQuery) {
        this.pageQuery = pageQuery;
    }

    /**
     * Unlike the paging object in PostParamBean, this one also carries a page size; both values
     * default to 0 until set.
     */
    public static class PageQuery {

        private int pageNum;
        private int pageSize;

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }
}
