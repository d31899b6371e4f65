package c6;

import messaging.BinaryMessenger;

/** FlutterPluginBinding role: the engine's messenger. */
public final class FlutterPluginBinding {
    public final BinaryMessenger c;

    public FlutterPluginBinding(BinaryMessenger messenger) {
        this.c = messenger;
    }
}
