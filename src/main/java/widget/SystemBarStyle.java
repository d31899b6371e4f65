/*
 * Immutable holder for status bar and navigation bar settings: colors, icon brightness and
 * contrast enforcement, each boxed so that it can be null.
 */
package widget;

import platform.Brightness;

/** System bar style from Flutter; a null field leaves that setting unchanged. */
public final class SystemBarStyle {
    public final Integer statusBarColor;
    public final Brightness statusBarIconBrightness;
    public final Boolean systemStatusBarContrastEnforced;
    public final Integer systemNavigationBarColor;
    public final Brightness systemNavigationBarIconBrightness;
    public final Integer systemNavigationBarDividerColor;
    public final Boolean systemNavigationBarContrastEnforced;

    /**
     * Arguments map to fields in declaration order: the three status-bar values first, then the
     * four navigation-bar ones. Swapping two Integer or Brightness arguments still compiles.
     */
    public SystemBarStyle(Integer statusBarColor, Brightness statusBarIconBrightness, Boolean systemStatusBarContrastEnforced, Integer systemNavigationBarColor, Brightness systemNavigationBarIconBrightness, Integer systemNavigationBarDividerColor, Boolean systemNavigationBarContrastEnforced) {
        this.statusBarColor = statusBarColor;
        this.statusBarIconBrightness = statusBarIconBrightness;
        this.systemStatusBarContrastEnforced = systemStatusBarContrastEnforced;
        this.systemNavigationBarColor = systemNavigationBarColor;
        this.systemNavigationBarIconBrightness = systemNavigationBarIconBrightness;
        this.systemNavigationBarDividerColor = systemNavigationBarDividerColor;
        this.systemNavigationBarContrastEnforced = systemNavigationBarContrastEnforced;
    }
}
