/*
 * Holds a user's profile, balance, points and account flags, and lets Android pass the object
 * between components as a Parcelable. writeToParcel flattens the fields in one fixed order, and
 * both the Parcel constructor and readFromParcel read them back in that same order, so all three
 * must change together. Several setters are aliases that write the same field under two names, so
 * the last call of either one wins.
 */
package com.brinevo.shop.ui.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MyInfoBean implements Parcelable {
	private static final String TAG = MyInfoBean.class.getSimpleName();

	private String userNo;
	private String nickName;
	private String avatar;
	private String phone;
	/**
	 * sex is kept as an int here and also as a separate sexStr string. The two are set
	 * independently, and nothing keeps them in step.
	 */
	private int sex;
	private int lv;
	private String userBalance;
	private String userPoint;
	private String sexStr;
	private String trueName;
	private String wxnNickName;
	private String subCompany;
	/**
	 * These four flags are declared on one line, but each is its own boolean and is false until
	 * set. In a Parcel each one travels as a single byte.
	 */
	private boolean haveIdCard, haveInviteUser, havePwd, haveWx;

	private String inviteCode;
	private String qrCode;

	private boolean isVip;

	/**
	 * This constructor leaves every String null, every int 0 and every boolean false, for callers
	 * that fill the bean through setters.
	 */
	public MyInfoBean() {
	}

	public String getAvatar() {
		return avatar;
	}

	public String getId() {
		return userNo;
	}

	public String getInviteCode() {
		return inviteCode;
	}

	public int getLevel() {
		return lv;
	}

	public String getMoney() {
		return userBalance;
	}

	public String getName() {
		return nickName;
	}

	public String getPhone() {
		return phone;
	}

	public String getPoint() {
		return userPoint;
	}

	public String getQrCode() {
		return qrCode;
	}

	public int getSex() {
		return sex;
	}

	public String getSexStr() {
		return sexStr;
	}

	public String getSubCompany() {
		return subCompany;
	}

	public String getTrueName() {
		return trueName;
	}

	public String getWxnNickName() {
		return wxnNickName;
	}

	public boolean isHaveIdCard() {
		return haveIdCard;
	}

	public boolean isHaveInviteUser() {
		return haveInviteUser;
	}

	public boolean isHavePwd() {
		return havePwd;
	}

	public boolean isHaveWx() {
		return haveWx;
	}

	public boolean isVip() {
		return isVip;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setHaveIdCard(boolean haveIdCard) {
		this.haveIdCard = haveIdCard;
	}

	public void setHaveInviteUser(boolean haveInviteUser) {
		this.haveInviteUser = haveInviteUser;
	}

	public void setHavePwd(boolean havePwd) {
		this.havePwd = havePwd;
	}

	public void setHaveWx(boolean haveWx) {
		this.haveWx = haveWx;
	}

	public void setId(String userNo) {
		this.userNo = userNo;
	}

	public void setInviteCode(String inviteCode) {
		this.inviteCode = inviteCode;
	}

	/**
	 * setLevel and setLv both store into lv, and getLevel and getLv both read it.
	 */
	public void setLevel(int lv) {
		this.lv = lv;
	}

	public void setLv(int lv) {
		this.lv = lv;
	}

	/**
	 * Stores into userBalance, the same field that setUserBalance writes and that getMoney and
	 * getUserBalance read.
	 */
	public void setMoney(String balance) {
		this.userBalance = balance;
	}

	public void setName(String nickName) {
		this.nickName = nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPoint(String userPoint) {
		this.userPoint = userPoint;
	}

	public void setQrCode(String qrCode) {
		this.qrCode = qrCode;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setSexStr(String sexStr) {
		this.sexStr = sexStr;
	}

	public void setSubCompany(String subCompany) {
		this.subCompany = subCompany;
	}

	public void setTrueName(String trueName) {
		this.trueName = trueName;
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

	public void setVip(boolean vip) {
		isVip = vip;
	}

	public void setWxnNickName(String wxnNickName) {
		this.wxnNickName = wxnNickName;
	}

	/**
	 * Returns 0 because the parcel holds only strings, ints and bytes, with no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public int getLv() {
		return lv;
	}

	public String getNickName() {
		return nickName;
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

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(nickName);
		dest.writeString(avatar);
		dest.writeInt(lv);
		dest.writeString(userBalance);
		dest.writeString(userPoint);
		dest.writeString(userNo);
		dest.writeByte(haveIdCard ? (byte) 1 : 0);
		dest.writeByte(haveInviteUser ? (byte) 1 : 0);
		dest.writeByte(havePwd ? (byte) 1 : 0);
		dest.writeByte(haveWx ? (byte) 1 : 0);
		dest.writeString(inviteCode);
		dest.writeString(phone);
		dest.writeInt(sex);
		dest.writeString(sexStr);
		dest.writeString(trueName);
		dest.writeString(wxnNickName);
		dest.writeString(subCompany);
		dest.writeString(qrCode);
	}

	/**
	 * Android looks up the static CREATOR field by name to rebuild instances. It delegates to the
	 * Parcel constructor and sizes arrays for typed array reads.
	 */
	public static final Creator<MyInfoBean> CREATOR = new Creator<MyInfoBean>() {
		@Override
		public MyInfoBean createFromParcel(Parcel source) {
			return new MyInfoBean(source);
		}

		@Override
		public MyInfoBean[] newArray(int size) {
			return new MyInfoBean[size];
		}
	};

	/**
	 * Reads values in the same order that writeToParcel wrote them. Any byte other than 0 becomes
	 * true, so 1 comes back as true and 0 as false.
	 */
	public MyInfoBean(Parcel source) {
		nickName = source.readString();
		avatar = source.readString();
		lv = source.readInt();
		userBalance = source.readString();
		userPoint = source.readString();
		userNo = source.readString();
		haveIdCard = source.readByte() != 0;
		haveInviteUser = source.readByte() != 0;
		havePwd = source.readByte() != 0;
		haveWx = source.readByte() != 0;
		inviteCode = source.readString();
		phone = source.readString();
		sex = source.readInt();
		sexStr = source.readString();
		trueName = source.readString();
		wxnNickName = source.readString();
		subCompany = source.readString();
		qrCode = source.readString();
	}

	/**
	 * Repeats the constructor's reads on an existing instance and overwrites each parceled field
	 * in place. The parcel must be positioned at the start of data written by writeToParcel.
	 */
	public void readFromParcel(Parcel source) {
		nickName = source.readString();
		avatar = source.readString();
		lv = source.readInt();
		userBalance = source.readString();
		userPoint = source.readString();
		userNo = source.readString();
		haveIdCard = source.readByte() != 0;
		haveInviteUser = source.readByte() != 0;
		havePwd = source.readByte() != 0;
		haveWx = source.readByte() != 0;
		inviteCode = source.readString();
		phone = source.readString();
		sex = source.readInt();
		sexStr = source.readString();
		trueName = source.readString();
		wxnNickName = source.readString();
		subCompany = source.readString();
		qrCode = source.readString();
	}
}
