/*
 * Holds the fields of one order's detail as a mutable record, with a getter and setter per field
 * and no logic. It overlaps OrderBean but types several shared fields differently. goodsOrderType,
 * id, orderType and returnPoints are ints here and strings there, while orderStatus is a string
 * here and an int there, so copying between the two needs conversion. It adds address, name,
 * phone, payment and delivery fields, and it has no cancelTimeTmp.
 */
package com.brinevo.shop.ui.order.bean;

public class OrderDetailBean {
    private static final String TAG = OrderDetailBean.class.getSimpleName();
    private String address;
    /**
     * Amounts and postage are strings, so arithmetic or formatting needs parsing first, and an
     * unset value is null rather than zero.
     */
    private String amount;
    private String cancelTime;
    private String createTime;
    private String deductPoints;
    /**
     * deliverTime, deliveryStatus, expName and expNumber are plain strings. This class neither
     * parses the time nor checks the status.
     */
    private String deliverTime;
    private String deliveryStatus;
    private String expName;
    private String expNumber;
    private String goodsImg;
    private String goodsName;
    private String goodsNo;
    private String goodsNumber;
    /**
     * The int fields read 0 when never set, so an unset value looks the same as a real 0.
     */
    private int goodsOrderType;
    private int id;
    private String name;
    private String orderAmount;
    private String orderNo;
    /**
     * A String, unlike OrderBean's int orderStatus, so comparisons against status codes must be
     * done as text with equals, not with ==.
     */
    private String orderStatus;
    private int orderType;
    private String payAmount;
    private String payTime;
    private String phone;
    private String postage;
    /**
     * An int here, while OrderBean keeps returnPoints as a String.
     */
    private int returnPoints;
    private String skuImg;

    public String getAddress() {
        return address;
    }

    public String getAmount() {
        return amount;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeductPoints() {
        return deductPoints;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public String getExpName() {
        return expName;
    }

    public String getExpNumber() {
        return expNumber;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public int getGoodsOrderType() {
        return goodsOrderType;
    }

    /**
     * Returns an int, where OrderBean's getId returns a String.
     */
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * Returns null, not 0, when no status was ever set.
     */
    public String getOrderStatus() {
        return orderStatus;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPhone() {
        return phone;
    }

    public String getPostage() {
        return postage;
    }

    public int getReturnPoints() {
        return returnPoints;
    }

    public String getSkuImg() {
        return skuImg;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeductPoints(String deductPoints) {
        this.deductPoints = deductPoints;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public void setExpName(String expName) {
        this.expName = expName;
    }

    public void setExpNumber(String expNumber) {
        this.expNumber = expNumber;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public void setGoodsOrderType(int goodsOrderType) {
        this.goodsOrderType = goodsOrderType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Stored as given; nothing checks the value against known statuses.
     */
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public void setReturnPoints(int returnPoints) {
        this.returnPoints = returnPoints;
    }

    public void setSkuImg(String skuImg) {
        this.skuImg = skuImg;
    }
}
