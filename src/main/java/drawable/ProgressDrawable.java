/*
 * A drawable that paints an accent-colour bar from its left bound across progress times its width.
 * start records the start time, resets progress, sets running and schedules frameRunnable,
 * ActionRunner kind 10 on this drawable, for that same instant. That runnable shares startTime,
 * duration, progress and running with draw. getOpacity always reports translucent.
 */
package drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import app.listener.ActionRunner;
import app.ui.color.ColorDefaults;

/**
 * A bar that fills from 0 to 1 over duration ms once started.
 */
public final class ProgressDrawable extends Drawable {
    public final Paint paint = new Paint();
    public final Runnable frameRunnable = new ActionRunner(this, 10);
    public long startTime;
    public long duration;
    public float progress;
    public boolean running;

    public ProgressDrawable(long duration) {
        this.duration = duration;
        this.paint.setColor(ColorDefaults.accentColor);
    }

    public void start() {
        this.startTime = SystemClock.uptimeMillis();
        // Resetting progress makes a restart draw from an empty bar rather than from the last
        // value.
        this.progress = 0f;
        this.running = true;
        // scheduleSelf goes through the drawable's Callback; with no callback set, nothing is
        // scheduled, so the bar never advances.
        scheduleSelf(this.frameRunnable, this.startTime);
    }

    @Override // android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // For example, bounds 200 px wide starting at x 0 with progress 0.25 fill x from 0 to 50,
        // across the full height of the bounds.
        canvas.drawRect(bounds.left, bounds.top, bounds.left + bounds.width() * this.progress, bounds.bottom, this.paint);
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
