package n7;

import kotlin.jvm.functions.Function2;

/** Coroutine builders: each runs the block in the caller's thread and returns its completed job. */
public final class e0_2 {
    public static Object r(a0_2 scope, Object context, Function2 block, int mask) {
        return d(scope, context, null, block, mask);
    }

    public static i0_2 d(a0_2 scope, Object context, Object start, Function2 block, int mask) {
        try {
            return new i0_2(block.invoke(scope, null), null);
        } catch (Throwable throwable) {
            return new i0_2(null, throwable);
        }
    }

    public static q1_2 a(Object value) {
        return new i0_2(value, null);
    }
}
