/*
 * Swipe behavior for direction 1 that keeps the horizontal offset between minus the view's width
 * and 0, and dismisses only on a velocity above the width.
 */
package app.scroll;

import android.view.View;
import android.widget.OverScroller;

public final class PositiveSwipeBehavior extends SwipeBehavior {
    public PositiveSwipeBehavior(View view) {
        super(1, view);
    }

    @Override
    public final void startScrollBackward(OverScroller overScroller, int currX, int duration) {
        // Both scrolls run toward the nearer end: backward goes from -|currX| up to 0, and forward
        // goes from |currX| up to the width, so currX 120 with width 300 moves 180 forward.
        overScroller.startScroll(-Math.abs(currX), 0, Math.abs(currX), 0, duration);
    }

    @Override
    public final void startScrollForward(OverScroller overScroller, int currX, int duration) {
        overScroller.startScroll(Math.abs(currX), 0, this.view.getWidth() - Math.abs(currX), 0, duration);
    }

    @Override
    public final ScrollState computeTarget(int x2, int y2) {
        ScrollState scrollState = this.state;
        scrollState.offsetX = x2;
        scrollState.offsetY = y2;
        scrollState.atStart = false;
        if (x2 == 0) {
            scrollState.atStart = true;
        }
        // With width 300, x2 of 40 becomes 0, -120 stays, and -400 becomes -300; atStart reflects
        // only the raw x2.
        if (scrollState.offsetX >= 0) {
            scrollState.offsetX = 0;
        }
        if (scrollState.offsetX <= (-this.view.getWidth())) {
            scrollState.offsetX = -this.view.getWidth();
        }
        return scrollState;
    }

    @Override
    public final boolean shouldDismiss(float velocity, int totalUnconsumed) {
        // totalUnconsumed is not used here.
        return velocity > ((float) this.view.getWidth());
    }
}
