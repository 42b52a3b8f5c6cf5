/*
 * Cordova's JavaScript-facing API, re-exposed to page scripts under the name AGWebView registers.
 * Each override only delegates to ExposedJsApi. It exists to add @JavascriptInterface, because
 * from API 17 the WebView exposes only annotated methods to JavaScript.
 */
package com.galvirex.webview;

import android.webkit.JavascriptInterface;

import org.apache.cordova.ExposedJsApi;
import org.apache.cordova.NativeToJsMessageQueue;
import org.apache.cordova.PluginManager;
import org.json.JSONException;

public class AGCordovaBridge extends ExposedJsApi {
    /** Constructors **/

    public AGCordovaBridge(PluginManager pluginManager, NativeToJsMessageQueue jsMessageQueue) {
        super(pluginManager, jsMessageQueue);
    }

    /** Javascript interface methods **/

    @JavascriptInterface
    @Override
    public String exec(String service, String action, String callbackId, String arguments) throws JSONException {
        // Page-side Cordova calls arrive here and are routed to the plugin manager by the
        // superclass.
        return super.exec(service, action, callbackId, arguments);
    }

    @JavascriptInterface
    @Override
    public void setNativeToJsBridgeMode(int value) {
        super.setNativeToJsBridgeMode(value);
    }

    @JavascriptInterface
    @Override
    public String retrieveJsMessages(boolean fromOnlineEvent) {
        return super.retrieveJsMessages(fromOnlineEvent);
    }
}
