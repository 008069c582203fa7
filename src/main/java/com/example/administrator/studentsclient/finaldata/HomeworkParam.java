/*
 * Query object for a homework list: student, completion state, device flag, subject, period and a
 * nested page request. Values pass through setters and getters unchanged, with no checks.
 */
package com.example.administrator.studentsclient.finaldata;

public class HomeworkParam {
    private String studentNo;//学生id
    private String homeworkState;//state
    private int    useDis;//手机端
    private int    subjectId;//科目id
    private String period;
    /**
     * Uses this class's own Page type, which cannot be passed where PostParams.Page is expected
     * even though both hold the same two ints.
     */
    private Page pageQuery;//分页

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getStudentNo() {
        return studentNo;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public String getHomeworkState() {
        return homeworkState;
    }

    public void setHomeworkState(String homeworkState) {
        this.homeworkState = homeworkState;
    }

    public int getUseDis() {
        return useDis;
    }

    public void setUseDis(int useDis) {
        this.useDis = useDis;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }


    public Page getPageQuery() {
        return pageQuery;
    }
    public void setPageQuery(Page pageQuery) {
        this.pageQuery = pageQuery;
    }

    /**
     * The no-argument constructor leaves page number and size at 0. The two-argument one stores
     * them without range checks, so zero or negative values pass through.
     */
    public static class Page{//page分页封装传入
        int pageNum;
        int pageSize;

        public Page(){}
        public Page(int pageNum, int pageSize){
            this.pageNum = pageNum;
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }



}
