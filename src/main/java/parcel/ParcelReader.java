package parcel;

import android.os.BadParcelableException;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;
import java.util.function.Function;

// Reads the safe-parcel layout: field header = id | size << 16 (size 0xFFFF: the size follows), objects have id 20293.
public final class ParcelReader {
    public static int readSize(int hdr, Parcel p) {
        return (hdr & 0xFFFF0000) == 0xFFFF0000 ? p.readInt() : hdr >>> 16;
    }

    public static int readHeader(Parcel p) {
        int hdr = p.readInt(), size = readSize(hdr, p), start = p.dataPosition();
        if ((char) hdr != 20293) throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(hdr));
        int end = start + size;
        if (end < start || end > p.dataSize()) throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        return end;
    }

    public static void skipField(int hdr, Parcel p) {
        p.setDataPosition(readSize(hdr, p) + p.dataPosition());
    }

    public static void finishObject(int end, Parcel p) {
        if (p.dataPosition() != end) throw new BadParcelableException("Overread allowed size end=" + end);
    }

    public static void assertSize(Parcel p, int hdr, int expected) {
        int size = readSize(hdr, p);
        if (size != expected) throw new BadParcelableException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")");
    }

    public static int readInt(int hdr, Parcel p) {
        assertSize(p, hdr, 4);
        return p.readInt();
    }

    public static boolean readBoolean(int hdr, Parcel p) {
        return readInt(hdr, p) != 0;
    }

    public static long readLong(int hdr, Parcel p) {
        assertSize(p, hdr, 8);
        return p.readLong();
    }

    // A variable-size field: null when empty, else read and leave the position at its end.
    static <T> T field(int hdr, Parcel p, Function<Parcel, T> read) {
        int size = readSize(hdr, p), start = p.dataPosition();
        if (size == 0) return null;
        T value = read.apply(p);
        p.setDataPosition(start + size);
        return value;
    }

    public static String readString(int hdr, Parcel p) {
        return field(hdr, p, Parcel::readString);
    }

    public static IBinder readBinder(int hdr, Parcel p) {
        return field(hdr, p, Parcel::readStrongBinder);
    }

    public static <T> T readParcelable(Parcel p, int hdr, Parcelable.Creator<T> c) {
        return field(hdr, p, c::createFromParcel);
    }

    public static <T> T[] readParcelableArray(Parcel p, int hdr, Parcelable.Creator<T> c) {
        return field(hdr, p, q -> q.createTypedArray(c));
    }

    public static <T> List<T> readParcelableList(Parcel p, int hdr, Parcelable.Creator<T> c) {
        return field(hdr, p, q -> q.createTypedArrayList(c));
    }
}
