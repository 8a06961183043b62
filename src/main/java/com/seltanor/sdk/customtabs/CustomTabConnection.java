/*
 * Forwards Custom Tabs service connection events to a CustomTabCallback held only weakly, so the
 * binding does not keep its owner reachable; events that arrive after the owner is collected are
 * dropped.
 */
package com.seltanor.sdk.customtabs;

import android.content.ComponentName;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsServiceConnection;

import java.lang.ref.WeakReference;

class CustomTabConnection extends CustomTabsServiceConnection {
    /**
     * Read again on each event; get() returns null once the owner has been garbage collected.
     */
    private WeakReference<CustomTabCallback> owner;

    public CustomTabConnection(CustomTabCallback owner) {
        this.owner = new WeakReference<>(owner);
    }

    @Override
    public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
        CustomTabCallback callback = owner.get();
        if (callback != null) {
            callback.onClientConnected(customTabsClient);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        CustomTabCallback callback = owner.get();
        if (callback != null) {
            callback.onClientDisconnected();
        }
    }
}
