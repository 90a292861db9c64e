/*
 * Non-cancelable update prompt built from layout_update_dialog; it forwards its cancel and confirm
 * buttons to a listener and can swap its tips area for a download progress area. Views are looked
 * up in onCreate, which Dialog runs during the first show, so show(String) and both showProgress
 * methods rely on the dialog having been shown. The caller's listener decides what each button
 * does, including dismissing.
 */
package com.brinevo.shop.ui.splash.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinevo.shop.R;

public class UpdateDialog extends Dialog {

    private final String TAG=UpdateDialog.class.getSimpleName();


    private TextView tvCancel;
    private TextView tvConfirm;
    private TextView tvTitle;
    private TextView tvSubTitle;
    private TextView tvStatus;
    private ProgressBar pbProgress;

    private ConstraintLayout clTips;
    private LinearLayout llDownload;


    public UpdateDialog(Context context) {
        // Uses R.style.dialogStyle when no theme is given.
        this(context, R.style.dialogStyle);
    }

    public UpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, which Android requires for window features.
        requestWindowFeature( Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_update_dialog);
        // Back and outside taps do nothing, so the dialog closes only when code dismisses it,
        // typically from the listener.
        setCancelable(false);// 不可取消
        setCanceledOnTouchOutside(false);// 点击外侧不消失

        Window dialogWindow =  getWindow();
        // Zero padding, full width and a transparent decor background let the layout's own
        // background reach the window edges.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 设置窗口大小
        lp.width = (WindowManager.LayoutParams.MATCH_PARENT);
        lp.height = (WindowManager.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);


        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvTitle = findViewById(R.id.tv_title);
        tvSubTitle = findViewById(R.id.tv_sub_title);
        clTips = findViewById(R.id.cl_tips);
        llDownload = findViewById(R.id.ll_download);
        tvStatus = findViewById(R.id.tv_status);
        pbProgress = findViewById(R.id.pb_progress);


        // The listener is read at click time, so it may be set before or after show; with none
        // set, clicks are ignored.
        tvCancel.setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.onCancel();
            }
        });
        tvConfirm.setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.onConfirm();
            }
        });
    }



    /**
     * Single listener; a later setOnClickListener replaces the earlier one.
     */
    private OnClickListener onClickListener;
    public void setOnClickListener(OnClickListener listener){
        onClickListener=listener;
    }


    public void show(String sub){
        // show() comes first because it triggers onCreate, which assigns tvSubTitle; reversed on
        // the first show, the view would still be null.
        show();
        tvSubTitle.setText(sub);
    }

    public void showProgress(){
        // Hides the tips block and shows the download block; nothing here switches back.
        clTips.setVisibility(View.GONE);
        llDownload.setVisibility(View.VISIBLE);
    }


    /**
     * Only updates text and bar value, not visibility, so call showProgress() first; progressValue
     * is clamped to the bar's max from the layout.
     */
    public void showProgress(String text,int progressValue){
        tvStatus.setText(text);
        pbProgress.setProgress(progressValue);
    }

    /**
     * Buttons report here; neither callback dismisses the dialog by itself.
     */
    public interface OnClickListener{
        void onCancel();
        void onConfirm();
    }


}
