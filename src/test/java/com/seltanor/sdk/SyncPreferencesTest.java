/*
 * Checks the sync bookkeeping kept in the shared preferences: a fifteen-slot histogram of sync
 * times, the last sync time behind the recent check, and the last call time. Tests write keys
 * directly to set up ages and edge cases, then read them back through SyncPreferences.
 */
package com.seltanor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SyncPreferencesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Mode 0 is MODE_PRIVATE, the mode the other tests use for the same file.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("com.seltanor.prefs", 0);

    @Test
    public void histogramShiftsAndDropsItsOldestOfFifteen() {
        assertEquals(Collections.emptyList(), SyncPreferences.getHistogram(context));
        SharedPreferences.Editor edit = prefs.edit();
        for (int i = 0; i < 15; i++) {
            // Slots histogram_0 to histogram_14 hold 100 down to 86.
            edit.putLong("histogram_" + i, 100 - i);
        }
        edit.apply();
        // Recording puts the current time in seconds at slot 0 and shifts each entry one slot
        // down, so 86 falls off the end and slots 1 to 14 hold 100 to 87.
        SyncPreferences.recordHistogram(context);
        assertEquals(15, SyncPreferences.getHistogram(context).size());
        // One second of slack covers the clock crossing a second boundary between recording and
        // reading.
        assertTrue(Math.abs(SyncPreferences.getHistogram(context).get(0) - System.currentTimeMillis() / 1000) <= 1);
        assertEquals(Arrays.asList(100L, 99L, 98L, 97L, 96L, 95L, 94L, 93L, 92L, 91L, 90L, 89L, 88L, 87L),
                SyncPreferences.getHistogram(context).subList(1, 15));

        // Reading stops at the first unset slot.
        prefs.edit().putLong("histogram_3", -1L).apply();
        // A -1 in slot 3 counts as unset, so only slots 0 to 2 are returned.
        assertEquals(3, SyncPreferences.getHistogram(context).size());
    }

    @Test
    public void syncIsRecentOnlyAfterItIsRecordedAndUntilTheHistogramClearsIt() {
        assertFalse(SyncPreferences.isSyncRecent(context));
        SyncPreferences.recordLastSync(context);
        assertTrue(SyncPreferences.isSyncRecent(context));
        SyncPreferences.recordHistogram(context);
        // Recording the histogram clears the recent-sync mark.
        assertFalse(SyncPreferences.isSyncRecent(context));

        // A sync 31 days back is no longer recent.
        prefs.edit().putLong("lastSync", System.currentTimeMillis() / 1000 - 2678400L).apply();
        // lastSync is kept in seconds; 31 days is 31 × 86,400 = 2,678,400 s.
        assertFalse(SyncPreferences.isSyncRecent(context));
    }

    @Test
    public void secondsSinceLastCall() {
        // Never called gives Integer.MAX_VALUE rather than an age.
        assertEquals(Integer.MAX_VALUE, SyncPreferences.getSecondsSinceLastCall(context));
        SyncPreferences.recordLastCall(context);
        assertEquals(0, SyncPreferences.getSecondsSinceLastCall(context));
        // lastCall is kept in milliseconds, so 90,000 ms back reads as 90 seconds.
        prefs.edit().putLong("lastCall", System.currentTimeMillis() - 90_000L).apply();
        assertEquals(90, SyncPreferences.getSecondsSinceLastCall(context));
    }
}
