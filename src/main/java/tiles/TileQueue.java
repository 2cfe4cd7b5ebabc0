/*
 * Last in, first out. push puts a tile on top, and pop removes the top and clears its next link;
 * neither method locks, so callers synchronize, as TileManager does with queueLock.
 */
package tiles;

/**
 * A stack of tiles linked through Tile.next.
 */
public final class TileQueue {
    public Tile head;

    public void push(Tile tile) {
        tile.next = this.head;
        this.head = tile;
    }

    public Tile pop() {
        Tile tile = this.head;
        if (tile != null) {
            this.head = tile.next;
            tile.next = null;
        }
        return tile;
    }
}
