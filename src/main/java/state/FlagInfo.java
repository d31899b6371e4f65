/*
 * Pairs a type code with an enabled flag as a parcelable value, with CREATOR number 13.
 */
package state;

import android.os.Parcelable;

import app.bridge.TypedParcelCreator;

public final class FlagInfo {
    public static final Parcelable.Creator<FlagInfo> CREATOR = new TypedParcelCreator(13);
    public final int type;
    public final boolean enabled;
    public FlagInfo(int type, boolean enabled) {
        this.type = type;
        this.enabled = enabled;
    }
}
