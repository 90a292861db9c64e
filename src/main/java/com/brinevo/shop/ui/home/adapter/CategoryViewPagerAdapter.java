/*
 * Pages a fixed list of pre-built RecyclerViews. instantiateItem adds the view at a position to
 * the container and returns that same view as the page key. That is why isViewFromObject compares
 * by identity, and destroyItem removes the view at the same index.
 */
package com.brinevo.shop.ui.home.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CategoryViewPagerAdapter extends PagerAdapter {
    private static final String TAG = "CategoryViewPagerAdapter";

    private List<RecyclerView> list = new ArrayList<>();

    public CategoryViewPagerAdapter(List<RecyclerView> list) {
        // The caller's list is kept by reference, so changes to it alter what getCount and the
        // item methods see.
        this.list = list;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(list.get(position));
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(list.get(position));
        return list.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison holds because instantiateItem returns the very view it added.
        return view == object;
    }
}
