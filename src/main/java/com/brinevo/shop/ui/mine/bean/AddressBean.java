/*
 * Holds one shipping address: contact name and phone, province, city, region, area and street
 * detail, plus a selected flag and a default flag. It can be flattened into an Android Parcel and
 * rebuilt from one. writeToParcel, readFromParcel and the Parcel constructor walk the fields in
 * one fixed order, so a reader takes back exactly what the writer put in.
 */
package com.brinevo.shop.ui.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收货地址
 */
public class AddressBean implements Parcelable {
    private static final String TAG = AddressBean.class.getSimpleName();
    private String id;// 地址id
    private String name;// 姓名
    private String phone;// 手机号
    private String detailedAddress;// 详细地址
    private String province;// 省
    private String city;// 市
    private String region;// 区
    private String area;// 区域
    private boolean selected;// 是否选中
    private boolean isChecked;// 是否默认地址

    /**
     * getAddress and setAddress read and write detailedAddress only. No method here joins
     * province, city and region into a full address.
     */
    public String getAddress() {
        return detailedAddress;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getRegion() {
        return region;
    }

    /**
     * isDefault and setDefault use the isChecked field, which is separate from selected. An
     * address can be selected without being the default.
     */
    public boolean isDefault() {
        return isChecked;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDefault(boolean aDefault) {
        isChecked = aDefault;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, name, phone, detailedAddress, province, city, area, the two flags, then
        // region last. readFromParcel and the Parcel constructor repeat this order. A field added
        // here needs the same change in both, or later values shift into the wrong fields.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.detailedAddress);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.area);
        // Each boolean goes out as one byte, 1 for true and 0 for false. The readers treat any
        // non-zero byte as true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeString(this.region);
    }

    /**
     * Overwrites every field of an existing instance from the parcel in write order, ending with
     * region, which writeToParcel wrote after the two flag bytes.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.name = source.readString();
        this.phone = source.readString();
        this.detailedAddress = source.readString();
        this.province = source.readString();
        this.city = source.readString();
        this.area = source.readString();
        this.selected = source.readByte() != 0;
        this.isChecked = source.readByte() != 0;
        this.region = source.readString();
    }

    public AddressBean() {
    }

    /**
     * CREATOR calls this constructor. It repeats readFromParcel's steps instead of calling it, so
     * the two bodies must be kept in step.
     */
    public AddressBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.detailedAddress = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.area = in.readString();
        this.selected = in.readByte() != 0;
        this.isChecked = in.readByte() != 0;
        this.region = in.readString();
    }

    /**
     * Android rebuilds Parcelable instances through this public static CREATOR field. newArray
     * only allocates, so every slot starts as null.
     */
    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel source) {
            return new AddressBean(source);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };
}
