package com.brinevo.shop.base.activity;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import f.l.a.b.b.a.d_2;
import f.l.a.b.b.b.c_2;
import f.l.a.b.b.c.e_2;
import f.l.a.b.b.c.g_2;

/**
 * @Desc 下拉刷新的activity封装
 */
public abstract class BaseRefreshActivity<T extends ViewBinding> extends BaseActivity<T> {

    @Override
    public void setView(Bundle savedInstanceState) {
        // getRefreshLayout must already be non-null here; initSmartRefreshLayout does not check
        // it. A subclass overriding setView must call super to keep this setup.
        initSmartRefreshLayout();
    }

    private void initSmartRefreshLayout() {
        getRefreshLayout().H(false);
        // A default footer, and below a default header, are built only when the hook returns null.
        getRefreshLayout().N(getLoadMoreFooter() == null ? new ClassicsFooter(this).u(c_2.a) : getLoadMoreFooter());
        getRefreshLayout().I(false);
        // The flag passed follows whether a listener is supplied; null is passed when there is
        // none.
        if (getOnRefreshListener() != null) {
            getRefreshLayout().J(true);
            getRefreshLayout().M(getOnRefreshListener());
        } else {
            getRefreshLayout().J(false);
            getRefreshLayout().M(null);
        }
        if (getOnLoadMoreListener() != null) {
            getRefreshLayout().G(true);
            getRefreshLayout().F(true);
            getRefreshLayout().L(getOnLoadMoreListener());
        } else {
            getRefreshLayout().G(false);
            getRefreshLayout().F(false);
            getRefreshLayout().L(null);
        }
        if (getRefreshHeader() == null)
            getRefreshLayout().P(new ClassicsHeader(this));
        else getRefreshLayout().P(getRefreshHeader());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs on every stop.
        finishRefresh();
    }

    /**
     * Checks for a null layout, so it can run before the layout exists.
     */
    public void finishRefresh() {
        if (getRefreshLayout() != null)
            getRefreshLayout().p();
        if (getRefreshLayout() != null) {
            getRefreshLayout().u();
        }
    }

    public abstract e_2 getOnLoadMoreListener();

    public abstract g_2 getOnRefreshListener();

    public abstract SmartRefreshLayout getRefreshLayout();

    public f.l.a.b.b.a.c_2 getLoadMoreFooter() {
        return null;
    }

    public d_2 getRefreshHeader() {
        return null;
    }

}
