/*
 * Declares the shop backend's Retrofit endpoints, each returning an RxJava Observable that emits
 * the reply converted to the declared bean, list or String. Every annotation takes a complete
 * address from ApiServices, and Retrofit lets an absolute address override its base URL. Simple
 * lookups and actions send their arguments as query parameters, which Retrofit leaves out when the
 * value is null. Form-like actions such as login, registration, addresses, orders and withdrawals
 * post a caller-built string map as the request body. Paging values are strings in most methods
 * but ints in pointBuyGoods.
 */
package com.brinevo.shop.http;

import com.brinevo.shop.third.bean.AliBean;
import com.brinevo.shop.third.bean.WeChatPayBean;
import com.brinevo.shop.ui.goods.bean.GoodsDetailBean;
import com.brinevo.shop.ui.home.bean.BannerBean;
import com.brinevo.shop.ui.home.bean.CategoryBean;
import com.brinevo.shop.ui.home.bean.MyInfoBean;
import com.brinevo.shop.ui.home.bean.QRCodeBean;
import com.brinevo.shop.ui.home.bean.RecommendGoodsBean;
import com.brinevo.shop.ui.login.bean.ImageVerifyCodeBean;
import com.brinevo.shop.ui.login.bean.UserInfoBean;
import com.brinevo.shop.ui.mine.bean.AddressBean;
import com.brinevo.shop.ui.mine.bean.AliAccountBean;
import com.brinevo.shop.ui.mine.bean.BankCardBean;
import com.brinevo.shop.ui.mine.bean.CollectionBean;
import com.brinevo.shop.ui.mine.bean.GroupAchievementBean;
import com.brinevo.shop.ui.mine.bean.InviteBean;
import com.brinevo.shop.ui.mine.bean.RecommendPeopleBean;
import com.brinevo.shop.ui.mine.bean.RemainBean;
import com.brinevo.shop.ui.mine.bean.RemainDetailBean;
import com.brinevo.shop.ui.order.bean.OrderBean;
import com.brinevo.shop.ui.order.bean.OrderDetailBean;
import com.brinevo.shop.ui.order.bean.PackageBean;
import com.brinevo.shop.ui.order.bean.PointDetailBean;
import com.brinevo.shop.ui.order.bean.PointReleaseBean;
import com.brinevo.shop.ui.splash.bean.VersionBean;

import app.oss.OssConfig;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 接口详情
 */
public interface ApiServiceInterface {

    // =================== 公共 ===================

    /**
     * 版本信息
     */
    @GET(ApiServices.VERSION_CHECK)
    Observable<VersionBean> checkVersion(@Query("platform") String platform, @Query("versionCode") String versionCode);

    /**
     * 获取图形验证码
     */
    @POST(ApiServices.IMAGE_VERIFY_CODE)
    Observable<ImageVerifyCodeBean> getImageVerifyCode();

    /**
     * 校验短信验证码
     */
    @GET(ApiServices.VERIFY_CODE_VERIFY)
    Observable<String> verifyCode(@Query("code") String code, @Query("phone") String phone,
                                  @Query("type") String type);

    /**
     * 发送短信验证码
     */
    @GET(ApiServices.VERIFY_CODE_SEND)
    Observable<String> sendVerifyCode(@Query("decodeType") String decodeType, @Query("id") String id,
                                      @Query("phone") String phone, @Query("result") String result,
                                      @Query("type") String type);

    /**
     * 登录
     */
    @POST(ApiServices.LOGIN)
    Observable<UserInfoBean> login(@Body Map<String, String> params);

    /**
     * 注册
     */
    @POST(ApiServices.SIGN_UP)
    Observable<UserInfoBean> signUp(@Body Map<String, String> params);

    /**
     * 绑定微信
     */
    @GET(ApiServices.BIND_WECHAT)
    Observable<UserInfoBean> bindWechat(@Query("code") String code);

    /**
     * 绑定手机号
     */
    @GET(ApiServices.BIND_PHONE)
    Observable<String> bindPhone(@Query("code") String code, @Query("phone") String phone,
                                 @Query("type") String type);

    /**
     * 设置新密码
     */
    @GET(ApiServices.NEW_PASSWORD)
    Observable<String> setPassword(@Query("pwdNew") String pwdNew);

    /**
     * 修改新密码
     */
    @GET(ApiServices.MODIFY_PASSWORD)
    Observable<String> modifyPassword(@Query("pwdNew") String pwdNew);

    /**
     * 个人基础信息修改
     */
    @POST(ApiServices.MODIFY_USER_INFO)
    Observable<String> modifyUserInfo(@Body Map<String, String> params);

    /**
     * 轮播图列表
     */
    @GET(ApiServices.HOME_BANNER)
    Observable<List<BannerBean>> homeBanner();

