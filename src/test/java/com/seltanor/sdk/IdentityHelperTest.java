/*
 * Exercises the helpers that describe the host app, the device and the installed browsers, with
 * Robolectric's package manager and Build shadows set per test. Browsers come from
 * TestBrowser.install, whose flags decide whether a package offers Custom Tabs and whether its
 * VIEW filter carries the DEFAULT category. The tests then check which package the helpers report
 * as default browser and as Custom Tabs provider, and a chosen provider comes back as a pair of
 * package name and version name.
 */
package com.seltanor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.util.Pair;

import com.seltanor.messages.Messages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class IdentityHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void appIdentityNamesThePackageAndItsVersion() {
        // The version name is written straight into the shadow's package info, which
        // getAppIdentity reads back.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = "2.1";
        Messages.Identifiers identity = IdentityHelper.getAppIdentity(context);
        assertEquals(context.getPackageName(), identity.getPackageName());
        assertEquals("2.1", identity.getAppVersion());
        assertEquals("0.1.0", identity.getSdkVersion());

        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = null;
        // Without a version name no identity is built, and the helper returns null instead of a
        // partial message.
        assertNull(IdentityHelper.getAppIdentity(context));
    }

    @Test
    public void deviceIdentityIsFilledFromBuild() {
        ShadowBuild.setManufacturer("maker");
        ShadowBuild.setVersionRelease("15");
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = "2.1";
        Messages.DeviceInfo device = IdentityHelper.getDeviceIdentity(context);
        // Language follows the JVM default locale, the OS version comes from the Build release
        // string, and the app version from the package info.
        assertEquals(Locale.getDefault().getLanguage(), device.getLanguage());
        assertEquals("15", device.getOsVersion());
        assertEquals("2.1", device.getAppVersion());
        assertEquals("maker", device.getManufacturer());
    }

    @Test
    public void aSingleProviderIsChosen() {
        TestBrowser.install(context, "org.plain", false, true);
        // Both packages carry the DEFAULT category, but only org.tabs offers Custom Tabs, so it is
        // the one chosen.
        TestBrowser.install(context, "org.tabs", true, true);
        assertEquals(new Pair<>("org.tabs", "org.tabs 1.0"), IdentityHelper.getCustomTabsPackage(context));
    }

    @Test
    public void theDefaultBrowserIsPreferredAmongProviders() {
        TestBrowser.install(context, "org.plain", false, false);
        TestBrowser.install(context, "org.first", true, true);
        TestBrowser.install(context, "org.second", true, true);
        // Both providers carry the DEFAULT category; the helper reports org.second as default, and
        // the provider choice follows it rather than the first one installed.
        assertEquals("org.second", IdentityHelper.getDefaultBrowserPackage(context));
        assertEquals(new Pair<>("org.second", "org.second 1.0"), IdentityHelper.getCustomTabsPackage(context));
    }

    @Test
    public void theFirstProviderIsChosenWhenTheDefaultBrowserIsNone() {
        TestBrowser.install(context, "org.plain", false, true);
        TestBrowser.install(context, "org.first", true, false);
        TestBrowser.install(context, "org.second", true, false);
        // The default browser has no Custom Tabs service, so the choice falls back to the first
        // provider in install order.
        assertEquals("org.plain", IdentityHelper.getDefaultBrowserPackage(context));
        assertEquals(new Pair<>("org.first", "org.first 1.0"), IdentityHelper.getCustomTabsPackage(context));
        assertEquals(Arrays.asList("org.first", "org.second"), IdentityHelper.getCustomTabsPackages(context));
    }

    @Test
    public void noProviderGivesEmptyNames() {
        // With nothing installed the default browser is the empty string, not null.
        assertEquals("", IdentityHelper.getDefaultBrowserPackage(context));
        TestBrowser.install(context, "org.plain", false, true);
        // A browser without Custom Tabs gives a pair of empty strings and an empty list.
        assertEquals(new Pair<>("", ""), IdentityHelper.getCustomTabsPackage(context));
        assertEquals(Collections.emptyList(), IdentityHelper.getCustomTabsPackages(context));
    }

    @Test
    public void browserRankPrefersTheTwoListedBrowsers() {
        // The lookup ignores case; the two listed packages rank 0 and 1 and an unlisted package
        // gets 100, so a lower rank means more preferred.
        assertEquals(0, IdentityHelper.getBrowserRank("COM.ANDROID.CHROME"));
        assertEquals(1, IdentityHelper.getBrowserRank("com.sec.android.app.sbrowser"));
        assertEquals(100, IdentityHelper.getBrowserRank("org.other"));
    }
}
