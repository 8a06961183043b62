// Stand-in for Play services' advertising-ID client, which is an ad service that can't run here.
// Play services counts as present when the package com.google.android.gms is installed, and the
// id and limit ad tracking are read from the device's secure settings.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.UUID;

public class AdvertisingIdClient {
    public static Info getAdvertisingIdInfo(Context context)
            throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        try {
            if (!context.getPackageManager().getApplicationInfo("com.google.android.gms", 0).enabled) {
                throw new GooglePlayServicesRepairableException("Play services is disabled");
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new GooglePlayServicesNotAvailableException("Play services is not installed");
        }
        // The device keeps one id: the first lookup stores a random one.
        String id = Settings.Secure.getString(context.getContentResolver(), "advertising_id");
        if (id == null) {
            id = UUID.randomUUID().toString();
            Settings.Secure.putString(context.getContentResolver(), "advertising_id", id);
        }
        boolean limitAdTracking = Settings.Secure.getInt(context.getContentResolver(), "limit_ad_tracking", 0) == 1;
        return new Info(id, limitAdTracking);
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTrackingEnabled;

        Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
