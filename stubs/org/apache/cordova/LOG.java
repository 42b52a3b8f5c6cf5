/*
 * Stand-in for Apache Cordova's LOG, with only the members that this app calls.
 */
package org.apache.cordova;

import android.util.Log;

public class LOG {
    public static void d(String tag, String message) {
        // Always logs; Cordova's LOG filters by LOGLEVEL.
        Log.d(tag, message);
    }
}
