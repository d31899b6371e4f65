package s;

import o0.ScreenFlash;

public class l1_2 {
    public ScreenFlash h;
}
