package i0;

public enum p2_2 {
    SESSION_ERROR_SURFACE_NEEDS_RESET
}
