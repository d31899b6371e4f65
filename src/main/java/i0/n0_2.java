package i0;

import app.init.AppInitializer;

import c0.g2_2;

/** Kind 1: builds the handler from each published value. */
public class n0_2 {
    public final g2_2 factory;
    public final int kind;

    public n0_2(g2_2 factory, int kind) {
        this.factory = factory;
        this.kind = kind;
    }

    public void a(Object value) {
        AppInitializer.handler = factory.a(value);
    }
}
