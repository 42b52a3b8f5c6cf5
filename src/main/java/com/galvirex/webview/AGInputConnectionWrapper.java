/*
 * Forwards keyboard input calls to the wrapped connection; the true flag lets the target be
 * replaced later.
 */
package com.galvirex.webview;

import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

public class AGInputConnectionWrapper extends InputConnectionWrapper {

    public AGInputConnectionWrapper(InputConnection target, AGWebView agWebView) {
        super(target, true);
    }
}
