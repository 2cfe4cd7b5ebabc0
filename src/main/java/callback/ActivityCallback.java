/*
 * The owner is typed Object, so whoever receives the callback must cast it back before use.
 */
package callback;

/**
 * Carries the screen that a background step reports back to.
 */
public final class ActivityCallback {
    public final Object owner;

    public ActivityCallback(Object owner) {
        this.owner = owner;
    }
}
