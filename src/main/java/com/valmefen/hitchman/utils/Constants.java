package com.valmefen.hitchman.utils;

import com.valmefen.hitchman.BuildConfig;
import com.valmefen.hitchman.models.AppUserDTO;

/**
 * App-wide settings and the state shared between screens.
 */
public class Constants {

    public static final String PREF_NAME = "hitchman_prefs";
    public static final String APP_VERSION = BuildConfig.VERSION_NAME;
    public static final int HTTP_REQUEST_TIMEOUT = 30000;
    public static final boolean ENABLE_PARAMS = true;
    public static final String terms_and_conditions = "https://backend.example/hitchman/terms_and_conditions";

    /** The "status" the backend answers with. */
    public enum API_STATUS {
        SUCCESS(1);

        private final int value;

        API_STATUS(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** The Authorization header the backend sent last; sent back with each request. */
    public static String AUTH;
    public static String COUNTRYCODE = "PK";
    public static String DIALCODE;
    public static String OTP_CODE;
    public static String CURRENT_LATITUDE;
    public static String CURRENT_LONGITUDE;
    public static String LAST_SHOWN_FRAGMENT;
    public static AppUserDTO loggedInUser;
}
