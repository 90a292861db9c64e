/*
 * Holds one line of balance history: a label, the changed amount, the creation time both raw and
 * formatted, a review reason, group and order numbers, and a sign flag. For withdrawals it also
 * holds an int status, its display text and an id. Values are stored as given, and the class
 * neither formats times nor derives the status text.
 */
package com.brinevo.shop.ui.mine.bean;

/**
 * 余额详情
 */
public class RemainDetailBean {
    private static final String TAG = "RemainDetailBean";
    private String content; // 数据名称
    /**
     * Kept as text. Its sign is held separately in isPositiveNumber, and nothing here checks that
     * the two agree.
     */
    private String changeBalance;//金额
    private String createTimeStr;//创建时间
    private String reviewReason;// 审核理由
    private String groupNo;// 团队编号
    private String orderNo;
    /**
     * createTime and createTimeStr are independent fields, so setting one does not update the
     * other.
     */
    private String createTime;
    private boolean isPositiveNumber;//金额正负值 true 正， false 负
    /**
     * Stored next to withdrawStatusStr, and nothing maps the int to the text. Both need to come
     * from the same source to match.
     */
    private int withdrawStatus; // 提现状态
    private int withdrawId; // id
    private String withdrawStatusStr; // 状态文字

    public String getChangeBalance() {
        return changeBalance;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getGroupNo() {
        return groupNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getReviewReason() {
        return reviewReason;
    }

    public int getWithdrawId() {
        return withdrawId;
    }

    public int getWithdrawStatus() {
        return withdrawStatus;
    }

    public String getWithdrawStatusStr() {
        return withdrawStatusStr;
    }

    /**
     * The getter isIsPositiveNumber and the setter setIsPositiveNumber both keep the field's is
     * prefix in their names.
     */
    public boolean isIsPositiveNumber() {
        return isPositiveNumber;
    }

    public void setChangeBalance(String changeBalance) {
        this.changeBalance = changeBalance;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public void setGroupNo(String groupNo) {
        this.groupNo = groupNo;
    }

    public void setIsPositiveNumber(boolean isPositiveNumber) {
        this.isPositiveNumber = isPositiveNumber;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setReviewReason(String reviewReason) {
        this.reviewReason = reviewReason;
    }

    public void setWithdrawId(int withdrawId) {
        this.withdrawId = withdrawId;
    }

    public void setWithdrawStatus(int withdrawStatus) {
        this.withdrawStatus = withdrawStatus;
    }

    public void setWithdrawStatusStr(String withdrawStatusStr) {
        this.withdrawStatusStr = withdrawStatusStr;
    }
}
