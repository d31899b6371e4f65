/*
 * Batches a list of Play services location requests with two booleans, always and needBle, as a
 * parcelable value. Its CREATOR uses the number 24.
 */
package settings;

import android.os.Parcelable;

import app.bridge.TypedParcelCreator;

import com.google.android.gms.location.LocationRequest;

import java.util.List;

public final class RequestBatch {
    public static final Parcelable.Creator<RequestBatch> CREATOR = new TypedParcelCreator(24);
    public final List<LocationRequest> requests;
    public final boolean always;
    public final boolean needBle;
    public RequestBatch(List<LocationRequest> requests, boolean always, boolean needBle) {
        this.requests = requests;
        this.always = always;
        this.needBle = needBle;
    }
}
