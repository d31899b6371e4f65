package parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

// Writes the safe-parcel layout that ParcelReader reads.
public final class ParcelWriter {
    public static int beginObjectHeader(int id, Parcel p) {
        p.writeInt(0xFFFF0000 | id);
        p.writeInt(0);
        return p.dataPosition();
    }

    public static void endObjectHeader(int start, Parcel p) {
        int end = p.dataPosition();
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }

    public static void writeFieldHeader(Parcel p, int id, int size) {
        if (size >= 0xFFFF) {
            p.writeInt(0xFFFF0000 | id);
            p.writeInt(size);
        } else {
            p.writeInt(size << 16 | id);
        }
    }

    public static void writeString(Parcel p, int id, String s) {
        if (s == null) return;
        int start = beginObjectHeader(id, p);
        p.writeString(s);
        endObjectHeader(start, p);
    }

    public static void writeBinder(Parcel p, int id, IBinder b) {
        if (b == null) return;
        int start = beginObjectHeader(id, p);
        p.writeStrongBinder(b);
        endObjectHeader(start, p);
    }

    public static void writeParcelable(Parcel p, int id, Parcelable v, int flags) {
        if (v == null) return;
        int start = beginObjectHeader(id, p);
        v.writeToParcel(p, flags);
        endObjectHeader(start, p);
    }

    public static <T extends Parcelable> void writeTypedArray(Parcel p, int id, T[] a, int flags) {
        if (a == null) return;
        int start = beginObjectHeader(id, p);
        p.writeTypedArray(a, flags);
        endObjectHeader(start, p);
    }
}
