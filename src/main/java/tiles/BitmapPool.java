/*
 * Keeps up to capacity bitmaps as a stack. Release pushes and acquire pops the most recently
 * released bitmap, both synchronized on the pool so the decoder thread and other threads can share
 * it.
 */
package tiles;

import android.graphics.Bitmap;

/**
 * Keeps a few tile bitmaps for reuse.
 */
public final class BitmapPool {
    public final Bitmap[] bitmaps;
    public int size;

    public BitmapPool(int capacity) {
        this.bitmaps = new Bitmap[capacity];
    }

    public synchronized Bitmap acquire() {
        if (this.size == 0) {
            return null;
        }
        Bitmap bitmap = this.bitmaps[--this.size];
        // Clearing the slot stops the pool from holding a bitmap it has handed out.
        this.bitmaps[this.size] = null;
        return bitmap;
    }

    public synchronized void release(Bitmap bitmap) {
        // Once full, a released bitmap is simply not kept.
        if (this.size < this.bitmaps.length) {
            this.bitmaps[this.size++] = bitmap;
        }
    }
}
