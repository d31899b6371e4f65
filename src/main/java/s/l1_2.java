package s;

import o0.h_2;

public class l1_2 {
    public h_2 h;
}
