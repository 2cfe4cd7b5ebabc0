/*
 * TileQueue uses next to link a tile into one queue at a time. reset unlinks the tile and clears
 * decoded but keeps its bitmap; recycleBitmap hands the bitmap to TileManager.TILE_POOL and drops
 * the tile's reference.
 */
package tiles;

import android.graphics.Bitmap;

/**
 * One square of a large image, linked into the TileManager's queues by next.
 */
public final class Tile {
    public Tile next;
    public Bitmap bitmap;
    public boolean decoded;

    public void reset() {
        this.next = null;
        this.decoded = false;
    }

    /**
     * Gives the bitmap back to the shared pool.
     */
    public void recycleBitmap() {
        TileManager.TILE_POOL.release(this.bitmap);
        this.bitmap = null;
    }
}
