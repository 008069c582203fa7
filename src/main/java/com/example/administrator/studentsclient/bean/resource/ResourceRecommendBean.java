/*
 * Holds the courseware, picture, video, like count and flag, and knowledge name of one resource
 * entry in public mutable fields with no logic.
 */
package com.example.administrator.studentsclient.bean.resource;

public class ResourceRecommendBean {

    public int id;
    public String pathId;
    public String picPath;
    public String coursewareName;
    public String videoPath;
    public String videoName;
    public int videoLikeNum;
    public int videoLikeFlag;
    public String knowledgeName;
}
