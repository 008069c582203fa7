/*
 * Gathers, in one mutable object, the fields for many kinds of request: login, password change,
 * class and school spaces, homework and answer submission, resources and likes, study timers, the
 * wrong-question book and knowledge points. A caller fills only the fields one request needs. The
 * rest keep Java defaults (null, 0 or false), except the two lists, which start as empty
 * ArrayLists. Several similarly named fields are independent, such as uId and uid, homeworktype
 * and homeworkType, or the String pageNum and the int inside pageQuery, so setting one never
 * updates the other.
 */
package com.example.administrator.studentsclient.finaldata;

import com.example.administrator.studentsclient.bean.homework.dailyhomework.CommitAnswerSheetQuestion;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.KnowledgeListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于封装请求参数
 */
public class PostParams {

    private String id;                //id flag 0 班级空间详情 搜索班级空间 是1搜索校园空间
    /**
     * Set by both constructors and read through getuId and setuId; it is a separate field from
     * uid, userId and userUid.
     */
    private String uId;               //用户id
    private String headImageUrl;     // 用户头像图片路径
    /**
     * Independent of uId, uid and userUid; each has its own accessor pair, and none copies
     * another.
     */
    private String userId;           // 用户id
    private String updateUser;            // 修改人
    /**
     * Stored exactly as given; the md5 flag further down is a separate value and does not change
     * this field.
     */
    private String password;        // 登录
    private String schoolId;               // 学校id
    private String classId;               //班级id
    /**
     * Int that reads 0 until setRole is called.
     */
    private int role;
    private String appFlag;              //0是学生端 1是教师端
    private String classicCourseId;       //经典id,设置经典课程所在经典课程id
    private String classicOrKnowledgeName;       //经典或知识点名称
    private String examId;       //考试id
    private String flag;   //flag=1 全校
    private String homeworkId;   //作业id
    private String frmDate;   //开始时间
    private String toDate;   //结束时间

    private String resourceId;  //资源id
    private int isLike;  //点赞参数 0是取消点赞 1是点赞
    private int subjectId; //科目id 用来收藏资源
    private String gradeId;  //年级id
    private String homeworkState;  //作业完成状态 传数字 未完成0 完成1
    private String xsxjh;  //长期作业与作业id同值,长期作业需要
    private String studentId;  //学生id
    /**
     * Lower-case t field, separate from homeworkType further down, so getHomeworktype and
     * getHomeworkType return different values.
     */
    private int homeworktype;  //作业类型
    private String vagueQueryKeyword;         //模糊查询的关键字

    /**
     * Page number kept as a String and unrelated to the int pageNum inside pageQuery; setting one
     * leaves the other unchanged.
     */
    private String pageNum;        //第几页

    private int questionCount;             //第几题,题目数量
    private int useDis;
    private String wifissid;       //热点名称，连接认证接口要用的参数
    private String minClassDfl; //子查询起始节点
    private String maxClassDfl; //子查询终止节点
    private String materialParam;               //第几种素材编号
    private String knowledgeParam;              //第几种知识分类
    private String createUser;                //创建人
    private boolean md5;                            //默认false
    private String microCourseId;             //第几节微课编号
    private String resourceName;             //资源名字
    private String path;             //路径
    /**
     * Public field with no accessor, so callers read and write it directly.
     */
    public String pathId;
    /**
     * Null until set, because no constructor here creates a Page.
     */
    private Page pageQuery;           //分页查询
    private int iconType; //0推荐,1回答,2收藏,3点赞 班级空间点赞
    private String iconBusinessType; //业务类型:1班级空间动态2校园空间动态
    private int homeworkStudentRealtionId; //班级空间点赞参数
    // 提交答案使用 start
    private String uid;
    private String studentHomeworkId;
    /**
     * Belongs to the answer-submission group and is read through getHomeworkType; the lower-case
     * homeworktype above is not touched by it.
     */
    private int homeworkType;
    private String questionNumList; // 所有问题id   数组长度就是题目数量
    /**
     * Kept by reference, so a caller's later edits to the list show in this object; null until
     * set.
     */
    private List<CommitAnswerSheetQuestion> questionList;
    /**
     * Like the timer fields after it, this int stays 0 until its setter runs, and no unit or range
     * is checked.
     */
    private int collectionMicrocourseTimer;//微课信息收藏时间
    private int collectionCoursewareTimer;//课件收藏时间
    private int microcourseTimer;//微课信息时间
    private int coursewareTimer;  //课件时间
    private int microcourseRepositoryTimer; // 微课收藏操作时间
    private int coursewareRepositoryTimer; //课件资源库操作时间
    private int totalTime; //总操作时间
    private int errorVideoTimer; //纠错视频学习时间
    private String myselfNo;//学生编号
    private int subjectType;//'基础课' '延伸课',
    //讨论区参数
    private String behavior;//状态修改
    private String commentContent;//评论内容
    //错题本参数
    private String studentNoOne;//点击错题跳转到动态详情时需要的学生id
    private  int forwardlySendStatus;//是否需要前面的条件提交 1是
    //检测问题用参数
    private int applicationStatus;//0是获取当前应用的版本 1是获取所有应用的版本
    //  提交答案使用 end

