/*
 * Models one labeled group of recommended goods for the home page: a label number and title, plus
 * a list of nested Goods items that each carry prices, stock, sales and type flags. Both classes
 * are plain mutable holders with no checks, apart from the stock-based sold-out test in Goods.
 */
package com.brinevo.shop.ui.home.bean;

import java.util.List;

public class RecommendGoodsBean {
	private static final String TAG = "RecommendGoodsBean";

	private String labelName;
	private List<Goods> goodsList;
	/**
	 * Starts as true, so a group reports that more items are available unless setMore(false) is
	 * called.
	 */
	private boolean more = true;
	private String labelNo;

	public String getLabelNo() {
		return labelNo;
	}

	/**
	 * Returns the stored list reference itself, not a copy. It is null until setList is called.
	 */
	public List<Goods> getList() {
		return goodsList;
	}

	public String getTitle() {
		return labelName;
	}

	public boolean isMore() {
		return more;
	}

	public void setLabelNo(String labelNo) {
		this.labelNo = labelNo;
	}

	public void setList(List<Goods> goodsList) {
		this.goodsList = goodsList;
	}

	public void setMore(boolean more) {
		this.more = more;
	}

	public void setTitle(String labelName) {
		this.labelName = labelName;
	}

	/**
	 * Goods is a static nested class, so its instances can be created without an enclosing
	 * RecommendGoodsBean.
	 */
	public static class Goods {

		/**
		 * 首页推荐商品bean
		 * returnPoints 积分返现
		 * allStock 总库存
		 * saleCount 已售
		 */

		private String goodsNo;
		private String goodsImgs;
		private String goodsName;
		private String introduction;
		/**
		 * Prices are kept as strings exactly as supplied, with no rounding or parsing in this
		 * class. Any arithmetic on them happens elsewhere.
		 */
		private String price;
		private String vipPrice;
		private String againPrice;
		private String zeroPrice;
		/**
		 * returnPoints, allStock and saleCount are ints that default to 0. getPoint and setPoint
		 * read and write returnPoints.
		 */
		private int returnPoints;
		private int allStock;
		private int saleCount;
		private String specialPrice;
		private int goodsType;
		/**
		 * Each flag is a separate boolean that defaults to false. The is-prefixed ones are reached
		 * through accessors such as isZoneGoods and setZoneGoods.
		 */
		private boolean over, isZoneGoods, isVipBuyGoods, isVipGoods, isGoods, down;

		public String getAgainPrice() {
			return againPrice;
		}

		public int getAllStock() {
			return allStock;
		}

		public String getAvatar() {
			return goodsImgs;
		}

		public int getGoodsType() {
			return goodsType;
		}

		public String getId() {
			return goodsNo;
		}

		public String getIntroduction() {
			return introduction;
		}

		public String getName() {
			return goodsName;
		}

		public int getPoint() {
			return returnPoints;
		}

		public String getPrice() {
			return price;
		}

		public int getSaleCount() {
			return saleCount;
		}

		public String getSpecialPrice() {
			return specialPrice;
		}

		public String getVipPrice() {
			return vipPrice;
		}

		public String getZeroPrice() {
			return zeroPrice;
		}

		public boolean isDown() {
			return down;
		}

		public boolean isGoods() {
			return isGoods;
		}

		/**
		 * Derived from allStock alone: an allStock of 0 or -3 gives true and 5 gives false. A
		 * Goods whose stock was never set therefore reads as sold out.
		 */
		public boolean isOver() {
			return allStock <= 0;
		}

		public boolean isVipBuyGoods() {
			return isVipBuyGoods;
		}

		public boolean isVipGoods() {
			return isVipGoods;
		}

		public boolean isZoneGoods() {
			return isZoneGoods;
		}

		public void setAgainPrice(String againBuyPrice) {
			this.againPrice = againBuyPrice;
		}

		public void setAllStock(int allStock) {
			this.allStock = allStock;
		}

		public void setAvatar(String avatar) {
			this.goodsImgs = avatar;
		}

		public void setDown(boolean down) {
			this.down = down;
		}

		public void setGoods(boolean goods) {
			isGoods = goods;
		}

		public void setGoodsType(int goodsType) {
			this.goodsType = goodsType;
		}

		public void setId(String id) {
			goodsNo = id;
		}

		public void setIntroduction(String introduction) {
			this.introduction = introduction;
		}

		public void setName(String name) {
			goodsName = name;
		}

		public void setOver(boolean over) {
			this.over = over;
		}

		public void setPoint(int point) {
			returnPoints = point;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public void setSaleCount(int saleCount) {
			this.saleCount = saleCount;
		}

		public void setSpecialPrice(String specialPrice) {
			this.specialPrice = specialPrice;
		}

		public void setVipBuyGoods(boolean vipBuyGoods) {
			isVipBuyGoods = vipBuyGoods;
		}

		public void setVipGoods(boolean vipGoods) {
			isVipGoods = vipGoods;
		}

		public void setVipPrice(String vipPrice) {
			this.vipPrice = vipPrice;
		}

		public void setZeroPrice(String zeroPrice) {
			this.zeroPrice = zeroPrice;
		}

		public void setZoneGoods(boolean zoneGoods) {
			isZoneGoods = zoneGoods;
		}

	}

}
