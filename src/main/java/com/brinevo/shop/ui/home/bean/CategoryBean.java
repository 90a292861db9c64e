/*
 * Holds one category's number, name and image as unchecked mutable strings. getId, getName and
 * getAvatar return categoryNo, categoryName and categoryImg, and each is null until set.
 */
package com.brinevo.shop.ui.home.bean;

public class CategoryBean {
	private static final String TAG = "CategoryBean";
	private String categoryNo;
	private String categoryName;
	private String categoryImg;

	public String getAvatar() {
		return categoryImg;
	}

	public String getId() {
		return categoryNo;
	}

	public String getName() {
		return categoryName;
	}

	public void setAvatar(String categoryImg) {
		this.categoryImg = categoryImg;
	}

	public void setId(String categoryNo) {
		this.categoryNo = categoryNo;
	}

	public void setName(String categoryName) {
		this.categoryName = categoryName;
	}

}
