/*
 * Runs one billing step on whatever thread executes it.
 */
package task;

import billing.BillingManager;

/**
 * A billing task. Kind 5, the only one in use, queries the purchases and hands them to the
 * manager's listener.
 */
public final class TaskRunnable implements Runnable {
    public final BillingManager manager;

    public TaskRunnable(BillingManager manager, int kind) {
        this.manager = manager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Passes the client's purchases straight to the listener, so the listener is called on
        // this thread.
        this.manager.updatesListener.onPurchasesUpdated(this.manager.billingClient.queryPurchases());
    }
}
