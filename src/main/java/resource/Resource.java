/*
 * A contract for a held value: its size, its class, the value itself and a recycle step that
 * releases it.
 */
package resource;

public interface Resource {
    int getSize();

    Class getResourceClass();

    Object get();

    void recycle();
}
