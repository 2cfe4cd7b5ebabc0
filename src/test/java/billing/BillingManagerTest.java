/*
 * Drives BillingManager under Robolectric with a listener that records its callbacks in order. The
 * tests cover connection and the first purchase query, a query requested before the connection,
 * and a timeout step that resets the client.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.listener.ActionRunner;

import com.android.billingclient.api.g0_2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    final List<String> calls = new ArrayList<>();
    final BillingManager.BillingUpdatesListener listener = new BillingManager.BillingUpdatesListener() {
        @Override
        public void onBillingClientSetupFinished() {
            calls.add("setup");
        }

        @Override
        public void onPurchasesUpdated(List<String> purchases) {
            calls.add("purchases " + purchases);
        }
    };

    BillingManager newManager() {
        return new BillingManager(Robolectric.buildActivity(Activity.class).setup().get(), listener);
    }

    @Test
    public void setUpFinishesThenPurchasesAreQueried() {
        BillingManager manager = newManager();
        assertFalse(manager.serviceConnected);
        // The connection completes only when the main looper runs, which sets serviceConnected and
        // delivers setup and then the purchase list.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.serviceConnected);
        assertEquals(List.of("setup", "purchases []"), calls);
    }

    @Test
    public void queryWaitsForTheConnection() {
        BillingManager manager = newManager();
        // Kind 11 run before the looper idles records setup at once. Idling then adds the pending
        // connection's setup and two purchase deliveries.
        new ActionRunner(manager, 11).run();
        assertEquals(List.of("setup"), calls);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("setup", "setup", "purchases []", "purchases []"), calls);
    }

    @Test
    public void timeOutResetsTheClientAndReportsIt() {
        BillingManager manager = newManager();
        shadowOf(Looper.getMainLooper()).idle();
        List<Integer> results = new ArrayList<>();
        // Kind 1 with g0_2 is expected to set the client's a to 0 and clear g. It should report -3
        // exactly once to the callback and log one line under the BillingClient tag.
        new ActionRunner(new g0_2(manager.billingClient, result -> results.add(result.responseCode)), 1).run();
        assertEquals(0, manager.billingClient.a);
        assertNull(manager.billingClient.g);
        assertEquals(List.of(-3), results);
        assertEquals(1, ShadowLog.getLogsForTag("BillingClient").size());
    }
}
