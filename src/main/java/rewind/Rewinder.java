/*
 * Declares the one call that hands back a data object reset to its start.
 */
package rewind;

public interface Rewinder {
    /**
     * Returns the data set back to its start.
     */
    Object rewindAndGet() throws java.io.IOException;
}
