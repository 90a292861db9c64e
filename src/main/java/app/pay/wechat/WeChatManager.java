/*
 * Wraps the WeChat open SDK for login, payment and web page sharing. The single instance creates
 * and registers its IWXAPI handle during construction, so every method can send a request right
 * away. Each sender fills a request object and passes it to api.sendReq, and replies come back
 * through handleIntent to the supplied handler.
 */
package app.pay.wechat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.brinevo.shop.ShoppingApplication;
import com.brinevo.shop.R;
import com.brinevo.shop.third.bean.WeChatPayBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import app.ui.common.BitmapUtil;

public class WeChatManager {
    public static volatile WeChatManager instance = null;
    public IWXAPI api;

    /**
     * Registering here means api is set before getInstance hands the instance out.
     */
    public WeChatManager() {
        registerApp();
    }

    public static WeChatManager getInstance() {
        if (null == instance) {
            synchronized (WeChatManager.class) {
                if (null == instance) {
                    instance = new WeChatManager();
                }
            }
        }
        return instance;
    }

    public void handleIntent(Intent intent, IWXAPIEventHandler handler) {
        api.handleIntent(intent, handler);
    }

    public final void registerApp() {
        // Uses the application context, so the handle is not tied to any one activity.
        api = WXAPIFactory.createWXAPI(ShoppingApplication.getInstance(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 微信是否安装
     * @return true or false
     */
    public boolean isWXAppInstalled() {
        return api.isWXAppInstalled();
    }

    /**
     * 微信授权登录
     */
    public void sendAuthRequest() {
        SendAuth.Req req = new SendAuth.Req();
        // All four scopes are requested at once, and state is a fixed value rather than one made
        // per request.
        req.scope = "snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact";
        req.state = "sample_state";
        api.sendReq(req);
    }

    /**
     * 微信App支付
     */
    public void pay(WeChatPayBean wxPayBean) {
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        // Every field except appId is copied from the bean unchanged; appId is set here and
        // matches the one used in registerApp.
        req.partnerId = wxPayBean.getPartnerid();
        req.prepayId = wxPayBean.getPrepayid();
        req.packageValue = wxPayBean.getPackageValue();
        req.nonceStr = wxPayBean.getNoncestr();
        req.timeStamp = wxPayBean.getTimestamp();
        req.sign = wxPayBean.getSign();
        api.sendReq(req);
    }

    /**
     * 微信分享
     */
    public void shareWebpage(Context context, String webPageUrl, int scene, String title, String description) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webPageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // 分享缩略图资源
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_share_thumb);
        // The thumbnail is scaled to 150 by 150 pixels, and the full-size bitmap is recycled as
        // soon as the scaled copy exists.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        bmp.recycle();
        msg.thumbData = BitmapUtil.toThumbData(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time suffix gives each share its own transaction id, so replies can be told apart.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    public void shareWebpageWithThumb(Context context, String webPageUrl, int scene, String title, String description, String thumbUrl) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webPageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // The thumbnail loads asynchronously, and the request is sent only from onResourceReady.
        // If the image fails to load, nothing is shared, and the method has returned long before
        // either outcome.
        Glide.with(context).asBitmap().load(thumbUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                Bitmap thumbBmp = Bitmap.createScaledBitmap(resource, 150, 150, true);
                msg.thumbData = BitmapUtil.toThumbData(thumbBmp, false);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "webpage" + System.currentTimeMillis();
                req.message = msg;
                req.scene = scene;
                api.sendReq(req);
            }
        });
    }
}
