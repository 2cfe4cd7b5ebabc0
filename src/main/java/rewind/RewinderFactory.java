/*
 * Reports which data class it handles and builds a Rewinder for one object of that class.
 */
package rewind;

public interface RewinderFactory {
    Class getDataClass();

    Rewinder build(Object obj);
}
