/*
 * Holds the server address and the relative endpoint paths of the student client as String
 * constants, with no behavior and no mutable state. BASE_URL is a scheme, host and context segment
 * with no trailing slash, while every other constant begins with a slash. Joining BASE_URL and any
 * path by plain concatenation therefore puts exactly one slash at the seam. Most paths sit under
 * /api and name a controller segment followed by an action segment; four point to HTML pages under
 * /views instead. Several constants hold identical strings, and each of these aliases has to be
 * edited on its own.
 */
package com.example.administrator.studentsclient.finaldata;

/**
 * Each field is a static final String initialised from a literal, so Java treats it as a constant
 * variable and copies its value into every class that reads it at compile time. After changing a
 * value, recompile those callers as well, or they keep using the old string.
 */
public class Urls {


    /**
     * This is the only absolute address in the class. It ends in a context segment with no slash,
     * so appending LOGIN yields that segment followed by /api/user/appLogin. None of the paths
     * below repeat the host or the context segment.
     */
    public static final String BASE_URL = "http://app-server.example/mic_cloud_wechat";

    // 登陆
    public static final String LOGIN = "/api/user/appLogin";

    //检查升级
    public static final String APP_UPDATE = "/api/user/getAppVersion";

    public static final String UPDATE_CRASH_LOG = "/api/logInfo/logInfo";

    /**
     * This action name also appears in GET_TEXT_BOOK_BY_STUDENT_UID, but under the homeworkI
     * controller instead of singleBreakthrough. The two are distinct endpoints, so choose between
     * them by controller segment and not by action name.
     */
    public static final String GET_BEING_USED_TEXT_BOOK = "/api/singleBreakthrough/getTextBookByStudentUid";

    /**
     * GET_SUBJECT_INFO_LIST_BATCH uses the same getSubjectInfoList action under
     * singleBreakthrough, while this one is under synchronousExercise. Swapping the two would call
     * a different controller.
     */
    public static final String GET_SUBJECT_INFO_LIST = "/api/synchronousExercise/getSubjectInfoList";

    public static final String GET_KNOWLEDGE_POINT_INFO_LIST = "/api/singleBreakthrough/getKnowledgePointInfoList";

    public static final String GET_SPBT_EXERCISES = "/api/singleBreakthrough/getSpbtExercises";

    public static final String GET_SINGLE_POINT_BREACH_REPORT_LIST = "/api/singleBreakthrough/getSpbtInfoList";

    public static final String GET_SYNCHRONOUS_EXERCISE = "/api/synchronousExercise/getSynchronousExercise";//查学生同步训练

    public static final String GET_SYN_EXE_INFO_LIST = "/api/synchronousExercise/getSynExeInfoList";//查同步训练info列表

    public static final String GET_SYN_EXE_QUESTION_BANK_INFO = "/api/synchronousExercise/getSynExeQuestionBankInfo";//同步训练题库info(试卷信息)

    public static final String INSERT_SYNCHRONOUS_EXERCISE_ANSWERS = "/api/synchronousExercise/insertSynchronousExerciseAnswers";

    public static final String GET_SPBT_QUESTION_BANK_INFO = "/api/singleBreakthrough/getSpbtQuestionBankInfo";

    public static final String GET_SCREEN_RECORDINFO = "/api/screenResourceInfo/getScreenRecordInfo";

    public static final String GET_SPBT_RESOURCE_INFO = "/api/singleBreakthrough/getSpbtResourceInfo";

    /**
     * SUBMIT_PARENT_HW holds exactly this string, so both names reach one endpoint. A path change
     * made here must be repeated there, or the two callers will diverge.
     */
    public static final String INSERT_STUDENT_ANSWERS = "/api/saveStudentAnswers/insertStudentAnswers";

    public static final String GET_SYSTEM_TIME = "/api/task/getSystemTime";//获取当前时间

    /**
     * Task paths are split across two prefixes. This one, GET_TASK_MASTER_DATA and the commit,
     * read-record and detail-arrangement paths use /api/task, while the detail, list, feedback and
     * recent-task paths use /api/home/task. As a result, GET_TASK_LIST_FOR_STUDENT and
     * GET_TASK_LIST_BY_STU are different endpoints.
     */
    public static final String GET_TASK_LIST_FOR_STUDENT = "/api/task/getTaskListForStudent";

