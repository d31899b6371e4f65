/*
 * Passes each key event to every responder in order, even after one handles it, because |= does
 * not short-circuit; the result is whether any responder handled it.
 */
package input;

import android.view.KeyEvent;

import keyboard.KeyResponder;

public final class KeyEventProcessor {
    public Object responders;

    public KeyEventProcessor(KeyResponder... responders) {
        this.responders = responders;
    }

    public boolean onKeyEvent(KeyEvent event) {
        boolean handled = false;
        for (KeyResponder responder : (KeyResponder[]) responders) {
            handled |= responder.handleEvent(event);
        }
        return handled;
    }
}
