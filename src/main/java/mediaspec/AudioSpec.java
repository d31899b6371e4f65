/*
 * Empty audio specification type with no fields or methods.
 */
package mediaspec;

public class AudioSpec {
}
