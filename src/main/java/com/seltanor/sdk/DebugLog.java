/*
 * Wraps android.util.Log in two tiers. logErrorOrWarn and logInfo always write, with logPrefix put
 * before the tag. The debug methods write under the caller's tag without the prefix, and only when
 * debugEnabled is true. That flag is fixed once at class load.
 */
package com.seltanor.sdk;

import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;
import android.util.Log;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class DebugLog {
    private static boolean debugEnabled;
    private static String logPrefix;

    static {
        try {
            // Class.forName throws when the class cannot be found and never returns null, so this
            // is true exactly when the marker class loads.
            debugEnabled = Class.forName("com.seltanor.sdk.DebugAdditions") != null;
        } catch (Exception e) {
            debugEnabled = false;
        }
        logPrefix = "AdSDK:";
    }

    // Picks the level from the throwable: with one, it logs an error with its stack trace; with
    // null, it logs a warning.
    public static void logErrorOrWarn(String logTag, String message, @Nullable Throwable throwable) {
        if (throwable != null) {
            Log.e(logPrefix + logTag, message, throwable);
        } else {
            Log.w(logPrefix + logTag, message);
        }
    }

    public static void logInfo(String logTag, String message) {
        Log.i(logPrefix + logTag, message);
    }

    public static void debugError(String logTag, String message, Throwable throwable) {
        if (debugEnabled) {
            Log.e(logTag, message, throwable);
        }
    }

    public static void debugError(String logTag, String message) {
        if (debugEnabled) {
            Log.e(logTag, message);
        }
    }

    public static void debugInfo(String logTag, String message) {
        if (debugEnabled) {
            Log.i(logTag, message);
        }
    }

    public static void debugWarn(String logTag, String message) {
        if (debugEnabled) {
            Log.w(logTag, message);
        }
    }
}
