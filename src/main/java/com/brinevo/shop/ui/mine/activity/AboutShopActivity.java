/*
 * The About screen. It wires buttons for checking for an update, opening the privacy and protocol
 * web pages, and sharing the app to WeChat. The update path runs presenter.check, then
 * checkVersionSuccess compares versions, then UpdateDialog starts an Aria download. Proxy
 * callbacks then update the dialog's progress, and taskComplete calls installAPK. installAPK
 * chooses an install route by API level and may first send the user to the unknown-sources
 * settings page, retrying from onResume on return. Aria registration in setView and unregistration
 * in onDestroy mark the span in which download callbacks reach this activity.
 */
package com.brinevo.shop.ui.mine.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.core.content.FileProvider;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.brinevo.shop.R;
import com.brinevo.shop.base.activity.BaseActivity;
import com.brinevo.shop.databinding.ActivityAboutShopLayoutBinding;
import com.brinevo.shop.ui.splash.activity.WebViewActivity;
import com.brinevo.shop.ui.splash.bean.VersionBean;
import com.brinevo.shop.ui.splash.dialog.UpdateDialog;
import com.brinevo.shop.ui.splash.presenter.VersionPresenter;
import com.brinevo.shop.ui.splash.presenter.VersionViewer;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import lib.base.core.mvp.BasePresenter;
import lib.base.core.res.ResourceUtil;
import lib.base.core.toast.ToastUtil;
import app.constant.StoragePaths;
import lib.common.core.dialog.ShareDialog;
import app.prefs.AppSettings;
import app.pay.wechat.WeChatManager;
import app.ui.common.AppUtil;
import app.ui.common.ConfirmDialog;
import lib.app.core.util.FileUtil;
import app.ui.common.TimeUtils;

import java.io.File;
import java.util.List;

/**
 * 关于我们
 */
public class AboutShopActivity extends BaseActivity<ActivityAboutShopLayoutBinding> implements VersionViewer {
    private static final String TAG = AboutShopActivity.class.getSimpleName();
    private ShareDialog shareDialog;
    /**
     * Built at field initialization, with this activity as the viewer that receives
     * checkVersionSuccess and checkVersionFailed.
     */
    private VersionPresenter presenter = new VersionPresenter(this);
    private UpdateDialog updateDialog;
    private VersionBean version;
    /**
     * Set just before leaving for the settings page, and read once in onResume to retry the
     * install.
     */
    private boolean isGotoPermissionSetting = false;
    /**
     * Set by taskComplete and read by the onResume retry after the user returns from settings.
     */
    private String apkPath = null;
    private String shareUrl = "http://shoph5.storeapp.example/#/download";

    private void hideShareDialog() {
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
        // Dropping the reference makes the next showShareDialog build a fresh dialog.
        shareDialog = null;
    }

    private void hideUpdateDialog() {
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
        updateDialog = null;
    }

