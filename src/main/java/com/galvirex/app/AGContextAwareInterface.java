/*
 * Gives code the activity in front and the application context.
 */
package com.galvirex.app;

import android.app.Activity;
import android.content.Context;

public interface AGContextAwareInterface {
    Activity getCurrentActivity();

    Context getApplicationContext();
}