    /**
     * 首页分类
     */
    @POST(ApiServices.HOME_CATEGORY)
    Observable<List<CategoryBean>> homeCategory();

    /**
     * 首页推荐商品类目
     */
    @POST(ApiServices.HOME_RECOMMEND)
    Observable<List<RecommendGoodsBean>> homeRecommend();

    /**
     * 最新分类商品
     */
    @POST(ApiServices.GOODS_LIST)
    Observable<List<RecommendGoodsBean.Goods>> goodsList(@Body Map<String, String> params);

    /**
     * 商品列表（查询分区）【分页（limit：返回数量；page：第几页）；type：需要查找的分区编号】
     */
    @GET(ApiServices.ZERO_VIP_GOODS_LIST)
    Observable<List<RecommendGoodsBean.Goods>> zeroVipGoodsList(@Query("limit") String limit, @Query("page") String page, @Query("type") String type);

    /**
     * 标签商品列表
     */
    @POST(ApiServices.GOODS_LIST_LABEL)
    Observable<List<RecommendGoodsBean.Goods>> goodsListLabel(@Body Map<String, String> params);

    /**
     * 二维码解码
     */
    @GET(ApiServices.QR_CODE)
    Observable<QRCodeBean> parseQrcode(@Query("str") String str);

    /**
     * 商品详情
     */
    @GET(ApiServices.GOODS_DETAIL)
    Observable<GoodsDetailBean> goodsDetail(@Query("goodsNo") String goodsNo, @Query("goodsOrderType") String goodsOrderType);

    // =================== 用户 ===================

    /**
     * 我的信息
     */
    @POST(ApiServices.USER_INFO)
    Observable<MyInfoBean> userInfo();

    /**
     * 绑定邀请码
     */
    @GET(ApiServices.ADD_INVITE_CODE)
    Observable<String> addInviteCode(@Query("inviteCode") String inviteCode);

    /**
     * 我的推荐人
     */
    @POST(ApiServices.MY_RECOMMEND)
    Observable<RecommendPeopleBean> myRecommend();

    /**
     * 团队成绩
     */
    @POST(ApiServices.GROUP_ACHIEVEMENT)
    Observable<GroupAchievementBean> groupAchievement();

    /**
     * 邀请列表
     */
    @POST(ApiServices.INVITE_LIST)
    Observable<InviteBean> inviteList(@Body Map<String, String> params);

    /**
     * 按会员等级查询积分购买商品【分页（limit：返回数量；page：第几页）】
     */
    @GET(ApiServices.POINT_BUY_GOODS)
    Observable<List<RecommendGoodsBean.Goods>> pointBuyGoods(@Query("goodsVipLevel") String goodsVipLevel,
                                                             @Query("limit") int limit, @Query("page") int page);

    /**
     * 积分流水明细
     */
    @GET(ApiServices.POINT_DETAIL)
    Observable<PointDetailBean> pointDetail(@Query("limit") String limit,
                                            @Query("page") String page, @Query("month") String month);

    /**
     * 实名认证
     */
    @POST(ApiServices.REAL_VERIFY)
    Observable<String> realVerify(@Body Map<String, String> params);

    /**
     * 余额信息
     */
    @POST(ApiServices.REMAIN_INFO)
    Observable<RemainBean> remainInfo();

    /**
     * 余额收益明细
     */
    @POST(ApiServices.REMAIN_DETAIL_LIST)
    Observable<List<RemainDetailBean>> remainDetailList(@Body Map<String, String> params);

    /**
     * 获取可绑定提现信息的银行卡名称
     */
    @POST(ApiServices.BANK_LIST)
    Observable<List<BankCardBean>> bankList();

    /**
     * 银行卡列表
     */
    @POST(ApiServices.USER_BANK_CARD_LIST)
    Observable<List<BankCardBean>> userBankCardList();

    /**
     * 绑定银行卡
     */
    @POST(ApiServices.BIND_BANK)
    Observable<String> bindBank(@Body Map<String, String> params);

    /**
     * 1.绑定支付宝账号
     * @param accountName 支付宝账号
     */
    @GET(ApiServices.BIND_ALI)
    Observable<String> bindAli(@Query("accountName") String accountName);

    /**
     * 2.获取支付宝信息
     */
    @POST(ApiServices.USER_ALI_PAY_ACCOUNT)
    Observable<AliAccountBean> userAliPayAccount();

    /**
     * 3.解绑支付宝账号,直接根据id解绑
     */
    @GET(ApiServices.UNBIND_ALI)
    Observable<String> unbindAli(@Query("id") String id);

    /**
     * 解绑银行卡
     */
    @GET(ApiServices.UNBIND_BANK_CARD)
    Observable<String> unbindBankCard(@Query("id") String id);

    /**
     * 提现申请
     */
    @POST(ApiServices.WITHDRAW_APPLY)
    Observable<String> withdrawApply(@Body Map<String, String> params);

