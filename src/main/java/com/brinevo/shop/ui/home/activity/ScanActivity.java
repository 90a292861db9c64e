/*
 * Reads a QR code either from the live camera view or from an image picked in the gallery, and
 * interprets the decoded text as JSON. When the JSON has type 1 and an inviteCode, that code is
 * returned to the caller as the "result" extra with RESULT_OK, and the screen closes. Camera
 * preview follows the lifecycle: it starts and begins spotting in onStart, stops in onStop, and
 * the scan view is destroyed in onDestroy before the picker is released. Presenter callbacks stop
 * spotting on failure and close the screen for type 1.
 */
package com.brinevo.shop.ui.home.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.luck.picture.lib.entity.LocalMedia;
import com.brinevo.shop.R;
import com.brinevo.shop.base.activity.BaseActivity;
import com.brinevo.shop.databinding.ActivityScanLayoutBinding;
import com.brinevo.shop.ui.home.bean.QRCodeBean;
import com.brinevo.shop.ui.home.presenter.QRCodePresenter;
import com.brinevo.shop.ui.home.presenter.QRCodeViewer;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;

import lib.base.core.mvp.BasePresenter;
import lib.base.core.toast.ToastUtil;
import lib.base.core.res.ResourceUtil;
import lib.base.core.util.ListUtil;
import lib.permission.model.PermissionInfo;
import app.ui.common.PhotoPicker;
import app.ui.common.TaskExecutor;
import app.ui.common.util.permission.PermissionListener;
import app.ui.common.util.permission.PermissionRequester;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanActivity extends BaseActivity<ActivityScanLayoutBinding> implements QRCodeViewer {
    private final String TAG = ScanActivity.class.getSimpleName();

    /**
     * Set to this activity in setView, and used as the context for the toasts shown by the
     * permission and presenter callbacks.
     */
    private Context context;

    /**
     * Created with this activity as its viewer, so its results arrive through parseQrCodeFailed
     * and parseQrCodeSuccess.
     */
    private QRCodePresenter presenter = new QRCodePresenter(this);

    // 扫描成功跳转
    private void qrCode(String qrCode) {
        // Text that is not a JSON object, or a "type" that is not numeric, throws JSONException,
        // which is printed and ignored, so the screen stays open. For example,
        // {"type":1,"inviteCode":"AB12"} returns "AB12", while {"type":2} or a type-1 object
        // without inviteCode does nothing.
        try {
            JSONObject object = new JSONObject(qrCode);

            if (object.has("type") && object.getInt("type") == 1) {//用户邀请码
                if (object.has("inviteCode")) {
                    String inviteCode = object.getString("inviteCode");
                    Intent intent = new Intent();
                    intent.putExtra("result", inviteCode);
                    // The result is set before finish so that the launching screen receives it
                    // together with RESULT_OK.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static Intent start(Context context) {
        return new Intent(context, ScanActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the picture selector with CHOOSE_REQUEST is handled;
        // cancelled picks and other request codes pass straight through.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            if (!ListUtil.isEmpty(selectList)) {
                // Decoding is handed to TaskExecutor. Only the first selected image is decoded,
                // and a null result (no QR code found in the image) is silently dropped.
                TaskExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        String qrCode = QRCodeDecoder.syncDecodeQRCode(selectList.get(0).getPath());
                        if (qrCode != null) {
                            qrCode(qrCode);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        // The scan view is torn down before the superclass, and PhotoPicker is released last.
        getBinding().zxingview.onDestroy();
        super.onDestroy();
        PhotoPicker.release();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because the camera is stopped in onStop, leaving the screen and coming back restarts
        // both the preview and the spotting.
        getBinding().zxingview.startCamera();
        getBinding().zxingview.startSpotAndShowRect();
    }

    @Override
    public void onStop() {
        super.onStop();
        getBinding().zxingview.stopCamera();
    }


    @Override
    public void parseQrCodeFailed(long errorCode, String errorMsg) {
        // Spotting stops before the error message is shown; errorCode is not used.
        getBinding().zxingview.stopSpot();

        ToastUtil.showErrorToast(context, errorMsg);
    }

    @Override
    public void parseQrCodeSuccess(QRCodeBean bean) {
        // Only type 1 closes the screen; any other type leaves it open.
        if (bean.getType() == 1) {//用户邀请码
            finish();
        }
    }

    @Override
    public void setView(Bundle savedInstanceState) {
        context = this;

        getBinding().ctTitle.getTvBack().setOnClickListener((v) -> finish());
        getBinding().ctTitle.getTvRight().setText("相册");
        getBinding().ctTitle.getTvRight().setTextSize(14);
        getBinding().ctTitle.getTvRight().getPaint().setFakeBoldText(true);
        getBinding().ctTitle.getTvRight().setTextColor(ResourceUtil.getColor(R.color.orange_ed));
        // The right title button, labelled with the album text, opens the gallery only after a
        // grant whose permission name equals WRITE_EXTERNAL_STORAGE. Refusals show one of two
        // toasts, depending on whether a rationale should be shown.
        getBinding().ctTitle.getTvRight()
                .setOnClickListener((v) -> {
                    PermissionRequester.with(this)
                            .request(new PermissionListener() {
                                @Override
                                public void permissionGranted(@NonNull PermissionInfo info) {
                                    if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(info.name)) {
                                        PhotoPicker.openGalleryPicker(getActivity());
                                    }
                                }

                                @Override
                                public void permissionRejected(@NonNull PermissionInfo info) {
                                    ToastUtil.showToast(context, "您拒绝了手机存储权限，无法选择图片，请在应用管理中打开相关权限");
                                }

                                @Override
                                public void permissionShouldShowRequestPermissionRationale(@NonNull PermissionInfo info) {
                                    ToastUtil.showToast(context, "您拒绝了手机存储权限，无法选择图片");
                                }
                            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                });

        // Restricts recognition to QR codes.
        getBinding().zxingview.setType(BarcodeType.ONLY_QR_CODE, null);
        getBinding().zxingview.startSpotAndShowRect();
        getBinding().zxingview.setDelegate(new QRCodeView.Delegate() {
            @Override
            public void onScanQRCodeSuccess(String result) {
                // Spotting is stopped first. If qrCode then leaves the screen open (for example,
                // for non-JSON text), scanning stays stopped until onStart runs
                // startSpotAndShowRect again.
                getBinding().zxingview.stopSpot();

                //执行扫描成功逻辑
                qrCode(result);
            }

            @Override
            public void onScanQRCodeOpenCameraError() {

            }

            @Override
            public void onCameraAmbientBrightnessChanged(boolean isDark) {

            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
