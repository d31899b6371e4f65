/*
 * Carries a feature name and two version numbers across a Parcel in a tagged-field layout. CREATOR
 * reads whatever fields are present, in any order, and skips unknown ids. writeToParcel emits all
 * three fields inside an object header whose length is filled in at the end.
 */
package common;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;
import parcel.ParcelWriter;

/** A named service feature and its version (safe-parcel ids: name 1, oldVersion 2, version 3). */
public final class FeatureInfo implements Parcelable {
    public static final Parcelable.Creator<FeatureInfo> CREATOR = new Parcelable.Creator<FeatureInfo>() {
        @Override
        public FeatureInfo createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            // Defaults for fields the parcel omits: oldVersion 0, name null, version -1.
            int oldVersion = 0;
            String name = null;
            long version = -1;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // Casting to char keeps the low 16 bits as the field id, so a header of 0x00080003
                // selects id 3.
                switch ((char) header) {
                    case 1:
                        name = ParcelReader.readString(header, parcel);
                        break;
                    case 2:
                        oldVersion = ParcelReader.readInt(header, parcel);
                        break;
                    case 3:
                        version = ParcelReader.readLong(header, parcel);
                        break;
                    default:
                        // Unknown ids are skipped rather than rejected, so extra fields do not
                        // break reading.
                        ParcelReader.skipField(header, parcel);
                }
            }
            ParcelReader.finishObject(end, parcel);
            return new FeatureInfo(name, oldVersion, version);
        }

        @Override
        public FeatureInfo[] newArray(int size) {
            return new FeatureInfo[size];
        }
    };
    public final String name;
    public final int oldVersion;
    public final long version;
    public FeatureInfo(String name, int oldVersion, long version) {
        this.name = name;
        this.oldVersion = oldVersion;
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(20293, dest);
        ParcelWriter.writeString(dest, 1, name);
        // The 4 and 8 match the sizes of the int and long written right after each header.
        ParcelWriter.writeFieldHeader(dest, 2, 4);
        dest.writeInt(oldVersion);
        ParcelWriter.writeFieldHeader(dest, 3, 8);
        dest.writeLong(version);
        // Uses start to finish the object header once all fields are written.
        ParcelWriter.endObjectHeader(start, dest);
    }
}
