/*
 * Shown after a payment: on creation it posts a refresh OrderEvent on the default EventBus. It
 * then wires the back button to close with RESULT_OK, and the home button to open MainActivity in
 * a new task and close this screen.
 */
package com.brinevo.shop.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brinevo.shop.base.activity.BaseActivity;
import com.brinevo.shop.databinding.ActivityPaySuccessLayoutBinding;
import com.brinevo.shop.ui.home.activity.MainActivity;
import com.brinevo.shop.ui.order.bean.OrderEvent;

import org.greenrobot.eventbus.EventBus;

import lib.base.core.mvp.BasePresenter;

public class PaySuccessActivity extends BaseActivity<ActivityPaySuccessLayoutBinding> {

    private static final String TAG = PaySuccessActivity.class.getSimpleName();

    /**
     * Builds the launch intent only; the caller starts it.
     */
    public static Intent start(Context context) {
        return new Intent(context, PaySuccessActivity.class);
    }

    @Override
    public void setView(Bundle savedInstanceState) {
        // The order lists fetch their current tab again, so the paid order leaves 待付款.
        EventBus.getDefault().post(new OrderEvent(OrderEvent.TYPE_REFRESH, 0, 1));

        // RESULT_OK lets a caller that started this screen for a result tell a back press from the
        // home route, which finishes with the default result.
        getBinding().ctTitle.getTvBack().setOnClickListener(v -> {
            setResult(RESULT_OK);
            this.finish();
        });

        getBinding().tvBackToHome.setOnClickListener(v -> {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityWithAnimation(intent);
            this.finish();
        });

    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void loadData() {

    }
}
