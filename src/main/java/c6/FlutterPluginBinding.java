/*
 * Carries the messenger a plugin uses for its channels; MainActivity builds one from its own
 * messenger.
 */
package c6;

import messaging.BinaryMessenger;

/** The engine's messenger. */
public final class FlutterPluginBinding {
    public final BinaryMessenger binaryMessenger;

    public FlutterPluginBinding(BinaryMessenger messenger) {
        this.binaryMessenger = messenger;
    }
}
