/*
 * Base for list pages built on SmartRefreshLayout. setView configures the layout from subclass
 * hooks. Pull-to-refresh and load-more are each enabled only when the matching listener is
 * non-null, and the classic header and footer are used when none is supplied. finishRefresh stops
 * both spinners and runs when the fragment stops, is hidden or loses its visible hint, so no
 * animation keeps running off screen.
 */
package app.fragment;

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

public abstract class RefreshFragment<T extends ViewBinding> extends LoadingFragment<T> {

    @Override
    public void setView(Bundle savedInstanceState) {
        // A subclass that overrides setView must call super, or the refresh layout stays
        // unconfigured.
        initSmartRefreshLayout();
    }

    // 配置刷新头、加载尾及刷新与加载更多监听
    private void initSmartRefreshLayout() {
        // Load-more is not triggered when the items do not fill the screen, so a short list cannot
        // keep requesting pages.
        getRefreshLayout().setEnableLoadMoreWhenContentNotFull(false);
        getRefreshLayout().setRefreshFooter(this.getLoadMoreFooter() == null
                ? new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Translate)
                : this.getLoadMoreFooter());
        getRefreshLayout().setEnableOverScrollBounce(false);
        if (this.getOnRefreshListener() != null) {
            getRefreshLayout().setEnableRefresh(true);
            getRefreshLayout().setOnRefreshListener(this.getOnRefreshListener());
        } else {
            getRefreshLayout().setEnableRefresh(false);
            getRefreshLayout().setOnRefreshListener(null);
        }
        if (this.getOnLoadMoreListener() != null) {
            getRefreshLayout().setEnableLoadMore(true);
            // Auto load-more starts loading when the list reaches its end, without the user
            // pulling.
            getRefreshLayout().setEnableAutoLoadMore(true);
            getRefreshLayout().setOnLoadMoreListener(this.getOnLoadMoreListener());
        } else {
            getRefreshLayout().setEnableLoadMore(false);
            getRefreshLayout().setEnableAutoLoadMore(false);
            getRefreshLayout().setOnLoadMoreListener(null);
        }
        if (getRefreshHeader() == null) {
            ClassicsHeader header = new ClassicsHeader(getContext());
            getRefreshLayout().setRefreshHeader(header);
        } else {
            getRefreshLayout().setRefreshHeader(this.getRefreshHeader());
        }

    }

    public RefreshFooter getLoadMoreFooter(){ return null; }

    public RefreshHeader getRefreshHeader(){ return null; }

    public abstract SmartRefreshLayout getRefreshLayout();

    public abstract OnRefreshListener getOnRefreshListener();

    public abstract OnLoadMoreListener getOnLoadMoreListener();

    public void finishRefresh() {
        // The binding is null before onCreateView, and a pager can deliver setUserVisibleHint at
        // that point. Returning early keeps getRefreshLayout from being asked for a view that does
        // not exist yet.
        if (getBinding() == null) return;
        if (getRefreshLayout() != null) {
            getRefreshLayout().finishLoadMore();
        }
        if (getRefreshLayout() != null) {
            getRefreshLayout().finishRefresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            finishRefresh();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        finishRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            finishRefresh();
        }
    }

}
