/*
 * Observer that, on each value, builds a handler with its factory and stores it in the static
 * AppInitializer.handler, replacing the previous one.
 */
package i0;

import app.init.AppInitializer;

import c0.HandlerFactory;

/** Kind 1: builds the handler from each published value. */
public class HandlerObserver {
    public final HandlerFactory factory;
    public final int kind;

    public HandlerObserver(HandlerFactory factory, int kind) {
        this.factory = factory;
        this.kind = kind;
    }

    public void onChanged(Object value) {
        AppInitializer.handler = factory.create(value);
    }
}
