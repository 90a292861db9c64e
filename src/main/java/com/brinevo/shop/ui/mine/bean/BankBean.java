/*
 * Describes one bank in a selectable list: a short bank code, a display name, and an int sort
 * value giving its place in that list. It only stores these values and does no ordering itself.
 */
package com.brinevo.shop.ui.mine.bean;

public class BankBean {
    private static final String TAG = "BankBean";
    private String bank;//银行卡代码，如ABC
    private String bankName;
    private int sort;//银行卡清单顺序

    public String getBank() {
        return bank;
    }

    public String getBankName() {
        return bankName;
    }

    public int getSort() {
        return sort;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
