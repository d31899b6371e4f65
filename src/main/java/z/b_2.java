package z;

import w.g0_2;

/** CameraGraph. */
public class b_2 {
    public final Flag v_3 = new Flag();
    public final w_2 i = new w_2();
    public final g0_2 l = new g0_2();
}
