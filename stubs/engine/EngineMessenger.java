// Small stand-in for the Flutter engine, whose Dart side and native core can't run here.
package engine;

import channel.BinaryMessageHandler;

import java.nio.ByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import messaging.BinaryMessenger;
import messaging.BinaryReply;

public class EngineMessenger implements BinaryMessenger {
    public final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
    public final List<Map.Entry<String, ByteBuffer>> sent = new ArrayList<>();

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        sent.add(new AbstractMap.SimpleEntry<>(channel, message));
        if (callback != null) {
            callback.reply(null);
        }
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** The first reply given while the handler runs (null if none). */
    public ByteBuffer deliver(String channel, ByteBuffer message) {
        ByteBuffer[] firstReply = new ByteBuffer[1];
        deliver(channel, message, reply -> {
            if (firstReply[0] == null) {
                firstReply[0] = reply;
            }
        });
        return firstReply[0];
    }

    /** For replies given later (e.g. after an activity result). */
    public void deliver(String channel, ByteBuffer message, BinaryReply reply) {
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.reply(null);
        } else {
            handler.onMessage(message, reply);
        }
    }
}
