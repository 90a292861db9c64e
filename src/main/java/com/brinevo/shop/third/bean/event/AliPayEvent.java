/*
 * Wraps one payment's resultStatus as an int that is set once in the constructor and then only
 * read.
 */
package com.brinevo.shop.third.bean.event;

/**
 * Alipay's resultStatus after a payment, for example 9000 success or 6001 cancelled by the user.
 */
public class AliPayEvent {
    private int resultStatus;

    public AliPayEvent(int resultStatus) {
        this.resultStatus = resultStatus;
    }

    public int getResultStatus() {
        return resultStatus;
    }
}
