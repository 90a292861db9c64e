/*
 * Builds and holds references to the views of activity_setting_layout. inflate creates the tree
 * and passes its root to bind. bind checks for eight required children one at a time, in a fixed
 * order. It either constructs the binding with all of them or throws naming the first ID it could
 * not find. The fields are public and final, so callers read the views directly and cannot
 * reassign them after construction.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;
import com.brinevo.shop.view.CommonTitleView;
import com.brinevo.shop.view.CornerTextView;
import com.brinevo.shop.view.HorizontalMenuLayout;

/**
 * @note ActivitySettingLayoutBinding 类是用于绑定 activity_setting_layout 布局的绑定类。
 *       该类持有布局文件中各个视图组件的引用。
 */
public final class ActivitySettingLayoutBinding implements ViewBinding {

    /**
     * Returned by getRoot; set from the view handed to bind, which must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonTitleView ctTitle;

    @NonNull
    public final HorizontalMenuLayout hmAboutShop;

    @NonNull
    public final HorizontalMenuLayout hmClearCache;

    @NonNull
    public final HorizontalMenuLayout hmLogOff;

    @NonNull
    public final HorizontalMenuLayout hmModifyPassword;

    @NonNull
    public final HorizontalMenuLayout hmMyInfo;

    @NonNull
    public final HorizontalMenuLayout hmPhone;

    @NonNull
    public final CornerTextView tvLogout;

    /**
     * Private, so the only way to obtain an instance is through bind, directly or via inflate,
     * which guarantees every argument has been checked for null.
     */
    private ActivitySettingLayoutBinding(@NonNull LinearLayout rootView_arg, @NonNull CommonTitleView ctTitle_arg,
                                         @NonNull HorizontalMenuLayout hmAboutShop_arg,
                                         @NonNull HorizontalMenuLayout hmClearCache_arg,
                                         @NonNull HorizontalMenuLayout hmLogOff_arg,
                                         @NonNull HorizontalMenuLayout hmModifyPassword_arg,
                                         @NonNull HorizontalMenuLayout hmMyInfo_arg,
                                         @NonNull HorizontalMenuLayout hmPhone_arg,
                                         @NonNull CornerTextView tvLogout_arg) {
        this.rootView = rootView_arg;
        this.ctTitle = ctTitle_arg;
        this.hmAboutShop = hmAboutShop_arg;
        this.hmClearCache = hmClearCache_arg;
        this.hmLogOff = hmLogOff_arg;
        this.hmModifyPassword = hmModifyPassword_arg;
        this.hmMyInfo = hmMyInfo_arg;
        this.hmPhone = hmPhone_arg;
        this.tvLogout = tvLogout_arg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    // Bind view to layout
    @NonNull
    public static ActivitySettingLayoutBinding bind(@NonNull View view) {
        // Tracks the resource ID of the lookup in progress. Each step overwrites it before calling
        // findViewById, so after a failed lookup it still names the view that was not found.
        int id;
        // The label marks the block whose normal exit means a lookup failed; success leaves the
        // method early through the return inside it.
        missingId:
        {
            id = R.id.ctTitle;
            CommonTitleView ct_title = view.findViewById(R.id.ctTitle);
            if (ct_title != null) {
                id = R.id.hmAboutShop;
                HorizontalMenuLayout hm_about_shop = view.findViewById(R.id.hmAboutShop);
                if (hm_about_shop != null) {
                    id = R.id.hmClearCache;
                    HorizontalMenuLayout hm_clear_cache = view.findViewById(R.id.hmClearCache);
                    if (hm_clear_cache != null) {
                        id = R.id.hmLogOff;
                        HorizontalMenuLayout hm_log_off = view.findViewById(R.id.hmLogOff);
                        if (hm_log_off != null) {
                            id = R.id.hmModifyPassword;
                            HorizontalMenuLayout hm_modify_password = view.findViewById(R.id.hmModifyPassword);
                            if (hm_modify_password != null) {
                                id = R.id.hmMyInfo;
                                HorizontalMenuLayout hm_my_info = view.findViewById(R.id.hmMyInfo);
                                if (hm_my_info != null) {
                                    id = R.id.hmPhone;
                                    HorizontalMenuLayout hm_phone = view.findViewById(R.id.hmPhone);
                                    if (hm_phone != null) {
                                        id = R.id.tvLogout;
                                        CornerTextView tv_logout = view.findViewById(R.id.tvLogout);
                                        if (tv_logout != null) {
                                            // Reached only when all eight lookups are non-null;
                                            // the cast requires the bound root to be a
                                            // LinearLayout.
                                            return new ActivitySettingLayoutBinding((LinearLayout) view, ct_title,
                                                    hm_about_shop, hm_clear_cache, hm_log_off, hm_modify_password,
                                                    hm_my_info, hm_phone, tv_logout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with hmAboutShop through hmModifyPassword present and hmMyInfo absent, the
        // check on hmMyInfo fails and id holds R.id.hmMyInfo. getResourceName then turns that ID
        // into the package-qualified name shown in the message.
        String missingId = view.getResources().getResourceName(id);
        // Only the first missing ID is reported; views later in the chain are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Inflate layout and create binding
    @NonNull
    public static ActivitySettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no layout parameters come from a container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot) {
        // Passing root lets the inflater derive layout parameters for the new root, while false
        // keeps it detached until the explicit addView below.
        View root_arg = inflater.inflate(R.layout.activity_setting_layout, root, false);
        if (attachToRoot) {
            root.addView(root_arg);
        }
        // bind runs on the freshly inflated view, so a layout missing any required ID fails here
        // rather than later.
        return bind(root_arg);
    }
}
