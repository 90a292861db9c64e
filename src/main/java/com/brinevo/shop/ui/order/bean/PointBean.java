/*
 * Every value, including the amount, is kept as a String, so callers parse it before any
 * arithmetic. The class has no setters.
 */
package com.brinevo.shop.ui.order.bean;

/**
 * One row of the point list: the point amount, the order it came from and a description.
 */
public class PointBean {
    private String number;
    private String order;
    private String des;

    public String getNumber() {
        return number;
    }

    public String getOrder() {
        return order;
    }

    public String getDes() {
        return des;
    }
}
