/*
 * Carries one order-related message: a type code from the TYPE_ constants, plus whichever payload
 * its constructor fills. That payload is an object, an order type and page, or an id. Fields a
 * constructor skips keep their defaults of null or 0, so a receiver should read only the ones that
 * match how the event was built.
 */
package com.brinevo.shop.ui.order.bean;

public class OrderEvent {
    private static final String TAG = OrderEvent.class.getSimpleName();

    /**
     * Type codes run from 1 to 7 for getType(). No constant equals 0, so an unset type matches
     * none of them.
     */
    public static final int TYPE_REFRESH = 1;
    public static final int TYPE_REFRESH_ = 2;
    public static final int TYPE_REMOVE = 3;
    public static final int TYPE_PAY = 4;
    public static final int TYPE_LOGISTICS = 5;
    public static final int TYPE_CANCEL = 6;
    public static final int TYPE_CONFIRM = 7;

    private int type;
    private String id;
    private int orderType;
    private int page;
    /**
     * Untyped payload; the receiver must cast it to whatever type the sender stored.
     */
    private Object object;

    public OrderEvent(int type,Object object) {
        this.type = type;
        this.object = object;
    }

    public OrderEvent(int type, int orderType, int page) {
        this.type = type;
        this.orderType = orderType;
        this.page = page;
    }

    public OrderEvent(int type, String id) {
        this.type = type;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public Object getObject() {
        return object;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getPage() {
        return page;
    }

    public int getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setType(int type) {
        this.type = type;
    }
}
