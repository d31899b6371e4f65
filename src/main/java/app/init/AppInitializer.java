package app.init;

import c0.HandlerFactory;

import i0.SharedRegistry;
import i0.Handler;
import i0.HandlerObserver;

import m0.DirectExecutor;

import q4.CameraExecutors;

/**
 * Runs once at class initialization, before handler can first be read.
 */
public abstract class AppInitializer {
    public static volatile Handler handler;

    static {
        SharedRegistry registry = SharedRegistry.c;
        DirectExecutor context = CameraExecutors.a();
        HandlerFactory factory = new HandlerFactory(1);
        registry.a.j(context, new HandlerObserver(factory, 1));
    }
}
