/*
 * Holds one immutable value given at construction, with no behavior.
 */
package i0;

public class Handler {
    public final Object value;

    public Handler(Object value) {
        this.value = value;
    }
}
