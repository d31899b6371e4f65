/*
 * Untyped supplier whose get returns an object and takes no arguments.
 */
package function;

public interface Supplier {
    Object get();
}