    /**
     * 积分释放列表
     */
    @POST(ApiServices.POINT_RELEASE_LIST)
    Observable<List<PointDetailBean.UserPointListDTO>> releaseList(@Body Map<String, String> params);

    /**
     * 积分释放明细
     */
    @GET(ApiServices.POINT_RELEASE_DETAIL)
    Observable<PointReleaseBean> pointReleaseDetail(@Query("limit") String limit,
                                                    @Query("page") String page,
                                                    @Query("orderPointsNo") String orderPointsNo);

    /**
     * 注销账号
     */
    @POST(ApiServices.LOG_OFF)
    Observable<String> logOff();

    // =================== 收藏 ===================

    /**
     * 收藏列表
     */
    @POST(ApiServices.COLLECTION_LIST)
    Observable<List<CollectionBean>> collectionList(@Body Map<String, String> params);

    /**
     * 添加收藏
     */
    @GET(ApiServices.COLLECT)
    Observable<String> collect(@Query("goodsNo") String goodsNo, @Query("goodsOrderType") String goodsType);

    /**
     * 取消收藏
     */
    @GET(ApiServices.CANCEL_COLLECT)
    Observable<String> cancelCollect(@Query("goodsNo") String goodsNo, @Query("goodsOrderType") String goodsType);

    // =================== 收货地址 ===================

    /**
     * 增加收货地址
     */
    @POST(ApiServices.ADD_ADDRESS)
    Observable<String> addAddress(@Body Map<String, String> params);

    /**
     * 修改收货地址
     */
    @POST(ApiServices.MODIFY_ADDRESS)
    Observable<String> modifyAddress(@Body Map<String, String> params);

    /**
     * 删除收货地址
     */
    @GET(ApiServices.REMOVE_ADDRESS)
    Observable<String> removeAddress(@Query("id") String id);

    /**
     * 收货地址列表
     */
    @POST(ApiServices.ADDRESS_LIST)
    Observable<List<AddressBean>> addressList();

    // =================== 订单 ===================

    /**
     * 订单列表
     */
    @POST(ApiServices.ORDER_LIST)
    Observable<List<OrderBean>> orderList(@Body Map<String, String> params);

    /**
     * 订单详情
     */
    @GET(ApiServices.ORDER_DETAIL)
    Observable<OrderDetailBean> orderDetail(@Query("orderNo") String orderNo);

    /**
     * 取消订单
     */
    @GET(ApiServices.ORDER_CANCEL)
    Observable<String> orderCancel(@Query("orderNo") String orderNo);

    /**
     * 删除订单
     */
    @GET(ApiServices.ORDER_REMOVE)
    Observable<String> orderRemove(@Query("id") String id);

    /**
     * 订单付款
     */
    @GET(ApiServices.ORDER_PAY)
    Observable<AliBean> orderPayAli(@Query("id") String id, @Query("payType") String payType);

    /**
     * Hits the same ORDER_PAY address as orderPayAli with the same two query parameters; only the
     * declared response type differs. The reply is converted into WeChatPayBean instead of
     * AliBean, so the caller must choose this method when the payType it sends produces a
     * WeChat-style reply. If the two do not match, the reply is converted into the wrong bean.
     */
    @GET(ApiServices.ORDER_PAY)
    Observable<WeChatPayBean> orderPayWechat(@Query("id") String id, @Query("payType") String payType);

    /**
     * 确认收货
     */
    @GET(ApiServices.ORDER_CONFIRM)
    Observable<String> orderConfirm(@Query("orderNo") String orderNo);

    /**
     * 提交订单
     */
    @POST(ApiServices.CREATE_ORDER)
    Observable<AliBean> createOrderAli(@Body Map<String, String> params);

    /**
     * Posts to the same CREATE_ORDER address as createOrderAli with the same kind of body. The
     * only difference is that the reply is converted into WeChatPayBean. The caller must pair this
     * method with body parameters that make the server answer in that form, or conversion into the
     * bean will not match the reply.
     */
    @POST(ApiServices.CREATE_ORDER)
    Observable<WeChatPayBean> createOrderWechat(@Body Map<String, String> params);

    /**
     * 获取支付状态
     */
    @GET(ApiServices.ORDER_STATUS)
    Observable<String> getOrderStatus(@Query("orderNo") String orderNo);

    /**
     * 查询物流详情
     */
    @GET(ApiServices.PACKAGE_DETAIL)
    Observable<String> packageDetail(@Query("number") String number);

    /**
     * 包裹列表
     */
    @GET(ApiServices.PACKAGE_LIST)
    Observable<List<PackageBean>> packageList(@Query("orderNo") String orderNo);

    /**
     * 获取 OSS 信息
     */
    @POST(ApiServices.OSS)
    Observable<OssConfig> getOss();
}
