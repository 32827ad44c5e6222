package com.tb.hbij;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = StringConstants.core.core.core.StringDecoder.decode("","");

  public static final String BUILD_TYPE = StringConstants.core.core.core.StringDecoder.decode("","");

  public static final String VERSION_NAME = StringConstants.core.core.core.StringDecoder.decode("","");

  public static final String APP_ID = StringConstants.core.core.core.StringDecoder.decode("","");

  public static final String APP_SERIES_NAME = StringConstants.core.core.core.StringDecoder.decode("","");

  public static final String BASE_BUSINESS_API_URL = StringConstants.core.core.core.StringDecoder.decode("","");

  public static final String CONTRACT_QQ = StringConstants.core.core.core.StringDecoder.decode("","");

  public static final String H5_BASE_DOMAIN_NAME = StringConstants.core.core.core.StringDecoder.decode("","");

  public static final String POLICY_DOMAIN_NAME = StringConstants.core.core.core.StringDecoder.decode("","");

  public static final String PRO_NAME = StringConstants.core.core.core.StringDecoder.decode("","");

  public static final String WXAPP_ID = StringConstants.core.core.core.StringDecoder.decode("","");

  public static final String WXAPP_SECRET = StringConstants.core.core.core.StringDecoder.decode("","");

  public static final int VERSION_CODE = 3001;
}
