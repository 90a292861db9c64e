/*
 * Holds a package's name and number and can be passed between Android components as a Parcelable.
 * It writes and reads just those two strings, in a fixed order. The nested Detail type, with its
 * ResultDTO and ListDTO levels, is a separate mutable record of a message, a status and a result.
 * That result holds courier and express fields, plus a list of status and time entries.
 * PackageBean has no Detail field, so Detail values are never parceled with it.
 */
package com.brinevo.shop.ui.order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PackageBean implements Parcelable {
    private static final String TAG = PackageBean.class.getSimpleName();

    /**
     * A static nested class, so it can be created without a PackageBean. It has no Parcelable
     * support of its own.
     */
    public static class Detail {

        private String msg;
        private ResultDTO result;
        /**
         * A String whose values are not checked anywhere in this class.
         */
        private String status;

        public String getMsg() {
            return msg;
        }

        public ResultDTO getResult() {
            return result;
        }

        public String getStatus() {
            return status;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setResult(ResultDTO result) {
            this.result = result;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public static class ResultDTO {

            private String courier;
            private String courierPhone;
            private String deliverystatus;
            private String expName;
            private String expPhone;
            private String expSite;
            private String issign;
            /**
             * Null until set. The getter returns this same list object, so changes made through it
             * change the record.
             */
            private List<ListDTO> list;
            private String logo;
            private String number;
            private String takeTime;
            private String type;
            private String updateTime;

            public String getCourier() {
                return courier;
            }

            public String getCourierPhone() {
                return courierPhone;
            }

            public String getDeliverystatus() {
                return deliverystatus;
            }

            public String getExpName() {
                return expName;
            }

            public String getExpPhone() {
                return expPhone;
            }

            public String getExpSite() {
                return expSite;
            }

            public String getIssign() {
                return issign;
            }

            public List<ListDTO> getList() {
                return list;
            }

            public String getLogo() {
                return logo;
            }

            public String getNumber() {
                return number;
            }

            public String getTakeTime() {
                return takeTime;
            }

            public String getType() {
                return type;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setCourier(String courier) {
                this.courier = courier;
            }

            public void setCourierPhone(String courierPhone) {
                this.courierPhone = courierPhone;
            }

            public void setDeliverystatus(String deliverystatus) {
                this.deliverystatus = deliverystatus;
            }

            public void setExpName(String expName) {
                this.expName = expName;
            }

            public void setExpPhone(String expPhone) {
                this.expPhone = expPhone;
            }

            public void setExpSite(String expSite) {
                this.expSite = expSite;
            }

            public void setIssign(String issign) {
                this.issign = issign;
            }

            public void setList(List<ListDTO> list) {
                this.list = list;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public void setTakeTime(String takeTime) {
                this.takeTime = takeTime;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * One entry of the list: a status string and a time string, both kept unparsed.
             */
            public static class ListDTO {

                private String status;
                private String time;

                public String getStatus() {
                    return status;
                }

                public String getTime() {
                    return time;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setTime(String time) {
                    this.time = time;
                }
            }
        }
    }
    private String name;
    private String number;

    /**
     * Leaves both fields null. It is used when an instance is built through setters rather than
     * read from a parcel.
     */
    public PackageBean() {
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only two strings and no file descriptors.
        return 0;
    }

    /**
     * Overwrites name and number of an existing instance from a parcel. The reads must stay in the
     * same order as the writes in writeToParcel, or the two values come back swapped.
     */
    public void readFromParcel(Parcel source) {
        name = source.readString();
        number = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes name first, then number. The constructor and readFromParcel read them back in
        // this same order.
        dest.writeString(name);
        dest.writeString(number);
    }

    /**
     * Called through CREATOR; it reads in the same order as writeToParcel, name then number.
     */
    public PackageBean(Parcel in) {
        name = in.readString();
        number = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<PackageBean> CREATOR = new Creator<PackageBean>() {
        @Override
        public PackageBean createFromParcel(Parcel source) {
            return new PackageBean(source);
        }

        @Override
        public PackageBean[] newArray(int size) {
            // Returns an array of nulls of the given size, for the framework to fill.
            return new PackageBean[size];
        }
    };
}
