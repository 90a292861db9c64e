/*
 * Binds each CategoryBean to an inflated category item binding, setting the name text and loading
 * the avatar image through ImageLoader. Holders are thin wrappers that only expose that binding.
 */
package com.brinevo.shop.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brinevo.shop.databinding.ItemHomeCategoryLayoutBinding;
import com.brinevo.shop.ui.home.bean.CategoryBean;

import lib.base.core.adapter.BaseBindingAdapter;
import lib.base.core.image.ImageLoader;
import app.adapter.BindingViewHolder;

public class CategoryAdapter extends BaseBindingAdapter<CategoryBean, CategoryAdapter.CategoryViewHolder> {
    private static final String TAG = "CategoryAdapter";

    public CategoryAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindView(CategoryViewHolder holder, int position, CategoryBean item) {
        holder.getBinding().tvCategory.setText(item.getName());
        ImageLoader.getInstance().load(holder.getBinding().ivAvatar, item.getAvatar());
    }

    @Override
    public CategoryViewHolder newView(Context context, ViewGroup parent, int viewType) {
        // The binding is inflated with attachToRoot false, so the recycler attaches the view
        // itself.
        return new CategoryViewHolder(ItemHomeCategoryLayoutBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    public class CategoryViewHolder extends BindingViewHolder<ItemHomeCategoryLayoutBinding> {

        public CategoryViewHolder(ItemHomeCategoryLayoutBinding binding) {
            super(binding);
        }
    }
}
