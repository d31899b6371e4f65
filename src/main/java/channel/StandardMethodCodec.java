/*
 * Serializes values into a typed binary stream. Each value starts with a type byte and is followed
 * by its little-endian payload. Sizes take a compact 1, 3 or 5 byte form, and lists and maps are
 * written element by element. A method call is the method name followed by the arguments, with no
 * leading byte. An envelope adds a leading byte: 0 for success, 1 for error. Reading walks the
 * same layout recursively from the buffer's position.
 */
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

/** Flutter's standard binary message format (little-endian, as on every Android device). */
public final class StandardMethodCodec implements MethodCodec, MessageCodec {
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec();

    static void put(ByteArrayOutputStream out, long value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            // Emits the lowest byte first; out.write keeps only the low 8 bits, so 0x0102 written
            // as 2 bytes gives 02 01.
            out.write((int) (value >> (8 * i)));
        }
    }

    static void writeSize(ByteArrayOutputStream out, int size) {
        // A size below 254 takes one byte; 254 flags a 2-byte size and 255 a 4-byte one, so 300
        // becomes FE 2C 01.
        out.write(size < 254 ? size : size <= 0xffff ? 254 : 255);
        put(out, size, size < 254 ? 0 : size <= 0xffff ? 2 : 4);
    }

    static void write(ByteArrayOutputStream out, Object value) {
        if (value == null) {
            out.write(0);
        } else if (value instanceof Boolean) {
            out.write((Boolean) value ? 1 : 2);
        } else if (value instanceof Integer || value instanceof Long) {
            long number = ((Number) value).longValue();
            // Integers and longs that fit in 32 bits both go out as type 3, so 5L reads back as an
            // Integer; larger values use type 4 with 8 bytes.
            boolean small = number == (int) number;
            out.write(small ? 3 : 4);
            put(out, number, small ? 4 : 8);
        } else if (value instanceof Double) {
            out.write(6);
            // Pads so the double starts on an 8-byte boundary counted from the start of the
            // output; read mirrors this with the same rounding.
            while (out.size() % 8 != 0) {
                out.write(0);
            }
            put(out, Double.doubleToLongBits((Double) value), 8);
        } else if (value instanceof String || value instanceof byte[]) {
            // Strings are written as UTF-8, so the size counts bytes, not characters.
            byte[] bytes = value instanceof String ? ((String) value).getBytes(StandardCharsets.UTF_8) : (byte[]) value;
            out.write(value instanceof String ? 7 : 8);
            writeSize(out, bytes.length);
            out.write(bytes, 0, bytes.length);
        } else if (value instanceof List) {
            out.write(12);
            writeSize(out, ((List) value).size());
            ((List) value).forEach(element -> write(out, element));
        } else if (value instanceof Map) {
            out.write(13);
            writeSize(out, ((Map) value).size());
            ((Map<?, ?>) value).forEach((key, element) -> {
                write(out, key);
                write(out, element);
            });
        } else {
            throw new IllegalArgumentException("Unsupported value: " + value);
        }
    }

    /** flag < 0: no envelope byte. */
    static ByteBuffer encode(int flag, Object... values) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The flag byte comes before all values, so the double padding counts it too.
        if (flag >= 0) {
            out.write(flag);
        }
        for (Object value : values) {
            write(out, value);
        }
        return ByteBuffer.wrap(out.toByteArray());
    }

    static int readSize(ByteBuffer buffer) {
        int size = buffer.get() & 0xff;
        // getChar reads the 2-byte size as unsigned, so sizes up to 65535 survive.
        return size < 254 ? size : size == 254 ? buffer.getChar() : buffer.getInt();
    }

    static Object read(ByteBuffer buffer) {
        int type = buffer.get();
        switch (type) {
            case 0:
                return null;
            case 1:
                return true;
            case 2:
                return false;
            case 3:
                return buffer.getInt();
            case 4:
                return buffer.getLong();
            case 6:
                // Rounds the position up to the next multiple of 8, so 9 becomes 16, matching the
                // writer's padding.
                buffer.position((buffer.position() + 7) & ~7);
                return buffer.getDouble();
            case 7:
            case 8:
                byte[] bytes = new byte[readSize(buffer)];
                buffer.get(bytes);
                return type == 7 ? new String(bytes, StandardCharsets.UTF_8) : bytes;
            case 12:
            case 13:
                int size = readSize(buffer);
                List list = new ArrayList(size);
                Map map = new HashMap();
                for (int i = 0; i < size; i++) {
                    if (type == 12) {
                        list.add(read(buffer));
                    } else {
                        // Java evaluates arguments left to right, so the key is read before its
                        // value.
                        map.put(read(buffer), read(buffer));
                    }
                }
                return type == 12 ? list : map;
        }
        throw new IllegalArgumentException("Message corrupted");
    }

    @Override
    public ByteBuffer encodeMessage(Object message) {
        return message == null ? null : encode(-1, message);
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        // Switching the buffer to little-endian also affects later reads of the same buffer, such
        // as the arguments in decodeMethodCall.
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
        // Trailing bytes after the arguments, or a method name that is not a string, reject the
        // whole call.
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
        // The stack trace is sent as a fourth value, after a null details slot.
        return encode(1, "error", message, null, stackTrace);
    }

    @Override
    public Object decodeEnvelope(ByteBuffer envelope) {
        int flag = envelope.order(ByteOrder.LITTLE_ENDIAN).get();
        Object value = read(envelope);
        if (flag == 0) {
            return value;
        }
        // An error envelope is read as code, message and details, in that order.
        throw new ReplyException((String) value, (String) read(envelope), read(envelope));
    }
}
