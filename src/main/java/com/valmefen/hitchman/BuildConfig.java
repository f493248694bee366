package com.valmefen.hitchman;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String APPLICATION_ID = "com.valmefen.hitchman";
  public static final int VERSION_CODE = 18;
  public static final String VERSION_NAME = "1.1.7";
  public static final String FLAVOR = "";

  public static final String API_LOGIN = "api/appuser/login";
  public static final String COLOR_CODE_LOGIN = "#00C0D9";
}
