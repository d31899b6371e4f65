/*
 * Tracks held keys by scan code: down stores the key code, up removes it, and false is always
 * returned.
 */
package keyboard;

import android.view.KeyEvent;

import java.util.HashMap;
import java.util.Map;

/** Keeps the keys held down: scan code -> key code. */
public final class KeyboardManager implements KeyResponder {
    public final Map pressedKeys = new HashMap();

    @Override
    public boolean handleEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Both calls box the scan code as Long, so remove finds the key that put stored.
            pressedKeys.put((long) event.getScanCode(), (long) event.getKeyCode());
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            pressedKeys.remove((long) event.getScanCode());
        }
        return false;
    }
}
