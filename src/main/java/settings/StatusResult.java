/*
 * Pairs a Play services Status with a FlagSet as a parcelable result, with CREATOR number 25.
 */
package settings;

import android.os.Parcelable;

import app.bridge.TypedParcelCreator;

import com.google.android.gms.common.api.Status;

public final class StatusResult {
    public static final Parcelable.Creator<StatusResult> CREATOR = new TypedParcelCreator(25);
    public final Status status;
    public final FlagSet flags;
    public StatusResult(Status status, FlagSet flags) {
        this.status = status;
        this.flags = flags;
    }
}
