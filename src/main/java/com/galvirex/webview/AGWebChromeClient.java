/*
 * A WebChromeClient that keeps the default handling of every callback.
 */
package com.galvirex.webview;

import android.webkit.WebChromeClient;

public class AGWebChromeClient extends WebChromeClient {

    public AGWebChromeClient(AGWebView agWebView) {
    }
}
