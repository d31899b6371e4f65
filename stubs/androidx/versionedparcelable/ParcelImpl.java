// Small stand-in for androidx.versionedparcelable's ParcelImpl: holds the one String its writer put in the parcel.
package androidx.versionedparcelable;

import android.os.Parcel;

public final class ParcelImpl {
    public final String value;
    public ParcelImpl(Parcel parcel) {
        value = parcel.readString();
    }
}
