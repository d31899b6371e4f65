package platform;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import androidx.lifecycle.e0_2;
import app.bridge.ChannelHandler;
import channel.MethodCallHandler;

// Kind 0: flutter/textinput for a kind-14 owner whose payload is the observer holding the kind-29 text input.
public final class ChannelCallback implements MethodCallHandler {
    public final ChannelHandler owner;
    public final int kind;

    public ChannelCallback(ChannelHandler owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onMethodCall(ChannelHandler call, MethodResult result) {
        String m = (String) call.payload;
        boolean show = m.equals("TextInput.show");
        if (kind != 0 || !show && !m.equals("TextInput.hide")) {
            result.notImplemented();
            return;
        }
        ChannelHandler input = (ChannelHandler) ((e0_2) owner.payload).i;
        View view = (View) input.payload;
        InputMethodManager imm = (InputMethodManager) input.target;
        if (show) {
            view.requestFocus();
            imm.showSoftInput(view, 0);
        } else {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
        result.success(null);
    }
}
