/*
 * Holds one item in a user's favourites list: goods number and name, image text, several prices
 * and points as strings, a status flag and a sold-out flag. isOver is the only method with logic.
 * It combines the over flag with a numeric reading of the stock text, and every other member just
 * stores or returns a field.
 */
package com.brinevo.shop.ui.mine.bean;

// 收藏列表
public class CollectionBean {
    private static final String TAG = "CollectionBean";
    private String id;
    private String goodsOrderType;
    private String userNo;
    private String goodsNo;
    /**
     * Stock is text. isOver() reads it as a number.
     */
    private String stock;
    /**
     * Prices and points stay as strings and nothing here parses them, so any arithmetic is left to
     * the caller.
     */
    private String price;// 价格
    private String specialPrice;
    private String vipPrice;
    private String zeroPrice;
    private String returnPoints;// 积分
    private String goodsImgs;// 图片
    private String goodsName;
    /**
     * status is read through getStatus, not an is-prefixed getter, and isOver does not look at it.
     */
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

    // 按 over 字段或库存判断是否售罄
    public boolean isOver() {
        // A set over flag, or a stock such as "0", "-1" or "0.0", returns true, and "5" or "3.0"
        // returns false. A stock that is null, empty or not a number leaves the over flag alone.
        try {
            // Because || short-circuits, a true over flag returns before stock is parsed.
            // parseDouble trims surrounding whitespace, so " 0 " counts as sold out. "NaN"
            // compares false against zero, so it falls back to the over flag just as non-numeric
            // text does.
            return over || Double.parseDouble(stock) <= 0;
        } catch (NullPointerException | NumberFormatException e) {
            return over;
        }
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
     * isOver() reads this flag along with stock.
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
