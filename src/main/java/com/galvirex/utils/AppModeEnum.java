/*
 * Modes the app can run in; only standalone is defined.
 */
package com.galvirex.utils;

public enum AppModeEnum {
    STAND_ALONE
}
