/*
 * Pairs one homework item entry with one item-answer detail in a single object, so both can be
 * passed around together. The two fields start null and are set independently; nothing links or
 * checks them against each other.
 */
package com.example.administrator.studentsclient.bean.parentstudy;

import com.example.administrator.studentsclient.bean.homework.syncClassroom.BaseBean;

public class ReportDetailBean extends BaseBean {

    /**
     * Both fields hold references to the caller's objects, so later changes to those objects show
     * through here.
     */
    private HomeworkDetailBean.DataBean.HomeworkDetailItemListBean homeworkDetailItemListBean;
    private ItemAnswerDetailBean.DataBean itemAnswerDetailBean;

    public HomeworkDetailBean.DataBean.HomeworkDetailItemListBean getHomeworkDetailItemListBean() {
        return homeworkDetailItemListBean;
    }

    public void setHomeworkDetailItemListBean(HomeworkDetailBean.DataBean.HomeworkDetailItemListBean homeworkDetailItemListBean) {
        this.homeworkDetailItemListBean = homeworkDetailItemListBean;
    }

    public ItemAnswerDetailBean.DataBean getItemAnswerDetailBean() {
        return itemAnswerDetailBean;
    }

    public void setItemAnswerDetailBean(ItemAnswerDetailBean.DataBean itemAnswerDetailBean) {
        this.itemAnswerDetailBean = itemAnswerDetailBean;
    }
}
