/*
 * Holds a community group's sales figures: a total amount, today's amount, and a list of entries.
 * Each entry carries an amount, a start and end date, and a half-day period name with a
 * preformatted amount string. All amounts and dates are strings, so the bean does no sums and no
 * date parsing.
 */
package com.brinevo.shop.ui.mine.bean;

import java.util.List;

/**
 * 社群集团业绩
 */
public class GroupAchievementBean {
    private static final String TAG = "GroupAchievementBean";
    /**
     * totalAmount and todayAmount are stored apart from the list. Nothing here checks that the
     * entries add up to either one.
     */
    private String totalAmount;
    private String todayAmount;
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public String getTodayAmount() {
        return todayAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public void setTodayAmount(String todayAmount) {
        this.todayAmount = todayAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Each entry spans the period from sdate to edate. halfDayInfoNameAmountStr is ready-made text
     * and is not built here from halfDayInfoName and amount.
     */
    public static class ListDTO {
        private String amount;
        private String edate;
        private String halfDayInfoName;
        private String halfDayInfoNameAmountStr;
        private String sdate;

        public String getAmount() {
            return amount;
        }

        public String getEdate() {
            return edate;
        }

        public String getHalfDayInfoName() {
            return halfDayInfoName;
        }

        public String getHalfDayInfoNameAmountStr() {
            return halfDayInfoNameAmountStr;
        }

        public String getSdate() {
            return sdate;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setEdate(String edate) {
            this.edate = edate;
        }

        public void setHalfDayInfoName(String halfDayInfoName) {
            this.halfDayInfoName = halfDayInfoName;
        }

        public void setHalfDayInfoNameAmountStr(String halfDayInfoNameAmountStr) {
            this.halfDayInfoNameAmountStr = halfDayInfoNameAmountStr;
        }

        public void setSdate(String sdate) {
            this.sdate = sdate;
        }
    }
}
