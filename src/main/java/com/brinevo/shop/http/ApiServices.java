/*
 * Holds every backend address as a static final String built by appending a path to BASE_URL.
 * Because each value is a compile-time constant, ApiServiceInterface can use them directly inside
 * its Retrofit annotations. Editing BASE_URL moves all endpoints at once. The concatenations are
 * folded when compiling, so classes that read these constants must be recompiled after a change.
 * Most paths sit under /shop, while QR_CODE, VERSION_CHECK and OSS use /base and ORDER_STATUS uses
 * /pay.
 */
package com.brinevo.shop.http;

/**
 * 接口
 */
public class ApiServices {

    /**
     * Has to stay a constant expression with no trailing slash. Every path below starts with its
     * own slash, so joining them yields exactly one separator.
     */
    public final static String BASE_URL = "https://shop-api.example";

    // =================== 首页 ===================

    /**
     * 轮播图列表
     */
    public static final String HOME_BANNER = BASE_URL + "/shop/banner/bannerList.do";

    /**
     * 首页分类
     */
    public static final String HOME_CATEGORY = BASE_URL + "/shop/goods/goodsCategoryFirstList.do";

    /**
     * 首页推荐商品类目
     */
    public static final String HOME_RECOMMEND = BASE_URL + "/shop/goods/goodsLabelList.do";

    /**
     * 最新分类商品
     */
    public static final String GOODS_LIST = BASE_URL + "/shop/goods/getCategoryFirstGoodsList.do";

    /**
     * 商品列表（查询分区）【分页（limit：返回数量；page：第几页）；type：需要查找的分区编号】
     */
    public static final String ZERO_VIP_GOODS_LIST = BASE_URL + "/shop/goods/goodsItemList.do";

    /**
     * 标签商品列表
     */
    public static final String GOODS_LIST_LABEL = BASE_URL + "/shop/goods/goodsByLabelList.do";

    /**
     * 商品详情
     */
    public static final String GOODS_DETAIL = BASE_URL + "/shop/goods/goodsDetailByNo.do";

    /**
     * 二维码解码
     */
    public static final String QR_CODE = BASE_URL + "/base/qrInfoDecode.do";

    // =================== 登录 ===================

    /**
     * 绑定邀请码
     */
    public static final String ADD_INVITE_CODE = BASE_URL + "/shop/user/setParentUser.do";

    /**
     * 登录
     */
    public static final String LOGIN = BASE_URL + "/shop/user/login.do";

    /**
     * 版本信息
     */
    public static final String VERSION_CHECK = BASE_URL + "/base/appVersion/check.do";

    /**
     * 获取图形验证码
     */
    public static final String IMAGE_VERIFY_CODE = BASE_URL + "/shop/smsCode/getSlideCode.do";

    /**
     * 发送短信验证码
     */
    public static final String VERIFY_CODE_SEND = BASE_URL + "/shop/smsCode/askSendSms.do";

    /**
     * 校验短信验证码
     */
    public static final String VERIFY_CODE_VERIFY = BASE_URL + "/shop/smsCode/askCheckSms.do";

    /**
     * 注册
     */
    public static final String SIGN_UP = BASE_URL + "/shop/user/reg.do";

    /**
     * 绑定微信
     */
    public static final String BIND_WECHAT = BASE_URL + "/shop/user/weChat/decode.do";

    /**
     * 绑定手机号
     */
    public static final String BIND_PHONE = BASE_URL + "/shop/user/bingPhone.do";

    /**
     * 注销账号
     */
    public static final String LOG_OFF = BASE_URL + "/shop/user/removeAccount.do";

    /**
     * 设置新密码
     */
    public static final String NEW_PASSWORD = BASE_URL + "/shop/user/insertPwd.do";

    /**
     * 修改新密码
     */
    public static final String MODIFY_PASSWORD = BASE_URL + "/shop/user/updatePwdNew.do";

    /**
     * 修改个人基础信息
     */
    public static final String MODIFY_USER_INFO = BASE_URL + "/shop/user/editUser.do";

    // =================== 收藏 ===================

    /**
     * 收藏列表
     */
    public static final String COLLECTION_LIST = BASE_URL + "/shop/collection/getUserCollectionList.do";

    /**
     * 添加收藏
     */
    public static final String COLLECT = BASE_URL + "/shop/collection/saveCollection.do";

    /**
     * 取消收藏
     */
    public static final String CANCEL_COLLECT = BASE_URL + "/shop/collection/cancelCollection.do";

    // =================== 收获地址 ===================

    /**
     * 增加收货地址
     */
    public static final String ADD_ADDRESS = BASE_URL + "/shop/address/saveDeliveryAddress.do";

    /**
     * 修改收货地址
     */
    public static final String MODIFY_ADDRESS = BASE_URL + "/shop/address/editDeliveryAddress.do";

    /**
     * 删除收货地址
     */
    public static final String REMOVE_ADDRESS = BASE_URL + "/shop/address/deleteDeliveryAddress.do";

