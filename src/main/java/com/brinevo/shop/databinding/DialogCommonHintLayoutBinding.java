/*
 * Binds dialog_common_hint_layout, a FrameLayout root with four TextViews and a plain View as
 * required children. Both inflate forms produce the tree from the layout resource and call bind,
 * which checks each ID in a fixed order. bind throws with the name of the first one not found;
 * when all are present, it stores them with the root in public final fields.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;

public final class DialogCommonHintLayoutBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as View rather than a subclass, so bind accepts any view type carrying this ID.
     */
    @NonNull
    public final View viewDivider;

    private DialogCommonHintLayoutBinding(@NonNull FrameLayout rootView_arg, @NonNull TextView tvCancel_arg,
                                          @NonNull TextView tvConfirm_arg, @NonNull TextView tvSubTitle_arg,
                                          @NonNull TextView tvTitle_arg, @NonNull View viewDivider_arg) {
        this.rootView = rootView_arg;
        this.tvCancel = tvCancel_arg;
        this.tvConfirm = tvConfirm_arg;
        this.tvSubTitle = tvSubTitle_arg;
        this.tvTitle = tvTitle_arg;
        this.viewDivider = viewDivider_arg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommonHintLayoutBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // id always holds the ID being searched, so a failed check leaves it pointing at the
            // missing view.
            id = R.id.tvCancel;
            TextView tv_cancel = view.findViewById(R.id.tvCancel);
            if (tv_cancel != null) {
                id = R.id.tvConfirm;
                TextView tv_confirm = view.findViewById(R.id.tvConfirm);
                if (tv_confirm != null) {
                    id = R.id.tvSubTitle;
                    TextView tv_sub_title = view.findViewById(R.id.tvSubTitle);
                    if (tv_sub_title != null) {
                        id = R.id.tvTitle;
                        TextView tv_title = view.findViewById(R.id.tvTitle);
                        if (tv_title != null) {
                            id = R.id.viewDivider;
                            View view_divider = view.findViewById(R.id.viewDivider);
                            if (view_divider != null) {
                                // Runs only once all five views are found; casting the root
                                // requires a FrameLayout.
                                return new DialogCommonHintLayoutBinding((FrameLayout) view, tv_cancel, tv_confirm,
                                        tv_sub_title, tv_title, view_divider);
                            }
                        }
                    }
                }
            }
        }
        // Example: if tvCancel, tvConfirm and tvSubTitle exist but tvTitle does not, id is
        // R.id.tvTitle and viewDivider is never looked up.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogCommonHintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to calling the three-argument form with a null parent and attachToRoot false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonHintLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
        // Inflation never attaches directly; the parent, when given, serves only to build layout
        // parameters for the root.
        View root_arg = inflater.inflate(R.layout.dialog_common_hint_layout, root, false);
        if (attachToRoot) {
            root.addView(root_arg);
        }
        return bind(root_arg);
    }
}
