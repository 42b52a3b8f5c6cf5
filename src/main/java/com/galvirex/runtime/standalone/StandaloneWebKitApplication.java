/*
 * Application class that selects the WebView runtime by storing a WebViewRuntimeConfig, bound to
 * this application, in the inherited mRuntimeConfig field.
 */
package com.galvirex.runtime.standalone;

import com.galvirex.standalone.StandaloneApplication;
import com.galvirex.webview.WebViewRuntimeConfig;

public class StandaloneWebKitApplication extends StandaloneApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned only after super.onCreate(), so this config replaces whatever the base setup
        // left in the field.
        this.mRuntimeConfig = new WebViewRuntimeConfig(this);
    }

}