    public static final String GET_TASK_DETAIL = "/api/home/task/getTaskDetailInfoByStu";//查任务详情

    public static final String GET_TASK_LIST_BY_STU = "/api/home/task/getTaskListByStu";//查任务列表

    public static final String POST_TASK_FEEDBACK = "/api/home/task/postTaskFeedback";//发送任务反馈

    public static final String GET_RECENT_TASK_BY_STU = "/api/home/task/getRecentTaskByStu";

    public static final String GET_TASK_MASTER_DATA = "/api/task/getMasterData";

    public static final String GET_STUDENT_TASK_COMMIT_CONTENT = "/api/task/getStudentTaskCommitContent";//学生任务批阅内容

    public static final String ADD_STUDENT_TASK_READ_RECORD = "/api/task/addStudentTaskReadRecord"; //学生任务批阅记录

    public static final String COMMIT_TASK_IMAGE_TEXT = "/api/task/submitStudentTaskContent";//提交任务图文

    public static final String RECORD_VIEW_STATUS = "/api/studentTaskStatistics/recordViewStatus";//学生点击任务所传状态

    /**
     * Action segments keep their own spelling and casing here, for example getlatestClassResource,
     * getconsolidationExercises and getHomworkRankingList. Treat them as literal keys that must
     * match the server exactly, not as text to tidy.
     */
    public static final String GET_NEWEST_CLASS_SPACE_LIST = "/api/task/getlatestClassResource";

    public static final String INSERT_SPBT_EXERCISES_ANSWERS = "/api/singleBreakthrough/insertSpbtExercisesAnswers";

    public static final String GET_SINGLE_POINT_ACHIEVEMENT = "/api/singleBreakthrough/getHomeSubjectInfo";

    public static final String HOMEWORK_WRONG_LIST = "/api/errorbook/getErrorHomeworkList";

    public static final String EXAM_WRONG_LIST = "/api/errorbook/getErrorbookListNew";

    public static final String GET_ERROR_SELF_CREATION = "/api/errorbook/getErrorSelfCreation";//自建错题

    public static final String GET_EXAM_ERR_QUESTION = "/api/transcript/getExamErrQuestion";

    public static final String GOOD_OWTWARD_BOUND_LIST = "/api/errorbook/getconsolidationExercises";

    public static final String GET_SELF_CREATED_WRONG_QUESTION_LIST = "/";

    public static final String GET_SERIOUS_LEVEL = "/api/errorbook/getSeriousLevel";//根据考试id，题目id，学生id获取易错程度(题目详情)

    public static final String GET_KONWLEDGE_VIDEO_PATHNEW = "/api/errorbook/getKonwledgeVideoPathNew"; //根据知识点id获得讲解路径

    public static final String SAVE_STUDENT_ERROR_BOOK_REMARK = "/api/studentErrorbookRemark/saveStudentErrorbookRemark";//保存错题本备注

    public static final String GET_QUESTION_HOME_ERROR_BOOK_FOR_STUDENT = "/api/errorbook/getQuestionHomeErrorBookForStudent";


    public static final String GOOD_HOMEWORK_LIST = "/api/excellence/getExcellenceList";

    public static final String ALL_STUDENTS_LIST = "/api/excellence/getExcellenceStudentList";

    public static final String SECRET_PAPER_PICTURE = "/api/recommendedResource/getSecretPaperPicture";

    public static final String COURSE_WARE_OR_MICRO_COURSE_INFO_LIST = "/api/recommendedResource/getCoursewareOrMicroCourseInfoList";

    public static final String PAPER_PUSH_LIST = "/api/parentTestAssembly/getParentTestAssemblyList";

    public static final String PAPER_PUSH_DETAIL = "/api/parentTestAssembly/getParentTestAssemblyDetail";

    public static final String SUBMIT_PARENT_HW = "/api/saveStudentAnswers/insertStudentAnswers";

    public static final String GET_RATE_VALUE_INFO_LIST = "/api/subjectsReport/getRateValueInfoList";

    public static final String PRACTICE_LIST = "/api/testReport/getLittleTestReportList";

    /**
     * COMMITHOMEWORK holds the identical string, so these two names are aliases of one homeworkI
     * endpoint and must change together.
     */
    public static final String COMMIT_ANSWERSHEET_HOMEWORK = "/api/homeworkI/commitHomework";

