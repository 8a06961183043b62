/*
 * Builds the fixed HTTPS addresses the SDK calls to register, to send the app signature and
 * secret, and to drop the advertising-ID record. Each method joins its arguments into the path as
 * path segments.
 */
package com.seltanor.sdk;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;

import com.seltanor.messages.Messages;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Random;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
class EndpointUrls {
    private static final String[] endpointDomains = {"host-a.example", "host-b.example", "host-c.example", "host-d.example", "host-e.example", "host-f.example", "host-g.example", "host-h.example"};
    private static Random random = new Random();

    @NonNull
    static URL getRegisterUrl() throws MalformedURLException {
        return new URL("https://cookies.adsdk.example/register/");
    }

    // Both values are joined in as raw path segments, so a '/' inside either one adds an extra
    // segment.
    static Uri getDisingUri(@NonNull String appSignature, @NonNull String appSecret) {
        return Uri.parse("https://cookies.adsdk.example/dising/" + appSignature + "/" + appSecret);
    }

    static Uri getDropUri(@NonNull Messages.AdvertisingInfo aid, @NonNull String configId, int ts) {
        // Both conditions must hold: a TEMPORARY ID that is opted out gets the extra path, while
        // an opted-out ID of any other type does not.
        boolean isOptedOut = aid.getAdIdType() == Messages.AdIdType.TEMPORARY && aid.getOptOutStatus() == Messages.OptOutStatus.optOut;
        String optionalOptOutPath = "";
        if (isOptedOut) {
            optionalOptOutPath = "optout/";
        }
        // For example, an opted-out temporary ID gives drop/optout/<id>/<type
        // number>/<ts>/<configId>; without opt-out, the optout/ segment is left out.
        return Uri.parse("https://cookies.adsdk.example/drop/" + optionalOptOutPath + aid.getAdvertisingId() + "/" + aid.getAdIdType().getNumber() + "/" + ts + "/" + configId);
    }
}
