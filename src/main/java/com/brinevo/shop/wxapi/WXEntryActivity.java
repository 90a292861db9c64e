/*
 * Receives the WeChat SDK's callbacks. onCreate and onNewIntent give each incoming intent to
 * WeChatManager with this activity as the handler, and that leads to onReq or onResp. Both
 * callbacks always finish the activity, so it never stays on screen. Only a sign-in answer
 * (COMMAND_SENDAUTH) is turned into an EventBus event; any other response just closes the
 * activity.
 */
package com.brinevo.shop.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brinevo.shop.third.bean.event.WeChatEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import app.pay.wechat.WeChatManager;

/**
 * Started by the WeChat SDK with its answer to a sign-in or share request. A sign-in answer is
 * posted as a type 2 WeChatEvent carrying the auth code.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeChatManager.getInstance().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls return this new intent instead of the one that
        // first started the activity.
        setIntent(intent);
        WeChatManager.getInstance().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests that come from WeChat are not handled; the activity only closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // The type check comes before the cast, so only a sign-in response is ever cast to
        // SendAuth.Resp.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            EventBus.getDefault().post(new WeChatEvent(2, resp.errCode, ((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
