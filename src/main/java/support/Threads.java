/*
 * Throws IllegalStateException unless the calling thread runs the main looper; a thread without a
 * looper also throws.
 */
package support;

import android.os.Looper;

public class Threads {
    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
