/*
 * A one-value event type that ActionHolder's Delegate receives through handle.
 */
package actions;

public enum ActionEvent {
    DISPATCHED
}
