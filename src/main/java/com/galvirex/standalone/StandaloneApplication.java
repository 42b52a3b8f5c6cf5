/*
 * Application that the standalone activity casts to, handing out its runtime configuration;
 * mRuntimeConfig stays null until something sets it.
 */
package com.galvirex.standalone;

import com.galvirex.android.application.AGAndroidApplication;
import com.galvirex.android.application.RuntimeConfigInterface;

public class StandaloneApplication extends AGAndroidApplication {

    protected RuntimeConfigInterface mRuntimeConfig;

    public RuntimeConfigInterface getRuntimeConfig() {
        return mRuntimeConfig;
    }
}
