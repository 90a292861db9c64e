/*
 * Holds a user's point summary, with the list of point records that PointReleaseListAdapter shows.
 * Each UserPointListDTO record keeps its fields as strings, except for an int status. It embeds
 * the goods details as a JSON string in snapshotInfo, which the adapter parses into SnapshotInfo
 * on every bind. Point totals and the balance are strings, so arithmetic on them needs parsing
 * first. Every class here is a mutable holder with a getter and setter per field and no logic.
 */
package com.brinevo.shop.ui.order.bean;

import java.util.List;

public class PointDetailBean {
    private static final String TAG = PointDetailBean.class.getSimpleName();

    private String avatar;
    /**
     * These point totals are stored independently, and nothing here keeps them consistent with the
     * records in userPointList.
     */
    private String canUsePoint;
    private String lv;
    private String nickName;
    private String phone;
    private String userBalance;
    private String userNo;
    private String userPoint;
    /**
     * Null until set. The getter returns this same list, so changes made through it change the
     * bean.
     */
    private List<UserPointListDTO> userPointList;
    private String userThawTotalPoint;
    private String userThawWaitPoint;

    public String getAvatar() {
        return avatar;
    }

    public String getCanUsePoint() {
        return canUsePoint;
    }

    public String getLv() {
        return lv;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserBalance() {
        return userBalance;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getUserPoint() {
        return userPoint;
    }

    public List<UserPointListDTO> getUserPointList() {
        return userPointList;
    }

    public String getUserThawTotalPoint() {
        return userThawTotalPoint;
    }

    public String getUserThawWaitPoint() {
        return userThawWaitPoint;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCanUsePoint(String canUsePoint) {
        this.canUsePoint = canUsePoint;
    }

    public void setLv(String lv) {
        this.lv = lv;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserBalance(String userBalance) {
        this.userBalance = userBalance;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setUserPoint(String userPoint) {
        this.userPoint = userPoint;
    }

    public void setUserPointList(List<UserPointListDTO> userPointList) {
        this.userPointList = userPointList;
    }

    public void setUserThawTotalPoint(String userThawTotalPoint) {
        this.userThawTotalPoint = userThawTotalPoint;
    }

    public void setUserThawWaitPoint(String userThawWaitPoint) {
        this.userThawWaitPoint = userThawWaitPoint;
    }

    /**
     * One point record as the adapter binds it into a row. Its points are shown with a plus sign
     * and sourceOrderNo follows the order-number label. createTime is shown as a date only, and
     * snapshotInfo supplies the goods details.
     */
    public static class UserPointListDTO {

        /**
         * The adapter parses this with the pattern yyyy-MM-dd HH:mm:ss, so it must arrive in that
         * form.
         */
        private String createTime;
        private String orderPointsNo;
        /**
         * Kept as text and shown as sent: "20" appears as "+20".
         */
        private String points;
        /**
         * A JSON string, not an object; the adapter turns it into SnapshotInfo with Gson each time
         * the row is bound.
         */
        private String snapshotInfo;
        private String sourceOrderNo;
//        0为默认，
//        1为待释放，
//        2为可使用，
//        3为已使用
        private int status;
        private String useTime;
        private String vipLevel;

        public String getCreateTime() {
            return createTime;
        }

        public String getOrderPointsNo() {
            return orderPointsNo;
        }

        public String getPoints() {
            return points;
        }

        public String getSnapshotInfo() {
            return snapshotInfo;
        }

        public String getSourceOrderNo() {
            return sourceOrderNo;
        }

        public int getStatus() {
            return status;
        }

        public String getUseTime() {
            return useTime;
        }

        public String getVipLevel() {
            return vipLevel;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setOrderPointsNo(String orderPointsNo) {
            this.orderPointsNo = orderPointsNo;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public void setSnapshotInfo(String snapshotInfo) {
            this.snapshotInfo = snapshotInfo;
        }

        public void setSourceOrderNo(String sourceOrderNo) {
            this.sourceOrderNo = sourceOrderNo;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUseTime(String useTime) {
            this.useTime = useTime;
        }

        public void setVipLevel(String vipLevel) {
            this.vipLevel = vipLevel;
        }

        /**
         * Parsed by Gson from UserPointListDTO's snapshotInfo string. With Gson's default naming,
         * each field binds to the JSON key of the same name, so renaming a field stops it from
         * being filled.
         */
        public static class SnapshotInfo {

            private String bizNo;
            private String createTime;
            /**
             * May hold several image URLs joined by commas. The adapter shows only the part before
             * the first comma, so "a.jpg,b.jpg" shows "a.jpg".
             */
            private String goodsImg;
            private String goodsName;
            /**
             * The adapter puts this into the row's count text unchanged, which is why it is kept
             * as a String.
             */
            private String goodsNumber;
            private String goodsOrderType;
            private String id;
            /**
             * The adapter uses name as the row title; goodsName is not the field shown there.
             */
            private String name;
            /**
             * Shown with a ¥ prefix and no formatting or rounding: "9.90" becomes "¥9.90".
             */
            private String price;
            private String returnPoints;
            private String scribingPrice;
            private String vipPrice;

            public String getBizNo() {
                return bizNo;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public String getGoodsName() {
                return goodsName;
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

            public String getPrice() {
                return price;
            }

            public String getReturnPoints() {
                return returnPoints;
            }

            public String getScribingPrice() {
                return scribingPrice;
            }

            public String getVipPrice() {
                return vipPrice;
            }

            public void setBizNo(String bizNo) {
                this.bizNo = bizNo;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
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

            public void setPrice(String price) {
                this.price = price;
            }

            public void setReturnPoints(String returnPoints) {
                this.returnPoints = returnPoints;
            }

            public void setScribingPrice(String scribingPrice) {
                this.scribingPrice = scribingPrice;
            }

            public void setVipPrice(String vipPrice) {
                this.vipPrice = vipPrice;
            }
        }

    }

}
