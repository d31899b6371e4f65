/*
 * Static writers for the safe-parcel layout; a null value is skipped, and any other value is
 * wrapped in an extended header whose size is patched in after the content.
 */
package parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/** Writes the safe-parcel layout that ParcelReader reads. */
public final class ParcelWriter {
    public static int beginObjectHeader(int id, Parcel parcel) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        // Returns the position after the zero size placeholder, where the content starts.
        return parcel.dataPosition();
    }

    public static void endObjectHeader(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        // Backs up to the placeholder; e.g. start 16 and end 40 writes 24 at 12, then the position
        // is restored to 40.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeFieldHeader(Parcel parcel, int id, int size) {
        // A size of 0xFFFF or more cannot fit beside the 0xFFFF marker, so it goes in its own int.
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(size << 16 | id);
        }
    }

    public static void writeString(Parcel parcel, int id, String value) {
        // A null writes nothing, so the field is simply absent.
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(id, parcel);
        parcel.writeString(value);
        endObjectHeader(start, parcel);
    }

    public static void writeBinder(Parcel parcel, int id, IBinder binder) {
        if (binder == null) {
            return;
        }
        int start = beginObjectHeader(id, parcel);
        parcel.writeStrongBinder(binder);
        endObjectHeader(start, parcel);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(id, parcel);
        value.writeToParcel(parcel, flags);
        endObjectHeader(start, parcel);
    }

    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] array, int flags) {
        if (array == null) {
            return;
        }
        int start = beginObjectHeader(id, parcel);
        parcel.writeTypedArray(array, flags);
        endObjectHeader(start, parcel);
    }
}
