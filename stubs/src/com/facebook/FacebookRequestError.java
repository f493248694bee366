// Stand-in for the Facebook Android SDK's com.facebook.FacebookRequestError: why a GraphRequest
// of the stand-in failed.
package com.facebook;

public class FacebookRequestError {

    private final String errorMessage;

    FacebookRequestError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
