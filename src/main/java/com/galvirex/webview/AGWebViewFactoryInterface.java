/*
 * Builds an AGWebView for the given Cordova host activity.
 */
package com.galvirex.webview;

import org.apache.cordova.CordovaInterface;

public interface AGWebViewFactoryInterface {
    AGWebView createAGWebView(CordovaInterface cordova);
}
