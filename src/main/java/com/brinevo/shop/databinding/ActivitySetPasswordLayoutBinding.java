/*
 * Wraps the activity_set_password_layout tree. The inflate overloads build the tree from the
 * layout resource and hand its root to bind. bind looks up four required children by ID and stores
 * them with the root in final fields. Callers either inflate a new tree or pass an already built
 * one to bind. In both cases a missing child stops construction with an exception, so an instance
 * exists only when every field is non-null.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;
import com.brinevo.shop.view.CommonTitleView;
import com.brinevo.shop.view.CornerTextView;

/**
 * @note ActivitySetPasswordLayoutBinding 类用于绑定 activity_set_password_layout 布局。
 *       该类提供绑定视图的方法，包括获取根视图 rootView，以及各个子视图的引用。
 */
public final class ActivitySetPasswordLayoutBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot; it is the same view that was passed to bind,
     * cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonTitleView ctTitle;

    @NonNull
    public final EditText etNewPassword;

    @NonNull
    public final LinearLayoutCompat llVerifyCode;

    @NonNull
    public final CornerTextView tvFinish;

    private ActivitySetPasswordLayoutBinding(@NonNull LinearLayout rootView_arg, @NonNull CommonTitleView ctTitle_arg, @NonNull EditText etNewPassword_arg,
                                             @NonNull LinearLayoutCompat llVerifyCode_arg, @NonNull CornerTextView tvFinish_arg) {
        this.rootView = rootView_arg;
        this.ctTitle = ctTitle_arg;
        this.etNewPassword = etNewPassword_arg;
        this.llVerifyCode = llVerifyCode_arg;
        this.tvFinish = tvFinish_arg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * 绑定视图布局
     *
     * @param view 视图布局对象
     * @return 绑定对象；缺少必需的子视图时抛出 NullPointerException
     */
    @NonNull
    public static ActivitySetPasswordLayoutBinding bind(@NonNull View view) {
        // Holds the ID being looked up at each step. When a lookup returns null, control leaves
        // the labeled block with this still set, so it names the first missing view.
        int id;
        missingId:
        {
            id = R.id.ctTitle;
            // findViewById searches the view and its descendants. The order of these lookups
            // decides which ID is reported when several are absent.
            CommonTitleView ct_title = view.findViewById(R.id.ctTitle);
            if (ct_title != null) {
                id = R.id.etNewPassword;
                EditText et_new_password = view.findViewById(R.id.etNewPassword);
                if (et_new_password != null) {
                    id = R.id.llVerifyCode;
                    LinearLayoutCompat ll_verify_code = view.findViewById(R.id.llVerifyCode);
                    if (ll_verify_code != null) {
                        id = R.id.tvFinish;
                        CornerTextView tv_finish = view.findViewById(R.id.tvFinish);
                        if (tv_finish != null) {
                            // Casting the root to LinearLayout throws ClassCastException if bind
                            // is given a view of another type.
                            return new ActivitySetPasswordLayoutBinding((LinearLayout) view, ct_title, et_new_password,
                                    ll_verify_code, tv_finish);
                        }
                    }
                }
            }
        }
        // Example: if ctTitle and etNewPassword are found but llVerifyCode is not, id equals
        // R.id.llVerifyCode and its full resource name goes into the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * 创建活动设置密码布局的绑定对象
     *
     * @param inflater 视图充气器
     * @return 返回活动设置密码布局的绑定对象
     */
    @NonNull
    public static ActivitySetPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 填充布局并创建绑定对象
     *
     * @param inflater   布局填充器
     * @param root       跟父视图
     * @param attachToRoot 是否绑定自动添加到根布局
     * @return 返回 ActivitySetPasswordLayoutBinding 类的实例
     */
    @NonNull
    public static ActivitySetPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                           boolean attachToRoot) {
        // Inflates with attachToRoot false, so the parent, when given, only supplies layout
        // parameters; attaching is done separately below.
        View root_arg = inflater.inflate(R.layout.activity_set_password_layout, root, false);
        if (attachToRoot) {
            root.addView(root_arg);
        }
        return bind(root_arg);
    }
}
