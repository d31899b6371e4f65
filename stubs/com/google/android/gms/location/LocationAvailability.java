// Small stand-in for the Play-services class LocationAvailability.
package com.google.android.gms.location;

import android.os.Parcelable;

import app.bridge.TypedParcelCreator;

import settings.PollInfo;

/**
 * Unlike Play services' LocationAvailability, this does not implement Parcelable.
 */
public final class LocationAvailability {
    public static final Parcelable.Creator<LocationAvailability> CREATOR = new TypedParcelCreator(21);
    public final int status;
    public final int cellStatus;
    public final int wifiStatus;
    public final long elapsed;
    public final PollInfo[] batches;
    public LocationAvailability(int status, int cellStatus, int wifiStatus, long elapsed, PollInfo[] batches) {
        this.status = status;
        this.cellStatus = cellStatus;
        this.wifiStatus = wifiStatus;
        this.elapsed = elapsed;
        this.batches = batches;
    }
}
