package app.init;

import c0.g2_2;

import i0.h2_2;
import i0.j2;
import i0.n0_2;

import m0.a;

import q4.qa;

/**
 * Runs once at class initialization, before handler can first be read.
 */
public abstract class AppInitializer {
    public static volatile j2 handler;

    static {
        h2_2 registry = h2_2.c;
        a context = qa.a();
        g2_2 factory = new g2_2(1);
        registry.a.j(context, new n0_2(factory, 1));
    }
}
