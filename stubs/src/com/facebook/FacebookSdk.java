// Stand-in for the Facebook Android SDK's com.facebook.FacebookSdk. It also holds the one
// stand-in account that the stand-in login signs in (tests may read these fields).
package com.facebook;

import java.util.EnumSet;
import java.util.Set;

public final class FacebookSdk {

    public static final String STANDIN_USER_ID = "1000000001";
    public static final String STANDIN_FIRST_NAME = "Test";
    public static final String STANDIN_LAST_NAME = "User";
    public static final String STANDIN_EMAIL = "test.user@facebook-standin.example";
    public static final String STANDIN_PICTURE_URL =
            "https://facebook-standin.example/" + STANDIN_USER_ID + "/picture.png";

    private static final Set<LoggingBehavior> loggingBehaviors = EnumSet.noneOf(LoggingBehavior.class);

    private FacebookSdk() {
    }

    public static void addLoggingBehavior(LoggingBehavior behavior) {
        loggingBehaviors.add(behavior);
    }
}
