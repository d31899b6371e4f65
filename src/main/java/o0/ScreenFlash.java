/*
 * Screen flash contract with a single clear operation.
 */
package o0;

public interface ScreenFlash {
    void clear();
}
