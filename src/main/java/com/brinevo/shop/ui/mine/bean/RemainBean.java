/*
 * Holds a user's wallet summary: total, available and withdrawable balances, frozen amounts, the
 * Alipay account, real name, an ID card status code, whether WeChat is bound, and the list of
 * bound bank cards. Amounts stay as strings, so the bean does no arithmetic. Each element of the
 * card list is a BankCardInfoDTO with one card's details.
 */
package com.brinevo.shop.ui.mine.bean;

import java.util.List;

public class RemainBean {
    private static final String TAG = "RemainBean";
    /**
     * balance, nowBalance and canWithdrawBalance are three independent values. Nothing here checks
     * that the available or withdrawable amount stays within the total, or that the frozen amounts
     * account for the gap.
     */
    private String balance;// 总余额
    private String nowBalance;// 可用余额
    private String canWithdrawBalance;// 可提现总额
    private String aliPayAccount;// 支付宝账户
    private String trueName;
    private String totalFrozen;
    private String entryWaitFrozen;
    /**
     * An int code, not a boolean. This class gives its values no meaning and passes them through
     * unchanged.
     */
    private int idCardInfo;
    private boolean haveWeChatBind;
    /**
     * Stays null until set. The getter returns the list itself, so changes a caller makes to it
     * show up in this bean.
     */
    private List<BankCardInfoDTO> bankCardInfo;

    public String getAliPayAccount() {
        return aliPayAccount;
    }

    public String getBalance() {
        return balance;
    }

    public List<BankCardInfoDTO> getBankCardInfo() {
        return bankCardInfo;
    }

    public String getCanWithdrawBalance() {
        return canWithdrawBalance;
    }

    public String getEntryWaitFrozen() {
        return entryWaitFrozen;
    }

    public int getIdCardInfo() {
        return idCardInfo;
    }

    public String getNowBalance() {
        return nowBalance;
    }

    public String getTotalFrozen() {
        return totalFrozen;
    }

    public String getTrueName() {
        return trueName;
    }

    public boolean isHaveWeChatBind() {
        return haveWeChatBind;
    }

    public void setAliPayAccount(String aliPayAccount) {
        this.aliPayAccount = aliPayAccount;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBankCardInfo(List<BankCardInfoDTO> bankCardInfo) {
        this.bankCardInfo = bankCardInfo;
    }

    public void setCanWithdrawBalance(String canWithdrawBalance) {
        this.canWithdrawBalance = canWithdrawBalance;
    }

    public void setEntryWaitFrozen(String entryWaitFrozen) {
        this.entryWaitFrozen = entryWaitFrozen;
    }

    public void setHaveWeChatBind(boolean haveWeChatBind) {
        this.haveWeChatBind = haveWeChatBind;
    }

    public void setIdCardInfo(int idCardInfo) {
        this.idCardInfo = idCardInfo;
    }

    public void setNowBalance(String nowBalance) {
        this.nowBalance = nowBalance;
    }

    public void setTotalFrozen(String totalFrozen) {
        this.totalFrozen = totalFrozen;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    /**
     * Unlike BankCardBean, id here is an int, and the flags use isIsDefault/setIsDefault and
     * isIsDeleted/setIsDeleted. Code that copies between the two types must convert id and map
     * these names.
     */
    public static class BankCardInfoDTO {
        private String bankIcon; // 银行卡图标
        private String bankName; // 银行卡名称
        private String bankNo; // 银行卡号
        private String createTime; // 创建时间
        private String phone; // 银行卡手机号
        private String userName;
        private String userNo;
        /**
         * bankCardId is a string separate from the numeric id, so each card has two identifiers
         * that must not be mixed up.
         */
        private String bankCardId;//代号
        private int id;
        private boolean isDeleted;
        private boolean isDefault;

        public String getBankCardId() {
            return bankCardId;
        }

        public String getBankIcon() {
            return bankIcon;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankNo() {
            return bankNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserNo() {
            return userNo;
        }

        public boolean isIsDefault() {
            return isDefault;
        }

        public boolean isIsDeleted() {
            return isDeleted;
        }

        public void setBankCardId(String bankCardId) {
            this.bankCardId = bankCardId;
        }

        public void setBankIcon(String bankIcon) {
            this.bankIcon = bankIcon;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBankNo(String bankNo) {
            this.bankNo = bankNo;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDefault(boolean aDefault) {
            isDefault = aDefault;
        }

        public void setIsDeleted(boolean deleted) {
            isDeleted = deleted;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserNo(String userNo) {
            this.userNo = userNo;
        }
    }
}
