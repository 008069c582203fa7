/*
 * Holds one sub-question of an item: its stem text in optionInfo, up to ten option texts from A to
 * J, and the answer text. Every field is private and has only a getter, with no setter or
 * constructor. Inside Java the values therefore stay null unless a reflection-based tool writes
 * the fields directly.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

/**
 * 试题的一个小题：题干、选项 A 到 J 和正确答案
 */
public class OptionsInfoWithBLOBsBean {

    private String optionInfo;
    private String optionA;
    private String optionB;
    private String optionC;
    private String optionD;
    private String optionE;
    private String optionF;
    private String optionG;
    private String optionH;
    private String optionI;
    private String optionJ;
    /**
     * questionAnswer is a plain String, and nothing in this class ties it to any of the option
     * fields.
     */
    private String questionAnswer;

    public String getOptionInfo() {
        return optionInfo;
    }

    public String getOptionA() {
        return optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public String getOptionE() {
        return optionE;
    }

    public String getOptionF() {
        return optionF;
    }

    public String getOptionG() {
        return optionG;
    }

    public String getOptionH() {
        return optionH;
    }

    public String getOptionI() {
        return optionI;
    }

    public String getOptionJ() {
        return optionJ;
    }

    public String getQuestionAnswer() {
        return questionAnswer;
    }
}
