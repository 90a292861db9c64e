/*
 * Holds one order's fields as a mutable record, with a getter and setter for each and no parsing,
 * checking or conversion. Money amounts, point counts, times and the snapshot are kept as strings.
 * orderStatus is an int and cancelTimeTmp is a long.
 */
package com.brinevo.shop.ui.order.bean;

public class OrderBean {
    private static final String TAG = OrderBean.class.getSimpleName();
    /**
     * Amounts are strings, so any arithmetic or formatting is up to the caller. A missing value
     * stays null rather than zero.
     */
    private String amount;
    private String cancelTime;
    private String createTime;
    private String deductPoints;
    private String goodsImg;
    private String goodsName;
    private String goodsNo;
    private String goodsNumber;
    /**
     * A String here, while OrderDetailBean keeps goodsOrderType as an int.
     */
    private String goodsOrderType;
    /**
     * A String here, while OrderDetailBean keeps id as an int, so moving an id between the two
     * needs a conversion.
     */
    private String id;
    private String orderAmount;
    private String orderCountTime;
    private String orderNo;
    /**
     * The only int field apart from none; when never set it reads 0, which cannot be told apart
     * from a real status of 0.
     */
    private int orderStatus;
    private String orderType;
    private String payAmount;
    private String postage;
    private String returnPoints;
    private String skuImg;
    /**
     * Kept as an unparsed string; nothing in this class reads its contents.
     */
    private String snapshot;

    /**
     * Separate from cancelTime: neither setter updates the other, so callers must keep the two in
     * step. It defaults to 0 when never set.
     */
    private long cancelTimeTmp;

    public String getAmount() {
        return amount;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    /**
     * Returns 0 until setCancelTimeTmp has been called.
     */
    public long getCancelTimeTmp() {
        return cancelTimeTmp;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeductPoints() {
        return deductPoints;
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

    public String getGoodsOrderType() {
        return goodsOrderType;
    }

    public String getId() {
        return id;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrderCountTime() {
        return orderCountTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPostage() {
        return postage;
    }

    public String getReturnPoints() {
        return returnPoints;
    }

    public String getSkuImg() {
        return skuImg;
    }

    public String getSnapshot() {
        return snapshot;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    /**
     * Stores only the long value and leaves the cancelTime string as it was.
     */
    public void setCancelTimeTmp(long cancelTimeTmp) {
        this.cancelTimeTmp = cancelTimeTmp;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeductPoints(String deductPoints) {
        this.deductPoints = deductPoints;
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

    public void setGoodsOrderType(String goodsOrderType) {
        this.goodsOrderType = goodsOrderType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderCountTime(String orderCountTime) {
        this.orderCountTime = orderCountTime;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Stored as given; no range or known-status check is made here.
     */
    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public void setReturnPoints(String returnPoints) {
        this.returnPoints = returnPoints;
    }

    public void setSkuImg(String skuImg) {
        this.skuImg = skuImg;
    }

    public void setSnapshot(String snapshot) {
        this.snapshot = snapshot;
    }
}
