/*
 * A single-method function from one untyped value to another.
 */
package util;

public interface TimeConverter {
    Object apply(Object value);
}
