package c6;

import messaging.BinaryMessenger;

/** FlutterPluginBinding role: the engine's messenger. */
public final class a {
    public final BinaryMessenger c;

    public a(BinaryMessenger messenger) {
        this.c = messenger;
    }
}
