package com.brivolor.maallasia;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.brivolor.maallasia";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 10123;
  public static final String VERSION_NAME = "1.550 A98 - 11/2023";
}
