// Small stand-in for the Play-services class LocationRequest.
package com.google.android.gms.location;

import android.os.Parcelable;
import android.os.WorkSource;

import app.bridge.TypedParcelCreator;

import request.ModuleInfo;

/**
 * Unlike Play services' LocationRequest, this does not implement Parcelable, and its constructor
 * checks no argument, whereas the library's builder rejects invalid values.
 */
public final class LocationRequest {
    public static final Parcelable.Creator<LocationRequest> CREATOR = new TypedParcelCreator(22);
    public final int priority;
    public final long interval;
    public final long minInterval;
    public final long maxDelay;
    public final long duration;
    public final long expireAt;
    public final int maxUpdates;
    public final float minDistance;
    public final boolean waitAccurate;
    public final long maxAge;
    public final int granularity;
    public final int throttle;
    public final boolean bypass;
    public final WorkSource workSource;
    public final ModuleInfo impersonation;
    public LocationRequest(int priority, long interval, long minInterval, long maxDelay, long duration, long expireAt, int maxUpdates, float minDistance, boolean waitAccurate, long maxAge, int granularity, int throttle, boolean bypass, WorkSource workSource, ModuleInfo impersonation) {
        this.priority = priority;
        this.interval = interval;
        this.minInterval = minInterval;
        this.maxDelay = maxDelay;
        this.duration = duration;
        this.expireAt = expireAt;
        this.maxUpdates = maxUpdates;
        this.minDistance = minDistance;
        this.waitAccurate = waitAccurate;
        this.maxAge = maxAge;
        this.granularity = granularity;
        this.throttle = throttle;
        this.bypass = bypass;
        this.workSource = workSource;
        this.impersonation = impersonation;
    }
}
