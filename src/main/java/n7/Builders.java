package n7;

import kotlin.jvm.functions.Function2;

/** Coroutine builders: each runs the block in the caller's thread and returns its completed job. */
public final class Builders {
    public static Object launch(CoroutineScope scope, Object context, Function2 block, int mask) {
        return async(scope, context, null, block, mask);
    }

    public static Deferred async(CoroutineScope scope, Object context, Object start, Function2 block, int mask) {
        try {
            return new Deferred(block.invoke(scope, null), null);
        } catch (Throwable throwable) {
            return new Deferred(null, throwable);
        }
    }

    public static Job completableDeferred(Object value) {
        return new Deferred(value, null);
    }
}
