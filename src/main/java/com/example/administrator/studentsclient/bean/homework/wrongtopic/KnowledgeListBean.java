/*
 * Carries a single knowledgeCode string and implements Parcelable, so it can be written to an
 * Android Parcel and rebuilt from it, for example inside an Intent or Bundle.
 */
package com.example.administrator.studentsclient.bean.homework.wrongtopic;

import android.os.Parcel;
import android.os.Parcelable;

public class KnowledgeListBean implements Parcelable {

    private String knowledgeCode;

    public String getKnowledgeCode() {
        return knowledgeCode;
    }

    public void setKnowledgeCode(String knowledgeCode) {
        this.knowledgeCode = knowledgeCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the read in the Parcel constructor; any added field has to be written and
        // read at the same position in both places.
        dest.writeString(this.knowledgeCode);
    }

    public KnowledgeListBean() {
    }

    protected KnowledgeListBean(Parcel in) {
        this.knowledgeCode = in.readString();
    }

    public static final Parcelable.Creator<KnowledgeListBean> CREATOR = new Parcelable.Creator<KnowledgeListBean>() {
        @Override
        public KnowledgeListBean createFromParcel(Parcel source) {
            return new KnowledgeListBean(source);
        }

        @Override
        public KnowledgeListBean[] newArray(int size) {
            return new KnowledgeListBean[size];
        }
    };
}
