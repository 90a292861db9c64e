/*
 * Collects the eight required child views of activity_withdraw_layout under its LinearLayout root
 * into public final fields. inflate produces the view tree from the layout resource and finishes
 * by calling bind, which can also be used on a tree built elsewhere. bind looks up each ID in turn
 * and constructs the binding only if all are found. The first missing ID is turned into its
 * resource name and thrown, so no instance ever holds a null view.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;
import com.brinevo.shop.view.CommonTitleView;
import com.brinevo.shop.view.CornerTextView;

/**
 * @note 这是一个名为ActivityWithdrawLayoutBinding的类，它实现了ViewBinding接口。
 *       该绑定类用于将XML布局文件中的视图与Java代码中的对象进行绑定。
 *       它提供了一些属性来访问布局文件中的各个视图元素，并提供了inflate方法来将布局文件膨胀为ActivityWithdrawLayoutBinding对象。
 *       此类可以通过调用bind方法来重新绑定已经存在的布局视图。
 */
public final class ActivityWithdrawLayoutBinding implements ViewBinding {

    /**
     * Private and final, reached only through getRoot; it is the view given to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonTitleView ctTitle;

    @NonNull
    public final EditText etNumber;

    @NonNull
    public final FrameLayout flWithdraw;

    @NonNull
    public final CornerTextView tvConfirm;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvHint1;

    @NonNull
    public final TextView tvWithdrawRule;

    @NonNull
    public final TextView tvWithdrawType;

    /**
     * The constructor does no checking of its own; it relies on bind having verified that every
     * argument is non-null.
     */
    private ActivityWithdrawLayoutBinding(@NonNull LinearLayout rootView_arg,
                                          @NonNull CommonTitleView ctTitle_arg, @NonNull EditText etNumber_arg,
                                          @NonNull FrameLayout flWithdraw_arg, @NonNull CornerTextView tvConfirm_arg,
                                          @NonNull TextView tvHint_arg, @NonNull TextView tvHint1_arg,
                                          @NonNull TextView tvWithdrawRule_arg,
                                          @NonNull TextView tvWithdrawType_arg) {
        this.rootView = rootView_arg;
        this.ctTitle = ctTitle_arg;
        this.etNumber = etNumber_arg;
        this.flWithdraw = flWithdraw_arg;
        this.tvConfirm = tvConfirm_arg;
        this.tvHint = tvHint_arg;
        this.tvHint1 = tvHint1_arg;
        this.tvWithdrawRule = tvWithdrawRule_arg;
        this.tvWithdrawType = tvWithdrawType_arg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * 绑定视图
     *
     * @param view 需要绑定的视图
     * @return 返回绑定后的ActivityWithdrawLayoutBinding对象
     */
    @NonNull
    public static ActivityWithdrawLayoutBinding bind(@NonNull View view) {
        // Stores the ID of the current lookup; when one returns null, this value is what the error
        // message names.
        int id;
        // Leaving this labeled block normally, rather than through the return, always means one
        // lookup failed.
        missingId:
        {
            id = R.id.ctTitle;
            // The order of these lookups fixes which ID is reported when more than one view is
            // missing.
            CommonTitleView ct_title = view.findViewById(R.id.ctTitle);
            if (ct_title != null) {
                id = R.id.etNumber;
                EditText et_number = view.findViewById(R.id.etNumber);
                if (et_number != null) {
                    id = R.id.flWithdraw;
                    FrameLayout fl_withdraw = view.findViewById(R.id.flWithdraw);
                    if (fl_withdraw != null) {
                        id = R.id.tvConfirm;
                        CornerTextView tv_confirm = view.findViewById(R.id.tvConfirm);
                        if (tv_confirm != null) {
                            id = R.id.tvHint;
                            TextView tv_hint = view.findViewById(R.id.tvHint);
                            if (tv_hint != null) {
                                id = R.id.tvHint1;
                                TextView tv_hint1 = view.findViewById(R.id.tvHint1);
                                if (tv_hint1 != null) {
                                    id = R.id.tvWithdrawRule;
                                    TextView tv_withdraw_rule = view.findViewById(R.id.tvWithdrawRule);
                                    if (tv_withdraw_rule != null) {
                                        id = R.id.tvWithdrawType;
                                        TextView tv_withdraw_type = view.findViewById(R.id.tvWithdrawType);
                                        if (tv_withdraw_type != null) {
                                            // Runs only when all eight lookups succeeded; the cast
                                            // fails with ClassCastException if the root is not a
                                            // LinearLayout.
                                            return new ActivityWithdrawLayoutBinding((LinearLayout) view, ct_title,
                                                    et_number, fl_withdraw, tv_confirm, tv_hint, tv_hint1,
                                                    tv_withdraw_rule, tv_withdraw_type);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if only tvHint1 is missing, the checks pass through tvHint, then id is set to
        // R.id.tvHint1 and its lookup returns null. The message names tvHint1, and tvWithdrawRule
        // and tvWithdrawType are never searched.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * 创建ActivityWithdrawLayoutBinding对象
     *
     * @param inflater 布局填充器
     * @return ActivityWithdrawLayoutBinding对象
     */
    @NonNull
    public static ActivityWithdrawLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the root gets no parent-derived
        // layout parameters.
        return inflate(inflater, null, false);
    }

    /**
     * 填充布局文件并返回ActivityWithdrawLayoutBinding对象
     *
     * @param inflater 用于布局填充的LayoutInflater对象
     * @param root     父视图，可为 null
     * @param attachToRoot 是否将填充的视图添加到root中
     * @return 返回包含填充布局的ActivityWithdrawLayoutBinding对象
     */
    @NonNull
    public static ActivityWithdrawLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
        // Always inflates detached; passing root still lets the inflater create layout parameters
        // suited to it.
        View root_arg = inflater.inflate(R.layout.activity_withdraw_layout, root, false);
        if (attachToRoot) {
            // Adds the root only when requested and before binding, so the parent already holds
            // the view even if bind then throws.
            root.addView(root_arg);
        }
        // bind checks the freshly inflated tree, so a layout lacking any required ID fails at
        // inflation time.
        return bind(root_arg);
    }
}
