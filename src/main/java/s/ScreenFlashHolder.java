/*
 * Holds one mutable ScreenFlash reference, which is null until it is assigned.
 */
package s;

import o0.ScreenFlash;

public class ScreenFlashHolder {
    public ScreenFlash screenFlash;
}
