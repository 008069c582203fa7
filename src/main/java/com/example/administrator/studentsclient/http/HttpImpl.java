/*
 * Sends every request this student client makes to the edu-service backend and hands the reply
 * back through a callback rather than a return value. Each public method gathers its arguments
 * plus session values read from SharePreferenceUtil (student number, school, class, grade, uid,
 * role) and turns them into a JSON string with Gson or org.json, or into a key/value map. Most
 * methods then go through the private get, postParam, postBody or postBodyDownloadFile helpers,
 * which wrap OkHttpUtils and turn HttpCallback events into success, fail and netError calls on the
 * caller's HttpInterface or DownloadHttpInterface. File uploads and the static methods give an
 * HttpCallback straight to OkHttpUtils instead. The class holds only final string fields, so any
 * instance can be used, and several methods simply create a fresh one.
 */
package com.example.administrator.studentsclient.http;

import android.util.Log;

import com.example.administrator.studentsclient.bean.homepractice.SelfDetectionBean;
import com.example.administrator.studentsclient.bean.hometask.AudioInfoBean;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.homework.PersonalSubjectListBean;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.AccessTimerBean;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.KnowledgeListBean;
import com.example.administrator.studentsclient.bean.parentstudy.LearnAndExercisePostBean;
import com.example.administrator.studentsclient.bean.parentstudy.ParentGrpParamBean;
import com.example.administrator.studentsclient.bean.parentstudy.PostParamBean;
import com.example.administrator.studentsclient.bean.parentstudy.ReportPostBean;
import com.example.administrator.studentsclient.bean.personal.feedback.FeedBackParamBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetAllScoreListBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetClassAndGradeTotleNumBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetCountExamQuestionsContentByStudentBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetExamErrQuestionBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetExamNameListBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetExamQuestionAnalysisNBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetExamQuestionAnalysisNewBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetExamSubjectPaperPicPathBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetExamSubjectSubsectionBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetGradeScoreAvgBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetKnowWellKnowledgePointBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetMyScoreBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetOneSubjectInfoBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetProgressInfoBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetRateValueInfoListBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetScoreAverageBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetSubjectBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetSubjectScoringRateBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetTermNodusBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetWeChatKnowledgePointWarningBean;
import com.example.administrator.studentsclient.bean.resource.MyCollectPostParams;
import com.example.administrator.studentsclient.bean.withfriends.GetFreindScoreBean;
import com.example.administrator.studentsclient.bean.withfriends.GetRandomScoreBean;
import com.example.administrator.studentsclient.bean.withfriends.SelectExamHistoryInfoBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.finaldata.CollectionOrCancellationPostParams;
import com.example.administrator.studentsclient.finaldata.CoursewarePostParams;
import com.example.administrator.studentsclient.finaldata.GetResourceHighQualityParams;
import com.example.administrator.studentsclient.finaldata.HomeworkParam;
import com.example.administrator.studentsclient.finaldata.NewHomePostParams;
import com.example.administrator.studentsclient.finaldata.PageQuery;
import com.example.administrator.studentsclient.finaldata.PostParams;
import com.example.administrator.studentsclient.finaldata.SaveStudentErrorBookRemarkParams;
import com.example.administrator.studentsclient.utils.FileUtil;
import com.example.administrator.studentsclient.utils.MD5Utils;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpImpl {
    private final String URL_POST_GET_NOTICE_LIST = "/api/home/notice/getNoticeList";
    private final String URL_SYSTEM_INFO_VIEW_STATUS = "/api/home/notice/systemInfoViewStatus";
    private final String URL_GET_NOTICE_UNREAD_CNT = "/api/home/notice/getNoticeUnreadCnt";

    /**
     * GET helper that passes mMap to OkHttpUtils.getAsyn along with the url. It turns the outcome
     * into calls on httpInterface: the response text goes to success, and an HTTP failure goes to
     * fail with only its message, because the numeric code is dropped here. A connection failure
     * goes to netError. On success and failure the parent HttpCallback hook runs before the caller
     * is told. On a connection failure the caller is told first and the hook runs after.
     */
    private void get(String url, Map<String, String> mMap, final HttpInterface httpInterface) {
        OkHttpUtils.getAsyn(url, mMap, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                httpInterface.success(response);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                httpInterface.fail(message);
            }

            @Override
            public void onNetConnectFailure() {
                httpInterface.netError();
                super.onNetConnectFailure();
            }
        });
    }

    /**
     * GET with no parameters, relaying results to httpInterface exactly as the map overload does.
     * getSystemTime is its caller in this class.
     */
    private void get(String url, final HttpInterface httpInterface) {
        OkHttpUtils.getAsyn(url, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                httpInterface.success(response);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                httpInterface.fail(message);
            }

            @Override
            public void onNetConnectFailure() {
                httpInterface.netError();
                super.onNetConnectFailure();
            }
        });
    }

    /**
     * Sends the params map through OkHttpUtils.postAsyn as the request's parameters, instead of
     * one prebuilt string as postBody does. It is used by the few endpoints fed from a HashMap,
     * such as getAnswerSheetQuestion, getStudentlist and getTaskMasterData. The relay to
     * httpInterface matches get, so callers see the failure message but never the status code.
     */
    private void postParam(String url, Map<String, String> params, final HttpInterface httpInterface) {
        OkHttpUtils.postAsyn(url, params, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                httpInterface.success(response);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                httpInterface.fail(message);
            }

            @Override
            public void onNetConnectFailure() {
                httpInterface.netError();
                super.onNetConnectFailure();
            }
        });

    }

    /**
     * Posts an already-built body string through OkHttpUtils.postAync, and most request methods in
     * this class end here. The body is sent exactly as given. So a method that caught and ignored
     * a JSONException while building its object still sends whatever keys it had added before the
     * failure. Callback handling matches get: response text to success, message only to fail,
     * connectivity loss to netError.
     */
    private void postBody(String url, String body, final HttpInterface httpInterface) {
        OkHttpUtils.postAync(url, body, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                httpInterface.success(response);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                httpInterface.fail(message);
            }

            @Override
            public void onNetConnectFailure() {
                httpInterface.netError();
                super.onNetConnectFailure();
            }
        });

    }

    /**
     * Posts body and has OkHttpUtils.downloadAsynJsonFile save the reply into the file named by
     * destFileDir and destFileName, so the caller is not handed the content as text. On success
     * the caller receives the response string together with destFileName, the name it passed in,
     * so one handler can tell several downloads apart.
     */
    private void postBodyDownloadFile(String url, String destFileDir, String destFileName, String body, final DownloadHttpInterface httpInterface) {
        OkHttpUtils.downloadAsynJsonFile(url, destFileDir, destFileName, body, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                httpInterface.success(response, destFileName);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                httpInterface.fail(message);
            }

            @Override
            public void onProgress(long currentTotalLen, long totalLen) {
                // Progress reaches only the parent hook. DownloadHttpInterface gets no progress
                // events through this wrapper, so a progress bar cannot be driven from here.
                super.onProgress(currentTotalLen, totalLen);
            }

            @Override
            public void onNetConnectFailure() {
                httpInterface.netError();
                super.onNetConnectFailure();
            }
        });

    }

    /**
     * 获取密卷图片<p>
     *
     * @param httpInterface    回调
     * @param pathId           路径id
     */
    public void getSecretPaperPicture(HttpInterface httpInterface, String pathId) {
        // The pathId field is assigned directly instead of through a setter. Gson reads fields,
        // not setters, so the value ends up in the JSON just as a setter call would put it there.
        PostParams postParams = new PostParams();
        postParams.pathId = pathId;
        String body = new Gson().toJson(postParams);
        postBody("http://edu-service.example/mic_cloud_wechat/api/recommendedResource/getSecretPaperPicture", body, httpInterface);
    }


    /**
     * 老师精选学生作业
     *
     * @param httpInterface    回调
     * @param subjectId        科目id
     * @param pageNum          页码
     */
    public void getGoodHomeWork(HttpInterface httpInterface, int subjectId, int pageNum) {
        // The teacher uid list and the student number both come from the stored session, so the
        // result is limited to the logged-in student's teachers. The page size is fixed at 10, and
        // only pageNum changes from call to call.
        PostParams postParams = new PostParams();
        postParams.setTeacherUidList(SharePreferenceUtil.getTeacherUidList());
        postParams.setSubjectId(subjectId);
        postParams.setStudentNo(SharePreferenceUtil.getStudentNo());
        PostParams.Page page = new PostParams.Page();
        page.setPageNum(pageNum);
        page.setPageSize(10);
        postParams.setPageQuery(page);
        String body = new Gson().toJson(postParams);
        postBody("http://edu-service.example/mic_cloud_wechat/api/excellence/getExcellenceList", body, httpInterface);
    }

    /**
     * 获取作业答案
     *
     * @param httpInterface 回调
     * @param homeworkId    作业id
     */
    public void getAnswerSheet(HttpInterface httpInterface, String homeworkId) {
        // Calls the same getItemAnswerDetail endpoint as getItemAnswerDetail further down, but
        // fixes homeworktype at 1 instead of letting the caller choose it. The role is read from
        // the session.
        PostParams postParams = new PostParams();
        postParams.setHomeworktype(1);
        postParams.setHomeworkId(homeworkId);
        postParams.setRole(SharePreferenceUtil.getRole());
        String body = new Gson().toJson(postParams);
        postBody("http://edu-service.example/mic_cloud_wechat/api/correct/getItemAnswerDetail", body, httpInterface);
    }

    /**
     * 课外拓展<p>
     *
     * @param httpInterface    回调
     * @param knowledgeList    知识点列表
     * @param subjectId        科目id
     */
    public void getOutwardBound(ArrayList<KnowledgeListBean> knowledgeList, int subjectId, HttpInterface httpInterface) {
        // Gson writes the knowledge list as a nested JSON array inside the body. questionCount is
        // fixed at 3, so every call asks for three consolidation exercises however many knowledge
        // points are sent.
        PostParams postParams = new PostParams();
        postParams.setKnowledgeList(knowledgeList);
        postParams.setSubjectId(subjectId);
        postParams.setStudentNo(SharePreferenceUtil.getStudentNo());
        postParams.setSchoolId(SharePreferenceUtil.getSchoolId());
        postParams.setQuestionCount(3);
        String body = new Gson().toJson(postParams);
        postBody("http://edu-service.example/mic_cloud_wechat/api/errorbook/getconsolidationExercises", body, httpInterface);
    }


    /**
     * 获取评论列表
     *
     * @param microCourseId 微课
     * @param pageNum       页数
     * @param httpInterface 回调
     */
    public void getComment(String microCourseId, String pageNum, HttpInterface httpInterface) {
        // pageNum arrives as text and is converted with Integer.valueOf. A non-numeric or empty
        // value therefore throws NumberFormatException here, before any request is built or sent,
        // and the callback is never called.
        PostParams postParams = new PostParams();
        postParams.setSchoolId(SharePreferenceUtil.getSchoolId());
        postParams.setMicroCourseId(microCourseId);
        PostParams.Page page = new PostParams.Page();
        page.setPageNum(Integer.valueOf(pageNum));
        page.setPageSize(10);
        postParams.setPageQuery(page);
        String body = new Gson().toJson(postParams);
        postBody("http://edu-service.example/mic_cloud_wechat/api/resourcesPool/searchMicroCourseComments", body, httpInterface);
    }

    /**
     * 发表对微课的评论
     *
     * @param httpInterface    回调
     * @param comment          评论的内容
     * @param microCourseId    微课ID
     */
    public void sendComment(HttpInterface httpInterface, String comment, String microCourseId) {
        // The session uid is written as both creator and updater of the new comment, and the
        // school id is attached so the comment is stored under the student's school.
        PostParams postParams = new PostParams();
        postParams.setSchoolId(SharePreferenceUtil.getSchoolId());
        postParams.setMicroCourseId(microCourseId);
        postParams.setCommentContent(comment);
        postParams.setUpdateUser(SharePreferenceUtil.getUid());
        postParams.setCreateUser(SharePreferenceUtil.getUid());
        String body = new Gson().toJson(postParams);
        postBody("http://edu-service.example/mic_cloud_wechat/api/resourcesPool/insertMicroCourseComments", body, httpInterface);
    }

    /**
     * 获取作业排行
     *
     * @param httpInterface 回调
     * @param pageState     时间状态
     * @param subjectId     科目
     */
    public void getHomeworkRanking(HttpInterface httpInterface, String pageState, int subjectId) {
        // pageState travels under the timeState key. Class and student number come from the
        // session, so the ranking is always the logged-in student's own class.
        PostParams postParams = new PostParams();
        postParams.setClassId(SharePreferenceUtil.getClassId());
        postParams.setStudentNo(SharePreferenceUtil.getStudentNo());
        postParams.setTimeState(pageState);
        postParams.setSubjectId(subjectId);
        String body = new Gson().toJson(postParams);
        postBody("http://edu-service.example/mic_cloud_wechat/api/homeworkI/getHomworkRankingList", body, httpInterface);
    }

    /**
     * 学生错题集
     *
     * @param subjectId      科目
     * @param fromData       开始日期
     * @param toDate         结束日期
     * @param useDis         学段
     * @param materialParam  教材
     * @param knowledgeParam 知识点
     * @param minClassDfl    班级最低得分率
     * @param maxClassDfl    班级最高得分率
     * @param pageNum        页码
     * @param httpInterface  回调
     */
    public void getHomeworkWrong(int subjectId, String fromData, String toDate, int useDis, String materialParam,
                                 String knowledgeParam, String minClassDfl, String maxClassDfl, String pageNum, HttpInterface httpInterface) {
        // The student number is sent under the xsxjh key, which the errorbook endpoints use in
        // place of studentNo. examId is set to an empty string instead of being left null. Gson
        // leaves out null fields by default but writes empty strings, so the key is present with
        // the value "".
        PostParams postParams = new PostParams();
        postParams.setXsxjh(SharePreferenceUtil.getStudentNo());
        postParams.setExamId("");
        postParams.setSubjectId(subjectId);

        postParams.setFrmDate(fromData);
        postParams.setToDate(toDate);
        postParams.setUseDis(useDis);
        postParams.setMaterialParam(materialParam);
        postParams.setKnowledgeParam(knowledgeParam);
        postParams.setMinClassDfl(minClassDfl);
        postParams.setMaxClassDfl(maxClassDfl);
        PostParams.Page page = new PostParams.Page();
        // Integer.parseInt throws NumberFormatException for non-numeric text such as "" or "1.0",
        // which stops the call before anything is posted.
        page.setPageNum(Integer.parseInt(pageNum));
        page.setPageSize(10);
        postParams.setPageQuery(page);
        String body = new Gson().toJson(postParams);
        Log.e("HttpImpl错题", body);
        postBody("http://edu-service.example/mic_cloud_wechat/api/errorbook/getErrorHomeworkList", body, httpInterface);
    }

    /**
     * 获取错题（考试）
     *
     * @param subjectId      科目
     * @param fromData       开始日期
     * @param toDate         结束日期
     * @param materialParam  教材
     * @param knowledgeParam 知识点
     * @param minClassDfl    班级最低得分率
     * @param maxClassDfl    班级最高得分率
     * @param pageNum        页码
     * @param httpInterface  回调
     */
    public void getExamWrong(int subjectId, String fromData, String toDate, String materialParam,
                             String knowledgeParam, String minClassDfl, String maxClassDfl, String pageNum, HttpInterface httpInterface) {
        // Same payload as getHomeworkWrong without useDis, posted to getErrorbookListNew. pageNum
        // follows the same parseInt rule, and examId is again sent as an empty string.
        PostParams postParams = new PostParams();
        postParams.setXsxjh(SharePreferenceUtil.getStudentNo());
        postParams.setExamId("");
        postParams.setSubjectId(subjectId);

        postParams.setFrmDate(fromData);
        postParams.setToDate(toDate);
        postParams.setMaterialParam(materialParam);
        postParams.setKnowledgeParam(knowledgeParam);
        postParams.setMinClassDfl(minClassDfl);
        postParams.setMaxClassDfl(maxClassDfl);
        PostParams.Page page = new PostParams.Page();
        page.setPageNum(Integer.parseInt(pageNum));
        page.setPageSize(10);
        postParams.setPageQuery(page);
        String body = new Gson().toJson(postParams);
        Log.e("HttpImpl考试错题", body);
        postBody("http://edu-service.example/mic_cloud_wechat/api/errorbook/getErrorbookListNew", body, httpInterface);
    }

    /**
     * 获取自创题<p>
     *
     * @param subjectId      科目
     * @param fromData       起始日期
     * @param toDate         结束日期
     * @param knowledgeParam 知识点
     * @param pageNum        页码
     * @param httpInterface  回调
     */
    public void getErrorSelfCreation(int subjectId, String fromData, String toDate, String knowledgeParam, String pageNum, HttpInterface httpInterface) {
        // A narrower error-book query than the two above: it keeps only the date range and the
        // knowledge filter, with no textbook material or class score-rate bounds.
        PostParams postParams = new PostParams();
        postParams.setXsxjh(SharePreferenceUtil.getStudentNo());
        postParams.setExamId("");
        postParams.setSubjectId(subjectId);

        postParams.setFrmDate(fromData);
        postParams.setToDate(toDate);
        postParams.setKnowledgeParam(knowledgeParam);
        PostParams.Page page = new PostParams.Page();
        page.setPageNum(Integer.parseInt(pageNum));
        page.setPageSize(10);
        postParams.setPageQuery(page);
        String body = new Gson().toJson(postParams);
        Log.e("HttpImpl自创错题", body);
        postBody("http://edu-service.example/mic_cloud_wechat/api/errorbook/getErrorSelfCreation", body, httpInterface);
    }


    /**
     * 获取作业
     *
     * @param status        做题状态
     * @param subjectId     科目id，小于0时不传
     * @param period        时间条件
     * @param useDis        学段
     * @param pageNum       页码
     * @param httpInterface 回调
     */
    public void getDiaryHomework(HttpInterface httpInterface, String status, int subjectId, int useDis, String period, int pageNum) {
        // Built on HomeworkParam with its own nested Page type instead of PostParams. The status,
        // period and useDis strings go through unchanged.
        HomeworkParam postParams = new HomeworkParam();
        postParams.setStudentNo(SharePreferenceUtil.getStudentNo());
        postParams.setHomeworkState(status);
        postParams.setPeriod(period);
        postParams.setUseDis(useDis);
        // A subjectId of 0 is still sent. Only negative values skip the setter, so -1 leaves the
        // field at HomeworkParam's own default.
        if (subjectId >= 0)
            postParams.setSubjectId(subjectId);
        HomeworkParam.Page page = new HomeworkParam.Page();
        page.setPageNum(pageNum);
        page.setPageSize(10);
        postParams.setPageQuery(page);
        String body = new Gson().toJson(postParams);
        postBody("http://edu-service.example/mic_cloud_wechat/api/homeworkI/getHomeworkList", body, httpInterface);
    }


    /**
     * 优秀作业详情获取学生列表
     *
     * @param httpInterface 回调
     * @param homeworkId    id
     */
    public void getGoodHomeworkStudent(HttpInterface httpInterface, String homeworkId) {
        // Only the homework id is sent; no session data is attached to this request.
        PostParams postParams = new PostParams();
        postParams.setHomeworkId(homeworkId);
        String body = new Gson().toJson(postParams);
        postBody("http://edu-service.example/mic_cloud_wechat/api/excellence/getExcellenceStudentList", body, httpInterface);
    }


    /**
     * 立即登录
     *
     * @param userId        登陆ID
     * @param password      密码
     * @param httpInterface 网络请求回调
     */
    public void login(HttpInterface httpInterface, String userId, String password) {
        // The raw password is passed through MD5Utils.md5Decode before it goes into the body, and
        // the md5 flag is set to true alongside it. appFlag is the constant "S" for both this
        // method and softLogin.
        PostParams postParams = new PostParams();
        postParams.setPassword(MD5Utils.md5Decode(password));
        postParams.setUserId(userId);
        postParams.setAppFlag("S");
        postParams.setMd5(true);
        String body = new Gson().toJson(postParams);
        postBody("http://edu-service.example/mic_cloud_wechat/api/user/appLogin", body, httpInterface);

    }

    /**
     * 轻登录
     *
     * @param userId        登陆ID
     * @param md5password   MD5后的密码
     * @param httpInterface 网络请求回调
     */
    public void softLogin(HttpInterface httpInterface, String userId, String md5password) {
        // Posts to the same appLogin endpoint as login, but the password argument is sent
        // unchanged. The caller must therefore pass a value that has already been through the same
        // MD5Utils step that login applies to a raw password.
        PostParams postParams = new PostParams();
        postParams.setPassword(md5password);
        postParams.setUserId(userId);
        postParams.setAppFlag("S");
        postParams.setMd5(true);
        String body = new Gson().toJson(postParams);
        postBody("http://edu-service.example/mic_cloud_wechat/api/user/appLogin", body, httpInterface);
    }

    /**
     * 学生端获取班级空间课件列表
     *
     * @param httpInterface        网络请求回调
     * @param subjectId            科目id
     * @param endTime              录制结束时间
     * @param startTime            录制开始时间
     * @param knowledgePointId     知识点id
     * @param nodeId               章节id
     * @param treeFlag             查看课外资源标记
     * @param textbookId           教科书id
     * @param pageNum              页码
     */
    public void getResourceClassCoursewareList(HttpInterface httpInterface, int subjectId, String endTime, String startTime, String knowledgePointId, String nodeId, int treeFlag, String textbookId, int pageNum) {
        // Class, school and uid come from the session, and the remaining filters come from the
        // arguments. PageQuery fixes the page size at 10. The Gson body is logged at debug level
        // before sending.
        CoursewarePostParams params = new CoursewarePostParams();

        params.setClassId(SharePreferenceUtil.getClassId());
        params.setSchoolId(SharePreferenceUtil.getSchoolId());
        params.setCreateUser(SharePreferenceUtil.getUid());
        params.setSubjectId(subjectId);
        params.setEndTime(endTime);
        params.setStartTime(startTime);
        params.setTreeFlag(treeFlag);
        params.setKnowledgePointId(knowledgePointId);
        params.setTextbookId(textbookId);
        params.setPageQuery(new PageQuery(pageNum, 10));

        String body = new Gson().toJson(params);
        Log.d("ClassCoursewareList", body);
        postBody("http://edu-service.example/mic_cloud_wechat/api/classSpaceCourseware/searchClassSpaceCourseware", body, httpInterface);
    }

    /**
     * 下载课件
     *
     * @param resourceId    资源id
     * @param path          资源路径
     * @param resourceName  资源名称
     * @param destFileDir   存储路径
     * @param destFileName  存储名称
     * @param httpInterface 网络请求回调
     */
    public void downloadClassCourseware(String resourceId, String path, String resourceName, final String destFileDir, final String destFileName, final DownloadHttpInterface httpInterface) {
        // The resource is identified by id, path and name in the JSON body. postBodyDownloadFile
        // writes the reply to disk, and success tells the caller the file name rather than handing
        // over the content.
        PostParams postParams = new PostParams();
        postParams.setResourceId(resourceId);
        postParams.setPath(path);
        postParams.setResourceName(resourceName);
        String body = new Gson().toJson(postParams);
        postBodyDownloadFile("http://edu-service.example/mic_cloud_wechat/api/resourcesPool/downloadResource", destFileDir, destFileName, body, httpInterface);

    }


    /**
     * 增加微课播放次数
     *
     * @param resourceId    资源id
     * @param httpInterface 回调
     */
    public void addMicroCoursePlayTime(String resourceId, HttpInterface httpInterface) {
        // Sends only the resource id to addPlayTimes. The outcome goes to the supplied callback
        // like any other postBody request.
        PostParams postParams = new PostParams();
        postParams.setResourceId(resourceId);
        String body = new Gson().toJson(postParams);
        postBody("http://edu-service.example/mic_cloud_wechat/api/resourcesPool/addPlayTimes", body, httpInterface);
    }

    /**
     * 该方法不需要回调，直接执行即可<p>
     *
     * @param mircroCourseId 微课识别id
     **/
    public void addMicroCoursePlayTime(String mircroCourseId) {
        // Delegates to the two-argument overload through a fresh HttpImpl with empty handlers.
        // Success, failure and network errors are all silently dropped, so the caller cannot learn
        // whether the play was counted.
        new HttpImpl().addMicroCoursePlayTime(mircroCourseId, new HttpInterface() {
            @Override
            public void success(String response) {

            }

            @Override
            public void fail(String message) {

            }

            @Override
            public void netError() {

            }
        });
    }

    /**
     * 获取个人空间收藏课件列表
     *
     * @param subjectId     科目id
     * @param endTime       录制结束时间
     * @param startTime     录制开始时间
     * @param knowledgePointId      知识点id
     * @param nodeId        章节节点id
     * @param treeFlag      查看课外资源标记
     * @param textbookId    教科书id
     * @param pageNum       页码
     * @param httpInterface 网络请求回调
     */
    public void getPersonCoursewareMyCollectList(int subjectId, String endTime, String startTime, String knowledgePointId, String nodeId, int treeFlag, int textbookId, int pageNum, HttpInterface httpInterface) {
        // MyCollectPostParams takes subject, tree flag and textbook id as strings, so the int
        // arguments are converted with String.valueOf; subjectId 3 becomes "3". nodeId is included
        // here, and the uid fills createUser to tie the list to the logged-in user's collection.
        MyCollectPostParams postParams = new MyCollectPostParams();

        postParams.setClassId(SharePreferenceUtil.getClassId());
        postParams.setSchoolId(SharePreferenceUtil.getSchoolId());
        postParams.setCreateUser(SharePreferenceUtil.getUid());
        postParams.setSubjectId(String.valueOf(subjectId));
        postParams.setEndTime(endTime);
        postParams.setStartTime(startTime);
        postParams.setTreeFlag(String.valueOf(treeFlag));
        postParams.setKnowledgePointId(knowledgePointId);
        postParams.setNodeId(nodeId);
        postParams.setTextbookId(String.valueOf(textbookId));
        postParams.setPageQuery(new PageQuery(pageNum, 10));

        String body = new Gson().toJson(postParams);
        postBody("http://edu-service.example/mic_cloud_wechat/api/personalSpaceCourseware/getCourseWareInfoList", body, httpInterface);

    }

    /**
     * 获取班级空间微课列表
     *
     * @param httpInterface 网络请求回调
     * @param subjectId     科目id
     * @param endTime       录制结束时间
     * @param startTime     录制开始时间
     * @param knowledgePointId      知识点id
     * @param nodeId        章节结点id
     * @param treeFlag      查看课外资源标记
     * @param textbookId    教科书id
     * @param pageNum       页码
     */
    public void getResourceClassMircoclassList(HttpInterface httpInterface, int subjectId, String endTime, String startTime, String knowledgePointId, String nodeId, int treeFlag, String textbookId, int pageNum) {
        // Builds the same filter set as getResourceClassCoursewareList and sends it to the
        // class-space micro-course search instead of the courseware search.
        CoursewarePostParams postParams = new CoursewarePostParams();

        postParams.setClassId(SharePreferenceUtil.getClassId());
        postParams.setSchoolId(SharePreferenceUtil.getSchoolId());
        postParams.setCreateUser(SharePreferenceUtil.getUid());
        postParams.setSubjectId(subjectId);
        postParams.setEndTime(endTime);
        postParams.setStartTime(startTime);
        postParams.setTreeFlag(treeFlag);
        postParams.setKnowledgePointId(knowledgePointId);
        postParams.setTextbookId(textbookId);
        postParams.setPageQuery(new PageQuery(pageNum, 10));

        String body = new Gson().toJson(postParams);
        Log.d("HttpImpl", body);
        postBody("http://edu-service.example/mic_cloud_wechat/api/classSpaceMicroCourse/searchClassSpaceMicroCourse", body, httpInterface);
    }

    /**
     * 点赞微课
     *
     * @param resourceId    资源id
     */
    public void getPointPraiseMicroCourse(String resourceId, HttpInterface httpInterface) {
        // The session uid fills both creator and updater, and the school id is attached. Only the
        // resource id comes from the caller.
        PostParams params = new PostParams();
        params.setResourceId(resourceId);
        params.setSchoolId(SharePreferenceUtil.getSchoolId());
        params.setUpdateUser(SharePreferenceUtil.getUid());
        params.setCreateUser(SharePreferenceUtil.getUid());
        String body = new Gson().toJson(params);
        postBody("http://edu-service.example/mic_cloud_wechat/api/resourcesPool/getPointPraiseMicroCourse", body, httpInterface);
    }

    /**
     * 下载微课
     *
     * @param resourceId    资源id
     * @param path          资源路径
     * @param resourceName  资源名称
     * @param destFileDir   下载目标路径
     * @param destFileName  下载的文件名
     * @param httpInterface 网络请求回调接口
     */
    public void downloadMicroCourse(String resourceId, String path, String resourceName, final String destFileDir, final String destFileName, final DownloadHttpInterface httpInterface) {
        // Payload, endpoint and download handling are the same as in downloadClassCourseware. Only
        // the calling screen differs, and the destination directory and file name still come from
        // the caller.
        PostParams postParams = new PostParams();
        postParams.setResourceId(resourceId);
        postParams.setPath(path);
        postParams.setResourceName(resourceName);
        String body = new Gson().toJson(postParams);
        postBodyDownloadFile("http://edu-service.example/mic_cloud_wechat/api/resourcesPool/downloadResource", destFileDir, destFileName, body, httpInterface);

    }

    /**
     * 获取个人空间收藏微课列表
     *
     * @param subjectId     科目id
     * @param endTime       录制结束时间
     * @param startTime     录制开始时间
     * @param knowledgePointId      知识点id
     * @param nodeId        结点id
     * @param treeFlag      是否查看课外资源
     * @param textbookId    教科书id
     * @param pageNum       页码
     * @param httpInterface 网络请求回调
     */
    public void getPersonMircoclassMyCollectList(int subjectId, String endTime, String startTime, String knowledgePointId, String nodeId, int treeFlag, String textbookId, int pageNum, HttpInterface httpInterface) {
        // Unlike the courseware variant above, textbookId is already a String here and is passed
        // through without conversion. subjectId and treeFlag are still converted with
        // String.valueOf.
        MyCollectPostParams postParams = new MyCollectPostParams();
        postParams.setClassId(SharePreferenceUtil.getClassId());
        postParams.setSchoolId(SharePreferenceUtil.getSchoolId());
        postParams.setCreateUser(SharePreferenceUtil.getUid());
        postParams.setSubjectId(String.valueOf(subjectId));
        postParams.setEndTime(endTime);
        postParams.setStartTime(startTime);
        postParams.setTreeFlag(String.valueOf(treeFlag));
        postParams.setKnowledgePointId(knowledgePointId);
        postParams.setNodeId(nodeId);
        postParams.setTextbookId(textbookId);
        postParams.setPageQuery(new PageQuery(pageNum, 10));

        String body = new Gson().toJson(postParams);
        postBody("http://edu-service.example/mic_cloud_wechat/api/personalSpaceMicroCourse/getPersonalSpaceMicroCourseInfoList", body, httpInterface);

    }

    /**
     * 获取推荐课件或者微课列表
     * @param type          课件 或者微课
     * @param subjectId     科目id
     * @param page          页码
     * @param size          每页len
     * @param httpInterface 网络请求回调
     */
    public void getCourseWareOrMicroCourseInfoList(HttpInterface httpInterface, String type, int subjectId, int page, int size) {
        // type goes into the flag field and selects courseware or micro-course on the server side.
        // knowledgeCode is set to an empty string, so Gson writes it as "" rather than leaving it
        // out. Page number and page size both come from the caller instead of the usual fixed 10.
        PostParams postParams = new PostParams();
        postParams.setPageQuery(new PostParams.Page(page, size));
        postParams.setUid(SharePreferenceUtil.getUid());
        postParams.setKnowledgeCode("");
        postParams.setFlag(type);
        postParams.setStudentNo(SharePreferenceUtil.getStudentNo());
        postParams.setSubjectId(subjectId);


        String body = new Gson().toJson(postParams);
        postBody("http://edu-service.example/mic_cloud_wechat/api/recommendedResource/getCoursewareOrMicroCourseInfoList", body, httpInterface);

    }

    /**
     * 签到接口
     *
     * @param httpInterface 回调
     */
    public void getStudentSignIn(HttpInterface httpInterface) {
        // The five-argument constructor sets school, class, uid, student number and the "sign"
        // marker in one step. getStudentSignState builds an identical object, so the two requests
        // differ only in their endpoint.
        PostParams postParams = new PostParams(
                SharePreferenceUtil.getSchoolId(),
                SharePreferenceUtil.getClassId(),
                SharePreferenceUtil.getUid(),
                SharePreferenceUtil.getStudentNo(),
                "sign");

        String body = new Gson().toJson(postParams);
        postBody("http://edu-service.example/mic_cloud_wechat/api/personal/studentSignIn", body, httpInterface);
    }

    /**
     * 查询学生签到状态
     *
     * @param httpInterface 回调
     */
    public void getStudentSignState(HttpInterface httpInterface) {
        // Same body as getStudentSignIn, posted to getSignState. It reads the current sign-in
        // state and does not record a sign-in.
        PostParams postParams = new PostParams(
                SharePreferenceUtil.getSchoolId(),
                SharePreferenceUtil.getClassId(),
                SharePreferenceUtil.getUid(),
                SharePreferenceUtil.getStudentNo(),
                "sign");

        String body = new Gson().toJson(postParams);
        postBody("http://edu-service.example/mic_cloud_wechat/api/personal/getSignState", body, httpInterface);
    }


    /**
     * 更改头像
     *
     * @param httpInterface 回调
     * @param base64        图片base64数据
     */
    public void updateHeadImage(HttpInterface httpInterface, String base64) {
        // The image travels as base64 text in the JSON body under imgeFile, so the request grows
        // with the image size. headImageUrl is sent as an empty string, and the session uid fills
        // uId.
        PostParams postParams = new PostParams();
        postParams.setImgeFile(base64);
        postParams.setuId(SharePreferenceUtil.getUid());
        postParams.setHeadImageUrl("");
        postParams.setSchoolId(SharePreferenceUtil.getSchoolId());
        String body = new Gson().toJson(postParams);
        postBody("http://edu-service.example/mic_cloud_wechat/api/personal/updateHeadImage", body, httpInterface);
    }

    /**
     * 获取答题卡作业
     *
     * @param httpInterface 回调
     * @param homeworkId    作业id
     */
    public void getAnswerSheetQuestion(HttpInterface httpInterface, String homeworkId) {


        // Uses postParam with a map instead of a JSON body, sending homeworkId and the session
        // student number as two plain entries.
        HashMap<String, String> map = new HashMap<>();
        map.put("homeworkId", homeworkId);
        map.put("studentNo", SharePreferenceUtil.getStudentNo());

        postParam("http://edu-service.example/mic_cloud_wechat/api/homeworkI/getAnswerCardHomework", map, httpInterface);
    }
    /**
     * 获取互动题
     *
     * @param httpInterface 回调
     *  @param testPaperId 题的id
     */
    public void getInteractAnswerSheetQuestion(HttpInterface httpInterface, String testPaperId) {


        // Only testPaperId is sent, as a single map entry through postParam.
        HashMap<String, String> map = new HashMap<>();
        map.put("testPaperId", testPaperId);
        postParam("http://edu-service.example/mic_cloud_wechat/api/interactiveQuestions/getInteractiveQuestions", map, httpInterface);
    }


    /**
     * 密码修改
     * @param oldPwd        原始密码
     * @param newPwd        新密码
     * @param httpInterface 回调
     */
    public void getModifyPassword(String oldPwd, String newPwd, final HttpInterface httpInterface) {
        // The four-argument constructor takes the session uid, the session user id, and the old
        // and new passwords in that order. Both passwords are sent as given, with none of the
        // MD5Utils processing that login applies.
        String uId = SharePreferenceUtil.getUid();
        String userUid = SharePreferenceUtil.getUserId();
        PostParams postParams = new PostParams(uId, userUid, oldPwd, newPwd);
        String body = new Gson().toJson(postParams);
        postBody("http://edu-service.example/mic_cloud_wechat/api/personal/modifyPassword/", body, httpInterface);

    }

    /**
     * 班级排名
     *
     * @param httpInterface 回调
     */
    public void getClassLevelRankingList(final HttpInterface httpInterface) {


        // Sends class, school and student number. getSchoolLevelRankingList calls the same
        // getLevelRankInfo endpoint without classId, and on the client side that missing key is
        // the only thing that separates the two rankings.
        String classId = SharePreferenceUtil.getClassId();
        String schoolId = SharePreferenceUtil.getSchoolId();
        String studentNo = SharePreferenceUtil.getStudentNo();

        PostParams postParams = new PostParams();
        postParams.setClassId(classId);
        postParams.setSchoolId(schoolId);
        postParams.setStudentNo(studentNo);
        String boby = new Gson().toJson(postParams);
        postBody("http://edu-service.example/mic_cloud_wechat/api/personal/getLevelRankInfo", boby, httpInterface);

    }

    /**
     * 校内排名
     *
     * @param httpInterface 回调
     */
    public void getSchoolLevelRankingList(final HttpInterface httpInterface) {
        // No class id is set, unlike getClassLevelRankingList. The body therefore has only school
        // and student number, even though both methods call the same endpoint.
        String schoolId = SharePreferenceUtil.getSchoolId();

        PostParams postParams = new PostParams();
        postParams.setStudentNo(SharePreferenceUtil.getStudentNo());
        postParams.setSchoolId(schoolId);

        String boby = new Gson().toJson(postParams);
        postBody("http://edu-service.example/mic_cloud_wechat/api/personal/getLevelRankInfo", boby, httpInterface);
    }

    /**
     * 获取科目列表
     * homeworkI/getSubjectList
     *
     * @param iconBusinessType 业务类型
     * @param httpInterface    请求回调
     */
    public void getSubjectlistBySid(HttpInterface httpInterface, String iconBusinessType) {
        // iconType is fixed at 0, and only iconBusinessType changes from caller to caller. The
        // body is logged at debug level before sending.
        PostParams postParams = new PostParams();
        postParams.setStudentNo(SharePreferenceUtil.getStudentNo());

        postParams.setIconType(0);
        postParams.setIconBusinessType(iconBusinessType);
        String body = new Gson().toJson(postParams);
        Log.d("HttpImpl根据学生id获取科目列表", body);
        postBody("http://edu-service.example/mic_cloud_wechat/api/homeworkI/getSubjectList", body, httpInterface);
    }

    /**
     * Same request as the two-argument overload plus an optional exam filter. examId is set only
     * when StringUtil.isNotEmpty(examId, true) accepts it, and otherwise the field keeps the
     * PostParams default.
     */
    public void getSubjectlistBySid(HttpInterface httpInterface, String iconBusinessType, String examId) {
        PostParams postParams = new PostParams();
        postParams.setStudentNo(SharePreferenceUtil.getStudentNo());

        if (StringUtil.isNotEmpty(examId, true)) {
            postParams.setExamId(examId);
        }

        postParams.setIconType(0);
        postParams.setIconBusinessType(iconBusinessType);

        String body = new Gson().toJson(postParams);
        postBody("http://edu-service.example/mic_cloud_wechat/api/homeworkI/getSubjectList", body, httpInterface);
    }

    /**
     * errorbook/getSubjectInfo
     * 获取考试对应的科目列表
     *
     * @param httpInterface 回调
     * @param examId        考试id
     */
    public void getSubjectListByExamId(HttpInterface httpInterface, String examId) {
        // The student number goes under xsxjh, the key the errorbook endpoints expect, instead of
        // studentNo.
        PostParams postParams = new PostParams();
        postParams.setExamId(examId);
        postParams.setXsxjh(SharePreferenceUtil.getStudentNo());

        String body = new Gson().toJson(postParams);
        postBody("http://edu-service.example/mic_cloud_wechat/api/errorbook/getSubjectInfo", body, httpInterface);
    }


    /**
     * 获取笔记本列表
     *
     * @param httpInterface
     * @param subjectId
     */
    public void getNoteList(HttpInterface httpInterface, int subjectId) {
        // The subject comes from the caller, while school and student number come from the
        // session.
        PostParams postParams = new PostParams();
        postParams.setSubjectId(subjectId);
        postParams.setSchoolId(SharePreferenceUtil.getSchoolId());
        postParams.setStudentNo(SharePreferenceUtil.getStudentNo());

        String body = new Gson().toJson(postParams);
        postBody("http://edu-service.example/mic_cloud_wechat/api/classNote/getClassNoteList", body, httpInterface);
    }


    /**
     * 获取作业备注
     * /api/correct/getHomeworkRemark
     *
     * @param httpInterface
     */
    public void getHomeworkRemark(String homeworkId, String studentId, HttpInterface httpInterface) {

        // Built with org.json instead of Gson. If put throws, the stack trace is printed and the
        // request still goes out with whatever keys were added. A null homeworkId or studentId
        // simply leaves that key out, because JSONObject.put with a null value removes the
        // mapping.
        JSONObject paramJson = new JSONObject();
        try {
            paramJson.put("homeworkId", homeworkId);
            paramJson.put("studentId", studentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        postBody("http://edu-service.example/mic_cloud_wechat/api/correct/getHomeworkRemark", paramJson.toString(), httpInterface);
    }

    /**
     * 批阅作业-成绩
     *
     * @param httpInterface 获取作业成绩信息
     */
    public void getHomeworkStudentScore(String homeworkId, String studentId, HttpInterface httpInterface) {
        // Sends only homework and student id. getReportDetailScore posts the same two keys to this
        // same endpoint through org.json.
        PostParams postParams = new PostParams();
        postParams.setHomeworkId(homeworkId);
        postParams.setStudentId(studentId);

        String body = new Gson().toJson(postParams);
        Log.e("123123", body.toString());
        postBody("http://edu-service.example/mic_cloud_wechat/api/correct/getHomeworkStudentScore", body, httpInterface);
    }


    /**
     * 获取作业班级排名分数
     * api/correct/getHomeworkClassRank
     *
     * @param httpInterface
     * @param subjectId
     * @param studentId
     * @param homeworkId
     */
    public void getHomeworkClassRank(HttpInterface httpInterface, int subjectId, String studentId, String homeworkId) {
        // classId is taken from the session, while studentId and homeworkId come from the caller.
        // getReportDetailRankChart sends the same four keys to the same endpoint.
        PostParams postParams = new PostParams();
        postParams.setClassId(SharePreferenceUtil.getClassId());
        postParams.setStudentId(studentId);
        postParams.setSubjectId(subjectId);
        postParams.setHomeworkId(homeworkId);

        String body = new Gson().toJson(postParams);
        postBody("http://edu-service.example/mic_cloud_wechat/api/correct/getHomeworkClassRank", body, httpInterface);
    }

    /**
     * 获取试题详情
     * /api/correct/getItemAnswerDetail
     *
     * @param homeworkId
     * @param homeworktype
     * @param httpInterface
     */
    public void getItemAnswerDetail(String homeworkId, int homeworktype, HttpInterface httpInterface) {
        // The caller chooses homeworktype here, whereas getAnswerSheet fixes it at 1. The role is
        // always read from the session.
        PostParams postParams = new PostParams();
        postParams.setHomeworkId(homeworkId);
        postParams.setHomeworktype(homeworktype);
        postParams.setRole(SharePreferenceUtil.getRole());

        String body = new Gson().toJson(postParams);
        postBody("http://edu-service.example/mic_cloud_wechat/api/correct/getItemAnswerDetail", body, httpInterface);
    }


    /**
     * 批阅作业-答案
     *
     * @param httpInterface 获取作业详情
     */
    public void getHomeworkDetail(HttpInterface httpInterface, String homeworkId, String studentNo) {
        // The studentNo argument is written into the studentId field, and the role comes from the
        // session. getQuestionStudentAnswer sends the same keys to this endpoint.
        PostParams postParams = new PostParams();
        postParams.setHomeworkId(homeworkId);
        postParams.setStudentId(studentNo);
        postParams.setRole(SharePreferenceUtil.getRole());

        String body = new Gson().toJson(postParams);
        postBody("http://edu-service.example/mic_cloud_wechat/api/correct/getHomeworkDetail", body, httpInterface);
    }


    /**
     * 保存笔记
     *
     * @param httpCallback
     * @param files
     * @param map
     */
    public void saveNote(HttpCallback httpCallback, List<File> files, Map<String, String> map) {
        // Each picture is first copied into FileUtil.getNoteFilesPath(), and the copies are
        // uploaded instead of the originals. Each name is the current millisecond plus the number
        // of files copied so far, so two copies made in the same millisecond still differ, e.g.
        // <ms>_0.png and <ms>_1.png. Every copy gets a .png name whatever the source type. A null
        // or empty list skips copying and is passed on unchanged.
        if (files != null && files.size() > 0) {
            List<File> copy_files = new ArrayList<>();
            for (File f : files) {
                File file = new File(FileUtil.getNoteFilesPath() + File.separator + System.currentTimeMillis() + "_" + copy_files.size() + ".png");
                FileUtil.copyFile(f.getAbsolutePath(), file.getAbsolutePath());
                copy_files.add(file);
            }

            // Only the local variable is pointed at the copies. The caller's list object is not
            // modified, and the copied files stay on disk after the upload.
            files = copy_files;
        }

        // All pictures go under the single field name fileContentList, with map supplying the
        // other fields. httpCallback receives the raw OkHttpUtils events, with no HttpInterface
        // translation in between.
        OkHttpUtils.postAsynFiles("http://edu-service.example/mic_cloud_wechat/api/classNote/saveNoteInfo", "fileContentList", files, map, httpCallback);
    }

    /**
     * 编辑保存笔记
     *
     * @param httpCallback
     * @param files
     * @param map
     */
    public void updateNote(HttpCallback httpCallback, List<File> files, Map<String, String> map) {
        // Same copy-then-upload steps as saveNote, with the same timestamp-plus-count naming to
        // keep names apart. Only the endpoint changes, to updateNoteInfo instead of saveNoteInfo.
        if (files != null && files.size() > 0) {
            List<File> copy_files = new ArrayList<>();
            for (File f : files) {
                File file = new File(FileUtil.getNoteFilesPath() + File.separator + System.currentTimeMillis() + "_" + copy_files.size() + ".png");
                FileUtil.copyFile(f.getAbsolutePath(), file.getAbsolutePath());
                copy_files.add(file);
            }

            files = copy_files;
        }

        OkHttpUtils.postAsynFiles("http://edu-service.example/mic_cloud_wechat/api/classNote/updateNoteInfo", "fileContentList", files, map, httpCallback);
    }

    /**
     * 作业点评<p>
     *
     * @param httpInterface 作业点评
     */
    public void getHomeworkComment(HttpInterface httpInterface, int subjectId) {
        // subjectId is set only when it is positive, so both 0 and negative values leave it at the
        // PostParams default. getDiaryHomework uses >= 0 instead and so sends 0.
        PostParams postParams = new PostParams();
        postParams.setStudentNo(SharePreferenceUtil.getStudentNo());
        if (subjectId > 0) {
            postParams.setSubjectId(subjectId);
        }
        String body = new Gson().toJson(postParams);
        postBody("http://edu-service.example/mic_cloud_wechat/api/homeworkI/getHomeworkAssess", body, httpInterface);
    }


    /**
     * 作业提交
     *
     * @param httpCallback httpCallback
     * @param files        files
     * @param map          参数
     */
    public void commitAnswerSheetHomework(HttpCallback httpCallback, List<File> files, Map<String, String> map) {
        // Same endpoint and field name as commithomework, but dispatched through
        // OkHttpUtils.postFiles rather than postAsynFiles.
        OkHttpUtils.postFiles("http://edu-service.example/mic_cloud_wechat/api/homeworkI/commitHomework",
                "commitAnswerPicList", files, map, httpCallback);
    }

    /**
     * 同步练习
     * 保存答案
     *
     * @param httpCallback
     * @param files
     * @param map
     */
    public void commitSyncPracticeAnswers(HttpCallback httpCallback, List<File> files, Map<String, String> map) {
        // Answer pictures go under saveAnswerPicList through OkHttpUtils.postFiles. The map
        // carries the answer data, and nothing is copied first.
        OkHttpUtils.postFiles("http://edu-service.example/mic_cloud_wechat/api/synchronousExercise/insertSynchronousExerciseAnswers",
                "saveAnswerPicList", files, map, httpCallback);
    }

    /**
     * 单点突破
     * 提交答案
     *
     * @param httpCallback
     * @param file1
     * @param file2
     * @param map
     */
    public void commitPractice(HttpCallback httpCallback, List<File> file1, List<File> file2, Map<String, String> map) {
        // Two separate picture lists travel under two field names, saveAnswerPic1 and
        // saveAnswerPic2, so each list has to be passed in its own position.
        OkHttpUtils.postTwoFile("http://edu-service.example/mic_cloud_wechat/api/singleBreakthrough/insertSpbtExercisesAnswers",
                "saveAnswerPic1", file1, "saveAnswerPic2", file2, map, httpCallback);
    }

    /**
     * 互动题提交
     *
     * @param httpCallback httpCallback
     * @param files        files
     * @param map          参数
     */
    public void commitInteracetAnswerSheetHomework(HttpCallback httpCallback, List<File> files, Map<String, String> map) {
        // Pictures go under testAnswerPicture. Unlike saveNote, the caller's files are uploaded
        // directly with no local copies.
        OkHttpUtils.postAsynFiles("http://edu-service.example/mic_cloud_wechat/api/interactiveQuestions/commitInteractionAnswer", "testAnswerPicture", files, map, httpCallback);
    }

    /**
     * 获取知识点接口：getTopKnowledgeInfo
     *
     * @param httpInterface 回调
     */
    public void getKnowledgeList(HttpInterface httpInterface, int subjectId) {
        // Student number under xsxjh together with the subject is the whole body.
        PostParams postParams = new PostParams();
        postParams.setXsxjh(SharePreferenceUtil.getStudentNo());
        postParams.setSubjectId(subjectId);

        String body = new Gson().toJson(postParams);
        postBody("http://edu-service.example/mic_cloud_wechat/api/selfDetection/getTopKnowledgeInfo", body, httpInterface);
    }

    /**
     * 获取自我检测信息
     *
     * @param knowledgeListParams 知识点列表
     * @param httpInterface       回调
     * @param subjectId           科目id
     */
    public void getSelfDetectionInfo(ArrayList<KnowledgeListBean> knowledgeListParams, HttpInterface httpInterface, int subjectId) {
        // behavior is fixed at "selfTest". The knowledge list becomes a nested JSON array next to
        // the session student, class, school and uid, and the body is logged before sending.
        PostParams postParams = new PostParams();

        postParams.setSubjectId(subjectId);
        postParams.setKnowledgeList(knowledgeListParams);
        postParams.setStudentNo(SharePreferenceUtil.getStudentNo());
        postParams.setClassId(SharePreferenceUtil.getClassId());
        postParams.setSchoolId(SharePreferenceUtil.getSchoolId());
        postParams.setBehavior("selfTest");
        postParams.setUid(SharePreferenceUtil.getUid());

        String body = new Gson().toJson(postParams);
        Log.e("自我检测", body);
        postBody("http://edu-service.example/mic_cloud_wechat/api/selfDetection/getSelfDetectionInfo", body, httpInterface);
    }

    /**
     * 环信学生列表<p>
     *
     * @param httpInterface 回调
     */
    public void getStudentlist(HttpInterface httpInterface) {
        // Only the session class id is sent, as a map through postParam.
        HashMap<String, String> map = new HashMap<>();
        map.put("classId", SharePreferenceUtil.getClassId());
        postParam("http://edu-service.example/mic_cloud_wechat/api/huanxin/studentClient", map, httpInterface);
    }

    /**
     * 根据wifi ssid获取屏幕共享房间id
     *
     * @param httpInterface
     * @param wifissid
     */
    public void getRoomIdByWifissid(HttpInterface httpInterface, String wifissid) {
        // The SSID string is the only field and is sent as given. The body is also logged at info
        // level.
        PostParams postParams = new PostParams();
        postParams.setWifissid(wifissid);
        String body = new Gson().toJson(postParams);

        Log.i("======", "getRoomIdByWifissid: " + body.toString());

        postBody("http://edu-service.example/mic_cloud_wechat/api/screenResourceInfo/getRoomIdByWifissid", body, httpInterface);
    }

    /**
     * 提交作业
     *
     * @param files        文件列表
     * @param map          文件参数
     * @param httpCallback
     */
    public void commithomework(List<File> files, Map<String, String> map, HttpCallback httpCallback) {
        // Multiple pictures go under commitAnswerPicList through postAsynFiles, and the map
        // supplies the remaining fields. commitAnswerSheetHomework targets the same endpoint
        // through postFiles.
        OkHttpUtils.postAsynFiles("http://edu-service.example/mic_cloud_wechat/api/homeworkI/commitHomework",
                "commitAnswerPicList", files, map, httpCallback);
    }

    /**
     * 获取自定义知识点
     *
     * @param subjectId    科目
     * @param httpCallback httpCallback
     */
    public static void getKnowledge(int subjectId, HttpCallback httpCallback) {
        // Static, so it can be called without an instance. It skips postBody and hands
        // httpCallback straight to OkHttpUtils.postAync, so the caller implements HttpCallback
        // instead of HttpInterface.
        PostParams postParam = new PostParams();
        postParam.setSubjectId(subjectId);
        postParam.setSchoolId(SharePreferenceUtil.getSchoolId());
        String body = new Gson().toJson(postParam);
        OkHttpUtils.postAync("http://edu-service.example/mic_cloud_wechat/api/questionsManagement/getKnowledge", body, httpCallback);
    }


    /**
     * 设置访问统计
     *
     * @param where
     * @param httpInterface
     */
    public void setAccessTimes(int where, int time, HttpInterface httpInterface) {

        // Each counter that is set carries the value 1, recording one visit. The student number is
        // always present.
        PostParams postParams = new PostParams();
        postParams.setStudentNo(SharePreferenceUtil.getStudentNo());

        // where selects the counters. 0 sets microcourseRepositoryTimer, 1
        // coursewareRepositoryTimer, 2 microcourseTimer plus totalTime, 3 coursewareTimer, 4
        // collectionCoursewareTimer, 5 collectionMicrocourseTimer, and 6 microcourseTimer,
        // errorVideoTimer and totalTime. time is used only for 2 and 6, so setAccessTimes(3, 120,
        // cb) drops the 120. Any other where sends just the student number.
        switch (where) {
            case 0:
                postParams.setMicrocourseRepositoryTimer(1);
                break;
            case 1:
                postParams.setCoursewareRepositoryTimer(1);
                break;
            case 2:
                postParams.setMicrocourseTimer(1);
                postParams.setTotalTime(time);
                break;
            case 3:
                postParams.setCoursewareTimer(1);
                break;
            case 4:
                postParams.setCollectionCoursewareTimer(1);
                break;
            case 5:
                postParams.setCollectionMicrocourseTimer(1);
                break;
            case 6:
                postParams.setMicrocourseTimer(1);
                postParams.setErrorVideoTimer(1);
                postParams.setTotalTime(time);
                break;

        }
        String body = new Gson().toJson(postParams);
        Log.e("HttpImpl", body.toString());
        postBody("http://edu-service.example/mic_cloud_wechat/api/learningStatistics/setAccessTimer", body, httpInterface);
    }

    /**
     * 练习统计 setAccessTimer
     *
     * @param callback
     * @param type              统计类型（8 - 13）
     * @param exerciseTotalTime 答题的总时长
     */
    public void setAccessTimer(HttpInterface callback, int type, String exerciseTotalTime) {

        // AccessTimerBean holds its counters as strings, so each flag is "1" rather than the int 1
        // used by setAccessTimes, and it posts to a different statistics endpoint.
        AccessTimerBean postParams = new AccessTimerBean();
        postParams.setStudentNo(SharePreferenceUtil.getStudentNo());

        // Only EXERCISE_TOTAL_TIME, PARENT_WRONG_TIMER and PARENT_EXPAND_TIMER attach
        // exerciseTotalTime. For the other types the argument is ignored, and a type that matches
        // no case sends only the student number.
        switch (type) {
            case Constants.WRONG_QUESTION_TIMER:
                postParams.setWrongQuestionTimer("1");
                break;
            case Constants.WRONG_QUESTION_EXERCISE_TIMER:
                postParams.setWrongQuestionExerciseTimer("1");
                break;
            case Constants.EXERCISE_TOTAL_TIME:
                postParams.setExerciseTotalTime(exerciseTotalTime);
                break;
            case Constants.SELF_TEST_TIME:
                postParams.setSelfDetectionTimer("1");
                break;
            case Constants.PARENT_WRONG_TIMER:
                postParams.setParentWrongTimer("1");
                postParams.setExerciseTotalTime(exerciseTotalTime);
                break;
            case Constants.PARENT_EXPAND_TIMER:
                postParams.setParentExpandTimer("1");
                postParams.setExerciseTotalTime(exerciseTotalTime);
                break;
        }

        String body = new Gson().toJson(postParams);
        postBody("http://edu-service.example/mic_cloud_wechat/api/exerciseStatistics/setAccessTimer", body, callback);
    }

    /**
     * 用于统计 答题时长 (单位-秒)<br/>
     *
     * @param allTime 毫秒
     */
    public void sendAnswerAllTime(long allTime) {
        // Milliseconds are converted to whole seconds by integer division before sending. 65,432
        // ms becomes "65", and anything under 1,000 ms becomes "0". The call goes through a fresh
        // HttpImpl as EXERCISE_TOTAL_TIME; success is only logged and failures are dropped.
        new HttpImpl().setAccessTimer(new HttpInterface() {
            @Override
            public void success(String response) {
                Log.d("setAccessTimer", "" + response);
            }

            @Override
            public void fail(String message) {

            }

            @Override
            public void netError() {

            }
        }, Constants.EXERCISE_TOTAL_TIME, String.valueOf(allTime / 1000));
    }


    /**
     * 获取未完成的作业数量
     *
     * @param callback
     */
    public void getNotDoHomeworkCount(HttpInterface callback, int useDis) {
        // studentNo is filled from SharePreferenceUtil.getStudentTeacherId(), whereas the String
        // overload further down uses getStudentNo(). useDis is sent as an int here.
        PostParams postParams = new PostParams();
        postParams.setStudentNo(SharePreferenceUtil.getStudentTeacherId());
        postParams.setUseDis(useDis);

        String body = new Gson().toJson(postParams);

        postBody("http://edu-service.example/mic_cloud_wechat/api/answerTheSituation/getNotDoHomeworkCount", body, callback);
    }


    /**
     * 记录资源访问
     *
     * @param callback
     */

    public void insertResourceAccess(int resourceType, String resourceId, HttpInterface callback) {
        // Uses ResPostParams. resourceType is passed through as an int, and the session uid fills
        // both creator and updater next to student number and school.
        ResPostParams postParams = new ResPostParams();
        postParams.setResourceType(resourceType);
        postParams.setResourceId(resourceId);
        postParams.setCreateUser(SharePreferenceUtil.getUid());
        postParams.setStudentNo(SharePreferenceUtil.getStudentNo());
        postParams.setSchoolId(SharePreferenceUtil.getSchoolId());
        postParams.setUpdateUser(SharePreferenceUtil.getUid());
        String body = new Gson().toJson(postParams);
        postBody("http://edu-service.example/mic_cloud_wechat/api/resourcesPool/insertResourceAccess", body, callback);
    }


    /**
     * 获取课件未读取数量
     *
     * @param callback
     */

    public void selectNoReadCourseNum(HttpInterface callback) {
        // The session uid as createUser plus the class id make up the body. selectNoReadMicroNum
        // sends the same two fields to the micro-course counter.
        PostParams postParams = new PostParams();
        postParams.setCreateUser(SharePreferenceUtil.getUid());
        postParams.setClassId(SharePreferenceUtil.getClassId());

        String body = new Gson().toJson(postParams);

        postBody("http://edu-service.example/mic_cloud_wechat/api/spaceResource/selectNoReadCourseNum", body, callback);
    }


    /**
     * 获取微课未读取数量
     *
     * @param callback
     */

    public void selectNoReadMicroNum(HttpInterface callback) {
        // Identical body to selectNoReadCourseNum, posted to the micro-course unread counter
        // instead.
        PostParams postParams = new PostParams();
        postParams.setCreateUser(SharePreferenceUtil.getUid());
        postParams.setClassId(SharePreferenceUtil.getClassId());

        String body = new Gson().toJson(postParams);

        postBody("http://edu-service.example/mic_cloud_wechat/api/spaceResource/selectNoReadMicroNum", body, callback);
    }

    /**
     * 模糊查询知识点
     * questionsManagement/getLikeKnowledge
     *
     * @param subjectId         科目
     * @param vagueQueryKeyword 关键字
     * @param httpCallback      httpCallback
     */
    public static void getLikeKnowledge(int subjectId, String vagueQueryKeyword, HttpCallback httpCallback) {
        // Static like getKnowledge and adds the search keyword. httpCallback receives the
        // OkHttpUtils events directly.
        PostParams postParam = new PostParams();
        postParam.setSubjectId(subjectId);
        postParam.setVagueQueryKeyword(vagueQueryKeyword);
        postParam.setSchoolId(SharePreferenceUtil.getSchoolId());
        String body = new Gson().toJson(postParam);
        OkHttpUtils.postAync("http://edu-service.example/mic_cloud_wechat/api/questionsManagement/getLikeKnowledge", body, httpCallback);
    }

    /**
     * 获取教材信息
     *
     * @param subjectId    科目
     * @param httpCallback httpCallback
     */
    public static void getTextBookInfo(int subjectId, HttpCallback httpCallback) {
        // The role comes from SharePreferenceUtil.getRool(), a different accessor from the
        // getRole() used by the homework and answer methods.
        PostParams postParam = new PostParams();
        postParam.setRole(SharePreferenceUtil.getRool());
        postParam.setSubjectId(subjectId);
        postParam.setSchoolId(SharePreferenceUtil.getSchoolId());
        String body = new Gson().toJson(postParam);
        OkHttpUtils.postAync("http://edu-service.example/mic_cloud_wechat/api/questionsManagement/getTextBookInfo", body, httpCallback);
    }

    /**
     * 例题库
     *
     * @param subjectId
     * @param httpCallback
     */
    public static void getSupplementary(int subjectId, HttpCallback httpCallback) {
        // Subject and session school are the whole body, and the reply goes straight to
        // httpCallback.
        PostParams postParam = new PostParams();
        postParam.setSubjectId(subjectId);
        postParam.setSchoolId(SharePreferenceUtil.getSchoolId());
        String body = new Gson().toJson(postParam);
        OkHttpUtils.postAync("http://edu-service.example/mic_cloud_wechat/api/questionsManagement/getSupplementary", body, httpCallback);
    }

    /**
     * 例题外层
     *
     * @param id
     * @param httpCallback
     */
    public static void getSupplementaryVolume(String id, HttpCallback httpCallback) {
        // Prefixing with "" turns a null id into the text "null" instead of leaving the field
        // null. Gson would omit a null, but here it sends the string "null".
        PostParams postParam = new PostParams();
        postParam.setId("" + id);
        String body = new Gson().toJson(postParam);
        OkHttpUtils.postAync("http://edu-service.example/mic_cloud_wechat/api/questionsManagement/getSupplementaryVolume", body, httpCallback);
    }

    /**
     * 模糊查询例题信息
     *
     * @param supplementaryVolumeId
     * @param vagueQueryKeyword
     * @param httpCallback
     */
    public static void getLikeSupplementaryInfo(String supplementaryVolumeId, String vagueQueryKeyword, HttpCallback httpCallback) {
        // org.json body. A caught JSONException is only printed, and the request still goes out
        // with the keys added so far.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("supplementaryVolumeId", supplementaryVolumeId);
            jsonObj.put("vagueQueryKeyword", vagueQueryKeyword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String body = jsonObj.toString();
        OkHttpUtils.postAync("http://edu-service.example/mic_cloud_wechat/api/questionsManagement/getLikeSupplementaryInfo", body, httpCallback);
    }

    /**
     * 模糊查询教科书章节接口
     *
     * @param bookId
     * @param vagueQueryKeyword
     * @param httpCallback
     */
    public static void selectLikeTextBookNode(String bookId, String vagueQueryKeyword, HttpCallback httpCallback) {
        // Book id and keyword only, built with org.json and posted statically to the textbook-node
        // search.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("bookId", bookId);
            jsonObj.put("vagueQueryKeyword", vagueQueryKeyword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String body = jsonObj.toString();
        OkHttpUtils.postAync("http://edu-service.example/mic_cloud_wechat/api/schoolSpaceCoursewareController/selectLikeTextBookNode", body, httpCallback);
    }

    /**
     * 查询教科书章节接口
     *
     * @param bookId
     * @param httpCallback
     */
    public static void selectTextBookNode(String bookId, HttpCallback httpCallback) {
        // Same as selectLikeTextBookNode without the keyword. A null bookId removes the key, so
        // the body would be an empty object.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("bookId", bookId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String body = jsonObj.toString();
        OkHttpUtils.postAync("http://edu-service.example/mic_cloud_wechat/api/schoolSpaceCoursewareController/selectTextBookNode", body, httpCallback);
    }

    /**
     * 获取例题内层信息
     *
     * @param supplementaryVolumeId
     * @param httpCallback
     */
    public static void getSupplementaryInfo(String supplementaryVolumeId, HttpCallback httpCallback) {
        // The supplementary volume id is the only key. The reply goes straight to httpCallback.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("supplementaryVolumeId", supplementaryVolumeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String body = jsonObj.toString();
        OkHttpUtils.postAync("http://edu-service.example/mic_cloud_wechat/api/questionsManagement/getSupplementaryInfo", body, httpCallback);
    }

    /**
     * getSeriousLevel
     *
     * @param seriousLevelFlag 严重程度标记
     */
    public static void getSeriousLevel(String seriousLevelFlag, HttpCallback httpCallback) {
        // seriousLevelFlag is the only key and is sent as the caller's string.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("seriousLevelFlag", seriousLevelFlag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String body = jsonObj.toString();
        OkHttpUtils.postAync("http://edu-service.example/mic_cloud_wechat/api/errorbook/getSeriousLevel", body, httpCallback);
    }

    /**
     * 获取屏幕共享信息
     *
     * @param roomId
     * @param httpCallback
     */
    public static void getScreenRecordInfo(String roomId, HttpCallback httpCallback) {
        // roomId is the only key, so this call needs the id of an existing screen-sharing room.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("roomId", roomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String body = jsonObj.toString();
        OkHttpUtils.postAync("http://edu-service.example/mic_cloud_wechat/api/screenResourceInfo/getScreenRecordInfo", body, httpCallback);
    }

    /**
     * 获取知识点视频的新接口
     *
     * @param httpCallback
     * @param subjectId
     * @param knowledgeIdList
     */
    public void getKonwledgeVideoPathNew(HttpCallback httpCallback, String subjectId, List<String> knowledgeIdList) {
        // The id list is wrapped in a JSONArray so it serializes as a JSON array under
        // knowledgeIdList. subjectId is put as a String here, so it appears quoted rather than as
        // a number.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("knowledgeIdList", new JSONArray(knowledgeIdList));
            jsonObj.put("subjectId", subjectId);
            jsonObj.put("schoolId", SharePreferenceUtil.getSchoolId());
            jsonObj.put("uid", SharePreferenceUtil.getUid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String body = jsonObj.toString();
        Log.e("getKonwledgeVideoPath", body);
        OkHttpUtils.postAync("http://edu-service.example/mic_cloud_wechat/api/errorbook/getKonwledgeVideoPathNew", body, httpCallback);

    }

    /**
     * 保存学生自创错题
     * saveCreatedErrorQuestion
     *
     * @param pictrueList
     * @param map
     * @param httpCallback
     */
    public static void saveCreatedErrorQuestion(List<File> pictrueList, Map<String, String> map, HttpCallback httpCallback) {
        // Static upload of the pictures under the field name pictrueList, spelled as it stands,
        // with map as the other fields.
        OkHttpUtils.postAsynFiles("http://edu-service.example/mic_cloud_wechat/api/errorbook/saveCreatedErrorQuestion", "pictrueList", pictrueList, map, httpCallback);
    }

    /**
     * 编辑自创题
     * updateErrorSelfCreation
     *
     * @param fileContentList
     * @param map
     * @param httpCallback
     */
    public static void updateErrorSelfCreation(List<File> fileContentList, Map<String, String> map, HttpCallback httpCallback) {
        // Uses fileContentList, the same field name as the note uploads, but the files are not
        // copied first.
        OkHttpUtils.postAsynFiles("http://edu-service.example/mic_cloud_wechat/api/errorbook/updateErrorSelfCreation", "fileContentList", fileContentList, map, httpCallback);
    }

    /**
     * 删除自创题
     * deleteCreatedErrorQuestion
     *
     * @param selfCreationId
     * @param httpInterface
     */
    public void deleteCreatedErrorQuestion(String selfCreationId, HttpInterface httpInterface) {
        // The self-created question id is the only key. If it is null the key is removed and an
        // empty object is posted.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("selfCreationId", selfCreationId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postBody("http://edu-service.example/mic_cloud_wechat/api/errorbook/deleteCreatedErrorQuestion", jsonObj.toString(), httpInterface);
    }

    /**
     * 获取小测验报告列表
     * getLittleTestReportList
     *
     * @param httpInterface
     * @param studentNo
     * @param subjectId
     * @param start
     * @param end
     * @param pageNum
     */
    public void getInteractivePracticeList(HttpInterface httpInterface, String studentNo, int subjectId, String start, String end, int pageNum) {
        // studentNo comes from the caller instead of the session. start and end go under startTime
        // and endTime, and the page size is fixed at 10.
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("studentNo", studentNo);
            jsonObj.put("subjectId", subjectId);
            jsonObj.put("startTime", start);
            jsonObj.put("endTime", end);
            JSONObject page = new JSONObject();
            page.put("pageNum", pageNum);
            page.put("pageSize", 10);
            jsonObj.put("pageQuery", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("param:", "http://edu-service.example/mic_cloud_wechat/api/testReport/getLittleTestReportList");
        Log.e("param:", jsonObj.toString());
        postBody("http://edu-service.example/mic_cloud_wechat/api/testReport/getLittleTestReportList", jsonObj.toString(), httpInterface);
    }

    /**
     * 测验报告->小测验->测验题目标题
     * getTestReportQue
     *
     * @param httpInterface
     * @param id
     */
    public void getPracticeDetailTitleUrl(HttpInterface httpInterface, String id) {
        // Only the report id is sent. The URL and the body are both logged at error level first.
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("param:", "http://edu-service.example/mic_cloud_wechat/api/testReport/getTestReportQue");
        Log.e("param:", jsonObj.toString());
        postBody("http://edu-service.example/mic_cloud_wechat/api/testReport/getTestReportQue", jsonObj.toString(), httpInterface);
    }

    /**
     * 根据学生id返回班级测验报告
     * getTestReportList
     *
     * @param httpInterface
     * @param subjectId
     * @param startTime
     * @param endTime
     * @param pageNum
     * @param useDis
     */
    public void getClassReportList(HttpInterface httpInterface, int subjectId, String startTime, String endTime, int pageNum, int useDis) {
        // Session student and school are combined with the caller's filters, and testReportType is
        // fixed at 0.
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("studentNo", SharePreferenceUtil.getStudentNo());
            jsonObj.put("schoolId", SharePreferenceUtil.getSchoolId());
            jsonObj.put("subjectId", subjectId);
            jsonObj.put("startTime", startTime);
            jsonObj.put("endTime", endTime);
            jsonObj.put("useDis", useDis);
            jsonObj.put("testReportType", 0);
            // pageQuery is added only when pageNum is above 0, so passing 0 asks for the list with
            // no paging object at all.
            if (pageNum > 0) {
                JSONObject page = new JSONObject();
                page.put("pageNum", pageNum);
                page.put("pageSize", 10);
                jsonObj.put("pageQuery", page);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("param:", "http://edu-service.example/mic_cloud_wechat/api/testReportWechat/getTestReportList");
        Log.e("param:", jsonObj.toString());

        postBody("http://edu-service.example/mic_cloud_wechat/api/testReportWechat/getTestReportList", jsonObj.toString(), httpInterface);

    }

    /**
     * 测验报告-根据id返回班级测验报告详情
     * getTestReportDetailForStudent
     *
     * @param httpInterface
     * @param id
     * @param studentNo
     */
    public void getPracticeDetailQuestionAnswer(HttpInterface httpInterface, String id, String studentNo) {
        // Report id and the caller's student number are the whole body.
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("id", id);
            jsonObj.put("studentNo", studentNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("param:", "http://edu-service.example/mic_cloud_wechat/api/testReportWechat/getTestReportDetailForStudent");
        Log.e("param:", jsonObj.toString());
        postBody("http://edu-service.example/mic_cloud_wechat/api/testReportWechat/getTestReportDetailForStudent", jsonObj.toString(), httpInterface);

    }

    /**
     * 获取成绩
     * getHomeworkStudentScore
     *
     * @param httpInterface
     * @param studentId
     * @param homeworkId
     */
    public void getReportDetailScore(HttpInterface httpInterface, String studentId, String homeworkId) {
        // Same endpoint and keys as getHomeworkStudentScore, built with org.json instead of Gson.
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("studentId", studentId);
            jsonObj.put("homeworkId", homeworkId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("param:", "http://edu-service.example/mic_cloud_wechat/api/correct/getHomeworkStudentScore");
        Log.e("param:", jsonObj.toString());
        postBody("http://edu-service.example/mic_cloud_wechat/api/correct/getHomeworkStudentScore", jsonObj.toString(), httpInterface);
    }

    /**
     * 获取作业备注
     * getHomeworkRemark
     *
     * @param httpInterface
     * @param studentId
     * @param homeworkId
     */
    public void getReportDetailMark(HttpInterface httpInterface, String studentId, String homeworkId) {
        // Same endpoint and keys as getHomeworkRemark, plus logging of the URL and body.
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("studentId", studentId);
            jsonObj.put("homeworkId", homeworkId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("param:", "http://edu-service.example/mic_cloud_wechat/api/correct/getHomeworkRemark");
        Log.e("param:", jsonObj.toString());
        postBody("http://edu-service.example/mic_cloud_wechat/api/correct/getHomeworkRemark", jsonObj.toString(), httpInterface);
    }

    /**
     * 获取作业班级排名分数
     * getHomeworkClassRank
     *
     * @param httpInterface
     * @param studentId
     * @param subjectId
     * @param homeworkId
     */
    public void getReportDetailRankChart(HttpInterface httpInterface, String studentId, int subjectId, String homeworkId) {
        // Same endpoint as getHomeworkClassRank, with classId taken from the session inside the
        // JSON. The body is not logged.
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("studentId", studentId);
            jsonObj.put("subjectId", subjectId);
            jsonObj.put("classId", SharePreferenceUtil.getClassId());
            jsonObj.put("homeworkId", homeworkId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postBody("http://edu-service.example/mic_cloud_wechat/api/correct/getHomeworkClassRank", jsonObj.toString(), httpInterface);
    }

    /**
     * 获取试题详情
     * getItemAnswerDetail
     *
     * @param httpInterface
     * @param homeworkId
     * @param homeworkType
     */
    public void getQuestionDetail(HttpInterface httpInterface, String homeworkId, int homeworkType) {
        // The key is spelled homeworktype, all lower case, and the role comes from getRole().
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("homeworkId", homeworkId);
            jsonObj.put("homeworktype", homeworkType);
            jsonObj.put("role", SharePreferenceUtil.getRole());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("param:", "http://edu-service.example/mic_cloud_wechat/api/correct/getItemAnswerDetail");
        Log.e("param:", jsonObj.toString());
        postBody("http://edu-service.example/mic_cloud_wechat/api/correct/getItemAnswerDetail", jsonObj.toString(), httpInterface);
    }

    /**
     * 获取作业详情
     * getHomeworkDetail
     *
     * @param httpInterface
     * @param studentId
     * @param homeworkId
     */
    public void getQuestionStudentAnswer(HttpInterface httpInterface, String studentId, String homeworkId) {
        // Same endpoint as getHomeworkDetail, with the role added from the session.
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("studentId", studentId);
            jsonObj.put("homeworkId", homeworkId);
            jsonObj.put("role", SharePreferenceUtil.getRole());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("param:", "http://edu-service.example/mic_cloud_wechat/api/correct/getHomeworkDetail");
        Log.e("param:", jsonObj.toString());
        postBody("http://edu-service.example/mic_cloud_wechat/api/correct/getHomeworkDetail", jsonObj.toString(), httpInterface);
    }

    /**
     * 获取文本版答题报告信息（测验报告）
     * api/testReportWechat/getHomeworkKnowledgeInfo
     *
     * @param httpInterface
     * @param id
     */
    public void getTextReportDetail(HttpInterface httpInterface, String id, String studentNo, int subjectID, String start, String end, int useDis) {
        // Combines the report id with the student, subject, date range and useDis filters in a
        // single object. The subject goes under subjectId.
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("useDis", useDis);
            jsonObj.put("id", id);
            jsonObj.put("studentNo", studentNo);
            jsonObj.put("subjectId", subjectID);
            jsonObj.put("startTime", start);
            jsonObj.put("endTime", end);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("param:", "http://edu-service.example/mic_cloud_wechat/api/testReportWechat/getHomeworkKnowledgeInfo");
        Log.e("param:", jsonObj.toString());
        postBody("http://edu-service.example/mic_cloud_wechat/api/testReportWechat/getHomeworkKnowledgeInfo", jsonObj.toString(), httpInterface);
    }

    /**
     * 学习结果总览 - 获取班级和年级总数
     * api/subjectsReport/getClassAndGradeTotleNum
     *
     * @param httpInterface
     */
    public void getClassAndGradeTotleNum(HttpInterface httpInterface) {
        // Only the session student number is sent. The overloads that take a
        // GetClassAndGradeTotleNumBean post to the same endpoint with a body the caller builds.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("studentNo", SharePreferenceUtil.getStudentNo());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("param:", "http://edu-service.example/mic_cloud_wechat/api/subjectsReport/getClassAndGradeTotleNum");
        Log.e("param:", jsonObj.toString());

        postBody("http://edu-service.example/mic_cloud_wechat/api/subjectsReport/getClassAndGradeTotleNum", jsonObj.toString(), httpInterface);
    }

    /**
     * 获取测验成绩信息
     *
     * @param httpInterface
     * @param subjectId
     */
    public void getForwardBackParsing(HttpInterface httpInterface, int subjectId, int useDis, String startTime, String endTime) {
        // Subject, useDis, date range and session student number form the body. Every key comes
        // from an argument except studentNo.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("subjectId", subjectId);
            jsonObj.put("useDis", useDis);
            jsonObj.put("studentNo", SharePreferenceUtil.getStudentNo());
            jsonObj.put("startTime", startTime);
            jsonObj.put("endTime", endTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("param:", "http://edu-service.example/mic_cloud_wechat/api/testReportWechat/getTestScoreInfo");
        Log.e("param:", jsonObj.toString());
        postBody("http://edu-service.example/mic_cloud_wechat/api/testReportWechat/getTestScoreInfo", jsonObj.toString(), httpInterface);
    }


    /**
     * 与好友同学接口 selectExamHistoryInfo
     *
     * @param httpInterface
     * @param selectExamHistoryInfoBean
     */
    public void selectExamHistoryListInfo(HttpInterface httpInterface, SelectExamHistoryInfoBean selectExamHistoryInfoBean) {
        // Posts the caller's withfriends bean unchanged. selectExamHistoryInfo sends the
        // preniousExam bean of the same simple name to this same endpoint.
        String body = new Gson().toJson(selectExamHistoryInfoBean);
        postBody("http://edu-service.example/mic_cloud_wechat/api/examScoreHistory/selectExamHistoryInfo", body, httpInterface);
    }

    /**
     * 与好友同学 -  selectAllExam
     *
     * @param httpInterface 回调
     * @param applicationStatus
     * @param forwardlySendStatus
     */
    public void getExamList(int applicationStatus, int forwardlySendStatus, HttpInterface httpInterface) {
        // Session values fill class, grade, school and studentNoOne, and the two status arguments
        // are passed straight through.
        String classId = SharePreferenceUtil.getClassId();
        String gradeId = SharePreferenceUtil.getGradeId();
        String schoolId = SharePreferenceUtil.getSchoolId();
        String studentNo = SharePreferenceUtil.getStudentNo();
        PostParams postParams = new PostParams();
        postParams.setApplicationStatus(applicationStatus);
        postParams.setClassId(classId);
        postParams.setForwardlySendStatus(forwardlySendStatus);
        postParams.setGradeId(gradeId);
        postParams.setSchoolId(schoolId);
        postParams.setStudentNoOne(studentNo);

        String body = new Gson().toJson(postParams);
        Log.e("HttpImpl", body.toString());
        postBody("http://edu-service.example/mic_cloud_wechat/api/studyWithFriend/selectAllExam", body, httpInterface);
    }


    /**
     * 提交作业2
     * insertStudentAnswers
     *
     * @param files
     * @param map
     * @param httpCallback
     */
    public void insertStudentAnswers(List<File> files, Map<String, String> map, HttpCallback httpCallback) {
        // Pictures go under saveAnswerPicList. submitParentHW uses this same endpoint and field
        // name.
        OkHttpUtils.postAsynFiles("http://edu-service.example/mic_cloud_wechat/api/saveStudentAnswers/insertStudentAnswers", "saveAnswerPicList", files, map, httpCallback);
    }

    /**
     * 提交互动题后统计互动题用户行为
     * insertInteractionStudentActionStatistic
     *
     * @param stuBehaviour
     * @param httpInterface
     */
    public void insertInteractionStudentActionStatistic(int stuBehaviour, HttpInterface httpInterface) {
        // The endpoint takes a list of student numbers, and this client sends a one-element list
        // holding the logged-in student. stuBehaviour comes from the caller, with school, uid and
        // class from the session.
        InsertInteractionStudentActionStatisticPostparam postparam = new InsertInteractionStudentActionStatisticPostparam();
        List<String> studentNo = new ArrayList<>();
        studentNo.add(SharePreferenceUtil.getStudentNo());
        postparam.setStudentNoLst(studentNo);
        postparam.setStuBehaviour(stuBehaviour);
        postparam.setSchoolId(SharePreferenceUtil.getSchoolId());
        postparam.setUid(SharePreferenceUtil.getUid());
        postparam.setClassId(SharePreferenceUtil.getClassId());
        String body = new Gson().toJson(postparam);
        postBody("http://edu-service.example/mic_cloud_wechat/api/interactiveQuestions/insertInteractionStudentActionStatistic", body, httpInterface);
    }

    /**
     * 试卷推送列表
     * getParentTestAssemblyList
     *
     * @param httpInterface
     * @param paperType
     * @param fromDate
     * @param toDate
     * @param pageNum
     * @param subjectId
     * @param paperStatus
     */
    public void getPaperPushList(HttpInterface httpInterface, int paperType, String fromDate, String toDate, int pageNum, String subjectId, int paperStatus) {
        // subjectId is a String here. Only pageNum is set on the page query, so the page size is
        // whatever PostParamBean.PageQuery defaults to.
        PostParamBean postParamBean = new PostParamBean();
        postParamBean.setStudentNo(SharePreferenceUtil.getStudentNo());
        postParamBean.setPaperType(paperType);
        postParamBean.setFromDate(fromDate);
        postParamBean.setToDate(toDate);
        postParamBean.setPaperStatus(paperStatus);

        PostParamBean.PageQuery pageQuery = new PostParamBean.PageQuery();
        pageQuery.setPageNum(pageNum);
        postParamBean.setSubjectId(subjectId);
        postParamBean.setPageQuery(pageQuery);

        String body = new Gson().toJson(postParamBean);
        postBody("http://edu-service.example/mic_cloud_wechat/api/parentTestAssembly/getParentTestAssemblyList", body, httpInterface);

    }

    /**
     * 获取家长试题的详情<p>
     * getParentTestAssemblyDetail
     *
     * @param httpInterface
     */
    public void getParentTestAssemblyDetail(HttpInterface httpInterface, String parentPaperPushId,String paperId) {

        // The push id and paper id come from the caller, and the session student number is
        // attached.
        ParentGrpParamBean postParamBean = new ParentGrpParamBean();
        postParamBean.setParentPaperPushId(parentPaperPushId);
        postParamBean.setPaperId(paperId);
        postParamBean.setStudentNo(SharePreferenceUtil.getStudentNo());
        String body = new Gson().toJson(postParamBean);
        postBody("http://edu-service.example/mic_cloud_wechat/api/parentTestAssembly/getParentTestAssemblyDetail", body, httpInterface);
    }

    /**
     * 提交家长作业
     * insertStudentAnswers
     *
     * @param files
     * @param map
     * @param httpCallback
     */
    public void submitParentHW(List<File> files, Map<String, String> map, HttpCallback httpCallback) {
        // Same endpoint and field name as insertStudentAnswers, so parent homework answers are
        // stored by the same server call.
        OkHttpUtils.postAsynFiles("http://edu-service.example/mic_cloud_wechat/api/saveStudentAnswers/insertStudentAnswers", "saveAnswerPicList", files, map, httpCallback);
    }


    /**
     * getTestReportList
     * 根据学生id查询学生测验记录（分页）
     *
     * @param httpInterface
     */
    public void getTestReportList(HttpInterface httpInterface, int subject, String startTime, String endTime, String reportName, int pageNum, int pageSize) {

        // useDis and testReportType are both fixed at 0, and the caller picks the page size.
        // getClassReportList posts to this same endpoint with a caller-chosen useDis and a fixed
        // size of 10.
        ReportPostBean reportPostBean = new ReportPostBean();
        reportPostBean.setUseDis(0);
        reportPostBean.setStudentNo(SharePreferenceUtil.getStudentNo());
        reportPostBean.setSubjectId(subject);
        reportPostBean.setStartTime(startTime);
        reportPostBean.setEndTime(endTime);
        reportPostBean.setTestReportType(0);
        reportPostBean.setSchoolId(SharePreferenceUtil.getSchoolId());
        reportPostBean.setReportName(reportName);

        ReportPostBean.PageQuery pageQuery = new ReportPostBean.PageQuery();
        pageQuery.setPageNum(pageNum);
        pageQuery.setPageSize(pageSize);
        reportPostBean.setPageQuery(pageQuery);

        String body = new Gson().toJson(reportPostBean);
        postBody("http://edu-service.example/mic_cloud_wechat/api/testReportWechat/getTestReportList", body, httpInterface);

    }

    /**
     * 获取练一练统计访问时长
     * getExerciseStatistics
     *
     * @param httpInterface
     * @param startTime
     * @param endTime
     */
    public void getExerciseStatistics(HttpInterface httpInterface, String startTime, String endTime) {

        // Session student, class and school plus the caller's date range. getLearnStatistics sends
        // an identical body to its own endpoint.
        LearnAndExercisePostBean learnAndExercisePostBean = new LearnAndExercisePostBean();
        learnAndExercisePostBean.setStudentNo(SharePreferenceUtil.getStudentNo());
        learnAndExercisePostBean.setClassId(SharePreferenceUtil.getClassId());
        learnAndExercisePostBean.setSchoolId(SharePreferenceUtil.getSchoolId());
        learnAndExercisePostBean.setStartTime(startTime);
        learnAndExercisePostBean.setEndTime(endTime);
        String body = new Gson().toJson(learnAndExercisePostBean);
        postBody("http://edu-service.example/mic_cloud_wechat/api/learnAndExercise/getExerciseStatistics", body, httpInterface);

    }

    /**
     * 获取学习统计访问时长
     * getLearnStatistics
     *
     * @param httpInterface
     * @param startTime
     * @param endTime
     */
    public void getLearnStatistics(HttpInterface httpInterface, String startTime, String endTime) {

        // Same body as getExerciseStatistics, posted to the learning statistics endpoint instead.
        LearnAndExercisePostBean learnAndExercisePostBean = new LearnAndExercisePostBean();
        learnAndExercisePostBean.setStudentNo(SharePreferenceUtil.getStudentNo());
        learnAndExercisePostBean.setClassId(SharePreferenceUtil.getClassId());
        learnAndExercisePostBean.setSchoolId(SharePreferenceUtil.getSchoolId());
        learnAndExercisePostBean.setStartTime(startTime);
        learnAndExercisePostBean.setEndTime(endTime);
        String body = new Gson().toJson(learnAndExercisePostBean);
        postBody("http://edu-service.example/mic_cloud_wechat/api/learnAndExercise/getLearnStatistics", body, httpInterface);

    }


    /**
     * 获取考试科目名称
     *
     * @param httpInterface
     * @param getSubjectBean
     */
    public void getSubjectResult(HttpInterface httpInterface, GetSubjectBean getSubjectBean) {

        // Posts the caller's bean unchanged. Nothing from the session is added, so the bean must
        // already hold every field the endpoint needs.
        String body = new Gson().toJson(getSubjectBean);
        postBody("http://edu-service.example/mic_cloud_wechat/api/subjectsReport/getExamSubjectName", body, httpInterface);

    }

    /**
     * 与好友同学接口 selectExamHistoryInfo
     *
     * @param httpInterface
     * @param selectExamHistoryInfoBean
     */
    public void selectExamHistoryInfo(HttpInterface httpInterface, com.example.administrator.studentsclient.bean.preniousExam.SelectExamHistoryInfoBean selectExamHistoryInfoBean) {
        // Same endpoint as selectExamHistoryListInfo, but takes the preniousExam bean of that
        // simple name, written out with its full package to tell it apart from the imported
        // withfriends one.
        String body = new Gson().toJson(selectExamHistoryInfoBean);
        postBody("http://edu-service.example/mic_cloud_wechat/api/examScoreHistory/selectExamHistoryInfo", body, httpInterface);
    }

    /**
     * getAllScoreList
     *
     * @param httpInterface
     * @param getAllScoreListBean
     */
    public void getAllScoreList(HttpInterface httpInterface, GetAllScoreListBean getAllScoreListBean) {
        // Like the other report methods from here on, this serializes the caller's bean and posts
        // it unchanged, without adding session values.
        String body = new Gson().toJson(getAllScoreListBean);
        postBody("http://edu-service.example/mic_cloud_wechat/api/subjectsReport/getAllScoreList", body, httpInterface);

    }

    /**
     * getClassAndGradeTotleNum
     *
     * @param httpInterface
     * @param getClassAndGradeTotleNumBean
     */
    public void getClassAndGradeTotleNum1(HttpInterface httpInterface, GetClassAndGradeTotleNumBean getClassAndGradeTotleNumBean) {
        // Same endpoint and bean type as getClassAndGradeTotleNum(HttpInterface,
        // GetClassAndGradeTotleNumBean); the two differ only in name.
        String body = new Gson().toJson(getClassAndGradeTotleNumBean);
        postBody("http://edu-service.example/mic_cloud_wechat/api/subjectsReport/getClassAndGradeTotleNum", body, httpInterface);

    }

    /**
     * getOneSubjectInfo
     *
     * @param httpInterface
     * @param getOneSubjectInfoBean
     */
    public void getOneSubjectInfo(HttpInterface httpInterface, GetOneSubjectInfoBean getOneSubjectInfoBean) {
        // Single-subject report: the bean is serialized by Gson and posted as is.
        String body = new Gson().toJson(getOneSubjectInfoBean);
        postBody("http://edu-service.example/mic_cloud_wechat/api/subjectsReport/getOneSubjectInfo", body, httpInterface);

    }

    /**
     * getScoreAverage
     *
     * @param httpInterface
     * @param getScoreAverageBean
     */
    public void getScoreAverage(HttpInterface httpInterface, GetScoreAverageBean getScoreAverageBean) {
        // Posts the bean to the subject report average endpoint with no added fields.
        String body = new Gson().toJson(getScoreAverageBean);
        postBody("http://edu-service.example/mic_cloud_wechat/api/subjectsReport/getScoreAverage", body, httpInterface);

    }

    /**
     * getRateValueInfoList
     *
     * @param httpInterface
     * @param getRateValueInfoListBean
     */
    public void getRateValueInfoList(HttpInterface httpInterface, GetRateValueInfoListBean getRateValueInfoListBean) {
        // Rate value list request; fields with null values in the bean are left out by Gson's
        // default settings.
        String body = new Gson().toJson(getRateValueInfoListBean);
        postBody("http://edu-service.example/mic_cloud_wechat/api/subjectsReport/getRateValueInfoList", body, httpInterface);

    }

    /**
     * getGradeScoreAvg
     *
     * @param httpInterface
     * @param getGradeScoreAvgBean
     */
    public void getGradeScoreAvg(HttpInterface httpInterface, GetGradeScoreAvgBean getGradeScoreAvgBean) {
        // Grade average request, body taken wholly from the bean.
        String body = new Gson().toJson(getGradeScoreAvgBean);
        postBody("http://edu-service.example/mic_cloud_wechat/api/subjectsReport/getGradeScoreAvg", body, httpInterface);

    }

    /**
     * getMyScore
     *
     * @param httpInterface
     * @param getMyScoreBean
     */
    public void getMyScore(HttpInterface httpInterface, GetMyScoreBean getMyScoreBean) {
        // The caller's score query bean becomes the body unchanged.
        String body = new Gson().toJson(getMyScoreBean);
        postBody("http://edu-service.example/mic_cloud_wechat/api/subjectsReport/getMyScore", body, httpInterface);

    }

    /**
     * getExamSubjectSubsection
     *
     * @param httpInterface
     * @param getExamSubjectSubsectionBean
     */
    public void getExamSubjectSubsection(HttpInterface httpInterface, GetExamSubjectSubsectionBean getExamSubjectSubsectionBean) {
        // Subsection breakdown for an exam subject, sent as the serialized bean.
        String body = new Gson().toJson(getExamSubjectSubsectionBean);
        postBody("http://edu-service.example/mic_cloud_wechat/api/subjectsReport/getExamSubjectSubsection", body, httpInterface);

    }

    /**
     * getSubjectScoringRate
     *
     * @param httpInterface
     * @param getSubjectScoringRateBean
     */
    public void getSubjectScoringRate(HttpInterface httpInterface, GetSubjectScoringRateBean getSubjectScoringRateBean) {
        // Scoring rate request; the bean alone decides which exam and subject are covered.
        String body = new Gson().toJson(getSubjectScoringRateBean);
        postBody("http://edu-service.example/mic_cloud_wechat/api/subjectsReport/getSubjectScoringRate", body, httpInterface);

    }

    /**
     * getTermNodus
     *
     * @param httpInterface
     * @param getTermNodusBean
     */
    public void getTermNodus(HttpInterface httpInterface, GetTermNodusBean getTermNodusBean) {
        // Posts the term difficulty bean to the subject report service.
        String body = new Gson().toJson(getTermNodusBean);
        postBody("http://edu-service.example/mic_cloud_wechat/api/subjectsReport/getTermNodus", body, httpInterface);

    }

    /**
     * getKnowWellKnowledgePoint
     *
     * @param httpInterface
     * @param getKnowWellKnowledgePointBean
     */
    public void getKnowWellKnowledgePoint(HttpInterface httpInterface, GetKnowWellKnowledgePointBean getKnowWellKnowledgePointBean) {
        // Well-known knowledge point request, body from the bean.
        String body = new Gson().toJson(getKnowWellKnowledgePointBean);
        postBody("http://edu-service.example/mic_cloud_wechat/api/subjectsReport/getKnowWellKnowledgePoint", body, httpInterface);

    }

    /**
     * getWeChatKnowledgePointWarning
     *
     * @param httpInterface
     * @param getWeChatKnowledgePointWarningBean
     */
    public void getWeChatKnowledgePointWarning(HttpInterface httpInterface, GetWeChatKnowledgePointWarningBean getWeChatKnowledgePointWarningBean) {
        // Knowledge point warning request, posted unchanged from the bean.
        String body = new Gson().toJson(getWeChatKnowledgePointWarningBean);
        postBody("http://edu-service.example/mic_cloud_wechat/api/subjectsReport/getWeChatKnowledgePointWarning", body, httpInterface);

    }

    /**
     * getExamSubjectPaperPicPath
     *
     * @param httpInterface
     * @param getExamSubjectPaperPicPathBean
     */
    public void getExamSubjectPaperPicPath(HttpInterface httpInterface, GetExamSubjectPaperPicPathBean getExamSubjectPaperPicPathBean) {
        // Goes to the scoreReport path, not subjectsReport, with the bean as the whole body.
        String body = new Gson().toJson(getExamSubjectPaperPicPathBean);
        postBody("http://edu-service.example/mic_cloud_wechat/api/scoreReport/getExamSubjectPaperPicPath", body, httpInterface);

    }

    /**
     * getClassAndGradeTotleNum
     *
     * @param httpInterface
     * @param getClassAndGradeTotleNumBean
     */
    public void getClassAndGradeTotleNum(HttpInterface httpInterface, GetClassAndGradeTotleNumBean getClassAndGradeTotleNumBean) {
        // Same endpoint as getClassAndGradeTotleNum1 and the session-based
        // getClassAndGradeTotleNum overload. Here the caller supplies the body.
        String body = new Gson().toJson(getClassAndGradeTotleNumBean);
        postBody("http://edu-service.example/mic_cloud_wechat/api/subjectsReport/getClassAndGradeTotleNum", body, httpInterface);

    }

    /**
     * getExamErrQuestion
     *
     * @param httpInterface
     * @param getExamErrQuestionBean
     */
    public void getExamErrQuestion(HttpInterface httpInterface, GetExamErrQuestionBean getExamErrQuestionBean) {
        // Exam wrong-question request goes to the transcript path, with the bean as the whole
        // body.
        String body = new Gson().toJson(getExamErrQuestionBean);
        postBody("http://edu-service.example/mic_cloud_wechat/api/transcript/getExamErrQuestion", body, httpInterface);

    }

    /**
     * getCountExamQuestionsContentByStudent
     *
     * @param httpInterface
     * @param getCountExamQuestionsContentByStudentBean
     */
    public void getCountExamQuestionsContentByStudent(HttpInterface httpInterface, GetCountExamQuestionsContentByStudentBean getCountExamQuestionsContentByStudentBean) {
        // First of the examQuestionAnalysis calls; the bean alone selects the exam and student.
        String body = new Gson().toJson(getCountExamQuestionsContentByStudentBean);
        postBody("http://edu-service.example/mic_cloud_wechat/api/examQuestionAnalysis/getCountExamQuestionsContentByStudent", body, httpInterface);

    }

    /**
     * getExamQuestionAnalysisNew
     *
     * @param httpInterface
     * @param getExamQuestionAnalysisNewBean
     */
    public void getExamQuestionAnalysisNew(HttpInterface httpInterface, GetExamQuestionAnalysisNewBean getExamQuestionAnalysisNewBean) {
        // Question analysis request; the server path ends in New, unlike getExamQuestionAnalysisN.
        String body = new Gson().toJson(getExamQuestionAnalysisNewBean);
        postBody("http://edu-service.example/mic_cloud_wechat/api/examQuestionAnalysis/getExamQuestionAnalysisNew", body, httpInterface);

    }

    /**
     * getExamQuestionAnalysisN
     *
     * @param httpInterface
     * @param getExamQuestionAnalysisNBean
     */
    public void getExamQuestionAnalysisN(HttpInterface httpInterface, GetExamQuestionAnalysisNBean getExamQuestionAnalysisNBean) {
        // Question analysis request on the path ending in N, with body from the bean.
        String body = new Gson().toJson(getExamQuestionAnalysisNBean);
        postBody("http://edu-service.example/mic_cloud_wechat/api/examQuestionAnalysis/getExamQuestionAnalysisN", body, httpInterface);

    }

    /**
     * getProgressInfo
     *
     * @param httpInterface
     * @param getProgressInfoBean
     */
    public void getProgressInfo(HttpInterface httpInterface, GetProgressInfoBean getProgressInfoBean) {
        // Progress report request, posted unchanged from the bean.
        String body = new Gson().toJson(getProgressInfoBean);
        postBody("http://edu-service.example/mic_cloud_wechat/api/subjectsReport/getProgressInfo", body, httpInterface);

    }

    /**
     * getExamNameList
     *
     * @param httpInterface
     * @param getExamNameListBean
     */
    public void getExamNameList(HttpInterface httpInterface, GetExamNameListBean getExamNameListBean) {
        // Exam name list request; the bean decides the student and filters.
        String body = new Gson().toJson(getExamNameListBean);
        postBody("http://edu-service.example/mic_cloud_wechat/api/subjectsReport/getExamNameList", body, httpInterface);

    }

    /**
     * 根据群id获取群内昵称<p>
     *
     * @param huanXinId     环信id
     * @param groupId       群id
     * @param httpInterface 回调
     */
    public void getInGroupNikeName(String huanXinId, String groupId, HttpInterface httpInterface) {
        // The map key is huanxinId, spelled differently from the parameter name huanXinId, and the
        // request is sent through postParam.
        Map<String, String> object = new HashMap<>();
        object.put("huanxinId", huanXinId);
        object.put("groupId", groupId);
        postParam("http://edu-service.example/mic_cloud_wechat/api/huanxin/selectGroupInfos", object, httpInterface);
    }

    /**
     * 获取自己的群组信息<p>
     *
     * @param httpInterface 回调
     */
    public void getGroupsList(HttpInterface httpInterface) {
        // Only the stored huanxinUser value from the session is sent.
        Map<String, String> object = new HashMap<>();
        object.put("huanxinUser", SharePreferenceUtil.getHuanxinUser());
        postParam("http://edu-service.example/mic_cloud_wechat/api/huanxin/getGroupDetailed", object, httpInterface);
    }


    /**
     * getMyScoreFirst
     *
     * @param examCode
     * @param myselfNo
     * @param schoolId
     * @param subjectType
     * @param httpInterface
     */
    public void getMyScoreFirst(String examCode, String myselfNo, String schoolId, int subjectType, HttpInterface httpInterface) {

        // Every identifier comes from the caller and nothing is read from the session, so the
        // caller decides whose score is compared.
        PostParams postParams = new PostParams();
        postParams.setExamCode(examCode);
        postParams.setMyselfNo(myselfNo);
        postParams.setSchoolId(schoolId);
        postParams.setSubjectType(subjectType);

        String body = new Gson().toJson(postParams);
        postBody("http://edu-service.example/mic_cloud_wechat/api/studyWithFriend/selectMyScoreForPhone", body, httpInterface);

    }

    /**
     * getRandomScore
     *
     * @param classId
     * @param examCode
     * @param gradeId
     * @param myselfNo
     * @param schoolId
     * @param subjectType
     * @param httpInterface
     */
    public void getRandomScore(String classId, String examCode, String gradeId, String myselfNo, String schoolId, int subjectType, HttpInterface httpInterface) {


        // Same fields as getFriendsScore without friendNo, posted to the random-comparison
        // endpoint.
        GetRandomScoreBean freindScoreBean = new GetRandomScoreBean();
        freindScoreBean.setClassId(classId);
        freindScoreBean.setExamCode(examCode);
        freindScoreBean.setGradeId(gradeId);
        freindScoreBean.setMyselfNo(myselfNo);
        freindScoreBean.setSchoolId(schoolId);
        freindScoreBean.setSubjectType(subjectType);

        String body = new Gson().toJson(freindScoreBean);
        postBody("http://edu-service.example/mic_cloud_wechat/api/studyWithFriend/selectRandomCompareForPhone", body, httpInterface);

    }

    /**
     * getFriendsScore
     * <p>
     * studyWithFriend/selectFriendCompareForPhone
     *
     * @param classId
     * @param examCode
     * @param gradeId
     * @param myselfNo
     * @param schoolId
     * @param subjectType
     * @param friendNo
     * @param httpInterface
     */
    public void getFriendsScore(String classId, String examCode, String gradeId, String myselfNo, String schoolId, int subjectType, String friendNo, HttpInterface httpInterface) {


        // Adds friendNo to the fields sent by getRandomScore so the server compares against one
        // chosen classmate.
        GetFreindScoreBean freindScoreBean = new GetFreindScoreBean();
        freindScoreBean.setClassId(classId);
        freindScoreBean.setExamCode(examCode);
        freindScoreBean.setFriendNo(friendNo);
        freindScoreBean.setGradeId(gradeId);
        freindScoreBean.setMyselfNo(myselfNo);
        freindScoreBean.setSchoolId(schoolId);
        freindScoreBean.setSubjectType(subjectType);

        String body = new Gson().toJson(freindScoreBean);
        postBody("http://edu-service.example/mic_cloud_wechat/api/studyWithFriend/selectFriendCompareForPhone", body, httpInterface);

    }

    /**
     * 与好友同学接口, selectFriends
     *
     * @param httpInterface     回调
     * @param studentNoOne      学生学号
     */
    public void getMyFriends(HttpInterface httpInterface, String studentNoOne) {

        // studentNoOne comes from the caller here, while getExamList fills it from the session.
        PostParams postParams = new PostParams();
        postParams.setStudentNoOne(studentNoOne);

        String body = new Gson().toJson(postParams);
        postBody("http://edu-service.example/mic_cloud_wechat/api/studyWithFriend/selectFriends", body, httpInterface);
    }


    /**
     * 获取自创错题科目列表<p>
     *
     * @param httpInterface 回调
     */
    public void getAllSubjectInfo(HttpInterface httpInterface) {
        // Only the session school id is sent.
        PostParams postParams = new PostParams();
        postParams.setSchoolId(SharePreferenceUtil.getSchoolId());
        String body = new Gson().toJson(postParams);
        postBody("http://edu-service.example/mic_cloud_wechat/api/questionsManagement/getAllSubjectInfo", body, httpInterface);
    }

    /**
     * 获取年级信息<p>
     *
     * @param httpInterface 回调
     */
    public void getGradeInfoById(HttpInterface httpInterface) {
        // A HashMap serialized by Gson yields a flat object with one schoolId entry, with no
        // PostParams wrapper needed.
        HashMap<String, String> params = new HashMap<>();
        params.put("schoolId", SharePreferenceUtil.getSchoolId());
        String body = new Gson().toJson(params);
        postBody("http://edu-service.example/mic_cloud_wechat/api/classicResources/getGradeInfoById", body, httpInterface);
    }

    /**
     * 搜索名课方法
     *
     * @param httpInterface 回调
     * @param subjectId                 科目id
     * @param gradeId                   年级id
     * @param classicOrKnowledgeName    搜索的名字
     * @param selFlag                   搜索的标记
     * @param page                      页码
     * @param size                      每页条数
     */
    public void searchClassicCourse(HttpInterface httpInterface, int subjectId, String gradeId, String classicOrKnowledgeName, int selFlag, int page, int size) {
        // Page and size come from the caller. classicOrKnowledgeName and selFlag together choose
        // what the search matches on.
        PostParams postParams = new PostParams();
        postParams.setPageQuery(new PostParams.Page(page, size));
        postParams.setSubjectId(subjectId);
        postParams.setGradeId(gradeId);
        postParams.setSchoolId(SharePreferenceUtil.getSchoolId());
        postParams.setClassicOrKnowledgeName(classicOrKnowledgeName);
        postParams.setSelFlag(selFlag);

        String body = new Gson().toJson(postParams);

        postBody("http://edu-service.example/mic_cloud_wechat/api/classicResources/searchClassicCourse", body, httpInterface);
    }


    /**
     * 获取名课的知识点
     *
     * @param httpInterface  回调
     * @param classicCourseId
     */
    public void getClassicKnowledge(HttpInterface httpInterface, String classicCourseId) {
        // The classic course id is the only field.
        PostParams postParams = new PostParams();
        postParams.setClassicCourseId(classicCourseId);

        String body = new Gson().toJson(postParams);
        postBody("http://edu-service.example/mic_cloud_wechat/api/classicResources/searchClassicKnowledge", body, httpInterface);
    }


    /**
     * 获取资源分类类型<p>
     *
     * @param httpInterface 回调
     */
    public void getResourceType(HttpInterface httpInterface) {

        // An empty HashMap serializes to {}, so the endpoint receives an empty JSON object rather
        // than no body.
        HashMap<String, String> postParams = new HashMap<>();


        String body = new Gson().toJson(postParams);
        postBody("http://edu-service.example/mic_cloud_wechat/api/resourcesPool/getResourceType", body, httpInterface);

    }

    /**
     * 班级空间搜索<p>
     *
     * @param httpInterface         回调
     * @param resourceCategoryId    资源分类id
     * @param subjectId             科目id
     * @param startTime             开始时间
     * @param endTime               结束时间
     * @param knowledgePointId      知识点id
     * @param nodeId                章节资源id
     * @param textbookId            教材资源id
     * @param pageNum               页码
     */
    public void searchClassSpaceResources(HttpInterface httpInterface, String resourceCategoryId, int subjectId, String startTime, String endTime, String knowledgePointId, String nodeId, String textbookId, int pageNum) {

        // knowledgePointId is sent as recordId, the same field name getResourceHighQuality uses.
        // Class, school and uid come from the session, and the page size is fixed at 10.
        CoursewarePostParams params = new CoursewarePostParams();
        params.setResourceCategoryId(resourceCategoryId);
        params.setSchoolId(SharePreferenceUtil.getSchoolId());
        params.setCreateUser(SharePreferenceUtil.getUid());
        params.setSubjectId(subjectId);
        params.setStartTime(startTime);
        params.setEndTime(endTime);
        params.setTextbookId(textbookId);
        params.setClassId(SharePreferenceUtil.getClassId());
        params.setRecordId(knowledgePointId);
        params.setNodeId(nodeId);

        params.setPageQuery(new PageQuery(pageNum, 10));
        String body = new Gson().toJson(params);
        postBody("http://edu-service.example/mic_cloud_wechat/api/resourcesPool/searchClassSpaceResources", body, httpInterface);
    }

    /**
     * 获取收藏资源<p>
     *
     * @param httpInterface      回调
     * @param resourceCategoryId 资源分类
     * @param subjectId          科目id
     * @param startTime          搜索开始时间条件
     * @param endTime            搜索结束时间条件
     * @param pageNum            页码
     */
    public void getCollectionResourceList(HttpInterface httpInterface, String resourceCategoryId, int subjectId, String startTime, String endTime, int pageNum) {
        // Carries no class id or textbook filters, unlike searchClassSpaceResources. The session
        // uid as createUser ties the list to the user's own collection.
        CoursewarePostParams params = new CoursewarePostParams();
        params.setResourceCategoryId(resourceCategoryId);
        params.setSchoolId(SharePreferenceUtil.getSchoolId());
        params.setCreateUser(SharePreferenceUtil.getUid());
        params.setSubjectId(subjectId);
        params.setStartTime(startTime);
        params.setEndTime(endTime);
        params.setPageQuery(new PageQuery(pageNum, 10));
        String body = new Gson().toJson(params);
        postBody("http://edu-service.example/mic_cloud_wechat/api/resourcesPool/getCollectionResourceList", body, httpInterface);
    }

    /**
     * 取消收藏<p>
     *
     * @param httpInterface 回调
     * @param resourceId    资源id
     */
    public void cancelCollection(HttpInterface httpInterface, String resourceId) {
        // The session uid fills both creator and updater, and only the resource id comes from the
        // caller.
        CollectionOrCancellationPostParams params = new CollectionOrCancellationPostParams();
        params.setResourceId(resourceId);
        params.setCreateUser(SharePreferenceUtil.getUid());
        params.setUpdateUser(SharePreferenceUtil.getUid());
        String body = new Gson().toJson(params);
        postBody("http://edu-service.example/mic_cloud_wechat/api/resourcesPool/deletePersonalSpaceResource", body, httpInterface);

    }

    /**
     * 收藏<p>
     *
     * @param httpInterface 回调
     * @param resourceId    资源id
     */
    public void insertPersonalSpaceResource(HttpInterface httpInterface, String resourceId) {
        // role is fixed at the string "65". School and uid come from the session, as they do in
        // cancelCollection.
        CollectionOrCancellationPostParams params = new CollectionOrCancellationPostParams();
        params.setResourceId(resourceId);
        params.setSchoolId(SharePreferenceUtil.getSchoolId());
        params.setCreateUser(SharePreferenceUtil.getUid());
        params.setUpdateUser(SharePreferenceUtil.getUid());
        params.setRole("65");
        String body = new Gson().toJson(params);
        postBody("http://edu-service.example/mic_cloud_wechat/api/resourcesPool/insertPersonalSpaceResource", body, httpInterface);
    }

    /**
     * 首页获取最新成绩<p>
     *
     * @param httpInterface 回调
     */
    public void getRecentScoreInfo(HttpInterface httpInterface) {
        // Only the session student number is sent.
        NewHomePostParams params = new NewHomePostParams();
        params.setStudentNo(SharePreferenceUtil.getStudentNo());
        String body = new Gson().toJson(params);
        postBody("http://edu-service.example/mic_cloud_wechat/api/home/getRecentScoreInfo", body, httpInterface);
    }

    /**
     * 课堂综合评价<p>
     *
     * @param httpInterface 回调
     * @param fromDate      开始时间
     * @param toDate        结束时间
     * @param subjectId     科目id
     */
    public void getRecentClassroomBehaviorByStu(HttpInterface httpInterface, String fromDate, String toDate, int subjectId) {
        // The date range and subject come from the caller, and the student number from the
        // session.
        NewHomePostParams params = new NewHomePostParams();
        params.setStudentNo(SharePreferenceUtil.getStudentNo());
        params.setFromDate(fromDate);
        params.setToDate(toDate);
        params.setSubjectId(subjectId);
        String body = new Gson().toJson(params);

        postBody("http://edu-service.example/mic_cloud_wechat/api/home/getRecentClassroomBehaviorByStu", body, httpInterface);

    }

    /**
     * 意见反馈<p>
     * submitUserFeedBack
     *
     * @param param        反馈内容
     * @param httpCallback 回调
     */
    public void sendFeedbackMsg(FeedBackParamBean param, HttpCallback httpCallback) {
        String body = new Gson().toJson(param);
        // Wraps httpCallback so the response is logged before being passed on. Only success and
        // failure are overridden, so on a connection failure this wrapper never calls the caller's
        // onNetConnectFailure.
        OkHttpUtils.postAync("http://edu-service.example/mic_cloud_wechat/api/mine/submitUserFeedBack", body, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Log.i("sendFeedbackMsg==>>>", response);
                httpCallback.onSuccess(response);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                httpCallback.onFailure(code, message);
            }
        });
    }

    /**
     * 首页之能力各维度分析
     * getCareerTestByStu
     *
     * @param httpInterface 回调
     * @param subjectId     科目id
     */
    public void getCareerTestByStu(HttpInterface httpInterface, int subjectId) {
        // Session student number plus the caller's subject is the whole body.
        NewHomePostParams params = new NewHomePostParams();
        params.setStudentNo(SharePreferenceUtil.getStudentNo());
        params.setSubjectId(subjectId);
        String body = new Gson().toJson(params);
        postBody("http://edu-service.example/mic_cloud_wechat/api/home/getCareerTestByStu", body, httpInterface);
    }

    /**
     * 首页之知识点掌握情况
     * getCareerKnowledgePointByStu
     *
     * @param httpInterface 回调
     * @param subjectId     科目id
     */
    public void getCareerKnowledgePointByStu(HttpInterface httpInterface, int subjectId) {
        // Same two-field body as getCareerTestByStu, sent to the knowledge-point endpoint under
        // home/studyInfo.
        NewHomePostParams params = new NewHomePostParams();
        params.setStudentNo(SharePreferenceUtil.getStudentNo());
        params.setSubjectId(subjectId);
        String body = new Gson().toJson(params);
        postBody("http://edu-service.example/mic_cloud_wechat/api/home/studyInfo/getCareerKnowledgePointByStu", body, httpInterface);
    }

    /**
     * 首页之获取老师精选作业最新成绩
     * getExcellentRecentHomeworkByStu
     *
     * @param httpInterface 回调
     * @param subjectId     科目id
     */
    public void getExcellentRecentHomeworkByStu(HttpInterface httpInterface, int subjectId) {
        // Same student-and-subject body, posted to the testAndPractice service.
        NewHomePostParams params = new NewHomePostParams();
        params.setStudentNo(SharePreferenceUtil.getStudentNo());
        params.setSubjectId(subjectId);
        String body = new Gson().toJson(params);
        postBody("http://edu-service.example/mic_cloud_wechat/api/testAndPractice/getExcellentRecentHomeworkByStu", body, httpInterface);
    }

    /**
     * 首页之考试练一练列表情况
     * getRecentHomeworkOrTestByStu
     *
     * @param httpInterface 回调
     * @param useDis        类型
     */
    public void getRecentHomeworkOrTestByStu(HttpInterface httpInterface, int useDis) {
        // useDis replaces the subject filter in this otherwise identical body.
        NewHomePostParams params = new NewHomePostParams();
        params.setStudentNo(SharePreferenceUtil.getStudentNo());
        params.setUseDis(useDis);
        String body = new Gson().toJson(params);
        postBody("http://edu-service.example/mic_cloud_wechat/api/testAndPractice/getRecentHomeworkOrTestByStu", body, httpInterface);
    }

    /**
     * 获取首页微课推荐
     *
     * @param httpInterface 回调
     */
    public void getHomePageMicResource(HttpInterface httpInterface) {

        // The post is inside the try, so if building the object throws, nothing is sent and
        // httpInterface is never called.
        try {
            JSONObject param = new JSONObject();

            param.put("createUser", SharePreferenceUtil.getUid());
            param.put("schoolId", SharePreferenceUtil.getSchoolId());

            postBody("http://edu-service.example/mic_cloud_wechat/api/resourcesPool/getHomePageMicResource", param.toString(), httpInterface);
        } catch (JSONException e) {
            Log.e("======", "getTaskListByStu-e", e);
        }
    }

    /**
     * 首页之需重点掌握的知识点<p>
     *
     * @param httpInterface 回调
     * @param subjectId     科目id
     */
    public void getNeedToCtrlKnowledgeList(HttpInterface httpInterface, int subjectId) {
        // Session student and caller's subject, posted to the getNeedtoCtrlKnowledgeList path.
        NewHomePostParams params = new NewHomePostParams();
        params.setStudentNo(SharePreferenceUtil.getStudentNo());
        params.setSubjectId(subjectId);
        String body = new Gson().toJson(params);
        postBody("http://edu-service.example/mic_cloud_wechat/api/testAndPractice/getNeedtoCtrlKnowledgeList", body, httpInterface);
    }


    /**
     * 首页之任务列表<p>
     *
     * @param taskType      任务类型
     * @param subjectId     科目id
     * @param pageNum       页码
     * @param httpInterface 回调
     */
    public void getTaskListByStu(String taskType, int subjectId, int pageNum, HttpInterface httpInterface) {

        // The page size is fixed at 10 inside a nested pageQuery object. Unlike getAllTaskByStu,
        // paging is always sent, even for pageNum 0.
        try {
            JSONObject param = new JSONObject();

            param.put("studentNo", SharePreferenceUtil.getStudentNo());
            param.put("subjectId", subjectId);
            param.put("taskType", taskType);
            JSONObject pageQuery = new JSONObject();
            pageQuery.put("pageNum", pageNum);
            pageQuery.put("pageSize", 10);
            param.put("pageQuery", pageQuery);

            postBody("http://edu-service.example/mic_cloud_wechat/api/home/task/getTaskListByStu", param.toString(), httpInterface);
        } catch (JSONException e) {
            Log.e("======", "getTaskListByStu-e", e);
        }
    }

    /**
     * 获取任务详情<p>
     *
     * @param taskId        任务id
     * @param httpInterface 回调
     */
    public void getTaskDetailInfoByStu(String taskId, HttpInterface httpInterface) {

        // Task id and session student number. A failure while building the object stops the call
        // without any callback.
        try {
            JSONObject param = new JSONObject();
            param.put("studentNo", SharePreferenceUtil.getStudentNo());
            param.put("taskId", taskId);
            postBody("http://edu-service.example/mic_cloud_wechat/api/home/task/getTaskDetailInfoByStu", param.toString(), httpInterface);
        } catch (JSONException e) {
            Log.e("======", "getTaskDetailInfoByStu-e", e);
        }
    }

    /**
     * 记录浏览记录<p>
     *
     * @param taskId     任务id
     * @param resourceId 资源id
     */
    public void recordViewStatus(String taskId, String resourceId) {

        // taskId is sent under the homeworkId key. Empty handlers discard the result, so a failed
        // record is never reported.
        try {
            JSONObject param = new JSONObject();
            param.put("schoolId", SharePreferenceUtil.getSchoolId());
            param.put("studentNo", SharePreferenceUtil.getStudentNo());
            param.put("homeworkId", taskId);
            param.put("resourceId", resourceId);

            postBody("http://edu-service.example/mic_cloud_wechat/api/studentTaskStatistics/recordViewStatus", param.toString(), new HttpInterface() {
                @Override
                public void success(String response) {

                }

                @Override
                public void fail(String message) {

                }

                @Override
                public void netError() {

                }
            });
        } catch (JSONException e) {
            Log.e("======", "getTaskDetailInfoByStu-e", e);
        }
    }

    /**
     * 任务详情中的反馈接口<p>
     *
     * @param taskId        任务id
     * @param content       内容
     * @param imgs          图片列表
     * @param httpInterface 回调
     */
    public void postTaskFeedback(String taskId, String content, List<String> imgs, final HttpInterface httpInterface) {
        // imgs must not be null, because the loop iterates it directly. An empty list uploads the
        // text fields with no images. Paths become File objects without any check that they exist.
        Map<String, String> param = new HashMap<>();
        param.put("uid", SharePreferenceUtil.getUid());
        param.put("schoolId", SharePreferenceUtil.getSchoolId());
        param.put("taskId", taskId);
        param.put("feedbackContent", content);
        List<File> files = new ArrayList<>();
        for (String img : imgs) {
            files.add(new File(img));
        }
        // Images go under imageFiles. Unlike the private helpers, this wrapper runs the parent
        // connection-failure hook before calling netError.
        OkHttpUtils.postAsynFiles("http://edu-service.example/mic_cloud_wechat/api/home/task/postTaskFeedback", "imageFiles", files, param, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                httpInterface.success(response);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                httpInterface.fail(message);
            }

            @Override
            public void onNetConnectFailure() {
                super.onNetConnectFailure();
                httpInterface.netError();
            }
        });
    }

    /**
     * 获取最新任务<p>
     *
     * @param httpInterface 回调
     */
    public void getRecentTaskByStu(HttpInterface httpInterface) {

        // Only the session student number is sent.
        try {
            JSONObject param = new JSONObject();
            param.put("studentNo", SharePreferenceUtil.getStudentNo());
            postBody("http://edu-service.example/mic_cloud_wechat/api/home/task/getRecentTaskByStu", param.toString(), httpInterface);
        } catch (JSONException e) {
            Log.e("======", "getRecentTaskByStu-e", e);
        }
    }

    /**
     * 获取系统通知<p>
     *
     * @param httpInterface 回调
     */
    public void getSystemNoticeList(HttpInterface httpInterface) {
        // The role comes from getRool(), with school, grade and uid from the session.
        try {
            JSONObject param = new JSONObject();
            param.put("schoolId", SharePreferenceUtil.getSchoolId());
            param.put("gradeId", SharePreferenceUtil.getGradeId());
            param.put("uid", SharePreferenceUtil.getUid());
            param.put("role", SharePreferenceUtil.getRool());
            postBody("http://edu-service.example/mic_cloud_wechat/api/home/notice/getNoticeList", param.toString(), httpInterface);
        } catch (JSONException e) {
            Log.e("======", "getSystemNoticeList-e", e);
        }
    }

    /**
     * 记录系统通知已读<p>
     *
     * @param systemInfoId 系统通知id
     */
    public void systemInfoViewStatus(String systemInfoId) {

        // Marks one notice as read. Empty handlers ignore the outcome, so the caller cannot retry
        // on failure.
        try {
            JSONObject param = new JSONObject();
            param.put("uid", SharePreferenceUtil.getUid());
            param.put("schoolId", SharePreferenceUtil.getSchoolId());
            param.put("systemInfoId", systemInfoId);
            postBody("http://edu-service.example/mic_cloud_wechat/api/home/notice/systemInfoViewStatus", param.toString(), new HttpInterface() {
                @Override
                public void success(String response) {

                }

                @Override
                public void fail(String message) {

                }

                @Override
                public void netError() {

                }
            });
        } catch (JSONException e) {
            Log.e("======", "getSystemNoticeList-e", e);
        }
    }

    /**
     * 获取公告未读数量<p>
     *
     * @param httpInterface 回调
     */
    public void getNoticeUnreadCnt(HttpInterface httpInterface) {
        // Same four session keys as getSystemNoticeList, sent to the unread-count endpoint.
        try {
            JSONObject param = new JSONObject();
            param.put("schoolId", SharePreferenceUtil.getSchoolId());
            param.put("gradeId", SharePreferenceUtil.getGradeId());
            param.put("role", SharePreferenceUtil.getRool());
            param.put("uid", SharePreferenceUtil.getUid());
            postBody("http://edu-service.example/mic_cloud_wechat/api/home/notice/getNoticeUnreadCnt", param.toString(), httpInterface);
        } catch (JSONException e) {
            Log.e("======", "getSystemNoticeList-e", e);
        }
    }


    /**
     * 获取新自我检测信息<p>
     *
     * @param httpInterface 回调
     * @param subjectId     科目id
     */
    public void getSelfDetectionInfoNew(HttpInterface httpInterface, int subjectId, int questionCount, String questionType, List<SelfDetectionBean> knowledgeListParams) {

        // questionCount, questionType and the knowledge list come from the caller, and Gson nests
        // the list as an array.
        NewHomePostParams params = new NewHomePostParams();
        params.setStudentNo(SharePreferenceUtil.getStudentNo());
        params.setSubjectId(subjectId);
        params.setQuestionCount(questionCount);
        params.setQuestionType(questionType);
        params.setKnowledgeListParams(knowledgeListParams);

        String body = new Gson().toJson(params);
        postBody("http://edu-service.example/mic_cloud_wechat/api/selfDetection/getSelfDetectionInfoNew", body, httpInterface);
    }


    /**
     * 首页接口：IndexHome/getRadarAndSubjectOfIndexByStuNum	获取优势短板科目
     *
     * @param httpInterface 回调
     * @param monthId
     */
    public void getAdvantagesAndDisadvantagesSubject(HttpInterface httpInterface, int monthId) {
        // monthId is stored through setMonth, so it travels under NewHomePostParams' month field.
        NewHomePostParams params = new NewHomePostParams();
        params.setStudentNo(SharePreferenceUtil.getStudentNo());
        params.setMonth(monthId);


        String body = new Gson().toJson(params);
        postBody("http://edu-service.example/mic_cloud_wechat/api/IndexHome/getRadarAndSubjectOfIndexByStuNum", body, httpInterface);
    }

    /**
     * 获取精品资源
     * resourcesPool/searchHighTopResource
     *
     * @param httpInterface        回调
     * @param resourceCategoryId   资源分类id，"0"时传"99999"
     * @param subjectId            科目id
     * @param startTime            开始时间
     * @param endTime              结束时间
     * @param recordId             知识id
     * @param nodeId               节点id
     * @param textbookId           教材id
     * @param pageNum              页码
     */
    public void getResourceHighQuality(HttpInterface httpInterface, String resourceCategoryId, int subjectId, String startTime, String endTime, String recordId, String nodeId, String textbookId, int pageNum) {

        // A category of "0" is translated to "99999" before sending, while any other value such as
        // "5" passes through. sourceOfResourcesId is fixed at 189, and pages hold 12 items instead
        // of the usual 10.
        GetResourceHighQualityParams param = new GetResourceHighQualityParams();
        param.setCreateUser(SharePreferenceUtil.getUid());
        param.setResourceCategoryId("0".equals(resourceCategoryId) ? "99999" : resourceCategoryId);
        param.setSourceOfResourcesId(189);
        param.setSubjectId(subjectId);
        param.setStartTime(startTime);
        param.setEndTime(endTime);
        param.setRecordId(recordId);
        param.setNodeId(nodeId);
        param.setTextbookId(textbookId);
        param.setSchoolId(SharePreferenceUtil.getSchoolId());
        param.setPageQuery(new PageQuery(pageNum, 12));

        String body = new Gson().toJson(param);
        postBody("http://edu-service.example/mic_cloud_wechat/api/resourcesPool/searchHighTopResource", body, httpInterface);
    }

    /**
     * 获取考前演练题
     * selectRehearsal
     */
    public void selectRehearsal(HttpInterface httpInterface, int subjectId, String startTime, String endTime) {
        // Dates go under frmDate and toDate and the student under xsxjh, matching the other
        // errorbook requests.
        try {
            JSONObject param = new JSONObject();
            param.put("xsxjh", SharePreferenceUtil.getStudentNo());
            param.put("subjectId", subjectId);
            param.put("frmDate", startTime);
            param.put("toDate", endTime);
            postBody("http://edu-service.example/mic_cloud_wechat/api/errorbook/selectRehearsal", param.toString(), httpInterface);
        } catch (JSONException e) {
            Log.e("======", "getSystemNoticeList-e", e);
        }
    }

    /**
     * 保存错题备注
     * saveStudentErrorbookRemark
     */
    public void saveStudentErrorBookRemark(HttpCallback httpCallback, SaveStudentErrorBookRemarkParams param) {
        String body = new Gson().toJson(param);
        // Same wrapping as sendFeedbackMsg without the log line. Connection failures are not
        // passed on to httpCallback.
        OkHttpUtils.postAync("http://edu-service.example/mic_cloud_wechat/api/studentErrorbookRemark/saveStudentErrorbookRemark", body, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                httpCallback.onSuccess(response);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                httpCallback.onFailure(code, message);
            }
        });
    }

    /**
     * 查询试题相关资源<p>
     * selectStudentQuestionResourceList
     *
     * @param httpInterface
     * @param questionBankId
     */
    public void selectStudentQuestionResourceList(HttpInterface httpInterface, String questionBankId) {

        // The question bank id and session student number form the body.
        try {
            JSONObject param = new JSONObject();
            param.put("questionBankId", questionBankId);
            param.put("studentNo", SharePreferenceUtil.getStudentNo());

            postBody("http://edu-service.example/mic_cloud_wechat/api/subjectDetails/selectStudentQuestionResourceList", param.toString(), httpInterface);
        } catch (JSONException e) {
            Log.e("======", "getSystemNoticeList-e", e);
        }
    }

    /**
     * 在内页获取未完成作业的道数
     * getNotDoHomeworkCount
     *
     * @param httpInterface
     * @param useDis
     * @param subjectId
     */
    public void getNotDoHomeworkCount(HttpInterface httpInterface, String useDis, String subjectId) {

        // useDis and subjectId are strings here and are put as JSON strings. The int overload
        // above sends useDis as a number and takes studentNo from a different session field.
        try {
            JSONObject param = new JSONObject();

            param.put("studentNo", SharePreferenceUtil.getStudentNo());

            param.put("useDis", useDis);
            param.put("subjectId", subjectId);

            postBody("http://edu-service.example/mic_cloud_wechat/api/answerTheSituation/getNotDoHomeworkCount", param.toString(), httpInterface);
        } catch (JSONException e) {
            Log.e("======", "getSystemNoticeList-e", e);
        }

    }

    /**
     * 课件下载
     * downloadResource
     *
     * @param httpInterface
     * @param resourceId
     */
    public void downloadResource(HttpInterface httpInterface, String resourceId) {

        // Posts to the same downloadResource endpoint as the download methods, but through
        // postBody. The reply therefore arrives as text in success instead of being written to a
        // file.
        try {
            JSONObject param = new JSONObject();

            param.put("resourceId", resourceId);

            postBody("http://edu-service.example/mic_cloud_wechat/api/resourcesPool/downloadResource", param.toString(), httpInterface);
        } catch (JSONException e) {
            Log.e("======", "getSystemNoticeList-e", e);
        }

    }

    /**
     * 上传crashlog<p>
     *
     * @param file         文件
     * @param map          参数
     * @param httpCallback 回调
     */
    public void updateCrashLog(File file, Map<String, String> map, HttpCallback httpCallback) {
        // Sends a single file under logInfo through postAsynFile, with map as the other fields.
        OkHttpUtils.postAsynFile("http://edu-service.example/mic_cloud_wechat/api/logInfo/logInfo", "logInfo", file, map, httpCallback);
    }

    /**
     * 获取app升级信息
     *
     * @param httpInterface
     */
    public void getAppUpdateInfo(HttpInterface httpInterface) {

        // deviceDis is fixed at "1". Any exception is ignored, and the request goes out
        // regardless.
        JSONObject paramJson = new JSONObject();
        try {
            paramJson.put("deviceDis", "1");
        } catch (Exception e) {

        }
        postBody("http://edu-service.example/mic_cloud_wechat/api/user/getAppVersion", paramJson.toString(), httpInterface);
    }

    /**
     * 获取补交状态<p>
     *
     * @param httpInterface
     * @param homeworkId
     */
    public void getHomeworkSupplement(HttpInterface httpInterface, String homeworkId) {
        // Homework id only. If building the object fails, nothing is sent and no callback runs.
        try {
            JSONObject param = new JSONObject();

            param.put("homeworkId", homeworkId);

            postBody("http://edu-service.example/mic_cloud_wechat/api/correct/getHomeworkSupplement", param.toString(), httpInterface);
        } catch (JSONException e) {

        }
    }

    /**
     * 获取作业删除状态<p>
     * getHomeworkDeleteStatus
     *
     * @param httpInterface 回调
     * @param homeworkId    ids
     */
    public void getHomeworkDeleteStatus(HttpInterface httpInterface, String homeworkId) {

        // Homework id sent as a map entry through postParam.
        HashMap<String, String> map = new HashMap<>();
        map.put("homeworkId", homeworkId);

        postParam("http://edu-service.example/mic_cloud_wechat/api/homeworkI/getHomeworkDeleteStatus", map, httpInterface);
    }

    /**
     * 获取班级最新资源
     * getlatestClassResource
     *
     * @param httpInterface
     */
    public void getNewestClassSpaceByStu(HttpInterface httpInterface) {

        // Only the session class id is sent.
        try {
            JSONObject param = new JSONObject();
            param.put("classId", SharePreferenceUtil.getClassId());

            postBody("http://edu-service.example/mic_cloud_wechat/api/task/getlatestClassResource", param.toString(), httpInterface);
        } catch (JSONException e) {

        }
    }

    /**
     * 根据时间段获取全部任务
     * getTaskListForStudent
     *
     * @param httpInterface
     * @param subjectId     科目id
     * @param timeId        时间段
     * @param typeId        任务类型
     * @param pageNum       页码，大于0时分页
     */
    public void getAllTaskByStu(final HttpInterface httpInterface, int subjectId, final String timeId, int typeId, int pageNum) {

        // commitState is fixed at 2 for every call, and timeId goes under period.
        try {
            JSONObject param = new JSONObject();
            param.put("period", timeId);
            param.put("taskType", typeId);
            param.put("subjectId", subjectId);
            param.put("studentNo", SharePreferenceUtil.getStudentNo());
            param.put("commitState", 2);

            // pageNum of 0 or less sends no pageQuery, so the request carries no paging object.
            if (pageNum > 0) {
                JSONObject pageQuery = new JSONObject();
                pageQuery.put("pageNum", pageNum);
                pageQuery.put("pageSize", 10);
                param.put("pageQuery", pageQuery);
            }

            postBody("http://edu-service.example/mic_cloud_wechat/api/task/getTaskListForStudent", param.toString(), httpInterface);
        } catch (JSONException e) {

        }
    }

    /**
     * 获取答错题目总量
     * getTotalErrorCountForStudent
     *
     * @param httpInterface
     */
    public void getWrongQuestionNum(HttpInterface httpInterface) {

        // Student number under xsxjh is the whole body.
        try {
            JSONObject param = new JSONObject();
            param.put("xsxjh", SharePreferenceUtil.getStudentNo());

            postBody("http://edu-service.example/mic_cloud_wechat/api/errorbook/getTotalErrorCountForStudent", param.toString(), httpInterface);
        } catch (JSONException e) {

        }
    }

    /**
     * 图文提交任务接口<p>
     *
     * @param taskId           任务id
     * @param content          文本内容
     * @param commitFiles      文件列表
     * @param isCommitAudio    是否提交音频信息
     * @param audioInfoList    音频文件列表
     * @param httpInterface    回调
     */
    public void postImageTextTask(String taskId, String content, List<String> commitFiles, boolean isCommitAudio, List<AudioInfoBean> audioInfoList, final HttpInterface httpInterface) {

        // All fields are plain strings in a map, because they travel next to the files.
        try {
            Map<String, String> param = new HashMap<>();
            param.put("taskId", taskId);
            param.put("studentNo", SharePreferenceUtil.getStudentNo());
            param.put("schoolId", SharePreferenceUtil.getSchoolId());
            param.put("createUser", SharePreferenceUtil.getUid());
            param.put("commitText", content);
            // With isCommitAudio true, audioInfoList must not be null. Each entry becomes an
            // object with fileName and audioLength, and the whole array is sent as one JSON string
            // inside a single field.
            if (isCommitAudio) {
                JSONArray jsonArray = new JSONArray();
                for (AudioInfoBean audioInfoBean : audioInfoList) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("fileName", audioInfoBean.getFileName());
                    jsonObject.put("audioLength", audioInfoBean.getAudioLength());
                    jsonArray.put(jsonObject);
                }
                param.put("commitFileInfoListStr", jsonArray.toString());
            } else {
                // Otherwise the field is sent as an empty string rather than left out.
                param.put("commitFileInfoListStr", "");
            }
            List<File> files = new ArrayList<>();
            for (String img : commitFiles) {
                files.add(new File(img));
            }

            // Every path in commitFiles becomes a File under commitFileList, with no existence
            // check. If a JSONException is thrown above, this upload is never started and
            // httpInterface hears nothing.
            OkHttpUtils.postAsynFiles("http://edu-service.example/mic_cloud_wechat/api/task/submitStudentTaskContent", "commitFileList", files, param, new HttpCallback() {
                @Override
                public void onSuccess(String response) {
                    super.onSuccess(response);
                    httpInterface.success(response);
                }

                @Override
                public void onFailure(int code, String message) {
                    super.onFailure(code, message);
                    httpInterface.fail(message);
                }

                @Override
                public void onNetConnectFailure() {
                    super.onNetConnectFailure();
                    httpInterface.netError();
                }
            });
        } catch (JSONException e) {

        }
    }

    /**
     * 获取老师布置任务的内容<p>
     * getTaskDetail
     *
     * @param httpInterface
     * @param taskId        任务id
     */
    public void getTeacherArrangementTaskContent(HttpInterface httpInterface, String taskId) {
        // Task id and session student number; the post is skipped without notice if the object
        // cannot be built.
        try {
            JSONObject param = new JSONObject();
            param.put("taskId", taskId);
            param.put("studentNo", SharePreferenceUtil.getStudentNo());

            postBody("http://edu-service.example/mic_cloud_wechat/api/task/getTaskDetail", param.toString(), httpInterface);
        } catch (JSONException e) {

        }
    }

    /**
     * 查看学生任务的提交内容
     * getStudentTaskCommitContent
     *
     * @param httpInterface 回调
     * @param taskId        任务id
     */
    public void getStudentTaskCommitContent(HttpInterface httpInterface, String taskId) {
        // Same two keys as getTeacherArrangementTaskContent, sent to the commit-content endpoint.
        try {
            JSONObject param = new JSONObject();
            param.put("taskId", taskId);
            param.put("studentNo", SharePreferenceUtil.getStudentNo());

            postBody("http://edu-service.example/mic_cloud_wechat/api/task/getStudentTaskCommitContent", param.toString(), httpInterface);
        } catch (JSONException e) {

        }
    }

    /**
     * 添加阅读记录
     * addStudentTaskReadRecord
     *
     * @param taskId     任务id
     * @param resourceId 资源id
     */
    public void addStudentTaskReadRecord(String taskId, String resourceId) {
        // Fire-and-forget record: empty handlers discard the result, and a build error is
        // swallowed.
        try {
            JSONObject param = new JSONObject();
            param.put("taskId", taskId);
            param.put("resourceId", resourceId);
            param.put("studentNo", SharePreferenceUtil.getStudentNo());
            param.put("schoolId", SharePreferenceUtil.getSchoolId());
            param.put("createUser", SharePreferenceUtil.getUid());

            postBody("http://edu-service.example/mic_cloud_wechat/api/task/addStudentTaskReadRecord", param.toString(), new HttpInterface() {
                @Override
                public void success(String response) {

                }

                @Override
                public void fail(String message) {

                }

                @Override
                public void netError() {

                }
            });
        } catch (JSONException e) {

        }
    }

    /**
     * 获取任务筛选条件接口<p>
     * getMasterData
     *
     * @param httpInterface
     */
    public void getTaskMasterData(HttpInterface httpInterface) {

        // dataType and addAllFlag are fixed values, sent as map entries through postParam.
        HashMap<String, String> map = new HashMap<>();
        map.put("dataType", "taskType");
        map.put("addAllFlag", "0");

        postParam("http://edu-service.example/mic_cloud_wechat/api/task/getMasterData", map, httpInterface);
    }

    /**
     * 删除笔记<p>
     *
     * @param httpInterface
     * @param noteId        笔记id
     * @param pathId        笔记地址id
     */
    public void deleteNote(HttpInterface httpInterface, String noteId, String pathId) {
        // The note id goes under id, next to pathId.
        try {
            JSONObject param = new JSONObject();
            param.put("id", noteId);
            param.put("pathId", pathId);

            postBody("http://edu-service.example/mic_cloud_wechat/api/classNote/deleteNote", param.toString(), httpInterface);
        } catch (JSONException e) {

        }
    }

    /**
     * 根据时间段获取考试
     * getExamListForStudentErrorBook
     *
     * @param httpInterface
     * @param timeId        时间段
     * @param pageNum       页码
     */
    public void getWrongExamList(HttpInterface httpInterface, String timeId, int pageNum) {
        // timeId goes under period, and the page size is fixed at 10.
        try {
            JSONObject param = new JSONObject();
            param.put("period", timeId);
            param.put("xsxjh", SharePreferenceUtil.getStudentNo());

            JSONObject pageQuery = new JSONObject();
            pageQuery.put("pageNum", pageNum);
            pageQuery.put("pageSize", 10);
            param.put("pageQuery", pageQuery);

            postBody("http://edu-service.example/mic_cloud_wechat/api/errorbook/getExamListForStudentErrorBook", param.toString(), httpInterface);
        } catch (JSONException e) {

        }
    }

    /**
     * 根据时间段，作业类型，科目id，教材，章节 获取作业错题
     * getHomeworkListForStudentErrorBook
     *
     * @param httpInterface
     * @param timeId        时间段
     * @param subjectId     科目id
     * @param homeworkType  作业类型
     * @param useDis        学段
     * @param textbookId    教材
     * @param textNodeId    章节节点
     * @param pageNum       页码
     */
    public void getWrongHomeworkList(HttpInterface httpInterface, String timeId, int subjectId, int homeworkType, String useDis, String textbookId, String textNodeId, int pageNum) {
        // useDis, textbookId and textNodeId are put as strings, while subjectId and homeworkType
        // are numbers.
        try {
            JSONObject param = new JSONObject();
            param.put("xsxjh", SharePreferenceUtil.getStudentNo());
            param.put("period", timeId);
            param.put("subjectId", subjectId);
            param.put("homeworkType", homeworkType);
            param.put("useDis", useDis);
            param.put("textbookId", textbookId);
            param.put("textNodeId", textNodeId);

            JSONObject pageQuery = new JSONObject();
            pageQuery.put("pageNum", pageNum);
            pageQuery.put("pageSize", 10);
            param.put("pageQuery", pageQuery);

            postBody("http://edu-service.example/mic_cloud_wechat/api/errorbook/getHomeworkListForStudentErrorBook", param.toString(), httpInterface);
        } catch (JSONException e) {

        }
    }

    /**
     * 获取指定考试下的错题
     * getErrorbookListNew
     *
     * @param httpInterface
     * @param examId        考试id
     * @param subjectId     科目id
     * @param pageNum       页码
     */
    public void getWrongQuestionListByExam(HttpInterface httpInterface, String examId, int subjectId, int pageNum) {
        // Same getErrorbookListNew endpoint as getExamWrong, built with org.json and filtered by
        // exam id instead of dates.
        try {
            JSONObject param = new JSONObject();
            param.put("xsxjh", SharePreferenceUtil.getStudentNo());
            param.put("examId", examId);
            param.put("subjectId", subjectId);

            JSONObject pageQuery = new JSONObject();
            pageQuery.put("pageNum", pageNum);
            pageQuery.put("pageSize", 10);
            param.put("pageQuery", pageQuery);

            postBody("http://edu-service.example/mic_cloud_wechat/api/errorbook/getErrorbookListNew", param.toString(), httpInterface);
        } catch (JSONException e) {

        }
    }

    /**
     * 获取指定作业下的错题
     * getQuestionHomeErrorBookForStudent
     *
     * @param httpInterface
     * @param homeworkId    作业id
     * @param pageNum       页码
     */
    public void getWrongQuestionListByHomework(HttpInterface httpInterface, String homeworkId, int pageNum) {
        // Homework id, session student under xsxjh, and a fixed 10-item page.
        try {
            JSONObject param = new JSONObject();
            param.put("xsxjh", SharePreferenceUtil.getStudentNo());
            param.put("homeworkId", homeworkId);

            JSONObject pageQuery = new JSONObject();
            pageQuery.put("pageNum", pageNum);
            pageQuery.put("pageSize", 10);
            param.put("pageQuery", pageQuery);

            postBody("http://edu-service.example/mic_cloud_wechat/api/errorbook/getQuestionHomeErrorBookForStudent", param.toString(), httpInterface);
        } catch (JSONException e) {

        }
    }

    /**
     * 获取自创题
     *
     * @param httpInterface
     * @param timeId        时间段
     * @param subjectId     科目id
     * @param textbookId    教材
     * @param textNodeId    章节节点
     * @param pageNum       页码
     */
    public void getSelfCreatedWrongQuestionList(HttpInterface httpInterface, String timeId, int subjectId, String textbookId, String textNodeId, int pageNum) {
        try {
            JSONObject param = new JSONObject();
            param.put("timeId", timeId);
            param.put("subjectId", subjectId);
            param.put("textbookId", textbookId);
            param.put("textNodeId", textNodeId);

            JSONObject pageQuery = new JSONObject();
            pageQuery.put("pageNum", pageNum);
            pageQuery.put("pageSize", 10);
            param.put("pageQuery", pageQuery);

            postBody("http://edu-service.example/mic_cloud_wechat/", param.toString(), httpInterface);
        } catch (JSONException e) {

        }
    }

    /**
     * 获取系统时间<p>
     *
     * @param httpInterface
     */
    public void getSystemTime(HttpInterface httpInterface) {
        get("http://edu-service.example/mic_cloud_wechat/api/task/getSystemTime", httpInterface);
    }

    /**
     * 获取学生使用的教材<p>
     *
     * @param subjectId    科目
     * @param httpCallback httpCallback
     */
    public static void getTextBookByStudentUid(final int subjectId, HttpCallback httpCallback) {
        // Static; the session uid goes in createUser and the subject comes from the caller.
        PostParams postParam = new PostParams();
        postParam.setCreateUser(SharePreferenceUtil.getUid());
        postParam.setSubjectId(subjectId);
        String body = new Gson().toJson(postParam);
        OkHttpUtils.postAync("http://edu-service.example/mic_cloud_wechat/api/homeworkI/getTextBookByStudentUid", body, httpCallback);
    }

    /**
     * 获取学生科目信息<p>
     *
     * @param httpInterface
     */
    public void getUserSubjectInfo(HttpInterface httpInterface) {
        // The session uid is sent under userId.
        try {
            JSONObject param = new JSONObject();
            param.put("userId", SharePreferenceUtil.getUid());
            postBody("http://edu-service.example/mic_cloud_wechat/api/appUserSubjectInfo/getUserSubjectInfo", param.toString(), httpInterface);
        } catch (JSONException e) {
            Log.e("======", "getTaskListByStu-e", e);
        }
    }

    /**
     * 保存用户科目信息<p>
     *
     * @param httpInterface    回调
     * @param selectedList     选择状态的科目列表
     * @param unselectedList   未选择状态的科目列表
     */
    public void saveUserSubjectInfo(HttpInterface httpInterface, List<PersonalSubjectListBean.DataBean.SelectedListBean> selectedList, List<PersonalSubjectListBean.DataBean.UnselectedListBean> unselectedList) {
        // Both lists must be non-null, because they are iterated directly. Each element becomes an
        // object with subjectId and state, and the selected and unselected arrays are sent as
        // separate keys.
        try {
            JSONObject param = new JSONObject();
            param.put("userId", SharePreferenceUtil.getUid());
            param.put("schoolId", SharePreferenceUtil.getSchoolId());

            JSONArray selectedArray = new JSONArray();
            for (PersonalSubjectListBean.DataBean.SelectedListBean selectedBean : selectedList) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("subjectId", selectedBean.getSubjectId());
                jsonObject.put("state", selectedBean.getState());
                selectedArray.put(jsonObject);

            }
            param.put("selectedList", selectedArray);

            JSONArray unselectedArray = new JSONArray();
            for (PersonalSubjectListBean.DataBean.UnselectedListBean unselectedBean : unselectedList) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("subjectId", unselectedBean.getSubjectId());
                jsonObject.put("state", unselectedBean.getState());
                unselectedArray.put(jsonObject);
            }
            param.put("unselectedList", unselectedArray);

            postBody("http://edu-service.example/mic_cloud_wechat/api/appUserSubjectInfo/saveUserSubjectInfo", param.toString(), httpInterface);
        } catch (JSONException e) {
            Log.e("======", "getTaskListByStu-e", e);
        }
    }

    /**
     * 获取前三章节列表<p>
     *
     * @param httpInterface    回调
     * @param subjectId        科目id
     * @param resourceType     资源类型
     */
    public void getTopThreeChapterList(HttpInterface httpInterface, int subjectId,int resourceType) {
        // School from the session, with subject and resourceType from the caller.
        try {
            JSONObject param = new JSONObject();
            param.put("schoolId", SharePreferenceUtil.getSchoolId());
            param.put("subjectId", subjectId);
            param.put("resourceType", resourceType);
            postBody("http://edu-service.example/mic_cloud_wechat/api/topThree/getTopThreeList", param.toString(), httpInterface);
        } catch (JSONException e) {
            Log.e("======", "getTaskListByStu-e", e);
        }
    }

    /**
     * 获取视频列表
     *
     * @param resourceId       资源id
     * @param httpInterface      回调
     */
    public void getVideoList(String resourceId, HttpInterface httpInterface) {
        // Resource id plus session user, class and school. Build errors are ignored, and the
        // request is still sent.
        JSONObject paramJson = new JSONObject();
        try {
            paramJson.put("resourceId", resourceId);
            paramJson.put("userId", SharePreferenceUtil.getUid());
            paramJson.put("classId", SharePreferenceUtil.getClassId());
            paramJson.put("schoolId", SharePreferenceUtil.getSchoolId());
        } catch (Exception e) {

        }
        postBody("http://edu-service.example/mic_cloud_wechat/api/videoPlay/getVideoList", paramJson.toString(), httpInterface);
    }

    /**
     * 获取作业提醒<p>
     *
     * @param type                  类型
     * @param httpInterface         回调
     */
    public void getHomeWorkReminder(int type, HttpInterface httpInterface) {
        // unreadFlag is fixed at 0, and type comes from the caller.
        JSONObject paramJson = new JSONObject();
        try {
            paramJson.put("studentNo", SharePreferenceUtil.getStudentNo());
            paramJson.put("unreadFlag", 0);
            paramJson.put("type", type);
        } catch (Exception e) {

        }
        postBody("http://edu-service.example/mic_cloud_wechat/api/homeworkReminderPush/getHomeWorkReminder", paramJson.toString(), httpInterface);
    }

    /**
     * 已读作业提醒<p>
     *
     * @param type                      类型
     * @param homeworkReminderPushId    推送表id
     */
    public void readHomeWorkReminder(int type, String homeworkReminderPushId) {
        // Fire-and-forget: empty handlers discard the outcome of marking the reminder read.
        JSONObject paramJson = new JSONObject();
        try {
            paramJson.put("homeworkReminderPushId", homeworkReminderPushId);
            paramJson.put("type", type);
        } catch (Exception e) {

        }
        postBody("http://edu-service.example/mic_cloud_wechat/api/homeworkReminderPush/readHomeWorkReminder", paramJson.toString(), new HttpInterface() {
            @Override
            public void success(String response) {

            }

            @Override
            public void fail(String message) {

            }

            @Override
            public void netError() {

            }
        });
    }

    /**
     * 获取单点突破科目列表
     * getSubjectInfoList
     *
     * @param httpInterface
     */
    public void getSubjectInfoListBatch(HttpInterface httpInterface) {
        // Only the session student number is sent.
        JSONObject paramJson = new JSONObject();
        try {
            paramJson.put("studentNo", SharePreferenceUtil.getStudentNo());
        } catch (Exception e) {

        }
        postBody("http://edu-service.example/mic_cloud_wechat/api/singleBreakthrough/getSubjectInfoList", paramJson.toString(), httpInterface);
    }

    /**
     * 获取考试的知识点详情<p>
     *
     * @param examId                   考试id
     * @param subjectId            科目id
     * @param httpInterface 回调
     */
    public void getKnowledgePointInfoList(String examId, int subjectId, HttpInterface httpInterface) {
        // Exam and subject come from the caller, and student and grade from the session.
        JSONObject paramJson = new JSONObject();
        try {
            paramJson.put("examId", examId);
            paramJson.put("subjectId", subjectId);
            paramJson.put("studentNo", SharePreferenceUtil.getStudentNo());
            paramJson.put("gradeId", SharePreferenceUtil.getGradeId());
        } catch (Exception e) {

        }
        postBody("http://edu-service.example/mic_cloud_wechat/api/singleBreakthrough/getKnowledgePointInfoList", paramJson.toString(), httpInterface);
    }


    /**
     * 获取学生单点突破的历史纪录列表<p>
     *
     * @param httpInterface    回调
     * @param subjectId    科目id
     * @param timeId           时间段
     * @param pageNum          分页查询页码
     */
    public void getSinglePointBreachHistoryList(HttpInterface httpInterface, int subjectId, String timeId, int pageNum) {
        // timeId goes under timeFlag, and pages hold 10 items.
        try {
            JSONObject param = new JSONObject();
            param.put("studentNo", SharePreferenceUtil.getStudentNo());
            param.put("subjectId", subjectId);
            param.put("timeFlag", timeId);

            JSONObject pageQuery = new JSONObject();
            pageQuery.put("pageNum", pageNum);
            pageQuery.put("pageSize", 10);
            param.put("pageQuery", pageQuery);

            postBody("http://edu-service.example/mic_cloud_wechat/api/singleBreakthrough/getSpbtInfoList", param.toString(), httpInterface);
        } catch (JSONException e) {
            Log.e("======", "getTaskListByStu-e", e);
        }
    }

    /**
     * 获取知识点所对应的单点突破练习<p>
     * httpInterface 回调
     * subjectId 科目id
     * knowledgeCode    知识点编号
     */
    public void getSpbtExercises(int subjectId, String knowledgeCode, HttpInterface httpInterface) {
        // Subject and knowledge code from the caller, with session student and school.
        JSONObject paramJson = new JSONObject();
        try {
            paramJson.put("subjectId", subjectId);
            paramJson.put("studentNo", SharePreferenceUtil.getStudentNo());
            paramJson.put("schoolId", SharePreferenceUtil.getSchoolId());
            paramJson.put("knowledgeCode", knowledgeCode);
        } catch (Exception e) {

        }
        postBody("http://edu-service.example/mic_cloud_wechat/api/singleBreakthrough/getSpbtExercises", paramJson.toString(), httpInterface);
    }

    /**
     * 获取题库详情<p>
     *
     * @param spbtId                                           知识点单点突破id
     * @param httpInterface 回调
     */
    public void getSpbtQuestionBankInfo(String spbtId, HttpInterface httpInterface) {
        // spbtId is the only key.
        JSONObject paramJson = new JSONObject();
        try {
            paramJson.put("spbtId", spbtId);

        } catch (Exception e) {

        }
        postBody("http://edu-service.example/mic_cloud_wechat/api/singleBreakthrough/getSpbtQuestionBankInfo", paramJson.toString(), httpInterface);
    }

    /**
     * 获取对应知识点的资源<p>
     *
     * @param knowledgeCode                知识点编号
     * @param httpInterface 回调
     */
    public void getSpbtResourceInfo(String knowledgeCode, HttpInterface httpInterface) {
        // Knowledge code plus the session school.
        JSONObject paramJson = new JSONObject();
        try {
            paramJson.put("knowledgeCode", knowledgeCode);
            paramJson.put("schoolId", SharePreferenceUtil.getSchoolId());

        } catch (Exception e) {

        }
        postBody("http://edu-service.example/mic_cloud_wechat/api/singleBreakthrough/getSpbtResourceInfo", paramJson.toString(), httpInterface);
    }

    /**
     * 获取科目下结点的信息列表<p>
     *
     * @param textbookId                                              书籍id
     * @param subjectId                                              科目id
     * @param httpInterface 回调
     */
    public void getNodeInfoList(String textbookId, int subjectId, HttpInterface httpInterface) {
        // Textbook and subject from the caller plus the session student; getNodeQuestionNum sends
        // the same keys.
        JSONObject paramJson = new JSONObject();
        try {
            paramJson.put("textbookId", textbookId);
            paramJson.put("subjectId", subjectId);
            paramJson.put("studentNo", SharePreferenceUtil.getStudentNo());
        } catch (Exception e) {

        }
        postBody("http://edu-service.example/mic_cloud_wechat/api/synchronousExercise/getNodeInfoList", paramJson.toString(), httpInterface);
    }

    /**
     * 获取课本结点下可以练习的题目数量<p>
     *
     * @param textbookId                                                 书籍id
     * @param subjectId                                                         科目id
     * @param httpInterface 回调
     */
    public void getNodeQuestionNum(String textbookId, int subjectId, HttpInterface httpInterface) {
        // Same three keys as getNodeInfoList, posted to the question-count endpoint.
        JSONObject paramJson = new JSONObject();
        try {
            paramJson.put("textbookId", textbookId);
            paramJson.put("subjectId", subjectId);
            paramJson.put("studentNo", SharePreferenceUtil.getStudentNo());

        } catch (Exception e) {

        }
        postBody("http://edu-service.example/mic_cloud_wechat/api/synchronousExercise/getNodeQuestionNum", paramJson.toString(), httpInterface);
    }

    /**
     * 获取科目信息列表<p>
     *
     * @param httpInterface 回调
     */
    public void getSubjectInfoList(HttpInterface httpInterface) {
        // Only the session student number is sent.
        JSONObject paramJson = new JSONObject();
        try {
            paramJson.put("studentNo", SharePreferenceUtil.getStudentNo());

        } catch (Exception e) {

        }
        postBody("http://edu-service.example/mic_cloud_wechat/api/synchronousExercise/getSubjectInfoList", paramJson.toString(), httpInterface);
    }

    /**
     * 获取同步练习<p>
     *
     * @param subjectId                                                      科目id
     * @param nodeId                                                  结点id
     * @param lv                                                            级别
     * @param httpInterface 回调
     */
    public void getSynchronousExercise(int subjectId, String nodeId, int lv, HttpInterface httpInterface) {
        // lv is put as a number together with the node and subject.
        JSONObject paramJson = new JSONObject();
        try {
            paramJson.put("subjectId", subjectId);
            paramJson.put("studentNo", SharePreferenceUtil.getStudentNo());
            paramJson.put("schoolId", SharePreferenceUtil.getSchoolId());
            paramJson.put("nodeId", nodeId);
            paramJson.put("lv", lv);

        } catch (Exception e) {

        }
        postBody("http://edu-service.example/mic_cloud_wechat/api/synchronousExercise/getSynchronousExercise", paramJson.toString(), httpInterface);
    }

    /**
     * 获取同步练习题库详情
     * getSynExeQuestionBankInfo
     *
     * @param synExeId                                                 同步练习id
     * @param httpInterface 回调
     */
    public void getSynExeQuestionBankInfo(String synExeId, HttpInterface httpInterface) {
        // synExeId is the only key.
        JSONObject paramJson = new JSONObject();
        try {
            paramJson.put("synExeId", synExeId);

        } catch (Exception e) {

        }
        postBody("http://edu-service.example/mic_cloud_wechat/api/synchronousExercise/getSynExeQuestionBankInfo", paramJson.toString(), httpInterface);
    }

    /**
     * 获取学生同步练习的历史记录列表<p>
     *
     * @param httpInterface    回调
     * @param subjectId                科目id
     * @param timeId                    时间标签
     * @param pageNum                   页码
     */
    public void getSyncPracticeHistoryList(HttpInterface httpInterface, int subjectId, String timeId, int pageNum) {
        // Same layout as getSinglePointBreachHistoryList, posted to the synchronous-exercise
        // history endpoint.
        try {
            JSONObject param = new JSONObject();
            param.put("studentNo", SharePreferenceUtil.getStudentNo());
            param.put("subjectId", subjectId);
            param.put("timeFlag", timeId);

            JSONObject pageQuery = new JSONObject();
            pageQuery.put("pageNum", pageNum);
            pageQuery.put("pageSize", 10);
            param.put("pageQuery", pageQuery);

            postBody("http://edu-service.example/mic_cloud_wechat/api/synchronousExercise/getSynExeInfoList", param.toString(), httpInterface);
        } catch (JSONException e) {
            Log.e("======", "getTaskListByStu-e", e);
        }
    }

    /**
     * 首页学生单点突破成就
     * getHomeSubjectInfo
     */
    public void getSinglePointAchievement(HttpInterface httpInterface) {
        // Only the session student number is sent.
        JSONObject paramJson = new JSONObject();
        try {
            paramJson.put("studentNo", SharePreferenceUtil.getStudentNo());
        } catch (Exception e) {

        }
        postBody("http://edu-service.example/mic_cloud_wechat/api/singleBreakthrough/getHomeSubjectInfo", paramJson.toString(), httpInterface);
    }

    /**
     * 获取学生正在使用的教材<p>
     *
     * @param subjectId                   科目
     * @param httpCallback                回调
     */

    public static void getBeingUsedTextBook(int subjectId, HttpCallback httpCallback) {
        // Static; same body as getTextBookByStudentUid, but sent to the singleBreakthrough path.
        PostParams postParam = new PostParams();
        postParam.setCreateUser(SharePreferenceUtil.getUid());
        postParam.setSubjectId(subjectId);
        String body = new Gson().toJson(postParam);
        OkHttpUtils.postAync("http://edu-service.example/mic_cloud_wechat/api/singleBreakthrough/getTextBookByStudentUid", body, httpCallback);
    }

    /**
     * Request bean for insertInteractionStudentActionStatistic. Gson turns its field names into
     * the JSON keys, so renaming a field changes the payload the server receives.
     */
    public static class InsertInteractionStudentActionStatisticPostparam {
        /**
         * A list of student numbers; the only caller in this class fills it with one entry.
         */
        private List<String> studentNoLst;
        private int stuBehaviour;
        private String schoolId;
        private String uid;
        private String classId;

        public List<String> getStudentNoLst() {
            return studentNoLst;
        }

        public void setStudentNoLst(List<String> studentNoLst) {
            this.studentNoLst = studentNoLst;
        }

        public int getStuBehaviour() {
            return stuBehaviour;
        }

        public void setStuBehaviour(int stuBehaviour) {
            this.stuBehaviour = stuBehaviour;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }
    }
}
