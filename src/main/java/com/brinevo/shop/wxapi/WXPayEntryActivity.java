/*
 * Inherits the intent handling from WXEntryActivity and changes onResp so that every response,
 * whatever its type, becomes a payment result.
 */
package com.brinevo.shop.wxapi;

import com.brinevo.shop.third.bean.event.WeChatEvent;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

/**
 * Started by the WeChat SDK with the result of a payment, which is posted as a type 1 WeChatEvent.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        // The code is always null here; errCode is the only outcome the event carries.
        EventBus.getDefault().post(new WeChatEvent(1, resp.errCode, null));
        finish();
    }
}
