package n;

import i0.g1_2;

import java.util.List;

import n7.CompletionHandler;

/** Lowers the use counts that q4.i1_2.a raised once the setup job completes. */
public class c0_2 implements CompletionHandler {
    private final List surfaces;

    public c0_2(List surfaces, int kind) {
        this.surfaces = surfaces;
    }

    public void invoke(Throwable cause) {
        for (Object surface : surfaces) {
            ((g1_2) surface).uses--;
        }
    }
}
