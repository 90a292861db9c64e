/*
 * Contract the version check reports to: the new version data on success, or a code and message on
 * failure, plus the hosting activity.
 */
package com.brinevo.shop.ui.splash.presenter;

import androidx.fragment.app.FragmentActivity;

import com.brinevo.shop.ui.splash.bean.VersionBean;

import lib.base.core.mvp.BaseViewer;

/**
 * 检查 版本升级 相关
 */
public interface VersionViewer extends BaseViewer {
    String TAG="VersionViewer";

    @Override
    FragmentActivity getActivity();
    void checkVersionSuccess(VersionBean data);
    /**
     * Code comes first here, the reverse of HttpCallback.onFailed(msg, code).
     */
    void checkVersionFailed(long code,String msg);

}
