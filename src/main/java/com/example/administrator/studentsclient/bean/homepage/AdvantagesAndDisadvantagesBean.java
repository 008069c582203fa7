/*
 * Response bundling three subject lists: radar values per subject comparing the student's average
 * with the class average, and the names of strong and weak subjects. The lists are independent of
 * each other, and any of them may be null when absent.
 */
package com.example.administrator.studentsclient.bean.homepage;

import com.example.administrator.studentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * 优势科目、劣势科目和各科雷达图数据
 */
public class AdvantagesAndDisadvantagesBean extends ResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Each entry is one axis of the radar: subjectName labels it, and studentAverageSore and
         * classAverageScore are the two values drawn on it.
         */
        private List<ListOfRadarsBean> listOfRadars;
        /**
         * Only subject names are carried here; no score is attached to an advantage or
         * disadvantage.
         */
        private List<ListOfAdvantagesBean> listOfAdvantages;
        private List<ListOfDisadvantagesBean> listOfDisadvantages;

        public List<ListOfRadarsBean> getListOfRadars() {
            return listOfRadars;
        }

        public void setListOfRadars(List<ListOfRadarsBean> listOfRadars) {
            this.listOfRadars = listOfRadars;
        }

        public List<ListOfAdvantagesBean> getListOfAdvantages() {
            return listOfAdvantages;
        }

        public void setListOfAdvantages(List<ListOfAdvantagesBean> listOfAdvantages) {
            this.listOfAdvantages = listOfAdvantages;
        }

        public List<ListOfDisadvantagesBean> getListOfDisadvantages() {
            return listOfDisadvantages;
        }

        public void setListOfDisadvantages(List<ListOfDisadvantagesBean> listOfDisadvantages) {
            this.listOfDisadvantages = listOfDisadvantages;
        }

        public static class ListOfRadarsBean {

            private String subjectName;
            /**
             * The getter and setter keep the same spelling as this field.
             */
            private double studentAverageSore;
            private double classAverageScore;

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public double getStudentAverageSore() {
                return studentAverageSore;
            }

            public void setStudentAverageSore(double studentAverageSore) {
                this.studentAverageSore = studentAverageSore;
            }

            public double getClassAverageScore() {
                return classAverageScore;
            }

            public void setClassAverageScore(double classAverageScore) {
                this.classAverageScore = classAverageScore;
            }
        }

        /**
         * A separate class from the disadvantage one even though both hold a single subject name,
         * so the two are not interchangeable types.
         */
        public static class ListOfAdvantagesBean {

            private String subjectName;

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }
        }

        public static class ListOfDisadvantagesBean {

            private String subjectName;

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }
        }
    }
}
