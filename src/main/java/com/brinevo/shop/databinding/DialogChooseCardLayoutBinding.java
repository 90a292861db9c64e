/*
 * Wraps dialog_choose_card_layout: a FrameLayout root with an ImageView, a RecyclerView and three
 * TextViews as required children. inflate turns the layout resource into a view tree and passes it
 * to bind. bind finds the children one by one and either builds the binding or throws naming the
 * first ID not present.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;

public final class DialogChooseCardLayoutBinding implements ViewBinding {

    /**
     * Set from the view given to bind and returned by getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvAddAli;

    @NonNull
    public final TextView tvAddCard;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind is the only caller and supplies only non-null views.
     */
    private DialogChooseCardLayoutBinding(@NonNull FrameLayout rootView_arg, @NonNull ImageView ivClose_arg,
                                          @NonNull RecyclerView rvList_arg, @NonNull TextView tvAddAli_arg,
                                          @NonNull TextView tvAddCard_arg, @NonNull TextView tvTitle_arg) {
        this.rootView = rootView_arg;
        this.ivClose = ivClose_arg;
        this.rvList = rvList_arg;
        this.tvAddAli = tvAddAli_arg;
        this.tvAddCard = tvAddCard_arg;
        this.tvTitle = tvTitle_arg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChooseCardLayoutBinding bind(@NonNull View view) {
        // Reassigned before every lookup, so it names the view that caused a failed check.
        int id;
        missingId:
        {
            id = R.id.ivClose;
            ImageView iv_close = view.findViewById(R.id.ivClose);
            if (iv_close != null) {
                id = R.id.rvList;
                RecyclerView rv_list = view.findViewById(R.id.rvList);
                if (rv_list != null) {
                    id = R.id.tvAddAli;
                    TextView tv_add_ali = view.findViewById(R.id.tvAddAli);
                    if (tv_add_ali != null) {
                        id = R.id.tvAddCard;
                        TextView tv_add_card = view.findViewById(R.id.tvAddCard);
                        if (tv_add_card != null) {
                            id = R.id.tvTitle;
                            TextView tv_title = view.findViewById(R.id.tvTitle);
                            if (tv_title != null) {
                                // Reached only after all five lookups succeed; the root must be a
                                // FrameLayout for the cast.
                                return new DialogChooseCardLayoutBinding((FrameLayout) view, iv_close, rv_list,
                                        tv_add_ali, tv_add_card, tv_title);
                            }
                        }
                    }
                }
            }
        }
        // Example: if rvList is absent, the check after its lookup fails with id equal to
        // R.id.rvList. The message names it even if later views are also missing.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogChooseCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment to the three-argument form.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChooseCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
        // The last argument is false, so attaching is handled only by the addView call below.
        View root_arg = inflater.inflate(R.layout.dialog_choose_card_layout, root, false);
        if (attachToRoot) {
            root.addView(root_arg);
        }
        return bind(root_arg);
    }
}
