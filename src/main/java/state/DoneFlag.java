/*
 * Holds one flag; volatile makes a write on one thread visible to readers on other threads.
 */
package state;

public final class DoneFlag {
    public volatile boolean done;
}
