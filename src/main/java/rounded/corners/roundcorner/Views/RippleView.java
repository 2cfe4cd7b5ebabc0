/*
 * Tracks touches through a GestureDetector whose listener is RippleGestureListener. When the
 * detector reports a handled event, onTouchEvent records the touch point, restarts the frame
 * counter and performs a click. onDraw then widens a translucent accent circle over twenty steps,
 * rescheduling itself every 10 ms through frameRunnable.
 */
package rounded.corners.roundcorner.Views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.listener.ActionRunner;
import app.listener.RippleGestureListener;
import app.ui.color.ColorDefaults;

/**
 * A view that draws a ripple from the touch point: a tap then clicks, a long press long-clicks.
 */
public class RippleView extends View {
    public static final int FRAME_COUNT = 20;
    public static final int FRAME_DELAY = 10;
    public final GestureDetector gestureDetector;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float rippleX;
    public float rippleY;
    /**
     * Starting at FRAME_COUNT means nothing is drawn until the first touch resets it to 0.
     */
    public int frame = FRAME_COUNT;

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint.setColor(ColorDefaults.accentColor);
        // The alpha is set after setColor because setColor replaces the alpha with the colour's
        // own.
        this.paint.setAlpha(90);
        this.gestureDetector = new GestureDetector(context, new RippleGestureListener(this));
    }

    /**
     * Posts one frame of the ripple.
     */
    public Runnable frameRunnable() {
        return new ActionRunner(this, 0);
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent event) {
        if (this.gestureDetector.onTouchEvent(event)) {
            animateRipple(event);
            sendClickEvent(Boolean.FALSE);
        }
        // Always returning true keeps the view receiving the whole gesture, including events the
        // detector does not handle.
        return true;
    }

    public void animateRipple(MotionEvent event) {
        this.rippleX = event.getX();
        this.rippleY = event.getY();
        this.frame = 0;
        invalidate();
    }

    public void sendClickEvent(Boolean longClick) {
        // Boolean.TRUE.equals treats null as false, so only an explicit TRUE long-clicks.
        if (Boolean.TRUE.equals(longClick)) {
            performLongClick();
        } else {
            performClick();
        }
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.frame >= FRAME_COUNT) {
            return;
        }
        this.frame++;
        // The frame is counted first, so the radius runs from 1/20 to 20/20 of the larger side;
        // for example, frame 5 on a 1080 by 600 view gives 270.
        float radius = Math.max(getWidth(), getHeight()) * this.frame / (float) FRAME_COUNT;
        canvas.drawCircle(this.rippleX, this.rippleY, radius, this.paint);
        // The 20th frame draws the full circle but schedules nothing, and the next draw of any
        // cause stops at the early return.
        if (this.frame < FRAME_COUNT) {
            postDelayed(frameRunnable(), FRAME_DELAY);
        }
    }
}
