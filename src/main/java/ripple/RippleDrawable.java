/*
 * Draws the wrapped background and then a circle centred on the last hotspot, in the paint's
 * colour. While pressed, the radius grows through inInterpolator; after release, the full circle
 * fades through outInterpolator. onStateChange moves rippleState and stamps startTime. draw
 * derives progress from the time since that stamp and keeps invalidating itself until progress
 * reaches 1. setHotspot has to run before the press for the circle to start at the touch point;
 * otherwise it starts at the previous point, or at 0,0 if none was ever set.
 */
package ripple;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.animation.Interpolator;

/**
 * Draws a wrapped background and, while the view is pressed and just after, a ripple circle.
 * State 3 is the ripple growing while pressed, state 4 fading out after release, 0 is idle.
 */
public final class RippleDrawable extends Drawable {
    public final Drawable backgroundDrawable;
    public final int backgroundAnimDuration;
    public final int delayClickType;
    /**
     * Zero or less makes draw use the diagonal of the bounds as the full radius.
     */
    public final int maxRippleRadius;
    /**
     * Milliseconds for both the growth and the fade; draw treats values below 1 as 1, so progress
     * never divides by zero.
     */
    public final int rippleAnimDuration;
    public final Interpolator inInterpolator;
    public final Interpolator outInterpolator;
    /**
     * The ripple alone uses this paint, so setAlpha and setColorFilter change the circle but not
     * the background drawable.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int rippleState;
    /**
     * SystemClock.uptimeMillis at the last accepted state change; progress is measured from here.
     */
    public long startTime;
    public float hotspotX;
    public float hotspotY;

    public RippleDrawable(Drawable backgroundDrawable, int backgroundAnimDuration, int backgroundColor, int rippleType,
            int delayClickType, int delayRippleTime, int maxRippleRadius, int rippleAnimDuration, int rippleColor,
            Interpolator inInterpolator, Interpolator outInterpolator, int maskType, int topLeftRadius,
            int topRightRadius, int bottomRightRadius, int bottomLeftRadius, int paddingLeft, int paddingTop,
            int paddingRight, int paddingBottom) {
        this.backgroundDrawable = backgroundDrawable;
        this.backgroundAnimDuration = backgroundAnimDuration;
        this.delayClickType = delayClickType;
        this.maxRippleRadius = maxRippleRadius;
        this.rippleAnimDuration = rippleAnimDuration;
        this.inInterpolator = inInterpolator;
        this.outInterpolator = outInterpolator;
        // setColor also takes the paint's alpha from rippleColor, and draw treats that alpha as
        // full strength when fading.
        this.paint.setColor(rippleColor);
    }

    /**
     * Ends the ripple at once.
     */
    public void cancel(int unused) {
        this.rippleState = 0;
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Drawable
    public boolean isStateful() {
        // Returning true makes the framework pass press changes to onStateChange.
        return true;
    }

    @Override // android.graphics.drawable.Drawable
    protected boolean onStateChange(int[] state) {
        boolean pressed = false;
        for (int s : state) {
            pressed |= s == android.R.attr.state_pressed;
        }
        // Pressed always gives 3, so a new press during a fade restarts the growth. Releasing from
        // 3 gives 4. Unpressed in state 0 or 4 keeps the current state.
        int newState = pressed ? 3 : this.rippleState == 3 ? 4 : this.rippleState;
        // Other state changes during a press, such as focus, return here, so startTime is not
        // reset and the growth does not restart.
        if (newState == this.rippleState) {
            return false;
        }
        this.rippleState = newState;
        this.startTime = SystemClock.uptimeMillis();
        invalidateSelf();
        return true;
    }

    @Override // android.graphics.drawable.Drawable
    public void setHotspot(float x, float y) {
        this.hotspotX = x;
        this.hotspotY = y;
    }

    @Override // android.graphics.drawable.Drawable
    protected void onBoundsChange(Rect bounds) {
        if (this.backgroundDrawable != null) {
            // The background follows the drawable's bounds so both fill the same area.
            this.backgroundDrawable.setBounds(bounds);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        if (this.backgroundDrawable != null) {
            this.backgroundDrawable.draw(canvas);
        }
        if (this.rippleState == 0) {
            return;
        }
        // Progress is clamped to 1. For example, 150 ms after the change with a 300 ms duration it
        // is 0.5, and at 450 ms it is 1.
        float progress = Math.min(1f, (SystemClock.uptimeMillis() - this.startTime) / (float) Math.max(1, this.rippleAnimDuration));
        Rect bounds = getBounds();
        // With no fixed radius, a 300 by 400 bound gives hypot 500, enough to reach every corner
        // from any hotspot inside.
        float radius = this.maxRippleRadius > 0 ? this.maxRippleRadius : (float) Math.hypot(bounds.width(), bounds.height());
        int alpha = this.paint.getAlpha();
        if (this.rippleState == 3) {
            radius *= this.inInterpolator.getInterpolation(progress);
        } else {
            // For example, with paint alpha 200 and an out value of 0.25, the circle is drawn at
            // round(200 × 0.75) = 150.
            this.paint.setAlpha(Math.round(alpha * (1f - this.outInterpolator.getInterpolation(progress))));
        }
        canvas.drawCircle(this.hotspotX, this.hotspotY, radius, this.paint);
        // Restoring the saved alpha keeps the next frame's fade computed from full strength rather
        // than compounding.
        this.paint.setAlpha(alpha);
        // Frames continue only while the animation runs. In state 3 a finished growth stays drawn
        // at full radius with no further invalidation; a finished fade drops to idle.
        if (progress < 1f) {
            invalidateSelf();
        } else if (this.rippleState == 4) {
            this.rippleState = 0;
        }
    }

    @Override // android.graphics.drawable.Drawable
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override // android.graphics.drawable.Drawable
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override // android.graphics.drawable.Drawable
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
