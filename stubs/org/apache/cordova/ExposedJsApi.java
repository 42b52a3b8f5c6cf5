/*
 * Stand-in for this Cordova variant's ExposedJsApi, with only the members that this app calls:
 * the page's calls into the plugins, and the messages that wait for it.
 */
package org.apache.cordova;

import org.json.JSONException;

public class ExposedJsApi {
    private final PluginManager pluginManager;
    private final NativeToJsMessageQueue jsMessageQueue;

    public ExposedJsApi(PluginManager pluginManager, NativeToJsMessageQueue jsMessageQueue) {
        this.pluginManager = pluginManager;
        this.jsMessageQueue = jsMessageQueue;
    }

    public String exec(String service, String action, String callbackId, String arguments) throws JSONException {
        pluginManager.exec(service, action, callbackId, arguments);
        return jsMessageQueue.popAndEncode();
    }

    public void setNativeToJsBridgeMode(int value) {
        jsMessageQueue.setBridgeMode(value);
    }

    public String retrieveJsMessages(boolean fromOnlineEvent) {
        return jsMessageQueue.popAndEncode();
    }
}
