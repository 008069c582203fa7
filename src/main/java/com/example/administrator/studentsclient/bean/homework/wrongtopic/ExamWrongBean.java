/*
 * Carries a page of wrong questions, which extends ResultBean with data, whose list holds one
 * ListBean per question. Each ListBean holds the question's ids, the student answer and image
 * path, the content and analysis paths, a correction text and its id, two counters, and two nested
 * lists. The nested lists hold the options as OptionsInfoWithBLOBsBean and the knowledge points as
 * KnowledgeListBean. Only OptionsInfoWithBLOBsBean implements Parcelable, and its writeToParcel
 * and Parcel constructor handle thirteen Strings in the same fixed order.
 */
package com.example.administrator.studentsclient.bean.homework.wrongtopic;

import android.os.Parcel;
import android.os.Parcelable;
import com.example.administrator.studentsclient.bean.common.ResultBean;
import java.util.List;

/** 错题列表（考试、课堂测验、每日一题、自建共用） */
public class ExamWrongBean extends ResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wraps the list in its own object, so readers call getData and then getList. Either step
     * returns null when unset.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * ListBean does not implement Parcelable. Only the entries of its options list can be
         * parceled, one OptionsInfoWithBLOBsBean at a time.
         */
        public static class ListBean {
            /**
             * questionBankId is a String, while subjectId is an int defaulting to 0. Compare
             * subjectId numerically and questionBankId as text.
             */
            private String questionBankId;
            private int subjectId;
            /** 题目名称 */
            private String ksmc;
            /** 学生答案 */
            private String ksdanr;
            /** 学生答题图片路径 */
            private String ksdatplj;
            /**
             * Each path field is a single String. Any splitting into several paths happens outside
             * this class.
             */
            private String questionContentPathStr;
            private String questionAnalysisPathStr;
            /** 订正内容 */
            private String correctContent;
            /**
             * correctContentId is kept beside correctContent, and setCorrectContent does not
             * change it. A caller that replaces a correction must set both if they belong
             * together.
             */
            private String correctContentId;
            /**
             * Both counters are ints that default to 0, and their setters store any int as given.
             */
            private int totalRepeatedExercises;
            private int totalRevisedQuantity;
            /**
             * The setters store list references and the getters return them, so editing a list
             * returned by a getter changes this bean.
             */
            private List<OptionsInfoWithBLOBsBean> optionsInfoWithBLOBs;
            private List<KnowledgeListBean> knowledgeList;

            /**
             * Getters return fields exactly as stored; nothing here trims, defaults or validates
             * them.
             */
            public String getQuestionBankId() {
                return questionBankId;
            }

            public void setQuestionBankId(String questionBankId) {
                this.questionBankId = questionBankId;
            }

            public int getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(int subjectId) {
                this.subjectId = subjectId;
            }

            public String getKsmc() {
                return ksmc;
            }

            public void setKsmc(String ksmc) {
                this.ksmc = ksmc;
            }

            public String getKsdanr() {
                return ksdanr;
            }

            public void setKsdanr(String ksdanr) {
                this.ksdanr = ksdanr;
            }

            public String getKsdatplj() {
                return ksdatplj;
            }

            public void setKsdatplj(String ksdatplj) {
                this.ksdatplj = ksdatplj;
            }

            public String getQuestionContentPathStr() {
                return questionContentPathStr;
            }

            public void setQuestionContentPathStr(String questionContentPathStr) {
                this.questionContentPathStr = questionContentPathStr;
            }

            public String getQuestionAnalysisPathStr() {
                return questionAnalysisPathStr;
            }

            public void setQuestionAnalysisPathStr(String questionAnalysisPathStr) {
                this.questionAnalysisPathStr = questionAnalysisPathStr;
            }

            public String getCorrectContent() {
                return correctContent;
            }

            public void setCorrectContent(String correctContent) {
                this.correctContent = correctContent;
            }

            public String getCorrectContentId() {
                return correctContentId;
            }

            public void setCorrectContentId(String correctContentId) {
                this.correctContentId = correctContentId;
            }

            public int getTotalRepeatedExercises() {
                return totalRepeatedExercises;
            }

            public void setTotalRepeatedExercises(int totalRepeatedExercises) {
                this.totalRepeatedExercises = totalRepeatedExercises;
            }

            public int getTotalRevisedQuantity() {
                return totalRevisedQuantity;
            }

            public void setTotalRevisedQuantity(int totalRevisedQuantity) {
                this.totalRevisedQuantity = totalRevisedQuantity;
            }

            public List<OptionsInfoWithBLOBsBean> getOptionsInfoWithBLOBs() {
                return optionsInfoWithBLOBs;
            }

            public void setOptionsInfoWithBLOBs(List<OptionsInfoWithBLOBsBean> optionsInfoWithBLOBs) {
                this.optionsInfoWithBLOBs = optionsInfoWithBLOBs;
            }

            public List<KnowledgeListBean> getKnowledgeList() {
                return knowledgeList;
            }

            public void setKnowledgeList(List<KnowledgeListBean> knowledgeList) {
                this.knowledgeList = knowledgeList;
            }

            /**
             * One knowledge point attached to a question: a String id and a display name, both
             * with a getter and a setter.
             */
            public static class KnowledgeListBean {
                private String knowledgeId;
                private String knowledgeName;

                public String getKnowledgeId() {
                    return knowledgeId;
                }

                public void setKnowledgeId(String knowledgeId) {
                    this.knowledgeId = knowledgeId;
                }

                public String getKnowledgeName() {
                    return knowledgeName;
                }

                public void setKnowledgeName(String knowledgeName) {
                    this.knowledgeName = knowledgeName;
                }

            }

            /**
             * One option set for the question: an id, optionInfo, fixed slots A to J and
             * questionAnswer. It implements Parcelable, so an option set can be written into a
             * Parcel and rebuilt through CREATOR.
             */
            public static class OptionsInfoWithBLOBsBean implements Parcelable {
                private String id;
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
                private String questionAnswer;

                /**
                 * Leaves all thirteen Strings null, so a caller can build the bean field by field
                 * through the setters.
                 */
                public OptionsInfoWithBLOBsBean() {
                }

                /**
                 * Reads thirteen Strings in the order id, optionInfo, A to J, questionAnswer,
                 * matching writeToParcel. A write with a missing or extra field shifts every later
                 * value; for example, dropping optionB from writeToParcel would give optionC the
                 * text meant for C's neighbour, and questionAnswer would read past the end.
                 */
                protected OptionsInfoWithBLOBsBean(Parcel in) {
                    id = in.readString();
                    optionInfo = in.readString();
                    optionA = in.readString();
                    optionB = in.readString();
                    optionC = in.readString();
                    optionD = in.readString();
                    optionE = in.readString();
                    optionF = in.readString();
                    optionG = in.readString();
                    optionH = in.readString();
                    optionI = in.readString();
                    optionJ = in.readString();
                    questionAnswer = in.readString();
                }

                /**
                 * Parcelable requires this static CREATOR field. Android looks it up by name to
                 * rebuild instances and arrays of this class.
                 */
                public static final Creator<OptionsInfoWithBLOBsBean> CREATOR = new Creator<OptionsInfoWithBLOBsBean>() {
                    @Override
                    public OptionsInfoWithBLOBsBean createFromParcel(Parcel in) {
                        return new OptionsInfoWithBLOBsBean(in);
                    }

                    @Override
                    public OptionsInfoWithBLOBsBean[] newArray(int size) {
                        // Returns an array of nulls for the framework to fill.
                        return new OptionsInfoWithBLOBsBean[size];
                    }
                };

                @Override
                public int describeContents() {
                    // Returns 0 because the parceled data carries only Strings and no file
                    // descriptors.
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // The order here is the contract with the Parcel constructor above. A new
                    // field must go at the same position in both.
                    dest.writeString(id);
                    dest.writeString(optionInfo);
                    dest.writeString(optionA);
                    dest.writeString(optionB);
                    dest.writeString(optionC);
                    dest.writeString(optionD);
                    dest.writeString(optionE);
                    dest.writeString(optionF);
                    dest.writeString(optionG);
                    dest.writeString(optionH);
                    dest.writeString(optionI);
                    dest.writeString(optionJ);
                    // questionAnswer is written last. writeString accepts null, and readString
                    // gives it back as null.
                    dest.writeString(questionAnswer);
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getOptionInfo() {
                    return optionInfo;
                }

                public void setOptionInfo(String optionInfo) {
                    this.optionInfo = optionInfo;
                }

                public String getOptionA() {
                    return optionA;
                }

                /**
                 * Setters change only this instance. Values reach a Parcel only when writeToParcel
                 * runs, so set fields before parceling.
                 */
                public void setOptionA(String optionA) {
                    this.optionA = optionA;
                }

                public String getOptionB() {
                    return optionB;
                }

                public void setOptionB(String optionB) {
                    this.optionB = optionB;
                }

                public String getOptionC() {
                    return optionC;
                }

                public void setOptionC(String optionC) {
                    this.optionC = optionC;
                }

                public String getOptionD() {
                    return optionD;
                }

                public void setOptionD(String optionD) {
                    this.optionD = optionD;
                }

                public String getOptionE() {
                    return optionE;
                }

                public void setOptionE(String optionE) {
                    this.optionE = optionE;
                }

                public String getOptionF() {
                    return optionF;
                }

                public void setOptionF(String optionF) {
                    this.optionF = optionF;
                }

                public String getOptionG() {
                    return optionG;
                }

                public void setOptionG(String optionG) {
                    this.optionG = optionG;
                }

                public String getOptionH() {
                    return optionH;
                }

                public void setOptionH(String optionH) {
                    this.optionH = optionH;
                }

                public String getOptionI() {
                    return optionI;
                }

                public void setOptionI(String optionI) {
                    this.optionI = optionI;
                }

                public String getOptionJ() {
                    return optionJ;
                }

                public void setOptionJ(String optionJ) {
                    this.optionJ = optionJ;
                }

                public String getQuestionAnswer() {
                    return questionAnswer;
                }

                /**
                 * Changing questionAnswer after parceling does not affect a Parcel already written
                 * or a copy rebuilt from it.
                 */
                public void setQuestionAnswer(String questionAnswer) {
                    this.questionAnswer = questionAnswer;
                }

            }
        }
    }
}
