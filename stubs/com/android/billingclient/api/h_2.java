// Stand-in for Play Billing's billing result, which can't be had here: a response code.
package com.android.billingclient.api;

public final class h_2 {
    public final int responseCode;

    public h_2(int responseCode) {
        this.responseCode = responseCode;
    }
}
