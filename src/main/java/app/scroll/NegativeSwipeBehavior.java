/*
 * Swipe behavior for direction -1 that keeps the horizontal offset between 0 and the view's width,
 * and decides dismissal from both velocity and unconsumed scroll.
 */
package app.scroll;

import android.view.View;
import android.widget.OverScroller;

public final class NegativeSwipeBehavior extends SwipeBehavior {
    public NegativeSwipeBehavior(View view) {
        super(-1, view);
    }

    @Override
    public final void startScrollBackward(OverScroller overScroller, int currX, int duration) {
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
        // atStart tests the raw x2 before clamping, so x2 of -20 clamps to 0 but leaves atStart
        // false; with width 300, x2 of 350 clamps to 300.
        if (x2 == 0) {
            scrollState.atStart = true;
        }
        if (scrollState.offsetX < 0) {
            scrollState.offsetX = 0;
        }
        if (scrollState.offsetX > this.view.getWidth()) {
            scrollState.offsetX = this.view.getWidth();
        }
        return scrollState;
    }

    @Override
    public final boolean shouldDismiss(float velocity, int totalUnconsumed) {
        // With width 300 and totalUnconsumed 100 the threshold is -200, so a velocity of -250
        // dismisses and -150 does not.
        return velocity < ((float) (totalUnconsumed - this.view.getWidth()));
    }
}
