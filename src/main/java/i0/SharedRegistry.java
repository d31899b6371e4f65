/*
 * Process-wide single instance that holds one shared LiveRegistry of observers.
 */
package i0;

public class SharedRegistry {
    public static final SharedRegistry INSTANCE = new SharedRegistry();
    public final LiveRegistry registry = new LiveRegistry();
}
