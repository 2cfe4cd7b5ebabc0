/*
 * Turns gestures detected on a ripple view into ripple feedback: a long press animates the ripple
 * at the press position and sends a click event with TRUE, while single taps are only reported as
 * handled.
 */
package app.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

import rounded.corners.roundcorner.Views.RippleView;

public final class RippleGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final RippleView rippleView;

    public RippleGestureListener(RippleView rippleView) {
        this.rippleView = rippleView;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final void onLongPress(MotionEvent event) {
        super.onLongPress(event);
        RippleView rippleView = this.rippleView;
        rippleView.animateRipple(event);
        rippleView.sendClickEvent(Boolean.TRUE);
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        // Returning true marks the tap as consumed; no other work is done here.
        return true;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onSingleTapUp(MotionEvent event) {
        return true;
    }
}
