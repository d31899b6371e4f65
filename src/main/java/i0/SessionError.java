/*
 * Session error kinds, where only the surface-needs-reset case is defined.
 */
package i0;

public enum SessionError {
    SESSION_ERROR_SURFACE_NEEDS_RESET
}
