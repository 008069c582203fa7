/*
 * Subject list response that can travel inside a Parcel, for example in an Intent or a Bundle.
 * Only the data list is written, as typed entries through DataBean's CREATOR, so the inherited
 * meta is null in a copy rebuilt from a parcel. Each DataBean writes its id and then its name, and
 * its constructor reads them back in the same order.
 */
package com.example.administrator.studentsclient.bean.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 科目列表
 */
public class SubjectBean extends ResultBean implements Parcelable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a marker and comes back as null from createTypedArrayList.
        dest.writeTypedList(this.data);
    }

    public SubjectBean() {
    }

    protected SubjectBean(Parcel in) {
        // Must mirror writeToParcel. DataBean.CREATOR rebuilds each entry.
        this.data = in.createTypedArrayList(DataBean.CREATOR);
    }

    /**
     * The required static CREATOR field, used to rebuild a SubjectBean from a parcel and to
     * allocate arrays of it.
     */
    public static final Parcelable.Creator<SubjectBean> CREATOR = new Parcelable.Creator<SubjectBean>() {
        @Override
        public SubjectBean createFromParcel(Parcel source) {
            return new SubjectBean(source);
        }

        @Override
        public SubjectBean[] newArray(int size) {
            return new SubjectBean[size];
        }
    };

    public static class DataBean implements Parcelable {

        private int subjectId;
        private String examSubjectName;

        public int getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public String getExamSubjectName() {
            return examSubjectName;
        }

        public void setExamSubjectName(String examSubjectName) {
            this.examSubjectName = examSubjectName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order, int then String, is the wire format. Changing it here without changing
            // the constructor below would scramble the fields.
            dest.writeInt(this.subjectId);
            dest.writeString(this.examSubjectName);
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            // Reads the fields in the same order they were written.
            this.subjectId = in.readInt();
            this.examSubjectName = in.readString();
        }

        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
