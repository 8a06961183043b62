/*
 * Receives CustomTabConnection's reports of the Custom Tabs service connecting or disconnecting.
 */
package com.seltanor.sdk.customtabs;

import android.support.customtabs.CustomTabsClient;

interface CustomTabCallback {
    void onClientConnected(CustomTabsClient client);
    void onClientDisconnected();
}
