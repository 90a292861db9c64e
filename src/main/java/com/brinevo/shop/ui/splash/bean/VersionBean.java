/*
 * Read-only description of an app version with a download url and a tip text. versionNumber is a
 * String, so comparing it with AppUtil.getVersionCode's long needs parsing first.
 */
package com.brinevo.shop.ui.splash.bean;

/**
 * 版本信息
 */
public class VersionBean {

    private String versionNumber;
    private String versionName;
    private String url;
    private String tip;
    private boolean forcedUpgrade;

    public String getTip() {
        return tip;
    }

    public String getUrl() {
        return url;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public boolean isForcedUpgrade() {
        return forcedUpgrade;
    }
}
