/*
 * Converts values, method calls and reply envelopes to UTF-8 JSON text and back with org.json.
 * Calls are objects with "method" and "args" keys. A success is a one-element array, and an error
 * is a longer array that starts with the code. JSONObject.NULL is turned back into null wherever a
 * value is read out.
 */
package channel;

import app.bridge.ChannelHandler;

import errors.ReplyException;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/** JSON method calls and envelopes as UTF-8 text; as a MessageCodec one JSON value. */
public final class JsonMethodCodec implements MethodCodec, MessageCodec {
    public static final JsonMethodCodec INSTANCE = new JsonMethodCodec();

    static Object unwrap(Object value) {
        return value == JSONObject.NULL ? null : value;
    }

    @Override
    public ByteBuffer encodeMessage(Object message) {
        if (message == null) {
            return null;
        }
        Object wrapped = JSONObject.wrap(message);
        // wrap returns a String unchanged, so it is quoted here to stay valid JSON; the text hi is
        // written with surrounding quotes.
        String text = wrapped instanceof String ? JSONObject.quote((String) wrapped) : String.valueOf(wrapped);
        return ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        // Consumes all remaining bytes, advancing the buffer's position to its limit.
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        try {
            // nextValue parses only the first JSON value; malformed text surfaces as
            // IllegalArgumentException.
            return unwrap(new JSONTokener(new String(bytes, StandardCharsets.UTF_8)).nextValue());
        } catch (JSONException exception) {
            throw new IllegalArgumentException("Invalid JSON", exception);
        }
    }

    @Override
    public ByteBuffer encodeMethodCall(ChannelHandler call) {
        Map map = new HashMap();
        map.put("method", call.payload);
        map.put("args", call.target);
        return encodeMessage(map);
    }

    @Override
    public ChannelHandler decodeMethodCall(ByteBuffer message) {
        JSONObject json = (JSONObject) decodeMessage(message);
        // The arguments stay as JSONObject or JSONArray rather than becoming maps or lists.
        return new ChannelHandler(0, json.opt("method"), unwrap(json.opt("args")));
    }

    @Override
    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return encodeMessage(Arrays.asList(result));
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        return encodeMessage(Arrays.asList(code, message, details));
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(String message, String stackTrace) {
        return encodeMessage(Arrays.asList("error", message, null, stackTrace));
    }

    @Override
    public Object decodeEnvelope(ByteBuffer envelope) {
        JSONArray array = (JSONArray) decodeMessage(envelope);
        // A one-element array is a success; any other length is read as code, message and details
        // and thrown.
        if (array.length() == 1) {
            return unwrap(array.opt(0));
        }
        throw new ReplyException((String) array.opt(0), (String) unwrap(array.opt(1)), unwrap(array.opt(2)));
    }
}
