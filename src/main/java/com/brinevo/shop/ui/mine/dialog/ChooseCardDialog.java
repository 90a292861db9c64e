/*
 * Shows a centered, full-width list of bank cards in a RecyclerView, with a close button and two
 * add buttons, and reports each user action through the nested OnClickListener. The adapter and
 * binding are only created in onCreate, which Dialog.show() runs the first time the dialog is
 * shown. That is why every show overload calls super.show() before it touches the adapter or the
 * binding. Tapping a row checks only that row, reports choose and closes the dialog. Tapping a
 * row's inner view reports unbind and leaves the dialog open. Each add button reports TYPE_CARD or
 * TYPE_ALI and closes the dialog.
 */
package com.brinevo.shop.ui.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brinevo.shop.R;
import com.brinevo.shop.databinding.DialogChooseCardLayoutBinding;
import com.brinevo.shop.ui.mine.adapter.BankCardAdapter;
import com.brinevo.shop.ui.mine.bean.BankCardBean;

import lib.base.core.listener.OnItemClickListener;
import framework.support.core.widget.ListItemAnimator;

import java.util.List;

public class ChooseCardDialog extends Dialog {
    private final String TAG = ChooseCardDialog.class.getSimpleName();

    /**
     * Values passed to OnClickListener.add to say which of the two add buttons was tapped.
     */
    public static final int TYPE_CARD = 0;
    public static final int TYPE_ALI = 1;
    /**
     * Null until onCreate has run, so refreshList and show(list) check it before use.
     */
    private BankCardAdapter adapter;

    public ChooseCardDialog(@NonNull Context context) {
        this(context, R.style.ActionSheetDialogStyle);
    }

    public ChooseCardDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Assigned in onCreate; the two-argument show overloads use it only after show(list) has made
     * sure onCreate ran.
     */
    private DialogChooseCardLayoutBinding binding;

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogChooseCardLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = this.getWindow();
        // With the decor padding removed, the MATCH_PARENT width set below really spans the whole
        // screen width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // Makes the window background transparent so that only the layout's own background is
        // drawn.
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        adapter = new BankCardAdapter(getContext());
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvList.setItemAnimator(new ListItemAnimator());
        binding.rvList.setAdapter(adapter);
        adapter.setItemClickListener(new OnItemClickListener<BankCardBean>() {
            @Override
            public void onItemClick(int pos, BankCardBean item) {
                // Clears every other row so exactly one card stays checked; with 3 cards and pos
                // 1, items 0 and 2 become false and item 1 becomes true.
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (i == pos) {
                        adapter.getItem(i).setCheck(true);
                    } else {
                        adapter.getItem(i).setCheck(false);
                    }
                }
                // Every row's check state may have changed, so the whole list is redrawn.
                adapter.notifyDataSetChanged();
                if (onClickListener != null) {
                    onClickListener.choose(pos, item);
                }
                // The listener is called while the dialog is still showing and before it closes.
                dismiss();
            }
        });
        // Unbind does not close the dialog, so the caller can change the data and then call
        // refreshList.
        adapter.setOnItemViewClickListener((pos, bean) -> {
            if (onClickListener != null) {
                onClickListener.unbind(pos, bean);
            }
        });
        binding.ivClose.setOnClickListener(v -> {
            dismiss();
        });
        binding.tvAddCard.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.add(TYPE_CARD);
            }
            dismiss();
        });
        binding.tvAddAli.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.add(TYPE_ALI);
            }
            dismiss();
        });
    }

    /**
     * Only redraws the adapter's current items and does not swap the list; does nothing before the
     * first show.
     */
    public void refreshList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A non-empty ali hides the add-ali button; a null or empty ali shows it.
     */
    public void show(List<BankCardBean> beanList, String ali) {
        show(beanList);
        if (!TextUtils.isEmpty(ali)) {
            binding.tvAddAli.setVisibility(View.GONE);
        } else {
            binding.tvAddAli.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When isAdd is true, both add buttons are hidden and the adapter gets the flag. When it is
     * false, nothing changes here, so the buttons keep whatever visibility an earlier call gave
     * them.
     */
    public void show(List<BankCardBean> beanList, boolean isAdd) {
        show(beanList);
        if (isAdd) {
            binding.tvAddAli.setVisibility(View.GONE);
            binding.tvAddCard.setVisibility(View.GONE);
            adapter.setAdd(isAdd);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * super.show() runs onCreate on the first show, so the adapter exists by the time the list is
     * handed over.
     */
    public void show(List<BankCardBean> beanList) {
        super.show();
        if (adapter != null) {
            adapter.setCollection(beanList);
        }
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Callbacks are read from the field at click time, so the listener may be set before or after
     * the dialog is shown.
     */
    public interface OnClickListener {
        void add(int type);

        void choose(int position, BankCardBean bankCardBean);

        void unbind(int position, BankCardBean bankCardBean);
    }
}
