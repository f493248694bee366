package com.valmefen.hitchman.utils;

import android.util.Log;

import com.valmefen.hitchman.BuildConfig;

/**
 * Debug logging; off in release builds. Takes a null message.
 */
public class AppLog {

    public static void Log(String tag, String msg) {
        if (BuildConfig.DEBUG)
            Log.d(tag, String.valueOf(msg));
    }
}
