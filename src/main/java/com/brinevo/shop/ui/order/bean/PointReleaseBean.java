/*
 * Holds one record as plain mutable fields: a top-level set of point, ratio and order-number
 * values, one nested BuyShopOrderDTO, and a list of ListDTO rows. Each value is read and written
 * only through its own getter and setter pair, with no validation, conversion or derived value in
 * any of the three classes. Almost every field is a String, including ones named for amounts and
 * ratios, so any arithmetic happens in callers after they parse the text. Nothing links the outer
 * fields to the nested objects, so values that share a name are stored and changed separately.
 */
package com.brinevo.shop.ui.order.bean;

import java.util.List;

/**
 * Has the default no-argument constructor and no equals, hashCode or toString of its own, so two
 * instances holding the same values are equal only when they are the same object.
 */
public class PointReleaseBean {

    private static final String TAG = PointReleaseBean.class.getSimpleName();

    /**
     * Stays null until setBuyShopOrder is called, so callers that reach through getBuyShopOrder
     * must check it first.
     */
    private BuyShopOrderDTO buyShopOrder;
    /**
     * Stored as text, not a number; the class does not check that it parses, so a blank or
     * non-numeric value reaches callers unchanged.
     */
    private String canUsePoints;
    private String createTime;
    /**
     * Null until setList is called; a missing list and an empty list are different states here.
     */
    private List<ListDTO> list;
    private String orderPointsNo;
    private String points;
    private String ratio;
    private String snapshotInfo;
    private String sourceOrderNo;
    /**
     * The only primitive field at this level, so it reads 0 both when it was never set and when it
     * was set to 0; callers cannot tell the two apart.
     */
    private int status;
    /**
     * Shares its name with ListDTO.thawMoney, but neither value is computed from the other; a
     * total across the rows, if one is needed, must be summed by the caller after parsing each
     * String.
     */
    private String thawMoney;
    private String thawPoint;
    private String thawTotalPoint;
    private String thawWaitPoint;
    private String useOrderNo;
    private String userNo;

    public BuyShopOrderDTO getBuyShopOrder() {
        return buyShopOrder;
    }

