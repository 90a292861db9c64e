/*
 * Carries one product's details plus its list of purchasable variants, and moves them between
 * Android components through a Parcel. Callers fill it through setters and read it through
 * getters, several of which use names that differ from the field they touch, such as setId writing
 * goodsNo. The nested variant type is parceled the same way and is embedded in the outer parcel as
 * a list. writeToParcel, the Parcel constructor and readFromParcel share one fixed field order, so
 * a field added to one must be added at the same position in the other two.
 */
package com.brinevo.shop.ui.goods.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * All state is plain mutable fields with no validation; setters accept null and store it as is.
 */
public class GoodsDetailBean implements Parcelable {

    private static final String TAG = GoodsDetailBean.class.getSimpleName();

    public boolean isZoneGoods() {
        return isZoneGoods;
    }

    public boolean isCollection() {
        return isCollection;
    }


    public String getAgainPrice() {
        return againPrice;
    }

    public void setAgainPrice(String againPrice) {
        this.againPrice = againPrice;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    /**
     * Derived from returnPoints, not from the givePoint field that setGivePoint sets: "5" gives
     * true, "0" or "-2" gives false. A null or non-integer value such as "1.5" makes
     * Integer.parseInt throw NumberFormatException.
     */
    public boolean isGivePoint() {
        return Integer.parseInt(returnPoints) > 0;
    }

    /**
     * Only stores the flag, which the parcel carries; isGivePoint does not read it.
     */
    public void setGivePoint(boolean givePoint) {
        this.givePoint = givePoint;
    }

    public boolean isGoods() {
        return isGoods;
    }

    public void setGoods(boolean goods) {
        isGoods = goods;
    }

    public boolean isVipBuyGoods() {
        return isVipBuyGoods;
    }

    public void setVipBuyGoods(boolean vipBuyGoods) {
        isVipBuyGoods = vipBuyGoods;
    }

    public boolean isVipGoods() {
        return isVipGoods;
    }

    public void setVipGoods(boolean vipGoods) {
        isVipGoods = vipGoods;
    }

    public String getSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(String specialPrice) {
        this.specialPrice = specialPrice;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    /**
     * Prices, counts and points are kept as the strings received; only returnPoints is parsed, and
     * only in isGivePoint.
     */
    private String againPrice;
    private String price;
    private boolean isCollection;
    /**
     * Purchase limit, exposed as getMax and setMax.
     */
    private int limitBuyCount;
    /**
     * Comma-separated image list that getImages splits; getList returns it whole.
     */
    private String goodsImgs;
    private String returnPoints;
    private String goodsDetail;
    private String goodsName;
    private String saleCount;
    /**
     * Variants, exposed as getSpecifications; parceled with writeList, so a null list comes back
     * from a parcel as an empty ArrayList.
     */
    private List<SpecificationsBean> skuList;
    private boolean isShow;
    private String goodsNo;
    /**
     * Set only by setImages and by parcel reading; getImages never returns it.
     */
    private String[] images;
    private int goodsType;
    private String introduction;

    private boolean isVipGoods;
    private boolean isZoneGoods;
    private boolean isGoods;
    private boolean isVipBuyGoods;
    private String specialPrice;
    private String vipPrice;
    private String postage;
    private boolean isPreSale;

    private boolean givePoint;

    /**
     * For callers that fill the bean through setters; until then object fields stay null, ints
     * zero and booleans false.
     */
    public GoodsDetailBean() {
    }

    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public boolean isPreSale() {
        return isPreSale;
    }

    public void setPreSale(boolean preSale) {
        isPreSale = preSale;
    }

    /**
     * From here to setTitle the accessor names differ from their fields: detail is goodsDetail, id
     * is goodsNo, list is goodsImgs, number is saleCount, point is returnPoints and title is
     * goodsName.
     */
    public String getDetail() {
        return goodsDetail;
    }

    public String getId() {
        return goodsNo;
    }

    public String getList() {
        return goodsImgs;
    }

    public String getNumber() {
        return saleCount;
    }

    public String getPoint() {
        return returnPoints;
    }

    public String getPrice() {
        return price;
    }

    public List<SpecificationsBean> getSpecifications() {
        return skuList;
    }

    public String getTitle() {
        return goodsName;
    }

    public void setDetail(String detail) {
        goodsDetail = detail;
    }

    public void setId(String id) {
        goodsNo = id;
    }

    public void setList(String list) {
        goodsImgs = list;
    }

    public void setNumber(String number) {
        saleCount = number;
    }

    public void setPoint(String point) {
        returnPoints = point;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSpecifications(List<SpecificationsBean> specifications) {
        skuList = specifications;
    }

    public void setTitle(String title) {
        goodsName = title;
    }

    /**
     * Splits goodsImgs on commas on every call, returning a new array each time: "a.jpg,b.jpg"
     * yields two elements, and "a.jpg,b.jpg," also yields two because split drops trailing empty
     * strings. A null goodsImgs throws NullPointerException.
     */
    public String[] getImages() {
        return goodsImgs.split(",");
    }

    public int getMax() {
        return limitBuyCount;
    }

    public void setMax(int max) {
        limitBuyCount = max;
    }

    public void setCollection(boolean collection) {
        isCollection = collection;
    }

    /**
     * Stores into images, which getImages does not read; only the parcel carries this array.
     */
    public void setImages(String[] images) {
        this.images = images;
    }

    public void setZoneGoods(boolean zoneGoods) {
        isZoneGoods = zoneGoods;
    }

    /**
     * One purchasable variant of the goods, with its own prices, stock and selection flags,
     * parceled on its own so it can sit inside the outer bean's list.
     */
    public static class SpecificationsBean implements Parcelable {

        private String againPrice;
        private String price;
        private boolean isDeleted;
        private String img;
        private String id;
        private String vipPrice;
        private String scribingPrice;
        private String salesVolume;
        private String name;
        private String specialPrice;
        private String goodsNo;
        private String stock;
        private String returnPoints;
        private String bizNo;
        private String goodsName;
        private boolean check;
        /**
         * Starts true only for beans built with the no-arg constructor; both parcel paths
         * overwrite it with the written value.
         */
        private boolean enable = true;
        private boolean givePoint;

        /**
         * Same rule as the outer isGivePoint: parses returnPoints, so "3" gives true and null or
         * "abc" throws NumberFormatException; the givePoint field is not consulted.
         */
        public boolean isGivePoint() {
            return Integer.parseInt(returnPoints)>0;

        }

        public void setGivePoint(boolean givePoint) {
            this.givePoint = givePoint;
        }

        public String getAgainPrice() {
            return againPrice;
        }

        public void setAgainPrice(String againPrice) {
            this.againPrice = againPrice;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public boolean isDeleted() {
            return isDeleted;
        }

        public void setDeleted(boolean deleted) {
            isDeleted = deleted;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public void setVipPrice(String vipPrice) {
            this.vipPrice = vipPrice;
        }

        public String getScribingPrice() {
            return scribingPrice;
        }

        public void setScribingPrice(String scribingPrice) {
            this.scribingPrice = scribingPrice;
        }

        public String getSalesVolume() {
            return salesVolume;
        }

        public void setSalesVolume(String salesVolume) {
            this.salesVolume = salesVolume;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSpecialPrice() {
            return specialPrice;
        }

        public void setSpecialPrice(String specialPrice) {
            this.specialPrice = specialPrice;
        }

        public String getGoodsNo() {
            return goodsNo;
        }

        public void setGoodsNo(String goodsNo) {
            this.goodsNo = goodsNo;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getReturnPoints() {
            return returnPoints;
        }

        public void setReturnPoints(String returnPoints) {
            this.returnPoints = returnPoints;
        }

        public String getBizNo() {
            return bizNo;
        }

        public void setBizNo(String bizNo) {
            this.bizNo = bizNo;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }


        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        /**
         * Booleans go as one byte each, 1 or 0. This order is the contract: the Parcel constructor
         * and readFromParcel read the same eighteen values in the same sequence, and a mismatch
         * shifts every later field into the wrong member.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.id);
            dest.writeByte(this.enable ? (byte) 1 : (byte) 0);
            dest.writeByte(this.check ? (byte) 1 : (byte) 0);
            dest.writeString(this.img);
            dest.writeByte(this.isDeleted ? (byte) 1 : (byte) 0);
            dest.writeString(this.goodsName);
            dest.writeString(this.goodsNo);
            dest.writeString(this.price);
            dest.writeString(this.returnPoints);
            dest.writeString(this.salesVolume);
            dest.writeString(this.scribingPrice);
            dest.writeString(this.stock);
            dest.writeString(this.vipPrice);
            dest.writeByte(this.givePoint ? (byte) 1 : (byte) 0);
            dest.writeString(this.bizNo);
            dest.writeString(this.specialPrice);
            dest.writeString(this.againPrice);
        }

        /**
         * Refills an existing instance from a parcel using the same order as the Parcel
         * constructor; any nonzero byte reads as true.
         */
        public void readFromParcel(Parcel source) {
            this.name = source.readString();
            this.id = source.readString();
            this.enable = source.readByte() != 0;
            this.check = source.readByte() != 0;
            this.img = source.readString();
            this.isDeleted = source.readByte() != 0;
            this.goodsName = source.readString();
            this.goodsNo = source.readString();
            this.price = source.readString();
            this.returnPoints = source.readString();
            this.salesVolume = source.readString();
            this.scribingPrice = source.readString();
            this.stock = source.readString();
            this.vipPrice = source.readString();
            this.givePoint = source.readByte() != 0;
            this.bizNo = source.readString();
            this.specialPrice = source.readString();
            this.againPrice = source.readString();
        }

        public SpecificationsBean() {
        }

        /**
         * Used by CREATOR; mirrors writeToParcel value by value, so the two must change together.
         */
        public SpecificationsBean(Parcel in) {
            this.name = in.readString();
            this.id = in.readString();
            this.enable = in.readByte() != 0;
            this.check = in.readByte() != 0;
            this.img = in.readString();
            this.isDeleted = in.readByte() != 0;
            this.goodsName = in.readString();
            this.goodsNo = in.readString();
            this.price = in.readString();
            this.returnPoints = in.readString();
            this.salesVolume = in.readString();
            this.scribingPrice = in.readString();
            this.stock = in.readString();
            this.vipPrice = in.readString();
            this.givePoint = in.readByte() != 0;
            this.bizNo = in.readString();
            this.specialPrice = in.readString();
            this.againPrice = in.readString();
        }

        /**
         * Android looks up this public static field named CREATOR when unparceling, including when
         * the outer readList rebuilds the variant list.
         */
        public static final Parcelable.Creator<SpecificationsBean> CREATOR = new Parcelable.Creator<SpecificationsBean>() {
            @Override
            public SpecificationsBean createFromParcel(Parcel source) {
                return new SpecificationsBean(source);
            }

            @Override
            public SpecificationsBean[] newArray(int size) {
                return new SpecificationsBean[size];
            }
        };
    }




    /**
     * Like the nested type, the outer bean writes no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order must match the Parcel constructor and readFromParcel exactly. skuList goes through
     * writeList, which records each element's class name so readList can find
     * SpecificationsBean.CREATOR; limitBuyCount and goodsType go as ints and booleans as single
     * bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goodsNo);
        dest.writeString(this.goodsName);
        dest.writeString(this.price);
        dest.writeString(this.saleCount);
        dest.writeString(this.returnPoints);
        dest.writeByte(this.givePoint ? (byte) 1 : (byte) 0);
        dest.writeString(this.goodsDetail);
        dest.writeInt(this.limitBuyCount);
        dest.writeList(this.skuList);
        dest.writeString(this.goodsImgs);
        // A null images array is written as a length marker that createStringArray turns back into
        // null.
        dest.writeStringArray(this.images);
        dest.writeInt(this.goodsType);
        dest.writeString(this.introduction);
        dest.writeByte(this.isCollection ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isGoods ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVipBuyGoods ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVipGoods ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isZoneGoods ? (byte) 1 : (byte) 0);
        dest.writeString(this.specialPrice);
        dest.writeString(this.vipPrice);
        dest.writeString(this.postage);
        dest.writeByte(this.isShow ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPreSale ? (byte) 1 : (byte) 0);
        dest.writeString(this.againPrice);
    }

    /**
     * Refills this instance in place; the sequence below is the one writeToParcel produces, read
     * back step for step.
     */
    public void readFromParcel(Parcel source) {
        this.goodsNo = source.readString();
        this.goodsName = source.readString();
        this.price = source.readString();
        this.saleCount = source.readString();
        this.returnPoints = source.readString();
        this.givePoint = source.readByte() != 0;
        this.goodsDetail = source.readString();
        this.limitBuyCount = source.readInt();
        // readList appends to the list it is given, so a fresh ArrayList is created first to avoid
        // keeping old variants; a null skuList on the writing side therefore arrives as an empty
        // list.
        this.skuList = new ArrayList<>();
        // The variant class's loader lets Parcel resolve the class name that writeList stored for
        // each element.
        source.readList(this.skuList, GoodsDetailBean.SpecificationsBean.class.getClassLoader());
        this.goodsImgs = source.readString();
        this.images = source.createStringArray();
        this.goodsType = source.readInt();
        this.introduction = source.readString();
        this.isCollection = source.readByte() != 0;
        this.isGoods = source.readByte() != 0;
        this.isVipBuyGoods = source.readByte() != 0;
        this.isVipGoods = source.readByte() != 0;
        this.isZoneGoods = source.readByte() != 0;
        this.specialPrice = source.readString();
        this.vipPrice = source.readString();
        this.postage = source.readString();
        this.isShow = source.readByte() != 0;
        this.isPreSale = source.readByte() != 0;
        this.againPrice = source.readString();
    }

    /**
     * Called by CREATOR; duplicates readFromParcel's order, so all three parcel methods must
     * change together.
     */
    public GoodsDetailBean(Parcel in) {
        this.goodsNo = in.readString();
        this.goodsName = in.readString();
        this.price = in.readString();
        this.saleCount = in.readString();
        this.returnPoints = in.readString();
        this.givePoint = in.readByte() != 0;
        this.goodsDetail = in.readString();
        this.limitBuyCount = in.readInt();
        this.skuList = new ArrayList<>();
        // Same fresh-list step as readFromParcel, needed because readList only appends.
        in.readList(this.skuList, GoodsDetailBean.SpecificationsBean.class.getClassLoader());
        this.goodsImgs = in.readString();
        this.images = in.createStringArray();
        this.goodsType = in.readInt();
        this.introduction = in.readString();
        this.isCollection = in.readByte() != 0;
        this.isGoods = in.readByte() != 0;
        this.isVipBuyGoods = in.readByte() != 0;
        this.isVipGoods = in.readByte() != 0;
        this.isZoneGoods = in.readByte() != 0;
        this.specialPrice = in.readString();
        this.vipPrice = in.readString();
        this.postage = in.readString();
        this.isShow = in.readByte() != 0;
        this.isPreSale = in.readByte() != 0;
        this.againPrice = in.readString();
    }

    /**
     * Used by the framework to rebuild single instances and arrays of this type from a Parcel; it
     * must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<GoodsDetailBean> CREATOR = new Parcelable.Creator<GoodsDetailBean>() {
        @Override
        public GoodsDetailBean createFromParcel(Parcel source) {
            return new GoodsDetailBean(source);
        }

        @Override
        public GoodsDetailBean[] newArray(int size) {
            return new GoodsDetailBean[size];
        }
    };
}