    /**
     * The submit, statistic and question-list paths for interactive answering all share the
     * interactiveQuestions controller. The statistic path is a separate call from the answer
     * submission.
     */
    public static final String COMMIT_INTERACTION_ANSWERSHEET_HOMEWORK = "/api/interactiveQuestions/commitInteractionAnswer";

    public static final String INSERT_INTERACTION_STUDENT_ACTION_STATISTIC = "/api/interactiveQuestions/insertInteractionStudentActionStatistic";//提交交互答题数据

    public static final String GET_INTERACE_ANSWER_SHEET_QUESTION = "/api/interactiveQuestions/getInteractiveQuestions";//获取交互答题题目列表

    /**
     * This path sits under testReport, while PRACTICE_DETAIL_QUESTION uses testReportWechat. The
     * two detail requests therefore go to different controllers, even though they belong to the
     * same practice report.
     */
    public static final String PRACTICE_DETAIL_TITLE = "/api/testReport/getTestReportQue";

    public static final String PRACTICE_DETAIL_QUESTION = "/api/testReportWechat/getTestReportDetailForStudent";

    public static final String DAIRY_HOMEWORK_LIST = "/api/homeworkI/getHomeworkList";

    public static final String COMMITHOMEWORK = "/api/homeworkI/commitHomework";

    public static final String GET_HOMEWORK_DELETE_STATUS = "/api/homeworkI/getHomeworkDeleteStatus";

    public static final String GET_TEXTBOOK_INFO = "/api/questionsManagement/getTextBookInfo";

    public static final String GET_SUPPLEMENTARY = "/api/questionsManagement/getSupplementary";

    public static final String GET_SUPPLEMENTARYINFO = "/api/questionsManagement/getSupplementaryInfo";

    public static final String GET_SUPPLEMENTARY_VOLUME = "/api/questionsManagement/getSupplementaryVolume";

    public static final String GET_GRADE_INFO_BY_ID = "/api/classicResources/getGradeInfoById";

    public static final String GET_SUBJECTLIST_BYSID = "/api/homeworkI/getSubjectList";

    public static final String GET_TEXT_BOOK_BY_STUDENT_UID = "/api/homeworkI/getTextBookByStudentUid";

    public static final String GET_ANSWER_SHEET_QUESTION = "/api/homeworkI/getAnswerCardHomework";

    public static final String GET_SUBJECT_INFO_LIST_BATCH = "/api/singleBreakthrough/getSubjectInfoList";

    public static final String HOMEWORK_RANKING_LIST = "/api/homeworkI/getHomworkRankingList";

    public static final String GET_MYFRIENDS = "/api/studyWithFriend/selectFriends";

    public static final String GET_FRIENDSCORE = "/api/studyWithFriend/selectFriendCompareForPhone";

    public static final String GET_MYSCOREFIRST = "/api/studyWithFriend/selectMyScoreForPhone";

    public static final String GET_RANDOMSCORE = "/api/studyWithFriend/selectRandomCompareForPhone";

    /**
     * The group-detail, group-nickname and student-client paths share the huanxin controller
     * segment. Any relocation of that controller affects all three.
     */
    public static final String GET_GROUPDETAILED_LIST = "/api/huanxin/getGroupDetailed";

    public static final String GET_IN_GROUP_NIKENAME = "/api/huanxin/selectGroupInfos";

    public static final String GET_ALLEXAM = "/api/studyWithFriend/selectAllExam";

    public static final String GET_STUDENT_CLIENT = "/api/huanxin/studentClient";

    public static final String GET_NOT_DO_HOMEWORK_COUNT = "/api/answerTheSituation/getNotDoHomeworkCount";

    public static final String GET_WRONG_QUESTION_NUM = "/api/errorbook/getTotalErrorCountForStudent";

    public static final String GET_WRONG_HOMEWORK_LIST = "/api/errorbook/getHomeworkListForStudentErrorBook";

    public static final String GET_WRONG_EXAM_LIST = "/api/errorbook/getExamListForStudentErrorBook";

    public static final String GET_SUBJECTLIST_BYEXAMID = "/api/errorbook/getSubjectInfo";

    /**
     * REPORT_STUDENT_SCORE below is the same string. Likewise, GET_HOMEWORK_REMARK equals
     * REPORT_REMARK, and GET_HOMEWORK_CLASS_RANK equals CLASS_RANK_CHART. Each pair is two names
     * for one correct-controller endpoint.
     */
    public static final String GET_HOMEWORK_STUDENT_SCORE = "/api/correct/getHomeworkStudentScore";

