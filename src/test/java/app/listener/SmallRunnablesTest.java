/*
 * Exercises small posted steps: ActionRunner and DispatchRunnable with several kind numbers, the
 * one-pixel activity, ProgressDrawable timing and TaskWorker's queue thread. Each test builds real
 * framework objects under Robolectric and asserts the single visible effect of one run() call.
 */
package app.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import actions.ActionEvent;
import actions.ActionHolder;

import com.ixlevia.widget.DispatchRunnable;

import dialog.DialogHolder;

import drawable.ProgressDrawable;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rounded.corners.roundcorner.protectprocess.OnePixelActivity;

import state.DoneFlag;

import worker.Task;
import worker.TaskWorker;

@RunWith(RobolectricTestRunner.class)
public class SmallRunnablesTest {
    @Test
    public void onePixelActivityMovesItsTaskToTheBack() {
        // setup runs create through resume, so the step posted to the decor view has run by the
        // time of the asserts.
        OnePixelActivity activity = Robolectric.buildActivity(OnePixelActivity.class).setup().get();
        assertEquals(1, activity.getWindow().getAttributes().width);
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void postedStepsDoTheirOneThing() {
        DoneFlag flag = new DoneFlag();
        new ActionRunner(flag, 5).run();
        assertTrue(flag.done);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = new Dialog(activity);
        dialog.show();
        new ActionRunner(new DialogHolder(dialog), 7).run();
        assertFalse(dialog.isShowing());
        View view = new View(activity);
        new ActionRunner(view, 8).run();
        assertEquals(View.INVISIBLE, view.getVisibility());
        SharedPreferences prefs = activity.getSharedPreferences("test", 0);
        new ActionRunner(prefs.edit().putString("key", "value"), 9).run();
        assertEquals("value", prefs.getString("key", null));
        // DispatchRunnable kind 8 commits the editor passed to it, so the value is readable at
        // once.
        new DispatchRunnable(prefs.edit().putInt("count", 2), 8).run();
        assertEquals(2, prefs.getInt("count", 0));
        // This editor throws from every method. The test has no assertion and passes only if run()
        // absorbs the exception.
        SharedPreferences.Editor failing = (SharedPreferences.Editor) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {SharedPreferences.Editor.class}, (proxy, method, args) -> {
                    throw new IllegalStateException("disk full");
                });
        new DispatchRunnable(failing, 8).run();
    }

    @Test
    public void progressFollowsElapsedTimeAndStopsAtOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProgressDrawable drawable = new ProgressDrawable(1000);
        View view = new View(activity);
        view.setBackground(drawable);
        activity.setContentView(view);
        drawable.start();
        // Advancing the main looper by 250 ms of a 1000 ms drawable should give progress near
        // 0.25, within 0.02 to allow for frame timing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals(0.25f, drawable.progress, 0.02f);
        assertTrue(drawable.running);
        // Another 1000 ms goes past the end, so progress must stop at exactly 1 and the drawable
        // must report it has stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(1f, drawable.progress, 0f);
        assertFalse(drawable.running);
    }

    @Test
    public void actionHolderDelegateHearsDispatched() {
        List<ActionEvent> events = new ArrayList<>();
        // Kind 9 given an ActionHolder reports exactly one DISPATCHED event to the holder's
        // delegate.
        new DispatchRunnable(new ActionHolder(events::add), 9).run();
        assertEquals(List.of(ActionEvent.DISPATCHED), events);
    }

    @Test
    public void taskWorkerProcessesEachQueuedTask() throws Exception {
        TaskWorker worker = new TaskWorker();
        List<String> done = new ArrayList<>();
        CountDownLatch latch = new CountDownLatch(2);
        for (String name : List.of("first", "second")) {
            // Each task is enqueued by hand, so the test does not wait on the collector.
            new Task(new Object(), worker.queue, () -> {
                done.add(name);
                latch.countDown();
            }).enqueue();
        }
        // The latch waits up to 5 seconds for both tasks; containsAll accepts either order because
        // the thread sets the order.
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        assertEquals(2, done.size());
        assertTrue(done.containsAll(List.of("first", "second")));
    }

    @Test
    public void taskWorkerLoopEndsWhenItsThreadIsInterrupted() throws Exception {
        Thread thread = new Thread(new DispatchRunnable(new TaskWorker(), 10));
        thread.setDaemon(true);
        thread.start();
        // Interrupting right after start must end the loop whether it was already waiting on the
        // queue or not.
        thread.interrupt();
        thread.join(5000);
        assertFalse(thread.isAlive());
    }
}
