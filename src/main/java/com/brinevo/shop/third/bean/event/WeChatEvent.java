/*
 * Immutable record of one WeChat SDK answer, fixed at construction. getCode returns whatever the
 * creator passed, so for a payment event it may be null or empty.
 */
package com.brinevo.shop.third.bean.event;

/**
 * A WeChat SDK answer: type 1 is a payment, 2 an authorisation (with its code). resultCode is the
 * SDK's errCode: 0 success, -2 cancel.
 */
public class WeChatEvent {
    private int type;
    private int resultCode;
    private String code;

    public WeChatEvent(int type, int resultCode, String code) {
        this.type = type;
        this.resultCode = resultCode;
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getCode() {
        return code;
    }
}
