/*
 * Carries a single string field, ksdatplj, and makes it Parcelable by writing and reading just
 * that one string, so a null value round-trips as null.
 */
package com.example.administrator.studentsclient.bean.homework.wrongtopic;

import android.os.Parcel;
import android.os.Parcelable;

public class PictureListBean implements Parcelable {

    private String ksdatplj;

    public String getKsdatplj() {
        return ksdatplj;
    }

    public void setKsdatplj(String ksdatplj) {
        this.ksdatplj = ksdatplj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ksdatplj);
    }

    public PictureListBean() {
    }

    protected PictureListBean(Parcel in) {
        this.ksdatplj = in.readString();
    }

    /**
     * Android looks up this public static final field by the exact name CREATOR to rebuild
     * instances; newArray returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<PictureListBean> CREATOR = new Parcelable.Creator<PictureListBean>() {
        @Override
        public PictureListBean createFromParcel(Parcel source) {
            return new PictureListBean(source);
        }

        @Override
        public PictureListBean[] newArray(int size) {
            return new PictureListBean[size];
        }
    };
}
