// Stand-in for the shop's backend server: the data it is seeded with and keeps in memory.
package stubs.backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Model {

    public static class Seed {
        public Settings settings;
        public Version version;
        public Courier courier;
        public List<Category> categories;
        public List<Label> labels;
        public List<Banner> banners;
        public List<Goods> goods;
        public List<Bank> banks;
        public List<User> users;
        public List<Ledger> ledger;
    }

    public static class Settings {
        public int captchaTolerance, smsMinutes, cancelMinutes, pointParts, pointIntervalDays;
        public String pointRatio, yuanPerPoint, withdrawMin, withdrawMax, withdrawDaily, withdrawFee, bucket;
    }

    public static class Version {
        public String versionNumber, versionName, url, tip;
        public boolean forcedUpgrade;
    }

    public static class Courier {
        public String expName, expPhone, expSite, courier, courierPhone, logo, type;
    }

    public static class Category {
        public String categoryNo, categoryName, categoryImg;
    }

    public static class Label {
        public String labelNo, labelName;
    }

    public static class Banner {
        public String id, name, picture, tip, goodsOrderType;
        public int type;
    }

    public static class Bank {
        public String bank, bankName, bankIcon;
        public int sort;
    }

    public static class Goods {
        public String goodsNo, goodsName, introduction, goodsDetail, category, zone, postage, goodsVipLevel;
        public List<String> imgs, labels = new ArrayList<>();
        public boolean isVipBuyGoods, isShow, isPreSale, down;
        public int saleCount, limitBuyCount;
        public List<Sku> skus;
    }

    public static class Sku {
        public int id, stock, returnPoints, salesVolume;
        public String bizNo, name, img, price, specialPrice, vipPrice, againPrice, scribingPrice;
        public transient Goods goods;
    }

    /** Rows that belong to one user. */
    public static class Owned {
        public String userNo;
    }

    public static class User extends Owned {
        public int id, sex, lv = 1;
        public String phone, pwd, nickName, avatar, wxUnionId, trueName, idCard, inviteCode, parentNo, subCompany, createTime;
        public boolean vip;
        public long pwdCheckUntil;
    }

    public static class Address extends Owned {
        public int id;
        public String name, phone, province, city, area, region, detailedAddress;
        public boolean isChecked;
    }

    public static class Collection extends Owned {
        public int id;
        public String goodsNo, goodsOrderType;
    }

    public static class Order extends Owned {
        public int id, goodsOrderType, goodsNumber, returnPoints, deductPoints, status;
        public String orderNo, bizNo, goodsNo, goodsName, goodsImg, skuImg, name, phone, address, remarks, inviteCode,
                orderPointsNo, createTime, payTime, deliverTime, cancelTime, tradeNo, payType, deliveryStatus = "3";
        public BigDecimal amount, orderAmount, postage, payAmount;
        public long cancelAt;
        public boolean deleted;
        public List<Pack> packages = new ArrayList<>();
    }

    public static class Pack {
        public String name, number, deliverystatus, issign = "0", takeTime, updateTime;
        public List<Track> list = new ArrayList<>();
    }

    public static class Track {
        public String time, status;
    }

    public static class PointRecord extends Owned {
        public int points, status;
        public String orderPointsNo, sourceOrderNo, useOrderNo, createTime, useTime, vipLevel, snapshotInfo;
        public List<Thaw> thaws = new ArrayList<>();
    }

    /** One part of a points record's release schedule. */
    public static class Thaw {
        public long at;
        public String thawTime;
        public int thawPoint, toPoint;
        public BigDecimal thawMoney;
        public boolean done;
    }

    public static class Ledger extends Owned {
        public int id, withdrawStatus;
        public String content, change, orderNo, createTime, reviewReason, applyType, target, fee;
    }

    public static class Card extends Owned {
        public int id;
        public String bank, bankNo, bankName, bankIcon, bankCardId, subName, phone, userName, createTime;
        public boolean isDefault, isDeleted;
    }

    public static class AliAccount extends Owned {
        public int id;
        public String alipayAccount, createTime, updateTime;
    }

    public static class Captcha {
        public int id, x, y;
        public long until;
    }

    public static class Sms {
        public String code;
        public long until;
    }
}
