// Stand-in for Play Billing's log records, which can't be had here.
package com.android.billingclient.api;

public final class h0_2 {
    public static String a(int reason, int type, BillingResult result) {
        return "reason " + reason + ", type " + type + ", response " + result.responseCode;
    }
}