    private void installAPK(String filePath) {
        File file = new File(filePath);
        // A missing file ends the install silently, with no message.
        if (!file.exists()) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                //7.0以下
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Starts the installer only when some activity resolves the intent, so a device
                // without one gets nothing instead of an exception.
                List<ResolveInfo> resolveInfos = getPackageManager().queryIntentActivities(intent, 0);
                if (resolveInfos.size() > 0) {
                    startActivity(intent);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // canRequestPackageInstalls exists from API 26. Without the grant, the user is
                    // offered the settings page and the install stops here.
                    boolean hasInstallPermission = getPackageManager().canRequestPackageInstalls();
                    if (!hasInstallPermission) {
                        ConfirmDialog dialog = new ConfirmDialog();
                        dialog.showDialogWithDualActions(this, "提示", "安装应用需要打开未知来源权限，请去设置中开启权限", ResourceUtil.getString(R.string.go_setting), v -> {
                            startInstallPermissionSettingActivity();
                        }, v -> {

                        });
                        // The install is retried from onResume once the user comes back from
                        // settings.
                        return;
                    }
                }
                // From API 24, file URIs cannot be passed to other apps, so this route uses a
                // content URI from FileProvider.
                start7Install(file.getAbsolutePath());
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ToastUtil.show(this, "安装失败");
        }
    }

    private void showShareDialog() {
        // Built once and cached. Each share option sends shareUrl with the session or timeline
        // scene, then dismisses the dialog.
        if (shareDialog == null) {
            shareDialog = new ShareDialog.Builder(this)
                    .setLayout(R.layout.dialog_share_layout)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimation(R.style.ActionSheetDialogStyle)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addClickListener(R.id.tv_shareWechatFriend, v -> {
                        WeChatManager.getInstance().shareWebpage(this, shareUrl, SendMessageToWX.Req.WXSceneSession, getString(R.string.share_app_title), getString(R.string.share_app_desc));
                        hideShareDialog();
                    })
                    .addClickListener(R.id.tv_shareWechatCircle, v -> {
                        WeChatManager.getInstance().shareWebpage(this, shareUrl, SendMessageToWX.Req.WXSceneTimeline, getString(R.string.share_app_title), getString(R.string.share_app_desc));
                        hideShareDialog();
                    }).build();
            shareDialog.setFullWidth(true);
        }
        if (shareDialog != null && !shareDialog.isShowing()) {
            shareDialog.show();
        }

    }

    private void showUpdateDialog(VersionBean bean) {
        version = bean;
        // When the dialog is already showing, only version is refreshed, and the visible dialog
        // keeps the callbacks bound to the earlier bean.
        if (updateDialog != null && updateDialog.isShowing()) {
            return;
        }
        updateDialog = new UpdateDialog(this);
        updateDialog.setOnClickListener(new UpdateDialog.OnClickListener() {
            @Override
            public void onCancel() {
                hideUpdateDialog();
            }

            @Override
            public void onConfirm() {
                // The download is created only when the storage permission check passes.
                if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    String apkDir = StoragePaths.APK_DIR;
                    FileUtil.createDir(apkDir);
                    // For a version name of 2.1.0, the file is saved as storeapp_2.1.0.apk in
                    // APK_DIR, which ends in .apk as taskComplete requires.
                    Aria.download(this)
                            .load(bean.getUrl())
                            .setFilePath(apkDir + "/storeapp_" + bean.getVersionName() + ".apk")
                            .create();
                }

            }
        });
        updateDialog.show(bean.getTip());
    }

    public static Intent start(Context context) {
        return new Intent(context, AboutShopActivity.class);
    }

    /**
     * 开启允许安装为知应用的设置页面
     */
    private void startInstallPermissionSettingActivity() {
        // The flag is set before leaving so that onResume knows to retry installAPK.
        isGotoPermissionSetting = true;
        Intent intent =
                new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void updateProgress(String status, int percent) {
        // Progress arriving after the dialog has closed is ignored.
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.showProgress(status, percent);
        }
    }

    @Override
    public void checkVersionFailed(long code, String msg) {
        hideLoading();
         ToastUtil.showError(this, msg);
    }

    @Override
    public void checkVersionSuccess(VersionBean data) {
        hideLoading();
        // The check can finish after the activity has gone, so no dialog is shown then.
        if (isDestroyed()) {
            return;
        }
        // A response missing the version number or the URL is ignored without a message.
        if (TextUtils.isEmpty(data.getVersionNumber()) || TextUtils.isEmpty(data.getUrl())) {
            return;
        }
        // Example: a server version of 15 against an installed version code of 14 goes on to the
        // dialog, while 14 against 14 shows the up-to-date toast.
        if (Long.valueOf(data.getVersionNumber()) <= AppUtil.getVersionCode(this)) {
             ToastUtil.showError(this, "已经是最新版本");
            return;
        }
        // Both branches show the dialog. A non-forced upgrade also stores today's date in yyyy-M-d
        // form when the stored time is not today.
        if (!data.isForcedUpgrade()) {
            if (!TimeUtils.isToday(AppSettings.getInstance().getUpdateShowTime())) {
                AppSettings.getInstance().setUpdateShowTime(TimeUtils.formatDate(System.currentTimeMillis(), "yyyy-M-d"));
            }
            showUpdateDialog(data);
        } else {
            showUpdateDialog(data);
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops download callbacks from reaching a destroyed
        // activity.
        Aria.download(this).unRegister();
        super.onDestroy();
    }

    public void onPre(DownloadTask task) {
        if (updateDialog != null && updateDialog.isShowing()) {
            // Switches the dialog into progress mode before the first percentage arrives.
            updateDialog.showProgress();
            updateProgress("准备中", 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isGotoPermissionSetting) {
            // The flag is cleared before retrying, so later resumes do not repeat the install
            // unless installAPK sets it again.
            isGotoPermissionSetting = false;
            installAPK(apkPath);
        }
    }

    public void onTaskFail(DownloadTask task, Exception e) {
        //下载失败会回调这个任务
        ToastUtil.show(this, "下载失败");
    }

    public void onTaskStart(DownloadTask task) {
        updateProgress("开始下载", 0);
    }

    public void onWait(DownloadTask task) {
        updateProgress("等待中", 0);
    }

    @Override
    public void setView(Bundle savedInstanceState) {
        // Registration lets the generated proxy deliver download callbacks to the onPre, running,
        // taskComplete and other methods below.
        Aria.download(this).register();
        getBinding().ctTitle.getTvBack().setOnClickListener(v -> finish());
        getBinding().hmCheckUpdate.setOnClickListener(v -> {
            // The loading indicator is hidden in both presenter callbacks, whether the check
            // succeeds or fails.
            showLoading();
            presenter.check();
        });
        getBinding().hmPrivacy.setOnClickListener(v -> {
            startActivityWithAnimation(WebViewActivity.start(this, WebViewActivity.TYPE_PRIVATE));
        });
        getBinding().hmProtocol.setOnClickListener(v -> {
            startActivityWithAnimation(WebViewActivity.start(this, WebViewActivity.TYPE_PROTOCOL));
        });
        getBinding().hmShare.setOnClickListener(v -> {
            showShareDialog();
        });
    }

    @Override
    public void loadData() {

    }


    /**
     * android 7.0安装包
     */
    public void start7Install(String filePath) {
        // The authority is the package name plus ".provider", and it must match the FileProvider
        // authority the app declares.
        Uri contentUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(filePath));
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Grants the installer read access to the content URI, without which it cannot open the
        // package.
        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        install.setDataAndType(contentUri, "application/vnd.android.package-archive");
        startActivity(install);
    }

    public void taskComplete(DownloadTask task) {
        // The dialog is dismissed first, so any late updateProgress call does nothing.
        hideUpdateDialog();
        //在这里处理任务完成的状态
        if (task.getFilePath().endsWith(".apk")) {
            apkPath = task.getFilePath();
            installAPK(task.getFilePath());
        }
    }

    public void running(DownloadTask task) {
        updateProgress("下载中", task.getPercent());
    }
}
