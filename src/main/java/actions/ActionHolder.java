/*
 * Stores one caller-supplied Delegate in a final field, fixed at construction; nothing here checks
 * it for null or calls it.
 */
package actions;

/**
 * Holds the delegate that its caller hands in to hear action events.
 */
public final class ActionHolder {
    public interface Delegate {
        void handle(ActionEvent event);
    }

    public final Delegate delegate;

    public ActionHolder(Delegate delegate) {
        this.delegate = delegate;
    }
}
