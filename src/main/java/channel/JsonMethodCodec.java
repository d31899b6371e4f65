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

// JSON method calls and envelopes as UTF-8 text; as a MessageCodec one JSON value.
public final class JsonMethodCodec implements MethodCodec, MessageCodec {
    public static final JsonMethodCodec INSTANCE = new JsonMethodCodec();

    static Object unwrap(Object o) {
        return o == JSONObject.NULL ? null : o;
    }

    @Override
    public ByteBuffer encodeMessage(Object message) {
        if (message == null) {
            return null;
        }
        Object w = JSONObject.wrap(message);
        String s = w instanceof String ? JSONObject.quote((String) w) : String.valueOf(w);
        return ByteBuffer.wrap(s.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        byte[] a = new byte[message.remaining()];
        message.get(a);
        try {
            return unwrap(new JSONTokener(new String(a, StandardCharsets.UTF_8)).nextValue());
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override
    public ByteBuffer encodeMethodCall(ChannelHandler call) {
        Map m = new HashMap();
        m.put("method", call.payload);
        m.put("args", call.target);
        return encodeMessage(m);
    }

    @Override
    public ChannelHandler decodeMethodCall(ByteBuffer message) {
        JSONObject j = (JSONObject) decodeMessage(message);
        return new ChannelHandler(0, j.opt("method"), unwrap(j.opt("args")));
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
        JSONArray a = (JSONArray) decodeMessage(envelope);
        if (a.length() == 1) {
            return unwrap(a.opt(0));
        }
        throw new ReplyException((String) a.opt(0), (String) unwrap(a.opt(1)), unwrap(a.opt(2)));
    }
}
