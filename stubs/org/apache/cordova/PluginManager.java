/*
 * Stand-in for this Cordova variant's PluginManager, with only the members that this app calls.
 * The app declares no plugin, so every service answers "Class not found".
 */
package org.apache.cordova;

import org.json.JSONObject;

public class PluginManager {
    private static final String TAG = "PluginManager";
    /** Cordova's status code of a missing plugin class. */
    private static final int CLASS_NOT_FOUND_EXCEPTION = 2;

    private final CordovaWebViewInterface app;

    public PluginManager(CordovaWebViewInterface app) {
        this.app = app;
    }

    /**
     * Never looks up a plugin, unlike Cordova's.
     */
    public void exec(String service, String action, String callbackId, String rawArgs) {
        LOG.d(TAG, "exec() call to unknown plugin: " + service);
        app.sendJavascript("cordova.callbackFromNative(" + JSONObject.quote(callbackId) + ", false, "
                + CLASS_NOT_FOUND_EXCEPTION + ", [\"Class not found\"], false);");
    }
}