    public static final String REPORT_STUDENT_SCORE = "/api/correct/getHomeworkStudentScore";

    public static final String GET_PROGRESS_INFO = "/api/subjectsReport/getProgressInfo";

    public static final String GET_HOMEWORK_REMARK = "/api/correct/getHomeworkRemark";

    public static final String REPORT_REMARK = "/api/correct/getHomeworkRemark";

    /**
     * GET_CARD_LIST and QUESTION_STUDENT_ANSWER hold this exact path as well, giving three names
     * for one getHomeworkDetail endpoint. All three must be edited together.
     */
    public static final String GET_HOMEWORK_DETAIL = "/api/correct/getHomeworkDetail";

    public static final String GET_CARD_LIST = "/api/correct/getHomeworkDetail";

    public static final String QUESTION_STUDENT_ANSWER = "/api/correct/getHomeworkDetail";

    public static final String GET_HOMEWORK_CLASS_RANK = "/api/correct/getHomeworkClassRank";

    public static final String CLASS_RANK_CHART = "/api/correct/getHomeworkClassRank";

    public static final String GET_HOMEWORK_SUPPLEMENT = "/api/correct/getHomeworkSupplement";

    public static final String GET_USER_SUBJECT_INFO = "/api/appUserSubjectInfo/getUserSubjectInfo";//获取用户学习的科目信息

    public static final String SAVE_USER_SUBJECT_INFO = "/api/appUserSubjectInfo/saveUserSubjectInfo";//保存学生学习的科目

    /**
     * getOneSubjectInfo lives under subjectsReport, but the all-subjects counterpart on the next
     * constant uses questionsManagement. A change to one controller does not carry over to the
     * other.
     */
    public static final String GET_ONE_SUBJECT_INFO = "/api/subjectsReport/getOneSubjectInfo";

    public static final String GET_ALL_SUBJECT_INFO = "/api/questionsManagement/getAllSubjectInfo";

    public static final String GET_ALL_SCORE_LIST = "/api/subjectsReport/getAllScoreList";//获取当前用户的学情考试信息

    public static final String GET_MY_SCORE = "/api/subjectsReport/getMyScore";

    public static final String GET_SUBJECT_SCORING_RATE = "/api/subjectsReport/getSubjectScoringRate";

    /**
     * GET_ANSWER_DETAIL and QUESTION_DETAIL repeat this string, making three aliases for the
     * getItemAnswerDetail endpoint.
     */
    public static final String GET_ITEM_ANSWER_DETAIL = "/api/correct/getItemAnswerDetail";

    public static final String GET_ANSWER_DETAIL = "/api/correct/getItemAnswerDetail";

    public static final String QUESTION_DETAIL = "/api/correct/getItemAnswerDetail";

    /**
     * GET_CLASS_AND_GRADE further down holds the same path, including the Totle spelling. The two
     * names resolve to one endpoint.
     */
    public static final String GET_CLASS_AND_GRADE_TOTLE_NUM = "/api/subjectsReport/getClassAndGradeTotleNum";

    public static final String GET_SCORE_AVERAGE = "/api/subjectsReport/getScoreAverage";

    public static final String GET_GRADE_SCORE_AVG = "/api/subjectsReport/getGradeScoreAvg";

    public static final String GET_KNOWLEDGE_LIST = "/api/uploadResources/getListKnowledge";

    public static final String GET_EXAM_NAME_LIST = "/api/subjectsReport/getExamNameList";

    public static final String GET_EXAM_SUBJECT_NAME = "/api/subjectsReport/getExamSubjectName";

    public static final String GET_EXAM_SUBJECT_SUBSECTION = "/api/subjectsReport/getExamSubjectSubsection";

    /**
     * This is the only path under the scoreReport controller. The neighbouring exam-subject paths
     * all use subjectsReport, so the controller segment here differs from theirs.
     */
    public static final String GET_EXAM_SUBJECT_PAPER_PIC_PATH = "/api/scoreReport/getExamSubjectPaperPicPath";

    public static final String GET_TERM_NODUS = "/api/subjectsReport/getTermNodus";

