/*
 * Mutable offsets and a start flag; each SwipeBehavior reuses one instance.
 */
package app.scroll;

public final class ScrollState {
    public boolean atStart;
    public int offsetX;
    public int offsetY;
}
