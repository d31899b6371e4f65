/*
 * Keeps a kind tag; create wraps any value in a new Handler.
 */
package c0;

import i0.Handler;

public class HandlerFactory {
    public final int kind;

    public HandlerFactory(int kind) {
        this.kind = kind;
    }

    public Handler create(Object value) {
        return new Handler(value);
    }
}
