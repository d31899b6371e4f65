/*
 * Static readers for the safe-parcel layout: readHeader checks an object header and returns its
 * end, each field reader checks or skips its declared size, and finishObject confirms that the
 * position landed on that end.
 */
package parcel;

import android.os.BadParcelableException;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.function.Function;

/** Reads the safe-parcel layout: field header = id | size << 16 (size 0xFFFF: the size follows), objects have id 20293. */
public final class ParcelReader {
    public static int readSize(int header, Parcel parcel) {
        // The size sits in the top 16 bits; e.g. header 0x00080003 gives size 8, while a top half
        // of 0xFFFF means the size is the next int, which this call consumes.
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }

    public static int readHeader(Parcel parcel) {
        int header = parcel.readInt();
        // The size is read before taking dataPosition, so start falls after any extended size int.
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        if ((char) header != 20293) {
            throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        // end < start catches an int overflow from a huge size; e.g. start 8, size 40 and dataSize
        // 44 throws.
        if (end < start || end > parcel.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    public static void skipField(int header, Parcel parcel) {
        // readSize runs first, so dataPosition is taken after any extended size int.
        parcel.setDataPosition(readSize(header, parcel) + parcel.dataPosition());
    }

    public static void finishObject(int end, Parcel parcel) {
        // Throws on any mismatch, so reading too little fails as well as reading too much.
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    public static void assertSize(Parcel parcel, int header, int expected) {
        int size = readSize(header, parcel);
        if (size != expected) {
            throw new BadParcelableException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")");
        }
    }

    public static int readInt(int header, Parcel parcel) {
        // Fixed-size fields must declare exactly 4 bytes here and 8 for longs.
        assertSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static boolean readBoolean(int header, Parcel parcel) {
        return readInt(header, parcel) != 0;
    }

    public static long readLong(int header, Parcel parcel) {
        assertSize(parcel, header, 8);
        return parcel.readLong();
    }

    /** A variable-size field: null when empty, else read and leave the position at its end. */
    static <T> T field(int header, Parcel parcel, Function<Parcel, T> read) {
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        // An empty field yields null without moving the position.
        if (size == 0) {
            return null;
        }
        T value = read.apply(parcel);
        // Jumping to start + size lands at the field's end even if the reader consumed fewer bytes
        // than were declared.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static String readString(int header, Parcel parcel) {
        return field(header, parcel, Parcel::readString);
    }

    public static IBinder readBinder(int header, Parcel parcel) {
        return field(header, parcel, Parcel::readStrongBinder);
    }

    public static <T> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return field(header, parcel, creator::createFromParcel);
    }

    public static <T> T[] readParcelableArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return field(header, parcel, source -> source.createTypedArray(creator));
    }

    public static <T> List<T> readParcelableList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return field(header, parcel, source -> source.createTypedArrayList(creator));
    }
}
