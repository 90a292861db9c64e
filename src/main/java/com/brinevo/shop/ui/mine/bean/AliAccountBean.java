/*
 * Carries one Alipay account record for a user: its id, user number, account text, creation and
 * update times as strings, and a deleted flag.
 */
package com.brinevo.shop.ui.mine.bean;

/**
 * 支付宝
 */
public class AliAccountBean {
    private static final String TAG = "AliAccountBean";
    private String id;
    private String userNo;
    private String alipayAccount;// 支付宝账号
    private String createTime;
    private String updateTime;
    private boolean isDeleted;

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserNo() {
        return userNo;
    }

    /**
     * Nothing in this class filters out deleted records, so callers have to check this flag
     * themselves.
     */
    public boolean isDeleted() {
        return isDeleted;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
