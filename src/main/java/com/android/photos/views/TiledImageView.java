/*
 * A view that owns a Renderer, which holds its own TileManager. When the view leaves its window,
 * it releases by running DispatchRunnable kind 7 on itself, and only then lets the superclass
 * finish detaching.
 */
package com.android.photos.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ixlevia.widget.DispatchRunnable;

import tiles.TileManager;

/**
 * Shows a large image in tiles; releasing it frees every tile.
 */
public class TiledImageView extends View {
    public static final class Renderer {
        public final TileManager tileManager = new TileManager();
    }

    public final Renderer renderer = new Renderer();

    public TiledImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void release() {
        // The runnable is run directly on the calling thread rather than posted, so the release is
        // complete by the time this method returns.
        new DispatchRunnable(this, 7).run();
    }

    @Override // android.view.View
    protected void onDetachedFromWindow() {
        // Release comes before super, so it completes while the view is still in its detach step.
        release();
        super.onDetachedFromWindow();
    }
}
