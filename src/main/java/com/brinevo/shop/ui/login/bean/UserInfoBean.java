/*
 * Holds the account data returned by sign-up: a session token, a message, two integer type codes,
 * a set of boolean flags and a nested UserResult with the user's identifiers and timestamps. Every
 * field is a private value with a plain getter and setter and no checks, so a field that is never
 * set keeps its default of null, zero or false. SignUpActivity reads only the token,
 * userResult.userNo and userResult.phone.
 */
package com.brinevo.shop.ui.login.bean;

public class UserInfoBean {
    private static final String TAG = UserInfoBean.class.getSimpleName();

    /**
     * Stored both in UserProfile and in the application on sign-up success.
     */
    private String token;
    private String msg;
    private int smsType;
    private int pwdType;
    /**
     * Boolean fields default to false when never set, so a false value cannot be told apart from
     * one that was never set.
     */
    private boolean bingWechat;
    private boolean bingPcWechat;
    private boolean bingMiniWechat;
    private boolean havePwd;
    private boolean havePhone;
    private boolean haveIdCard;
    /**
     * Null unless set. SignUpActivity dereferences it without a check after a successful sign-up.
     */
    private UserResult userResult;

    public String getToken() {
        return token;
    }

    public String getMsg() {
        return msg;
    }

    public int getSmsType() {
        return smsType;
    }

    public int getPwdType() {
        return pwdType;
    }

    public boolean isBingWechat() {
        return bingWechat;
    }

    public boolean isBingPcWechat() {
        return bingPcWechat;
    }

    public boolean isBingMiniWechat() {
        return bingMiniWechat;
    }

    public boolean isHavePwd() {
        return havePwd;
    }

    public boolean isHavePhone() {
        return havePhone;
    }

    public boolean isHaveIdCard() {
        return haveIdCard;
    }

    public UserResult getUserResult() {
        return userResult;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSmsType(int smsType) {
        this.smsType = smsType;
    }

    public void setPwdType(int pwdType) {
        this.pwdType = pwdType;
    }

    public void setBingWechat(boolean bingWechat) {
        this.bingWechat = bingWechat;
    }

    public void setBingPcWechat(boolean bingPcWechat) {
        this.bingPcWechat = bingPcWechat;
    }

    public void setBingMiniWechat(boolean bingMiniWechat) {
        this.bingMiniWechat = bingMiniWechat;
    }

    public void setHavePwd(boolean havePwd) {
        this.havePwd = havePwd;
    }

    public void setHavePhone(boolean havePhone) {
        this.havePhone = havePhone;
    }

    public void setHaveIdCard(boolean haveIdCard) {
        this.haveIdCard = haveIdCard;
    }

    public void setUserResult(UserResult userResult) {
        this.userResult = userResult;
    }

    /**
     * Static nested, so it can be created without an outer UserInfoBean instance.
     */
    public static class UserResult {

        private int id;
        /**
         * Saved as the account in UserProfile on sign-up.
         */
        private String userNo;
        private String phone;
        /**
         * Times are kept as raw strings, with no parsing in this class.
         */
        private String updateTime;
        private String createTime;
        private String wxUnionId;

        public int getId() {
            return id;
        }

        public String getUserNo() {
            return userNo;
        }

        public String getPhone() {
            return phone;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getWxUnionId() {
            return wxUnionId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUserNo(String userNo) {
            this.userNo = userNo;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setWxUnionId(String wxUnionId) {
            this.wxUnionId = wxUnionId;
        }
    }
}
