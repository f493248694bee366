// Stand-in for the Facebook Android SDK's com.facebook.GraphResponse: the answer to a
// GraphRequest of the stand-in.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {

    private final JSONObject jsonObject;

    GraphResponse(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }
}
