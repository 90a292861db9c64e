/*
 * Read-only profile of the user's referrer; the class has only getters, and nothing in it assigns
 * the fields.
 */
package com.brinevo.shop.ui.mine.bean;

/**
 * 我的推荐人
 */
public class RecommendPeopleBean {

    private String nickName;
    private String phone;
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }
}
