/*
 * Base for list screens built on SmartRefreshLayout. setView configures the layout that the
 * subclass returns, turning on pull-to-refresh and load-more only when the matching listener
 * getter returns non-null. When the optional getters return null, it falls back to classic header
 * and footer views. onStop ends any refresh or load-more still running by calling finishRefresh. A
 * subclass that overrides setView must call super, or the layout keeps its defaults.
 */
package com.brinevo.shop.base.activity;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * @Desc 下拉刷新的activity封装
 */
public abstract class BaseRefreshActivity<T extends ViewBinding> extends BaseActivity<T> {

    @Override
    public void setView(Bundle savedInstanceState) {
        initSmartRefreshLayout();
    }

    private void initSmartRefreshLayout() {
        // Each getter is called again at every use, so getRefreshLayout and the listener getters
        // should return the same object each time. A listener getter that builds a new object per
        // call would install the second one.
        getRefreshLayout().setEnableLoadMoreWhenContentNotFull(false);
        // The default footer uses the Translate spinner style and is built only when
        // getLoadMoreFooter returns null.
        getRefreshLayout().setRefreshFooter(getLoadMoreFooter() == null ? new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Translate) : getLoadMoreFooter());
        getRefreshLayout().setEnableOverScrollBounce(false);
        if (getOnRefreshListener() != null) {
            getRefreshLayout().setEnableRefresh(true);
            getRefreshLayout().setOnRefreshListener(getOnRefreshListener());
        } else {
            getRefreshLayout().setEnableRefresh(false);
            getRefreshLayout().setOnRefreshListener(null);
        }
        // Auto load-more follows load-more itself, but it stays off for content shorter than the
        // screen because of the setting above.
        if (getOnLoadMoreListener() != null) {
            getRefreshLayout().setEnableLoadMore(true);
            getRefreshLayout().setEnableAutoLoadMore(true);
            getRefreshLayout().setOnLoadMoreListener(getOnLoadMoreListener());
        } else {
            getRefreshLayout().setEnableLoadMore(false);
            getRefreshLayout().setEnableAutoLoadMore(false);
            getRefreshLayout().setOnLoadMoreListener(null);
        }
        if (getRefreshHeader() == null)
            getRefreshLayout().setRefreshHeader(new ClassicsHeader(this));
        else getRefreshLayout().setRefreshHeader(getRefreshHeader());
    }

    @Override
    public void onStop() {
        super.onStop();
        finishRefresh();
    }

    /**
     * The null checks let this run from onStop even when no layout is available.
     */
    public void finishRefresh() {
        if (getRefreshLayout() != null)
            getRefreshLayout().finishLoadMore();
        if (getRefreshLayout() != null) {
            getRefreshLayout().finishRefresh();
        }
    }

    public abstract OnLoadMoreListener getOnLoadMoreListener();

    public abstract OnRefreshListener getOnRefreshListener();

    public abstract SmartRefreshLayout getRefreshLayout();

    public RefreshFooter getLoadMoreFooter() {
        return null;
    }

    public RefreshHeader getRefreshHeader() {
        return null;
    }

}
