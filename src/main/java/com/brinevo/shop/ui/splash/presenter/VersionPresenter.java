/*
 * Asks the server whether a newer app version exists and hands the answer to the VersionViewer.
 * check sends a fixed "2" and the installed version code as a string through HttpOperation, tying
 * the request to compositeDisposable. Each callback drops the result when the viewer is gone.
 */
package com.brinevo.shop.ui.splash.presenter;

import com.brinevo.shop.ShoppingApplication;
import com.brinevo.shop.http.HttpOperation;
import com.brinevo.shop.ui.splash.bean.VersionBean;

import lib.base.core.mvp.BasePresenter;
import app.ui.common.AppUtil;

public class VersionPresenter extends BasePresenter<VersionViewer> {

    private final static String TAG="VersionPresenter";
    public VersionPresenter(VersionViewer viewer) {
        super(viewer);
    }


    // 检查版本
    public void check(){
        // The version code comes from the application context, so check does not depend on the
        // viewer's activity.
        HttpOperation.getInstance().request(
                HttpOperation.getInstance().getApi().checkVersion("2",String.valueOf(AppUtil.getVersionCode(ShoppingApplication.getInstance()))),
                compositeDisposable, new HttpOperation.HttpCallback<VersionBean>() {
                    @Override
                    public void onFailed(String msg, long code) {
                        // A null viewer means no one is listening, so the failure is dropped.
                        if (getViewer()==null){
                            return;
                        }
                        // Argument order swaps here: the callback gives (msg, code) and the viewer
                        // takes (code, msg).
                        getViewer().checkVersionFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(VersionBean response) {
                        if (getViewer()==null){
                            return;
                        }
                        getViewer().checkVersionSuccess(response);
                    }
                });

    }
}
