/*
 * Checks the two swipe behaviours against a view 1080 pixels wide: the scroller start and end they
 * set, how they clamp a target offset and mark the start position, and where the dismiss threshold
 * lies.
 */
package app.scroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.OverScroller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SwipeBehaviorTest {
    final View view = new View(RuntimeEnvironment.getApplication());
    final OverScroller scroller = new OverScroller(RuntimeEnvironment.getApplication());

    {
        // The instance initializer runs before each test and gives the behaviours a width of 1080
        // to scroll against.
        view.layout(0, 0, 1080, 100);
    }

    void assertScroll(int startX, int finalX) {
        assertEquals(startX, scroller.getStartX());
        assertEquals(finalX, scroller.getFinalX());
    }

    void assertTarget(ScrollState state, int offsetX, boolean atStart) {
        assertEquals(offsetX, state.offsetX);
        assertEquals(atStart, state.atStart);
    }

    @Test
    public void positiveSwipe() {
        PositiveSwipeBehavior behavior = new PositiveSwipeBehavior(view);
        // A forward scroll from offset -300 starts the scroller at 300 and ends it at the full
        // width, 1080.
        behavior.startScrollForward(scroller, -300, 200);
        assertScroll(300, 1080);
        // A backward scroll from 120 starts at -120 and ends at 0.
        behavior.startScrollBackward(scroller, 120, 200);
        assertScroll(-120, 0);
        assertTarget(behavior.computeTarget(-50, 7), -50, false);
        assertEquals(7, behavior.state.offsetY);
        // Only an exact 0 is reported as at the start.
        assertTarget(behavior.computeTarget(0, 0), 0, true);
        // For this behaviour, offsets are clamped to the range -1080 to 0: 40 becomes 0 but is not
        // marked at start, and -2000 becomes -1080.
        assertTarget(behavior.computeTarget(40, 0), 0, false);
        assertTarget(behavior.computeTarget(-2000, 0), -1080, false);
        // The threshold sits exactly at the width: 1081 dismisses, while 1080 with zero velocity
        // does not.
        assertTrue(behavior.shouldDismiss(1081f, 5000));
        assertFalse(behavior.shouldDismiss(1080f, 0));
    }

    @Test
    public void negativeSwipe() {
        NegativeSwipeBehavior behavior = new NegativeSwipeBehavior(view);
        behavior.startScrollForward(scroller, -300, 200);
        assertScroll(300, 1080);
        behavior.startScrollBackward(scroller, 120, 200);
        assertScroll(-120, 0);
        assertTarget(behavior.computeTarget(0, 0), 0, true);
        // The mirrored range is 0 to 1080, so -50 becomes 0 and 1200 becomes 1080.
        assertTarget(behavior.computeTarget(-50, 0), 0, false);
        assertTarget(behavior.computeTarget(1200, 0), 1080, false);
        assertTarget(behavior.computeTarget(500, 0), 500, false);
        // At velocity 200, the boundary lies between -880 and -881.
        assertTrue(behavior.shouldDismiss(-881f, 200));
        assertFalse(behavior.shouldDismiss(-880f, 200));
    }
}
