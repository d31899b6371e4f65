/*
 * On class load, registers an observer on the shared registry that runs on a direct executor and
 * wraps a HandlerFactory; handler is a volatile static readable from any thread.
 */
package app.init;

import c0.HandlerFactory;

import i0.Handler;
import i0.HandlerObserver;
import i0.SharedRegistry;

import m0.DirectExecutor;

import q4.CameraExecutors;

public abstract class AppInitializer {
    public static volatile Handler handler;

    static {
        SharedRegistry shared = SharedRegistry.INSTANCE;
        DirectExecutor executor = CameraExecutors.directExecutor();
        HandlerFactory factory = new HandlerFactory(1);
        shared.registry.addObserver(executor, new HandlerObserver(factory, 1));
    }
}
