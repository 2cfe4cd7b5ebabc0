/*
 * Base for horizontal swipe handling: subclasses fix the direction sign, start OverScroller
 * animations, clamp offsets and decide dismissal. computeTarget overwrites and returns the single
 * shared state object, so callers must copy any values they need to keep.
 */
package app.scroll;

import android.view.View;
import android.widget.OverScroller;

public abstract class SwipeBehavior {
    public final int direction;
    public final View view;
    public final ScrollState state;

    public SwipeBehavior(int direction, View view) {
        this.direction = direction;
        this.view = view;
        this.state = new ScrollState();
    }

    public abstract void startScrollBackward(OverScroller overScroller, int currX, int duration);

    public abstract void startScrollForward(OverScroller overScroller, int currX, int duration);

    public abstract ScrollState computeTarget(int x2, int y2);

    public abstract boolean shouldDismiss(float velocity, int totalUnconsumed);
}
