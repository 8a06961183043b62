/*
 * Keeps SDK timing state in SharedPreferences: when the SDK was last called, when it last synced,
 * and a rolling list of recent histogram timestamps. recordHistogram clears lastSync, so
 * isSyncRecent stays false until recordLastSync runs again. Each method reopens the same prefs
 * file, and a null result only produces a debug log.
 */
package com.seltanor.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.RestrictTo;

import java.util.ArrayList;
import java.util.List;

/**
 * All state lives in the private "com.seltanor.prefs" file. lastCall is stored in milliseconds,
 * while lastSync and the histogram are stored in seconds.
 */
@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
class SyncPreferences {
    private static String prefsLogTag = "State";
    // The number of histogram_N keys kept: histogram_0 to histogram_14.
    private static int histogramSize = 15;

    // Returns Integer.MAX_VALUE when lastCall is missing or -1. For example, 5,400 ms since the
    // last call gives 5. A clock set back gives a negative value.
    static int getSecondsSinceLastCall(Context context) {
        int interval = Integer.MAX_VALUE;
        SharedPreferences prefs = context.getSharedPreferences("com.seltanor.prefs", Context.MODE_PRIVATE);
        if (prefs == null) {
            DebugLog.debugError(prefsLogTag, "Failed to load SDK userPreference bundle, user will never load");
        } else if (prefs.contains("lastCall")) {
            long lastCall = prefs.getLong("lastCall", -1L);
            if (lastCall != -1) {
                interval = (int) ((System.currentTimeMillis() - lastCall) / 1000);
            }
        }
        return interval;
    }

    static void recordLastCall(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.seltanor.prefs", Context.MODE_PRIVATE);
        if (prefs == null) {
            DebugLog.debugError(prefsLogTag, "Failed to load SDK userPreference bundle, user will never load");
        } else {
            prefs.edit().putLong("lastCall", System.currentTimeMillis()).apply();
        }
    }

    // Moves each stored slot i to i+1, drops the oldest (histogram_14), and puts the current time
    // in seconds at histogram_0, so the list is newest first. Slots never written stay -1.
    static void recordHistogram(Context context) {
        clearLastSync(context);
        SharedPreferences prefs = context.getSharedPreferences("com.seltanor.prefs", Context.MODE_PRIVATE);
        if (prefs == null) {
            DebugLog.debugError(prefsLogTag, "Failed to load SDK userPreference bundle, user will never load");
            return;
        }
        long[] histogram = new long[histogramSize];
        for (int i = 0; i < histogramSize - 1; i++) {
            histogram[i + 1] = prefs.getLong("histogram_" + i, -1L);
        }
        histogram[0] = System.currentTimeMillis() / 1000;
        SharedPreferences.Editor edit = prefs.edit();
        for (int i = 0; i < histogramSize; i++) {
            edit.putLong("histogram_" + i, histogram[i]);
        }
        edit.apply();
    }

    // Reads from histogram_0 and stops at the first -1. After three recordHistogram calls on empty
    // prefs, it returns three timestamps, newest first.
    static List<Long> getHistogram(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.seltanor.prefs", Context.MODE_PRIVATE);
        if (prefs != null) {
            ArrayList<Long> histogram = new ArrayList<>(histogramSize);
            for (int i = 0; i < histogramSize; i++) {
                long item = prefs.getLong("histogram_" + i, -1L);
                if (item == -1) {
                    break;
                }
                histogram.add(i, item);
            }
            return histogram;
        }
        DebugLog.debugError(prefsLogTag, "Failed to load SDK userPreference bundle, user will never load");
        return new ArrayList<>();
    }

    // Stored in seconds so isSyncRecent can compare it with the current time in seconds.
    static void recordLastSync(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.seltanor.prefs", Context.MODE_PRIVATE);
        if (prefs == null) {
            DebugLog.debugError(prefsLogTag, "Failed to load SDK userPreference bundle, user will never load");
        } else {
            prefs.edit().putLong("lastSync", System.currentTimeMillis() / 1000).apply();
        }
    }

    static void clearLastSync(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.seltanor.prefs", Context.MODE_PRIVATE);
        if (prefs == null) {
            DebugLog.debugError(prefsLogTag, "Failed to load SDK userPreference bundle, user will never load");
        } else {
            prefs.edit().remove("lastSync").apply();
        }
    }

    // A missing lastSync reads as 0, so it counts as recent only when the clock is within 31 days
    // of the epoch; in practice it is false.
    static boolean isSyncRecent(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.seltanor.prefs", Context.MODE_PRIVATE);
        if (prefs == null) {
            DebugLog.debugError(prefsLogTag, "Failed to load SDK userPreference bundle, user will never load");
            return false;
        }
        // A sync counts as recent for 31 days (in seconds)
        return System.currentTimeMillis() / 1000 < prefs.getLong("lastSync", 0L) + 2678400L;
    }
}
