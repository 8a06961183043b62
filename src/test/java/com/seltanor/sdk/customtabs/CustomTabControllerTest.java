/*
 * Tests CustomTabController's binding to a Custom Tabs service through a headless fragment, with
 * TestBrowser as the service. The listener set in setUp records connect and disconnect events in
 * order, and tests idle the main looper after bind because the connection callback is delivered
 * there. Once connected the controller forwards warmup and mayLaunchUrl to the service and holds a
 * session; after unbind, or with no provider, those calls return false.
 */
package com.seltanor.sdk.customtabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.net.Uri;
import android.os.Looper;

import com.seltanor.sdk.TestBrowser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomTabControllerTest {
    private final List<String> events = new ArrayList<>();
    private final CustomTabController controller = new CustomTabController();
    private Activity activity;
    private Fragment fragment;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        fragment = new Fragment();
        // commitNow attaches the fragment synchronously, so it is in place before any test calls
        // bind.
        activity.getFragmentManager().beginTransaction().add(fragment, "tabs").commitNow();
        controller.setListener(new CustomTabController.Listener() {
            @Override
            public void onConnected() {
                events.add("connected");
            }

            @Override
            public void onDisconnected() {
                events.add("disconnected");
            }
        });
    }

    @Test
    public void bindConnectsToTheBrowserAndPrefetches() throws Exception {
        TestBrowser browser = TestBrowser.installBindable(activity, "org.tabs");
        controller.bind(fragment);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one connected event and no disconnect.
        assertEquals(Collections.singletonList("connected"), events);

        assertTrue(controller.warmup());
        // Two warmups though the test made one call, so the controller already warmed the browser
        // once while connecting.
        assertEquals(2, browser.warmups);
        Uri url = Uri.parse("https://cookies.adsdk.example/drop/abc/1/1700/c1");
        assertTrue(controller.mayLaunchUrl(url, null, null));
        // The URL arrives unchanged at the service.
        assertEquals(Collections.singletonList(url), browser.mayLaunchUrls);
        assertNotNull(controller.getSession());

        ShadowApplication application = shadowOf(activity.getApplication());
        // Unbinding drops the session and the service connection, after which warmup returns false
        // instead of reaching the browser.
        controller.unbind(fragment);
        assertNull(controller.getSession());
        assertFalse(controller.warmup());
        // Exactly one connection was handed back to the application on unbind.
        assertEquals(1, application.getUnboundServiceConnections().size());
    }

    @Test
    public void withoutAProviderNothingIsBound() {
        TestBrowser.install(activity, "org.plain", false, true);
        controller.bind(fragment);
        shadowOf(Looper.getMainLooper()).idle();
        // With only a browser lacking Custom Tabs, no service is bound and the listener hears
        // nothing.
        assertTrue(shadowOf(activity.getApplication()).getBoundServiceConnections().isEmpty());
        assertTrue(events.isEmpty());
        // Without a session, mayLaunchUrl reports false.
        assertFalse(controller.mayLaunchUrl(Uri.parse("https://example.com"), null, null));
    }

    @Test
    public void theConnectionHandsDisconnectsOnToItsOwner() {
        // The connection passes a disconnect on to the controller's listener even with a null
        // component name.
        new CustomTabConnection(controller).onServiceDisconnected(null);
        assertEquals(Collections.singletonList("disconnected"), events);
    }
}
