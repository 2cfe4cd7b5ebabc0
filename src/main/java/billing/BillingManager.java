/*
 * Opens a billing client connection as soon as the manager is built. Once the client reports
 * success, it marks the manager connected and runs a follow-up action. The activity argument is
 * not kept. The listener is stored for whoever drives the BillingUpdatesListener callbacks.
 */
package billing;

import android.app.Activity;

import app.listener.ActionRunner;

import com.android.billingclient.api.BillingClient;

import java.util.List;

/**
 * Connects to the billing client and tells its listener what the user has purchased.
 */
public final class BillingManager {
    public interface BillingUpdatesListener {
        void onBillingClientSetupFinished();

        void onPurchasesUpdated(List<String> purchases);
    }

    public final BillingClient billingClient = new BillingClient();
    public final BillingUpdatesListener updatesListener;
    /**
     * Set to true after the first successful connection; nothing in this class sets it back to
     * false.
     */
    public boolean serviceConnected;

    public BillingManager(Activity activity, BillingUpdatesListener updatesListener) {
        this.updatesListener = updatesListener;
        // The connection starts inside the constructor; ActionRunner kind 11 on this manager is
        // the follow-up, and it runs only once a connection succeeds.
        startServiceConnection(new ActionRunner(this, 11));
    }

    public void startServiceConnection(Runnable executeOnSuccess) {
        this.billingClient.startConnection(result -> {
            // Only a response code of zero sets the flag and runs the follow-up; any other result
            // leaves serviceConnected false and skips the follow-up.
            if (result.responseCode == 0) {
                this.serviceConnected = true;
                executeOnSuccess.run();
            }
        });
    }
}