    //错误本
    private String studentNo;
    //知识点接口调用的查询jsonarray
    private ArrayList<KnowledgeListBean> knowledgeListParams = new ArrayList<>();
    //经典案例关联课程status
    private String timeState;
    //经典案例关联课程的id
    private String knowledgeId;
    //收藏的知识点
    private String knowledgeCode;
    //新动态实体类用
    private ArrayList<String> teacherUidList = new ArrayList<>();
    //修改密码注册生成验证码相关
    private String userUid;
    /**
     * Filled together with uId and userUid by the four-argument constructor, or one at a time by
     * its setter.
     */
    private String oldPwd;
    private String newPwd;
    private int classSpaceMicroCourseId;
    /**
     * Holds a String, not file data; whatever the caller passes is returned as is.
     */
    private String imgeFile;
    private int selFlag;//获取知识点传1获取0 为了获取知识点不走继续加载微课
    private String examCode;//考试编号



    /**
     * Leaves every field at its default, with knowledgeListParams and teacherUidList already set
     * to empty lists.
     */
    public PostParams() {
    }

    /**
     * 修改密码相关构造器
     *
     * @param uId
     * @param userUid
     * @param oldPwd
     * @param newPwd
     */
    public PostParams(String uId, String userUid, String oldPwd, String newPwd) {
        // Fills only the password-change group (uId, userUid, oldPwd and newPwd); every other
        // field keeps its default.
        this.uId = uId;
        this.userUid = userUid;
        this.oldPwd = oldPwd;
        this.newPwd = newPwd;
    }

    /**
     * @param schoolId
     * @param classId
     * @param uId
     * @param studentNo
     * @param behavior
     */
    public PostParams(String schoolId, String classId, String uId, String studentNo, String behavior) {
        // Parameters arrive as schoolId, classId, uId, studentNo, behavior and are assigned in a
        // different order, which has no effect on the result. Because all five are Strings,
        // swapping two arguments at a call site still compiles and stores them in each other's
        // fields.
        this.schoolId = schoolId;
        this.classId = classId;
        this.studentNo = studentNo;
        this.behavior = behavior;
        this.uId = uId;
    }


    /**
     * Returns the knowledgeListParams field even though the accessor name drops the Params suffix.
     * The live list is returned, so adding to it changes this object.
     */
    public ArrayList<KnowledgeListBean> getKnowledgeList() {
        return knowledgeListParams;
    }

    /**
     * Replaces the initial empty list; passing null makes getKnowledgeList return null.
     */
    public void setKnowledgeList(ArrayList<KnowledgeListBean> knowledgeListParams) {
        this.knowledgeListParams = knowledgeListParams;
    }

    public String getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    /**
     * Boolean getter named getMd5 rather than isMd5; returns false unless setMd5(true) was called.
     */
    public boolean getMd5() {
        return md5;
    }

    public void setMd5(boolean md5) {
        this.md5 = md5;
    }

