/*
 * Stand-in for Apache Cordova's CordovaInterface, with only the members that this app calls:
 * what hosts a Cordova web view.
 */
package org.apache.cordova;

import android.app.Activity;

public interface CordovaInterface {
    Activity getActivity();
}
