// Stand-in for Play Billing's client, which can't be had here. It connects to no store: the
// connection succeeds on the main looper and no product is ever purchased, unless a test's own
// call adds one to purchases.
package com.android.billingclient.api;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.listener.ActionRunner;

import java.util.ArrayList;
import java.util.List;

public final class BillingClient {
    public static final long TIMEOUT = 30000L;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<String> purchases = new ArrayList<>();
    /** 0 disconnected, 1 connecting, 2 connected. */
    public int a;
    public Object g;

    public void startConnection(BillingClientStateListener listener) {
        g0_2 attempt = new g0_2(this, listener);
        Runnable timeout = new ActionRunner(attempt, 1);
        this.a = 1;
        this.handler.postDelayed(timeout, TIMEOUT);
        // The stub connects to nothing: the next main-looper turn cancels the delayed runnable,
        // sets state 2 and reports OK. Play Billing instead binds to the store's service.
        this.handler.post(() -> {
            this.handler.removeCallbacks(timeout);
            this.a = 2;
            this.g = new Object();
            attempt.a(j0_2.OK);
        });
    }

    public List<String> queryPurchases() {
        return new ArrayList<>(this.purchases);
    }

    public void l(String record) {
        Log.w("BillingClient", record);
    }
}
