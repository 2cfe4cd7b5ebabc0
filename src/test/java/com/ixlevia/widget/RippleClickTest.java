/*
 * Robolectric tests of the ripple click widgets. A Switch built from ripple attributes gets a
 * RippleDrawable background, and its DelayedClickListener holds a click back for one or two ripple
 * durations, depending on delayClick and the pressed state. Time moves only through idle(), which
 * advances the paused main looper's clock, so each assert pins an exact millisecond boundary.
 * Further tests cover resetting ripples down a view tree, the switch thumb animation, and two
 * RippleView classes that must behave alike on tap and long press.
 */
package com.ixlevia.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ripple.RippleDrawable;
import rounded.corners.roundcorner.Views.RippleView;

@RunWith(RobolectricTestRunner.class)
public class RippleClickTest {
    Activity activity;
    FrameLayout root;
    /**
     * JUnit makes a new instance for each test, so this log starts empty every time. Every
     * listener the helpers set appends to it.
     */
    final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
    }

    /** A switch with background 100 ms and ripple 300 ms, attached, its clicks logged. */
    Switch rippleSwitch(String delayClick) {
        return rippleSwitch(delayClick, root);
    }

    Switch rippleSwitch(String delayClick, FrameLayout parent) {
        // The attributes are given as strings, as in layout XML. The Switch constructor turns them
        // into its RippleDrawable background, as the first test checks.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.rippleEnabled, "true")
                .addAttribute(R.attr.delayClick, delayClick).addAttribute(R.attr.backgroundAnimDuration, "100")
                .addAttribute(R.attr.rippleAnimDuration, "300").build();
        Switch view = new Switch(activity, attrs);
        // The switch is attached under the given parent, so resetRipples can reach it by walking
        // down from root.
        parent.addView(view, 100, 40);
        view.setOnClickListener(v -> events.add("click"));
        return view;
    }

    void idle(long ms) {
        // idleFor advances the main looper's clock by ms and runs every callback due by then. A
        // 300 ms delay therefore fires at idle(300) and not at idle(299).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void rippleAttributesBuildTheBackground() {
        Switch view = rippleSwitch("2");
        RippleDrawable ripple = (RippleDrawable) view.getBackground();
        // delayClick "2" is read as type 2, and both duration attributes land unchanged on the
        // drawable.
        assertEquals(2, ripple.delayClickType);
        assertEquals(300, ripple.rippleAnimDuration);
        assertEquals(100, ripple.backgroundAnimDuration);
        // A second pass wraps the same inner background, not the ripple.
        view.setBackground(new ColorDrawable(0xff00ff00));
        ColorDrawable inner = (ColorDrawable) view.getBackground();
        AttributeSet enabled = Robolectric.buildAttributeSet().addAttribute(R.attr.rippleEnabled, "true").build();
        DelayedClickListener.applyRippleAttributes(view, activity, enabled, 0, 0);
        DelayedClickListener.applyRippleAttributes(view, activity, enabled, 0, 0);
        assertSame(inner, ((RippleDrawable) view.getBackground()).backgroundDrawable);
        // Without the attributes the background stays as it was.
        assertNull(new Switch(activity, null).getBackground());
    }

    @Test
    public void rippleStyleWinsOverTheViewsOwnAttributes() {
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.rippleStyle, "@android:style/Widget")
                .addAttribute(R.attr.delayClick, "1").build();
        RippleDrawable ripple = (RippleDrawable) new Switch(activity, attrs).getBackground();
        // With rippleStyle set, the view's own delayClick "1" is ignored and the type stays 0. The
        // ripple duration equals the platform's config_mediumAnimTime rather than any value set on
        // the view.
        assertEquals(0, ripple.delayClickType);
        int mediumAnimTime = activity.getResources().getInteger(android.R.integer.config_mediumAnimTime);
        assertEquals(mediumAnimTime, ripple.rippleAnimDuration);
    }

    @Test
    public void clickWaitsForTheRipple() {
        Switch view = rippleSwitch("1");
        // Pressing first puts the ripple in its pressed state (state 3, as the reset test shows),
        // and type 1 then defers the click by rippleAnimDuration.
        view.setPressed(true);
        view.performClick();
        // The switch toggles at once; only the call to the click listener waits.
        assertTrue(view.checked);
        assertEquals(List.of(), events);
        // At 299 ms the click is still held. One more millisecond reaches the 300 ms ripple
        // duration, and the click is delivered.
        idle(299);
        assertEquals(List.of(), events);
        idle(1);
        assertEquals(List.of("click"), events);
        // Released (state 4), type 1 clicks at once.
        view.setPressed(false);
        view.performClick();
        assertEquals(List.of("click", "click"), events);
        // Without a ripple the click is never held back.
        view.setBackground(null);
        view.performClick();
        assertEquals(3, events.size());
    }

    @Test
    public void delayClickTwoWaitsTwiceWhilePressedAndOnceAfter() {
        Switch view = rippleSwitch("2");
        // While pressed, type 2 waits two ripple durations, 2 × 300 = 600 ms. Nothing arrives at
        // 599 ms, and the click arrives at 600 ms.
        view.setPressed(true);
        view.performClick();
        idle(599);
        assertEquals(List.of(), events);
        idle(1);
        assertEquals(List.of("click"), events);
        // Once released, type 2 still waits, but for one duration: 300 ms after the second
        // performClick.
        view.setPressed(false);
        view.performClick();
        idle(299);
        assertEquals(1, events.size());
        idle(1);
        assertEquals(2, events.size());
    }

    @Test
    public void aSecondClickWhilePendingGoesStraightThrough() {
        Switch view = rippleSwitch("1");
        view.setPressed(true);
        view.performClick();
        // The listener the view holds is the DelayedClickListener wrapping the lambda, which is
        // why this cast succeeds.
        DelayedClickListener listener = (DelayedClickListener) shadowOf(view).getOnClickListener();
        assertTrue(listener.delayPending);
        // While delayPending is set, the second click is not queued behind the first. It is
        // delivered now, and the held first click still fires at 300 ms.
        view.performClick();
        assertEquals(List.of("click"), events);
        idle(300);
        assertEquals(List.of("click", "click"), events);
        // delayPending clears once the held click has been delivered.
        assertFalse(listener.delayPending);
    }

    @Test
    public void resetRipplesCancelsEveryRippleBelow() {
        FrameLayout inner = new FrameLayout(activity);
        root.addView(inner);
        Switch first = rippleSwitch("0");
        Switch second = rippleSwitch("0", inner);
        // Pressing puts each ripple in state 3. resetRipples must descend into the nested
        // FrameLayout to bring the second switch to state 0 as well as the first.
        first.setPressed(true);
        second.setPressed(true);
        assertEquals(3, ((RippleDrawable) second.getBackground()).rippleState);
        DelayedClickListener.resetRipples(root);
        assertEquals(0, ((RippleDrawable) first.getBackground()).rippleState);
        assertEquals(0, ((RippleDrawable) second.getBackground()).rippleState);
    }

    @Test
    public void switchThumbSlidesToItsNewState() {
        // Built with no attributes, this switch has no ripple background, so only the thumb
        // animation is timed here.
        Switch view = new Switch(activity, null);
        root.addView(view, 100, 40);
        view.performClick();
        assertTrue(view.running);
        // After 100 ms the thumb is strictly between 0 and 1. By 300 ms in all, it rests at 1 and
        // running is false.
        idle(100);
        assertTrue(view.thumbPosition > 0f && view.thumbPosition < 1f);
        idle(200);
        assertEquals(1f, view.thumbPosition, 0f);
        assertFalse(view.running);
        // A second click unchecks the switch and slides the thumb back to exactly 0 within another
        // 300 ms.
        view.performClick();
        idle(300);
        assertFalse(view.checked);
        assertEquals(0f, view.thumbPosition, 0f);
    }

    /**
     * Both RippleView classes share this body, so they are held to exactly the same tap, frame and
     * long-press behaviour.
     */
    void tapAndPress(RippleView view) {
        root.addView(view, 200, 200);
        view.setOnClickListener(v -> events.add("click"));
        view.setOnLongClickListener(v -> events.add("long"));
        long now = SystemClock.uptimeMillis();
        // A down and an up at (50, 60), 10 ms apart, make a tap. The click fires at once, with no
        // ripple delay, and the ripple centre is taken from the touch point.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 60, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 50, 60, 0));
        assertEquals(List.of("click"), events);
        assertEquals(60f, view.rippleY, 0f);
        // Each frame draws and posts the next, until the last.
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        // FRAME_COUNT draws, each followed by FRAME_DELAY of looper time, run the ripple up to its
        // last frame.
        for (int i = 0; i < RippleView.FRAME_COUNT; i++) {
            view.draw(canvas);
            idle(RippleView.FRAME_DELAY);
        }
        assertEquals(RippleView.FRAME_COUNT, view.frame);
        now = SystemClock.uptimeMillis();
        // A new down at (20, 30) with no up, held 100 ms past the long-press timeout, fires the
        // long click. It also restarts the ripple at frame 0, centred on the new point.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 30, 0));
        idle(ViewConfiguration.getLongPressTimeout() + 100);
        assertEquals(List.of("click", "long"), events);
        assertEquals(0, view.frame);
        assertEquals(20f, view.rippleX, 0f);
    }

    @Test
    public void rippleViewTapClicksAndLongPressLongClicks() {
        tapAndPress(new RippleView(activity, null));
    }

    @Test
    public void themeStoreRippleViewDoesTheSame() {
        tapAndPress(new com.launcher.theme.store.RippleView(activity, null));
    }
}
