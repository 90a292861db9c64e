/*
 * Maps the activity_sign_up_layout tree, whose root is a NestedScrollView, onto eight typed
 * fields. Both inflate overloads end in bind, which walks the required IDs in a fixed order. It
 * stops at the first lookup that returns null and throws with that resource's name. Otherwise it
 * passes every found view and the root to the private constructor. Since the fields are final and
 * checked before construction, a binding instance never holds a null view.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;
import com.brinevo.shop.ui.login.view.TwoLineEditView;
import com.brinevo.shop.view.CommonTitleView;
import com.brinevo.shop.view.CornerTextView;

/**
 * @note ActivitySignUpLayoutBinding 类用于绑定注册布局中的视图对象。
 *       该类提供了一些方法，用于绑定视图、填充布局并创建绑定对象。
 */
public final class ActivitySignUpLayoutBinding implements ViewBinding {

    /**
     * The cast in bind makes this the same object as the view passed in; getRoot returns it typed
     * as NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final CommonTitleView ctTitle;

    @NonNull
    public final ImageView ivHeaderBg;

    @NonNull
    public final TwoLineEditView tlInviteCode;

    @NonNull
    public final TwoLineEditView tlPhone;

    @NonNull
    public final TwoLineEditView tlVerifyCode;

    @NonNull
    public final TextView tvGotoLogin;

    @NonNull
    public final CheckedTextView tvProtocol;

    @NonNull
    public final CornerTextView tvSignUp;

    /**
     * Only reachable from bind, after each argument has passed its null check.
     */
    private ActivitySignUpLayoutBinding(@NonNull NestedScrollView rootView_arg, @NonNull CommonTitleView ctTitle_arg, @NonNull ImageView ivHeaderBg_arg,
                                        @NonNull TwoLineEditView tlInviteCode_arg, @NonNull TwoLineEditView tlPhone_arg,
                                        @NonNull TwoLineEditView tlVerifyCode_arg, @NonNull TextView tvGotoLogin_arg, @NonNull CheckedTextView tvProtocol_arg,
                                        @NonNull CornerTextView tvSignUp_arg) {
        this.rootView = rootView_arg;
        this.ctTitle = ctTitle_arg;
        this.ivHeaderBg = ivHeaderBg_arg;
        this.tlInviteCode = tlInviteCode_arg;
        this.tlPhone = tlPhone_arg;
        this.tlVerifyCode = tlVerifyCode_arg;
        this.tvGotoLogin = tvGotoLogin_arg;
        this.tvProtocol = tvProtocol_arg;
        this.tvSignUp = tvSignUp_arg;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * 绑定注册布局到视图对象
     *
     * @param view 视图对象
     * @return 绑定结果
     */
    @NonNull
    public static ActivitySignUpLayoutBinding bind(@NonNull View view) {
        // Updated before each lookup so that, if the chain breaks, it identifies the view that was
        // not found rather than the last one found.
        int id;
        // The block is never left by break; falling out of it after a failed check is what routes
        // control to the exception below.
        missingId:
        {
            id = R.id.ctTitle;
            // Each nested if runs only when the previous lookup succeeded, so later IDs are not
            // searched once one is absent.
            CommonTitleView ct_title = view.findViewById(R.id.ctTitle);
            if (ct_title != null) {
                id = R.id.ivHeaderBg;
                ImageView iv_header_bg = view.findViewById(R.id.ivHeaderBg);
                if (iv_header_bg != null) {
                    id = R.id.tlInviteCode;
                    TwoLineEditView tl_invite_code = view.findViewById(R.id.tlInviteCode);
                    if (tl_invite_code != null) {
                        id = R.id.tlPhone;
                        TwoLineEditView tl_phone = view.findViewById(R.id.tlPhone);
                        if (tl_phone != null) {
                            id = R.id.tlVerifyCode;
                            TwoLineEditView tl_verify_code = view.findViewById(R.id.tlVerifyCode);
                            if (tl_verify_code != null) {
                                id = R.id.tvGotoLogin;
                                TextView tv_goto_login = view.findViewById(R.id.tvGotoLogin);
                                if (tv_goto_login != null) {
                                    id = R.id.tvProtocol;
                                    CheckedTextView tv_protocol = view.findViewById(R.id.tvProtocol);
                                    if (tv_protocol != null) {
                                        id = R.id.tvSignUp;
                                        CornerTextView tv_sign_up = view.findViewById(R.id.tvSignUp);
                                        if (tv_sign_up != null) {
                                            // The root must be a NestedScrollView, otherwise the
                                            // cast throws ClassCastException before any binding is
                                            // made.
                                            return new ActivitySignUpLayoutBinding((NestedScrollView) view, ct_title,
                                                    iv_header_bg, tl_invite_code, tl_phone, tl_verify_code, tv_goto_login,
                                                    tv_protocol, tv_sign_up);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tlPhone is absent, id was last set to R.id.tlPhone before the failed check.
        // That is the name the message reports, even when later views are also absent.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * 加载布局文件并创建绑定对象
     *
     * @return 绑定对象
     */
    @NonNull
    public static ActivitySignUpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the returned root has no layout
        // parameters from a container.
        return inflate(inflater, null, false);
    }

    /**
     * 填充布局
     *
     * @param inflater      要在其中加载布局的 LayoutInflater 对象
     * @param parent        父视图，可为 null
     * @param attachToParent 是否将填充的视图添加到 parent 中
     * @return 加载布局后的绑定对象
     */
    @NonNull
    public static ActivitySignUpLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The third argument is always false. Attaching is handled by the addView call, so the
        // parent, if any, only supplies layout parameters during inflation.
        View root = inflater.inflate(R.layout.activity_sign_up_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding the inflated view checks that the layout resource actually contains every
        // required ID.
        return bind(root);
    }
}
