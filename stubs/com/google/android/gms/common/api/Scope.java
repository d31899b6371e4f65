// Small stand-in for the Play-services class Scope.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import app.bridge.TypedParcelCreator;

import parcel.ParcelWriter;

/**
 * Lacks equals and hashCode, so Scopes compare by identity; Play services' Scope compares by URI.
 */
public final class Scope implements Parcelable {
    public static final Parcelable.Creator<Scope> CREATOR = new TypedParcelCreator(0);
    public final int version;
    public final String uri;
    public Scope(int version, String uri) {
        this.version = version;
        this.uri = uri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(20293, dest);
        ParcelWriter.writeFieldHeader(dest, 1, 4);
        dest.writeInt(version);
        ParcelWriter.writeString(dest, 2, uri);
        ParcelWriter.endObjectHeader(start, dest);
    }
}
