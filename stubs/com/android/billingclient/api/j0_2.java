// Stand-in for Play Billing's table of results, which can't be had here.
package com.android.billingclient.api;

public final class j0_2 {
    public static final h_2 OK = new h_2(0);
    public static final h_2 m = new h_2(-3);
}
