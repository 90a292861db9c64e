/*
 * Launch screen that shows the privacy protocol dialog until it is accepted, then schedules
 * MainActivity after three seconds while checking for a newer version. A newer version cancels the
 * pending launch and shows UpdateDialog. Confirming the dialog downloads the APK with Aria, whose
 * events update the dialog's progress and, on completion, start the system installer. On Android O
 * and later, a missing install permission sends the user to settings, and onResume retries with
 * the saved apkPath. countDownRunnable is the shared handle used to start, cancel and re-post the
 * launch.
 */
package com.brinevo.shop.ui.splash.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.brinevo.shop.R;
import com.brinevo.shop.ShoppingApplication;
import com.brinevo.shop.base.activity.BaseActivity;
import com.brinevo.shop.databinding.ActivitySplashLayoutBinding;
import com.brinevo.shop.ui.home.activity.MainActivity;
import com.brinevo.shop.ui.splash.bean.VersionBean;
import com.brinevo.shop.ui.splash.dialog.UpdateDialog;
import com.brinevo.shop.ui.splash.presenter.VersionPresenter;
import com.brinevo.shop.ui.splash.presenter.VersionViewer;

import lib.base.core.mvp.BasePresenter;
import lib.base.core.toast.ToastUtil;
import lib.base.core.res.ResourceUtil;
import app.prefs.AppSettings;
import lib.app.core.dialog.ProtocolDialog;

import app.constant.StoragePaths;
import app.ui.common.AppUtil;
import app.ui.common.ConfirmDialog;
import lib.app.core.util.FileUtil;
import app.ui.common.MainHandler;
import app.ui.common.TimeUtils;

import java.io.File;

public class SplashActivity extends BaseActivity<ActivitySplashLayoutBinding> implements VersionViewer {

    private static final String TAG = SplashActivity.class.getSimpleName();

    /**
     * Built during field initialization with this activity as its viewer. init calls it directly
     * to start the version check.
     */
    private VersionPresenter presenter = new VersionPresenter(this);
    /**
     * Holds the last VersionBean passed to showUpdateDialog. installAPK reads it when the user
     * declines the permission prompt, to choose between finishing and launching.
     */
    private VersionBean version;
    private UpdateDialog updateDialog;
    /**
     * Assigned in init and then reused: it is posted with a three second delay, removed when an
     * update dialog appears or on destroy, and re-posted when a non-forced update is declined.
     */
    private Runnable countDownRunnable;
    private ProtocolDialog protocolDialog;
    /**
     * Set just before opening the unknown-sources settings, so onResume retries the install
     * exactly once on return.
     */
    private boolean isGotoPermissionSetting = false;
    /**
     * Holds the path of the last completed .apk download for the onResume retry. It stays null
     * until a download completes.
     */
    private String apkPath = null;

    private void hideProtocol() {
        // This only dismisses the dialog and keeps the instance, so a later showProtocol reuses it
        // instead of rebuilding it.
        if (protocolDialog != null && protocolDialog.isShowing()) {
            protocolDialog.dismiss();
        }
    }

    private void hideUpdateDialog() {
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
        // Unlike hideProtocol, this drops the reference, which turns updateProgress and onPre into
        // no-ops and makes the next showUpdateDialog build a new dialog.
        updateDialog = null;
    }

    private void init() {
        // Registers the activity so Aria delivers download events through the listener proxy;
        // onDestroy unregisters it.
        Aria.download(this).register();
        countDownRunnable = () -> {
            startActivityWithAnimation(MainActivity.start(getActivity()));
            finish();
        };
        MainHandler.getInstance().postDelayed(3000, countDownRunnable);
        // The check starts after the launch is posted, so it races the 3000 ms delay. A reply that
        // arrives later finds the activity already finished, and checkVersionSuccess returns
        // early.
        presenter.check();
    }

