/*
 * Holds two lists under one data object: knowledge points with a lost-score rate, and question
 * types. Both inner entry classes implement Parcelable, so a single entry can be put into an
 * Android Bundle or Intent. The outer beans do not implement it. Each entry writes its String
 * fields in a fixed order, and its private Parcel constructor reads them back in the same order.
 */
package com.example.administrator.studentsclient.bean.homepractice;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.administrator.studentsclient.bean.common.ResultBean;
import java.util.List;

/**
 * 需要掌握的知识点和题型
 */
public class NeedToCtrlKnowledgeBean extends ResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The two lists are independent, and nothing in this class pairs a knowledge entry with a
         * question-type entry by index.
         */
        private List<ListOfKnowledgesBean> listOfKnowledges;
        private List<ListOfSubjectTypeBean> listOfSubjectType;

        public List<ListOfKnowledgesBean> getListOfKnowledges() {
            return listOfKnowledges;
        }

        public void setListOfKnowledges(List<ListOfKnowledgesBean> listOfKnowledges) {
            this.listOfKnowledges = listOfKnowledges;
        }

        public List<ListOfSubjectTypeBean> getListOfSubjectType() {
            return listOfSubjectType;
        }

        public void setListOfSubjectType(List<ListOfSubjectTypeBean> listOfSubjectType) {
            this.listOfSubjectType = listOfSubjectType;
        }

        public static class ListOfKnowledgesBean implements Parcelable {
            private String knowledgeCode;
            private String knowledgeName;
            /**
             * This is text, not a number, so comparing rates means stripping the percent sign
             * first; "12.5%" becomes 12.5.
             */
            private String lostScoreRate;//失分率，如"12.5%"

            /**
             * The public no-arg constructor lets callers build an entry through the setters. The
             * Parcel constructor is private and is reached only through CREATOR.
             */
            public ListOfKnowledgesBean() {
            }

            /**
             * Reads in the exact order that writeToParcel writes: code, then name, then rate.
             * Swapping any two lines would silently put one field's value into another.
             */
            private ListOfKnowledgesBean(Parcel in) {
                knowledgeCode = in.readString();
                knowledgeName = in.readString();
                lostScoreRate = in.readString();
            }

            @Override
            public int describeContents() {
                // Returns 0 because the entry holds only Strings and no file descriptors.
                return 0;
            }

            /**
             * writeString accepts null and readString returns it as null, so unset fields survive
             * the round trip.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(knowledgeCode);
                dest.writeString(knowledgeName);
                dest.writeString(lostScoreRate);
            }

            /**
             * Android finds this object by the exact name CREATOR when unparcelling, so it must
             * stay public static final.
             */
            public static final Creator<ListOfKnowledgesBean> CREATOR = new Creator<ListOfKnowledgesBean>() {
                @Override
                public ListOfKnowledgesBean createFromParcel(Parcel in) {
                    return new ListOfKnowledgesBean(in);
                }

                @Override
                public ListOfKnowledgesBean[] newArray(int size) {
                    // Allocates an array of the requested size whose elements all start null.
                    return new ListOfKnowledgesBean[size];
                }
            };

            public String getKnowledgeCode() {
                return knowledgeCode;
            }

            public void setKnowledgeCode(String knowledgeCode) {
                this.knowledgeCode = knowledgeCode;
            }

            public String getKnowledgeName() {
                return knowledgeName;
            }

            public void setKnowledgeName(String knowledgeName) {
                this.knowledgeName = knowledgeName;
            }

            public String getLostScoreRate() {
                return lostScoreRate;
            }

            public void setLostScoreRate(String lostScoreRate) {
                this.lostScoreRate = lostScoreRate;
            }
        }

        public static class ListOfSubjectTypeBean implements Parcelable {
            private String questionTypeId;
            private String questionTypeName;

            public ListOfSubjectTypeBean() {
            }

            /**
             * Matches the order in writeToParcel: id first, then name.
             */
            private ListOfSubjectTypeBean(Parcel in) {
                questionTypeId = in.readString();
                questionTypeName = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(questionTypeId);
                dest.writeString(questionTypeName);
            }

            /**
             * Follows the same CREATOR contract as the knowledge entry, so its name and modifiers
             * must not change.
             */
            public static final Creator<ListOfSubjectTypeBean> CREATOR = new Creator<ListOfSubjectTypeBean>() {
                @Override
                public ListOfSubjectTypeBean createFromParcel(Parcel in) {
                    return new ListOfSubjectTypeBean(in);
                }

                @Override
                public ListOfSubjectTypeBean[] newArray(int size) {
                    return new ListOfSubjectTypeBean[size];
                }
            };

            public String getQuestionTypeId() {
                return questionTypeId;
            }

            public void setQuestionTypeId(String questionTypeId) {
                this.questionTypeId = questionTypeId;
            }

            public String getQuestionTypeName() {
                return questionTypeName;
            }

            public void setQuestionTypeName(String questionTypeName) {
                this.questionTypeName = questionTypeName;
            }
        }
    }
}
