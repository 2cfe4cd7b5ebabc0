// Stand-in for Play Billing's connection listener, which can't be had here.
package com.android.billingclient.api;

/**
 * Play Billing's listener also declares onBillingServiceDisconnected, which this stub lacks.
 */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult result);
}
