/*
 * Binds activity_splash_layout, whose ConstraintLayout root has one required child ImageView.
 * inflate creates the tree and bind looks up that child, either returning a binding that holds the
 * root and the image or throwing when the child is absent.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;

/**
 * @note ActivitySplashLayoutBinding 类用于将 activity_splash_layout.xml 布局文件与对应的 ConstraintLayout 进行绑定，方便在开发中使用。
 *       它提供了方法来解析布局文件并返回根视图以及指定的子视图。
 */
public final class ActivitySplashLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivLogo;

    private ActivitySplashLayoutBinding(@NonNull ConstraintLayout rootView_arg, @NonNull ImageView ivLogo_arg) {
        this.rootView = rootView_arg;
        this.ivLogo = ivLogo_arg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashLayoutBinding bind(@NonNull View view) {
        // With a single required view there is no ID to track; the missing case is handled
        // directly below.
        ImageView iv_logo = view.findViewById(R.id.ivLogo);
        if (iv_logo == null) {
            String missingId = view.getResources().getResourceName(R.id.ivLogo);
            // The message carries the full resource name of ivLogo, obtained from the view's
            // resources.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the view passed in is not a ConstraintLayout.
        return new ActivitySplashLayoutBinding((ConstraintLayout) view, iv_logo);
    }

    @NonNull
    public static ActivitySplashLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        // Inflates detached; if attachToRoot is true, the root is added to the parent explicitly
        // before binding.
        View root_arg = inflater.inflate(R.layout.activity_splash_layout, root, false);
        if (attachToRoot) {
            root.addView(root_arg);
        }
        return bind(root_arg);
    }
}
