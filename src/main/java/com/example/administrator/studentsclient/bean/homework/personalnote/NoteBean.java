/*
 * Wraps a note-list response, which extends ResultBean with data, whose list holds one ListBean
 * per note. ListBean is Parcelable, so a note can be written into a Parcel and rebuilt through
 * CREATOR. writeToParcel and the Parcel constructor handle the same eight fields in the same
 * order. The urls list starts empty on every instance, and nothing in this file splits fileContent
 * into it; callers fill it through the list that getUrls returns.
 */
package com.example.administrator.studentsclient.bean.homework.personalnote;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.administrator.studentsclient.bean.common.ResultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 笔记列表
 */
public class NoteBean extends ResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds only the list. getList returns null until a list is set, so check it before iterating.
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
         * One note. Only title, content and fileContent have setters; id, pathId, subjectId and
         * createTime get values only through direct field writes or through the Parcel
         * constructor.
         */
        public static class ListBean implements Parcelable {
            private String id;
            private String pathId;
            private int subjectId;
            private String noteTitle;
            private String noteContent;
            /**
             * 图片地址，逗号分隔
             */
            private String fileContent;
            /**
             * createTime is a long and is parceled with writeLong and readLong. If its type
             * changes, keep both calls matched.
             */
            private long createTime;
            /**
             * 由fileContent拆出的图片地址
             */
            private List<Object> urls = new ArrayList<>();

            /**
             * Leaves every field at its default and urls as an empty list. The Parcel constructor
             * below is the other way to create a ListBean.
             */
            public ListBean() {
            }

            public String getId() {
                return id;
            }

            public String getPathId() {
                return pathId;
            }

            public int getSubjectId() {
                return subjectId;
            }

            public String getNoteTitle() {
                return noteTitle;
            }

            public void setNoteTitle(String noteTitle) {
                this.noteTitle = noteTitle;
            }

            public String getNoteContent() {
                return noteContent;
            }

            public void setNoteContent(String noteContent) {
                this.noteContent = noteContent;
            }

            public String getFileContent() {
                return fileContent;
            }

            public void setFileContent(String fileContent) {
                this.fileContent = fileContent;
            }

            public long getCreateTime() {
                return createTime;
            }

            /**
             * Returns the live list, not a copy. Adding addresses through it changes what
             * writeToParcel sends.
             */
            public List<Object> getUrls() {
                return urls;
            }

            @Override
            public int describeContents() {
                // Returns 0 because the parceled contents hold no special objects such as file
                // descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes seven fields and then the url list. The Parcel constructor reads them
                // back in exactly this order, so inserting, removing or reordering a write here
                // needs the same change there, or every later field is read from the wrong slot.
                dest.writeString(id);
                dest.writeString(pathId);
                dest.writeInt(subjectId);
                dest.writeString(noteTitle);
                dest.writeString(noteContent);
                dest.writeString(fileContent);
                dest.writeLong(createTime);
                // writeList writes each element with a type tag. urls may therefore only hold
                // values that Parcel can write, such as Strings.
                dest.writeList(urls);
            }

            /**
             * Rebuilds a note from a Parcel written by writeToParcel. It is valid only for data in
             * that exact layout.
             */
            protected ListBean(Parcel in) {
                id = in.readString();
                pathId = in.readString();
                subjectId = in.readInt();
                noteTitle = in.readString();
                noteContent = in.readString();
                fileContent = in.readString();
                createTime = in.readLong();
                // readList appends into the list it is given. urls already holds an empty
                // ArrayList from its field initializer, which runs before this constructor body,
                // so the result contains just the parceled addresses. The class loader is used to
                // load the element classes.
                in.readList(urls, getClass().getClassLoader());
            }

            /**
             * Parcelable requires this static CREATOR field. Android looks it up by name to
             * unparcel ListBean instances and arrays.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel source) {
                    return new ListBean(source);
                }

                @Override
                public ListBean[] newArray(int size) {
                    // Returns an array of nulls of the requested size for the framework to fill.
                    return new ListBean[size];
                }
            };
        }
    }
}