    public static final String GET_KNOW_WELL_KNOWLEDGE_POINT = "/api/subjectsReport/getKnowWellKnowledgePoint";

    public static final String GET_WECHAT_KNOWLEDGE_POINT_WARNING = "/api/subjectsReport/getWeChatKnowledgePointWarning";

    public static final String GET_KNOWLEDGE = "/api/questionsManagement/getKnowledge";

    public static final String INSERT_RESOURCE_ACCESS = "/api/resourcesPool/insertResourceAccess";

    public static final String SEND_COMMENT = "/api/resourcesPool/insertMicroCourseComments";

    public static final String SEARCH_CLASSIC_COURSE = "/api/classicResources/searchClassicCourse";

    public static final String SEARCH_CLASSIC_KNOWLEDGE = "/api/classicResources/searchClassicKnowledge";

    public static final String SEARCH_CLASS_SPACE_RESOURCES = "/api/resourcesPool/searchClassSpaceResources";

    public static final String GET_RESOURCE_TYPE = "/api/resourcesPool/getResourceType";

    public static final String GET_RESOURCE_HIGH_QUALITY = "/api/resourcesPool/searchHighTopResource";

    public static final String COLLECTION_OF_RESOURCES = "/api/resourcesPool/insertPersonalSpaceResource";

    public static final String GET_POINT_PRAISE_MICRO_COURSE = "/api/resourcesPool/getPointPraiseMicroCourse";

    public static final String CANCEL_COLLECTION = "/api/resourcesPool/deletePersonalSpaceResource";

    public static final String GET_COLLECTION_RESOURCE_LIST = "/api/resourcesPool/getCollectionResourceList";

    /**
     * The two download paths use different controllers: resourcesPool for micro courses and
     * classSpaceCourseware for courseware. Downloading a resource requires picking the one that
     * matches its type.
     */
    public static final String DOWNLOAD_MICRO_COURSE = "/api/resourcesPool/downloadResource";

    public static final String GET_HOME_PAGE_MIC_RESOURCE = "/api/resourcesPool/getHomePageMicResource";

    public static final String CLASS_MIRCO_CLASS_LIST = "/api/classSpaceMicroCourse/searchClassSpaceMicroCourse";

    public static final String CLASS_MICRO_COURSE_APP_PLAY_TIME = "/api/resourcesPool/addPlayTimes";

    /**
     * The personal-space paths for collect, list and cancel are split by resource type. Courseware
     * uses personalSpaceCourseware and micro courses use personalSpaceMicroCourse, while
     * resource-pool collection uses insertPersonalSpaceResource under resourcesPool.
     */
    public static final String PERSON_COURSEWARE_MY_COLLECT = "/api/personalSpaceCourseware/getCourseWareInfoList";

    public static final String PERSON_MIRCO_CLASS_MY_COLLECT = "/api/personalSpaceMicroCourse/getPersonalSpaceMicroCourseInfoList";

    public static final String CLASS_COURSEWARE_LIST = "/api/classSpaceCourseware/searchClassSpaceCourseware";

    public static final String INSERT_CLASS_COURSEWARE_INFO = "/api/personalSpaceCourseware/insertClassCoursewareInfo";

    public static final String CANCEL_CLASS_COURSEWARE_INFO = "/api/personalSpaceCourseware/deletePersonalCoursewareInfoCollection";

    public static final String PERSON_MIRCO_CANCEL_COLLECT = "/api/personalSpaceMicroCourse/deletePersonalMicroCourseInfoCollection";

    public static final String INSERT_PERSONAL_SPACE_MICRO_COURSE_INFO = "/api/personalSpaceMicroCourse/insertPersonalSpaceMicroCourseInfo";

    public static final String DOWNLOAD_COURSEWARE = "/api/classSpaceCourseware/downloadCoursewareInfo";

    /**
     * CLASS_REPORT_LIST is the same getTestReportList string, so the two names are aliases of one
     * testReportWechat endpoint.
     */
    public static final String GET_REPORT_LIST = "/api/testReportWechat/getTestReportList";

    public static final String TEXT_REPORT_DETAIL = "/api/testReportWechat/getHomeworkKnowledgeInfo";

    public static final String GET_CAREER_TEST_BY_STU = "/api/home/getCareerTestByStu";

    public static final String GET_CAREER_KNOWLEDGE_POINT_BY_STU = "/api/home/studyInfo/getCareerKnowledgePointByStu";

