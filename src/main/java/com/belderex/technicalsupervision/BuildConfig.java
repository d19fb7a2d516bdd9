package com.belderex.technicalsupervision;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.belderex.technicalsupervision.dkr";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "arm7DKR";
  public static final int VERSION_CODE = 107;
  public static final String VERSION_NAME = "2.1.0";
  public static final String API_BASE_URL = System.getProperty("API_BASE_URL", "http://203.0.113.10:38081/");
  public static final String DOMAIN = "example-domain";
  public static final String LOGIN = "YOUR_LOGIN";
  public static final String PASSWORD = "YOUR_PASSWORD";
  public static final String PSD_API_BASE_URL = System.getProperty("PSD_API_BASE_URL", "http://203.0.113.20/");
  public static final String QLIK_API_BASE_URL = System.getProperty("QLIK_API_BASE_URL", "https://203.0.113.20:8423/qps/");
  public static final String YANDEX_API_BASE_URL = System.getProperty("YANDEX_API_BASE_URL", "https://geocode-maps.yandex.ru/1.x/");
  public static final String QLIK_HUB_URL = System.getProperty("QLIK_HUB_URL", "https://203.0.113.10:8443/");
}
