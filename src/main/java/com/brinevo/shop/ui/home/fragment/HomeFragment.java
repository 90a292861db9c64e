/*
 * Builds and refreshes a shop home screen: an operations banner, a paged category grid, shortcut
 * tiles, a large recommended-goods banner and a vertical list of recommended sections. loadData
 * and pull-to-refresh both go through getData, which starts three presenter requests; each
 * request's result comes back through its own HomeViewer success or failure callback. Every
 * callback hides the loading state and finishes the refresh before rebuilding only its own
 * section. currentAllList keeps the last recommended sections for the new and hot tiles, and
 * categoryAdapter is built once and reused. bnHome's autoplay is started, stopped and destroyed
 * along with the fragment's lifecycle and visibility.
 */
package com.brinevo.shop.ui.home.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gcssloop.widget.PagerGridLayoutManager;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.brinevo.shop.R;
import com.brinevo.shop.databinding.FragmentHomeLayoutBinding;
import com.brinevo.shop.databinding.ItemHomeGoodsLayout2Binding;
import com.brinevo.shop.ui.goods.activity.GoodsDetailActivity;
import com.brinevo.shop.ui.goods.activity.GoodsListActivity;
import com.brinevo.shop.ui.home.adapter.CategoryAdapter;
import com.brinevo.shop.ui.home.adapter.HomeAdapter;
import com.brinevo.shop.ui.home.bean.BannerBean;
import com.brinevo.shop.ui.home.bean.CategoryBean;
import com.brinevo.shop.ui.home.bean.RecommendGoodsBean;
import com.brinevo.shop.ui.home.presenter.HomePresenter;
import com.brinevo.shop.ui.home.presenter.HomeViewer;
import com.brinevo.shop.ui.home.view.CircleAndLineIndicator;
import com.brinevo.shop.ui.splash.activity.WebViewActivity;

