/*
 * Runs the JSON commands a page sends through the bridge against one web view and builds the JSON
 * answer. A message names its method, optional parameters and an optional callback. The answer
 * echoes the callback, and adds a result for getCookie or an error for an unknown method. Parse
 * errors and missing fields are logged and answered with null.
 */
package com.galvirex.api;

import android.util.Log;

import com.galvirex.ui.webview.AGWebViewInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class Dispatcher implements DispatcherInterface {

    private static final String TAG = Dispatcher.class.getName();
    private static Dispatcher sInstance;

    /**
     * Creates the shared instance on first call; synchronized so two threads cannot each build
     * one.
     */
    public static synchronized Dispatcher getInstance() {
        if (sInstance == null) {
            sInstance = new Dispatcher();
        }
        return sInstance;
    }

    @Override
    public String dispatch(AGWebViewInterface webView, String jsonMessage) {
        try {
            JSONObject message = new JSONObject(jsonMessage);
            String method = message.getString("method");
            // With no callback in the message, opt gives null, and org.json then leaves the key
            // out of the answer.
            JSONObject answer = new JSONObject().put("callback", message.opt("callback"));
            if ("clearCache".equals(method)) {
                webView.clearCache(true);
            } else if ("clearHistory".equals(method)) {
                webView.clearHistory();
            } else if ("getCookie".equals(method)) {
                answer.put("result", webView.getCookie(message.getJSONObject("parameters").getString("url")));
            } else if ("setCookie".equals(method)) {
                JSONObject parameters = message.getJSONObject("parameters");
                webView.setCookie(parameters.getString("url"), parameters.getString("value"));
            } else {
                answer.put("error", "Unknown method: " + method);
            }
            return answer.toString();
        } catch (JSONException e) {
            Log.e(TAG, "Cannot dispatch message: " + jsonMessage, e);
            return null;
        }
    }
}
