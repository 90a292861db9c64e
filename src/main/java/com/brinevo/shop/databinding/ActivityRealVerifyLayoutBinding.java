/*
 * Binds activity_real_verify_layout. Its LinearLayout root and four children become public final
 * fields: two of the children are TwoLineEditView instances and one is a CornerTextView. inflate
 * inflates the layout and passes the root to bind. bind looks up ct_title, et_identify_number,
 * et_name and tv_confirm in that order and throws a NullPointerException naming the first absent
 * ID.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;
import com.brinevo.shop.ui.login.view.TwoLineEditView;
import com.brinevo.shop.view.CommonTitleView;
import com.brinevo.shop.view.CornerTextView;

public final class ActivityRealVerifyLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CommonTitleView ctTitle;

    public final TwoLineEditView etIdentifyNumber;

    public final TwoLineEditView etName;

    public final CornerTextView tvConfirm;

    private ActivityRealVerifyLayoutBinding(LinearLayout rootView, CommonTitleView ctTitle, TwoLineEditView etIdentifyNumber, TwoLineEditView etName, CornerTextView tvConfirm) {
        this.rootView = rootView;
        this.ctTitle = ctTitle;
        this.etIdentifyNumber = etIdentifyNumber;
        this.etName = etName;
        this.tvConfirm = tvConfirm;
    }

    /**
     * Because findViewById is generic, each lookup is cast to the declared type of its local; a
     * view of another class under et_name, for example, throws ClassCastException there instead of
     * reaching the missing-view path.
     */
    public static ActivityRealVerifyLayoutBinding bind(View view) {
        int missingId;
        CommonTitleView ctTitle = view.findViewById(R.id.ct_title);
        if (ctTitle != null) {
            TwoLineEditView etIdentifyNumber = view.findViewById(R.id.et_identify_number);
            if (etIdentifyNumber != null) {
                TwoLineEditView etName = view.findViewById(R.id.et_name);
                if (etName != null) {
                    CornerTextView tvConfirm = view.findViewById(R.id.tv_confirm);
                    if (tvConfirm != null) {
                        // All four children were found; only at this point is the root cast to
                        // LinearLayout.
                        return new ActivityRealVerifyLayoutBinding((LinearLayout) view, ctTitle, etIdentifyNumber, etName, tvConfirm);
                    }
                    missingId = R.id.tv_confirm;
                } else {
                    missingId = R.id.et_name;
                }
            } else {
                missingId = R.id.et_identify_number;
            }
        } else {
            missingId = R.id.ct_title;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static ActivityRealVerifyLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false whatever attachToParent says, so the returned
     * view is the layout's root; the flag only controls the addView call after it.
     */
    public static ActivityRealVerifyLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_real_verify_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
