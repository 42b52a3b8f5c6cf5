/*
 * Process-wide build facts behind one lazily created shared instance: static build constants
 * (debug flag, version code and name), an emulator check on Build.PRODUCT, and two mutable
 * settings, the Chromium-runtime flag and the app mode. The app mode feeds the user-agent suffix
 * that AGWebView appends to the WebView's default user agent.
 */
package com.galvirex.utils;

import android.os.Build;

import com.zalnetra.savecoin.BuildConfig;

public class BuildProperties {
    private static BuildProperties sInstance;
    private boolean mIsChromiumRuntime;
    private AppModeEnum mAppMode;

    public BuildProperties() {
        mIsChromiumRuntime = false;
        mAppMode = AppModeEnum.STAND_ALONE;
    }

    public static BuildProperties getInstance() {
        // Creation is locked on the class, so concurrent first calls still yield a single
        // instance.
        synchronized (BuildProperties.class) {
            if (sInstance == null) {
                sInstance = new BuildProperties();
            }
        }
        return sInstance;
    }

    public static boolean isInEmulator() {
        // True only when Build.PRODUCT exactly equals one of these four product names; any other
        // product, including variants of them, counts as a device.
        return "google_sdk".equals(Build.PRODUCT)
                || "sdk".equals(Build.PRODUCT)
                || "sdk_x86".equals(Build.PRODUCT)
                || "vbox86p".equals(Build.PRODUCT);
    }

    public boolean isDebugBuild() {
        return BuildConfig.DEBUG;
    }

    public boolean isChromiumRuntime() { return mIsChromiumRuntime; }

    public void setIsChromiumRuntime(boolean isChromiumRuntime) {
        mIsChromiumRuntime = isChromiumRuntime;
    }

    public int getVersionCode() {
        return BuildConfig.VERSION_CODE;
    }

    public String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    public String getUserAgentName() {
        // With version name "1.2" this gives "Android GalviRexSteroids/1.2 " followed by the app
        // mode's string form, which defaults to STAND_ALONE.
        return String.format("Android GalviRexSteroids/%s %s", getVersionName(), getAppMode());
    }

    public AppModeEnum getAppMode() {
        return mAppMode;
    }

    public void setAppMode(AppModeEnum appMode) {
        this.mAppMode = appMode;
    }
}
