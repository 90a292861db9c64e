/*
 * Shows a static contact screen. It has no presenter, since getPresenter returns null, and loads
 * no data. Its only behaviour is that the back button finishes it.
 */
package com.brinevo.shop.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brinevo.shop.base.activity.BaseActivity;
import com.brinevo.shop.databinding.ActivityContactUsLayoutBinding;

import lib.base.core.mvp.BasePresenter;

/**
 * Description 联系我们
 */
public class ContactUsActivity extends BaseActivity<ActivityContactUsLayoutBinding> {
    private static final String TAG = ContactUsActivity.class.getSimpleName();

    /**
     * Returns the Intent for the caller to launch. No extras are needed.
     */
    public static Intent start(Context context) {
        return new Intent(context, ContactUsActivity.class);
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void setView(Bundle savedInstanceState) {
        getBinding().ctTitle.getTvBack().setOnClickListener(v -> finish());
    }
}
