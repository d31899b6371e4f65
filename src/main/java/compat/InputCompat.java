/*
 * Turns off automatic stylus handwriting for the view it is given.
 */
package compat;

import android.view.View;

public final class InputCompat {
    public static void prepareView(View view) {
        view.setAutoHandwritingEnabled(false);
    }
}
