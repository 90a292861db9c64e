/*
 * Holds a user's invitation summary: their invite code, counts of invitees and team members, the
 * sub-company name, VIP and has-parent flags, and a list of invited users. Each listed user has an
 * avatar, join time, level, nickname and phone. The bean only stores these values and computes no
 * count from the list.
 */
package com.brinevo.shop.ui.mine.bean;

import java.util.List;

/**
 * 邀请列表
 */
public class InviteBean {
    private String invitedCode;
    /**
     * inviteLv5Count is a string while inviteCount and teamCount are ints. A caller comparing them
     * must parse this one first.
     */
    private String inviteLv5Count;
    private String subCompanyName;
    /**
     * Read through isVip() and written through setVip(). Both drop the field's is prefix.
     */
    private boolean isVip;
    private boolean haveParent;
    /**
     * Stored as given. Nothing here ties it to list.size(), so the two can differ.
     */
    private int inviteCount;// 邀请人数
    private int teamCount;
    private List<ListDTO> list;

    public int getInviteCount() {
        return inviteCount;
    }

    public String getInviteLv5Count() {
        return inviteLv5Count;
    }

    public String getInvitedCode() {
        return invitedCode;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public String getSubCompanyName() {
        return subCompanyName;
    }

    public boolean isHaveParent() {
        return haveParent;
    }

    public boolean isVip() {
        return isVip;
    }

    public int getTeamCount() {
        return teamCount;
    }

    public void setHaveParent(boolean haveParent) {
        this.haveParent = haveParent;
    }

    public void setInviteCount(int inviteCount) {
        this.inviteCount = inviteCount;
    }

    public void setInviteLv5Count(String inviteLv5Count) {
        this.inviteLv5Count = inviteLv5Count;
    }

    public void setInvitedCode(String invitedCode) {
        this.invitedCode = invitedCode;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public void setSubCompanyName(String subCompanyName) {
        this.subCompanyName = subCompanyName;
    }

    public void setTeamCount(int teamCount) {
        this.teamCount = teamCount;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    /**
     * lv is each invited user's level as an int. The summary's inviteLv5Count is kept separately
     * and is not counted from these levels.
     */
    public static class ListDTO {
        private String avatar;
        private String createTime;
        private int lv;
        private String nickName;
        private String phone;
        private boolean isVip;

        public String getAvatar() {
            return avatar;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getLv() {
            return lv;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhone() {
            return phone;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setLv(int lv) {
            this.lv = lv;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
