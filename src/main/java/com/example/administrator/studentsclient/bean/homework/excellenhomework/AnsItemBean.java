/*
 * Holds one answered question: its number, its question id, a type string, the images picked for
 * it, its options as SelectBean entries and a list of option strings. The class and SelectBean
 * implement Serializable, so an instance can go through Java serialization. That works at runtime
 * only if the objects inside its lists can be serialized as well. No field is derived from
 * another; each holds what its setter last received.
 */
package com.example.administrator.studentsclient.bean.homework.excellenhomework;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.List;

/***
 *      作业的bean
 */

public class AnsItemBean implements Serializable {
    //题干
    private String questionNum;
    //选中的图片
    private List<LocalMedia> selectImgList;
    //填选的答案次数
    private int selectCount;
    //问题id
    private String exerciseLibraryHomeworkQuestionId;
    /**
     * Free text; nothing here limits which values it may take.
     */
    private String type;
    /**
     * Per-option state for this question, read and written through SelectBean. It stays null until
     * setSelectBeanList is called.
     */
    private List<SelectBean> selectBeanList;
    // 选项集合
    private List<String> subjectBean;


    public String getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(String questionNum) {
        this.questionNum = questionNum;
    }

    public List<LocalMedia> getSelectImgList() {
        return selectImgList;
    }

    public void setSelectImgList(List<LocalMedia> selectImgList) {
        this.selectImgList = selectImgList;
    }

    /**
     * Starts at 0, and the bean never changes it on its own, so any count of answers exists only
     * if some caller calls setSelectCount.
     */
    public int getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }

    public String getExerciseLibraryHomeworkQuestionId() {
        return exerciseLibraryHomeworkQuestionId;
    }

    public void setExerciseLibraryHomeworkQuestionId(String exerciseLibraryHomeworkQuestionId) {
        this.exerciseLibraryHomeworkQuestionId = exerciseLibraryHomeworkQuestionId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<SelectBean> getSelectBeanList() {
        return selectBeanList;
    }

    public void setSelectBeanList(List<SelectBean> selectBeanList) {
        this.selectBeanList = selectBeanList;
    }

    public List<String> getSubjectBean() {
        return subjectBean;
    }

    public void setSubjectBean(List<String> subjectBean) {
        this.subjectBean = subjectBean;
    }

    /**
     * State of one option: its ids, its letter, its text, the correct answer, the answer submitted
     * for fill-in items and two separate flags.
     */
    public static class SelectBean implements Serializable {

        // 每个的id  json 生成的是 id
        private int questionId;
        // 每个的id
        private String questionOptionsId;

        /***
         *  网络答案key
         */
        private String optionID;
        /**
         * 传入的 ：字母
         */
        private String itemType;
        /***
         *   接受网络请求
         */

        private boolean checked;
        /**
         * A second flag kept apart from checked. Setting one leaves the other as it was, and both
         * start false.
         */
        private boolean check;
        /***
         * 对应选项的内容
         */
        private String content;
        /***
         * 答案
         */
        private String questionAnswer;
        // 填空题提交的答案
        private String commitAnswer;

        /**
         * An int, unlike questionOptionsId and optionID, which are text. A missing value reads
         * back as 0.
         */
        public int getQuestionId() {
            return questionId;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public String getQuestionOptionsId() {
            return questionOptionsId;
        }

        public void setQuestionOptionsId(String questionOptionsId) {
            this.questionOptionsId = questionOptionsId;
        }

        public String getOptionID() {
            return optionID;
        }

        public void setOptionID(String optionID) {
            this.optionID = optionID;
        }

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getQuestionAnswer() {
            return questionAnswer;
        }

        public void setQuestionAnswer(String questionAnswer) {
            this.questionAnswer = questionAnswer;
        }

        public String getCommitAnswer() {
            return commitAnswer;
        }

        public void setCommitAnswer(String commitAnswer) {
            this.commitAnswer = commitAnswer;
        }
    }

    /**
     * Holds a single url string and, unlike the other two classes here, does not implement
     * Serializable.
     */
    public static class SubjectBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
