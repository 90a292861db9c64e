package com.brinevo.shop.ui.mine.bean;

// 收藏列表
public class CollectionBean {
    private static final String TAG = "CollectionBean";
    private String id;
    private String goodsOrderType;
    private String userNo;
    private String goodsNo;
    /**
     * Stock is text. isOver() needs it to hold a whole number.
     */
    private String stock;
    /**
     * All prices are strings, so nothing here adds or compares them as numbers.
     */
    private String price;// 价格
    private String specialPrice;
    private String vipPrice;
    private String zeroPrice;
    private String returnPoints;// 积分
    private String goodsImgs;// 图片
    private String goodsName;
    private boolean status;
    private boolean over;

    public String getGoodsImgs() {
        return goodsImgs;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public String getGoodsOrderType() {
        return goodsOrderType;
    }

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getReturnPoints() {
        return returnPoints;
    }

    public String getSpecialPrice() {
        return specialPrice;
    }

    /**
     * A boolean read through a get-prefixed accessor, not is.
     */
    public boolean getStatus() {
        return status;
    }

    public String getStock() {
        return stock;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public String getZeroPrice() {
        return zeroPrice;
    }

    // 按库存判断是否售罄，不使用 over 字段
    public boolean isOver() {
        // Throws NumberFormatException when stock is null, empty or not an integer, such as "3.0"
        // or " 2". A value of "0" or "-1" returns true, and "5" returns false.
        int stockCount = Integer.parseInt(stock);
        return stockCount <= 0;
    }

    public void setGoodsImgs(String goodsImgs) {
        this.goodsImgs = goodsImgs;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public void setGoodsOrderType(String goodsOrderType) {
        this.goodsOrderType = goodsOrderType;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the flag only. isOver() works from stock instead.
     */
    public void setOver(boolean over) {
        this.over = over;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setReturnPoints(String returnPoints) {
        this.returnPoints = returnPoints;
    }

    public void setSpecialPrice(String specialPrice) {
        this.specialPrice = specialPrice;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    public void setZeroPrice(String zeroPrice) {
        this.zeroPrice = zeroPrice;
    }
}
