package com.example.administrator.studentsclient.bean.homework.personalnote;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.administrator.studentsclient.bean.common.ResultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 记事本列表：每条笔记的标题、内容、图片（fileContent 为逗号分隔的地址，urls 为拆开后的列表）与创建时间。
 */
public class NoteBean extends ResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Parcelable {
            private String id;
            private String pathId;
            private String noteTitle;
            private String noteContent;
            private String fileContent;
            private long createTime;
            private List<Object> urls = new ArrayList<>();

            public ListBean() {
            }

            protected ListBean(Parcel in) {
                id = in.readString();
                pathId = in.readString();
                noteTitle = in.readString();
                noteContent = in.readString();
                fileContent = in.readString();
                createTime = in.readLong();
                in.readList(urls, getClass().getClassLoader());
            }

            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(pathId);
                dest.writeString(noteTitle);
                dest.writeString(noteContent);
                dest.writeString(fileContent);
                dest.writeLong(createTime);
                dest.writeList(urls);
            }

            public String getId() {
                return id;
            }

            public String getPathId() {
                return pathId;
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
             * The note's picture addresses; never null (Gson keeps the empty list when the answer has none).
             */
            public List<Object> getUrls() {
                return urls;
            }
        }
    }
}
