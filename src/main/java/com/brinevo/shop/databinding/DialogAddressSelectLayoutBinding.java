/*
 * Ties the views of dialog_address_select_layout, rooted at a FrameLayout, to four typed fields:
 * an ImageView, an OptionsPickerView and two CornerTextViews. inflate creates the tree and hands
 * it to bind, which resolves each child by ID in order. bind throws with the first absent ID's
 * resource name; otherwise it returns an instance holding the root and all four children.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;
import com.brinevo.shop.view.CornerTextView;
import com.zyyoona7.picker.OptionsPickerView;

/**
 * @note 这是一个绑定类，用于将 dialog_address_select_layout 布局和相应的视图绑定在一起，
 *       这个类是 ViewBinding 接口的实现。它包含了一系列方法来绑定、填充和获取布局以及视图组件，以便于对话框中地址选择的显示、取消和确认。
 */
public final class DialogAddressSelectLayoutBinding implements ViewBinding {

    /**
     * Exposed through getRoot; bind casts the incoming view to FrameLayout to fill it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final OptionsPickerView opvAddress;

    @NonNull
    public final CornerTextView tvCancel;

    @NonNull
    public final CornerTextView tvConfirm;

    /**
     * Only bind calls this, once all four lookups have returned non-null views.
     */
    private DialogAddressSelectLayoutBinding(@NonNull FrameLayout rootView_arg, @NonNull ImageView ivClose_arg, @NonNull OptionsPickerView opvAddress_arg, @NonNull CornerTextView tvCancel_arg, @NonNull CornerTextView tvConfirm_arg) {
        this.rootView = rootView_arg;
        this.ivClose = ivClose_arg;
        this.opvAddress = opvAddress_arg;
        this.tvCancel = tvCancel_arg;
        this.tvConfirm = tvConfirm_arg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * 绑定布局
     *
     * @param view 需要绑定的视图
     * @return 绑定后的DialogAddressSelectLayoutBinding对象
     */
    @NonNull
    public static DialogAddressSelectLayoutBinding bind(@NonNull View view) {
        // Records the ID being looked up, so that the exception below can name the view whose
        // lookup returned null.
        int id;
        missingId:
        {
            id = R.id.ivClose;
            // Lookups stop at the first null, so IDs after a missing one are not searched.
            ImageView iv_close = view.findViewById(R.id.ivClose);
            if (iv_close != null) {
                id = R.id.opvAddress;
                OptionsPickerView opv_address = view.findViewById(R.id.opvAddress);
                if (opv_address != null) {
                    id = R.id.tvCancel;
                    CornerTextView tv_cancel = view.findViewById(R.id.tvCancel);
                    if (tv_cancel != null) {
                        id = R.id.tvConfirm;
                        CornerTextView tv_confirm = view.findViewById(R.id.tvConfirm);
                        if (tv_confirm != null) {
                            return new DialogAddressSelectLayoutBinding((FrameLayout) view, iv_close, opv_address,
                                    tv_cancel, tv_confirm);
                        }
                    }
                }
            }
        }
        // Example: if ivClose and opvAddress exist but tvCancel does not, id holds R.id.tvCancel
        // and only that name appears in the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * 创建并返回一个DialogAddressSelectLayoutBinding实例
     *
     * @param inflater LayoutInflater对象
     * @return DialogAddressSelectLayoutBinding实例
     */
    @NonNull
    public static DialogAddressSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 绑定对话框地址选择布局
     *
     * @param inflater      LayoutInflater实例
     * @param root          根布局
     * @param attachToRoot  是否绑定到根布局
     * @return 返回绑定后的DialogAddressSelectLayoutBinding实例
     */
    @NonNull
    public static DialogAddressSelectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                           boolean attachToRoot) {
        // Inflated without attaching; when attachToRoot is true, the root is added to the parent
        // here, before bind checks the children.
        View root_arg = inflater.inflate(R.layout.dialog_address_select_layout, root, false);
        if (attachToRoot) {
            root.addView(root_arg);
        }
        return bind(root_arg);
    }
}
