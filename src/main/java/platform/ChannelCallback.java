/*
 * Handles text-input show and hide calls for kind 0 by reaching the view and input method manager
 * through its owner, and answers everything else as not implemented.
 */
package platform;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.ChannelObserver;

import app.bridge.ChannelHandler;

import channel.MethodCallHandler;

/**
 * Kind 0: flutter/textinput for a kind-14 owner whose payload is the observer holding the kind-29
 * text input.
 */
public final class ChannelCallback implements MethodCallHandler {
    public final ChannelHandler owner;
    public final int kind;

    public ChannelCallback(ChannelHandler owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onMethodCall(ChannelHandler call, MethodResult result) {
        String method = (String) call.payload;
        boolean show = method.equals("TextInput.show");
        // && binds before ||, so any other kind, or any method besides show and hide, gets
        // notImplemented.
        if (kind != 0 || !show && !method.equals("TextInput.hide")) {
            result.notImplemented();
            return;
        }
        ChannelHandler input = (ChannelHandler) ((ChannelObserver) owner.payload).handler;
        View view = (View) input.payload;
        InputMethodManager inputMethodManager = (InputMethodManager) input.target;
        if (show) {
            // Focusing first makes this view the one that the soft keyboard is shown for.
            view.requestFocus();
            inputMethodManager.showSoftInput(view, 0);
        } else {
            // Hiding needs only the view's window token, not focus.
            inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
        // Both paths reply with a null success.
        result.success(null);
    }
}
