/*
 * Pins the exact endpoint addresses built from an identity, a cookie id and a timestamp. The drop
 * path is the advertising id, then 1 for an AAID or 2 for a temporary id, then the timestamp, then
 * the cookie id.
 */
package com.seltanor.sdk;

import static org.junit.Assert.assertEquals;

import com.seltanor.messages.Messages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EndpointUrlsTest {
    @Test
    public void dropUriCarriesTheIdentity() {
        Messages.AdvertisingInfo aaid = Messages.AdvertisingInfo.newBuilder()
                .setAdIdType(Messages.AdIdType.AAID).setAdvertisingId("abc").build();
        assertEquals("https://cookies.adsdk.example/drop/abc/1/1700/c1",
                EndpointUrls.getDropUri(aaid, "c1", 1700).toString());
    }

    @Test
    public void onlyAnOptedOutTemporaryIdGetsTheOptoutPrefix() {
        Messages.AdvertisingInfo.Builder temporary = Messages.AdvertisingInfo.newBuilder()
                .setAdIdType(Messages.AdIdType.TEMPORARY).setAdvertisingId("tmp");
        // Only a TEMPORARY id with optOut status gets the optout segment; the same temporary id
        // with another opt-out status gets the plain path.
        assertEquals("https://cookies.adsdk.example/drop/optout/tmp/2/5/c1",
                EndpointUrls.getDropUri(temporary.setOptOutStatus(Messages.OptOutStatus.optOut).build(), "c1", 5).toString());
        assertEquals("https://cookies.adsdk.example/drop/tmp/2/5/c1",
                EndpointUrls.getDropUri(temporary.setOptOutStatus(Messages.OptOutStatus.advertisingServiceNotAvailable).build(), "c1", 5).toString());
    }

    @Test
    public void registerAndDisingAddresses() throws Exception {
        // The register address keeps its trailing slash, and the dising address appends both
        // arguments as path segments in the order given.
        assertEquals("https://cookies.adsdk.example/register/", EndpointUrls.getRegisterUrl().toString());
        assertEquals("https://cookies.adsdk.example/dising/sig/secret", EndpointUrls.getDisingUri("sig", "secret").toString());
    }
}
