// Stand-in for Play Billing's table of results, which can't be had here.
package com.android.billingclient.api;

public final class j0_2 {
    public static final BillingResult OK = new BillingResult(0);
    public static final BillingResult m = new BillingResult(-3);
}
