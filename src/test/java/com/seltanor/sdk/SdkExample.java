/*
 * Runs the library end to end as a host app would, printing each result instead of asserting. It
 * sets the app version, installs a Custom Tabs browser whose service records its calls and an
 * advertising service with a fixed id, waits for the identity to be saved, then builds the app and
 * device descriptions, a sync request and a drop address from them. Last it binds a
 * CustomTabController through a headless fragment, warms the browser up, asks it to prefetch the
 * drop address and unbinds.
 */
package com.seltanor.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.seltanor.messages.Messages;
import com.seltanor.sdk.customtabs.CustomTabController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's example: plays the host app on a Robolectric device that has a Custom Tabs browser
 * and Play services, then uses the library and prints what it gives. Run it with
 * mvn -q test -Dtest=SdkExample
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {
    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Context context = activity.getApplicationContext();
        // getAppIdentity returns null without a version name, so one is set before the app
        // description is read.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = "1.0";
        TestBrowser browser = TestBrowser.installBindable(context, "org.example.browser");
        IdentityManagerTest.installPlayServices(context, true, "38400000-8cf0-11bd-b23e-10b96e40000d");

        IdentityManager.getCurrentUser(context);
        // The first getCurrentUser call only starts the renewal; waiting for the save makes the
        // second call return the finished identity.
        IdentityManagerTest.awaitSaveAfter(context, 0L);
        Messages.AdvertisingInfo user = IdentityManager.getCurrentUser(context);
        System.out.println("identity: " + user.getAdIdType() + " " + user.getAdvertisingId() + " " + user.getLocale());
        Messages.Identifiers app = IdentityHelper.getAppIdentity(context);
        System.out.println("app: " + app.getPackageName() + " " + app.getAppVersion() + " " + app.getSdkVersion());
        Messages.DeviceInfo device = IdentityHelper.getDeviceIdentity(context);
        System.out.println("device: " + device.getLanguage() + " " + device.getOsVersion() + " "
                + device.getAppVersion() + " " + device.getManufacturer());
        Messages.SyncRequest request = Messages.SyncRequest.newBuilder()
                .setAdvertisingInfo(user).setIdentifiers(app).setDeviceInfo(device).build();
        System.out.println("sync request: " + request.toByteArray().length + " bytes");
        // The timestamp segment is seconds since the epoch, narrowed to int.
        Uri drop = EndpointUrls.getDropUri(user, "c1", (int) (System.currentTimeMillis() / 1000));
        System.out.println("drop: " + drop);

        Fragment fragment = new Fragment();
        // commitNow attaches the fragment at once, so bind is handed a fragment that is already in
        // place.
        activity.getFragmentManager().beginTransaction().add(fragment, "tabs").commitNow();
        CustomTabController controller = new CustomTabController();
        controller.setListener(new CustomTabController.Listener() {
            @Override
            public void onConnected() {
                System.out.println("custom tabs: connected");
            }

            @Override
            public void onDisconnected() {
                System.out.println("custom tabs: disconnected");
            }
        });
        controller.bind(fragment);
        // The bind completes on the main looper; idling it delivers the service connection before
        // warmup is called.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("warmup: " + controller.warmup());
        // The browser's recorded list shows which address actually reached the service.
        System.out.println("mayLaunchUrl: " + controller.mayLaunchUrl(drop, null, null) + ", browser asked for " + browser.mayLaunchUrls);
        controller.unbind(fragment);
    }
}
