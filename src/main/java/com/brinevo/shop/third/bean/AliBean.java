/*
 * Read-only Alipay payment data: an order string and a trade number; nothing in the class assigns
 * them.
 */
package com.brinevo.shop.third.bean;

/**
 * 支付宝支付
 */
public class AliBean {

    private String orderStr;
    private String tradeNo;

    public String getOrderStr() {
        return orderStr;
    }

    public String getTradeNo() {
        return tradeNo;
    }
}
