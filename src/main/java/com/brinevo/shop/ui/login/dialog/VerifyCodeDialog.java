/*
 * Shows a slide-to-verify puzzle in a full-width dialog. show(src, x, y) opens it and loads the
 * image with Glide. Dragging the SeekBar moves the piece through SwipeCaptchaView, and releasing
 * the bar asks that view to match. The SwipeMatchListener then either resets for another try, or
 * disables the bar, notifies OnResultListener and dismisses. Every listener uses the binding
 * created in onCreate.
 */
package com.brinevo.shop.ui.login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brinevo.shop.R;
import com.brinevo.shop.databinding.DialogVerifyCodeLayoutBinding;
import com.brinevo.shop.view.verifycode.SwipeCaptchaView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class VerifyCodeDialog extends Dialog {
    private static final String TAG = VerifyCodeDialog.class.getSimpleName();
    /**
     * Null until onCreate has run.
     */
    private DialogVerifyCodeLayoutBinding binding;
    /**
     * Optional; when null, a successful match still shows its toast and dismisses.
     */
    private OnResultListener resultListener;

    public VerifyCodeDialog(@NonNull Context context) {
        this(context, R.style.ActionSheetDialogStyle);
    }

    public VerifyCodeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogVerifyCodeLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        // Zero decor padding plus MATCH_PARENT width lets the layout span the full width. The
        // transparent background set below leaves only the layout's own background visible.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        binding.ivClose.setOnClickListener(v -> dismiss());
        // Swapping the image re-enables the bar, which a success disables, and returns it to 0.
        // When the bar was not already at 0, setProgress(0) also fires onProgressChanged and moves
        // the piece back.
        binding.ivChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.swipeCaptchaView.refreshCaptcha();
                binding.dragBar.setEnabled(true);
                binding.dragBar.setProgress(0);
            }
        });
        binding.swipeCaptchaView.setMatchListener(new SwipeCaptchaView.SwipeMatchListener() {
            @Override
            public void matchFailed(SwipeCaptchaView swipeCaptchaView) {
                Log.d(TAG, "matchFailed() called with: swipeCaptchaView = [" + swipeCaptchaView + "]");
                Toast.makeText(getContext(), "验证失败", Toast.LENGTH_SHORT).show();
                swipeCaptchaView.resetCaptcha();
                binding.dragBar.setProgress(0);
            }

            @Override
            public void matchSuccess(SwipeCaptchaView swipeCaptchaView) {
                Toast.makeText(getContext(), "验证成功", Toast.LENGTH_SHORT).show();
                binding.dragBar.setEnabled(false);
                if (resultListener != null) {
                    resultListener.result(true);
                }
                dismiss();
            }
        });
        binding.dragBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so programmatic resets also move the piece.
                binding.swipeCaptchaView.setCurrentSwipeValue(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The range is read from the captcha view at each touch start, so progress equals
                // swipe value; with a max of 300, dragging to 150 passes 150 to
                // setCurrentSwipeValue.
                binding.dragBar.setMax(binding.swipeCaptchaView.getMaxSwipeValue());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.d("zxt", "onStopTrackingTouch() called with: seekBar = [" + seekBar + "]");
                // Matching happens only on release; the outcome arrives through the
                // SwipeMatchListener set above.
                binding.swipeCaptchaView.matchCaptcha();
            }
        });

    }

    public void setResultListener(OnResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * super.show() comes first because on a first show it runs onCreate, which creates the binding
     * the Glide callback uses. The image arrives asynchronously, so the dialog is visible before
     * the puzzle is drawn.
     */
    public void show(String src, float x, float y) {
        super.show();
        // Load the captcha image, then place the puzzle piece at (x, y)
        Glide.with(getContext()).asBitmap().load(src).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                binding.swipeCaptchaView.setImageBitmap(resource);
                binding.swipeCaptchaView.setCaptchaPosition(x, y);
            }
        });
    }

    public interface OnResultListener {
        void result(boolean success);
    }
}