    public static final String COMMENT_HOMEWORK_LIST = "/api/homeworkI/getHomeworkAssess";

    public static final String GET_RECENT_HOMEWORK_OR_TEST_BY_STU = "/api/testAndPractice/getRecentHomeworkOrTestByStu";

    public static final String GET_EXCELLENT_RECENT_HOMEWORK_BY_STU = "/api/testAndPractice/getExcellentRecentHomeworkByStu";

    public static final String GET_RECENT_SCORE_INFO = "/api/home/getRecentScoreInfo";

    public static final String GET_NOTELIST = "/api/classNote/getClassNoteList";

    public static final String SAVE_NOTEINFO = "/api/classNote/saveNoteInfo";

    public static final String UPDATE_NOTEINFO = "/api/classNote/updateNoteInfo";

    public static final String DELETE_NOTE = "/api/classNote/deleteNote";

    //	首页选中task回执结果
    public static final String GET_RECENT_CLASSROOM_BEHAVIOR_BY_STU = "/api/home/getRecentClassroomBehaviorByStu";


    public static final String UPDATE_HEAD_IMAGE = "/api/personal/updateHeadImage";

    public static final String LEVEL_RANKINF_LIST = "/api/personal/getLevelRankInfo";

    /**
     * Unlike the other paths, this one ends with a slash. Anything concatenated directly after it
     * becomes a further path segment, and with nothing appended the request targets the bare
     * directory form.
     */
    public static final String MODIFY_PASSWORD = "/api/personal/modifyPassword/";

    public static final String SEND_USER_FEEDBACK = "/api/mine/submitUserFeedBack";

    public static final String SELECT_LIKE_TEXTBOOK_NODE = "/api/schoolSpaceCoursewareController/selectLikeTextBookNode";

    public static final String SELECT_TEXTBOOK_NODE = "/api/schoolSpaceCoursewareController/selectTextBookNode";

    public static final String GET_VIDEO_LIST = "/api/videoPlay/getVideoList";

    public static final String GET_LIKE_KNOWLEDGE = "/api/questionsManagement/getLikeKnowledge";


    public static final String GET_TOP_THREE_CHAPTER_LIST = "/api/topThree/getTopThreeList";

    public static final String GET_SELF_DETECTIONINFO = "/api/selfDetection/getSelfDetectionInfo";

    public static final String GET_TOP_KNOWLEDGEINFO = "/api/selfDetection/getTopKnowledgeInfo";

    public static final String GET_SIGN_STATE = "/api/personal/getSignState";

    public static final String STUDENT_SIGN_IN = "/api/personal/studentSignIn";

    public static final String GET_NEED_TO_CTRL_KNOWLEDGE_LIST = "/api/testAndPractice/getNeedtoCtrlKnowledgeList";

    public static final String GET_LIKE_SUPPLEMENTARYINFO = "/api/questionsManagement/getLikeSupplementaryInfo";
    /**
     * The four page paths from here down point to HTML views rather than /api actions. They take
     * the same BASE_URL prefix, since none of them carries a host.
     */
    public static final String FEED_BACK_PAGE = "/views/about/feedback.html";
    //help.html
    public static final String HELP_PAGE = "/views/student_about/help.html";
    /**
     * This path ends with an open query parameter, so a caller must append the version value. For
     * example, appending 3 gives about.html?version=3. With nothing appended, the parameter is
     * sent empty.
     */
    public static final String ABOUT_PAGE = "/views/student_about/about.html?version=";
    public static final String RATINGRULES_PAGE = "/views/about/ratingrules.html";
    /**
     * The node list and node question-count paths share the synchronousExercise controller with
     * GET_SYNCHRONOUS_EXERCISE and the answer insert path above.
     */
    public static final String GET_NODE_INFO_LIST = "/api/synchronousExercise/getNodeInfoList";

    public static final String GET_NODE_QUESTION_NUM = "/api/synchronousExercise/getNodeQuestionNum";

    public static final String GET_LEARN_STATISTICS = "/api/learnAndExercise/getLearnStatistics";

    public static final String GET_EXERCISE_STATISTICS = "/api/learnAndExercise/getExerciseStatistics";


    public static final String SELECT_NO_READ_MICRO_NUM = "/api/spaceResource/selectNoReadMicroNum";


