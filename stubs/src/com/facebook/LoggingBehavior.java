// Stand-in for the Facebook Android SDK's com.facebook.LoggingBehavior.
package com.facebook;

public enum LoggingBehavior {
    REQUESTS
}
