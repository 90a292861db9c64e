package com.brinevo.shop.third.bean.event;

/**
 * Alipay's resultStatus after a payment, for example 9000 success or 6001 cancelled by the user.
 */
public class AliPayEvent {
    private int success;

    public AliPayEvent(int success) {
        this.success = success;
    }

    public int getSuccess() {
        return success;
    }
}
