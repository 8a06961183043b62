/*
 * Collects app and device identity into Messages builders, and looks at installed browsers through
 * the PackageManager. The browser lookups send a VIEW intent for an http URL and, for each
 * resolved package, check whether it also exposes the custom tabs service. getVersionName is
 * shared by all of them for version strings.
 */
package com.seltanor.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;
import android.text.TextUtils;
import android.util.Pair;

import com.seltanor.messages.Messages;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class IdentityHelper {
    private static String identityLogTag = "AppIdentity";

    /**
     * Returns null if the package lookup or any builder call throws. The error is logged only when
     * debug logging is on. The app version is the app's versionName, which may be unset.
     */
    @Nullable
    static Messages.Identifiers getAppIdentity(Context context) {
        try {
            Messages.Identifiers.Builder identifiers = Messages.Identifiers.newBuilder();
            String packageName = context.getApplicationContext().getPackageName();
            identifiers.setPackageName(packageName);
            identifiers.setAppVersion(context.getPackageManager().getPackageInfo(packageName, 0).versionName);
            // The SDK version is a fixed string and does not change with the app.
            identifiers.setSdkVersion("0.1.0");
            return identifiers.build();
        } catch (Exception e) {
            DebugLog.debugError(identityLogTag, "Could not load app identity", e);
            return null;
        }
    }

    /**
     * Returns null if any builder call throws, as for an app with no versionName. The error is
     * logged only in debug mode.
     */
    @Nullable
    static Messages.DeviceInfo getDeviceIdentity(Context context) {
        try {
            Messages.DeviceInfo.Builder deviceInfo = Messages.DeviceInfo.newBuilder();
            deviceInfo.setPlatform(Messages.Platform.ANDROID);
            deviceInfo.setLanguage(Locale.getDefault().getLanguage());
            deviceInfo.setOsVersion(Build.VERSION.RELEASE);
            deviceInfo.setAppVersion(getVersionName(context.getPackageName(), context));
            deviceInfo.setManufacturer(Build.MANUFACTURER);
            return deviceInfo.build();
        } catch (Exception e) {
            DebugLog.debugError(identityLogTag, "Could not load app identity", e);
            return null;
        }
    }

    /**
     * Returns "" when there is no PackageManager or no handler.
     */
    @NonNull
    static String getDefaultBrowserPackage(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return "";
        }
        // MATCH_DEFAULT_ONLY lists only activities accepting the DEFAULT category.
        List<ResolveInfo> activities = packageManager.queryIntentActivities(new Intent("android.intent.action.VIEW", Uri.parse("http://www.example.com")), PackageManager.MATCH_DEFAULT_ONLY);
        String defaultPkg = "";
        // Starts from the first handler, and any later handler marked isDefault replaces it. With
        // [A, B(default), C(default)], the result is C.
        if (activities != null && !activities.isEmpty()) {
            defaultPkg = activities.get(0).activityInfo.packageName;
            for (ResolveInfo browserApp : activities) {
                if (browserApp.isDefault) {
                    defaultPkg = browserApp.activityInfo.packageName;
                }
            }
        }
        return defaultPkg;
    }

    /**
     * Returns (package, versionName) for the browser to open custom tabs in, or ("", "") when no
     * handler offers the custom tabs service.
     */
    @NonNull
    public static Pair<String, String> getCustomTabsPackage(@NonNull Context context) {
        String defaultVersion;
        String defaultPkg;
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return new Pair<>("", "");
        }
        Intent browserActivity = new Intent("android.intent.action.VIEW", Uri.parse("http://www.example.com"));
        List<ResolveInfo> activities = packageManager.queryIntentActivities(browserActivity, PackageManager.MATCH_DEFAULT_ONLY);
        if (activities != null && !activities.isEmpty()) {
            defaultPkg = activities.get(0).activityInfo.packageName;
            for (ResolveInfo browserApp : activities) {
                if (browserApp.isDefault) {
                    defaultPkg = browserApp.activityInfo.packageName;
                }
            }
            // Looked up now so it can be reused if the default browser wins the choice below.
            defaultVersion = getVersionName(defaultPkg, context);
        } else {
            defaultPkg = "";
            defaultVersion = "";
        }
        // Flags 0 asks for all handlers, not only DEFAULT ones, so this candidate list can be
        // larger than the one used to find the default.
        List<ResolveInfo> candidateActivities = packageManager.queryIntentActivities(browserActivity, 0);
        List<String> tabPackages = new ArrayList<>();
        for (ResolveInfo resolveInfo : candidateActivities) {
            Intent intent = new Intent();
            intent.setAction("android.support.customtabs.action.CustomTabsService");
            intent.setPackage(resolveInfo.activityInfo.packageName);
            // A non-null resolveService means the package declares a service for the custom tabs
            // action. A package with several VIEW activities is added once per activity.
            if (packageManager.resolveService(intent, 0) != null) {
                tabPackages.add(resolveInfo.activityInfo.packageName);
            }
        }
        if (tabPackages.isEmpty()) {
            return new Pair<>("", "");
        }
        // With a single candidate, the default browser plays no part.
        if (tabPackages.size() == 1) {
            return new Pair<>(tabPackages.get(0), getVersionName(tabPackages.get(0), context));
        }
        // Among several candidates, the default browser is preferred. For [X, Y] with Y as the
        // default, the result is (Y, version of Y); otherwise it falls back to the first one, X.
        if (!TextUtils.isEmpty(defaultPkg) && tabPackages.contains(defaultPkg)) {
            return new Pair<>(defaultPkg, defaultVersion);
        }
        return new Pair<>(tabPackages.get(0), getVersionName(tabPackages.get(0), context));
    }

    /**
     * Like getCustomTabsPackage, but returns every qualifying package without choosing one. The
     * list is empty when there is no PackageManager or no match.
     */
    @NonNull
    static List<String> getCustomTabsPackages(@NonNull Context context) {
        List<String> tabPackages = new ArrayList<>();
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return tabPackages;
        }
        Intent browserActivity = new Intent("android.intent.action.VIEW", Uri.parse("http://www.example.com"));
        int flags = 0;
        // MATCH_ALL only exists from API 23 (M). On API 23 and later it lists all handlers instead
        // of filtering them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = PackageManager.MATCH_ALL;
        }
        List<ResolveInfo> activities = packageManager.queryIntentActivities(browserActivity, flags);
        for (ResolveInfo resolveInfo : activities) {
            Intent intent = new Intent();
            intent.setAction("android.support.customtabs.action.CustomTabsService");
            intent.setPackage(resolveInfo.activityInfo.packageName);
            if (packageManager.resolveService(intent, 0) != null) {
                tabPackages.add(resolveInfo.activityInfo.packageName);
            }
        }
        return tabPackages;
    }

    /**
     * The match ignores case. Any other package, including "", gets 100.
     */
    static int getBrowserRank(@NonNull String browserPackage) {
        if (browserPackage.equalsIgnoreCase("com.android.chrome")) {
            return 0;
        }
        if (browserPackage.equalsIgnoreCase("com.sec.android.app.sbrowser")) {
            return 1;
        }
        return 100;
    }

    /**
     * Only NameNotFoundException is caught; it leaves "". A package whose versionName is unset
     * returns null.
     */
    private static String getVersionName(@NonNull String packageName, @NonNull Context context) {
        String version = "";
        try {
            Context appContext = context.getApplicationContext();
            PackageInfo pInfo = appContext.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            DebugLog.debugError(identityLogTag, "Could not find version for package", e);
        }
        return version;
    }
}
