/*
 * Carries the settings for a location request as a parcelable value. It wraps a Play services
 * LocationRequest together with a list of client code-message entries, four boolean switches and a
 * long maxAge. The CodeMessage type also appears in the service package. Its CREATOR is a
 * TypedParcelCreator built with the number 15.
 */
package request;

import android.os.Parcelable;

import app.bridge.TypedParcelCreator;

import com.google.android.gms.location.LocationRequest;

import java.util.List;

import service.CodeMessage;

public final class RequestSettings {
    public static final Parcelable.Creator<RequestSettings> CREATOR = new TypedParcelCreator(15);
    public final LocationRequest request;
    public final List<CodeMessage> clients;
    public final boolean hidden;
    public final boolean coarse;
    public final boolean exempt;
    public final boolean bypass;
    public final long maxAge;
    public RequestSettings(LocationRequest request, List<CodeMessage> clients, boolean hidden, boolean coarse, boolean exempt, boolean bypass, long maxAge) {
        this.request = request;
        this.clients = clients;
        this.hidden = hidden;
        this.coarse = coarse;
        this.exempt = exempt;
        this.bypass = bypass;
        this.maxAge = maxAge;
    }
}
