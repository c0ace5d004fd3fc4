package de.weldetia.dsbplayer;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "de.weldetia.dscplayer";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dsCloudRootStore";
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "1.0.7";
  public static final String CUSTOMER = "dsCloud";
  public static final String PORTAL_URL = "https://dashboard.example";
  public static final String FLAVOR_api = "root";
  public static final String FLAVOR_branding = "dsCloud";
  public static final String FLAVOR_target = "store";
  public static final boolean SHOW_BOT_LOGO = false;
  public static final boolean SHOW_TOP_LOGO = true;
}
