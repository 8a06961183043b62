/*
 * Drives IdentityManager's loading and renewal of the stored advertising identity on Robolectric,
 * setting the advertising service's presence, enabled flag and id through the package manager and
 * Settings.Secure. The manager caches the user in a static field and persists it in shared
 * preferences as Base64 under "identity", with its save time in milliseconds under
 * "identityUpdate". Renewal finishes after the call returns, so tests poll the save time with
 * awaitSaveAfter rather than reading the result at once. Each test starts with the cache cleared,
 * and a second scenario in one test clears it again and clears or rewrites the stored identity
 * before loading.
 */
package com.seltanor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.util.Base64;

import com.seltanor.messages.Messages;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class IdentityManagerTest {
    /**
     * Eleven days in milliseconds, 11 × 86,400,000 = 950,400,000, which puts a stored identity
     * past the ten-day age at which the manager renews instead of only decoding.
     */
    private static final long ELEVEN_DAYS = 11L * 86400000L;
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("com.seltanor.prefs", Context.MODE_PRIVATE);

    @Before
    public void forgetTheCachedUser() throws Exception {
        // Clears the static cache by reflection so a user loaded in one test or scenario is not
        // returned in the next.
        Field currentUser = IdentityManager.class.getDeclaredField("currentUser");
        currentUser.setAccessible(true);
        currentUser.set(null, null);
    }

    /** Installs Play services, enabled or not, with the device's advertising id. */
    static void installPlayServices(Context context, boolean enabled, String advertisingId) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.enabled = enabled;
        shadowOf(context.getPackageManager()).installPackage(info);
        // The enabled flag separates a service that is installed but unusable, as in the
        // transient-failure test, from a working one.
        Settings.Secure.putString(context.getContentResolver(), "advertising_id", advertisingId);
    }

    /** Waits, at most five seconds, for a renewal to save an identity after the given time. */
    static Messages.AdvertisingInfo awaitSaveAfter(Context context, long previousUpdate) throws Exception {
        SharedPreferences prefs = context.getSharedPreferences("com.seltanor.prefs", Context.MODE_PRIVATE);
        // Polls up to 100 times at 50 ms, five seconds in all, until the save time moves past
        // previousUpdate; passing an older time lets a test wait for the renewal of an identity it
        // stored itself.
        for (int i = 0; i < 100 && prefs.getLong("identityUpdate", 0L) <= previousUpdate; i++) {
            Thread.sleep(50);
        }
        assertTrue("no identity was saved", prefs.getLong("identityUpdate", 0L) > previousUpdate);
        // Decodes with flag 0, the same flag store uses when encoding.
        return Messages.AdvertisingInfo.fromBytes(Base64.decode(prefs.getString("identity", null), 0));
    }

    private void store(Messages.AdvertisingInfo identity, long updated) {
        prefs.edit().putString("identity", Base64.encodeToString(identity.toByteArray(), 0))
                .putLong("identityUpdate", updated).apply();
    }

    private static Messages.AdvertisingInfo temporary(String id) {
        return Messages.AdvertisingInfo.newBuilder().setAdIdType(Messages.AdIdType.TEMPORARY)
                .setAdvertisingId(id).setOptOutStatus(Messages.OptOutStatus.advertisingServiceNotAvailable).build();
    }

    @Test
    public void currentUserIsRenewedWithTheAdvertisingId() throws Exception {
        installPlayServices(context, true, "aaid-1");
        // Its return value is ignored because the identity is not saved yet; the check waits for
        // the save instead.
        IdentityManager.getCurrentUser(context);

        Messages.AdvertisingInfo saved = awaitSaveAfter(context, 0L);
        // Once saved, the cached user equals what was written to preferences.
        Messages.AdvertisingInfo user = IdentityManager.getCurrentUser(context);
        assertEquals(Messages.AdIdType.AAID, user.getAdIdType());
        assertEquals("aaid-1", user.getAdvertisingId());
        // The locale is the first entry of the resource configuration's locale list in
        // Locale.toString form, such as en_US.
        assertEquals(context.getResources().getConfiguration().getLocales().get(0).toString(), user.getLocale());
        assertEquals(user, saved);
    }

    @Test
    public void withoutAnAdvertisingIdTheIdIsTemporary() throws Exception {
        installPlayServices(context, true, "aaid-1");
        // Limiting ad tracking makes the manager give up the advertising id and make a temporary
        // id marked optOut.
        Settings.Secure.putInt(context.getContentResolver(), "limit_ad_tracking", 1);
        IdentityManager.loadUser(context);
        Messages.AdvertisingInfo optedOut = awaitSaveAfter(context, 0L);
        assertEquals(Messages.AdIdType.TEMPORARY, optedOut.getAdIdType());
        assertEquals(Messages.OptOutStatus.optOut, optedOut.getOptOutStatus());
        assertNotEquals("aaid-1", optedOut.getAdvertisingId());
        assertFalse(optedOut.getAdvertisingId().isEmpty());

        forgetTheCachedUser();
        // Preferences are cleared too, so no stored temporary id can be reused and the second id
        // must be newly made.
        prefs.edit().clear().apply();
        // With the service package gone, the status becomes advertisingServiceNotAvailable instead
        // of optOut.
        shadowOf(context.getPackageManager()).deletePackage("com.google.android.gms");
        IdentityManager.loadUser(context);
        Messages.AdvertisingInfo absent = awaitSaveAfter(context, 0L);
        assertEquals(Messages.AdIdType.TEMPORARY, absent.getAdIdType());
        assertEquals(Messages.OptOutStatus.advertisingServiceNotAvailable, absent.getOptOutStatus());
        assertNotEquals(optedOut.getAdvertisingId(), absent.getAdvertisingId());
    }

    @Test
    public void aTransientFailureKeepsThePreviousUser() throws Exception {
        installPlayServices(context, false, "aaid-1");
        IdentityManager.loadUser(context);
        // A disabled service yields no identity; the sleep gives any renewal time to finish before
        // asserting that nothing was saved and no user is cached.
        Thread.sleep(500);
        assertFalse(prefs.contains("identity"));
        assertNull(IdentityManager.getCurrentUser(context));

        forgetTheCachedUser();
        long updated = System.currentTimeMillis() - ELEVEN_DAYS;
        store(temporary("tmp-1"), updated);
        IdentityManager.loadUser(context);
        // With a stored identity, the same failure keeps the previous user and saves it again with
        // a newer time.
        assertEquals(temporary("tmp-1"), awaitSaveAfter(context, updated));
    }

    @Test
    public void aStoredIdentityUnderTenDaysOldIsOnlyDecoded() throws Exception {
        installPlayServices(context, true, "aaid-1");
        // One day old, well inside ten days, so the stored identity is decoded and returned even
        // though a working advertising id is available.
        long updated = System.currentTimeMillis() - 86400000L;
        store(temporary("tmp-1"), updated);
        assertEquals(temporary("tmp-1"), IdentityManager.getCurrentUser(context));
        Thread.sleep(500);
        // The save time is unchanged, so no renewal ran.
        assertEquals(updated, prefs.getLong("identityUpdate", 0L));
    }

    @Test
    public void anOlderIdentityIsRenewed() throws Exception {
        long updated = System.currentTimeMillis() - ELEVEN_DAYS;
        store(temporary("tmp-1"), updated);
        // No advertising service is installed yet, so renewal keeps the stored temporary id rather
        // than making a new one.
        IdentityManager.loadUser(context);
        Messages.AdvertisingInfo kept = awaitSaveAfter(context, updated);
        assertEquals(Messages.AdIdType.TEMPORARY, kept.getAdIdType());
        assertEquals("tmp-1", kept.getAdvertisingId());

        forgetTheCachedUser();
        // Rewriting with the old time both ages the identity again and lets awaitSaveAfter wait
        // for the next save.
        store(temporary("tmp-1"), updated);
        installPlayServices(context, true, "aaid-1");
        IdentityManager.loadUser(context);
        Messages.AdvertisingInfo replaced = awaitSaveAfter(context, updated);
        // Once the service is present, the temporary id is replaced by the device's advertising
        // id.
        assertEquals(Messages.AdIdType.AAID, replaced.getAdIdType());
        assertEquals("aaid-1", replaced.getAdvertisingId());
    }

    @Test
    public void aStoredAdvertisingIdFollowsTheDevice() throws Exception {
        long updated = System.currentTimeMillis() - ELEVEN_DAYS;
        Messages.AdvertisingInfo aaid = Messages.AdvertisingInfo.newBuilder().setAdIdType(Messages.AdIdType.AAID)
                .setAdvertisingId("aaid-1").build();
        store(aaid, updated);
        installPlayServices(context, true, "aaid-2");
        IdentityManager.loadUser(context);
        // A stored AAID is not kept as is: renewal takes the id the device reports now.
        assertEquals("aaid-2", awaitSaveAfter(context, updated).getAdvertisingId());

        forgetTheCachedUser();
        store(aaid, updated);
        // Limiting ad tracking replaces even a stored AAID with a new temporary id.
        Settings.Secure.putInt(context.getContentResolver(), "limit_ad_tracking", 1);
        IdentityManager.loadUser(context);
        Messages.AdvertisingInfo optedOut = awaitSaveAfter(context, updated);
        assertEquals(Messages.AdIdType.TEMPORARY, optedOut.getAdIdType());
        assertNotEquals("aaid-1", optedOut.getAdvertisingId());
        assertFalse(optedOut.getAdvertisingId().isEmpty());
    }
}
