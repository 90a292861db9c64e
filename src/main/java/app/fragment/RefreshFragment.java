package app.fragment;

import android.os.Bundle;

import c.c0.ViewBinding;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import f.l.a.b.b.a.d_2;
import f.l.a.b.b.c.e_2;
import f.l.a.b.b.c.g_2;

public abstract class RefreshFragment<T extends ViewBinding> extends LoadingFragment<T> {

    /**
     * This replaces setView. A subclass overriding it must call super, or the refresh layout is
     * never configured.
     */
    @Override
    public void setView(Bundle savedInstanceState) {
        initSmartRefreshLayout();
    }

    // 配置刷新头、加载尾及刷新与加载更多监听
    private void initSmartRefreshLayout() {
        getRefreshLayout().H(false);
        // A non-null getLoadMoreFooter is used as is. getLoadMoreFooter is called twice, so it
        // should return the same instance each time.
        getRefreshLayout().N(this.getLoadMoreFooter() == null
                ? new ClassicsFooter(getActivity()).u(f.l.a.b.b.b.c_2.a)
                : this.getLoadMoreFooter());
        getRefreshLayout().I(false);
        // Each branch passes either true with the listener or false with null. A subclass
        // returning null therefore clears any earlier listener.
        if (this.getOnRefreshListener() != null) {
            getRefreshLayout().J(true);
            getRefreshLayout().M(this.getOnRefreshListener());
        } else {
            getRefreshLayout().J(false);
            getRefreshLayout().M(null);
        }
        if (this.getOnLoadMoreListener() != null) {
            getRefreshLayout().G(true);
            getRefreshLayout().F(true);
            getRefreshLayout().L(this.getOnLoadMoreListener());
        } else {
            getRefreshLayout().G(false);
            getRefreshLayout().F(false);
            getRefreshLayout().L(null);
        }
        // A default ClassicsHeader is built on every call when the subclass supplies none.
        if (getRefreshHeader() == null) {
            ClassicsHeader header = new ClassicsHeader(getContext());
            getRefreshLayout().P(header);
        } else {
            getRefreshLayout().P(this.getRefreshHeader());
        }

    }

    public f.l.a.b.b.a.c_2 getLoadMoreFooter(){ return null; }

    public d_2 getRefreshHeader(){ return null; }

    public abstract SmartRefreshLayout getRefreshLayout();

    public abstract g_2 getOnRefreshListener();

    public abstract e_2 getOnLoadMoreListener();

    public void finishRefresh() {
        // Skips everything before onCreateView has produced a binding, since getRefreshLayout
        // usually reads from it.
        if (getBinding() == null) return;
        if (getRefreshLayout() != null) {
            getRefreshLayout().p();
        }
        if (getRefreshLayout() != null) {
            getRefreshLayout().u();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Together with onStop and onHiddenChanged, this makes finishRefresh run whenever the page
        // leaves view.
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