    public String getCanUsePoints() {
        return canUsePoints;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Returns the stored reference itself, so adding to or removing from the returned list changes
     * this bean's list too.
     */
    public List<ListDTO> getList() {
        return list;
    }

    public String getOrderPointsNo() {
        return orderPointsNo;
    }

    public String getPoints() {
        return points;
    }

    public String getRatio() {
        return ratio;
    }

    public String getSnapshotInfo() {
        return snapshotInfo;
    }

    public String getSourceOrderNo() {
        return sourceOrderNo;
    }

    /**
     * Returns the raw code with no mapping to a label; any meaning of the numbers is up to
     * callers.
     */
    public int getStatus() {
        return status;
    }

    public String getThawMoney() {
        return thawMoney;
    }

    public String getThawPoint() {
        return thawPoint;
    }

    public String getThawTotalPoint() {
        return thawTotalPoint;
    }

    public String getThawWaitPoint() {
        return thawWaitPoint;
    }

    public String getUseOrderNo() {
        return useOrderNo;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setBuyShopOrder(BuyShopOrderDTO buyShopOrder) {
        this.buyShopOrder = buyShopOrder;
    }

    public void setCanUsePoints(String canUsePoints) {
        this.canUsePoints = canUsePoints;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Keeps the caller's list instead of copying it, so later changes made through the caller's
     * reference show up here.
     */
    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public void setOrderPointsNo(String orderPointsNo) {
        this.orderPointsNo = orderPointsNo;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public void setSnapshotInfo(String snapshotInfo) {
        this.snapshotInfo = snapshotInfo;
    }

    public void setSourceOrderNo(String sourceOrderNo) {
        this.sourceOrderNo = sourceOrderNo;
    }

    /**
     * Takes any int; no range is enforced.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setThawMoney(String thawMoney) {
        this.thawMoney = thawMoney;
    }

    public void setThawPoint(String thawPoint) {
        this.thawPoint = thawPoint;
    }

    public void setThawTotalPoint(String thawTotalPoint) {
        this.thawTotalPoint = thawTotalPoint;
    }

    public void setThawWaitPoint(String thawWaitPoint) {
        this.thawWaitPoint = thawWaitPoint;
    }

    public void setUseOrderNo(String useOrderNo) {
        this.useOrderNo = useOrderNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    /**
     * Static nested class, so instances hold no reference to an outer PointReleaseBean and can be
     * created on their own; the outer bean links to one only through buyShopOrder.
     */
    public static class BuyShopOrderDTO {

        /**
         * All fields are Strings, including ones named for times, amounts, points and counts, so
         * callers parse them and must handle null, since every field starts as null.
         */
        private String address;
        private String amount;
        private String cancelTime;
        /**
         * Kept apart from the outer createTime; setting one leaves the other unchanged.
         */
        private String createTime;
        private String deductPoints;
        private String deliverTime;
        private String deliveryStatus;
        private String expName;
        private String expNumber;
        private String goodsImg;
        private String goodsName;
        private String goodsNo;
        private String goodsNumber;
        private String goodsOrderType;
        private String id;
        private String name;
        private String orderNo;
        private String orderStatus;
        private String orderType;
        private String payAmount;
        private String payTime;
        private String phone;
        private String postage;
        private String returnPoints;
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

        public String getGoodsOrderType() {
            return goodsOrderType;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getOrderType() {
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

        public String getReturnPoints() {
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

        /**
         * Stores the text exactly as given; no check ties it to the outer points or canUsePoints
         * fields.
         */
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

        public void setGoodsOrderType(String goodsOrderType) {
            this.goodsOrderType = goodsOrderType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOrderType(String orderType) {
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

        public void setReturnPoints(String returnPoints) {
            this.returnPoints = returnPoints;
        }

        public void setSkuImg(String skuImg) {
            this.skuImg = skuImg;
        }
    }

    /**
     * One row of the outer list; it is static, so rows exist without an outer bean and do not know
     * which bean holds them.
     */
    public static class ListDTO {

        /**
         * The five ratio-named fields are independent Strings; none is derived from another, so
         * changing ratio does not update moneyRatio, pointRatio, ratioToMoney or ratioToPoint.
         */
        private String moneyRatio;
        private String pointRatio;
        private String ratio;
        private String ratioToMoney;
        private String ratioToPoint;
        private String thawMoney;
        private String thawPoint;
        /**
         * Text like every other field; rows are not sorted by it, so the list keeps whatever order
         * its setter was given.
         */
        private String thawTime;
        private String thawTotalPoint;

        public String getMoneyRatio() {
            return moneyRatio;
        }

        public String getPointRatio() {
            return pointRatio;
        }

        public String getRatio() {
            return ratio;
        }

        public String getRatioToMoney() {
            return ratioToMoney;
        }

        public String getRatioToPoint() {
            return ratioToPoint;
        }

        public String getThawMoney() {
            return thawMoney;
        }

        public String getThawPoint() {
            return thawPoint;
        }

        public String getThawTime() {
            return thawTime;
        }

        public String getThawTotalPoint() {
            return thawTotalPoint;
        }

        public void setMoneyRatio(String moneyRatio) {
            this.moneyRatio = moneyRatio;
        }

        public void setPointRatio(String pointRatio) {
            this.pointRatio = pointRatio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        public void setRatioToMoney(String ratioToMoney) {
            this.ratioToMoney = ratioToMoney;
        }

        public void setRatioToPoint(String ratioToPoint) {
            this.ratioToPoint = ratioToPoint;
        }

        public void setThawMoney(String thawMoney) {
            this.thawMoney = thawMoney;
        }

        public void setThawPoint(String thawPoint) {
            this.thawPoint = thawPoint;
        }

        public void setThawTime(String thawTime) {
            this.thawTime = thawTime;
        }

        public void setThawTotalPoint(String thawTotalPoint) {
            // Like the outer thawTotalPoint, written as given with no check against thawPoint in
            // the same row.
            this.thawTotalPoint = thawTotalPoint;
        }
    }
}
