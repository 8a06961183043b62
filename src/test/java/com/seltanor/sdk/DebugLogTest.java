/*
 * Checks the logging helpers against Robolectric's captured log. The logging methods write under
 * the given tag with an "AdSDK:" prefix, choosing the level from their arguments, while the debug
 * variants leave no entry under the plain tag.
 */
package com.seltanor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DebugLogTest {
    @Test
    public void logWritesWithThePrefixAtItsLevel() {
        RuntimeException failure = new RuntimeException("boom");
        DebugLog.logInfo("Tag", "info");
        // A null throwable makes the entry a warning; a non-null one makes it an error that
        // carries the throwable.
        DebugLog.logErrorOrWarn("Tag", "warn", null);
        DebugLog.logErrorOrWarn("Tag", "error", failure);

        // Entries are looked up under the prefixed tag, so all three calls must land under
        // "AdSDK:Tag" in call order.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AdSDK:Tag");
        assertEquals(3, logs.size());
        assertEquals(Log.INFO, logs.get(0).type);
        assertEquals(Log.WARN, logs.get(1).type);
        assertEquals(Log.ERROR, logs.get(2).type);
        assertEquals(failure, logs.get(2).throwable);
    }

    @Test
    public void debugWritesNothingWithoutDebugAdditions() {
        DebugLog.debugInfo("Tag", "info");
        DebugLog.debugWarn("Tag", "warn");
        DebugLog.debugError("Tag", "error");
        DebugLog.debugError("Tag", "error", new RuntimeException());
        assertTrue(ShadowLog.getLogsForTag("Tag").isEmpty());
    }
}
