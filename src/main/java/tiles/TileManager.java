/*
 * A background decoder takes tiles from decodeQueue. It gives each one a pooled or newly allocated
 * bitmap, marks it decoded and pushes it onto uploadQueue. Both queues are guarded by queueLock,
 * so other threads must push onto decodeQueue while holding that lock and then notify it, or the
 * decoder keeps waiting. The thread starts in the constructor and stops only when interrupted.
 */
package tiles;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.LongSparseArray;

/**
 * Holds the tiles of a large image. Its decoder thread gives each tile put on decodeQueue a
 * bitmap and moves it to uploadQueue, until the thread is interrupted.
 */
public final class TileManager {
    public static final int TILE_SIZE = 256;
    public static final BitmapPool TILE_POOL = new BitmapPool(16);
    public final Object queueLock = new Object();
    public final TileQueue decodeQueue = new TileQueue();
    public final TileQueue uploadQueue = new TileQueue();
    public final TileQueue recycledQueue = new TileQueue();
    public final LongSparseArray<Tile> activeTiles = new LongSparseArray<>();
    public final Rect tileRange = new Rect();
    public final Thread decoderThread = new Thread(this::decodeTiles, "TileDecoder");
    public volatile boolean released;

    public TileManager() {
        this.decoderThread.start();
    }

    public void decodeTiles() {
        try {
            while (true) {
                Tile tile;
                synchronized (this.queueLock) {
                    // The loop checks the queue again after every wake-up, so a spurious wake-up
                    // or a notify with nothing queued puts the thread back to waiting.
                    while ((tile = this.decodeQueue.pop()) == null) {
                        this.queueLock.wait();
                    }
                }
                // The bitmap is prepared outside queueLock, so other threads can keep pushing
                // tiles meanwhile; an empty pool (null) leads to a new 256 by 256 ARGB_8888
                // bitmap.
                Bitmap bitmap = TILE_POOL.acquire();
                tile.bitmap = bitmap != null ? bitmap : Bitmap.createBitmap(TILE_SIZE, TILE_SIZE, Bitmap.Config.ARGB_8888);
                tile.decoded = true;
                synchronized (this.queueLock) {
                    this.uploadQueue.push(tile);
                }
            }
        } catch (InterruptedException unused) {
        }
    }
}