    private void installAPK(String path) {
        File apkFile = new File(path);
        // If the file is missing, the method returns silently, and no launch is pending at that
        // point.
        if (!apkFile.exists()) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            // Before Android N a file Uri is passed directly; from N on, start7Install uses a
            // FileProvider content Uri instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The installer starts only if some activity resolves the intent, which avoids
                // ActivityNotFoundException.
                if (getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                    startActivity(intent);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From O on, installing needs the user's per-app permission. Without it, a
                    // dialog offers to open settings or to cancel.
                    if (!getPackageManager().canRequestPackageInstalls()){
                        new ConfirmDialog().showDialogWithDualActions(this, "提示", "安装应用需要打开未知来源权限，请去设置中开启权限", ResourceUtil.getString(R.string.go_setting), v -> {
                            startInstallPermissionSettingActivity();
                        }, v -> {
                            // Cancel mirrors the update dialog: a forced upgrade closes the
                            // screen, otherwise the launch is posted again for three seconds.
                            if (version.isForcedUpgrade()) {
                                finish();
                            } else {
                                /*  启动界面逻辑  */
                                MainHandler.getInstance().postDelayed(3000, countDownRunnable);
                            }
                        });
                        // Returns without installing; onResume retries after the user comes back
                        // from settings.
                        return;
                    }
                }
                start7Install(apkFile.getAbsolutePath());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void showProtocol() {
        if (protocolDialog == null) {
            SpannableString message = new SpannableString(getString(R.string.tips_protocol));
            // The spans are placed relative to the message end, so they depend on the exact
            // wording of tips_protocol. With length L, the first link covers L-15 to L-9 and the
            // second L-8 to L-2; for example, L=100 gives 85 to 91 and 92 to 98.
            message.setSpan(new ForegroundColorSpan(Color.parseColor("#3296FD")), message.length() - 15, message.length() - 9,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            message.setSpan(new ForegroundColorSpan(Color.parseColor("#3296FD")), message.length() - 8, message.length() - 2,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            // The same two ranges get click handlers: the first opens the private-type page and
            // the second the protocol-type page.
            message.setSpan(new MyClickableSpan(WebViewActivity.TYPE_PRIVATE), message.length() - 15, message.length() - 9,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            message.setSpan(new MyClickableSpan(WebViewActivity.TYPE_PROTOCOL), message.length() - 8, message.length() - 2,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            (protocolDialog = new ProtocolDialog.Builder(this)
                    .setTheme(R.style.Ui_Dialog)
                    .setLayout(R.layout.dialog_protocol_layout)
                    .setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setMessage(message, R.id.tv_message)
                    .setOnClickListener(R.id.tv_dialog_btn1, v -> {
                        hideProtocol();
                        // Consent is saved before initSdks and init run, so the next start goes
                        // straight to init through loadData.
                        AppSettings.getInstance().setPrivacyAccepted(true);
                        ShoppingApplication.getInstance().initSdks();
                        init();
                    })
                    .setOnClickListener(R.id.tv_dialog_btn2, v -> {
                        // Declining saves nothing, so the protocol dialog appears again on the
                        // next start.
                        hideProtocol();
                        finish();
                    })
                    .build())
                    .setDimBehind(false);
        }
        // The showing check stops a reused dialog from being shown twice.
        if (null != protocolDialog && !protocolDialog.isShowing()) {
            protocolDialog.show();
        }
    }

    private void showUpdateDialog(VersionBean updateBean) {
        // The bean is stored even when the early return below is taken, so installAPK always sees
        // the latest version.
        this.version = updateBean;
        // If the dialog is already showing, a second version result does not stack another dialog.
        if (updateDialog != null && updateDialog.isShowing()) {
            return;
        }
        updateDialog = new UpdateDialog(this);
        updateDialog.setOnClickListener(new UpdateDialog.OnClickListener() {
            @Override
            public void onCancel() {
                hideUpdateDialog();
                // A forced upgrade cannot be skipped, so cancelling finishes the screen; otherwise
                // the launch resumes after another three seconds.
                if (updateBean.isForcedUpgrade()) {
                    finish();
                } else {
                    /*  启动界面逻辑  */
                    MainHandler.getInstance().postDelayed(3000, countDownRunnable);
                }
            }

            @Override
            public void onConfirm() {
                // Without the storage permission nothing is downloaded and the dialog stays open.
                if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    String url = updateBean.getUrl();
                    String dir = StoragePaths.APK_DIR;
                    FileUtil.createDirectory(dir);
                    // The file name embeds getVersionName, so each version downloads to its own
                    // file under APK_DIR. Progress then arrives through onPre, onTaskStart,
                    // running and taskComplete.
                    Aria.download(this).load(url).setFilePath(dir + "/yulink_" + updateBean.getVersionName() + ".apk").create();
                }
            }
        });
        updateDialog.show(updateBean.getTip());
    }

    /**
     * 跳转到设置-允许安装外部APP页面
     */
    private void startInstallPermissionSettingActivity() {
        isGotoPermissionSetting = true;
        // Opens the system page where the user lets this app install packages.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void updateProgress(String tips, int progress) {
        // This does nothing once hideUpdateDialog has cleared or dismissed the dialog.
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.showProgress(tips, progress);
        }
    }

    public void start7Install(String apkPath) {
        // The authority is the package name plus ".provider" and must match a FileProvider
        // declared for the app, or getUriForFile throws.
        Uri apkUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(apkPath));
        // 通过Uri和MIME类型去打开APK文件完成安装操作
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The read grant lets the installer open the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void checkVersionFailed(long errorCode, String msg) {
    }

    @Override
    public void checkVersionSuccess(VersionBean bean) {
        // A reply arriving after the launch ran and the screen was destroyed is ignored.
        if (isDestroyed()) {
            return;
        }
        if (TextUtils.isEmpty(bean.getVersionNumber()) || TextUtils.isEmpty(bean.getUrl()) ||
                Long.valueOf(bean.getVersionNumber()) <= AppUtil.getVersionCode(this)) {
            return;
        }
        /*  非强制更新 一天只显示一次  */
        if (!bean.isForcedUpgrade()) {
            // A non-forced update is offered once per day. If the stored day is today, the method
            // returns and the posted launch still runs.
            String showTime = AppSettings.getInstance().getUpdateShowTime();
            if (TimeUtils.isToday(showTime)) {
                return;
            }
            // The day is saved in the pattern yyyy-M-d before the dialog shows, so even declining
            // counts as today's showing.
            String time = TimeUtils.formatDate(System.currentTimeMillis(), "yyyy-M-d");
            AppSettings.getInstance().setUpdateShowTime(time);
            // Cancels the pending launch so that the dialog's buttons decide what happens next.
            MainHandler.getInstance().removeCallbacks(countDownRunnable);
            showUpdateDialog(bean);
            return;
        }
        // A forced upgrade skips the daily limit and is shown on every start.
        MainHandler.getInstance().removeCallbacks(countDownRunnable);
        showUpdateDialog(bean);
    }

    @Override
    public void loadData() {
        // Until privacy is accepted, init does not run, so there is no version check, download
        // registration or launch timer.
        if (!AppSettings.getInstance().isPrivacyAccepted()) {
            showProtocol();
        } else {
            init();
        }
    }

    @Override
    public void onDestroy() {
        // Removes the pending launch so MainActivity is not started after destroy.
        MainHandler.getInstance().removeCallbacks(countDownRunnable);
        Aria.download(this).unRegister();
        super.onDestroy();
    }

    public void onPre(DownloadTask task) {
        if (updateDialog != null && updateDialog.isShowing()) {
            // Switches the dialog to its progress display before the first update.
            updateDialog.showProgress();
            updateProgress("准备中", 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 如果之前有去打开未知来源监测，属于安装失败后重新安装
        if (isGotoPermissionSetting) {
            // 重置打开未知来源mark
            isGotoPermissionSetting = false;
            // Retries with the saved path of the completed download.
            installAPK(apkPath);
        }
    }

    public void onTaskFail(DownloadTask task, Exception e) {
        // Only a toast is shown; the dialog stays in its last progress state.
        ToastUtil.show(this, "下载失败");
    }

    public void onTaskStart(DownloadTask task) {
        updateProgress("开始下载", 0);
    }

    public void onWait(DownloadTask task) {
        updateProgress("等待中", 0);
    }

    public void running(DownloadTask task) {
        // Progress uses the percent reported by the task.
        updateProgress("下载中", task.getPercent());
    }

    public void taskComplete(DownloadTask task) {
        hideUpdateDialog();
        // Only .apk files trigger an install, and the path is saved first so an onResume retry can
        // reuse it.
        if (task.getFilePath().endsWith(".apk")) {
            apkPath = task.getFilePath();
            installAPK(task.getFilePath());
        }
    }

    @Override
    public void setView(Bundle savedInstanceState) {
    }

    /**
     * This is an inner class so its click can call the activity's startActivityWithAnimation; type
     * chooses which web page opens.
     */
    public class MyClickableSpan extends ClickableSpan {

        private int type;

        public MyClickableSpan(int type) {
            this.type = type;
        }

        @Override
        public void onClick(@NonNull View widget) {
            startActivityWithAnimation(WebViewActivity.start(getActivity(), type));
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Turns off the default link underline, so only the color span marks the link.
            ds.setUnderlineText(false);
        }
    }
}
