/*
 * Read-only string parameters for starting a WeChat Pay payment. Every value, the timestamp
 * included, is kept as a String, and the class has getters only, so its fields are never assigned
 * here.
 */
package com.brinevo.shop.third.bean;

/**
 * 微信支付
 */
public class WeChatPayBean {

    private String partnerid;
    private String prepayid;
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getNoncestr() {
        return noncestr;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
