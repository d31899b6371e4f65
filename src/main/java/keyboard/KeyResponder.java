/*
 * Responder that gets a key event and reports whether it handled it.
 */
package keyboard;

import android.view.KeyEvent;

public interface KeyResponder {
    boolean handleEvent(KeyEvent event);
}
