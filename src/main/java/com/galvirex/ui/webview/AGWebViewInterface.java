/*
 * Operations on a web view that other code relies on: loading and reading URLs, history and cache,
 * cookies per URL, a snapshot image and network state.
 */
package com.galvirex.ui.webview;

import android.widget.ImageView;

public interface AGWebViewInterface {
    void loadUrl(String url);

    String getUrl();

    void reload();

    void clearCache(boolean includeDiskFiles);

    void clearHistory();

    boolean backHistory();

    boolean startOfHistory();

    String getCookie(String url);

    void setCookie(String url, String value);

    ImageView createSnapShot();

    void setNetworkAvailable(boolean networkAvailable);
}
