/*
 * Wraps a Play services Status as a parcelable result; its CREATOR uses the number 15 plus three,
 * 18.
 */
package request;

import android.os.Parcelable;

import app.bridge.TypedParcelCreator;

import com.google.android.gms.common.api.Status;

public final class ResultHolder {
    public static final Parcelable.Creator<ResultHolder> CREATOR = new TypedParcelCreator(18);
    public final Status status;
    public ResultHolder(Status status) {
        this.status = status;
    }
}
