// Small stand-in for the Play-services class LocationResult.
package com.google.android.gms.location;

import android.location.Location;
import android.os.Parcelable;

import app.bridge.TypedParcelCreator;

import java.util.Collections;
import java.util.List;

/**
 * Unlike Play services' LocationResult, this does not implement Parcelable.
 */
public final class LocationResult {
    public static final Parcelable.Creator<LocationResult> CREATOR = new TypedParcelCreator(23);
    public static final List<Location> EMPTY_LOCATIONS = Collections.emptyList();
    public final List<Location> locations;
    public LocationResult(List<Location> locations) {
        this.locations = locations;
    }
}
