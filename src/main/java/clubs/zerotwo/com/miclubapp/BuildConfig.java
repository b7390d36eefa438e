package clubs.zerotwo.com.miclubapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "clubs.zerotwo.com.payande";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "payande";
  public static final int VERSION_CODE = 184;
  public static final String VERSION_NAME = "6.8.0";
}