    /**
     * 收获地址列表
     */
    public static final String ADDRESS_LIST = BASE_URL + "/shop/address/getDeliveryAddressList.do";

    // =================== 订单 ===================

    /**
     * 订单列表
     */
    public static final String ORDER_LIST = BASE_URL + "/shop/order/getOrderList.do";

    /**
     * 订单详情
     */
    public static final String ORDER_DETAIL = BASE_URL + "/shop/order/getOrderInfo.do";

    /**
     * 取消订单
     */
    public static final String ORDER_CANCEL = BASE_URL + "/shop/order/cancelOrder.do";

    /**
     * 删除订单
     */
    public static final String ORDER_REMOVE = BASE_URL + "/shop/order/deleteOrder.do";

    /**
     * 支付订单
     */
    public static final String ORDER_PAY = BASE_URL + "/shop/order/pay.do";

    /**
     * 确认收货
     */
    public static final String ORDER_CONFIRM = BASE_URL + "/shop/order/confirmOrder.do";

    /**
     * 提交订单
     */
    public static final String CREATE_ORDER = BASE_URL + "/shop/order/create.do";

    /**
     * Backs getOrderStatus, which sends only orderNo as a query parameter. Unlike the other order
     * endpoints, its path is under /pay rather than /shop/order.
     */
    public static final String ORDER_STATUS = BASE_URL + "/pay/queryOrderInfo.do";

    /**
     * 物流详情
     */
    public static final String PACKAGE_DETAIL = BASE_URL + "/shop/package/getPackageStatus.do";

    /**
     * 包裹列表
     */
    public static final String PACKAGE_LIST = BASE_URL + "/shop/package/getPackageList.do";

    // =================== 用户 ===================

    /**
     * 我的信息
     */
    public static final String USER_INFO = BASE_URL + "/shop/user/centerInfo.do";

    /**
     * 我的推荐人
     */
    public static final String MY_RECOMMEND = BASE_URL + "/shop/user/seeParentUser.do";

    /**
     * 团队成绩
     */
    public static final String GROUP_ACHIEVEMENT = BASE_URL + "/shop/user/teamAmount.do";

    /**
     * 邀请列表
     */
    public static final String INVITE_LIST = BASE_URL + "/shop/user/mineInviteUserList.do";

    /**
     * Backs pointBuyGoods, the one paged call whose limit and page are ints. That means they are
     * always sent and cannot be left out by passing null.
     */
    public static final String POINT_BUY_GOODS = BASE_URL + "/shop/goods/againGoodsByGoodsVipLevel.do";

    /**
     * 积分流水
     */
    public static final String POINT_DETAIL = BASE_URL + "/shop/user/shopUserPointDetailList.do";

    /**
     * 积分释放列表
     */
    public static final String POINT_RELEASE_LIST = BASE_URL + "/shop/user/shopUserCanUsePointList.do";

    /**
     * 积分释放明细
     */
    public static final String POINT_RELEASE_DETAIL = BASE_URL + "/shop/user/ShopOrderPointsDetail.do";

    /**
     * Backs realVerify, which posts a caller-built string map as the body. Neither this constant
     * nor its interface method fixes the field names.
     */
    public static final String REAL_VERIFY = BASE_URL + "/shop/user/certification.do";

    /**
     * 余额信息
     */
    public static final String REMAIN_INFO = BASE_URL + "/shop/withdrawApply/getMoneyAccount.do";

    /**
     * 余额收益明细
     */
    public static final String REMAIN_DETAIL_LIST = BASE_URL + "/shop/withdrawApply/userAccountList.do";

    /**
     * 可绑银行卡名称信息
     */
    public static final String BANK_LIST = BASE_URL + "/shop/bankCard/getBankInfoList.do";

    /**
     * 我的银行卡信息
     */
    public static final String USER_BANK_CARD_LIST = BASE_URL + "/shop/bankCard/bankCardUserList.do";

    /**
     * 绑定银行卡
     */
    public static final String BIND_BANK = BASE_URL + "/shop/bankCard/addBankCardUser.do";


    /**
     * 1.绑定支付宝账号
     */
    public static final String BIND_ALI = BASE_URL + "/shop/aliPayAccount/add.do";

    /**
     * 2.获取支付宝信息
     */
    public static final String USER_ALI_PAY_ACCOUNT = BASE_URL + "/shop/aliPayAccount/info.do";

    /**
     * 3.解绑支付宝账号
     */
    public static final String UNBIND_ALI = BASE_URL + "/shop/aliPayAccount/delete.do";

    /**
     * 解绑银行卡
     */
    public static final String UNBIND_BANK_CARD = BASE_URL + "/shop/bankCard/deletedBankCard.do";

    /**
     * 提现申请
     */
    public static final String WITHDRAW_APPLY = BASE_URL + "/shop/withdrawApply/withdraw.do";

    /**
     * 获取 Oss 信息
     */
    public static final String OSS = BASE_URL + "/base/ivManagement/createParameters.do";
}
