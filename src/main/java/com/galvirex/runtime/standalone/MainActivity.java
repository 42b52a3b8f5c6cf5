/*
 * Launcher activity that adds no behaviour of its own; creation is left entirely to the standalone
 * base activity.
 */
package com.galvirex.runtime.standalone;

import android.os.Bundle;

import com.galvirex.standalone.StandaloneApplicationActivity;

public class MainActivity extends StandaloneApplicationActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
