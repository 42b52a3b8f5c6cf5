package com.zalnetra.savecoin;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zalnetra.savecoin";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "arm_and_x86";
  public static final int VERSION_CODE = 236;
  public static final String VERSION_NAME = "0.1.1";
}
