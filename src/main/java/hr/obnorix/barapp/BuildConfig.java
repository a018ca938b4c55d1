package hr.obnorix.barapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "hr.obnorix.barapp";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "3.8.7.2.9";
  public static final int VERSION_CODE = 58;
}
