/*
 * Keeps one advertising identity for the process in a volatile static field and persists it as
 * Base64 of its bytes in private preferences, under "identity" with a save time under
 * "identityUpdate". getCurrentUser loads it lazily through loadUser, which decodes the stored copy
 * and starts a background renewal when the copy is absent, unreadable, lacks a save time, or is
 * older than ten days. A renewal runs fetchUserBuilder on a Timer thread, merges the Play services
 * answer into the previous identity, and hands the result to saveUser. Because renewal is
 * asynchronous, the first getCurrentUser call can return null.
 */
package com.seltanor.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;
import android.support.annotation.WorkerThread;
import android.util.Base64;

import com.seltanor.messages.Messages;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class IdentityManager {
    /**
     * Null until restoreUser decodes a stored identity or saveUser sets one; volatile so that a
     * value written by the Timer thread is seen by callers on other threads.
     */
    private static volatile Messages.AdvertisingInfo currentUser = null;

    @Nullable
    static Messages.AdvertisingInfo getCurrentUser(@NonNull Context applicationContext) {
        // When loadUser only starts a renewal, this call still returns null; each call made while
        // the field is null runs loadUser again, and the identity appears once the timer task has
        // saved it.
        if (currentUser == null) {
            DebugLog.debugInfo("Identity", "No current user, lazy loading ...");
            loadUser(applicationContext);
        }

        return currentUser;
    }

    static void loadUser(@NonNull final Context applicationContext) {
        SharedPreferences savedPreferences = applicationContext.getSharedPreferences("com.seltanor.prefs", Context.MODE_PRIVATE);

        if (savedPreferences == null) {
            DebugLog.debugError("Identity", "Failed to load SDK userPreference bundle, user will never load");
            return;
        }

        if (savedPreferences.contains("identity")) {
            String serializedUser = savedPreferences.getString("identity", null);

            // A stored identity with no save time is not decoded; a new identity is built from
            // scratch instead.
            if (savedPreferences.contains("identityUpdate")) {
                long lastUpdate = savedPreferences.getLong("identityUpdate", 0L);
                long currentUpdate = System.currentTimeMillis();
                // For example, an identity saved eleven days ago gives a delta of 950400000 ms,
                // above the ten-day limit of 864000000 ms, so it is renewed.
                long delta = currentUpdate - lastUpdate;

                // the stored identity is renewed once it is older than ten days
                if (delta > 864000000L) {
                    // Decoding first lets the renewal build on the old identity and serves it
                    // until the renewal finishes; if decoding fails, currentUser stays null and
                    // the renewal starts from nothing.
                    restoreUser(serializedUser);
                    renewUserAsync(applicationContext, currentUser);
                } else if (!restoreUser(serializedUser)) {
                    scheduleRenewal(applicationContext);
                }
            } else {
                scheduleRenewal(applicationContext);
            }
        } else {
            scheduleRenewal(applicationContext);
        }
    }

    /**
     * Returns true when an in-memory identity already exists, leaving data unused, or when data
     * decodes; returns false for null data or any decode failure, with currentUser left null.
     */
    private static boolean restoreUser(@Nullable String data) {
        if (currentUser != null) {
            DebugLog.debugInfo("Identity", "Not loading user, RAM version exists");
            return true;
        } else if (data != null) {
            try {
                currentUser = Messages.AdvertisingInfo.fromBytes(Base64.decode(data, Base64.DEFAULT));
            } catch (Exception e) {
                DebugLog.debugError("Identity", "Could not load user identity, will need to recreate one", e);
                return false;
            }
            return true;
        }
        return false;
    }

    private static void scheduleRenewal(@NonNull final Context applicationContext) {
        renewUserAsync(applicationContext, null);
    }

    /**
     * A zero-delay Timer moves the Play services lookup off the calling thread, as
     * fetchUserBuilder requires. Its one task cancels it, so the Timer's thread ends after it.
     */
    private static void renewUserAsync(@NonNull final Context applicationContext, @Nullable final Messages.AdvertisingInfo previousUser) {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                Messages.AdvertisingInfo.Builder advertisingIdBuilder = fetchUserBuilder(applicationContext, previousUser);

                // fetchUserBuilder returns null only for a transient Play services failure;
                // re-saving the previous identity then stamps a new save time, so the next renewal
                // waits another ten days. With no previous identity nothing is saved, and a later
                // getCurrentUser call tries again.
                if (advertisingIdBuilder == null && previousUser != null) {
                    saveUser(applicationContext, previousUser);
                } else if (advertisingIdBuilder != null) {
                    saveUser(applicationContext, advertisingIdBuilder.build());
                } else {
                    DebugLog.debugError("Identity", "Could not renew user, will use whatever was there before");
                }
            }
        }, 0);
    }

    /**
     * Sets memory first so that getCurrentUser sees the identity even when preferences are
     * unavailable; apply writes the Base64 string and the current time in the background.
     */
    static void saveUser(@NonNull final Context applicationContext, @NonNull Messages.AdvertisingInfo advertisingIdentity) {
        currentUser = advertisingIdentity;
        String b64string = Base64.encodeToString(advertisingIdentity.toByteArray(), Base64.DEFAULT);
        SharedPreferences savedPreferences = applicationContext.getSharedPreferences("com.seltanor.prefs", Context.MODE_PRIVATE);

        if (savedPreferences != null) {
            savedPreferences.edit().
                    putString("identity",
                            b64string).
                    putLong("identityUpdate",
                            System.currentTimeMillis()).
                    apply();
        }
    }

    /**
     * Returns null when Play services fails in a way that may pass: a repairable error, an
     * IOException or any other unexpected exception. A null answer, the not-available exception or
     * limited ad tracking count as lasting states and yield a temporary identity; otherwise the
     * AAID is used.
     */
    @Nullable
    @WorkerThread
    private static Messages.AdvertisingInfo.Builder fetchUserBuilder(@NonNull final Context applicationContext, @Nullable final Messages.AdvertisingInfo previousUser) {
        AdvertisingIdClient.Info adInfo = null;
        boolean googlePlayAvailable = false;
        boolean userOptOutState = false;
        // Stays empty unless Play services returns an id or a temporary UUID is made below; the
        // clearing check uses its value before any UUID exists.
        String advertisingId = "";
        boolean transientFailure = false;

        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext);
            if (adInfo == null) {
                //Google play services are not available
                transientFailure = false;
            } else {
                googlePlayAvailable = true;
                userOptOutState = adInfo.isLimitAdTrackingEnabled();
                if (userOptOutState) {
                    transientFailure = false;
                } else {
                    if (adInfo.getId() != null) {
                        transientFailure = false;
                        advertisingId = adInfo.getId();
                    } else {
                        transientFailure = false;
                    }
                }
            }
        } catch (GooglePlayServicesRepairableException exception) {
            DebugLog.debugWarn("Identity", "Identity: Google Play services are temporarily unavailable");
            transientFailure = true;
        } catch (IOException exception) {
            DebugLog.debugWarn("Identity", "Identity: Google Play services are unreachable");
            transientFailure = true;
        } catch (GooglePlayServicesNotAvailableException exception) {
            DebugLog.debugError("Identity", "Identity: Google Play services are not available on this machine");
            transientFailure = false;
        } catch (Exception e) {
            DebugLog.debugError("Identity", "Identity: Unknown issue with Google play services");
            transientFailure = true;
        }

        if (transientFailure) {
            return null;
        } else {
            Messages.AdvertisingInfo.Builder adIdentityBuilder;
            if (previousUser != null) {
                // Building on the previous identity lets a temporary id survive renewals while
                // tracking stays limited or Play services stays missing: its id is not cleared, so
                // the fresh UUID below is not used.
                adIdentityBuilder = Messages.AdvertisingInfo.newBuilder(previousUser);
                // Clearing a temporary id lets the empty-id check below replace it with the AAID.
                // A previous AAID is always cleared: it gives way to the current AAID, or to a
                // temporary id when tracking is limited or Play services is gone.
                if ((adIdentityBuilder.getAdIdType() == Messages.AdIdType.TEMPORARY &&
                        !advertisingId.isEmpty()) || adIdentityBuilder.getAdIdType() == Messages.AdIdType.AAID) {
                    adIdentityBuilder.
                            setAdvertisingId("");
                }
            } else {
                adIdentityBuilder = Messages.AdvertisingInfo.newBuilder();
            }

            if (googlePlayAvailable && !userOptOutState) {
                adIdentityBuilder.setAdIdType(Messages.AdIdType.AAID);
                // optOut is the enum's 0, the default that is not written: this drops a status
                // kept from a previous temporary identity, as a new AAID identity has none.
                adIdentityBuilder.setOptOutStatus(Messages.OptOutStatus.optOut);
            } else {
                advertisingId = UUID.randomUUID().toString();
                adIdentityBuilder.setAdIdType(Messages.AdIdType.TEMPORARY);

                // This branch runs only when Play services is missing or tracking is limited, and
                // userOptOutState can be true only when Play services answered, so exactly one of
                // the two statuses below is set, replacing any status kept from the previous
                // identity.
                if (!googlePlayAvailable) {
                    adIdentityBuilder.setOptOutStatus(Messages.OptOutStatus.advertisingServiceNotAvailable);
                }

                if (userOptOutState) {
                    adIdentityBuilder.setOptOutStatus(Messages.OptOutStatus.optOut);
                }
            }

            // An existing id is kept, so an AAID or a new temporary id can only replace a previous
            // id after the clearing step above.
            if (adIdentityBuilder.getAdvertisingId().isEmpty()) {
                //an existing id is kept, only an empty one is replaced
                adIdentityBuilder.setAdvertisingId(advertisingId);
            }

            // A locale failure is only logged; the builder is still returned, without its country
            // or locale being updated.
            try {
                Locale userLocale;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    userLocale = applicationContext.getResources().getConfiguration().getLocales().get(0);
                } else {
                    userLocale = applicationContext.getResources().getConfiguration().locale;
                }

                if (userLocale != null) {
                    if (userLocale.getCountry() != null) {
                        adIdentityBuilder.setCountry(userLocale.getCountry());
                    }

                    // For example, English in the United States gives country "US" and locale
                    // "en_US".
                    adIdentityBuilder.setLocale(userLocale.toString());
                }
            } catch (Exception e) {
                DebugLog.debugError("Identity", "Could not fetch locale", e);
            }

            return adIdentityBuilder;
        }
    }
}
