/*
 * Holds a type, a name, a user number and an invite code as unchecked mutable fields, with no
 * other logic.
 */
package com.brinevo.shop.ui.home.bean;

public class QRCodeBean {
	private final String TAG = QRCodeBean.class.getSimpleName();

	private int type;
	private String name;
	private String userNo;
	/**
	 * Stored as an int, so it is 0 until setInviteCode is called, unlike the String inviteCode in
	 * MyInfoBean.
	 */
	private int inviteCode;

	public int getInviteCode() {
		return inviteCode;
	}

	public String getName() {
		return name;
	}

	public int getType() {
		return type;
	}

	public String getUserNo() {
		return userNo;
	}

	public void setInviteCode(int inviteCode) {
		this.inviteCode = inviteCode;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}

}