    public static final String SELECT_NO_READ_COURSE_NUM = "/api/spaceResource/selectNoReadCourseNum";

    public static final String GET_CLASS_AND_GRADE = "/api/subjectsReport/getClassAndGradeTotleNum";

    /**
     * This path uses the getSelfDetectionInfoNew action, while GET_SELF_DETECTIONINFO uses
     * getSelfDetectionInfo. They are two separate endpoints under the same selfDetection
     * controller.
     */
    public static final String GET_SELF_DETECTION_INFO_NEW = "/api/selfDetection/getSelfDetectionInfoNew";

    /**
     * The action here is getTaskDetail under /api/task. GET_TASK_DETAIL calls
     * getTaskDetailInfoByStu under /api/home/task, so the two are not interchangeable.
     */
    public static final String GET_TEACHER_ARRANGEMENT_TASK_CONTENT = "/api/task/getTaskDetail";

    /**
     * This is the only constant whose name carries a URL_POST_ prefix. Its path follows the same
     * controller-and-action form as the others, under screenResourceInfo alongside
     * GET_SCREEN_RECORDINFO.
     */
    public static final String URL_POST_GETROOMIDBYWIFISSID = "/api/screenResourceInfo/getRoomIdByWifissid";
    public static final String GET_HOME_WORK_REMINDER = "/api/homeworkReminderPush/getHomeWorkReminder";//查询作业提醒
    public static final String READ_HOME_WORK_REMINDER = "/api/homeworkReminderPush/readHomeWorkReminder";//改变阅读状态
    public static final String CLASS_REPORT_LIST = "/api/testReportWechat/getTestReportList";//班级报告榜单
    public static final String OBTAIN_RADAR_AND_SUBJECT_OF_INDEX_BY_STU_NUM = "/api/IndexHome/getRadarAndSubjectOfIndexByStuNum";//查学生雷达图及分数


    /**
     * The delete, update and save paths for self-created wrong questions share the errorbook
     * controller. Their list counterpart is GET_ERROR_SELF_CREATION.
     */
    public static final String DELETE_CREATED_ERROR_QUESTION = "/api/errorbook/deleteCreatedErrorQuestion";

    public static final String UPDATE_ERROR_SELF_CREATION = "/api/errorbook/updateErrorSelfCreation";

    public static final String SAVE_CREATED_ERROR_QUESTION = "/api/errorbook/saveCreatedErrorQuestion";

    public static final String ERROR_BOOK_SELECT_REHEARSAL = "/api/errorbook/selectRehearsal";

    public static final String SELECT_STUDENT_QUESTION_RESOURCE_LIST = "/api/subjectDetails/selectStudentQuestionResourceList";

    /**
     * SET_ACCESS_TIMES uses the same setAccessTimer action under learningStatistics, while this
     * one is under exerciseStatistics. Only the controller segment tells the two apart.
     */
    public static final String SET_ACCESS_TIMER = "/api/exerciseStatistics/setAccessTimer";

    public static final String SET_ACCESS_TIMES = "/api/learningStatistics/setAccessTimer";



    /**
     * 获取往期学生考试信息列表
     */
    public static final String SELECT_EXAM_HISTORY_INFO="/api/examScoreHistory/selectExamHistoryInfo";
    /**
     * 获取单个或整个学生考试的分数信息
     */
    public static final String GET_EXAM_QUESTION_ANALYSIS_N="/api/examQuestionAnalysis/getExamQuestionAnalysisN";
    /**
     * 获取知识点信息
     */
    public static final String GET_EXAM_QUESTION_ANALYSIS_NEW="/api/examQuestionAnalysis/getExamQuestionAnalysisNew";
    /**
     * 获取知识点信息
     */
    public static final String GET_COUNT_EXAM_QUESTIONS_CONTENT_BY_STUDENT="/api/examQuestionAnalysis/getCountExamQuestionsContentByStudent";

    //--------------------------------------------------------------------------------------
    /**
     *查看微课评论列表
     */
    public static final String COMMENT_LIST="/api/resourcesPool/searchMicroCourseComments";

    /**
     * This path shares the testReportWechat controller with GET_REPORT_LIST, TEXT_REPORT_DETAIL
     * and PRACTICE_DETAIL_QUESTION. It calls the getTestScoreInfo action.
     */
    public static final String FORWARD_BACK_PARSING = "/api/testReportWechat/getTestScoreInfo";

}
