/*
 * Carries a type, a status, a long time and a long interval as a parcelable value, with CREATOR
 * number 27.
 */
package settings;

import android.os.Parcelable;

import app.bridge.TypedParcelCreator;

public final class PollInfo {
    public static final Parcelable.Creator<PollInfo> CREATOR = new TypedParcelCreator(27);
    public final int type;
    public final int status;
    public final long time;
    public final long interval;
    public PollInfo(int type, int status, long time, long interval) {
        this.type = type;
        this.status = status;
        this.time = time;
        this.interval = interval;
    }
}
