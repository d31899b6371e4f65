package o0;

/** ScreenFlash: b() clears it. */
public interface h_2 {
    void b();
}