    public String getTimeState() {
        return timeState;
    }

    public void setTimeState(String timeState) {
        this.timeState = timeState;
    }

    public String getKnowledgeCode() {
        return knowledgeCode;
    }

    public void setKnowledgeCode(String knowledgeCode) {
        this.knowledgeCode = knowledgeCode;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCoursewareRepositoryTimer(int coursewareRepositoryTimer) {
        this.coursewareRepositoryTimer = coursewareRepositoryTimer;
    }


    public int getSelFlag() {
        return selFlag;
    }

    public void setSelFlag(int selFlag) {
        this.selFlag = selFlag;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

    public void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }

    public void setMyselfNo(String myselfNo) {
        this.myselfNo = myselfNo;
    }

    public void setApplicationStatus(int applicationStatus) {
        this.applicationStatus = applicationStatus;
    }

    public void setForwardlySendStatus(int forwardlySendStatus) {
        this.forwardlySendStatus = forwardlySendStatus;
    }

    public void setStudentNoOne(String studentNoOne) {
        this.studentNoOne = studentNoOne;
    }

    public void setErrorVideoTimer(int errorVideoTimer) {
        this.errorVideoTimer = errorVideoTimer;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void setMicrocourseRepositoryTimer(int microcourseRepositoryTimer) {
        this.microcourseRepositoryTimer = microcourseRepositoryTimer;
    }

    public void setCoursewareTimer(int coursewareTimer) {
        this.coursewareTimer = coursewareTimer;
    }

    public void setMicrocourseTimer(int microcourseTimer) {
        this.microcourseTimer = microcourseTimer;
    }

    public String getClassicCourseId() {
        return classicCourseId;
    }

    public void setClassicCourseId(String classicCourseId) {
        this.classicCourseId = classicCourseId;
    }

    public String getClassicOrKnowledgeName() {
        return classicOrKnowledgeName;
    }

    public void setClassicOrKnowledgeName(String classicOrKnowledgeName) {
        this.classicOrKnowledgeName = classicOrKnowledgeName;
    }


    public void setCollectionCoursewareTimer(int collectionCoursewareTimer) {
        this.collectionCoursewareTimer = collectionCoursewareTimer;
    }

    public void setCollectionMicrocourseTimer(int collectionMicrocourseTimer) {
        this.collectionMicrocourseTimer = collectionMicrocourseTimer;
    }

    public String getVagueQueryKeyword() {
        return vagueQueryKeyword;
    }

    public void setVagueQueryKeyword(String vagueQueryKeyword) {
        this.vagueQueryKeyword = vagueQueryKeyword;
    }


    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    /**
     * Returns the live list, which starts empty, so callers can add teacher ids in place without
     * calling the setter.
     */
    public ArrayList<String> getTeacherUidList() {
        return teacherUidList;
    }

    /**
     * Replaces the list reference; a null argument is stored as is.
     */
    public void setTeacherUidList(ArrayList<String> teacherUidList) {
        this.teacherUidList = teacherUidList;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public int getClassSpaceMicroCourseId() {
        return classSpaceMicroCourseId;
    }

    public void setClassSpaceMicroCourseId(int classSpaceMicroCourseId) {
        this.classSpaceMicroCourseId = classSpaceMicroCourseId;
    }



    public String getImgeFile() {
        return imgeFile;
    }

    public void setImgeFile(String imgeFile) {
        this.imgeFile = imgeFile;
    }

    /**
     * Reads uId with a capital I; getUid further down reads the separate uid field.
     */
    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    /**
     * studentNo is distinct from studentId, studentNoOne and myselfNo, and each is set on its own.
     */
    public String getStudentNo() {
        return studentNo;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getBehavior() {
        return behavior;
    }

    public void setBehavior(String behavior) {
        this.behavior = behavior;
    }

    public String getUserUid() {
        return userUid;
    }

    public void setUserUid(String userUid) {
        this.userUid = userUid;
    }

    public String getOldPwd() {
        return oldPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }



    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }


    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }


    /**
     * Reads homeworktype; getHomeworkType returns the separate homeworkType field.
     */
    public int getHomeworktype() {
        return homeworktype;
    }

    public void setHomeworktype(int homeworktype) {
        this.homeworktype = homeworktype;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }



    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getHomeworkState() {
        return homeworkState;
    }

    public void setHomeworkState(String homeworkState) {
        this.homeworkState = homeworkState;
    }

    public String getXsxjh() {
        return xsxjh;
    }

    public void setXsxjh(String xsxjh) {
        this.xsxjh = xsxjh;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getFrmDate() {
        return frmDate;
    }

    public void setFrmDate(String frmDate) {
        this.frmDate = frmDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    /**
     * Returns the String page number; the int inside pageQuery is kept separately.
     */
    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getMaterialParam() {
        return materialParam;
    }

    public void setMaterialParam(String materialParam) {
        this.materialParam = materialParam;
    }

    public String getKnowledgeParam() {
        return knowledgeParam;
    }

    public void setKnowledgeParam(String knowledgeParam) {
        this.knowledgeParam = knowledgeParam;
    }

    public String getMinClassDfl() {
        return minClassDfl;
    }

    public void setMinClassDfl(String minClassDfl) {
        this.minClassDfl = minClassDfl;
    }

    public String getMaxClassDfl() {
        return maxClassDfl;
    }

    public void setMaxClassDfl(String maxClassDfl) {
        this.maxClassDfl = maxClassDfl;
    }



    public int getIconType() {
        return iconType;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public String getIconBusinessType() {
        return iconBusinessType;
    }

    public void setIconBusinessType(String iconBusinessType) {
        this.iconBusinessType = iconBusinessType;
    }

    public int getHomeworkStudentRealtionId() {
        return homeworkStudentRealtionId;
    }

    public void setHomeworkStudentRealtionId(int homeworkStudentRealtionId) {
        this.homeworkStudentRealtionId = homeworkStudentRealtionId;
    }

    /**
     * Reads the lower-case uid used with answer submission; setuId and both constructors leave it
     * untouched.
     */
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getStudentHomeworkId() {
        return studentHomeworkId;
    }

    public void setStudentHomeworkId(String studentHomeworkId) {
        this.studentHomeworkId = studentHomeworkId;
    }

    /**
     * Reads homeworkType; the lower-case homeworktype field is reached through getHomeworktype
     * instead.
     */
    public int getHomeworkType() {
        return homeworkType;
    }

    public void setHomeworkType(int homeworkType) {
        this.homeworkType = homeworkType;
    }

    public String getQuestionNumList() {
        return questionNumList;
    }

    public void setQuestionNumList(String questionNumList) {
        this.questionNumList = questionNumList;
    }

    public List<CommitAnswerSheetQuestion> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<CommitAnswerSheetQuestion> questionList) {
        this.questionList = questionList;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMicroCourseId() {
        return microCourseId;
    }

    public void setMicroCourseId(String microCourseId) {
        this.microCourseId = microCourseId;
    }


    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }


    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAppFlag() {
        return appFlag;
    }

    public void setAppFlag(String appFlag) {
        this.appFlag = appFlag;
    }


    public int getUseDis() {
        return useDis;
    }

    public void setUseDis(int useDis) {
        this.useDis = useDis;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getWifissid() {
        return wifissid;
    }

    public void setWifissid(String wifissid) {
        this.wifissid = wifissid;
    }

    /**
     * Returns null unless setPageQuery was called, so callers must supply a Page before reading
     * its numbers.
     */
    public Page getPageQuery() {
        return pageQuery;
    }

    public void setPageQuery(Page pageQuery) {
        this.pageQuery = pageQuery;
    }


    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }


    /**
     * Same shape as HomeworkParam.Page but a separate type, so an instance of one cannot be used
     * where the other is expected. The no-argument constructor leaves both numbers at 0, and no
     * value is range-checked.
     */
    public static class Page {
        int pageNum;
        int pageSize;

        public Page() {
        }

        public Page(int pageNum, int pageSize) {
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
