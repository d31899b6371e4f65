package channel;

import app.bridge.ChannelHandler;
import errors.ReplyException;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Flutter's standard binary message format (little-endian, as on every Android device).
public final class StandardMethodCodec implements MethodCodec, MessageCodec {
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec();

    static void put(ByteArrayOutputStream o, long v, int bytes) {
        for (int i = 0; i < bytes; i++) {
            o.write((int) (v >> (8 * i)));
        }
    }

    static void writeSize(ByteArrayOutputStream o, int n) {
        o.write(n < 254 ? n : n <= 0xffff ? 254 : 255);
        put(o, n, n < 254 ? 0 : n <= 0xffff ? 2 : 4);
    }

    static void write(ByteArrayOutputStream o, Object v) {
        if (v == null) {
            o.write(0);
        } else if (v instanceof Boolean) {
            o.write((Boolean) v ? 1 : 2);
        } else if (v instanceof Integer || v instanceof Long) {
            long l = ((Number) v).longValue();
            boolean small = l == (int) l;
            o.write(small ? 3 : 4);
            put(o, l, small ? 4 : 8);
        } else if (v instanceof Double) {
            o.write(6);
            while (o.size() % 8 != 0) {
                o.write(0);
            }
            put(o, Double.doubleToLongBits((Double) v), 8);
        } else if (v instanceof String || v instanceof byte[]) {
            byte[] b = v instanceof String ? ((String) v).getBytes(StandardCharsets.UTF_8) : (byte[]) v;
            o.write(v instanceof String ? 7 : 8);
            writeSize(o, b.length);
            o.write(b, 0, b.length);
        } else if (v instanceof List) {
            o.write(12);
            writeSize(o, ((List) v).size());
            ((List) v).forEach(e -> write(o, e));
        } else if (v instanceof Map) {
            o.write(13);
            writeSize(o, ((Map) v).size());
            ((Map<?, ?>) v).forEach((k, e) -> {
                write(o, k);
                write(o, e);
            });
        } else {
            throw new IllegalArgumentException("Unsupported value: " + v);
        }
    }

    // flag < 0: no envelope byte.
    static ByteBuffer encode(int flag, Object... values) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        if (flag >= 0) {
            o.write(flag);
        }
        for (Object v : values) {
            write(o, v);
        }
        return ByteBuffer.wrap(o.toByteArray());
    }

    static int readSize(ByteBuffer b) {
        int n = b.get() & 0xff;
        return n < 254 ? n : n == 254 ? b.getChar() : b.getInt();
    }

    static Object read(ByteBuffer b) {
        int type = b.get();
        switch (type) {
            case 0: return null;
            case 1: return true;
            case 2: return false;
            case 3: return b.getInt();
            case 4: return b.getLong();
            case 6:
                b.position((b.position() + 7) & ~7);
                return b.getDouble();
            case 7:
            case 8: {
                byte[] a = new byte[readSize(b)];
                b.get(a);
                return type == 7 ? new String(a, StandardCharsets.UTF_8) : a;
            }
            case 12:
            case 13: {
                int n = readSize(b);
                List l = new ArrayList(n);
                Map m = new HashMap();
                for (int i = 0; i < n; i++) {
                    if (type == 12) l.add(read(b)); else m.put(read(b), read(b));
                }
                return type == 12 ? l : m;
            }
        }
        throw new IllegalArgumentException("Message corrupted");
    }

    @Override
    public ByteBuffer encodeMessage(Object message) {
        return message == null ? null : encode(-1, message);
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        return message == null ? null : read(message.order(ByteOrder.LITTLE_ENDIAN));
    }

    @Override
    public ByteBuffer encodeMethodCall(ChannelHandler call) {
        return encode(-1, call.payload, call.target);
    }

    @Override
    public ChannelHandler decodeMethodCall(ByteBuffer message) {
        Object method = decodeMessage(message);
        Object args = read(message);
        if (!(method instanceof String) || message.hasRemaining()) {
            throw new IllegalArgumentException("Method call corrupted");
        }
        return new ChannelHandler(0, method, args);
    }

    @Override
    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return encode(0, result);
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        return encode(1, code, message, details);
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(String message, String stackTrace) {
        return encode(1, "error", message, null, stackTrace);
    }

    @Override
    public Object decodeEnvelope(ByteBuffer envelope) {
        int flag = envelope.order(ByteOrder.LITTLE_ENDIAN).get();
        Object value = read(envelope);
        if (flag == 0) {
            return value;
        }
        throw new ReplyException((String) value, (String) read(envelope), read(envelope));
    }
}
