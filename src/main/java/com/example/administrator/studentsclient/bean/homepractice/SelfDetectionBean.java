/*
 * Carries a single knowledge code string between Android components as a Parcelable. writeToParcel
 * writes the field, and the private Parcel constructor, reached through CREATOR, reads it back in
 * the same order.
 */
package com.example.administrator.studentsclient.bean.homepractice;

import android.os.Parcel;
import android.os.Parcelable;

public class SelfDetectionBean implements Parcelable {

    private String knowledgeCode;

    /**
     * Reads values in the order writeToParcel writes them, so any new field needs the same
     * position in both methods or later values are read into the wrong fields.
     */
    private SelfDetectionBean(Parcel in) {
        knowledgeCode = in.readString();
    }

    public SelfDetectionBean() {
    }

    public static final Creator<SelfDetectionBean> CREATOR = new Creator<SelfDetectionBean>() {
        @Override
        public SelfDetectionBean createFromParcel(Parcel in) {
            return new SelfDetectionBean(in);
        }

        @Override
        public SelfDetectionBean[] newArray(int size) {
            return new SelfDetectionBean[size];
        }
    };

    public String getKnowledgeCode() {
        return knowledgeCode;
    }

    public void setKnowledgeCode(String knowledgeCode) {
        this.knowledgeCode = knowledgeCode;
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(knowledgeCode);
    }
}
