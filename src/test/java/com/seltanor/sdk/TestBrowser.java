/*
 * Sets up browsers on the Robolectric device for the identity and Custom Tabs tests. install
 * registers a package, its VIEW activity and, when asked, a Custom Tabs service through the shadow
 * package manager. installBindable also hands a TestBrowser instance to Robolectric so binds to
 * that service receive it. The instance then records warmups and prefetch URLs in public fields
 * that tests read after driving the controller.
 */
package com.seltanor.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays a browser on the Robolectric device: its package with an http VIEW activity and, when it
 * offers Custom Tabs, the service that answers binds, recording what it is asked.
 */
public class TestBrowser extends ICustomTabsService.Stub {
    /**
     * Every URL passed to mayLaunchUrl, in call order.
     */
    public final List<Uri> mayLaunchUrls = new ArrayList<>();
    /**
     * Counts every warmup call the service receives, whoever makes it.
     */
    public int warmups;

    /** Installs the package; its VIEW filter has the DEFAULT category when isDefault is set. */
    public static void install(Context context, String packageName, boolean customTabs, boolean isDefault) {
        ShadowPackageManager packageManager = shadowOf(context.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // The version name is what getCustomTabsPackage reports as the second member of its pair.
        info.versionName = packageName + " 1.0";
        packageManager.installPackage(info);
        ComponentName activity = new ComponentName(packageName, packageName + ".Browser");
        // The activity has to be registered before a filter can be attached to it.
        packageManager.addActivityIfNotPresent(activity);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addDataScheme("http");
        view.addCategory(Intent.CATEGORY_BROWSABLE);
        // The DEFAULT category decides whether this package can be reported as the default
        // browser.
        if (isDefault) {
            view.addCategory(Intent.CATEGORY_DEFAULT);
        }
        packageManager.addIntentFilterForActivity(activity, view);
        if (customTabs) {
            ComponentName service = new ComponentName(packageName, packageName + ".CustomTabs");
            packageManager.addServiceIfNotPresent(service);
            // The filter holds only the Custom Tabs service action, which the provider lookups
            // match on.
            packageManager.addIntentFilterForService(service, new IntentFilter("android.support.customtabs.action.CustomTabsService"));
        }
    }

    /** Installs a Custom Tabs browser and hands this service to the binds that reach it. */
    public static TestBrowser installBindable(Context context, String packageName) throws Exception {
        install(context, packageName, true, true);
        TestBrowser browser = new TestBrowser();
        // Robolectric returns this stub as the binder for binds to the named service component.
        shadowOf((Application) context.getApplicationContext()).setComponentNameAndServiceForBindService(
                new ComponentName(packageName, packageName + ".CustomTabs"), browser);
        return browser;
    }

    @Override
    public boolean warmup(long flags) {
        warmups++;
        return true;
    }

    @Override
    public boolean newSession(ICustomTabsCallback callback) {
        // Accepting every session lets the controller's session creation succeed.
        return true;
    }

    @Override
    public boolean mayLaunchUrl(ICustomTabsCallback callback, Uri url, Bundle extras, List<Bundle> otherLikelyBundles) {
        mayLaunchUrls.add(url);
        return true;
    }

    /**
     * The remaining methods are not exercised here and answer with null, false or 0.
     */
    @Override
    public Bundle extraCommand(String commandName, Bundle args) {
        return null;
    }

    @Override
    public boolean updateVisuals(ICustomTabsCallback callback, Bundle bundle) {
        return false;
    }

    @Override
    public boolean requestPostMessageChannel(ICustomTabsCallback callback, Uri postMessageOrigin) {
        return false;
    }

    @Override
    public int postMessage(ICustomTabsCallback callback, String message, Bundle extras) {
        return 0;
    }
}
