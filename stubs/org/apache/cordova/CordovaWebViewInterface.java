/*
 * Stand-in for this Cordova variant's CordovaWebViewInterface, with only the members that this
 * app calls: the web view that plugin results are sent to.
 */
package org.apache.cordova;

public interface CordovaWebViewInterface {
    void sendJavascript(String statement);
}
