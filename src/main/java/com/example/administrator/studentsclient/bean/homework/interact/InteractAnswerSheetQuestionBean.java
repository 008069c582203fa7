/*
 * Holds an interactive answer sheet returned under data: a list of paper strings and a list of
 * questions. Each question carries its number, text, type id and name, options, the LocalMedia
 * items picked on the device and the answer to submit. Callers fill selectMedia and commitAnswer
 * as the student works. getCommitAnswer reorders the letters of choice answers before returning
 * them and also writes the reordered form back into the field.
 */
package com.example.administrator.studentsclient.bean.homework.interact;

import com.example.administrator.studentsclient.bean.common.ResultBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class InteractAnswerSheetQuestionBean extends ResultBean{

    /**
     * testPaper : [""]
     * testQuestions : []
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Stays null until setTestPaper runs or the response fills it, so callers must check
         * before iterating.
         */
        private List<String> testPaper;
        private List<TestQuestionsBean> testQuestions;

        public List<String> getTestPaper() {
            return testPaper;
        }

        public void setTestPaper(List<String> testPaper) {
            this.testPaper = testPaper;
        }

        public List<TestQuestionsBean> getTestQuestions() {
            return testQuestions;
        }

        public void setTestQuestions(List<TestQuestionsBean> testQuestions) {
            this.testQuestions = testQuestions;
        }

        public static class TestQuestionsBean {
            /**
             * questionNum :
             * testQuestion :
             * exerciseTypeId :
             * exerciseTypeName :
             * options :
             */
            private List<LocalMedia> selectMedia=new ArrayList<>();
            private String questionNum;
            private String testQuestion;
            private String exerciseTypeId;
            private String exerciseTypeName;
            private String options;
            /**
             * Stored as given by setCommitAnswer; getCommitAnswer may rewrite it in place for
             * choice questions.
             */
            private String commitAnswer;

            public String getQuestionNum() {
                return questionNum;
            }

            public void setQuestionNum(String questionNum) {
                this.questionNum = questionNum;
            }

            public String getTestQuestion() {
                return testQuestion;
            }

            public void setTestQuestion(String testQuestion) {
                this.testQuestion = testQuestion;
            }

            public String getExerciseTypeId() {
                return exerciseTypeId;
            }

            public void setExerciseTypeId(String exerciseTypeId) {
                this.exerciseTypeId = exerciseTypeId;
            }

            public String getExerciseTypeName() {
                return exerciseTypeName;
            }

            public void setExerciseTypeName(String exerciseTypeName) {
                this.exerciseTypeName = exerciseTypeName;
            }

            public String getOptions() {
                return options;
            }

            public void setOptions(String options) {
                this.options = options;
            }

            public List<LocalMedia> getSelectMedia() {
                return selectMedia;
            }

            /**
             * Appends rather than replaces, so calling it twice with the same list doubles the
             * entries. The field itself is never reassigned here, so getSelectMedia keeps handing
             * back the same list object. Passing null makes ArrayList.addAll throw
             * NullPointerException.
             */
            public void setSelectMedia(List<LocalMedia> selectMedia) {
                this.selectMedia.addAll(selectMedia);
            }

            /**
             * The answer is reordered only when exerciseTypeId equals the text form of
             * Constants.CHOICE_QUESTION and StringUtil.isNotEmpty accepts the answer; other
             * answers come back untouched. Example: "c,A,b" splits to [c, A, b], sorts to [A, b,
             * c] and is rebuilt as "A,b,c,", with a comma after every item, and that is also
             * stored. A second call gives the same "A,b,c," because split drops the trailing empty
             * piece.
             */
            public String getCommitAnswer() {
                if (String.valueOf(Constants.CHOICE_QUESTION).equals(exerciseTypeId) && StringUtil.isNotEmpty(commitAnswer, false)) {
                    //题型121的答案排序
                    String[] answers = commitAnswer.split(",");
                    // split never returns null. The length check catches input made only of
                    // commas, such as ",", which splits to an empty array and is returned
                    // unchanged.
                    if (answers != null && answers.length >0){
                        // Arrays.asList wraps the array, so sorting the list also reorders
                        // answers. Its fixed size does no harm because sort only swaps elements.
                        List<String> strings = Arrays.asList(answers);
                        //英文不区分大小写排序
                        Collections.sort(strings,String.CASE_INSENSITIVE_ORDER);
                        // Cleared before rebuilding, because the loop appends to this same field.
                        commitAnswer ="";
                        for (int i=0;i<strings.size();i++){
                            commitAnswer += strings.get(i)+",";
                        }
                        return commitAnswer;
                    }else {
                        return commitAnswer;
                    }
                }else {
                    return commitAnswer;
                }
            }

            public void setCommitAnswer(String commitAnswer) {
                this.commitAnswer = commitAnswer;
            }
        }
    }
}
