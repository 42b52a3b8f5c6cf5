/*
 * Holds app-wide state for the web runtime: the activity in front, which other code reaches
 * through AGContextAwareInterface, and one SteroidsApplication reading the app's assets.
 */
package com.galvirex.android.application;

import android.app.Activity;
import android.app.Application;

import com.galvirex.app.AGContextAwareInterface;
import com.galvirex.app.SteroidsApplication;

public class AGAndroidApplication extends Application implements AGContextAwareInterface {

    private Activity mCurrentActivity;
    private SteroidsApplication mSteroidsApplication;

    @Override
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        mCurrentActivity = activity;
    }

    public SteroidsApplication getSteroidsApplication() {
        // Built on first use and then reused, so every caller shares one asset reader.
        if (mSteroidsApplication == null) {
            mSteroidsApplication = new SteroidsApplication(getAssets());
        }
        return mSteroidsApplication;
    }
}
