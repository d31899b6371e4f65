package o0;

/** ScreenFlash: b() clears it. */
public interface ScreenFlash {
    void b();
}
