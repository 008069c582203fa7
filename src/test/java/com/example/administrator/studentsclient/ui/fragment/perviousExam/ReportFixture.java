/*
 * Opens one exam's report for tests. It logs the student in, installs a PathAnswers dispatcher
 * holding every report body, and builds SubjectReportActivity with exam id and name extras. page
 * polls the fragment manager until a fragment of the wanted type exists and has a view, then
 * returns that view. text reads a TextView's text as a String.
 */
package com.example.administrator.studentsclient.ui.fragment.perviousExam;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.studentsclient.activity.previousExam.SubjectReportActivity;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.PathAnswers;
import com.example.administrator.studentsclient.testutil.Student;

import org.robolectric.Robolectric;

import java.util.Arrays;

/**
 * One exam's report as the app opens it: SubjectReportActivity with the overall page and the 数学 page,
 * every report request answered by path.
 */
public class ReportFixture {
    /**
     * Each body is this prefix plus the data value and one closing brace, which ends the outer
     * object.
     */
    public static final String OK = "{\"meta\":{\"success\":true},\"data\":";

    /**
     * Extra arguments are alternating path names and bodies, given by a test to change one answer.
     */
    static SubjectReportActivity open(ApiServer api, String... firstAnswers) throws Exception {
        Student.login();
        // The arguments alternate path name and body, fourteen pairs in all after any
        // firstAnswers, passed to PathAnswers as one flat array.
        api.server.setDispatcher(new PathAnswers(concat(firstAnswers,
                "getExamSubjectName", OK + "[{\"subjectId\":\"0\",\"subjectName\":\"全科\"},{\"subjectId\":\"2\",\"subjectName\":\"数学\"}]}",
                "getAllScoreList", OK + "[{\"subjectId\":\"1\",\"subjectName\":\"语文\",\"subjectScores\":90,\"examScore\":100,"
                        + "\"classAverageScore\":80,\"allAvgScore\":160},{\"subjectId\":\"2\",\"subjectName\":\"数学\",\"subjectScores\":85,"
                        + "\"examScore\":120,\"classAverageScore\":90,\"gradeAverageScore\":88,\"allAvgScore\":160}]}",
                "getGradeScoreAvg", OK + "{\"subjectNameList\":[\"语文\",\"数学\"],\"gradeScoreAvgLt\":[0.85,0.6]}}",
                "getClassAndGradeTotleNum", OK + "{\"classStudentNumber\":40,\"gradeStudentNumber\":300}}",
                "getProgressInfo", OK + "{\"examNameList\":[\"一模\",\"二模\"],\"classRankingList\":[[12,8]],\"gradeRankingList\":[[100,120]]}}",
                "getOneSubjectInfo", OK + "{\"examNameList\":[\"一模\",\"二模\"],\"classRankingList\":[[5,5]],\"gradeRankingList\":[[50,40]]}}",
                "getScoreAverage", OK + "{\"allEasyScore\":30,\"myEasyScore\":24,\"allMidScore\":40,\"myMidScore\":32,\"allHardScore\":30,\"myHardScore\":26}}",
                "getMyScore", OK + "{\"getMyScoreList\":[{\"subjectName\":\"语文\",\"examScore\":90,\"classAverageScore\":80,\"gradeAverageScore\":95}]}}",
                "getRateValueInfoList", OK + "{\"subjectNameList\":[\"语文\",\"数学\"],\"rateValueList\":[\"优秀\",\"及格\"]}}",
                "getExamSubjectSubsection", OK + "{\"intervalNum\":[2,5,9,4],\"intervalName\":[\"0-40\",\"40-60\",\"60-80\",\"80-100\"]}}",
                "getSubjectScoringRate", OK + "{\"titleNumName\":[\"1\",\"2\",\"3\",\"4\",\"5\",\"6\"],\"myScoreingRate\":[100,50,0,100,80,60]}}",
                "getTermNodus", OK + "{\"scoreReportTopList\":[{\"knowledgeName\":\"函数\",\"knowledgeCount\":3}]}}",
                "getKnowWellKnowledgePoint", OK + "{\"getMyFullKnowledgePoint\":[{\"knowledgeName\":\"集合\"},{\"knowledgeName\":\"数列\"}],"
                        + "\"scoreReport01List\":[{\"knowledgeName\":\"导数\",\"totalScore\":12,\"scoreReport\":{\"myAvgKnowledge\":40}}]}}")));
        // setup() runs the activity's lifecycle up to resume, with the exam id and name that the
        // report requests are made for.
        return Robolectric.buildActivity(SubjectReportActivity.class,
                new Intent().putExtra("exam_id", "e1").putExtra("exam_name", "期中考试")).setup().get();
    }

    /** firstAnswers come before the usual ones, so they replace them for their paths. */
    private static String[] concat(String[] firstAnswers, String... answers) {
        // copyOf keeps firstAnswers at the front and pads with nulls that arraycopy then
        // overwrites. With one extra pair, that is 2 + 28 = 30 strings.
        String[] all = Arrays.copyOf(firstAnswers, firstAnswers.length + answers.length);
        System.arraycopy(answers, 0, all, firstAnswers.length, answers.length);
        return all;
    }

    static View page(SubjectReportActivity activity, Class<? extends Fragment> type) throws Exception {
        // Polls for two conditions: the fragment may not be added yet when open returns, or its
        // view may not be created yet. find is called again each time because nothing is cached.
        ApiServer.waitFor(() -> find(activity, type) != null && find(activity, type).getView() != null);
        return find(activity, type).getView();
    }

    /**
     * Returns the first attached fragment of the given type, or null while none is attached.
     */
    private static Fragment find(SubjectReportActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    public static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