import com.gcssloop.widget.PagerGridSnapHelper;
import lib.base.core.image.ImageLoader;
import lib.base.core.mvp.BasePresenter;
import lib.base.core.toast.ToastUtil;
import lib.base.core.res.ResourceUtil;
import lib.base.core.util.DisplayUtil;
import lib.base.core.util.ListUtil;
import lib.base.core.util.ScreenUtil;
import app.ui.common.util.DrawableUtil;
import app.decoration.SpaceItemDecoration;
import app.adapter.BindingViewHolder;
import app.fragment.RefreshFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends RefreshFragment<FragmentHomeLayoutBinding> implements HomeViewer {

    private static final String TAG = HomeFragment.class.getSimpleName();
    /**
     * Built with this fragment as the viewer when the fragment is constructed; getPresenter hands
     * this same instance to the base class.
     */
    private HomePresenter presenter = new HomePresenter(this);

    private RecyclerView rvCategory;
    private CategoryAdapter categoryAdapter;
    private GridLayout glCategory;
    private HomeAdapter adapter;
    /**
     * Four category columns per page in every layout; only the row count changes between loads.
     */
    private int EVERY_CATEGORY_PAGE_COLUMN = 4;
    private int EVERY_CATEGORY_PAGE_ROW = 2;
    /**
     * Worked out once at construction as 4 × 2 = 8, so setting EVERY_CATEGORY_PAGE_ROW to 1 later
     * leaves this at 8.
     */
    private int EVERY_PAGE_ITEM_SIZE = EVERY_CATEGORY_PAGE_COLUMN * EVERY_CATEGORY_PAGE_ROW;
    /**
     * Holds every section of the last recommend result, including the first one that feeds the big
     * banner, so its indexes match the server order the tiles rely on.
     */
    private List<RecommendGoodsBean> currentAllList = new ArrayList<>();

    private Banner bnHome;

    @Override
    public void setView(Bundle savedInstanceState) {
        super.setView(savedInstanceState);
        getBinding().ctTitle.getTvBack().setVisibility(View.INVISIBLE);
        getBinding().ctTitle.getTvTitle().setCompoundDrawables(DrawableUtil.getDrawable(getContext(), R.drawable.ic_location), null, null, null);
        getBinding().rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HomeAdapter(getContext());
        getBinding().rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new HomeAdapter.OnItemClickListener() {
            @Override
            public void onLabelClick(String labelNo, String labelName, int position) {
                // Labels in the list always open the goods list by label, whatever position is
                // passed in.
                startActivityWithAnimation(GoodsListActivity.start(getContext(), labelNo, labelName, GoodsListActivity.LIST_TYPE_LABEL));
            }

            @Override
            public void onGoodsClick(String labelName, int index, RecommendGoodsBean.Goods goods) {
                // VIP buy goods open the detail page with "4" and all other goods with "1"; the
                // big banner's click handler below applies the same rule.
                if (goods.isVipBuyGoods()) {
                    startActivityWithAnimation(GoodsDetailActivity.start(getContext(), goods.getId(), "4"));
                } else {
                    startActivityWithAnimation(GoodsDetailActivity.start(getContext(), goods.getId(), "1"));
                }
            }
        });
        initHeader();
    }

    @Override
    public void loadData() {
        // The first load passes true, which reaches only the category request; a pull-to-refresh
        // passes false.
        getData(true);
    }

    /**
     * The three requests are independent, and each callback ends the loading state and the refresh
     * on its own rather than waiting for the others.
     */
    private void getData(boolean showDialog) {
        //获取顶部运营位
        presenter.getBanner();
        //获取分类
        presenter.getCategory(showDialog);
        //推荐商品
        presenter.getRecommend();
    }


    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    @Override
    public OnRefreshListener getOnRefreshListener() {
        // A pull-to-refresh reloads all three sections without the loading dialog.
        return new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData(false);
            }
        };
    }

    @Override
    public OnLoadMoreListener getOnLoadMoreListener() {
        return null;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return getBinding().srlLayout;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    private View initHeader() {

        // Cached here because initCategoryLayout, initBanner and the lifecycle methods use these
        // fields, and setView runs this before any data arrives.
        bnHome = getBinding().bnHome;
        rvCategory = getBinding().rvCategory;

        // The zero-buy and VIP tiles open a goods list with an empty label number, a fixed title
        // string, their own list type and an extra "2" or "3" argument.
        getBinding().clBuyZero.setOnClickListener(view -> {
            startActivityWithAnimation(GoodsListActivity.start(getContext(), "", ResourceUtil.getString(R.string.buy_zero_name), GoodsListActivity.LIST_TYPE_ZERO, "2"));
        });

        getBinding().clVipBuy.setOnClickListener(view -> {
            startActivityWithAnimation(GoodsListActivity.start(getContext(), "", ResourceUtil.getString(R.string.vip_exclusive), GoodsListActivity.LIST_TYPE_VIP, "3"));
        });
        getBinding().ivNew.setOnClickListener(view -> {
            // The new tile opens the second recommended section and the hot tile the third,
            // matching the titles set in recommendGoodsSuccess. The size checks make a tap do
            // nothing before data arrives or when there are too few sections.
            if (currentAllList.size() >= 2) {
                startActivityWithAnimation(GoodsListActivity.start(getContext(), currentAllList.get(1).getLabelNo(), currentAllList.get(1).getTitle(), GoodsListActivity.LIST_TYPE_LABEL));
            }
        });
        getBinding().ivHot.setOnClickListener(view -> {
            if (currentAllList.size() >= 3) {
                startActivityWithAnimation(GoodsListActivity.start(getContext(), currentAllList.get(2).getLabelNo(), currentAllList.get(2).getTitle(), GoodsListActivity.LIST_TYPE_LABEL));
            }
        });

        return getBinding().getRoot();
    }


    @Override
    public void categorySuccess(List<CategoryBean> list, boolean isShowDialog) {
        hideLoading();
        finishRefresh();
        // isShowDialog is passed through as it came from getData.
        initCategoryLayout(list, isShowDialog);
    }

    @Override
    public void categoryFailed(long code, String msg) {
        hideLoading();
        finishRefresh();
        ToastUtil.show(getContext(), msg);
    }

    @Override
    public void bannerSuccess(List<BannerBean> list) {
        hideLoading();
        finishRefresh();
        initBanner(list);
    }

    @Override
    public void bannerFailed(long code, String msg) {
        hideLoading();
        finishRefresh();
        ToastUtil.show(getContext(), msg);
    }

    @Override
    public void recommendGoodsSuccess(List<RecommendGoodsBean> list) {
        hideLoading();
        finishRefresh();
        // The copy is taken before list is changed further down, so currentAllList still holds the
        // first section and the tiles can use indexes 1 and 2.
        currentAllList.clear();
        currentAllList.addAll(list);
        // Example: sections [A, B, C, D] set the new label to B and the hot label to C, A becomes
        // the big banner, and the list below shows B, C and D, minus any with no goods.
        if (list.size() >= 2) {  //添加标签名称
            getBinding().tvNameNew.setText(list.get(1).getTitle());

        }
        if (list.size() >= 3) {
            getBinding().tvNameHot.setText(list.get(2).getTitle());
        }
        // The first section feeds the big banner and is removed from list, so the new/hot labels
        // above must read indexes 1 and 2 before this line runs. Afterwards list holds only the
        // remaining sections. An empty list leaves the big banner as it was.
        if (!list.isEmpty()) {
            initBanner2(list.remove(0));
        }

        // Only sections whose goods list ListUtil.isEmpty reports as non-empty reach the adapter,
        // so empty sections get no row.
        List<RecommendGoodsBean> tempList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (!ListUtil.isEmpty(list.get(i).getList())) {
                tempList.add(list.get(i));
            }
        }
        adapter.setCollection(tempList);
    }

    @Override
    public void recommendGoodsFailed(long code, String msg) {
        hideLoading();
        finishRefresh();
        ToastUtil.show(getContext(), msg);
    }

    /**
     * An empty or null list returns at once and leaves the grid, its height and its dots as they
     * were.
     */
    private void initCategoryLayout(List<CategoryBean> list, boolean isShowDialog) {
        if (ListUtil.isEmpty(list)) {
            return;
        }
        LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) rvCategory.getLayoutParams();
        // More than 4 categories need two rows at 180dp; 4 or fewer fit one row at 80dp, and the
        // dot indicator is hidden.
        if (list.size() > EVERY_CATEGORY_PAGE_COLUMN) {
            EVERY_CATEGORY_PAGE_ROW = 2;
            layoutParams.height = DisplayUtil.dp2px(180);
            getBinding().llIndicator.setVisibility(View.VISIBLE);
            // Old dots are cleared so a refresh does not add a second set. With 5 to 8 categories
            // the indicator stays visible but empty, because everything fits on one page.
            getBinding().llIndicator.removeAllViews();
            if (list.size() > EVERY_PAGE_ITEM_SIZE) {
                // Page count rounded up: 17 categories give (17 − 1) / 8 + 1 = 3 dots, and 16 give
                // 15 / 8 + 1 = 2.
                int positionNumber = (list.size() - 1) / EVERY_PAGE_ITEM_SIZE + 1;
                for (int i = 0; i < positionNumber; i++) {
                    ShapeableImageView imageView = new ShapeableImageView(getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dp2px(8), DisplayUtil.dp2px(8));
                    if (i > 0) {
                        params.leftMargin = DisplayUtil.dp2px(5);
                    }
                    imageView.setLayoutParams(params);
                    imageView.setShapeAppearanceModel(new ShapeAppearanceModel.Builder().setAllCornerSizes(DisplayUtil.dp2px(4)).build());
                    // The first dot starts in the theme colour because paging starts on page 0.
                    if (i == 0) {
                        imageView.setBackgroundColor(ResourceUtil.getColor(R.color.theme_color));
                    } else {
                        imageView.setBackgroundColor(ResourceUtil.getColor(R.color.indicator_color));
                    }
                    getBinding().llIndicator.addView(imageView);
                }
            }
        } else {
            EVERY_CATEGORY_PAGE_ROW = 1;
            layoutParams.height = DisplayUtil.dp2px(80);
            getBinding().llIndicator.setVisibility(View.GONE);
        }
        rvCategory.setLayoutParams(layoutParams);
        // A new layout manager replaces the old one on every load, so its row count follows the
        // row choice made above.
        PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(EVERY_CATEGORY_PAGE_ROW, EVERY_CATEGORY_PAGE_COLUMN, PagerGridLayoutManager.HORIZONTAL);
        rvCategory.setLayoutManager(layoutManager);

        if (list.size() > EVERY_PAGE_ITEM_SIZE) {
            // The listener is set only when dots were created. Each page change recolours all dots
            // so that only the one at pageIndex carries the theme colour.
            layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
                @Override
                public void onPageSizeChanged(int pageSize) {

                }

                @Override
                public void onPageSelect(int pageIndex) {
                    for (int i = 0; i < getBinding().llIndicator.getChildCount(); i++) {
                        if (i == pageIndex) {
                            getBinding().llIndicator.getChildAt(i).setBackgroundColor(ResourceUtil.getColor(R.color.theme_color));
                        } else {
                            getBinding().llIndicator.getChildAt(i).setBackgroundColor(ResourceUtil.getColor(R.color.indicator_color));
                        }

                    }
                }
            });
        }

        // The decoration, adapter and snap helper are created once, by the first load that brings
        // categories, whether that is the first load or a pull-to-refresh; later loads only
        // replace the data. This keeps spacing from stacking and avoids a second snap helper on
        // the same RecyclerView.
        if (categoryAdapter == null) {
            rvCategory.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2px(10), 0, 0, 0));
            categoryAdapter = new CategoryAdapter(getContext());
            // A category tap opens the goods list by the category's id and name, with no list type
            // argument.
            categoryAdapter.setItemClickListener((position, bean) -> startActivityWithAnimation(GoodsListActivity.start(getContext(), bean.getId(), bean.getName())));
            rvCategory.setAdapter(categoryAdapter);
            PagerGridSnapHelper pagerSnapHelper = new PagerGridSnapHelper();
            pagerSnapHelper.attachToRecyclerView(rvCategory);
        }
        categoryAdapter.setCollection(list);
    }


    private void initBanner(List<BannerBean> list) {
        // The banner's pager is stretched to the full screen width with a 16dp bottom margin each
        // time banner data arrives.
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) bnHome.getViewPager2().getLayoutParams();
        param.width = ScreenUtil.getScreenWidth();
        param.bottomMargin = DisplayUtil.dp2px(16);
        bnHome.getViewPager2().setLayoutParams(param);
        CircleAndLineIndicator circleIndicator = new CircleAndLineIndicator(getContext());
        // A new adapter and indicator are set on every load, so a refresh replaces the previous
        // banner pages.
        bnHome.setAdapter(new BannerImageAdapter<BannerBean>(list) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                ImageLoader.getInstance().load(holder.imageView, data.getAvatar());
            }
        }).setOnBannerListener(new OnBannerListener<BannerBean>() {
            @Override
            public void OnBannerClick(BannerBean bannerBean, int position) {

                // Type 1 opens a web page, using the tip field as the value passed to
                // WebViewActivity. Type 4 opens goods detail, with the tip as the goods id and the
                // banner's own order type. Any other type does nothing on click.
                switch (bannerBean.getType()) {
                    case 1:
                        startActivityWithAnimation(WebViewActivity.start(getContext(), 0, bannerBean.getTip()));
                        break;
                    case 4:
                        startActivityWithAnimation(GoodsDetailActivity.start(getContext(), bannerBean.getTip(), bannerBean.getGoodsOrderType()));
                        break;
                }
            }

        }).addBannerLifecycleObserver(this).setIndicator(circleIndicator).setIndicatorSelectedColorRes(R.color.theme_color).setIndicatorNormalColorRes(R.color.indicator_color);
    }

    /**
     * Fills the big banner from the first recommended section: its title, a "more" action that
     * opens that section by label, and one page per goods item.
     */
    private void initBanner2(RecommendGoodsBean recommendGoodsBean) {
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) getBinding().bnMain.getViewPager2().getLayoutParams();
        param.bottomMargin = DisplayUtil.dp2px(20);
        getBinding().bnMain.getViewPager2().setLayoutParams(param);
        getBinding().bnMain.getViewPager2().setBackgroundResource(R.drawable.shape_recommend_big_bg);
        getBinding().tvTitleMain.setText(recommendGoodsBean.getTitle());
        getBinding().tvMoreMain.setOnClickListener(view -> startActivityWithAnimation(GoodsListActivity.start(getContext(), recommendGoodsBean.getLabelNo(), recommendGoodsBean.getTitle(), GoodsListActivity.LIST_TYPE_LABEL)));
        List<RecommendGoodsBean.Goods> list = recommendGoodsBean.getList();

        CircleIndicator circleIndicator = new CircleIndicator(getContext());
        getBinding().bnMain.setAdapter(new BannerAdapter<RecommendGoodsBean.Goods, ItemViewHolder>(list) {
            @Override
            public void onBindView(ItemViewHolder holder, RecommendGoodsBean.Goods data, int position, int size) {
                ItemHomeGoodsLayout2Binding binding = holder.getBinding();
                binding.tvName.setText(data.getName());
                // The strike-through flag is set on every bind, even when the line is hidden,
                // because holders are reused between items.
                binding.tvPriceLine.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // A special price of zero means no discount: only the normal price is shown.
                // Otherwise the special price is the main price and the normal price is shown
                // struck through. A null or non-numeric special price makes parseFloat throw here.
                if (Float.parseFloat(data.getSpecialPrice()) == 0) {
                    binding.tvPriceLine.setVisibility(View.GONE);
                    binding.tvPrice.setText("¥" + data.getPrice());
                } else {
                    binding.tvPriceLine.setVisibility(View.VISIBLE);
                    binding.tvPrice.setText("¥" + data.getSpecialPrice());
                    binding.tvPriceLine.setText("¥" + data.getPrice());
                }

                if (data.getPoint() > 0) {
                    String content = String.format(ResourceUtil.getString(R.string.buy_send_point), String.valueOf(data.getPoint()));
                    SpannableString spannableString = new SpannableString(content);
                    // Colours the point digits red, starting at index 5 of the formatted text; 120
                    // points give a span from 5 up to 8, exclusive, which is 5 plus the three
                    // digits.
                    spannableString.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.red)), 5, String.valueOf(data.getPoint()).length() + 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    binding.tvHint.setText(spannableString);
                    binding.tvHint.setVisibility(View.VISIBLE);
                } else {
                    binding.tvHint.setVisibility(View.GONE);
                }


                ImageLoader.getInstance().loadRound(binding.ivAvatar, data.getAvatar(), DisplayUtil.dp2px(8), false, false, true, true);
                // tvName is reset to full width and wrap height on every bind, whatever the item
                // layout declares.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.tvName.getLayoutParams();
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                binding.tvName.setLayoutParams(layoutParams);

            }

            @Override
            public ItemViewHolder onCreateHolder(ViewGroup parent, int viewType) {
                ItemHomeGoodsLayout2Binding binding = ItemHomeGoodsLayout2Binding.inflate(LayoutInflater.from(getContext()), parent, false);
                // ViewPager2 requires each page to fill it, so the inflated root is forced to
                // MATCH_PARENT in both directions.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                binding.getRoot().setLayoutParams(params);

                return new ItemViewHolder(binding);
            }
        }).setOnBannerListener((OnBannerListener<RecommendGoodsBean.Goods>) (data, position) -> {
            // Same VIP rule as the list's goods click: "4" for VIP buy goods, "1" otherwise.
            if (data.isVipBuyGoods()) {
                startActivityWithAnimation(GoodsDetailActivity.start(getContext(), data.getId(), "4"));
            } else {
                startActivityWithAnimation(GoodsDetailActivity.start(getContext(), data.getId(), "1"));
            }
        }).addBannerLifecycleObserver(this).setIndicator(circleIndicator).setIndicatorSelectedColorRes(R.color.light_orange).setIndicatorNormalColorRes(R.color.theme_light_color);
    }

    /**
     * Holds the item binding for one big-banner page so onBindView can reach its views without
     * looking them up again.
     */
    public static class ItemViewHolder extends BindingViewHolder<ItemHomeGoodsLayout2Binding> {
        public ItemViewHolder(ItemHomeGoodsLayout2Binding itemHomeGoodsLayout2Binding) {
            super(itemHomeGoodsLayout2Binding);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // bnHome is set only once setView has run, so lifecycle calls that come earlier skip the
        // banner.
        if(bnHome != null)
            bnHome.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(bnHome != null)
            bnHome.start();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(bnHome != null){
            if(isVisibleToUser) {
                bnHome.start();
            } else {
                bnHome.stop();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases bnHome when the fragment itself is destroyed, not just when its view goes away.
        if(bnHome != null)
            bnHome.destroy();
    }
}
