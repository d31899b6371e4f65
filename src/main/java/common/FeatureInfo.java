package common;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.ParcelReader;
import parcel.ParcelWriter;

// A named service feature and its version (safe-parcel ids: name 1, oldVersion 2, version 3).
public final class FeatureInfo implements Parcelable {
    public static final Parcelable.Creator<FeatureInfo> CREATOR = new Parcelable.Creator<FeatureInfo>() {
        @Override
        public FeatureInfo createFromParcel(Parcel p) {
            int end = ParcelReader.readHeader(p), oldVersion = 0;
            String name = null;
            long version = -1;
            while (p.dataPosition() < end) {
                int hdr = p.readInt();
                switch ((char) hdr) {
                    case 1: name = ParcelReader.readString(hdr, p); break;
                    case 2: oldVersion = ParcelReader.readInt(hdr, p); break;
                    case 3: version = ParcelReader.readLong(hdr, p); break;
                    default: ParcelReader.skipField(hdr, p);
                }
            }
            ParcelReader.finishObject(end, p);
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
        ParcelWriter.writeFieldHeader(dest, 2, 4);
        dest.writeInt(oldVersion);
        ParcelWriter.writeFieldHeader(dest, 3, 8);
        dest.writeLong(version);
        ParcelWriter.endObjectHeader(start, dest);
    }
}
