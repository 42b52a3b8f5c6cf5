package com.galvirex.api;

import com.galvirex.ui.webview.AGWebViewInterface;

/**
 * Turns messages from the page into calls on a web view.
 */
public interface DispatcherInterface {
    /** Runs the message's method on the web view; returns the answer for its callback, or null when there is none. */
    String dispatch(AGWebViewInterface webView, String jsonMessage);
}
