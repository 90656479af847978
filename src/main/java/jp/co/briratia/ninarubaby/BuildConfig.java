package jp.co.briratia.ninarubaby;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "jp.co.briratia.ninarubaby";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "prod";

  public static final int VERSION_CODE = 263;

  public static final String VERSION_NAME = "3.9";

  public static final String BABY_TAIKENDAN_DOMAIN = "stories.example";

  public static final boolean IS_DOCKER = false;

  public static final boolean IS_TESTING = false;

  public static final String PROTOCOL = "https://";

  public static final String TRANSFER_KEY = "YOUR_TRANSFER_KEY";
}
