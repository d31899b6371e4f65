/*
 * Ties a channel name and codec to a messenger; setHandler registers or clears the handler for
 * that name.
 */
package channel;

import app.bridge.ChannelHandler;

import messaging.BinaryMessenger;

public class MethodChannel {
    public final BinaryMessenger messenger;
    public final String name;
    public final MethodCodec codec;

    public MethodChannel(BinaryMessenger messenger, String name, MethodCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setHandler(MethodCallHandler handler) {
        // Null clears the registration; otherwise a kind 1 wrapper holding this channel and the
        // handler is registered.
        messenger.setMessageHandler(name, handler == null ? null : new ChannelHandler(1, this, handler));
    }
}
