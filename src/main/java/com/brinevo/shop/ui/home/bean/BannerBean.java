/*
 * Holds one banner entry as plain mutable fields that are read and written only through getters
 * and setters, with no checks. Any String may be null, and type is 0 until it is set.
 */
package com.brinevo.shop.ui.home.bean;

public class BannerBean {

    private String id;
    private String tip;
    private String name;
    private String picture;
    private int type;
    private String goodsOrderType;
    private final String TAG = BannerBean.class.getSimpleName();

    /**
     * Returns the picture field. In this class the accessor names avatar and title map onto the
     * picture and name fields.
     */
    public String getAvatar() {
        return picture;
    }

    public String getGoodsOrderType() {
        return goodsOrderType;
    }

    public String getId() {
        return id;
    }

    public String getTip() {
        return tip;
    }

    public String getTitle() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setAvatar(String picture) {
        this.picture = picture;
    }

    public void setGoodsOrderType(String goodsOrderType) {
        this.goodsOrderType = goodsOrderType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTitle(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

}
