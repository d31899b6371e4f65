package c0;

import i0.j2;

public class g2_2 {
    public final int kind;

    public g2_2(int kind) {
        this.kind = kind;
    }

    public j2 a(Object value) {
        return new j2(value);
    }
}
