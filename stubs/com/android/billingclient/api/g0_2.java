// Stand-in for Play Billing's connection attempt, which can't be had here: it reports the
// attempt's result to the state listener.
package com.android.billingclient.api;

public final class g0_2 {
    public final BillingClient d;
    public final BillingClientStateListener listener;

    public g0_2(BillingClient d, BillingClientStateListener listener) {
        this.d = d;
        this.listener = listener;
    }

    public void a(BillingResult result) {
        this.listener.onBillingSetupFinished(result);
    }
}
