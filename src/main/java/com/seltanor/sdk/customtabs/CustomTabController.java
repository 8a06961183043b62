/*
 * Manages one binding from a fragment's activity to the device's Custom Tabs service and exposes
 * the connected client through a lazily created session. bind starts the binding through a
 * CustomTabConnection, whose callbacks arrive at onClientConnected and onClientDisconnected; these
 * set or clear client and session and notify the optional Listener. Until onClientConnected runs,
 * getSession returns null and mayLaunchUrl and warmup return false. unbind releases the binding
 * through the fragment's activity and clears all connection state.
 */
package com.seltanor.sdk.customtabs;

import android.app.Fragment;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsServiceConnection;
import android.support.customtabs.CustomTabsSession;

import com.seltanor.sdk.DebugLog;
import com.seltanor.sdk.IdentityHelper;

import java.util.List;

public class CustomTabController implements CustomTabCallback{
    private static String LOG_TAG = "CustomTab";

    public interface Listener {
        void onConnected();
        void onDisconnected();
    }

    private CustomTabsClient client;
    private CustomTabsSession session;
    private CustomTabsServiceConnection connection;
    private Listener listener;

    public void unbind(Fragment fragment) {
        if (connection != null) {
            // The connection exists from bind onward, so this also releases a binding whose
            // service has not connected yet.
            fragment.getActivity().unbindService(connection);
            client = null;
            session = null;
            connection = null;
        }
    }

    /**
     * Creates the session once per connected client and then reuses it; a disconnect or unbind
     * clears it, so a reconnect gets a fresh session.
     */
    @Nullable
    public CustomTabsSession getSession() {
        if (client == null) {
            session = null;
        } else if (session == null) {
            session = client.newSession(null);
        }
        return session;
    }

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    public void bind(@NonNull Fragment fragment) {
        if (client == null) {
            // The pair's first value names the package to bind; an empty name is treated as
            // unsupported and nothing is bound.
            String package_name = IdentityHelper.getCustomTabsPackage(fragment.getActivity()).first;
            if (package_name.isEmpty()) {
                DebugLog.debugWarn(LOG_TAG, "CustomTab Service not supported on this device");
            } else {
                // Releases a binding still pending or left by a disconnect before making another.
                unbind(fragment);
                connection = new CustomTabConnection(this);
                CustomTabsClient.bindCustomTabsService(fragment.getActivity(), package_name, connection);
            }
        }
    }

    public boolean mayLaunchUrl(@NonNull final Uri url,
                                @Nullable final Bundle extras,
                                @Nullable final List<Bundle> otherLikelyBundles) {
        if (client != null) {
            CustomTabsSession session = getSession();
            if (session != null) {
                return session.mayLaunchUrl(url, extras, otherLikelyBundles);
            }
        }
        return false;
    }

    public boolean warmup() {
        return client == null ? false : client.warmup(0L);
    }

    @Override
    public void onClientConnected(@NonNull CustomTabsClient client) {
        this.client = client;
        // Warms the browser as soon as the connection arrives, before the listener is told.
        this.client.warmup(0L);
        if (listener != null) {
            listener.onConnected();
        }
    }

    @Override
    public void onClientDisconnected() {
        client = null;
        session = null;
        if (listener != null) {
            listener.onDisconnected();
        }
    }
}
