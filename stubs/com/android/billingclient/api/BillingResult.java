// Stand-in for Play Billing's billing result, which can't be had here: a response code.
package com.android.billingclient.api;

/**
 * The stub holds only a response code, whereas Play Billing's BillingResult also carries a debug
 * message.
 */
public final class BillingResult {
    public final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }
}
