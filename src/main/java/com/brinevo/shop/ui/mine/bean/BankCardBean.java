/*
 * Holds one user's bank card: bank code, icon and name, card number, holder name and phone, and
 * flags for checked, deleted and default. Some accessor names differ from their fields: getAvatar
 * returns the icon and getName returns the bank name.
 */
package com.brinevo.shop.ui.mine.bean;

public class BankCardBean {
    private static final String TAG = "BankCardBean";
    /**
     * Starts as an empty string rather than null, so getId() returns "" until setId is called.
     * setId(null) still brings back null.
     */
    private String id = "";
    private String bankIcon;
    private String bankName;
    private String userName;
    private String phone;
    private String userNo;
    private String bankNo;// 银行卡号
    private String bank;// 银行卡别名，如ABC
    private String createTime;
    private boolean check;
    private int sort;
    /**
     * bankCardId is a separate string from id, and each has its own accessors.
     */
    private String bankCardId;
    private boolean isDeleted;
    private boolean isDefault;

    /**
     * Returns the bankIcon field, which setAvatar writes.
     */
    public String getAvatar() {
        return bankIcon;
    }

    public String getBank() {
        return bank;
    }

    public String getBankCardId() {
        return bankCardId;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns bankName, not the holder's name, which comes from getUserName.
     */
    public String getName() {
        return bankName;
    }

    public String getPhone() {
        return phone;
    }

    public int getSort() {
        return sort;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserNo() {
        return userNo;
    }

    /**
     * check is independent of isDefault and isDeleted. Setting one leaves the others unchanged.
     */
    public boolean isCheck() {
        return check;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setAvatar(String bankIcon) {
        this.bankIcon = bankIcon;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String bankName) {
        this.bankName = bankName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
